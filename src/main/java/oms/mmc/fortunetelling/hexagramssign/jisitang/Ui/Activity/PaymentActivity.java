/*
 * Shows an offering's name and price, lets the user pick WeChat Pay or Alipay, and starts the
 * payment. The launch data arrives as Intent extras, written by start and read back through
 * ARouter injection, and the type extra decides which order the screen places. A click on add_btn
 * sets pay_type from the checked radio button. Types 4, 6, 7, 9 and 10 then send a GET request
 * that returns payment parameters for the WeChat or Alipay SDK, while type 11 already carries them
 * in ws (WeChat) or ysr (Alipay). Results come back through the WxPaymentManager listener set in
 * initWx or through handler for Alipay, and a success closes the screen.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.pay.alipay.AlipayUtils;
import com.ysxsoft.common_base.pay.wx.WxPayUtils;
import com.ysxsoft.common_base.pay.wx.WxPaymentManager;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.ARouterPath;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Bean.ExtrasBean_qt;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.PayWxRespones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.ZfbRespones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;
import oms.mmc.fortunetelling.hexagramssign.jisitang.wxapi.WXShare;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.add_btn)
    Button addBtn;
    @BindView(R.id.text_contact)
    TextView textContact;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_money)
    TextView textMoney;
    @BindView(R.id.radio_btn_one1)
    RadioButton radioBtnOne1;
    @BindView(R.id.radio_btn_one2)
    RadioButton radioBtnOne2;
    String name;//供奉名称
    String money;//供奉金额
    int type=0;//支付类型
    String id;//接口id
    String hall_id;
    String ws;//往生者，type 为 11 时为微信支付参数
    /**
     * For type 11 this holds the Alipay order string, and for type 10 it is sent unchanged as
     * wish_json.
     */
    String ysr;//阳上人
    /**
     * Set on each add_btn click to "wechat_app" or "alipay_app" and sent as pay_way. The response
     * callbacks compare it with "alipay_app", so any other value takes the WeChat path. If neither
     * button is checked it keeps its previous value, which is null before the first choice.
     */
    String pay_type;
    /**
     * Registered in initWx from onCreate and passed to each WeChat pay call.
     */
    IWXAPI iwxapi;
    private WXShare wxShare;
    /**
     * The message what-code passed to AlipayUtils.startAlipay; handler picks out Alipay results by
     * this value.
     */
    public static final int SDK_PAY_FLAG = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment;
    }


    /**
     * 带参数跳转
     *
     * @param name        供奉名称
     * @param money       价格
     * @param type        支付类型，如 4 充值福币、6 长明灯、7 超度牌位
     * @param id          接口id
     * @param hall_ids    堂id
     * @param ws          往生者
     * @param ysr         阳上人
     */
    public static void start(String name, String money, int type, String id, String hall_ids, String ws, String ysr) {
        // Puts each argument under the key the injector reads back. Note that hall_ids travels as
        // "hall_id".
        ARouter.getInstance().build(ARouterPath.getPaymentActivity())
                .withString("name", name)
                .withString("money", money)
                .withInt("type", type)
                .withString("id", id)
                .withString("hall_id", hall_ids)
                .withString("ws",ws)
                .withString("ysr",ysr)
                .navigation();
    }

    @Override
    public void doWork() {
        // Injection comes first so that name, money, type and the other extras are filled in
        // before anything below reads them.
        ARouter.getInstance().inject(this);
        super.doWork();
        initTitle();
        wxShare = new WXShare(mContext);
        // Types 6 and 7 add the offering kind before the name. For example, type 6 with name "A"
        // shows 长明灯_A, and any other type shows the bare name.
        switch (type) {
            case 6:
                textName.setText("供奉名称：长明灯_" + name);
                break;
            case 7:
                textName.setText("供奉名称：超度牌位_" + name);
                break;
            default:
                textName.setText("供奉名称：" + name);
                break;
        }
        // The amount string is shown as it was passed. For type 4 the same string is also sent as
        // price.
        textMoney.setText("¥" + money);

    }

    private void initTitle() {
        // Sets up the header and back navigation, and wires the payment choice.
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        title.setText("支付订单");
        back.setImageResource(R.mipmap.fanhui_icon);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The back icon and its surrounding layout both close the screen, so a tap on either one
        // leaves without paying.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each button clears the other by hand, which makes the two a single exclusive choice.
        // onViewClicked reads the checked one to set pay_type.
        radioBtnOne1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioBtnOne1.setChecked(true);
                radioBtnOne2.setChecked(false);
            }
        });

        radioBtnOne2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioBtnOne2.setChecked(true);
                radioBtnOne1.setChecked(false);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields and attaches the click handler through
        // PaymentActivity_ViewBinding. initWx then registers the WeChat API and the result
        // listener for this instance.
        ButterKnife.bind(this);
        initWx();
    }

    @OnClick({R.id.text_contact, R.id.add_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_contact:
                Contact_Us_Activity.start();
                break;
            case R.id.add_btn:
                if (radioBtnOne1.isChecked()) {
                    pay_type = "wechat_app";
                    // Type 11 pays straight from the JSON in ws with no server request, because 11
                    // matches none of the type checks below.
                    if (type == 11) {
                        ExtrasBean_qt extrasBean_qt = JsonUtils.parseByGson(ws, ExtrasBean_qt.class);
                        WxPayUtils.WxPayReuqestParams params = new WxPayUtils.WxPayReuqestParams();
                        params.setAppid(extrasBean_qt.getAppid());// String
                        params.setNoncestr(extrasBean_qt.getNoncestr());// String
                        params.setPackageX(extrasBean_qt.getPackageX());// String
                        params.setPartnerid(extrasBean_qt.getPartnerid()); // String
                        params.setPrepayid(extrasBean_qt.getPrepayid());// String
                        params.setSign(extrasBean_qt.getSign());// String
                        params.setTimestamp(Long.valueOf(extrasBean_qt.getTimestamp())); // long
                        WxPayUtils.getInstance().pay(iwxapi, params);
                    }

                } else if (radioBtnOne2.isChecked()) {
                    pay_type = "alipay_app";
                    if (type == 11) {
                        // HTML-escaped "&amp;" in the order string is turned back into "&" before
                        // the SDK receives it.
                        AlipayUtils.startAlipay(this, handler, SDK_PAY_FLAG, ysr.replaceAll("&amp;", "&"));
                    }
                }
                // Types 6 and 9 go to initPay (cate_id 6), 7 and 10 go to initPaypw (cate_id 7),
                // and 4 goes to initChong. Each sends the pay_type that was just set, and any
                // other type sends nothing.
                if (type == 6) {
                    initPay();
                } else if (type == 7) {
                    initPaypw();
                } else if (type == 4) {
                    initChong();
                } else if (type == 9) {
                    initPay();
                } else if (type == 10) {
                    initPaypw();
                }
                break;
        }
    }

    private void initWx() {
        // reg returns the IWXAPI kept in iwxapi. The listener attached to WxPaymentManager
        // receives the outcome of WeChat payments started from this screen.
        iwxapi = WxPayUtils.getInstance().reg(this);
        WxPaymentManager.getInstance().attachEvent(new WxPaymentManager.OnPayResultListener() {
            @Override
            public void onResponseCode(int code) {
                // The raw response code is only logged. Success, cancel and error are handled by
                // the callbacks below.
                Log.e("tag", code + "");
            }

            @Override
            public void onSuccess() {
                // Types 9 and 10 also open Activity_Mf2_Details for hall_id with "1" before
                // closing. Other types just show a toast and finish.
                if (type == 9 || type == 10) {
                    Activity_Mf2_Details.start(hall_id, "1");
                    Toast.makeText(PaymentActivity.this, "支付成功！", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(PaymentActivity.this, "支付成功！", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onCancel() {
                // Cancel and error leave the screen open, so the user can choose again and retry.
                showToast("支付取消！");
            }

            @Override
            public void onError() {
                showToast("支付失败！");

            }
        });
    }

    private void initChong() {
        /**
         充值福币
         参数：os、version、price、channel、pay_way
         */
        showLoadingDialog();
        // Sends the top-up as a GET with the stored accessToken as the Cookie header, or an empty
        // string if none is stored. price is money as passed, and pay_way is the pay_type chosen
        // on click.
        GetBuilder getBuilder = OkHttpUtils
                .get()//
                .url("https://m.payment.example/api/appaction/chongFubi")//
                .addHeader("Cookie", SPUtils.get(PaymentActivity.this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("price", money)
                .addParams("channel", "jisi_android")
                .addParams("pay_way", pay_type)
                .tag(this);
        // The request runs asynchronously. The callbacks hide the loading dialog on both the error
        // and response paths, so it never stays open after a reply.
        getBuilder.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoadingDialog();
                        Log.e("TAG", "Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoadingDialog();
                        Log.e("TAG", "Exception~~~~~~~~    " + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            int status = object.getInt("status");
                            String msg = object.getString("msg");
                            // Status 1 means the order was created. Any other status shows the
                            // server's msg.
                            if (status == 1) {
                                // For Alipay, data.pay_params is one order string. For WeChat it
                                // is an object whose extras hold the SDK fields, so the same body
                                // is parsed into a different model in each branch.
                                if (pay_type.equals("alipay_app")) {
                                    ZfbRespones zfbRespones = JsonUtils.parseByGson(response, ZfbRespones.class);
                                    String pay_params = zfbRespones.getData().getPay_params();
                                    //开启支付宝支付
                                    AlipayUtils.startAlipay(PaymentActivity.this, handler, SDK_PAY_FLAG, pay_params.replaceAll("&amp;", "&"));
                                } else {
                                    PayWxRespones zfbRespones = JsonUtils.parseByGson(response, PayWxRespones.class);
                                    WxPayUtils.WxPayReuqestParams params = new WxPayUtils.WxPayReuqestParams();
                                    params.setAppid(zfbRespones.getData().getPay_params().getExtras().getAppid());// String
                                    params.setNoncestr(zfbRespones.getData().getPay_params().getExtras().getNoncestr());// String
                                    params.setPackageX(zfbRespones.getData().getPay_params().getExtras().getPackageX());// String
                                    params.setPartnerid(zfbRespones.getData().getPay_params().getExtras().getPartnerid()); // String
                                    params.setPrepayid(zfbRespones.getData().getPay_params().getExtras().getPrepayid());// String
                                    params.setSign(zfbRespones.getData().getPay_params().getExtras().getSign());// String
                                    params.setTimestamp(zfbRespones.getData().getPay_params().getExtras().getTimestamp());
                                    params.setAppid(zfbRespones.getData().getPay_params().getExtras().getAppid());
                                    WxPayUtils.getInstance().pay(iwxapi, params);

                                }
                            } else {
                                showToast(msg);
                            }
                        } catch (JSONException ex) {
                            // A body that is not JSON, or one with no status or msg key, ends up
                            // here and is only printed, without a toast.
                            ex.printStackTrace();
                        }

                    }
                });

    }

    private void initPaypw() {
        showLoadingDialog();
        /**
         超度牌位
         参数：os、version、cate_id、tribute_id、service_period、channel、pay_way、wish_json、hall_id
         */
        JSONObject object1 = new JSONObject();
        // The wish object puts ysr under both blessing_user and 阳上人, and ws under 往生者.
        try {
            object1.put("blessing_user", ysr);
            object1.put("阳上人", ysr);
            object1.put("往生者", ws);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        String wish_json = object1.toString();
        // Type 10 replaces the built object with ysr, which is sent as a ready-made wish_json
        // string.
        if (type == 10) {
            wish_json = ysr;
        }
        // Uses the same endpoint as initPay but with cate_id 7 and an extra wish_json.
        // service_period carries name, and tribute_id carries id.
        GetBuilder getBuilder = OkHttpUtils
                .get()//
                .url("https://m.payment.example/api/appaction/memorialTabletOrLampSupply")//
                .addHeader("Cookie", SPUtils.get(PaymentActivity.this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("cate_id", "7")
                .addParams("tribute_id", id)
                .addParams("service_period", name)
                .addParams("channel", "jisi_android")
                .addParams("pay_way", pay_type)
                .addParams("wish_json", wish_json)
                .addParams("hall_id", hall_id)
                .tag(this);
        getBuilder.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoadingDialog();
                        Log.e("TAG", "Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoadingDialog();
                        Log.d("TAGS", "   排位支付       " + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            int status = object.getInt("status");
                            String msg = object.getString("msg");
                            // The response is handled the same way as in initChong: status 1
                            // starts the chosen SDK, and otherwise msg is shown.
                            if (status == 1) {
                                if (pay_type.equals("alipay_app")) {
                                    ZfbRespones zfbRespones = JsonUtils.parseByGson(response, ZfbRespones.class);
                                    String pay_params = zfbRespones.getData().getPay_params();
                                    //开启支付宝支付
                                    AlipayUtils.startAlipay(PaymentActivity.this, handler, SDK_PAY_FLAG, pay_params.replaceAll("&amp;", "&"));
                                } else {
                                    PayWxRespones zfbRespones = JsonUtils.parseByGson(response, PayWxRespones.class);
                                    WxPayUtils.WxPayReuqestParams params = new WxPayUtils.WxPayReuqestParams();
                                    params.setAppid(zfbRespones.getData().getPay_params().getExtras().getAppid());// String
                                    params.setNoncestr(zfbRespones.getData().getPay_params().getExtras().getNoncestr());// String
                                    params.setPackageX(zfbRespones.getData().getPay_params().getExtras().getPackageX());// String
                                    params.setPartnerid(zfbRespones.getData().getPay_params().getExtras().getPartnerid()); // String
                                    params.setPrepayid(zfbRespones.getData().getPay_params().getExtras().getPrepayid());// String
                                    params.setSign(zfbRespones.getData().getPay_params().getExtras().getSign());// String
                                    params.setTimestamp(zfbRespones.getData().getPay_params().getExtras().getTimestamp()); // long
                                    WxPayUtils.getInstance().pay(iwxapi, params);
                                }
                            } else {
                                showToast(msg);
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }

                    }
                });

    }

    /**
     * Places an order with cate_id 6 on the shared offering endpoint, with no wish data, then
     * starts the chosen SDK from the response.
     */
    private void initPay() {
        showLoadingDialog();
        /**
         长明灯支付
         参数：os、version、cate_id、tribute_id、service_period、channel、pay_way、hall_id
         */
        GetBuilder getBuilder = OkHttpUtils
                .get()//
                .url("https://m.payment.example/api/appaction/memorialTabletOrLampSupply")//
                .addHeader("Cookie", SPUtils.get(PaymentActivity.this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("cate_id", "6")
                .addParams("tribute_id", id)
                .addParams("service_period", name)
                .addParams("channel", "jisi_android")
                .addParams("pay_way", pay_type)
                .addParams("hall_id", hall_id)
                .tag(this);
        // As in the other requests, the dialog is hidden in both callbacks before anything else
        // runs.
        getBuilder.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoadingDialog();
                        Log.e("TAG", "Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoadingDialog();
                        Log.d("TAG", "   长明灯支付       " + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            int status = object.getInt("status");
                            String msg = object.getString("msg");
                            // On status 1, pay_type decides whether the Alipay order string or the
                            // WeChat extras are used. Otherwise the server's msg is shown.
                            if (status == 1) {
                                if (pay_type.equals("alipay_app")) {
                                    ZfbRespones zfbRespones = JsonUtils.parseByGson(response, ZfbRespones.class);
                                    String pay_params = zfbRespones.getData().getPay_params();
                                    //开启支付宝支付
                                    AlipayUtils.startAlipay(PaymentActivity.this, handler, SDK_PAY_FLAG, pay_params.replaceAll("&amp;", "&"));
                                } else {
                                    PayWxRespones zfbRespones = JsonUtils.parseByGson(response, PayWxRespones.class);
                                    WxPayUtils.WxPayReuqestParams params = new WxPayUtils.WxPayReuqestParams();
                                    params.setAppid(zfbRespones.getData().getPay_params().getExtras().getAppid());// String
                                    params.setNoncestr(zfbRespones.getData().getPay_params().getExtras().getNoncestr());// String
                                    params.setPackageX(zfbRespones.getData().getPay_params().getExtras().getPackageX());// String
                                    params.setPartnerid(zfbRespones.getData().getPay_params().getExtras().getPartnerid()); // String
                                    params.setPrepayid(zfbRespones.getData().getPay_params().getExtras().getPrepayid());// String
                                    params.setSign(zfbRespones.getData().getPay_params().getExtras().getSign());// String
                                    params.setTimestamp(zfbRespones.getData().getPay_params().getExtras().getTimestamp()); // long
                                    WxPayUtils.getInstance().pay(iwxapi, params);
                                }
                            } else {
                                showToast(msg);
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }

                    }
                });
    }

    //支付宝监听
    @SuppressWarnings("unchecked")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the result map posted by the Alipay helper, and its resultStatus
                    // decides the outcome.
                    Map<String, String> resultMap = (Map<String, String>) msg.obj;
                    // 判断resultStatus 为“9000”则代表支付成功
                    if ("9000".equals(resultMap.get("resultStatus"))) {
                        // On success this mirrors the WeChat listener: types 9 and 10 open
                        // Activity_Mf2_Details for hall_id, and every type shows a toast and
                        // finishes.
                        if(type == 9||type == 10){
                            Activity_Mf2_Details.start(hall_id, "1");
                            Toast.makeText(PaymentActivity.this, "支付宝支付成功！", Toast.LENGTH_SHORT).show();
                            finish();
                        }else{
                            Toast.makeText(PaymentActivity.this, "支付宝支付成功！", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    } else if ("4000".equals(resultMap.get("resultStatus"))) {
                        Toast.makeText(PaymentActivity.this, "支付宝支付失败！", Toast.LENGTH_SHORT).show();
                    } else if ("6001".equals(resultMap.get("resultStatus"))) {
                        Toast.makeText(PaymentActivity.this, "支付宝支付取消！", Toast.LENGTH_SHORT).show();
                    }
                    // The whole result map is logged as JSON whatever the status.
                    Log.e("tag", new Gson().toJson(resultMap));

                    break;
                }

                default:
                    break;
            }
        }
    };
}
