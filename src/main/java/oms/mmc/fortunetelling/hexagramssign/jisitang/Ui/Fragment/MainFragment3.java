/*
 * Builds the recollection tab, which is a page of several parts: a top image pager, a vertical
 * advert list, a horizontal row of memorial halls, a visitor count with an overlapping avatar row,
 * and a paged feed of recollection entries. Each part is filled from its own HTTP request, and
 * most requests send the stored accessToken as a Cookie header. setUserVisibleHint drives the
 * loading: onVisible resets the page counter, installs the refresh listener and fires the home,
 * advert and first feed requests, while the scroll listener set up in doWork asks for more pages.
 * Feed entries collect in the shared mlist, which initZS wraps in a fresh adapter each time. The
 * banner, banners and bannersid lists are filled in parallel by initview and read by position in
 * DemoPagerAdapter.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.tmall.ultraviewpager.UltraViewPager;
import com.wzh.viewpager.indicator.UIndicator;
import com.ysxsoft.common_base.base.BaseFragment;
import com.ysxsoft.common_base.base.RBaseAdapter;
import com.ysxsoft.common_base.base.RViewHolder;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.view.custom.image.CircleImageView;
import com.ysxsoft.common_base.view.custom.image.RoundImageView;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.Bean.mf3_zs_bean;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Bean.zhuisiGD;
import oms.mmc.fortunetelling.hexagramssign.jisitang.MainActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.RecyclerViewAdapter;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Activity_Mf2_Details;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.ContentActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.InvitationWeb_Activity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.BannerRespones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.RetrospectionListResponse;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.RefreshLayout;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 追思
 */
public class MainFragment3 extends BaseFragment {
    /**
     * Pager adapter over banner; initview creates a new one on every successful banner response.
     */
    private DemoPagerAdapter mAdapter;
    @BindView(R.id.userRecyclerView)
    RecyclerView userRecyclerView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.Recall_RecyclerView)
    RecyclerView RecallRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    RefreshLayout smartRefresh;
    /**
     * Receives the banner_1 image addresses from each successful home response; nothing here
     * clears it, so entries build up across refreshes.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Image addresses shown by the top pager. When they come from the server, index i matches
     * banners (names) and bannersid (click targets) at the same index.
     */
    List<String> banner = new ArrayList<>();
    List<String> banners = new ArrayList<>();
    /**
     * Backing list of the feed adapter. initlist_zs appends pages to it, initlistq clears and
     * refills it from the home answer, and onInVisible empties it.
     */
    private List<mf3_zs_bean> mlist = new ArrayList<>();
    /**
     * Click targets of the top banner items, one User per server banner, index-aligned with
     * banner.
     */
    List<User> bannersid = new ArrayList<>();
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.multipleStatusView_adv)
    MultipleStatusView multipleStatusViewAdv;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.indicator)
    UIndicator indicator;
    @BindView(R.id.text_number)
    TextView textNumber;
    @BindView(R.id.recyclerView_adv)
    RecyclerView recyclerViewAdv;
    @BindView(R.id.bg)
    LinearLayout bg;
    /**
     * Counts successful home responses, starting at 1. initUserList adds its overlap decoration
     * only while this is still 1, so the decoration is attached once instead of stacking on every
     * refresh.
     */
    int iq = 1;
    @BindView(R.id.btn_go)
    Button btnGo;
    @BindView(R.id.btn_go_home)
    Button btnGoHome;
    int type;

    @BindView(R.id.ultra_viewpager)
    UltraViewPager ultraViewpager;
    private RecyclerViewAdapter recyclerViewAdapter;
    /**
     * Page number the next feed request will send. onVisible resets it to 1, so each visit reloads
     * the feed from the first page.
     */
    private int nextPage = 1;
    private String type_login;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * Starts the banner request, then wires the two navigation buttons and the load-more-on-scroll
     * listener. The other sections wait until onVisible runs.
     */
    @Override
    protected void doWork(View v) {
        initview();
        // Both buttons restart MainActivity with CLEAR_TOP | SINGLE_TOP. With these flags an
        // existing MainActivity in the task is brought forward, and the activities above it are
        // dropped, rather than a second copy being created. The "flag" extra (1 here, 0 below) is
        // the only thing that tells the two buttons apart.
        btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("flag", 1);
                getActivity().startActivity(intent);
            }
        });
        btnGoHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("flag", 0);
                getActivity().startActivity(intent);
            }
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when scrollY exactly equals the content height minus the viewport
                // height, which is the very bottom. For example, content 2400 px tall in a 1600 px
                // viewport triggers at scrollY 800. The page number `nextPage` advances only after a
                // non-empty page arrives.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    initlist_zs(nextPage);
                }
            }
        });
    }

    /**
     * POSTs the home endpoint for page 1 and fills the hall row, the visitor count and the avatar
     * row. A status other than 1 leaves these views as they were. Any exception while parsing or
     * rendering is caught and logged, and the steps after it in the block are skipped.
     */
    private void initlist() {
        OkHttpUtils.post()
                .url("https://m.memorial-app.example/api/apphome/recollectHome")
                .addHeader("Cookie", SPUtils.get(getContext(), "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("p", "1")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "~~~~~~~~" + e.getMessage());
                        // The refresh spinner is stopped on failure too, so a pull-to-refresh
                        // never stays spinning after a network error.
                        smartRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Stopping the spinner before parsing means a malformed body, which throws
                        // below, still ends the refresh.
                        smartRefresh.setRefreshing(false);
                        Log.d("TAG", "   追思  " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getInt and getString throw if "status" or "msg" is missing, and that
                            // throw lands in the catch below.
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            if (status == 1) {
                                RetrospectionListResponse respones = JsonUtils.parseByGson(response, RetrospectionListResponse.class);
                                // The recall list, the visitor count and the avatar row are
                                // rendered once per answer, whatever banner_1 holds.
                                List<RetrospectionListResponse.DataBeanXXXXX.MemorialHall1Bean.DataBeanXX> data = respones.getData().getMemorial_hall_1().getData();
                                initRecall(data);
                                textNumber.setText(respones.getData().getRecollectPeopleCountAndHeadimageurl().getCount() + "人在此追思缅怀先人");
                                // initUserList runs before iq is incremented, so on the first
                                // successful answer it still sees iq == 1 and attaches the
                                // decoration; on later answers iq is 2 or more.
                                initUserList(respones.getData().getRecollectPeopleCountAndHeadimageurl());
                                iq++;
                                // Walks banner_1 and appends each image address to list. A null
                                // banner_1 section throws here after the other views are already
                                // updated.
                                for (int i = 0; i < respones.getData().getBanner_1().getData().size(); i++) {
                                    list.add(respones.getData().getBanner_1().getData().get(i).getImage());
                                }
                            }
                        } catch (Exception e) {
                            Log.e("TAG", "异常    " + e.getMessage());
                        }

                    }
                });


    }

    /**
     * Requests the same home endpoint as initlist, but only rebuilds the feed, from its recollect
     * section. initzhuisi calls it after an update action succeeds, so the feed is replaced with
     * the server's current first entries. nextPage is not changed here.
     */
    private void initlistq() {
        OkHttpUtils.post()
                .url("https://m.memorial-app.example/api/apphome/recollectHome")
                .addHeader("Cookie", SPUtils.get(getContext(), "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("p", "1")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "~~~~~~~~" + e.getMessage());
                        smartRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Both callbacks stop the refresh spinner, the same as in initlist.
                        smartRefresh.setRefreshing(false);
                        Log.d("TAG", "   追思  " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            if (status == 1) {
                                // The list is cleared only once status is 1, so a rejected or
                                // failed reply leaves the current feed showing.
                                mlist.clear();
                                RetrospectionListResponse respones = JsonUtils.parseByGson(response, RetrospectionListResponse.class);
                                // The recollect entries are built once per answer.
                                {
                                    List<RetrospectionListResponse.DataBeanXXXXX.RecollectBean.DataBeanXXXX> data = respones.getData().getRecollect().getData();
                                    for (int m = 0; m < data.size(); m++) {
                                        mf3_zs_bean zs_bean = new mf3_zs_bean();
                                        zs_bean.setAnonymous(data.get(m).getAnonymous());
                                        zs_bean.setBlessing_number(data.get(m).getBlessing_number());
                                        zs_bean.setCreate_time(data.get(m).getCreate_time());
                                        zs_bean.setId(data.get(m).getId());
                                        // Concatenating with "" turns the user id into a String; a
                                        // null value becomes the text "null".
                                        zs_bean.setUser_id(data.get(m).getUser_id() + "");
                                        zs_bean.setHall_id(data.get(m).getHall_id());
                                        zs_bean.setMessage(data.get(m).getMessage());
                                        zs_bean.setWang_username(data.get(m).getWang_username());
                                        zs_bean.setNickname(data.get(m).getNickname());
                                        zs_bean.setHeadimageurl(data.get(m).getHeadimageurl());
                                        zs_bean.setName(data.get(m).getName());
                                        zs_bean.setImage(data.get(m).getImage());
                                        zs_bean.setLinks(data.get(m).getLinks());
                                        mlist.add(zs_bean);
                                    }
                                    // initZS gets the same mlist instance, so the new adapter and
                                    // later appends from initlist_zs share one list.
                                    initZS(mlist);
                                }
                            }
                        } catch (Exception e) {
                            Log.e("TAG", "异常    " + e.getMessage());
                        }

                    }
                });


    }

    /**
     * Loads the top banner with temple_id -2 via GET. Results replace the contents of banner,
     * banners and bannersid.
     */
    private void initview() {
        OkHttpUtils.get()
                .url("https://m.memorial-app.example/api/apphome/bannerList")
                .addHeader("Cookie", SPUtils.get(getContext(), "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("temple_id", "-2")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("TAG", "Exception   " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("TAG", "onResponse3: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            if (status == 1) {
                                BannerRespones respones = JsonUtils.parseByGson(response, BannerRespones.class);
                                // The three lists are cleared together before refilling, so index
                                // i in each one refers to the same server item. The pager click
                                // handler depends on that match.
                                banner.clear(); banners.clear(); bannersid.clear();
                                if (respones != null) {
                                    for (int i = 0; i < respones.getData().getData().size(); i++) {
                                        banner.add(respones.getData().getData().get(i).getImage());
                                        banners.add(respones.getData().getData().get(i).getName());
                                        User user = new User();
                                        user.setLinksType(respones.getData().getData().get(i).getLinksType());
                                        // Concatenation with "" stores a null link as the text
                                        // "null".
                                        user.setLinks(respones.getData().getData().get(i).getLinks() + "");
                                        user.setContent(respones.getData().getData().get(i).getContent());
                                        user.setHall_id(respones.getData().getData().get(i).getHall_id());
                                        bannersid.add(user);
                                    }
                                } else {
                                    // type = 1 marks that the pager shows the fallback images from
                                    // getList instead of server banners. They have no click targets,
                                    // so a tap on one does nothing.
                                    type = 1;
                                    banner = getList();
                                }

                                if (!(banner.size() == 0) || banner != null) {
                                    // A new adapter is built for each successful answer, and the
                                    // indicator is re-attached to the inner ViewPager so its dots
                                    // match the new item count.
                                    mAdapter = new DemoPagerAdapter(getContext());
                                    ultraViewpager.setAdapter(mAdapter);
                                    indicator.attachToViewPager(ultraViewpager.getViewPager());
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }

    /**
     * POSTs the banner list with temple_id -3 and shows the items as vertical cards in
     * recyclerViewAdv. Both a tap on a card and a tap on its submit button route by linksType: "1"
     * opens a web page with links and the name as title, "2" opens a content page with name and
     * content, and "3" opens hall details for hall_id. Any other value does nothing. A failed
     * request leaves the list unchanged.
     */
    private void initADV() {
        OkHttpUtils.post()
                .url("https://m.memorial-app.example/api/apphome/bannerList")
                .addHeader("Cookie", SPUtils.get(getContext(), "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("temple_id", "-3")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("TAG", "纪念馆轮播图    " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            if (status == 1) {
                                BannerRespones respones = JsonUtils.parseByGson(response, BannerRespones.class);
                                // The layout manager and adapter are recreated on each response
                                // instead of the data being updated in place.
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                recyclerViewAdv.setLayoutManager(linearLayoutManager);
                                RBaseAdapter mAdapter = new RBaseAdapter<BannerRespones.DataBeanX.DataBean>(getContext(), R.layout.item_my3_banner, respones.getData().getData()) {
                                    @Override
                                    protected void fillItem(RViewHolder holder, BannerRespones.DataBeanX.DataBean dataBean, int position) {
                                        RoundImageView src_img = holder.itemView.findViewById(R.id.src_img);
                                        TextView text_name = holder.itemView.findViewById(R.id.text_name);
                                        TextView text_jj = holder.itemView.findViewById(R.id.text_jj);
                                        TextView text_number = holder.itemView.findViewById(R.id.text_number);
                                        Button submit = holder.itemView.findViewById(R.id.submit);
                                        // A null or empty image address shows the local default
                                        // picture. Otherwise the remote image loads with that
                                        // picture as its placeholder.
                                        if (dataBean.getImage() == null || dataBean.getImage().equals("")) {
                                            Glide.with(getActivity()).load(R.mipmap.my_hadler).into(src_img);
                                        } else {
                                            Glide.with(getActivity()).load(dataBean.getImage()).placeholder(R.mipmap.my_hadler).into(src_img);
                                        }
                                        // Appending "" shows the text "null" when the description
                                        // is missing, instead of passing null to setText.
                                        text_jj.setText(dataBean.getDescription() + "");
                                        text_name.setText(dataBean.getName());
                                        submit.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                if (dataBean.getLinksType().equals("1")) {
                                                    InvitationWeb_Activity.start(dataBean.getLinks() + "", dataBean.getName());
                                                } else if (dataBean.getLinksType().equals("2")) {
                                                    ContentActivity.start(dataBean.getName(), dataBean.getContent());
                                                } else if (dataBean.getLinksType().equals("3")) {
                                                    Activity_Mf2_Details.start(dataBean.getHall_id(), "1");
                                                }
                                            }
                                        });
                                        text_number.setText(dataBean.getParticipants_number());
                                        // The whole card repeats the submit button's routing, so a
                                        // tap anywhere on the item has the same effect.
                                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                if (dataBean.getLinksType().equals("1")) {
                                                    InvitationWeb_Activity.start(dataBean.getLinks() + "", dataBean.getName());
                                                } else if (dataBean.getLinksType().equals("2")) {
                                                    ContentActivity.start(dataBean.getName(), dataBean.getContent());
                                                } else if (dataBean.getLinksType().equals("3")) {
                                                    Activity_Mf2_Details.start(dataBean.getHall_id(), "1");
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    protected int getViewType(BannerRespones.DataBeanX.DataBean dataBean, int position) {
                                        return 0;
                                    }
                                };
                                recyclerViewAdv.setAdapter(mAdapter);
                            }


                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Shows the memorial halls from the home answer as a horizontal strip. A tap on position p
     * opens hall details with data.get(p).getId(). The list is captured, so clicks use the data
     * that built this adapter.
     */
    private void initRecall(List<RetrospectionListResponse.DataBeanXXXXX.MemorialHall1Bean.DataBeanXX> data) {
        // Turning off vertical scrolling leaves vertical drags to the outer NestedScrollView, so
        // the strip does not take them.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        RecallRecyclerView.setLayoutManager(linearLayoutManager);
        RBaseAdapter mAdapter = new RBaseAdapter<RetrospectionListResponse.DataBeanXXXXX.MemorialHall1Bean.DataBeanXX>(getContext(), R.layout.activity_fragment1_item, data) {
            @Override
            protected void fillItem(RViewHolder holder, RetrospectionListResponse.DataBeanXXXXX.MemorialHall1Bean.DataBeanXX dataBean, int position) {
                TextView text_name = holder.itemView.findViewById(R.id.text_name);
                TextView text_time = holder.itemView.findViewById(R.id.text_time);
                TextView text_namber = holder.itemView.findViewById(R.id.text_namber);
                RoundImageView src_img = holder.itemView.findViewById(R.id.src_img);
                text_name.setText(dataBean.getWang_username());
                // The zero-date placeholder is used only when both dates are empty. If just one is
                // empty, the brackets still appear; for example, birthday 1950/01/01 with no death
                // time shows "(1950/01/01-)".
                if ((dataBean.getBirthday() == null || dataBean.getBirthday().equals(""))
                        && (dataBean.getDeath_time() == null || dataBean.getDeath_time().equals(""))) {
                    text_time.setText("0000/00/00 - 0000/00/00");
                } else {
                    text_time.setText("(" + dataBean.getBirthday() + "-" + dataBean.getDeath_time() + ")");
                }
                text_namber.setText(dataBean.getShare_number() + "人祭拜过");
                // An empty address, or the value "1", shows the local default picture; any other
                // value is loaded as an image address.
                if (dataBean.getWang_image() != null && !dataBean.getWang_image().equals("")) {
                    if (dataBean.getWang_image().equals("1") || dataBean.getWang_image() == null) {
                        Glide.with(getContext()).load(R.mipmap.my_hadler).into(src_img);
                    } else {
                        Glide.with(getContext()).load(dataBean.getWang_image()).into(src_img);
                    }
                } else {
                    Glide.with(getContext()).load(R.mipmap.my_hadler).into(src_img);
                }

            }

            @Override
            protected int getViewType(RetrospectionListResponse.DataBeanXXXXX.MemorialHall1Bean.DataBeanXX dataBean, int position) {
                return 0;
            }

        };
        mAdapter.setOnItemClickListener(new RBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RViewHolder holder, View view, int position) {
                Activity_Mf2_Details.start(data.get(position).getId(), "1");
            }
        });
        RecallRecyclerView.setAdapter(mAdapter);


    }

    /**
     * Fills the avatar row with at most five avatars, followed by a "more" marker. For example,
     * with 8 entries, indices 0 to 4 are added, the marker is appended at i == 4 and the loop
     * stops, giving 6 items. With 3 entries, all 3 are added and no marker appears.
     */
    private void initUserList(RetrospectionListResponse.DataBeanXXXXX.RecollectPeopleCountAndHeadimageurlBean data) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        userRecyclerView.setLayoutManager(linearLayoutManager);
        List<String> avatars = new ArrayList<>();
        for (int i = 0; i < data.getData().size(); i++) {
            // Appending "" turns a null avatar address into the text "null" instead of a null list
            // element.
            avatars.add(data.getData().get(i).getHeadimageurl() + "");
            if (i == 4) {
                avatars.add("-cpa");
                break;
            }
        }
        // Decorations pile up on a RecyclerView, so adding one on every refresh would widen the
        // overlap each time; the iq check limits this to the first successful load.
        if (iq == 1) {
            userRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // 负数就是左移，正数是右移
                    if (parent.getChildPosition(view) != avatars.size() - 1) {
                        outRect.right = -30;
                    }
                }
            });
        }
        RBaseAdapter mAdapter = new RBaseAdapter<String>(getContext(), R.layout.item_small_user_img, avatars) {
            @Override
            protected void fillItem(RViewHolder holder, String s, int position) {
                CircleImageView logo = (CircleImageView) holder.getView(R.id.logo);
                // The marker string stands in for the "more" icon, so the adapter loads a local
                // drawable for it instead of treating it as an address.
                if ("-cpa".equals(s)) {
                    Glide.with(getContext()).load(R.mipmap.icon_goutong_more).into(logo);
                } else {
                    Glide.with(getContext()).load(s).into(logo);
                }
            }

            @Override
            protected int getViewType(String s, int position) {
                return 0;
            }

        };
        mAdapter.setOnItemClickListener(new RBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RViewHolder holder, View view, int position) {
                if ("-cpa".equals(avatars.get(position))) {

                } else {

                }
            }
        });
        userRecyclerView.setAdapter(mAdapter);

    }


    /**
     * Click target of one top-banner item: linksType picks the action, and links, content or
     * hall_id provide its argument. initview stores one per server banner in bannersid.
     */
    public class User {
        public String getLinksType() {
            return linksType;
        }

        public void setLinksType(String linksType) {
            this.linksType = linksType;
        }

        private String linksType;

        public String getLinks() {
            return links;
        }

        public void setLinks(String links) {
            this.links = links;
        }

        private String links;
        private String content;
        private String hall_id;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getHall_id() {
            return hall_id;
        }

        public void setHall_id(String hall_id) {
            this.hall_id = hall_id;
        }
    }

    /**
     * Sets a new layout manager and adapter over the given list on every call, instead of
     * notifying the existing adapter. The adapter's delete callback passes the entry id and hall
     * id to initzhuisi; the name argument is not used.
     */
    private void initZS(List<mf3_zs_bean> list) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewAdapter = new RecyclerViewAdapter(getContext(), list);
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerViewAdapter.setOnDeleteListener(new RecyclerViewAdapter.OnDeleteListener() {
            @Override
            public void delete(String name, String id, String hall_id) {
                initzhuisi(id, hall_id);
            }
        });
    }

    /**
     * Sends the "upd" action for one recollection entry (hall_id and recollect_id). On status 1 it
     * reloads the feed through initlistq; otherwise it shows the server's msg as a toast.
     */
    private void initzhuisi(String id, String hall_id) {
        OkHttpUtils.get()
                .url("https://m.memorial-app.example/api/appaction/recollect")
                .addHeader("Cookie", SPUtils.get(getContext(), "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("hall_id", hall_id)
                .addParams("action", "upd")
                .addParams("recollect_id", id)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The loading dialog is hidden on every response, whatever its status. The
                        // error callback only logs.
                        hideLoadingDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            if (status == 1) {
                                initlistq();
                            } else {
                                showToast(msg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fallback image addresses for the top pager, used when the banner answer parses to null. A
     * new list is returned on each call, so the caller may replace banner with it.
     */
    public List<String> getList() {
        List<String> list = new ArrayList<>();
        list.add("http://pic1.win4000.com/wallpaper/5/57cfdc029fe29.jpg");
        list.add("http://pic.962.net/up/2013-10/2013100310152515935.jpg");
        list.add("http://pic1.win4000.com/wallpaper/c/5645a2fbef775.jpg");
        list.add("http://b-ssl.duitang.com/uploads/item/201608/14/20160814142406_BdPra.jpeg");
        return list;
    }

    /**
     * Pager adapter that reads the outer banner list on every call. Its count and images follow
     * whatever banner holds at the time, including the fallback list.
     */
    public class DemoPagerAdapter extends PagerAdapter {
        private Context context;

        public DemoPagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return banner.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page is inflated without a parent and added to the container by hand. The
            // returned root view is also the key object, which is why isViewFromObject compares by
            // identity.
            LinearLayout view = (LinearLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.image_activity, null);
            ImageView imageView = view.findViewById(R.id.iv);
            view.setId(R.id.iv);
            // FIT_XY stretches each image to fill the page, whatever its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context).load(banner.get(position)).into(imageView);
            container.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Fallback images have no bannersid entries, so for them, or whenever
                    // bannersid is shorter than banner, a tap returns here and does nothing.
                    if (position >= bannersid.size()) {
                        return;
                    }
                    // Routes by linksType like the advert cards, taking the title from banners at
                    // the same index: "1" opens a web page, "2" a content page, "3" hall details.
                    // Other values are ignored.
                    if (bannersid.get(position).getLinksType().equals("1")) {
                        InvitationWeb_Activity.start(bannersid.get(position).getLinks() + "", banners.get(position));
                    } else if (bannersid.get(position).getLinksType().equals("2")) {
                        ContentActivity.start(banners.get(position), bannersid.get(position).getContent());
                    } else if (bannersid.get(position).getLinksType().equals("3")) {
                        Activity_Mf2_Details.start(bannersid.get(position).getHall_id(), "1");
                    }
                }
            });
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes exactly the view that instantiateItem added and returned for this position.
            LinearLayout view = (LinearLayout) object;
            container.removeView(view);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }

    /**
     * Runs on every onVisible: sets the white header and title and replaces the refresh listener.
     * A pull waits 1000 ms, then re-requests the adverts, the home sections and the top banner.
     * The feed pages are not reloaded by a pull, and the spinner is stopped by initlist's
     * callbacks.
     */
    private void initTitle() {
        bg.setBackgroundColor(this.getResources().getColor(R.color.colorWhite));
        title.setText("追思");
        smartRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                smartRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initADV();
                        initlist();
                        initview();

                    }
                }, 1000);
            }
        });
    }

    /**
     * GETs one page of the feed, sent without the Cookie header. A non-empty page is appended to
     * mlist, shown, and advances nextPage. For example, onVisible requests p=1; 10 items arrive,
     * so mlist holds 10 and nextPage becomes 2. Reaching the bottom then requests p=2; if it comes
     * back empty, a "no more data" toast appears and nextPage stays 2.
     */
    private void initlist_zs(int page) {
        OkHttpUtils.get()
                .url("https://m.memorial-app.example/api/apphome/recollectList")
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("p", page + "")
                .addParams("page_type", "2")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "Exception   " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "我的追思   " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            if (status == 1) {
                                zhuisiGD zhuisiGD = JsonUtils.parseByGson(response, zhuisiGD.class);
                                // An empty page and a status other than 1 both show the same "no
                                // more data" toast. Neither changes mlist or nextPage.
                                if (zhuisiGD.getData().getData().size() != 0) {
                                    List<zhuisiGD.DataBeanX.DataBean> data = zhuisiGD.getData().getData();
                                    for (int m = 0; m < zhuisiGD.getData().getData().size(); m++) {
                                        mf3_zs_bean mf3_bean2 = new mf3_zs_bean();
                                        // Each field is concatenated with "" to make a String, so
                                        // a missing value is stored as the text "null".
                                        mf3_bean2.setAnonymous(data.get(m).getAnonymous() + "");
                                        mf3_bean2.setBlessing_number(data.get(m).getBlessing_number() + "");
                                        mf3_bean2.setCreate_time(data.get(m).getCreate_time() + "");
                                        mf3_bean2.setId(data.get(m).getId() + "");
                                        mf3_bean2.setUser_id(data.get(m).getUser_id() + "");
                                        mf3_bean2.setHall_id(data.get(m).getHall_id() + "");
                                        mf3_bean2.setMessage(data.get(m).getMessage() + "");
                                        mf3_bean2.setWang_username(data.get(m).getWang_username() + "");
                                        mf3_bean2.setNickname(data.get(m).getNickname() + "");
                                        // A missing avatar is stored as "1" instead of "null".
                                        if (data.get(m).getHeadimageurl() == null) {
                                            mf3_bean2.setHeadimageurl("1");
                                        } else {
                                            mf3_bean2.setHeadimageurl(data.get(m).getHeadimageurl() + "");
                                        }
                                        // Image, links and linksType are copied only when the
                                        // entry has an image; otherwise the bean keeps its
                                        // defaults for all three.
                                        if (zhuisiGD.getData().getData().get(m).getImage() != null) {
                                            mf3_bean2.setImage(zhuisiGD.getData().getData().get(m).getImage());
                                            mf3_bean2.setLinks(zhuisiGD.getData().getData().get(m).getLinks());
                                            mf3_bean2.setLinksType(zhuisiGD.getData().getData().get(m).getLinksType());
                                        }
                                        mlist.add(mf3_bean2);
                                    }
                                    // initZS rebuilds the adapter over the whole mlist after each
                                    // appended page.
                                    initZS(mlist);
                                    nextPage++;
                                } else {
                                    showToast("没有更多数据了");
                                }
                            } else {
                                showToast("没有更多数据了");
                            }
                        } catch (Exception e) {
                            Log.d("TAG", "我的追思    " + e.getMessage());
                        }

                    }
                });

    }

    /**
     * Maps the pager's visibility hint onto loading. Becoming visible reloads everything through
     * onVisible; becoming hidden clears the feed through onInVisible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisble = true;
            onVisible();
        } else {
            isVisble = false;
            onInVisible();
        }
    }

    /**
     * Mirrors the last visibility hint received.
     */
    protected boolean isVisble;
    public boolean isPrepared = false;


    /**
     * Empties the feed list so the next visit's first page does not append to entries from the
     * previous visit.
     */
    protected void onInVisible() {
        mlist.clear();
    }

    /**
     * nextPage is reset before initlist_zs(nextPage), so the first request sends p=1. The requests
     * started here run in parallel, and their answers can arrive in any order. The feed is
     * scrolled back to its first row.
     */
    protected void onVisible() {
        nextPage=1;
        // The login type is re-read from preferences on each visit.
        type_login = SPUtils.get(getContext(), "type_login", "").toString();
        initTitle();
        initlist();
        initADV();
        initlist_zs(nextPage);
        recyclerView.scrollToPosition(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_ch3;
    }
}
