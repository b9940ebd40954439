package com.ysxsoft.common_base.pay.wx;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay through the WeChat SDK. The result comes back to the app's WXPayEntryActivity,
 * which hands it to WxPaymentManager.
 */
public class WxPayUtils {

    /** The same app id placeholder LoginActivity registers for WeChat login. */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static WxPayUtils instance;
    /** The app, to tell the user when WeChat is not there to pay with. */
    private Context context;

    public static synchronized WxPayUtils getInstance() {
        if (instance == null) {
            instance = new WxPayUtils();
        }
        return instance;
    }

    /** Registers the app with WeChat and returns the API to pay with. */
    public IWXAPI reg(Activity activity) {
        context = activity.getApplicationContext();
        IWXAPI api = WXAPIFactory.createWXAPI(activity, APP_ID, true);
        api.registerApp(APP_ID);
        return api;
    }

    /** Opens WeChat to pay the order the server prepared (params come from its reply). */
    public void pay(IWXAPI api, WxPayReuqestParams params) {
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        PayReq req = new PayReq();
        req.appId = params.appid;
        req.partnerId = params.partnerid;
        req.prepayId = params.prepayid;
        req.packageValue = params.packageX;
        req.nonceStr = params.noncestr;
        req.timeStamp = String.valueOf(params.timestamp);
        req.sign = params.sign;
        api.registerApp(params.appid);
        api.sendReq(req);
    }

    /** The signed order fields of the server's WeChat pay reply. */
    public static class WxPayReuqestParams {
        private String appid;
        private String noncestr;
        private String packageX;
        private String partnerid;
        private String prepayid;
        private String sign;
        private long timestamp;

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }
    }
}
