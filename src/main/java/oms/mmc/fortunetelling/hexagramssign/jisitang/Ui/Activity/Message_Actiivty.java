/*
 * Sets the heading through SettingsTitle, then fetches the message list once, when the screen is
 * built. A response with status 1 is parsed a second time by Gson into MessageCenterRespones, and
 * the inner list at data.data goes to show, which toggles the empty notice and installs a new
 * adapter that fills one row per message. Status 102 closes the activity registered as "Ma" and
 * opens login; other statuses show msg.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.base.RBaseAdapter;
import com.ysxsoft.common_base.base.RViewHolder;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.ARouterPath;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.View.ActivityManagerApplication;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.MessageCenterRespones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import org.json.JSONObject;

/**
 * Message centre of the mine tab: the user's messages, newest first, each with title, text and
 * time.
 */
public class Message_Actiivty extends BaseActivity {

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getMessage_Actiivty()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void doWork() {
        super.doWork();
        SettingsTitle.init(this, "消息中心");
        // Called only from doWork, so new messages appear only when the screen is opened again.
        initList();
    }

    private void initList() {
        // Each callback hides this dialog first.
        showLoadingDialog("请求中");
        OkHttpUtils.get()
                .url("https://m.fortune-app.example/api/apphome/messageCenter")
                .addHeader("Cookie", SPUtils.get(this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    // A failed request only logs; the list area keeps its layout defaults.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoadingDialog();
                        Log.e("TAG", "Exception   " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoadingDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            // msg is read before the status check, so a body lacking it throws
                            // even when status is 1 and nothing is shown.
                            String msg = jsonObject.getString("msg");
                            if (status == 1) {
                                // The raw response is parsed again here; the org.json pass only
                                // read status and msg.
                                MessageCenterRespones respones = JsonUtils.parseByGson(response, MessageCenterRespones.class);
                                // A null data object makes getData() throw inside this try; the
                                // broad catch prints it and the screen stays without a list.
                                show(respones.getData().getData());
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

    private void show(List<MessageCenterRespones.DataBean.ListBean> list) {
        // A null or empty list shows the text_empty notice; otherwise it is hidden.
        findViewById(R.id.text_empty).setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // A fresh layout manager and adapter are set each call, replacing any earlier list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RBaseAdapter<MessageCenterRespones.DataBean.ListBean>(this, R.layout.item_message, list) {
            @Override
            protected void fillItem(RViewHolder holder, MessageCenterRespones.DataBean.ListBean item, int position) {
                ((TextView) holder.getView(R.id.text_title)).setText(item.getTitle());
                ((TextView) holder.getView(R.id.text_content)).setText(item.getContent());
                ((TextView) holder.getView(R.id.text_time)).setText(item.getCreate_time());
            }

            @Override
            protected int getViewType(MessageCenterRespones.DataBean.ListBean item, int position) {
                // All rows share the single item_message layout, so one view type is enough.
                return 0;
            }
        });
    }
}
