/*
 * Shows a two-column grid of the styles returned by styleList. The grid is filled once, from a
 * reply that arrives after doWork. The layout manager, the adapter and each cell's tap handler are
 * all created inside the response callback, so the screen stays empty until a status-1 reply has
 * been parsed. A failed request or an unparsable reply leaves it empty too. A status-102 reply
 * sends the user to login, and any other status shows the server's msg.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.base.RBaseAdapter;
import com.ysxsoft.common_base.base.RViewHolder;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.ARouterPath;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Bean.EventBusRespones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.View.ActivityManagerApplication;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.ThinkingStyleRespones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 思念样式: the styles a recollection can be written in. A tap posts the choice as
 * EventBusRespones(style id, TYPE_STYLE, style name) for Activity_Thinking_Dear_main and closes.
 */
public class Activity_Thinking_style extends BaseActivity {
    /**
     * EventBus type code of a chosen style; codes 1 to 4 are taken by the tributes, music, supply
     * and hall-creation events.
     */
    public static final int TYPE_STYLE = 9;

    /**
     * Navigates by the route that ARouterPath gives. No extras are passed, so the screen needs no
     * input from its caller.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getActivity_Thinking_style()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_thinking_style;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Swaps in the gray back icon. The whole back layout, not only the icon, is the touch
        // target that closes the screen.
        ImageView back = findViewById(R.id.back);
        back.setImageResource(R.mipmap.icon_gray_back);
        findViewById(R.id.backLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title)).setText("选择样式");
        // The request is sent at the end of doWork, after the title bar is wired.
        initList();
    }

    private void initList() {
        // Both callbacks hide this dialog before doing anything else, so the dialog closes whether
        // the request succeeds or fails.
        showLoadingDialog("请求中");
        // The stored accessToken goes out as the raw Cookie header. SPUtils returns the default
        // given here when nothing is stored.
        OkHttpUtils.get().url("https://m.memorial.example/api/apphome/styleList")
                .addHeader("Cookie", SPUtils.get(this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
                // A network failure only logs. No message is shown, and the grid stays empty.
                Log.e("TAG", "Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                try {
                    JSONObject object = new JSONObject(response);
                    // status is read with getInt, so a reply without it throws. The catch below
                    // takes the exception, and nothing is shown.
                    int status = object.getInt("status");
                    if (status == 1) {
                        // The same response text is parsed a second time, now with Gson into
                        // ThinkingStyleRespones. getData() supplies the cells.
                        ThinkingStyleRespones respones = JsonUtils.parseByGson(response, ThinkingStyleRespones.class);
                        RecyclerView recyclerView = findViewById(R.id.recyclerView);
                        // Two styles per row.
                        recyclerView.setLayoutManager(new GridLayoutManager(Activity_Thinking_style.this, 2));
                        recyclerView.setAdapter(new RBaseAdapter<ThinkingStyleRespones.DataBean>(Activity_Thinking_style.this, R.layout.item_thinking_style, respones.getData()) {
                            @Override
                            protected int getViewType(ThinkingStyleRespones.DataBean item, int position) {
                                // There is one view type, so every cell inflates
                                // item_thinking_style.
                                return 0;
                            }

                            @Override
                            protected void fillItem(RViewHolder holder, final ThinkingStyleRespones.DataBean item, int position) {
                                Glide.with(Activity_Thinking_style.this).load(item.getImage()).into((ImageView) holder.itemView.findViewById(R.id.img_logo));
                                ((TextView) holder.itemView.findViewById(R.id.text_name)).setText(item.getName());
                                holder.itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The event carries the style id, TYPE_STYLE and the style
                                        // name. It is a plain post, not a sticky one, so only
                                        // subscribers registered at this moment receive it. The
                                        // screen then closes.
                                        EventBus.getDefault().post(new EventBusRespones(item.getId(), TYPE_STYLE, item.getName()));
                                        finish();
                                    }
                                });
                            }
                        });
                    } else if (status == 102) {
                        // For status 102, the activity registered as "Ma" is destroyed and login
                        // opens with argument 1. This screen itself stays open.
                        ActivityManagerApplication.destoryActivity("Ma");
                        LoginActivity.start(1);
                    } else {
                        // Any other status shows the server's msg text as a toast.
                        showToast(object.getString("msg"));
                    }
                } catch (Exception e) {
                    // Any JSON or parse failure is only printed.
                    e.printStackTrace();
                }
            }
        });
    }
}
