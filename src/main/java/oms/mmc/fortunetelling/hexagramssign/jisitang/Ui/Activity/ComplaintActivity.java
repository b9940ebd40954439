/*
 * Sends a complaint about the hall whose id came in the "id" extra. doWork stores that id. The
 * submit button then requires a checked radio button, takes its label as the reason and the
 * trimmed text box as the content, and calls initComplaint. initComplaint sends these with the
 * hall id and closes the page only when the server answers with status 1.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ysxsoft.common_base.base.BaseActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.ARouterPath;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.View.ActivityManagerApplication;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import org.json.JSONObject;

/**
 * Reports hall id: a reason from the list and a free text, sent to complaint.
 */
public class ComplaintActivity extends BaseActivity {
    /**
     * Set from the intent in doWork and sent by initComplaint as hall_id.
     */
    String id;

    public static void start(String id) {
        ARouter.getInstance().build(ARouterPath.getComplaintActivity())
                .withString("id", id)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint;
    }

    @Override
    public void doWork() {
        super.doWork();
        id = getIntent().getStringExtra("id");
        ((TextView) findViewById(R.id.title)).setText("投诉");
        ((ImageView) findViewById(R.id.back)).setImageResource(R.mipmap.icon_gray_back);
        findViewById(R.id.backLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioGroup group = findViewById(R.id.radio_group);
                // NO_ID means no reason is selected yet. Nothing is sent until the user picks one.
                if (group.getCheckedRadioButtonId() == View.NO_ID) {
                    showToast("请选择投诉原因");
                    return;
                }
                // The server receives the checked button's visible label as type, so changing that
                // text in the layout changes the value sent.
                String reason = ((RadioButton) findViewById(group.getCheckedRadioButtonId())).getText().toString();
                // The content is trimmed, and an empty box is still sent, because only the reason
                // is required.
                initComplaint(reason, ((EditText) findViewById(R.id.edit_content)).getText().toString().trim());
            }
        });
    }

    /**
     * Sends the complaint with the stored token as the Cookie header. The loading dialog is hidden
     * in both callbacks.
     */
    private void initComplaint(String reason, String content) {
        showLoadingDialog("请求中");
        OkHttpUtils.get().url("https://m.memorial.example/api/appaction/complaint")
                .addHeader("Cookie", SPUtils.get(this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("hall_id", id)
                .addParams("type", reason)
                .addParams("content", content)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only closes the dialog. The page stays open with the user's
                // choices, so the button can be pressed again.
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int requestId) {
                hideLoadingDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    // getString throws when msg is absent, so every branch below needs msg in the
                    // response. Without it the catch runs and the page stays open, even when
                    // status is 1.
                    String msg = jsonObject.getString("msg");
                    if (status == 1) {
                        showToast(msg);
                        // Only status 1 closes the page, after the server's message has been
                        // shown.
                        finish();
                    } else if (status == 102) {
                        ActivityManagerApplication.destoryActivity("Ma");
                        LoginActivity.start(1);
                    } else {
                        showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
