/*
 * Shows one creator's profile and halls, and lets the viewer toggle following them. doWork wires
 * the views and attaches the hall grid, with the adapter from MyFragment.hallAdapter over the
 * halls field, before any data exists. initList then fetches creator once and fills the name, the
 * avatar, the follow label and that same list. follow() sends one toggle per tap. Both it and
 * initList set the button text only through showFollow, from the is_follow value the server
 * returns.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ysxsoft.common_base.base.BaseActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import oms.mmc.fortunetelling.hexagramssign.jisitang.ARouterPath;
import oms.mmc.fortunetelling.hexagramssign.jisitang.MyFragment;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.View.ActivityManagerApplication;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.HomeTabItemResponse;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A user's homepage (the "id" extra): avatar, nickname, their halls, and a follow button that
 * toggles following through appaction/follow. The button is hidden on one's own page.
 */
public class Activity_mf4_homepage extends BaseActivity {
    /**
     * The creator id from the extras. It is used for the own-page check, as the id param of
     * creator and as the creator_id param of follow.
     */
    private String id;
    private ImageView imgHead;
    private TextView textName;
    private Button btnFollow;
    /**
     * Kept final and refilled in place, because it is the list handed to the adapter.
     */
    private final List<HomeTabItemResponse.DataBeanX.DataBean> halls = new ArrayList<>();
    private RecyclerView.Adapter adapter;

    public static void start(String id) {
        ARouter.getInstance().build(ARouterPath.getActivity_mf4_homepage())
                .withString("id", id)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mf4_homepage;
    }

    @Override
    public void doWork() {
        super.doWork();
        id = getIntent().getStringExtra("id");
        ImageView back = findViewById(R.id.back);
        back.setImageResource(R.mipmap.icon_gray_back);
        findViewById(R.id.backLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title)).setText("个人主页");
        imgHead = findViewById(R.id.img_head);
        textName = findViewById(R.id.text_name);
        btnFollow = findViewById(R.id.btn_follow);
        // Compares the logged-in user's stored "id" with the page id. For example, with "42"
        // stored, the page of "42" hides the button and the page of "43" shows it.
        btnFollow.setVisibility(SPUtils.get(this, "id", "").toString().equals(id) ? View.GONE : View.VISIBLE);
        btnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                follow();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter is built over the list while it is still empty. The reply fills the list
        // later.
        adapter = MyFragment.hallAdapter(this, halls);
        recyclerView.setAdapter(adapter);
        initList();
    }

    /** data: {id, nickname, image, is_follow, halls[]} */
    private void initList() {
        OkHttpUtils.get()
                .url("https://m.memorial.example/api/apphome/creator")
                .addHeader("Cookie", SPUtils.get(this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("id", id + "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // Every status other than 1, including 102, only shows msg here.
                            if (object.getInt("status") != 1) {
                                showToast(object.getString("msg"));
                                return;
                            }
                            JSONObject data = object.getJSONObject("data");
                            // optString gives "" for a missing nickname, so the name is cleared
                            // rather than throwing.
                            textName.setText(data.optString("nickname"));
                            String image = data.optString("image");
                            // An image of "" or "1" falls back to the bundled my_hadler avatar.
                            // Any other value is loaded as given.
                            if (image.equals("") || image.equals("1")) {
                                Glide.with(mContext).load(R.mipmap.my_hadler).into(imgHead);
                            } else {
                                Glide.with(mContext).load(image).into(imgHead);
                            }
                            // optInt gives 0 when is_follow is absent, so the label reads 关注.
                            showFollow(data.optInt("is_follow"));
                            // halls is read with getJSONArray, so a reply without it throws here.
                            // The name, avatar and label are already set by then, and the grid
                            // keeps its old contents.
                            List<HomeTabItemResponse.DataBeanX.DataBean> list = new Gson().fromJson(data.getJSONArray("halls").toString(),
                                    new TypeToken<List<HomeTabItemResponse.DataBeanX.DataBean>>() {
                                    }.getType());
                            // The list is cleared and refilled in place, then the adapter is told
                            // that everything changed.
                            halls.clear();
                            halls.addAll(list);
                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /** Toggles following; data.is_follow is the new state (1 = following). */
    private void follow() {
        // Each tap sends a request, and the label changes only when the reply comes back. Two
        // quick taps send two toggles.
        OkHttpUtils.get()
                .url("https://m.memorial.example/api/appaction/follow")
                .addHeader("Cookie", SPUtils.get(this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("creator_id", id + "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject object = new JSONObject(response);
                            int status = object.getInt("status");
                            if (status == 1) {
                                // A status-1 reply without data.is_follow throws, and the label
                                // stays as it was.
                                showFollow(object.getJSONObject("data").getInt("is_follow"));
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

    private void showFollow(int isFollow) {
        // Only 1 reads as following. 0 or any other value shows 关注.
        btnFollow.setText(isFollow == 1 ? "已关注" : "关注");
    }
}
