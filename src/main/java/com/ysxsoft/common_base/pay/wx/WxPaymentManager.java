package com.ysxsoft.common_base.pay.wx;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/** Passes WeChat Pay results from the app's WXPayEntryActivity to the paying screen. */
public class WxPaymentManager {

    private static WxPaymentManager instance;
    private OnPayResultListener listener;

    public static synchronized WxPaymentManager getInstance() {
        if (instance == null) {
            instance = new WxPaymentManager();
        }
        return instance;
    }

    /** The listener that hears the next results; replaces any earlier one. */
    public void attachEvent(OnPayResultListener listener) {
        this.listener = listener;
    }

    /**
     * For WXPayEntryActivity.onResp: reports BaseResp.errCode, then success (0), cancel (-2) or
     * error (any other code).
     */
    public void dispatch(int errCode) {
        if (listener == null) {
            return;
        }
        listener.onResponseCode(errCode);
        if (errCode == BaseResp.ErrCode.ERR_OK) {
            listener.onSuccess();
        } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            listener.onCancel();
        } else {
            listener.onError();
        }
    }

    public interface OnPayResultListener {
        void onResponseCode(int code);

        void onSuccess();

        void onCancel();

        void onError();
    }
}
