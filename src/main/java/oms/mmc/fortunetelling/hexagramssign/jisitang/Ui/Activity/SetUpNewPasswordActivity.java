/*
 * Checks that the two password fields are filled in and match, then posts the phone number and the
 * new password to the reset endpoint. The server's msg is shown for every reply that parses. Only
 * status 1 opens LoginActivity and closes this screen, so after a failure the user can edit the
 * fields and try again.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ysxsoft.common_base.base.BaseActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.ARouterPath;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sets a new password for phone after VerificationCodeActivity has checked the reset code, then
 * goes back to login.
 */
public class SetUpNewPasswordActivity extends BaseActivity {

    /**
     * Phone number handed over by the previous step; it is the only account identifier sent with
     * the reset.
     */
    private String phone;
    private EditText edittextPassword;
    private EditText edittextPasswordAgain;

    public static void start(String phone) {
        ARouter.getInstance().build(ARouterPath.getSetUpNewPasswordActivity())
                .withString("phone", phone)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_up_new_password;
    }

    @Override
    public void doWork() {
        super.doWork();
        phone = getIntent().getStringExtra("phone");
        ImageView back = findViewById(R.id.back);
        back.setImageResource(R.mipmap.icon_gray_back);
        findViewById(R.id.backLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        edittextPassword = findViewById(R.id.edittext_password);
        edittextPasswordAgain = findViewById(R.id.edittext_password_again);
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passwords are not trimmed, so spaces count as characters and must match exactly.
                // Example: "abc " and "abc" are reported as not matching.
                String password = edittextPassword.getText().toString();
                if (password.equals("")) {
                    showToast("密码不能为空");
                } else if (!password.equals(edittextPasswordAgain.getText().toString())) {
                    showToast("两次输入的密码不一致");
                } else {
                    initList(password);
                }
            }
        });
    }

    /**
     * Despite its name, this sends the reset request. It shows a loading dialog, which both
     * callbacks close.
     */
    private void initList(String password) {
        showLoadingDialog("请求中");
        OkHttpUtils.post()
                .url("https://m.app-service.example/api/auth/resetPassword")
                .addHeader("Cookie", SPUtils.get(this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("phone", phone + "")
                .addParams("password", password)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoadingDialog();
                        // A network failure is only logged; no message tells the user that the
                        // request failed.
                        Log.e("TAG", "Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoadingDialog();
                        try {
                            JSONObject jb = new JSONObject(response);
                            // The toast comes before the status check, so the server's message is
                            // shown for both success and failure.
                            showToast(jb.getString("msg"));
                            if (jb.getInt("status") == 1) {
                                // Login is opened with 1 and this screen finishes, so the back
                                // button does not return to the password form.
                                LoginActivity.start(1);
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
