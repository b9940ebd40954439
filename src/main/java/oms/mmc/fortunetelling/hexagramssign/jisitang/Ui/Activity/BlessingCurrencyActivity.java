/*
 * Shows the user's coin balance and a paged coin log that loads more as the user scrolls. initFubi
 * fetches the balance on each onResume. The log starts with page 1 from doWork, and initList asks
 * for page + 1 whenever the list cannot scroll further down. The fields page, loading and hasMore
 * are shared between the scroll listener and the request callbacks: loading blocks a second
 * request while one is out, page moves forward only when a page succeeds, and hasMore stops paging
 * after an empty page. In each response, status 1 fills the views, 102 leads to login and any
 * other value shows msg.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.base.RBaseAdapter;
import com.ysxsoft.common_base.base.RViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.ARouterPath;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.View.ActivityManagerApplication;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的福币: the coin balance (getFubi) and the coin log (getFubiData), a page more each time the
 * list is scrolled to its end.
 */
public class BlessingCurrencyActivity extends BaseActivity {

    private TextView textFubi;
    private RBaseAdapter<JSONObject> adapter;
    /**
     * This is the adapter's backing list. Pages are only appended to it and it is never cleared
     * here, so it holds every row loaded since the activity was created.
     */
    private final List<JSONObject> mlist = new ArrayList<>();
    /**
     * Holds the last page number that loaded successfully. A failed request leaves it unchanged,
     * so the next scroll to the end asks for the same page again.
     */
    private int page = 1;
    /**
     * True while a log request is in flight. onScrolled fires many times during one gesture at the
     * bottom, and this flag keeps those calls from sending duplicate requests.
     */
    private boolean loading;
    /**
     * Becomes false once a page returns no rows or no data array. After that, reaching the end of
     * the list requests nothing more.
     */
    private boolean hasMore = true;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getBlessingCurrencyActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blessing_currency;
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
        ((TextView) findViewById(R.id.title)).setText("我的福币");
        textFubi = findViewById(R.id.text_fubi);
        findViewById(R.id.btn_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Lucky_Activity_coin.start();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RBaseAdapter<JSONObject>(this, R.layout.item_blessing_currency, mlist) {
            @Override
            protected void fillItem(RViewHolder holder, JSONObject item, int position) {
                ((TextView) holder.itemView.findViewById(R.id.text_title)).setText(item.optString("title"));
                ((TextView) holder.itemView.findViewById(R.id.text_time)).setText(item.optString("create_time"));
                // optString returns "" for a missing field. A value that already starts with "-"
                // is shown as is, and anything else gets a leading plus: "-10" stays "-10", "5"
                // becomes "+5", and a missing fubi shows just "+".
                String fubi = item.optString("fubi");
                ((TextView) holder.itemView.findViewById(R.id.text_fubi)).setText(fubi.startsWith("-") ? fubi : "+" + fubi);
            }

            @Override
            protected int getViewType(JSONObject item, int position) {
                // Every row uses the same item layout, so a single view type is enough.
                return 0;
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the list cannot move further down, meaning
                // the last row is in view.
                if (!recyclerView.canScrollVertically(1) && !loading && hasMore) {
                    initList(page + 1);
                }
            }
        });
        // Loads the first page of the log. Every later page is requested only by the scroll
        // listener.
        initList(1);
    }

    /** The balance is read again on every return, so a recharge made meanwhile shows. */
    @Override
    protected void onResume() {
        super.onResume();
        initFubi();
    }

    /**
     * Reads the balance and writes it into textFubi as 我的福币：<n>, using "0" when data has no fubi
     * field. The accessToken from SPUtils is sent as the Cookie header, with "" as the default
     * passed to SPUtils.get.
     */
    private void initFubi() {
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
                        // A network failure is only logged, and the balance text keeps whatever it
                        // showed before.
                        Log.e("TAG", "Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // getInt throws JSONException when status is missing. Execution then
                            // falls to the catch below and the screen stays unchanged.
                            int status = object.getInt("status");
                            if (status == 1) {
                                textFubi.setText("我的福币：" + object.getJSONObject("data").optString("fubi", "0"));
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

    /**
     * Requests page p of the log. The loading flag and the dialog are set before the call and
     * cleared in both callbacks, so a failure never leaves paging blocked.
     */
    private void initList(final int p) {
        loading = true;
        showLoadingDialog("请求中");
        OkHttpUtils.get()
                .url("https://m.fortune-app.example/api/apphome/getFubiData")
                .addHeader("Cookie", SPUtils.get(this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("p", p + "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loading = false;
                        hideLoadingDialog();
                        Log.e("TAG", "Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        loading = false;
                        hideLoadingDialog();
                        try {
                            JSONObject object = new JSONObject(response);
                            int status = object.getInt("status");
                            if (status == 1) {
                                JSONArray rows = object.getJSONObject("data").optJSONArray("data");
                                // page is set to p only on success, so a failed page is requested
                                // again on the next scroll to the end.
                                page = p;
                                // An empty or missing array marks the end of the log. For example,
                                // if page 4 returns [], hasMore becomes false, page still becomes
                                // 4 because the request succeeded, and no further pages are
                                // requested.
                                hasMore = rows != null && rows.length() > 0;
                                // Checking rows != null in the loop condition makes a missing
                                // array add nothing instead of throwing.
                                for (int i = 0; rows != null && i < rows.length(); i++) {
                                    mlist.add(rows.getJSONObject(i));
                                }
                                adapter.notifyDataSetChanged();
                            } else if (status != 102) {
                                // 102 (not logged in) is handled by initFubi, which runs at the same time.
                                showToast(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
