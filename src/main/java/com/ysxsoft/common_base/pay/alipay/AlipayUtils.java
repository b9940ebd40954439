package com.ysxsoft.common_base.pay.alipay;

import android.app.Activity;
import android.os.Handler;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AlipayUtils {

    /**
     * Pays orderInfo (the signed order string from the server) with Alipay on a background
     * thread, then sends the result map (key "resultStatus", "9000" = paid) to handler as
     * msg.obj with msg.what = what.
     */
    public static void startAlipay(final Activity activity, final Handler handler, final int what, final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                handler.sendMessage(handler.obtainMessage(what, result));
            }
        }).start();
    }
}
