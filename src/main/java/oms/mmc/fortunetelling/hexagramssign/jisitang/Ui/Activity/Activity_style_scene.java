/*
 * Lets the user pick a hall scene from a two-column grid. The type passed to start() is forwarded
 * as the type param of sceneList. doWork builds the grid and its click handler over the list field
 * before requesting, and the single reply appends each scene to that list. Scenes stay raw
 * JSONObjects and are read with optString for name, image and id, so a missing key shows or posts
 * "".
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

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
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.ARouterPath;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Bean.EventBusRespones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.View.ActivityManagerApplication;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the hall scenes; a tap posts EventBus code 5 (scene id, 5, scene name), which
 * New_Activity_Anniversary reads, and closes.
 */
public class Activity_style_scene extends BaseActivity {
    /**
     * Shared by the adapter and the click handler. The clicked position indexes this list
     * directly.
     */
    private final List<JSONObject> list = new ArrayList<>();
    private RBaseAdapter<JSONObject> adapter;

    /**
     * type may be null. initList then sends "" as the type param.
     */
    public static void start(String type) {
        ARouter.getInstance().build(ARouterPath.getActivity_style_scene())
                .withString("type", type)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_style_scene;
    }

    @Override
    public void doWork() {
        super.doWork();
        ((TextView) findViewById(R.id.title)).setText("选择场景");
        ((ImageView) findViewById(R.id.back)).setImageResource(R.mipmap.icon_gray_back);
        findViewById(R.id.backLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Cells are built from item_style_scene, showing the scene's name and image.
        adapter = new RBaseAdapter<JSONObject>(this, R.layout.item_style_scene, list) {
            @Override
            protected void fillItem(RViewHolder holder, JSONObject item, int position) {
                ((TextView) holder.getView(R.id.text_name)).setText(item.optString("name"));
                Glide.with(mContext).load(item.optString("image")).into((ImageView) holder.getView(R.id.img));
            }

            @Override
            protected int getViewType(JSONObject item, int position) {
                // There is a single view type for every cell.
                return 0;
            }
        };
        adapter.setOnItemClickListener(new RBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RViewHolder holder, View view, int position) {
                // The event type is 5. The scene id and name go through optString, so a missing
                // key posts "". The screen closes right after posting.
                EventBus.getDefault().post(new EventBusRespones(list.get(position).optString("id"), 5,
                        list.get(position).optString("name")));
                finish();
            }
        });
        recyclerView.setAdapter(adapter);
        initList(getIntent().getStringExtra("type"));
    }

    private void initList(String type) {
        // Both callbacks hide this dialog first.
        showLoadingDialog("请求中");
        OkHttpUtils.get().url("https://m.memorial.example/api/apphome/sceneList")
                .addHeader("Cookie", SPUtils.get(this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("type", type == null ? "" : type)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    // msg is read with getString for every reply, so a reply without msg throws
                    // before any status branch runs, and the grid stays empty.
                    String msg = jsonObject.getString("msg");
                    if (status == 1) {
                        // data is the list itself, or a page holding it under data
                        Object data = jsonObject.opt("data");
                        // For example, data:[a,b] is used as it is, and data:{data:[a,b]} is
                        // unwrapped once. If data is absent, opt returns null, the cast passes and
                        // getJSONArray throws, which the catch below takes.
                        JSONArray array = data instanceof JSONArray ? (JSONArray) data : ((JSONObject) data).getJSONArray("data");
                        for (int i = 0; i < array.length(); i++) {
                            // Scenes are appended, not replaced. The list is filled only by this
                            // single request, made from doWork.
                            list.add(array.getJSONObject(i));
                        }
                        adapter.notifyDataSetChanged();
                    } else if (status == 102) {
                        ActivityManagerApplication.destoryActivity("Ma");
                        LoginActivity.start(1);
                        // For status 102, this screen closes after "Ma" is destroyed and login is
                        // opened.
                        finish();
                    } else {
                        showToast(msg);
                    }
                } catch (Exception e) {
                    // Parse, cast and missing-key failures are only printed.
                    e.printStackTrace();
                }
            }
        });
    }
}
