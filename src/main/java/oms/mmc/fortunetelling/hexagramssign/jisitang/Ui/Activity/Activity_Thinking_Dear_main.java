/*
 * Lets the user write a remembrance text for a hall and send it. doWork reads the hall id,
 * registers with EventBus and wires back, style and send. A style is picked in
 * Activity_Thinking_style and comes back as an EventBusRespones event that sets style_id and the
 * label. Sending first checks for a non-blank message; initAdd then makes a GET request with the
 * stored accessToken as Cookie and acts on the JSON status. The EventBus registration lasts from
 * doWork until onDestroy.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ysxsoft.common_base.base.BaseActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.ARouterPath;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Bean.EventBusRespones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.View.ActivityManagerApplication;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 写思念: writes a recollection for the hall in the "hall_id" extra, in the style picked in
 * Activity_Thinking_style, and sends it to appaction/recollect.
 */
public class Activity_Thinking_Dear_main extends BaseActivity {
    /**
     * Read from the "hall_id" extra in doWork; it is null if the extra is absent.
     */
    String hall_id;
    /**
     * Id of the chosen style, "" until one is picked.
     */
    String style_id = "";
    EditText editMessage;
    TextView textStyle;
    CheckBox checkAnonymous;

    public static void start(String hall_id) {
        ARouter.getInstance().build(ARouterPath.getActivity_Thinking_Dear_main())
                .withString("hall_id", hall_id)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_thinking_dear_main;
    }

    @Override
    public void doWork() {
        super.doWork();
        hall_id = getIntent().getStringExtra("hall_id");
        // Paired with the unregister in onDestroy, so style events reach this screen for as long
        // as it exists.
        EventBus.getDefault().register(this);
        ImageView back = findViewById(R.id.back);
        back.setImageResource(R.mipmap.icon_gray_back);
        findViewById(R.id.backLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title)).setText("写思念");
        editMessage = findViewById(R.id.edit_message);
        checkAnonymous = findViewById(R.id.check_anonymous);
        textStyle = findViewById(R.id.text_style);
        textStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_Thinking_style.start();
            }
        });
        findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text made only of whitespace counts as empty; the trimmed text is what gets
                // sent.
                if (editMessage.getText().toString().trim().equals("")) {
                    showToast("请输入思念内容");
                    return;
                }
                initAdd();
            }
        });
    }

    /**
     * Runs on the main thread because it touches textStyle, and events of other types are ignored.
     * getMessage carries the style id and getName the label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusRespones event) {
        if (event.getType() == Activity_Thinking_style.TYPE_STYLE) {
            style_id = event.getMessage();
            textStyle.setText("样式：" + event.getName());
        }
    }

    private void initAdd() {
        showLoadingDialog("请求中");
        // The parameters go into the query string. An empty style_id is sent when no style was
        // picked, and tag(this) marks the request with this activity.
        OkHttpUtils.get().url("https://m.memorial.example/api/appaction/recollect")
                .addHeader("Cookie", SPUtils.get(this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("hall_id", hall_id)
                .addParams("action", "add")
                .addParams("message", editMessage.getText().toString().trim())
                .addParams("anonymous", checkAnonymous.isChecked() ? "1" : "0")
                .addParams("style_id", style_id)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only hides the dialog and logs. The user sees no message and
                // stays on the screen.
                hideLoadingDialog();
                Log.e("TAG", "Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                try {
                    JSONObject object = new JSONObject(response);
                    // Status 1 means sent and closes the screen. Status 102 closes the activity
                    // registered as "Ma" and opens login with 1, and any other status shows the
                    // server's msg. Missing keys or non-JSON text land in the catch, leaving the
                    // screen as it is.
                    int status = object.getInt("status");
                    if (status == 1) {
                        showToast("发布成功");
                        finish();
                    } else if (status == 102) {
                        ActivityManagerApplication.destoryActivity("Ma");
                        LoginActivity.start(1);
                    } else {
                        showToast(object.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without the unregister, EventBus would keep a reference to this finished screen and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
