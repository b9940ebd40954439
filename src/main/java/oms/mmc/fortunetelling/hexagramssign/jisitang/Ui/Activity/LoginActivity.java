/*
 * Runs the login entry screen. With type 1, tapping next checks an 11-character phone number
 * against the server, then opens the password screen if status is 1 and otherwise the
 * verification-code screen. With any other type, next goes straight to the verification-code
 * screen. The top-right button skips login, and the WeChat row sends an authorization request
 * through the WeChat SDK. Two SharedPreferences files carry state to later screens:
 * "is_first_in_data" holds the isFirstIn_one flag, and "Login" holds the phone and type_login
 * values.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ysxsoft.common_base.base.BaseActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.ARouterPath;
import oms.mmc.fortunetelling.hexagramssign.jisitang.MainActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.View.ActivityManagerApplication;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import org.json.JSONObject;

/**
 * 登录
 */

public class LoginActivity extends BaseActivity {

    /**
     * Bound by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.rightWithIcon)
    TextView rightWithIcon;
    @BindView(R.id.edittext_phone)
    EditText edittextPhone;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.line_wxlogin)
    LinearLayout lineWxlogin;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.text_privacy)
    TextView textPrivacy;
    @BindView(R.id.text_agreement)
    TextView textAgreement;

    /**
     * WeChat API handle, created in doWork and used by the WeChat login row.
     */
    private IWXAPI api;

    /**
     * Launch extra "type"; only the value 1 routes next through the server phone check.
     */
    @Autowired
    int type;
    /**
     * Editor on the "is_first_in_data" file, used to write isFirstIn_one.
     */
    private SharedPreferences.Editor edit;
    /**
     * The "Login" preferences file, written through its own editors.
     */
    private SharedPreferences share;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onStart() {
        super.onStart();
        //把activity添加堆栈管理
        ActivityManagerApplication.addDestoryActivity(LoginActivity.this,
                "login");
    }

    /**
     * Launches this screen through ARouter with the int extra that the injector reads as type.
     */
    public static void start(int type) {
        ARouter.getInstance()
                .build(ARouterPath.getLoginActivity())
                .withInt("type", type).
                navigation();
    }

    @Override
    public void doWork() {
        super.doWork();
        // Injection runs after super.doWork but before any tap, and type is only read in the click
        // handler.
        ARouter.getInstance().inject(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // Both preference objects must exist before any click, because the handlers write through
        // them.
        edit = getSharedPreferences("is_first_in_data", MODE_PRIVATE).edit();
        share = getSharedPreferences("Login", MODE_PRIVATE);

        initTitle();
    }


    //初始化标题
    private void initTitle() {
        // Browse without logging in: isFirstIn_one becomes false and type_login becomes "1" in
        // Login, then the main screen opens and this one closes.
        rightWithIcon.setText("随便逛逛");
        rightWithIcon.setTextColor(getResources().getColor(R.color.color_5F7DDB));
        bg.setBackgroundColor(getResources().getColor(R.color.color_F3F5F7));
        textPrivacy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        textAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        rightWithIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.putBoolean("isFirstIn_one", false);
                edit.commit();
                // This local editor shadows the field and writes to the Login file, not to
                // is_first_in_data.
                SharedPreferences.Editor edit = share.edit();
                edit.putString("type_login", "1");
                edit.commit();
                MainActivity.start();
                finish();
            }
        });
        edittextPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the button's look changes with the text; the click handler makes its own
                // empty and length checks.
                if (!s.toString().equals("")) {
                    btnNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_btn_yes));
                    btnNext.setTextColor(getResources().getColor(R.color.colorWhite));
                } else {
                    btnNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_btn_no));
                    btnNext.setTextColor(getResources().getColor(R.color.color_C7C7C7));
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the view fields and hooks up the @OnClick handler.
        ButterKnife.bind(this);
    }

    /**
     * Routes taps on the privacy, agreement, next and WeChat views by view id.
     */
    @OnClick({R.id.text_privacy, R.id.text_agreement, R.id.btn_next, R.id.line_wxlogin})
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_privacy://隐私保护政策
                InvitationWeb_Activity.start("https://m.memorial-app.example/privacypolicy", "隐私保护政策");
                break;

            case R.id.text_agreement://用户协议
                InvitationWeb_Activity.start("https://m.memorial-app.example/protocol", "用户协议");
                break;

            case R.id.btn_next:     //输入手机号进入密码

                // With type 1 the number must be exactly 11 characters. An empty entry and one of
                // 10 or 12 characters get the same toast, and a valid one is saved as phone in
                // Login before the check.
                if (type == 1){
                    if (!edittextPhone.getText().toString().equals("")) {
                        if (edittextPhone.getText().toString().length() == 11) {
                            SharedPreferences.Editor edit = share.edit();
                            edit.putString("phone", edittextPhone.getText().toString());
                            edit.commit();
                            initList();
                        } else {
                            showToast("请输入正确手机号");
                        }
                    } else {
                        showToast("请输入正确手机号");
                    }
                }else {
                    // Other types skip validation and the server check, open the verification
                    // screen with 1 and two empty strings, and set isFirstIn_one to true.
                    VerificationCodeActivity.start(edittextPhone.getText().toString(), 1,"","");
                    edit.putBoolean("isFirstIn_one", true);
                    edit.commit();

                }
                break;

            case R.id.line_wxlogin://微信登录
                // Without WeChat installed, the request is not sent.
                if (!api.isWXAppInstalled()) {
                    showToast("您的设备未安装微信客户端");
                    return;
                }
                // Registers the app id, then asks for the snsapi_userinfo scope with a fixed state
                // string.
                api.registerApp("YOUR_WECHAT_APP_ID");
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                api.sendReq(req);
                break;

        }
    }
    /*
     * 判断是注册还是登录接口
     * */
    private void initList() {
        // Asks the server whether the entered phone exists; the dialog is hidden in both
        // callbacks.
        showLoadingDialog("请求中");
        OkHttpUtils
                .get()
                .url("https://m.memorial-app.example/api/auth/checkPhoneExit")
                .addHeader("Cookie", SPUtils.get(LoginActivity.this, "accessToken", "").toString())
                .addParams("phone", edittextPhone.getText().toString())
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "Exception~~~~~~~~    " + e.getMessage());
                        hideLoadingDialog();
                        // Network errors show the exception message as a toast and stay on this
                        // screen.
                        showToast(e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoadingDialog();
                        Log.e("TAG", "Exception~~~~~~~~    " + response);
                        // A parse failure shows a toast and no navigation happens.
                        try {
                            JSONObject json = new JSONObject(response);
                            int status = json.getInt("status");
                            String msg = json.getString("msg");
                            // Status 1 opens the password screen and sets isFirstIn_one to false;
                            // any other status opens the verification screen and sets it to true.
                            // Both close this screen, and msg is shown in either case.
                            if (status == 1) {  //密码登录

                                PasswordActivity.start(edittextPhone.getText().toString());
                                edit.putBoolean("isFirstIn_one", false);
                                edit.commit();
                                finish();
                            } else {
                                VerificationCodeActivity.start(edittextPhone.getText().toString(), 1,"","");//注册填写手机号
                                edit.putBoolean("isFirstIn_one", true);
                                edit.commit();
                                finish();
                            }
                            showToast(msg);
                        } catch (Exception e) {
                            showToast("登录失败");
                        }

                    }
                });
    }
}
