/*
 * Lists one tag's memorial halls in a three-column grid and pages through them from the server.
 * doWork builds the grid, shares the halls list with the adapter from hallAdapter and asks for
 * page 1; the scroll listener asks for page + 1 once the grid cannot scroll further down. request
 * and its callback share the loading, end and page fields: loading blocks overlapping requests,
 * end stops paging after an empty page, and page advances only when rows arrive.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ysxsoft.common_base.base.BaseFragment;
import com.ysxsoft.common_base.base.RBaseAdapter;
import com.ysxsoft.common_base.base.RViewHolder;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Activity_Mf2_Details;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.HomeTabItemResponse;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page of the hall-tag tabs: the halls of the tag in the "text" argument, ten a page from
 * hallList, the next page loading when the list is scrolled to its end. A tap opens the hall.
 */
public class MyFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private final List<HomeTabItemResponse.DataBeanX.DataBean> halls = new ArrayList<>();
    private RBaseAdapter<HomeTabItemResponse.DataBeanX.DataBean> adapter;
    /**
     * Last page that returned rows; the next request asks for page + 1.
     */
    private int page = 1;
    /**
     * True from the start of a request until its callback, so repeated scroll events at the bottom
     * send only one request.
     */
    private boolean loading;
    /**
     * Set when a reply holds no rows, which stops the scroll listener from asking again.
     */
    private boolean end;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void doWork(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = hallAdapter(getContext(), halls);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // dy > 0 limits the check to downward scrolls, and canScrollVertically(1) being
                // false means the last row is in view.
                if (dy > 0 && !rv.canScrollVertically(1) && !loading && !end) {
                    request(page + 1);
                }
            }
        });
        request(1);
    }

    private void request(final int p) {
        loading = true;
        // The stored access token goes in the Cookie header and hall_tag comes from the fragment's
        // "text" argument, so arguments must be set before this runs.
        OkHttpUtils.get()
                .url("https://m.memorial.example/api/apphome/hallList")
                .addHeader("Cookie", SPUtils.get(getContext(), "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("p", p + "")
                .addParams("hall_tag", getArguments().getString("text", ""))
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed call clears only the loading flag, so the next scroll to the
                        // bottom retries the same page.
                        loading = false;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        loading = false;
                        try {
                            JSONObject object = new JSONObject(response);
                            // A status other than 1 shows the server's msg and leaves the list and
                            // the paging state as they were.
                            if (object.getInt("status") != 1) {
                                showToast(object.getString("msg"));
                                return;
                            }
                            HomeTabItemResponse respones = JsonUtils.parseByGson(response, HomeTabItemResponse.class);
                            List<HomeTabItemResponse.DataBeanX.DataBean> data = respones.getData().getData();
                            // Page 1 replaces the list; later pages append to it.
                            if (p == 1) {
                                halls.clear();
                            }
                            // Example: if page 3 comes back with no rows, end is set and page
                            // stays at 2, so no further page is requested; a null list counts the
                            // same way.
                            end = data == null || data.isEmpty();
                            if (!end) {
                                halls.addAll(data);
                                page = p;
                            }
                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Hall cards (R.layout.activity_fragment1_item, as the home's own halls): portrait, name,
     * "(birthday-death_time)" and "N人祭拜过"; a tap opens the hall's details. Also used by the
     * search and the user homepage.
     */
    public static RBaseAdapter<HomeTabItemResponse.DataBeanX.DataBean> hallAdapter(Context context, final List<HomeTabItemResponse.DataBeanX.DataBean> list) {
        RBaseAdapter<HomeTabItemResponse.DataBeanX.DataBean> adapter = new RBaseAdapter<HomeTabItemResponse.DataBeanX.DataBean>(context, R.layout.activity_fragment1_item, list) {
            @Override
            protected void fillItem(RViewHolder holder, HomeTabItemResponse.DataBeanX.DataBean item, int position) {
                ImageView srcImg = holder.itemView.findViewById(R.id.src_img);
                TextView textName = holder.itemView.findViewById(R.id.text_name);
                TextView textTime = holder.itemView.findViewById(R.id.text_time);
                TextView textNamber = holder.itemView.findViewById(R.id.text_namber);
                textName.setText(item.getWang_username());
                // The date span shows only when both dates are non-empty; otherwise the text is
                // cleared, because reused holders would keep an earlier card's dates.
                if (item.getBirthday() != null && !item.getBirthday().equals("") && item.getDeath_time() != null && !item.getDeath_time().equals("")) {
                    textTime.setText("(" + item.getBirthday() + "-" + item.getDeath_time() + ")");
                } else {
                    textTime.setText("");
                }
                textNamber.setText(item.getWorship_number() + "人祭拜过");
                // A null, empty or "1" image value falls back to the bundled placeholder.
                if (item.getWang_image() == null || item.getWang_image().equals("") || item.getWang_image().equals("1")) {
                    Glide.with(holder.itemView.getContext()).load(R.mipmap.my_wangimg_no).into(srcImg);
                } else {
                    Glide.with(holder.itemView.getContext()).load(item.getWang_image()).into(srcImg);
                }
            }

            @Override
            protected int getViewType(HomeTabItemResponse.DataBeanX.DataBean item, int position) {
                // There is a single card layout, so every item has view type 0.
                return 0;
            }
        };
        adapter.setOnItemClickListener(new RBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RViewHolder holder, View view, int position) {
                // The position indexes the same list object the adapter shows, so the tap opens
                // the hall whose card was tapped; the second argument is always "1".
                Activity_Mf2_Details.start(list.get(position).getId(), "1");
            }
        });
        return adapter;
    }
}
