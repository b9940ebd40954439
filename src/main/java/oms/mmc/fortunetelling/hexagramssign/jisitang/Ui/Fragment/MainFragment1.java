/*
 * Builds the home screen: it wires pull-to-refresh, fires three asynchronous requests and fills
 * each screen section when its response arrives. initlist fetches the home payload and passes the
 * raw JSON or parsed lists to initNews, initRecall, initArticle and initMemorial, and each of
 * those installs a fresh adapter on its own RecyclerView. initTablist fetches category tags and
 * builds one MyFragment page per tag inside the ViewPager and TabLayout, while getlist fetches a
 * feed that is collected into mlist for the word animator. Every request sends the stored access
 * token as the Cookie header. getTimeExpend supplies the elapsed-time labels for both the recall
 * list and the feed, and a refresh re-runs initlist and initTablist but not getlist.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.ysxsoft.common_base.base.BaseFragment;
import com.ysxsoft.common_base.base.RBaseAdapter;
import com.ysxsoft.common_base.base.RViewHolder;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.view.custom.image.RoundImageView;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.Bean.Textlunbean;
import oms.mmc.fortunetelling.hexagramssign.jisitang.MainActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.MyFragment;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.TabFragmentAdapter;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Activity_Mf2_Details;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Activity_mf4_homepage;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Activity_wisdom_mian;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.ContentActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.DailysignatureActicity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.InvitationWeb_Activity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Mf1_activity_Article;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.New_Activity_Anniversary;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.SearchBusinessActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Dialog.ImmediatelyDialog;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.HomeAddListResponse;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.HomeTabResponse;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.Mf1_Text;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.ViewAnimatorWordComponent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The BindView fields are view references looked up by id in the layout returned by getLayoutId,
 * and the OnClick annotation routes the listed ids to onViewClicked. The plain fields hold state
 * shared between doWork and the network callbacks.
 */
public class MainFragment1 extends BaseFragment {

    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.read_more)
    TextView readMore;
    @BindView(R.id.news_recyclerview)
    RecyclerView newsRecyclerview;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.Recall_RecyclerView)
    RecyclerView RecallRecyclerView;
    @BindView(R.id.line_null)
    LinearLayout lineNull;
    @BindView(R.id.icon_new)
    ImageView iconNew;
    @BindView(R.id.image_login)
    ImageView imageLogin;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.submit1)
    TextView submit1;
    @BindView(R.id.line_btn)
    LinearLayout lineBtn;
    @BindView(R.id.line_img)
    LinearLayout lineImg;
    @BindView(R.id.liner_visibility)
    LinearLayout liner_visibility;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.wordAnimator)
    ViewAnimatorWordComponent wordAnimator;
    @BindView(R.id.text_jng)
    TextView textJng;
    @BindView(R.id.text_zs)
    TextView textZs;
    @BindView(R.id.text_type)
    TextView textType;
    @BindView(R.id.text_today)
    TextView textToday;
    /**
     * Handle on the private "Login" preferences file, opened in doWork and read once there.
     */
    private SharedPreferences share;
    /**
     * Feed entries built by getlist and handed as a whole to wordAnimator.
     */
    private List<Textlunbean> mlist = new ArrayList<>();
    /**
     * Only the value "1" makes iconNew visible; a missing key reads as the empty default and hides
     * it.
     */
    private String type_login;
    /**
     * Tab titles, rebuilt on each successful category response and kept index-aligned with
     * fragments, so that title i labels page i in TabFragmentAdapter.
     */
    List<String> titles;
    /**
     * Pages for the ViewPager, one per title in the same order.
     */
    private List<Fragment> fragments;
    @BindView(R.id.Article_RecyclerView)
    RecyclerView ArticleRecyclerView;

    /**
     * Android recreates fragments through their public no-argument constructor, so one has to
     * exist.
     */
    public MainFragment1() {
    }

    /**
     * Runs the setup in order: refresh listener, then the home and category requests, then the
     * login-type check. Both requests are asynchronous, so the preference read and the feed
     * request happen before any response fills the views.
     */
    @Override
    protected void doWork(View v) {

        /*设置菩提节的字体*/
        Typeface typeFace = ResourcesCompat.getFont(getContext(), R.font.fangzheng);
        // textType later receives the holiday text from initlist, so the font applies to whatever
        // that response puts there.
        textType.setTypeface(typeFace);
        // 下拉刷新
        initTitle();

        // initlist also shows the empty-state or list layout for memorial halls, so until it
        // responds the screen shows the layout's default state.
        initlist();
        initTablist();
        readMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_wisdom_mian.start();
            }
        });

        // The same preferences file name is read elsewhere through SPUtils for the token; here
        // only type_login is taken from it.
        share = getActivity().getSharedPreferences("Login", Context.MODE_PRIVATE);
        type_login = share.getString("type_login", "");

        // equals is called on type_login, which is non-null here because getString falls back to
        // "".
        if (!type_login.equals("1")) {
            iconNew.setVisibility(View.GONE);
        } else {
            iconNew.setVisibility(View.VISIBLE);
        }

        // Requests only page 1 of the feed; no other page is requested anywhere in this class.
        getlist(1);
        // Focus goes to editText while the soft keyboard stays hidden; tapping editText opens the
        // search screen instead of accepting typing.
        editText.requestFocus();
        getActivity().getWindow().

                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    }

    private void initTitle() {
        // The refresh spinner is stopped only by initlist's callbacks, on both success and error.
        // initTablist reloads the tabs alongside it but never touches the spinner.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initlist();
                initTablist();
            }
        });
    }

    /**
     * Re-parses the full home JSON with Gson and shows its news items vertically. Each call
     * creates a new layout manager and adapter, which replaces whatever the list showed before.
     */
    private void initNews(String string) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        newsRecyclerview.setLayoutManager(linearLayoutManager);
        List<HomeAddListResponse.DataBeanXXXXXX.NewsBean.DataBeanX> list = JsonUtils.parseByGson(string, HomeAddListResponse.class).getData().getNews().getData();
        RBaseAdapter adapter = new RBaseAdapter<HomeAddListResponse.DataBeanXXXXXX.NewsBean.DataBeanX>(getContext(), R.layout.news_recyclerview_item, list) {
            @Override
            protected void fillItem(RViewHolder holder, HomeAddListResponse.DataBeanXXXXXX.NewsBean.DataBeanX Item, int position) {
                TextView text_title = holder.itemView.findViewById(R.id.text_title);
                text_title.setText(Item.getTitle());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A links type of "1" opens a web page with the item's link and author
                        // name, and "2" opens a content page with the author name and body. Any
                        // other value makes the row do nothing when tapped.
                        if (Item.getLinksType().equals("1")) {
                            InvitationWeb_Activity.start(Item.getLinks(), Item.getAuthor_name());
                        } else if (Item.getLinksType().equals("2")) {
                            ContentActivity.start(Item.getAuthor_name(), Item.getContent());
                        }
                    }
                });
            }

            @Override
            protected int getViewType(HomeAddListResponse.DataBeanXXXXXX.NewsBean.DataBeanX Item, int position) {
                // Every row uses the same item layout, so one view type is enough.
                return 0;
            }
        };
        newsRecyclerview.setAdapter(adapter);

    }

    /**
     * Rebuilds the category tabs and their pages from the server list.
     */
    private void initTablist() {

        if (tabLayout != null) {
            // Old tabs are cleared first so that a refresh does not leave tabs from the previous
            // response in front of the new ones.
            tabLayout.removeAllTabs();
        }
        // Sent as a POST, unlike the other requests here. The fragment is the request tag, which
        // lets OkHttpUtils cancel every request of this fragment together by tag.
        OkHttpUtils
                .post()
                .url("https://m.memorial.example/api/apphome/getCate")
                .addHeader("Cookie", SPUtils.get(getContext(), "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    // Errors are ignored; since the tabs were already removed above, a failed
                    // request leaves the tab row empty until the next successful load.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String string, int id) {

                        HomeTabResponse homeTabResponse = JsonUtils.parseByGson(string, HomeTabResponse.class);
                        // A status of 1 means success; any other status leaves the pager
                        // untouched.
                        if (homeTabResponse.getStatus() == 1) {
                            titles = new ArrayList<>();
                            fragments = new ArrayList<>();
                            // Each tag becomes a title and a MyFragment with arguments text = tag
                            // and type = "1"; for tags ["A", "B"] there are two pages, whose text
                            // arguments are "A" and "B".
                            List<String> hall_tag = homeTabResponse.getData().getHall_tag();
                            for (int i = 0; i < hall_tag.size(); i++) {
                                titles.add(hall_tag.get(i));
                                Fragment fragment = new MyFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("text", hall_tag.get(i));
                                bundle.putString("type", "1");
                                fragment.setArguments(bundle);
                                fragments.add(fragment);
                            }
                            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                }

                                @Override
                                public void onPageSelected(int position) {
                                    // Asks the pager to measure again after each page change, so
                                    // its layout is redone for the newly selected page.
                                    viewPager.requestLayout();
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {

                                }
                            });
                            TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(fragments, titles, getChildFragmentManager(), getContext());
                            // The offscreen limit equals the page count, so every page stays
                            // created; with 5 tags, all 5 fragments are kept alive while swiping.
                            viewPager.setOffscreenPageLimit(tabFragmentAdapter.getCount());
                            viewPager.setAdapter(tabFragmentAdapter);
                            // Called after setAdapter so that the TabLayout builds its tabs from
                            // the adapter's page titles.
                            tabLayout.setupWithViewPager(viewPager);
                            // The first color applies to unselected tabs and the second to the
                            // selected tab.
                            tabLayout.setTabTextColors(getResources().getColor(R.color.color_AAAAAA), getResources().getColor(R.color.color_5F7DDB));

                        }
                    }
                });

    }

    /**
     * Re-parses the full home JSON and shows its articles vertically, with a fresh adapter on
     * every call.
     */
    private void initArticle(String string) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        ArticleRecyclerView.setLayoutManager(linearLayoutManager);

        List<HomeAddListResponse.DataBeanXXXXXX.ArticleBean.DataBeanXXXXX> list = JsonUtils.parseByGson(string, HomeAddListResponse.class).getData().getArticle().getData();
        RBaseAdapter adapter = new RBaseAdapter<HomeAddListResponse.DataBeanXXXXXX.ArticleBean.DataBeanXXXXX>(getContext(), R.layout.item_article_activity, list) {
            @Override
            protected void fillItem(RViewHolder holder, HomeAddListResponse.DataBeanXXXXXX.ArticleBean.DataBeanXXXXX Item, int position) {
                RoundImageView srcImg = holder.itemView.findViewById(R.id.src_img);
                TextView textTitle = holder.itemView.findViewById(R.id.text_title);
                TextView textNumber = holder.itemView.findViewById(R.id.text_number);
                TextView textTime = holder.itemView.findViewById(R.id.text_time);
                // The logo drawable shows while each article image loads.
                Glide.with(MainFragment1.this.getContext()).load(Item.getImage()).placeholder(R.mipmap.logo).into(srcImg);
                textTitle.setText(Item.getTitle());
                // The leading spaces pad the count and category away from their neighbouring icons
                // in the row layout.
                textNumber.setText("    " + Item.getReading_number());
                textTime.setText("   " + Item.getCate_name());
            }

            @Override
            protected int getViewType(HomeAddListResponse.DataBeanXXXXXX.ArticleBean.DataBeanXXXXX Item, int position) {
                return 0;
            }
        };
        // The click looks up the article id in the same list the adapter was built from, so
        // position maps to the tapped row.
        adapter.setOnItemClickListener(new RBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RViewHolder holder, View view, int position) {
                Mf1_activity_Article.start(list.get(position).getId());
            }
        });
        ArticleRecyclerView.setAdapter(adapter);

    }

    /*中心荐语*/
    private void initRecall(List<HomeAddListResponse.DataBeanXXXXXX.RecollectBean.DataBeanXXXX> item) {
        // Shows the recollection list in a vertical layout; unlike the other sections, it takes
        // the already parsed list rather than raw JSON.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecallRecyclerView.setLayoutManager(mLayoutManager);

        List<String> strings = new ArrayList<>();
        for (int i = 0; i < item.size() - 1; i++) {
            strings.add("1");
        }
        RBaseAdapter<HomeAddListResponse.DataBeanXXXXXX.RecollectBean.DataBeanXXXX> adapter = new RBaseAdapter<HomeAddListResponse.DataBeanXXXXXX.RecollectBean.DataBeanXXXX>(getContext(), R.layout.item_recall_main_activity, item) {
            @Override
            protected void fillItem(RViewHolder holder, HomeAddListResponse.DataBeanXXXXXX.RecollectBean.DataBeanXXXX Item, int position) {
                TextView textRecall = holder.itemView.findViewById(R.id.text_recall);
                TextView blessingNumber = holder.itemView.findViewById(R.id.blessing_number);
                TextView createTime = holder.itemView.findViewById(R.id.create_time);
                TextView nickname = holder.itemView.findViewById(R.id.nickname);
                ImageView scriImg = holder.itemView.findViewById(R.id.src_img);
                TextView textGo = holder.itemView.findViewById(R.id.text_go);
                TextView textRecallOne = holder.itemView.findViewById(R.id.text_recall_one);

                // Appending "" turns a null message into the text "null", so s is never null for
                // the length check below.
                String s = Item.getMessage() + "";

                // For anonymous "0" the second label is hidden and the message follows the '#'.
                // For "1" the message is left out of textGo and the second label is shown. Any
                // other value sets none of these three views in this block.
                if (Item.getAnonymous().equals("0")) {
                    textRecall.setText(Item.getWang_username());
                    textRecallOne.setVisibility(View.GONE);
                    textGo.setText(" 纪念馆追思" + "#" + s);

                } else if (Item.getAnonymous().equals("1")) {
                    if (s.length() >= 14) {
                        textGo.setText(" 纪念馆追思" + "#");
                        textRecall.setText(Item.getWang_username());
                        textRecallOne.setVisibility(View.VISIBLE);

                    } else {
                        textRecall.setText(Item.getWang_username());
                        textGo.setText(" 纪念馆追思" + "#");
                        textRecallOne.setVisibility(View.VISIBLE);
                    }
                }

                // Tapping the count sends a recollect action for this item, and on success
                // initlist reloads the whole home screen, count included.
                blessingNumber.setText(Item.getBlessing_number() + "人祈福");
                blessingNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initzhuisi(Item.getId(), Item.getHall_id());
                    }
                });
                // The current time is formatted in the same pattern getTimeMillis parses, so both
                // ends of the difference go through one parser.
                SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//时间格式
                String nodifyTime = dfs.format(new Date());

                // With a creation time 2 hours 25 minutes ago, timeExpend is "2:25", so hours = 2.
                String timeExpend = getTimeExpend(nodifyTime, Item.getCreate_time());
                int hours = Integer.parseInt(timeExpend.substring(0, timeExpend.indexOf(":")));

                // The substring starts at the ':' and keeps it, so replace drops it before
                // parsing. "2:25" gives hours = 2 and time_d = 25, and "-1:-30" gives -30.
                int time_d = Integer.parseInt(timeExpend.substring(timeExpend.indexOf(":")).replace(":", ""));
                // At 24 hours or more, the raw creation string is shown. Under 1 hour, only
                // minutes with a suffix are shown, such as 25 followed by the minutes-ago text.
                // Otherwise hours and minutes appear like a clock, so "2:25" becomes "2:25:00". An
                // unparseable creation time becomes 0 milliseconds in getTimeMillis, which gives a
                // huge hour count and so falls into the raw-string case.
                if (hours >= 24) {
                    createTime.setText(Item.getCreate_time());
                } else {
                    if (hours < 1) {
                        createTime.setText(time_d + "分钟前");
                    } else {
                        createTime.setText(hours + ":" + time_d + ":" + "00");
                    }
                }
                nickname.setText(Item.getNickname());

                // A null, empty or "1" head image URL falls back to the bundled default avatar.
                if (Item.getHeadimageurl() != null) {
                    if (Item.getHeadimageurl().equals("") || Item.getHeadimageurl().equals("1")) {
                        Glide.with(MainFragment1.this.getContext()).load(R.mipmap.my_hadler).into(scriImg);
                    } else {
                        Glide.with(MainFragment1.this.getContext()).load(Item.getHeadimageurl()).into(scriImg);
                    }
                } else {
                    Glide.with(MainFragment1.this.getContext()).load(R.mipmap.my_hadler).into(scriImg);
                }

                // The avatar opens the poster's home page, while the name, the second label and
                // the rest of the row all open the hall's details with "1".
                scriImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Activity_mf4_homepage.start(Item.getUser_id());
                    }
                });
                textRecall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Activity_Mf2_Details.start(Item.getHall_id(), "1");
                    }
                });
                textRecallOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Activity_Mf2_Details.start(Item.getHall_id(), "1");
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Activity_Mf2_Details.start(Item.getHall_id(), "1");

                    }
                });

            }


            @Override
            protected int getViewType(HomeAddListResponse.DataBeanXXXXXX.RecollectBean.DataBeanXXXX Item, int position) {
                return 0;
            }
        };
        RecallRecyclerView.setAdapter(adapter);
    }

    /*点击追思*/
    private void initzhuisi(String id, String hall_id) {
        // Sends the recollect update as a GET carrying the hall id, the action "upd" and the
        // recollection id.
        OkHttpUtils.get()
                .url("https://m.memorial.example/api/appaction/recollect")
                .addHeader("Cookie", SPUtils.get(getContext(), "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("hall_id", hall_id)
                .addParams("action", "upd")
                .addParams("recollect_id", id)
                .tag(this).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        {
                            // A failed request is only logged, with no toast.
                            Log.e("TAG", "Exception~~~~~~~~    " + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The loading dialog is hidden only when a response arrives.
                        hideLoadingDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            final String msg = jsonObject.getString("msg");
                            // Success reloads all home sections through initlist; a non-success
                            // status shows the server message as a toast instead.
                            if (status == 1) {
                                initlist();
                            } else {
                                showToast(msg);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /*计算时间差*/
    private String getTimeExpend(String startTime, String endTime) {
        // The caller passes the current time as start and the record time as end, so a past record
        // gives a positive difference.
        long longStart = getTimeMillis(startTime); //获取开始时间毫秒数
        long longEnd = getTimeMillis(endTime);  //获取结束时间毫秒数
        long longExpend = longStart - longEnd;  //获取时间差
        // Integer division truncates toward zero. For 8,700,000 ms this gives h = 2, and m =
        // (8,700,000 - 7,200,000) / 60,000 = 25, so the result is "2:25". A record 90 minutes in
        // the future gives h = -1 and m = -30.
        long h = longExpend / (60 * 60 * 1000);   //根据时间差来计算小时数
        long m = (longExpend - h * 60 * 60 * 1000) / (60 * 1000);   //根据时间差来计算分钟数
        return h + ":" + m;
    }

    /**
     * Parses the "yyyy-MM-dd HH:mm:ss" pattern in the device's default time zone. Any exception,
     * including one raised for a null or malformed string, falls through to the 0 return.
     */
    private long getTimeMillis(String time) {
        try {
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//这里的格式可以根据需求改变
            Date curDate = dateFormat.parse(time);
            return curDate.getTime();
        } catch (Exception e) {

        }
        // A result of 0 is the epoch, so a difference computed against it runs to hundreds of
        // thousands of hours.
        return 0;
    }

    /*初始化纪念馆名字*/
    private void initMemorial(String string) {
        // Shows the user's own memorial halls in a horizontal strip. The whole payload is parsed
        // again here, and a new adapter replaces the previous one.
        HomeAddListResponse homeAddListResponse = JsonUtils.parseByGson(string, HomeAddListResponse.class);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLayoutManager);
        final List<HomeAddListResponse.DataBeanXXXXXX.MyMemorialHallBean.DataBeanXXX> data = homeAddListResponse.getData().getMy_memorial_hall().getData();
        RBaseAdapter adapter = new RBaseAdapter<HomeAddListResponse.DataBeanXXXXXX.MyMemorialHallBean.DataBeanXXX>(getContext(), R.layout.activity_fragment1_item, data) {
            @Override
            protected void fillItem(RViewHolder holder, HomeAddListResponse.DataBeanXXXXXX.MyMemorialHallBean.DataBeanXXX Item, int position) {
                TextView textName = holder.itemView.findViewById(R.id.text_name);
                TextView textTime = holder.itemView.findViewById(R.id.text_time);
                TextView textNamber = holder.itemView.findViewById(R.id.text_namber);
                ImageView srcImg = holder.itemView.findViewById(R.id.src_img);

                textName.setText(Item.getWang_username());

                // Both dates must be non-null and non-empty to show the range. Otherwise the text
                // is set to empty so the row shows no date range.
                if (Item.getBirthday() != null && !Item.getBirthday().equals("") && Item.getDeath_time() != null && !Item.getDeath_time().equals("")) {
                    textTime.setText("(" + Item.getBirthday().toString() + "-" + Item.getDeath_time().toString() + ")");
                } else {
                    textTime.setText("");
                }

                textNamber.setText(Item.getShare_number() + "人祭拜过");
                Glide.with(MainFragment1.this.getContext()).load(Item.getWang_image()).into(srcImg);
                // Here the item's own id is passed as the hall id, whereas recall rows pass their
                // hall_id field.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        /*点击跳转到预览界面*/
                        Activity_Mf2_Details.start(Item.getId(), "1");
                    }
                });
            }

            @Override
            protected int getViewType(HomeAddListResponse.DataBeanXXXXXX.MyMemorialHallBean.DataBeanXXX Item, int position) {
                return 0;
            }
        };
        recyclerView.setAdapter(adapter);

    }

    /*弹幕list*/
    private void getlist(int p) {

        // Fetches one page of the feed, using p as the page number.
        OkHttpUtils.get()
                .url("https://m.memorial.example/api/apphome/broadcastNews")
                .addHeader("Cookie", SPUtils.get(getContext(), "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("p", p + "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        {
                            Log.e("TAG", "Exception~~~~~~~~    " + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        Log.e("TAG", "弹幕    " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            final String msg = jsonObject.getString("msg");
                            if (status == 1) {

                                // Gson parsing runs only after the JSONObject check has confirmed
                                // status 1. A null inner list skips the loop and also skips
                                // updating the animator.
                                Mf1_Text mf1_text = JsonUtils.parseByGson(response, Mf1_Text.class);
                                List<Mf1_Text.DataBeanX.DataBean> data = mf1_text.getData().getData();
                                if (data != null) {
                                    for (int i = 0; i < data.size(); i++) {
                                        // Each entry copies nickname, hall name, hall id and
                                        // tribute name, then gets a time label built by the same
                                        // rules as the recall rows: raw string from 24 hours,
                                        // minutes under 1 hour, otherwise hours and minutes like a
                                        // clock.
                                        Textlunbean textlunbean1 = new Textlunbean();
                                        textlunbean1.setName_nike(data.get(i).getNickname());
                                        textlunbean1.setName(data.get(i).getWang_username());
                                        textlunbean1.setId(data.get(i).getHall_id());
                                        textlunbean1.setTribute_name(data.get(i).getTribute_name());
                                        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//时间格式
                                        String nodifyTime = dfs.format(new Date());

                                        String timeExpend = getTimeExpend(nodifyTime, data.get(i).getCreate_time());

                                        int hours = Integer.parseInt(timeExpend.substring(0, timeExpend.indexOf(":")));

                                        int time_d = Integer.parseInt(timeExpend.substring(timeExpend.indexOf(":")).replace(":", ""));
                                        if (hours >= 24) {
                                            textlunbean1.setTime(data.get(i).getCreate_time());
                                        } else {
                                            if (hours < 1) {
                                                textlunbean1.setTime(time_d + "分钟前");
                                            } else {
                                                textlunbean1.setTime(hours + ":" + time_d + ":" + "00");
                                            }
                                        }

                                        // mlist is only ever appended to, never cleared. Each call
                                        // to getlist adds to earlier entries; the animator receives
                                        // the whole list once the loop ends.
                                        mlist.add(textlunbean1);
                                    }
                                    // The animator receives the list once per response, after
                                    // every entry from this page has been appended.
                                    wordAnimator.setStrings(mlist);
                                }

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
     * Loads the home payload, always page 1, and fills every home section from the one response.
     */
    private void initlist() {
        OkHttpUtils.get()
                .url("https://m.memorial.example/api/apphome/home")
                .addHeader("Cookie", SPUtils.get(getContext(), "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("p", "1")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        {
                            Log.e("TAG", "Exception   " + e.getMessage());
                            // The spinner is stopped on failure too, otherwise a failed
                            // pull-to-refresh would keep spinning.
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        // The spinner is stopped before parsing, so an exception below still
                        // leaves it stopped.
                        swipeRefreshLayout.setRefreshing(false);
                        Log.d("TAG", "总数据   " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            final String msg = jsonObject.getString("msg");
                            if (status == 1) {

                                // The sections fill in order, and any exception, such as a missing
                                // section, jumps to the catch below. The sections after the
                                // failing one then keep their previous content.
                                HomeAddListResponse homeAddListResponse = JsonUtils.parseByGson(response, HomeAddListResponse.class);

                                // Appending "" renders a null value as the text "null" instead of
                                // failing.
                                textType.setText(homeAddListResponse.getData().getBuddhist_holidays() + "");

                                /*今日金句*/
                                textToday.setText(homeAddListResponse.getData().getToday() + "");

                                // initNews, initArticle and initMemorial each parse the raw
                                // response again themselves; initRecall takes the list already
                                // parsed here.
                                initNews(response);

                                /*中间荐语*/
                                initRecall(homeAddListResponse.getData().getRecollect().getData());

                                /*精选文章*/
                                initArticle(response);

                                initMemorial(response);

                                // A hall count of 0 swaps the hall strip for the empty-state
                                // layout, which holds the create buttons handled in onViewClicked.
                                if (homeAddListResponse.getData().getMy_memorial_hall().getCount() == 0) {
                                    liner_visibility.setVisibility(View.GONE);
                                    lineNull.setVisibility(View.VISIBLE);

                                } else {
                                    lineNull.setVisibility(View.GONE);
                                    liner_visibility.setVisibility(View.VISIBLE);
                                }

                            }

                        } catch (Exception e) {
                            Log.d("TAG", "异常    " + e.getMessage());
                        }
                    }
                });
    }


    /**
     * A single handler serves all the ids bound through the OnClick annotation, choosing the
     * action by the view id.
     */
    @OnClick({R.id.editText, R.id.submit, R.id.line_img, R.id.line_btn, R.id.icon_new, R.id.image_login, R.id.text_jng, R.id.text_zs})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.editText:
                SearchBusinessActivity.start();
                break;
            case R.id.submit:

                DailysignatureActicity.start();

                break;
            // The image area and the button below it both open the creation screen with the same
            // arguments.
            case R.id.line_img:
                /*免费创建*/
                New_Activity_Anniversary.start("1", "");
                break;
            case R.id.line_btn:
                /*免费创建*/
                New_Activity_Anniversary.start("1", "");
                break;

            case R.id.icon_new:
                // Opens the dialog with the fragment's context and a null second argument.
                ImmediatelyDialog.show(getContext(), null);

                break;

            case R.id.text_jng:
                // CLEAR_TOP with SINGLE_TOP returns to an existing MainActivity instance in the
                // task, removing the activities above it, instead of stacking a new one. The flag
                // extra is 1 here and 2 for text_zs.
                Intent jng = new Intent(getContext(), MainActivity.class);
                jng.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                jng.putExtra("flag", 1);
                getActivity().startActivity(jng);
                break;

            case R.id.text_zs:
                Intent zs = new Intent(getContext(), MainActivity.class);
                zs.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                zs.putExtra("flag", 2);
                getActivity().startActivity(zs);
                break;

        }
    }
    /**
     * Layout inflated for this fragment, which holds all of the views bound above.
     */
    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_ch1;
    }
}
