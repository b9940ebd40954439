package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.webkit.JavascriptInterface;

import com.ysxsoft.common_base.utils.JsonUtils;

import oms.mmc.fortunetelling.hexagramssign.jisitang.Bean.WebViewPayBean;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Bean.WebviewBean;

/**
 * The order-list web pages' bridge to the app, registered on InvitationWeb_Activity's WebView as
 * window.android. Each method takes the JSON text of a bean.
 */
public class WebPayInterface {

    /**
     * Pays a lamp (cate_id 6, payment type 9) or a memorial tablet with its ready wish_json
     * (cate_id 7, type 10); both go back to the hall when paid.
     */
    @JavascriptInterface
    public void pay(String json) {
        WebViewPayBean bean = JsonUtils.parseByGson(json, WebViewPayBean.class);
        if (bean == null) {
            return;
        }
        if ("6".equals(bean.getCate_id())) {
            PaymentActivity.start(bean.getService_period(), bean.getPrice(), 9, bean.getTribute_id(), bean.getHall_id(), "", "");
        } else if ("7".equals(bean.getCate_id())) {
            PaymentActivity.start(bean.getService_period(), bean.getPrice(), 10, bean.getTribute_id(), bean.getHall_id(), "", bean.getWish_json());
        }
    }

    /**
     * Pays an order the server has already made (payment type 11): wx is its WeChat pay extras
     * JSON, alipay its Alipay order string.
     */
    @JavascriptInterface
    public void payOrder(String json, String wx, String alipay) {
        WebViewPayBean bean = JsonUtils.parseByGson(json, WebViewPayBean.class);
        if (bean != null) {
            PaymentActivity.start(bean.getProduct_name(), bean.getPrice(), 11, bean.getOrder_no(), bean.getHall_id(), wx, alipay);
        }
    }

    /** Opens the memorial hall of the WebviewBean's hall_id. */
    @JavascriptInterface
    public void goHall(String json) {
        WebviewBean bean = JsonUtils.parseByGson(json, WebviewBean.class);
        if (bean != null && bean.getHall_id() != null) {
            Activity_Mf2_Details.start(bean.getHall_id(), "1");
        }
    }
}
