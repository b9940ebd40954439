/*
 * Loads the customer-service phone number and WeChat id into two text views and lets each row open
 * a dialog with its value. initList runs once from doWork and fills textPhone and textWechat from
 * the response data. The two row click handlers read those same views back, so a tap opens a
 * dialog only while the matching view's text is non-empty. Status 102 sends the user to login, and
 * any other status other than 1 shows the server's msg.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ysxsoft.common_base.base.BaseActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.ARouterPath;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Dialog.PhoneDialog;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Dialog.WeiXinDialog;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.View.ActivityManagerApplication;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联系客服: the customer-service phone (tap: PhoneDialog, which dials) and WeChat id (tap:
 * WeiXinDialog, which shows it).
 */
public class Contact_Us_Activity extends BaseActivity {

    /**
     * This view is also where the phone number is kept: the row click handler reads the number
     * back from its text instead of from the response.
     */
    private TextView textPhone;
    /**
     * Like textPhone, this view is also where the WeChat id is kept and where its row handler
     * reads it back from.
     */
    private TextView textWechat;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getContact_Us_Activity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    public void doWork() {
        super.doWork();
        ((ImageView) findViewById(R.id.back)).setImageResource(R.mipmap.icon_gray_back);
        findViewById(R.id.backLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title)).setText("联系客服");
        textPhone = findViewById(R.id.text_service_phone);
        textWechat = findViewById(R.id.text_service_wechat);
        findViewById(R.id.line_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // optString gives "" for a missing phone field, and an empty view opens no dialog.
                if (!textPhone.getText().toString().equals("")) {
                    // The second argument is passed as null, and the dialog receives the number
                    // exactly as the view shows it.
                    PhoneDialog.show(Contact_Us_Activity.this, null, textPhone.getText().toString());
                }
            }
        });
        findViewById(R.id.line_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!textWechat.getText().toString().equals("")) {
                    // This has the same empty-text check as the phone row, so an unloaded or
                    // missing WeChat id opens nothing.
                    WeiXinDialog.show(Contact_Us_Activity.this, null, textWechat.getText().toString());
                }
            }
        });
        initList();
    }

    /**
     * Fetches the contact data once. The loading dialog is hidden in both callbacks, so it cannot
     * stay up after a failure.
     */
    private void initList() {
        showLoadingDialog("请求中");
        OkHttpUtils.get()
                .url("https://m.fortune-app.example/api/apphome/customer_service_contact_number")
                .addHeader("Cookie", SPUtils.get(this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoadingDialog();
                        // Failures are only logged, and both views keep whatever text they had.
                        Log.e("TAG", "Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoadingDialog();
                        try {
                            JSONObject object = new JSONObject(response);
                            int status = object.getInt("status");
                            if (status == 1) {
                                // getJSONObject throws when data is absent, which goes to the
                                // catch and leaves both views unchanged. A missing phone or wechat
                                // inside data just gives "".
                                JSONObject data = object.getJSONObject("data");
                                textPhone.setText(data.optString("phone"));
                                textWechat.setText(data.optString("wechat"));
                            } else if (status == 102) {
                                ActivityManagerApplication.destoryActivity("Ma");
                                LoginActivity.start(1);
                            } else {
                                showToast(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
