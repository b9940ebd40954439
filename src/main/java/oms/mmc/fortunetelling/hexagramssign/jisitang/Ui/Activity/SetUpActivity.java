/*
 * Shows the hall's current visibility on a radio group and sends each change to the server.
 * who_can_see always holds the last value the server accepted. Every change the server does not
 * confirm puts the radio group back to that value. The delete button hands the hall id to
 * MySetUpDialog.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ysxsoft.common_base.base.BaseActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.ARouterPath;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Dialog.MySetUpDialog;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.View.ActivityManagerApplication;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import org.json.JSONObject;

/**
 * Hall settings: who can see the hall ("1" everyone, "2" only me) and deleting it.
 */
public class SetUpActivity extends BaseActivity {
    /**
     * Hall id from the intent, sent with each visibility change and handed to the delete dialog.
     */
    String id;
    RadioGroup radioGroup;
    /** The value the server holds, put back on the radio group when a change fails. */
    String who_can_see;

    public static void start(String id, String who_can_see) {
        ARouter.getInstance().build(ARouterPath.getSetUpActivity())
                .withString("id", id)
                .withString("who_can_see", who_can_see)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_up;
    }

    @Override
    public void doWork() {
        super.doWork();
        id = getIntent().getStringExtra("id");
        who_can_see = getIntent().getStringExtra("who_can_see");
        ((TextView) findViewById(R.id.title)).setText("设置");
        ((ImageView) findViewById(R.id.back)).setImageResource(R.mipmap.icon_gray_back);
        findViewById(R.id.backLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        radioGroup = findViewById(R.id.radio_group);
        // Any value other than "2", null included, selects radio_all. Checking the button before
        // the listener is attached keeps this first selection from sending a request.
        radioGroup.check("2".equals(who_can_see) ? R.id.radio_self : R.id.radio_all);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the selection back to the server's value: radio_self gives "2" and any
                // other button gives "1".
                String value = checkedId == R.id.radio_self ? "2" : "1";
                // Skipping unchanged values also keeps the rollback checks in setWhoCanSee from
                // sending a second request, since they re-select the value who_can_see already
                // holds.
                if (!value.equals(who_can_see)) {
                    setWhoCanSee(value);
                }
            }
        });
        findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MySetUpDialog.show(SetUpActivity.this, null, id);
            }
        });
    }

    /**
     * who_can_see changes only when the server answers status 1. Every other path, including
     * network errors and unreadable JSON, ends by re-checking the old value.
     */
    private void setWhoCanSee(final String value) {
        showLoadingDialog("请求中");
        OkHttpUtils.get().url("https://m.memorial.example/api/appaction/whoCanSee")
                .addHeader("Cookie", SPUtils.get(this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("id", id)
                .addParams("who_can_see", value)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
                radioGroup.check("2".equals(who_can_see) ? R.id.radio_self : R.id.radio_all);
            }

            @Override
            public void onResponse(String response, int requestId) {
                hideLoadingDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    String msg = jsonObject.getString("msg");
                    if (status == 1) {
                        who_can_see = value;
                        showToast("设置成功");
                        // Returning here skips the rollback at the end of onResponse.
                        return;
                    } else if (status == 102) {
                        // Status 102 passes "Ma" to destoryActivity and opens LoginActivity with
                        // 1; the radio group is still reset below.
                        ActivityManagerApplication.destoryActivity("Ma");
                        LoginActivity.start(1);
                    } else {
                        showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                radioGroup.check("2".equals(who_can_see) ? R.id.radio_self : R.id.radio_all);
            }
        });
    }
}
