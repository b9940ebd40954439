/*
 * Lets the user type an SMS code sent to the routed phone number, then sends it to one of two
 * server checks, chosen by type. doWork must run first: it injects the routed values, opens the
 * preference files, sets up the views, builds the 60-second countdown and asks the server to send
 * a code. Type 1 posts the code with openid and unionid to the login endpoint, then stores the
 * session cookie and the returned user fields in SharedPreferences and SPUtils before opening
 * MainActivity. Type 2 sends the code to the password-reset check and, on success, opens
 * SetUpNewPasswordActivity. The countdown starts in onResume and is cancelled in onPause.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import oms.mmc.fortunetelling.hexagramssign.jisitang.ARouterPath;
import oms.mmc.fortunetelling.hexagramssign.jisitang.MainActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.View.ActivityManagerApplication;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.CodeRespones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.Code_Yz_Respones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class VerificationCodeActivity extends BaseActivity {


    @Autowired
    String phone;
    @Autowired
    int type;

    @Autowired
    String openid;
    @Autowired
    String unionid;

    /**
     * Routes to this screen through ARouterPath with the four values that inject later copies back
     * into the fields, so the key strings here must stay in step with the injector.
     */
    public static void start(String phone, int type, String openid, String unionid) {
        ARouter.getInstance().build(ARouterPath.getVerificationCodeActivity())
                .withString("phone", phone)
                .withInt("type", type)
                .withString("openid", openid)
                .withString("unionid", unionid)
                .navigation();
    }

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.edittext_phone)
    EditText edittextPhone;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.text_phone)
    TextView textPhone;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.bg)
    LinearLayout bg;
    /**
     * Assigned only in doWork, so onResume and onPause need doWork to have run first or they throw
     * NullPointerException.
     */
    private TimeCount time;
    private SharedPreferences.Editor edit;// 写入数据
    private SharedPreferences share;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // CountDownTimer.start counts from the full 60 s each time, so every resume shows a fresh
        // countdown even though no new code is requested.
        time.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling stops the ticks while the screen is paused; cancel does not call onFinish, so
        // textTime keeps showing the last count.
        time.cancel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verification_code;
    }


    @Override
    public void doWork() {
        // The injection fills phone, type, openid and unionid from the Intent, and everything
        // below reads them, so it has to come before initTitle and initCode.
        ARouter.getInstance().inject(this);
        super.doWork();
        ARouter.getInstance().inject(this);
        edit = getSharedPreferences("is_first_in_data", Context.MODE_PRIVATE).edit();
        share = getSharedPreferences("Login", Context.MODE_PRIVATE);
        initTitle();
        // The timer runs for 60000 ms and ticks every 1000 ms; onTick divides with integer
        // division, so 58,900 ms left shows "(58) ".
        time = new TimeCount(60000, 1000);

        // Type 1 is the code login and type 2 the password-reset check; any other value keeps the
        // layout's own texts, and onViewClicked then ignores the button.
        if (type == 1) {
            textTitle.setText("请输入验证码");
            btnNext.setText("登录");
        } else if (type == 2) {
            textTitle.setText("身份认证");
            btnNext.setText("下一步");
        }
        initCode();
    }

    /**
     * Sends a GET with the stored session cookie so the server texts a code to phone; both status
     * branches just toast the server's msg, and a network error is only logged.
     */
    private void initCode() {
        OkHttpUtils.get()
                .url("https://m.app-service.example/api/auth/sendPhoneCode")
                .addHeader("Cookie", SPUtils.get(this, "accessToken","").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("phone",phone)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        Log.e("TAG", "Exception~~~~~~~~    " + e.getMessage());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Code_Yz_Respones code_Yz_Respones = JsonUtils.parseByGson(response, Code_Yz_Respones.class);
                        if (code_Yz_Respones.getStatus()==1){
                            showToast(code_Yz_Respones.getMsg());
                        }else {
                            showToast(code_Yz_Respones.getMsg());
                        }
                    }
                });

    }

    /**
     * Posts phone, the entered code, unionid and openid to the login endpoint through the shared
     * client. OkHttp runs the callbacks on a background thread, which is why toasts are posted to
     * the main looper.
     */
    private void initList() {
        showLoadingDialog("请求中");
        final OkHttpClient client = ActivityManagerApplication.getClient();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("os", "android");
        builder.add("version", "1.1.1");
        // String concatenation turns null into the text "null", so an absent unionid is sent as
        // unionid=null.
        builder.add("phone", phone + "");
        builder.add("code", edittextPhone.getText().toString());
        builder.add("unionid", unionid + "");
        builder.add("openid", openid + "");

        final Request request = new Request.Builder().url("https://m.app-service.example/api/auth/login")
                .post(builder.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                hideLoadingDialog();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(e.getMessage() + "");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideLoadingDialog();
                // Example: "ci_session=abc123; path=/" gives "session=abc123", then "=abc123",
                // then "abc123", which is stored as "ci_session=abc123" and sent as the Cookie
                // header on later requests. This runs before status is checked, so the token is
                // saved even when login fails. A reply without the header or its ";" keeps the
                // stored token.
                String cookie = response.header("Set-Cookie");

                if (cookie != null && cookie.contains(";")) {
                    String cId = cookie.substring(3, (cookie.indexOf(";")));
                    String valueId = cId.substring(cId.indexOf("="));
                    String accessToken = valueId.replace("=", "");
                    SPUtils.put(VerificationCodeActivity.this, "accessToken", "ci_session=" + accessToken);
                }

                // string() consumes the body and can be read only once; resultStr is final so the
                // Runnable below can show it.
                final String resultStr = response.body().string();
                try {
                    JSONObject jb = new JSONObject(resultStr);
                    // A missing or non-integer status throws JSONException, which is caught below
                    // and only printed, so the user sees nothing after the dialog closes.
                    int status = jb.getInt("status");
                    //请求成功
                    if (status == 1) {
                        CodeRespones bean = JsonUtils.parseByGson(resultStr, CodeRespones.class);
                        ActivityManagerApplication.destoryActivity("login");
                        //记录登录信息

                        SharedPreferences.Editor edit = share.edit();
                        edit.putString("type_login", "0");
                        edit.putString("password", edittextPhone.getText().toString());
                        edit.putString("phone", phone);
                        edit.putString("id", bean.getData().getWeb_user().getId());
                        edit.putString("name", bean.getData().getWeb_user().getNickname());
                        SPUtils.put(VerificationCodeActivity.this, "phone", bean.getData().getWeb_user().getPhone());
                        SPUtils.put(VerificationCodeActivity.this, "id", bean.getData().getWeb_user().getId());
                        // unionid is written only when the server returns one, so otherwise an
                        // earlier stored value stays.
                        if (bean.getData().getWeb_user().getUnionid() != null) {
                            SPUtils.put(VerificationCodeActivity.this, "unionid", bean.getData().getWeb_user().getUnionid());
                        }

                        SPUtils.put(VerificationCodeActivity.this, "need_pay", bean.getData().getNeed() + "");
                        // commit writes synchronously, so the "Login" values are on disk before
                        // MainActivity.start opens the next screen.
                        edit.commit();
                        MainActivity.start();
                        finish();
                    } else {
                        // Any status other than 1 shows the raw response JSON as the toast text.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.show(VerificationCodeActivity.this, resultStr + "");
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Both the back icon and its surrounding layout close the screen. The routed phone is shown,
     * and a watcher restyles the button as the input changes.
     */
    private void initTitle() {
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        bg.setBackgroundColor(getResources().getColor(R.color.color_F3F5F7));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textPhone.setText(phone);
        edittextPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Only the look changes here: an empty field greys the button but leaves it
                // clickable, so onViewClicked checks for emptiness itself.
                if (!text.equals("")) {
                    btnNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_btn_yes));
                    btnNext.setTextColor(getResources().getColor(R.color.colorWhite));
                } else {
                    btnNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_btn_no));
                    btnNext.setTextColor(getResources().getColor(R.color.color_C7C7C7));
                }
            }
        });

    }

    @OnClick(R.id.btn_next)
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // The same input field holds the code for both types; only the endpoint and the
                // empty-input message differ.
                if (type == 1) {
                    if (!edittextPhone.getText().toString().equals("")) {
                        initList();
                    } else {
                        showToast("验证码不能为空");
                    }

                } else if (type == 2) {
                    if (!edittextPhone.getText().toString().equals("")) {
                        initListS();
                    } else {
                        showToast("密码不能为空");
                    }
                }


                break;
        }
    }


    /**
     * Sends a GET with the session cookie, phone and entered code to the reset-password check. On
     * status 1 it opens SetUpNewPasswordActivity with phone, shows the server's msg and closes
     * this screen; any other status only shows msg.
     */
    private void initListS() {
        showLoadingDialog("请求中");
        OkHttpUtils.get()
                .url("https://m.app-service.example/api/auth/resetPasswordCheckCode")
                .addHeader("Cookie", SPUtils.get(this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("phone", phone)
                .addParams("code", edittextPhone.getText().toString())
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "Exception~~~~~~~~    " + e.getMessage());
                        hideLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        hideLoadingDialog();

                        try {
                            JSONObject jb = new JSONObject(response);
                            // If status or msg is missing, a JSONException is caught and printed,
                            // so nothing is shown to the user.
                            int status = jb.getInt("status");
                            //请求成功
                            if (status == 1) {
                                CodeRespones bean = JsonUtils.parseByGson(response, CodeRespones.class);
                                SetUpNewPasswordActivity.start(phone);
                                showToast(jb.getString("msg"));
                                finish();
                            } else {
                                showToast(jb.getString("msg"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }


                });

    }


    /**
     * 用于发送验证码倒计时
     *
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            textTime.setText("重新获取验证码");
            textTime.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Setting textTime not clickable on every tick keeps it disabled for the whole
            // countdown; onFinish enables it again and replaces the count with the retry text.
            textTime.setClickable(false);
            textTime.setText("(" + millisUntilFinished / 1000 + ") ");

        }
    }
}
