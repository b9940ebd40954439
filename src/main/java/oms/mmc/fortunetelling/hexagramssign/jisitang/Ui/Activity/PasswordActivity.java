/*
 * Password login screen for a phone number passed in by route: the user types a password and the
 * next button posts it with that phone number to the login endpoint. doWork injects phone, sets up
 * the back controls, text watchers and show-password toggle, and opens the "Login" preferences.
 * onViewClicked either starts the request or hands over to VerificationCodeActivity. The request
 * runs asynchronously. Its callback saves the session cookie and user details, then opens
 * MainActivity and closes this screen; otherwise it shows a toast with the server message or a
 * parse error.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.utils.JsonUtils;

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
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordActivity extends BaseActivity {


    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.edittext_phone)
    EditText edittextPhone;
    @BindView(R.id.cbDisplayPassword)
    CheckBox cbDisplayPassword;
    @BindView(R.id.text_message)
    TextView textMessage;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.text_password_no)
    TextView textPasswordNo;
    /**
     * Filled by the ARouter injector from the "phone" extra, then sent with the password and saved
     * on a successful login.
     */
    String phone;
    /**
     * The "Login" preferences, opened in doWork; the success path of the login callback writes to
     * it, so doWork must have run before a reply arrives.
     */
    private SharedPreferences share;

    @Override
    public void doWork() {
        ARouter.getInstance().inject(this);
        super.doWork();
        initTitle();
        // Private mode keeps this preferences file readable only by this app.
        share = getSharedPreferences("Login", Context.MODE_PRIVATE);
    }

    /**
     * Builds a form with os, version, the typed password and phone and posts it to the login
     * endpoint; the callbacks run on OkHttp's worker thread, so every toast is posted to the main
     * looper.
     */
    private void initcookie() {

        OkHttpClient client = ActivityManagerApplication.getClient();//创建OKhttpClient对象。
        FormBody.Builder formBody = new FormBody.Builder();//创建表单请求体
        formBody.add("os", "android");//传递键值对参数
        formBody.add("version", "1.1.1");//传递键值对参数
        // The field bound to edittext_phone holds the password here, not a phone number.
        formBody.add("password", edittextPhone.getText().toString() + "");//传递键值对参数
        formBody.add("phone", phone);//传递键值对参数
        Request request = new Request.Builder()//创建Request 对象。
                .url("https://m.app-backend.example/api/auth/login")
                .post(formBody.build())//传递请求体
                .build();
        // enqueue returns at once; nothing after this line waits for the reply.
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
                // Only a header containing ';' is parsed; without one, no accessToken is stored
                // but the body is still handled.
                String headerString = response.header("Set-Cookie");
                if (headerString != null && headerString.contains(";")) {
                    // Worked example: for "ci_session=abc123; path=/" the ';' is at 17, so
                    // substring(3, 17) gives "session=abc123"; the next line keeps "=abc123",
                    // strips every '=' and stores "ci_session=abc123".
                    String cookie = headerString.substring(3, headerString.indexOf(";"));
                    SPUtils.put(PasswordActivity.this, "accessToken", "ci_session=" + cookie.substring(cookie.indexOf("=")).replace("=", ""));
                }
                // The body is read fully into a string once, because it is parsed twice: as a
                // JSONObject and again with Gson on success.
                final String result = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing or non-numeric status or msg throws JSONException, which ends in
                    // the "登录失败" toast below.
                    int status = jsonObject.getInt("status");
                    final String msg = jsonObject.getString("msg");
                    // Only status 1 counts as success; any other value shows the server's msg.
                    if (status == 1) {
                        CodeRespones codeRespones = JsonUtils
                                .parseByGson(result, CodeRespones.class);
                        ActivityManagerApplication.destoryActivity("login");
                        SharedPreferences.Editor edit = share.edit();
                        edit.putString("type_login", "0");
                        edit.putString("phone", phone);
                        edit.putString("id", codeRespones.getData().getWeb_user().getId());
                        edit.putString("name", codeRespones.getData().getWeb_user().getNickname());
                        // Appending "" turns a null value into the text "null"; for example, a
                        // null phone is stored as "null".
                        SPUtils.put(PasswordActivity.this, "phone", codeRespones.getData().getWeb_user().getPhone() + "");
                        SPUtils.put(PasswordActivity.this, "unionid", codeRespones.getData().getWeb_user().getUnionid() + "");
                        SPUtils.put(PasswordActivity.this, "id", codeRespones.getData().getWeb_user().getId() + "");
                        SPUtils.put(PasswordActivity.this, "need_pay", codeRespones.getData().getNeed() + "");
                        // commit writes the "Login" values synchronously, and only after every
                        // SPUtils write above has been made.
                        edit.commit();
                        // MainActivity is started before this screen is finished, so the user
                        // lands on the main screen and cannot go back to this one.
                        MainActivity.start();
                        finish();
                    } else {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                showToast(msg);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The exception's message is not shown; the user sees only the fixed "登录失败"
                    // text.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            showToast("登录失败");
                        }
                    });
                }
            }
        });
    }

    /**
     * Shows the back row, gives both back controls a finish action and installs the password
     * field's listeners; it relies on the ButterKnife-bound views already being set.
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
        // Only restyles the next button (active background and white text when non-empty, inactive
        // background and grey text when empty); the button stays clickable, so emptiness is
        // checked again on click.
        edittextPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals("")) {
                    btnNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_btn_yes));
                    btnNext.setTextColor(getResources().getColor(R.color.colorWhite));
                } else {
                    btnNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_btn_no));
                    btnNext.setTextColor(getResources().getColor(R.color.color_C7C7C7));
                }

            }
        });
        // The length is read before the transformation is swapped, and the cursor is then moved to
        // the end, because changing the transformation method resets the selection.
        cbDisplayPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    int length = edittextPhone.getText().toString().length();
                    //选择状态 显示明文--设置为可见的密码
                    edittextPhone.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    edittextPhone.setSelection(length);
                } else {
                    int length = edittextPhone.getText().toString().length();
                    //默认状态--设置为隐藏的密码
                    edittextPhone.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    edittextPhone.setSelection(length);
                }
            }
        });
        // Runs after the first watcher on each edit and sets the same background again; the text
        // colour comes only from the first watcher.
        edittextPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals("")) {
                    btnNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_btn_yes));
                } else {
                    btnNext.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_btn_no));
                }
            }
        });
    }


    /**
     * Routes to this screen with the "phone" extra that the Autowired injector copies back into
     * phone.
     */
    public static void start(String phone) {
        ARouter.getInstance().build(ARouterPath.getPasswordActivity())
                .withString("phone", phone)
                .navigation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate because the views are looked up in the window's decor
        // view, so the content must already be in place.
        ButterKnife.bind(this);
    }

    /**
     * All three clickable views are routed here by the generated binding.
     */
    @OnClick({R.id.text_message, R.id.btn_next, R.id.text_password_no})
    protected void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_message:
                // Both links pass phone to VerificationCodeActivity with mode 1 or 2 and empty
                // extra strings, then close this screen.
                VerificationCodeActivity.start(phone, 1, "", "");
                finish();
                break;
            case R.id.btn_next:
                // An empty password never reaches initcookie; the user gets the "密码不能为空" toast
                // instead.
                if (!edittextPhone.getText().toString().equals("")) {
                    initcookie();
                } else {
                    showToast("密码不能为空");
                }
                break;
            case R.id.text_password_no:
                VerificationCodeActivity.start(phone, 2, "", "");
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password;
    }


}
