// Billing stand-in for the unserved Alipay SDK's pay call (com.alipay.sdk.app.PayTask): it takes
// no payment and always answers unpaid, as if the user had cancelled (resultStatus 6001).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /**
     * For tests only: when true, payV2 answers paid (resultStatus 9000). The app never sets it.
     */
    public static volatile boolean answerPaidForTests;

    public PayTask(Activity activity) {
    }

    /** Answers as the SDK would: a map with resultStatus, memo and result. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (answerPaidForTests) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户取消");
        }
        result.put("result", "");
        return result;
    }
}
