/*
 * Lets the user look up memorial halls by keyword and shows the search history the server keeps.
 * On open it loads the history. Each search, whether typed, sent from the keyboard or tapped in
 * the history, fetches the first page of matches into halls, which MyFragment's adapter shows
 * three to a row. It then reloads the history, because the server has recorded the new key. The
 * keys and halls lists are owned here and shared by reference with their adapters, so they are
 * always changed in place and followed by notifyDataSetChanged, never replaced.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.base.RBaseAdapter;
import com.ysxsoft.common_base.base.RViewHolder;
import com.ysxsoft.common_base.utils.JsonUtils;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Searches halls by name. The server keeps the keys searched; they are listed as the history, a
 * tap on one searches it again, and "清空" deletes them all (delHistorySearchKey).
 */
public class SearchBusinessActivity extends BaseActivity {
    private EditText editText;
    /**
     * Header row of the history section; it is hidden whenever keys is empty.
     */
    private View lineHistory;
    /**
     * Backing list of historyAdapter; it must be changed in place, because the adapter holds this
     * same instance.
     */
    private final List<String> keys = new ArrayList<>();
    /**
     * Backing list of hallAdapter; only the search callback fills it, by clearing it and adding
     * the new results.
     */
    private final List<HomeTabItemResponse.DataBeanX.DataBean> halls = new ArrayList<>();
    private RBaseAdapter<String> historyAdapter;
    private RBaseAdapter<HomeTabItemResponse.DataBeanX.DataBean> hallAdapter;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getSearchBusinessActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_business;
    }

    @Override
    public void doWork() {
        super.doWork();
        ImageView back = findViewById(R.id.back);
        back.setImageResource(R.mipmap.icon_gray_back);
        findViewById(R.id.backLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        editText = findViewById(R.id.editText);
        lineHistory = findViewById(R.id.line_history);
        // Any editor action runs a search, not only search or enter. Returning true consumes the
        // action, so the keyboard does not also perform its default one.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                search(editText.getText().toString().trim());
                return true;
            }
        });
        findViewById(R.id.text_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(editText.getText().toString().trim());
            }
        });
        findViewById(R.id.text_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearHistory();
            }
        });

        RecyclerView recyclerHistory = findViewById(R.id.recycler_history);
        recyclerHistory.setLayoutManager(new LinearLayoutManager(this));
        // History rows use the platform's single-line list item, and getViewType returns 0, so
        // every row shares one view type.
        historyAdapter = new RBaseAdapter<String>(this, android.R.layout.simple_list_item_1, keys) {
            @Override
            protected void fillItem(RViewHolder holder, String item, int position) {
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(item);
            }

            @Override
            protected int getViewType(String item, int position) {
                return 0;
            }
        };
        historyAdapter.setOnItemClickListener(new RBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RViewHolder holder, View view, int position) {
                // The key is also put back into the search box, so a later tap on the search
                // button repeats the same search.
                editText.setText(keys.get(position));
                search(keys.get(position));
            }
        });
        recyclerHistory.setAdapter(historyAdapter);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The grid adapter comes from MyFragment, so results are drawn as the home tab draws
        // halls.
        hallAdapter = MyFragment.hallAdapter(this, halls);
        recyclerView.setAdapter(hallAdapter);
        // History is loaded only after historyAdapter exists, because its response callback
        // notifies that adapter.
        initHistory();
    }

    /** Lists the user's keys; a guest (status 102) simply has no history. */
    private void initHistory() {
        // Sends the saved accessToken as the raw Cookie header, or an empty string when none is
        // saved.
        OkHttpUtils.get()
                .url("https://m.memorial.example/api/apphome/searchHistory")
                .addHeader("Cookie", SPUtils.get(this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    // On a network error the history already shown stays as it was.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Clearing first means that any status other than 1, or unreadable JSON,
                        // leaves the history empty with its header hidden instead of showing old
                        // keys. Example: after a successful clear the server returns an empty
                        // list, so keys stays empty and line_history goes GONE.
                        keys.clear();
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.getInt("status") == 1) {
                                JSONArray data = object.getJSONObject("data").getJSONArray("data");
                                for (int i = 0; i < data.length(); i++) {
                                    keys.add(data.getJSONObject(i).getString("keyword"));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        lineHistory.setVisibility(keys.isEmpty() ? View.GONE : View.VISIBLE);
                        historyAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * A blank key only shows a toast. Otherwise the loading dialog opens, and both callbacks close
     * it.
     */
    private void search(String key) {
        if (key.equals("")) {
            showToast("请输入搜索内容");
            return;
        }
        showLoadingDialog();
        // Only page 1 is requested, with p=1; results past the first page are never fetched.
        OkHttpUtils.get()
                .url("https://m.memorial.example/api/apphome/search")
                .addHeader("Cookie", SPUtils.get(this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("keyword", key)
                .addParams("p", "1")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoadingDialog();
                        try {
                            // The body is parsed twice: first as a JSONObject to read status, then
                            // with Gson into HomeTabItemResponse for the hall list.
                            JSONObject object = new JSONObject(response);
                            if (object.getInt("status") == 1) {
                                HomeTabItemResponse respones = JsonUtils.parseByGson(response, HomeTabItemResponse.class);
                                // Replacing the contents keeps hallAdapter pointed at the same
                                // list. An empty result still clears the earlier hits and then
                                // shows a toast.
                                halls.clear();
                                halls.addAll(respones.getData().getData());
                                hallAdapter.notifyDataSetChanged();
                                if (halls.isEmpty()) {
                                    showToast("没有找到相关纪念馆");
                                }
                                // Reloading the history after a search picks up the keyword the
                                // server has just stored.
                                initHistory();
                            } else {
                                // For any other status the earlier results stay on screen and only
                                // the server's msg is shown.
                                showToast(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Asks the server to delete every stored key. The local list changes only through the
     * initHistory call made when the server answers status 1.
     */
    private void clearHistory() {
        OkHttpUtils.get()
                .url("https://m.memorial.example/api/appaction/delHistorySearchKey")
                .addHeader("Cookie", SPUtils.get(this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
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
                                initHistory();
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
