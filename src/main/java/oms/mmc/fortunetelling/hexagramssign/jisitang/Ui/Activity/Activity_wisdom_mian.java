/*
 * Shows article categories as tabs and pages through the articles of the selected one. Loading
 * happens in two stages. doWork wires the adapter, the scroll listener and the tab listener, then
 * initCate adds the tabs. TabLayout selects the first tab added, and its listener sets cateId and
 * loads page 1. Paging state lives in page, loading and end. Every articleList request copies
 * cateId when it starts, so a reply for an earlier tab is dropped instead of mixing into the new
 * list.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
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
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The home's "read more": one tab per article category (getCate), the articles of the selected
 * category below (articleList, ten a page, the next page loading at the list's end). A tap opens
 * the article.
 */
public class Activity_wisdom_mian extends BaseActivity {
    private TabLayout tabLayout;
    /**
     * Backs the adapter. Page 1 replaces its contents, and later pages append to it.
     */
    private final List<JSONObject> articles = new ArrayList<>();
    private RBaseAdapter<JSONObject> adapter;
    /**
     * Starts empty, and each tab selection replaces it with that tab's id tag.
     */
    private String cateId = "";
    /**
     * The last page that returned articles. Load-more asks for page + 1.
     */
    private int page = 1;
    /**
     * True while an articleList request is out. It blocks scroll-triggered loads but not tab
     * selections.
     */
    private boolean loading;
    /**
     * Set on every successful reply to whether it was empty. A true value stops load-more until a
     * later non-empty reply clears it.
     */
    private boolean end;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getActivity_wisdom_mian()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wisdom_mian;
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
        ((TextView) findViewById(R.id.title)).setText("文章");
        tabLayout = findViewById(R.id.tabLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RBaseAdapter<JSONObject>(this, R.layout.item_article_activity, articles) {
            @Override
            protected void fillItem(RViewHolder holder, JSONObject item, int position) {
                ImageView srcImg = holder.itemView.findViewById(R.id.src_img);
                TextView textTitle = holder.itemView.findViewById(R.id.text_title);
                TextView textNumber = holder.itemView.findViewById(R.id.text_number);
                TextView textTime = holder.itemView.findViewById(R.id.text_time);
                // logo is shown while the image loads.
                Glide.with(mContext).load(item.optString("image")).placeholder(R.mipmap.logo).into(srcImg);
                textTitle.setText(item.optString("title"));
                // Shows the reading count and the category name, each after leading spaces.
                textNumber.setText("    " + item.optString("reading_number"));
                textTime.setText("   " + item.optString("cate_name"));
            }

            @Override
            protected int getViewType(JSONObject item, int position) {
                return 0;
            }
        };
        adapter.setOnItemClickListener(new RBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RViewHolder holder, View view, int position) {
                // Opens the tapped article by its id string.
                Mf1_activity_Article.start(articles.get(position).optString("id"));
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // dy > 0 limits this to downward scrolls, and canScrollVertically(1) is false once
                // the bottom is reached. For example, with page 2 loaded, reaching the bottom
                // requests page 3.
                if (dy > 0 && !rv.canScrollVertically(1) && !loading && !end) {
                    initArticles(page + 1);
                }
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag set in initCate is the category id string.
                cateId = (String) tab.getTag();
                // A newly selected tab starts again at page 1, and the reply clears the previous
                // category's articles.
                initArticles(1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        initCate();
    }

    /** One tab per data.article_cate[] entry {id, name}; adding the first selects it. */
    private void initCate() {
        // Categories are fetched by POST, while articles use GET.
        OkHttpUtils.post()
                .url("https://m.memorial.example/api/apphome/getCate")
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
                            if (object.getInt("status") != 1) {
                                showToast(object.getString("msg"));
                                return;
                            }
                            // The category list sits at data.article_cate, and each entry needs
                            // both id and name.
                            JSONArray cate = object.getJSONObject("data").getJSONArray("article_cate");
                            for (int i = 0; i < cate.length(); i++) {
                                JSONObject c = cate.getJSONObject(i);
                                // name becomes the tab text and id goes into the tag. Adding the
                                // first tab selects it and so triggers the first article load.
                                tabLayout.addTab(tabLayout.newTab().setText(c.getString("name")).setTag(c.getString("id")));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void initArticles(final int p) {
        // Set before sending and cleared at the start of both callbacks, even when the reply is
        // then dropped.
        loading = true;
        // Copied so the reply can be checked against whichever category is selected when it
        // arrives.
        final String cate = cateId;
        OkHttpUtils.get()
                .url("https://m.memorial.example/api/apphome/articleList")
                .addHeader("Cookie", SPUtils.get(this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("cate_id", cate)
                .addParams("p", p + "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loading = false;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        loading = false;
                        // A reply for a category no longer selected is dropped.
                        if (!cate.equals(cateId)) {
                            return;
                        }
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.getInt("status") != 1) {
                                // Statuses other than 1 only show msg, and page, end and the list
                                // stay untouched.
                                showToast(object.getString("msg"));
                                return;
                            }
                            JSONArray data = object.getJSONObject("data").getJSONArray("data");
                            // Page 1 replaces the list, and any later page appends.
                            if (p == 1) {
                                articles.clear();
                            }
                            // For example, if page 4 returns [], end becomes true and page stays
                            // 3.
                            end = data.length() == 0;
                            for (int i = 0; i < data.length(); i++) {
                                articles.add(data.getJSONObject(i));
                            }
                            // page advances only on a non-empty reply, so a retry after an empty
                            // page asks for the same number again.
                            if (!end) {
                                page = p;
                            }
                            // The whole list is redrawn after each page.
                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
