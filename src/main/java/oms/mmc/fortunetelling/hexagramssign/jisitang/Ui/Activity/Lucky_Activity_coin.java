/*
 * Each time the screen resumes it fetches the user's coin balance and the package list, writes the
 * balance into textFubi and refills mlist, which the grid adapter reads directly. A tap on a
 * package comes back through the adapter's listener with the package's coins, price and position;
 * the screen marks that one item as selected and opens PaymentActivity. The server's status
 * decides the outcome: 1 shows the data, 102 closes the activity registered as "Ma" and opens
 * login, any other shows msg.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ysxsoft.common_base.base.BaseActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.ARouterPath;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Adepter.RecyclerAdapter_lucky;
import oms.mmc.fortunetelling.hexagramssign.jisitang.MediaPlay.Bean;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.View.ActivityManagerApplication;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 福币充值: the coin balance and the coin packages in a grid. Picking a package opens the payment
 * screen as a recharge (type 4), which sends the package price to chongFubi.
 */
public class Lucky_Activity_coin extends BaseActivity {

    /**
     * Looked up in doWork and written only by the fetch callback.
     */
    private TextView textFubi;
    /**
     * Built in doWork over mlist; the fetch callback calls notifyDataSetChanged on it.
     */
    private RecyclerAdapter_lucky adapter;
    // RecyclerAdapter_lucky reads a package from MediaPlay.Bean: id = coins, name = price, url "1" = recommended.
    private final List<Bean> mlist = new ArrayList<>();

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getLucky_Activity_coin()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lucky_coin;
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
        ((TextView) findViewById(R.id.title)).setText("福币充值");
        textFubi = findViewById(R.id.text_fubi);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Three packages per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new RecyclerAdapter_lucky(this, mlist);
        adapter.setOnDeleteListener(new RecyclerAdapter_lucky.OnDeleteListener() {
            @Override
            public void delete(String id, String price, int positionId) {
                // Clearing every flag before setting one keeps exactly one package selected;
                // positionId indexes mlist, so it must come from the current list.
                for (Bean bean : mlist) {
                    bean.setSelected(false);
                }
                mlist.get(positionId).setSelected(true);
                adapter.notifyDataSetChanged();
                // For a package with id "100" the order title becomes "100福币", and the coin count
                // is also passed on its own after the type.
                PaymentActivity.start(id + "福币", price, 4, id, "", "", "");
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /** Reloaded on every return, so the balance shows a finished recharge. */
    @Override
    protected void onResume() {
        super.onResume();
        // Since this runs on the first showing as well, doWork makes no fetch of its own.
        initList();
    }

    private void initList() {
        // Both callbacks hide this dialog before doing anything else.
        showLoadingDialog("请求中");
        // The saved accessToken goes out as the Cookie header, an empty string when none is
        // stored; tag(this) ties the request to this activity.
        OkHttpUtils.get()
                .url("https://m.fortune-app.example/api/apphome/getFubi")
                .addHeader("Cookie", SPUtils.get(this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoadingDialog();
                        Log.e("TAG", "Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoadingDialog();
                        try {
                            JSONObject object = new JSONObject(response);
                            // A body without an integer status throws here; the catch below only
                            // prints it, leaving the previous list on screen.
                            int status = object.getInt("status");
                            if (status == 1) {
                                JSONObject data = object.getJSONObject("data");
                                // A missing fubi field shows as 0.
                                textFubi.setText("我的福币：" + data.optString("fubi", "0"));
                                JSONArray list = data.optJSONArray("list");
                                // Clearing before filling keeps repeated resumes from stacking
                                // copies of the packages.
                                mlist.clear();
                                // A missing list leaves mlist empty, so the grid is cleared.
                                for (int i = 0; list != null && i < list.length(); i++) {
                                    JSONObject item = list.getJSONObject(i);
                                    Bean bean = new Bean();
                                    // optString yields "" for an absent field, so a partial
                                    // package still gets a tile.
                                    bean.setId(item.optString("fubi"));
                                    bean.setName(item.optString("price"));
                                    bean.setUrl(item.optString("recommend"));
                                    mlist.add(bean);
                                }
                                adapter.notifyDataSetChanged();
                            } else if (status == 102) {
                                ActivityManagerApplication.destoryActivity("Ma");
                                LoginActivity.start(1);
                            } else {
                                // getString throws when msg is absent, which the catch swallows.
                                showToast(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
