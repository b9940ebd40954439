/*
 * Fetches one JSON payload for a daily-sign page and lays it out, with a share button that opens
 * DailysignatureDialog. doWork first sets up the title bar, fonts and click handlers, then starts
 * the request. A status-1 reply does three things: its image entries become GuideFragment pages in
 * a card-style ViewPager, its typed list entries each fill one of six RecyclerViews or the
 * solar_term header, and its today block fills the date texts. The fields img, idtype, day, Month,
 * Year and ewm are written by the response and page-change callbacks and read by the share
 * handler. getBirthday and getGapCount turn dates into the day counts shown in each row.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.base.RBaseAdapter;
import com.ysxsoft.common_base.base.RViewHolder;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ViewUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.ARouterPath;
import oms.mmc.fortunetelling.hexagramssign.jisitang.BaseFragmentPagerAdapter;
import oms.mmc.fortunetelling.hexagramssign.jisitang.MainActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Tool.CardPageTransformer;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Tool.OnPageTransformerListener;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Dialog.DailysignatureDialog;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Fragment.GuideFragment;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.View.ActivityManagerApplication;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.DailysignayureRespones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日签界面
 * */
public class DailysignatureActicity extends BaseActivity {
    /**
     * Views are bound to the layout by ButterKnife.bind in onCreate; every use below goes through
     * these fields.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rightWithIcon)
    TextView rightWithIcon;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.bg)
    LinearLayout bg;
    /**
     * Receives the solar_term entry's image through Glide.
     */
    @BindView(R.id.img_jieqi)
    ImageView img_jieqi;
    /**
     * Holds one GuideFragment page per image entry in the response; the pages are built in
     * onResponse and attached in initPager.
     */
    @BindView(R.id.vp_main)
    ViewPager vpMain;
    /**
     * Filled from weiren_birthday entries, one row per item in the entry's data list.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Filled from weiren_deathtime entries.
     */
    @BindView(R.id.recyclerView_two)
    RecyclerView recyclerViewTwo;//逝者忌辰
    /**
     * Filled from daily_festivals entries, always as a single row built from the entry itself.
     */
    @BindView(R.id.recyclerView_three)
    RecyclerView recyclerViewThree;//节假日
    /**
     * Filled from buddhist_holidays entries, also as a single row.
     */
    @BindView(R.id.recyclerView_four)
    RecyclerView recyclerViewFour;//佛教节日
    /**
     * Filled from i_founded_memorial_birthday entries, but only when the entry's data list is not
     * null.
     */
    @BindView(R.id.recyclerView_five)//我建了的纪念馆的生日
            RecyclerView recyclerViewFive;
    /**
     * Filled from i_founded_memorial_deathtime entries, with the same null check on data.
     */
    @BindView(R.id.recyclerView_six)//我建了的纪念馆的忌辰
            RecyclerView recyclerViewSix;
    @BindView(R.id.text_month)
    TextView textMonth;
    @BindView(R.id.text_year)
    TextView textYear;
    @BindView(R.id.text_day)
    TextView textDay;
    /**
     * Set to the text "还有N天", where N comes from getGapCount between today and the solar_term
     * date.
     */
    @BindView(R.id.text_surplus)
    TextView textSurplus;  //节气剩余天数
    @BindView(R.id.text_term) //节气名称
            TextView textTerm;
    /**
     * Shows the response's fubi value; tapping it opens Lucky_Activity_coin.
     */
    @BindView(R.id.fubi)
    TextView fubi;
    @BindView(R.id.jieqi)
    LinearLayout jieqi;
    /**
     * Created in initPager over mFragments.
     */
    private BaseFragmentPagerAdapter mAdapter;
    /**
     * mFragments, strings and ids stay index-aligned. onResponse appends to all three in the same
     * loop, and onPageSelected reads strings and ids at the selected page position. Adding to one
     * list alone would shift the share image away from the page on screen.
     */
    List<Fragment> mFragments = new ArrayList<>();
    List<String> strings = new ArrayList<>();//图片地址
    List<String> ids = new ArrayList<>();//图片ID
    /**
     * mlist and mlists are rebuilt as one-element lists for each daily_festivals or
     * buddhist_holidays entry. A later entry of the same type sets a new adapter, so only the last
     * such entry stays on screen.
     */
    List<Tooll> mlist;
    List<Tooll> mlists;
    /**
     * Holds the date, name and type copied from a festival list entry. fillItem reads date
     * directly as a yyyy-MM-dd string and reads name through getName.
     */
    class Tooll{
        private String date;
        private String type;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        private String name;
    }
    /**
     * Month, Year and day are built from the today block in onResponse and passed to the share
     * dialog. They stay null until a status-1 reply arrives.
     */
    String Month;
    String Year;
    String day;
    /**
     * Id of the image on the selected page: first set from ids at index 0, then on each page
     * change.
     */
    String idtype;
    /**
     * The response's qrcode value, handed to the share dialog as its last argument.
     */
    String ewm;

    /**
     * Opens this screen through ARouter with the path from ARouterPath. No extras are passed, so
     * all content comes from the network call in initList.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getDailysignatureActicity()).navigation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayoutId() {
        // Layout resource that BaseActivity inflates for this screen.
        return R.layout.activity_dailysignature_acticity;
    }

    @Override
    public void doWork() {
        // Static views are set up before the request starts, so share and back work even if the
        // request fails; the share dialog then gets null image and date values.
        super.doWork();
        initTitle();
        initList();
        // The fubi tap needs no data from the response; it only starts Lucky_Activity_coin.
        fubi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Lucky_Activity_coin.start();
            }
        });

    }

    private void initList() {
        // The loading dialog is hidden in both onError and onResponse, so every finished request
        // clears it whatever its outcome.
        showLoadingDialog("请求中");
        // GET request with the saved accessToken sent as the Cookie header (an empty string when
        // none is stored), plus fixed os and version parameters. The call is tagged with this
        // activity.
        OkHttpUtils.get()
                .url("https://m.example/api/apphome/dailySignature")
                .addHeader("Cookie", SPUtils.get(this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure the message is only logged; the page stays unfilled
                        // and no toast is shown.
                        hideLoadingDialog();
                        Log.e("TAG", "Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoadingDialog();
                        Log.d("TAG", "日签   " + response);
                        // status and msg are read with org.json before Gson parsing. A body that
                        // is not JSON, or that lacks either key, throws JSONException, which is
                        // caught at the end and leaves the page as it was.
                        int status = 0;
                        String msg = "";
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            status = jsonObject.getInt("status");
                            msg = jsonObject.getString("msg");

                            // Only status 1 fills the page; the same body is then parsed again by
                            // Gson into DailysignayureRespones.
                            if (status == 1) {
                                DailysignayureRespones mRespones = JsonUtils.parseByGson(response, DailysignayureRespones.class);
                                //图片
                                if (mRespones.getData().getImages().getData() != null) {
                                    // For each image entry, appends a page fragment, its image
                                    // address and its id at the same index in the three lists.
                                    for (int i = 0; i < mRespones.getData().getImages().getData().size(); i++) {
                                        mFragments.add(GuideFragment.newInstance(mRespones.getData().getImages().getData().get(i).getImage()));
                                        strings.add(mRespones.getData().getImages().getData().get(i).getImage());
                                        ids.add(mRespones.getData().getImages().getData().get(i).getId());


                                    }
                                }
                                // The first image becomes the share default, because
                                // onPageSelected is not called for the page shown first after
                                // setAdapter.
                                if (strings != null && strings.size() > 0) {
                                    img = strings.get(0);
                                    idtype = ids.get(0);
                                }
                                //一般列表
                                List<DailysignayureRespones.DataBeanXX.ListBean> list = mRespones.getData().getList();
                                // Each entry's type string picks where it is shown, and a type
                                // that matches no branch is skipped. The same type met twice
                                // replaces the earlier adapter on that view.
                                for (int i = 0; i < mRespones.getData().getList().size(); i++) {
                                    if (list.get(i).getType().equals("weiren_birthday")) {
                                        recyclerView.setLayoutManager(new LinearLayoutManager(DailysignatureActicity.this));
                                        // The adapter is given the entry's data list; every row
                                        // uses dailysignature_item and has one view type.
                                        RBaseAdapter adapter = new RBaseAdapter<DailysignayureRespones.DataBeanXX.ListBean.DataBeanX>(DailysignatureActicity.this, R.layout.dailysignature_item, mRespones.getData().getList().get(i).getData()) {
                                            @Override
                                            protected void fillItem(RViewHolder holder, DailysignayureRespones.DataBeanXX.ListBean.DataBeanX mBean, int position) {
                                                TextView text = holder.itemView.findViewById(R.id.text_weiren_one);

                                                // birthday is expected as a date, a space, then a
                                                // time. The text before the first space, in
                                                // yyyy-MM-dd form, goes to getBirthday, which counts
                                                // the days to its next yearly return.
                                                String dateTime = mBean.getBirthday();
                                                String date = dateTime.substring(0, dateTime.indexOf(" "));
                                                String days = getBirthday(date);
                                                // getBirthday returns "0" when the yearly date is
                                                // today, so that case shows the "today" wording
                                                // instead of a count.
                                                if (days.equals("0")) {
                                                    text.setText("今日" + mBean.getWang_username() + "诞辰");
                                                } else {
                                                    text.setText("离" + mBean.getWang_username() + "诞辰 还有" + days + "天");
                                                }
                                                // The go1 button and the whole row both open
                                                // Activity_Mf2_Details with this item's id and "1".
                                                Button button = holder.itemView.findViewById(R.id.go1);

                                                button.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Activity_Mf2_Details.start(mBean.getId(), "1");

                                                    }
                                                });
                                                holder.itemView.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Activity_Mf2_Details.start(mBean.getId(), "1");

                                                    }
                                                });
                                            }

                                            @Override
                                            protected int getViewType(DailysignayureRespones.DataBeanXX.ListBean.DataBeanX mDataBeanX, int i) {
                                                // All rows share one layout, so a single view type 0
                                                // is returned.
                                                return 0;
                                            }
                                        };
                                        recyclerView.setAdapter(adapter);
                                    } else if (list.get(i).getType().equals("weiren_deathtime")) {
                                        recyclerViewTwo.setLayoutManager(new LinearLayoutManager(DailysignatureActicity.this));
                                        RBaseAdapter adapter = new RBaseAdapter<DailysignayureRespones.DataBeanXX.ListBean.DataBeanX>(DailysignatureActicity.this, R.layout.dailysignature_item, mRespones.getData().getList().get(i).getData()) {
                                            @Override
                                            protected void fillItem(RViewHolder holder, DailysignayureRespones.DataBeanXX.ListBean.DataBeanX mBean, int position) {
                                                TextView text = holder.itemView.findViewById(R.id.text_weiren_one);
                                                // Uses death_time instead of birthday, with the same
                                                // "date space time" cut and the same yearly count
                                                // through getBirthday.
                                                String dateTime = mBean.getDeath_time();
                                                String date = dateTime.substring(0, dateTime.indexOf(" "));
                                                String days = getBirthday(date);
                                                if (days.equals("0")) {
                                                    text.setText("今日" + mBean.getWang_username() + "忌辰");
                                                } else {
                                                    text.setText("离" + mBean.getWang_username() + "忌辰 还有" + days + "天");
                                                }
                                                // As in the birthday rows, the button and the row
                                                // open the same details screen.
                                                Button button1 = holder.itemView.findViewById(R.id.go1);
                                                button1.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Activity_Mf2_Details.start(mBean.getId(), "1");

                                                    }
                                                });
                                                holder.itemView.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Activity_Mf2_Details.start(mBean.getId(), "1");

                                                    }
                                                });
                                            }

                                            @Override
                                            protected int getViewType(DailysignayureRespones.DataBeanXX.ListBean.DataBeanX mDataBeanX, int i) {
                                                return 0;
                                            }
                                        };
                                        recyclerViewTwo.setAdapter(adapter);

                                    }
                                    //我建的纪念馆的生日
                                    else if (list.get(i).getType().equals("i_founded_memorial_birthday")){
                                        // This branch and the memorial death-date branch skip an
                                        // entry whose data list is null, leaving the view without
                                        // an adapter.
                                        if (mRespones.getData().getList().get(i).getData() != null) {
                                            recyclerViewFive.setLayoutManager(new LinearLayoutManager(DailysignatureActicity.this));
                                            RBaseAdapter adapter = new RBaseAdapter<DailysignayureRespones.DataBeanXX.ListBean.DataBeanX>(DailysignatureActicity.this, R.layout.dailysignature_item, mRespones.getData().getList().get(i).getData()) {
                                                @Override
                                                protected void fillItem(RViewHolder holder, DailysignayureRespones.DataBeanXX.ListBean.DataBeanX mBean, int position) {
                                                    TextView text = holder.itemView.findViewById(R.id.text_weiren_one);

                                                    // Same text building as the weiren_birthday rows:
                                                    // cut at the first space, count with getBirthday,
                                                    // and show "today" on "0".
                                                    String dateTime = mBean.getBirthday();
                                                    String date = dateTime.substring(0, dateTime.indexOf(" "));
                                                    String days = getBirthday(date);
                                                    if (days.equals("0")) {
                                                        text.setText("今日" + mBean.getWang_username() + "诞辰");
                                                    } else {
                                                        text.setText("离" + mBean.getWang_username() + "诞辰 还有" + days + "天");
                                                    }
                                                    Button button = holder.itemView.findViewById(R.id.go1);

                                                    button.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            Activity_Mf2_Details.start(mBean.getId(), "1");

                                                        }
                                                    });
                                                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            Activity_Mf2_Details.start(mBean.getId(), "1");

                                                        }
                                                    });
                                                }

                                                @Override
                                                protected int getViewType(DailysignayureRespones.DataBeanXX.ListBean.DataBeanX mDataBeanX, int i) {
                                                    return 0;
                                                }
                                            };
                                            recyclerViewFive.setAdapter(adapter);
                                        }

                                    }
                                    //我建的纪念馆的忌辰
                                    else if (list.get(i).getType().equals("i_founded_memorial_deathtime")){
                                        if (mRespones.getData().getList().get(i).getData() != null) {
                                            recyclerViewSix.setLayoutManager(new LinearLayoutManager(DailysignatureActicity.this));
                                            RBaseAdapter adapter = new RBaseAdapter<DailysignayureRespones.DataBeanXX.ListBean.DataBeanX>(DailysignatureActicity.this, R.layout.dailysignature_item, mRespones.getData().getList().get(i).getData()) {
                                                @Override
                                                protected void fillItem(RViewHolder holder, DailysignayureRespones.DataBeanXX.ListBean.DataBeanX mBean, int position) {
                                                    TextView text = holder.itemView.findViewById(R.id.text_weiren_one);
                                                    // Same as the weiren_deathtime rows, but shown in
                                                    // recyclerViewSix.
                                                    String dateTime = mBean.getDeath_time();
                                                    String date = dateTime.substring(0, dateTime.indexOf(" "));
                                                    String days = getBirthday(date);
                                                    if (days.equals("0")) {
                                                        text.setText("今日" + mBean.getWang_username() + "忌辰");
                                                    } else {
                                                        text.setText("离" + mBean.getWang_username() + "忌辰 还有" + days + "天");
                                                    }
                                                    Button button1 = holder.itemView.findViewById(R.id.go1);
                                                    button1.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            Activity_Mf2_Details.start(mBean.getId(), "1");

                                                        }
                                                    });
                                                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            Activity_Mf2_Details.start(mBean.getId(), "1");

                                                        }
                                                    });
                                                }

                                                @Override
                                                protected int getViewType(DailysignayureRespones.DataBeanXX.ListBean.DataBeanX mDataBeanX, int i) {
                                                    return 0;
                                                }
                                            };
                                            recyclerViewSix.setAdapter(adapter);
                                        }
                                    }
                                    //节假日
                                    else if (list.get(i).getType().equals("daily_festivals")) {
                                        // The festival row is built from the entry's own date and
                                        // name, not from a data list, so the adapter always holds
                                        // exactly one Tooll.
                                        mlist = new ArrayList<>();
                                        Tooll t = new Tooll();
                                        t.setDate(list.get(i).getDate());
                                        t.setName(list.get(i).getName());
                                        t.setType(list.get(i).getType());
                                        mlist.add(t);
                                        recyclerViewThree.setLayoutManager(new LinearLayoutManager(DailysignatureActicity.this));
                                        RBaseAdapter adapter = new RBaseAdapter<Tooll>(DailysignatureActicity.this, R.layout.dailysignature_item, mlist) {
                                            @Override
                                            protected void fillItem(RViewHolder holder, Tooll festival, int position) {
                                                TextView text = holder.itemView.findViewById(R.id.text_weiren_one);
                                                // Parses festival.date as yyyy-MM-dd and counts the
                                                // days from now with getGapCount. The date is not
                                                // rolled to the next year as in the birthday rows. A
                                                // parse failure is caught; the text is left unset,
                                                // but the click handlers below are still attached.
                                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                                                try {
                                                    Date parse = sdf.parse(festival.date);
                                                    int days = getGapCount(new Date(System.currentTimeMillis()), parse);
                                                    // A count of 0 means the festival date is today at
                                                    // midnight-to-midnight precision.
                                                    if (days == 0) {
                                                        text.setText("今日 " + festival.getName());
                                                    } else {
                                                        text.setText("离  " + festival.getName() + "  还有" + days + "天");
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                Button button1 = holder.itemView.findViewById(R.id.go1);
                                                button1.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        // CLEAR_TOP with SINGLE_TOP ends any activities
                                                        // above an existing MainActivity and delivers this
                                                        // intent to that instance instead of creating a new
                                                        // one. The extra flag is set to 1.
                                                        Intent intent = new Intent(DailysignatureActicity.this, MainActivity.class);
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                                        intent.putExtra("flag", 1);
                                                        startActivity(intent);

                                                    }
                                                });
                                                holder.itemView.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        Intent intent = new Intent(DailysignatureActicity.this, MainActivity.class);
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                                        intent.putExtra("flag", 1);
                                                        startActivity(intent);
                                                    }
                                                });

                                            }

                                            @Override
                                            protected int getViewType(Tooll mDataBean, int i) {
                                                return 0;
                                            }
                                        };
                                        recyclerViewThree.setAdapter(adapter);
                                    }
                                    //佛教节日
                                    else if (list.get(i).getType().equals("buddhist_holidays")) {
                                        // Same single-row build as the festival branch, stored in
                                        // mlists so the two views keep separate lists.
                                        mlists = new ArrayList<>();
                                        Tooll t = new Tooll();
                                        t.setDate(list.get(i).getDate());
                                        t.setName(list.get(i).getName());
                                        t.setType(list.get(i).getType());
                                        mlists.add(t);
                                        recyclerViewFour.setLayoutManager(new LinearLayoutManager(DailysignatureActicity.this));
                                        RBaseAdapter adapter = new RBaseAdapter<Tooll>(DailysignatureActicity.this, R.layout.dailysignature_item, mlists) {
                                            @Override
                                            protected void fillItem(RViewHolder holder, Tooll festival, int position) {
                                                TextView text = holder.itemView.findViewById(R.id.text_weiren_one);
                                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                                                try {
                                                    // Same parsing and getGapCount count as the festival
                                                    // rows; the spacing of the text differs slightly.
                                                    Date parse = sdf.parse(festival.date);
                                                    int days = getGapCount(new Date(System.currentTimeMillis()), parse);
                                                    if (days == 0) {
                                                        text.setText("今日 " + festival.getName());
                                                    } else {
                                                        text.setText("离  " + festival.getName() + " " + "还有" + days + "天");
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                Button button1 = holder.itemView.findViewById(R.id.go1);
                                                button1.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        // Same return to MainActivity with flag 1 as the
                                                        // festival rows.
                                                        Intent intent = new Intent(DailysignatureActicity.this, MainActivity.class);
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                                        intent.putExtra("flag", 1);
                                                        startActivity(intent);

                                                    }
                                                });
                                                holder.itemView.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        Intent intent = new Intent(DailysignatureActicity.this, MainActivity.class);
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                                        intent.putExtra("flag", 1);
                                                        startActivity(intent);
                                                    }
                                                });

                                            }

                                            @Override
                                            protected int getViewType(Tooll mDataBean, int i) {
                                                return 0;
                                            }
                                        };
                                        recyclerViewFour.setAdapter(adapter);
                                    } else if (list.get(i).getType().equals("solar_term")) {
                                        // A solar_term entry fills the header texts and image
                                        // rather than a list; appending "" turns the name into a
                                        // String.
                                        textTerm.setText(mRespones.getData().getList().get(i).getName() + "");//节气名称
                                        Glide.with(DailysignatureActicity.this)
                                                .load(mRespones.getData().getList().get(i).getImage())
                                                .into(img_jieqi);
                                        //节气距离
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                        try {
                                            Date parse = sdf.parse(mRespones.getData().getList().get(i).getDate());
                                            // The solar_term date is used as given: a past date
                                            // yields a negative count, while a date later today or
                                            // tomorrow yields 0 or 1.
                                            int days = getGapCount(new Date(System.currentTimeMillis()), parse);
                                            textSurplus.setText("还有" + days + "天");

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                // The date texts come from the today block's ying list at indexes
                                // 5, 1, 2, 0 and 7, so that list needs at least eight entries. The
                                // same strings are kept in day, Month and Year for the share
                                // dialog.
                                day = mRespones.getData().getToday().getYing().get(5) + "日";
                                Month = mRespones.getData().getToday().getYing().get(1) + mRespones.getData().getToday().getYing().get(2) + "·" + mRespones.getData().getToday().getXingqi();
                                Year = mRespones.getData().getToday().getYing().get(0) + "." + mRespones.getData().getToday().getYing().get(7);
                                textDay.setText(mRespones.getData().getToday().getYing().get(5) + "日");//日
                                textMonth.setText(mRespones.getData().getToday().getYing().get(1) + mRespones.getData().getToday().getYing().get(2) + "·" + mRespones.getData().getToday().getXingqi());
                                textYear.setText(mRespones.getData().getToday().getYing().get(0) + "." + mRespones.getData().getToday().getYing().get(7));//年月
                                // Appending "" makes the fubi value text whatever its type.
                                fubi.setText(mRespones.getData().getFubi() + "");
                                ewm = mRespones.getData().getQrcode();
                                // An offscreen limit of twice the page count keeps every page's
                                // fragment alive while swiping; with 3 images the limit is 6. With
                                // no images the value 0 is below the ViewPager minimum and falls
                                // back to its default of 1.
                                vpMain.setOffscreenPageLimit(mFragments.size() * 2);
                                // Called only after mFragments, strings and ids are filled, so the
                                // adapter and page listener see the full lists.
                                initPager(CardPageTransformer.VIEW_TYPE_LEFT);


                            } else if (status == 102) {
                                // Status 102 closes the activity registered as "Ma" and opens
                                // LoginActivity with argument 1.
                                ActivityManagerApplication.destoryActivity("Ma");
                                LoginActivity.start(1);
                            } else {
                                // Any other status shows the server's msg as a toast.
                                showToast(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    private void initTitle() {
        // Sets the white title bar, the title text, the close icon and the share icon placed by
        // ViewUtils.setRight.
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        title.setText("智慧日签");
        back.setImageResource(R.mipmap.guanbi);
        ViewUtils.setRight(this, rightWithIcon, R.mipmap.fenxiang);
        // The same fangzheng font is applied to all five date and solar-term texts.
        Typeface typeface = ResourcesCompat.getFont(this, R.font.fangzheng);
        textDay.setTypeface(typeface);
        textMonth.setTypeface(typeface);
        textYear.setTypeface(typeface);
        textTerm.setTypeface(typeface);
        textSurplus.setTypeface(typeface);
        // The share handler reads img, day, Month, Year and ewm when tapped, so it always passes
        // the current page's image and the latest response values.
        rightWithIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //打开对话框
                DailysignatureDialog.show(DailysignatureActicity.this, null, img, day, Month, Year, ewm);
            }
        });
        // The icon and its surrounding layout both close the screen, which makes the tap area
        // larger.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Address of the image on the selected page: set from strings at index 0 after the response,
     * then updated in onPageSelected.
     */
    private String img;

    /**
     * Installs the card transformer first and then the adapter over mFragments; viewType picks the
     * CardPageTransformer layout, and VIEW_TYPE_LEFT is the only value passed here.
     */
    private void initPager(int viewType) {

        // Passing true reverses the ViewPager's drawing order. The transformer combines rotation
        // and alpha animations with the rotation, translation and scale values set in this chain.
        vpMain.setPageTransformer(true, CardPageTransformer.getBuild()
                .addAnimationType(CardPageTransformer.ANIMATION_TYPE_ROTATION)
                .setRotation(-45.0f)
                .addAnimationType(CardPageTransformer.ANIMATION_TYPE_ALPHA)
                .setViewType(viewType)
                .setOnPageTransformerListener(new OnPageTransformerListener() {
                    @Override
                    public void onPageTransformerListener(View card, float alpha) {
                    }
                })
                .setTranslationOffset(45)
                .setScaleOffset(68)
                .create(vpMain));
        // Builds the pager adapter from mFragments at the time of this call; the third argument is
        // null.
        mAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), mFragments, null);
        vpMain.setAdapter(mAdapter);
        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Keeps img and idtype in step with the visible page by reading the parallel lists
                // at the page index.
                img = strings.get(position);
                idtype = ids.get(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //距离添加
    public String getBirthday(String Birthday) {
        // Returns the number of days from today to the next yearly return of a "yyyy-MM-dd" date,
        // as a string. "0" means the date falls on today, which is the value the list rows test
        // for. Example: with the yearly date ten days ahead and no daylight-saving change in
        // between, the difference is -10 days and the method returns "10".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // The calendar starts at the current instant and is moved to the parsed date below; year
        // is read first so it holds the current year.
        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        // If parsing fails, the calendar keeps the current instant, time of day included. The gap
        // to today's midnight is then under a day, so the method returns "0".
        try {
            //用指定的格式解析日期字符串后会得到一个Date对象，
            Date date = format.parse(Birthday);
            //调用setTime(Date date)方法，
            calendar.setTime(date);
            //将当前Calendar类型对象的date设置为通过解析日期字符串获得的Date对象
        } catch (Exception e) {
            e.printStackTrace();
        }
        // year2 is the parsed year, or the current year when parsing failed.
        int year2 = calendar.get(Calendar.YEAR);
        // A date from an earlier year is moved forward one year per pass until it lands in the
        // current year. A date already in the current year or later is left as parsed, so a future
        // year gives a count longer than a year.
        if (year > year2) {
            while (year2 < year) {
                calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 1);
                year2 = calendar.get(Calendar.YEAR);
            }
        }

        // date1 becomes today's midnight: today is formatted as yyyy-MM-dd, then parsed back,
        // which drops the time of day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date2 = new Date();
        Date date1 = null;
        String format1 = sdf.format(date2);//获取当前日期
        try {
            date1 = sdf.parse(format1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // num stays 0 when the yearly date equals today's midnight exactly, which is the "0" the
        // list rows test for.
        long num = 0;
        // Midnight of the birthday's month and day in the current year, or later as explained
        // above.
        Date yearlyDate = calendar.getTime();

        //用getTime获取calendar这个实例化的系统日期或始定义的日期
        if ((date1.getTime() - yearlyDate.getTime()) != 0) {
            long n = 0;

            // A positive gap means this year's date has already passed, so the else branch
            // measures to the same date next year. In both branches n is zero or negative, so num
            // comes out zero or positive.
            long l = (date1.getTime() - yearlyDate.getTime()) / (24 * 60 * 60 * 1000);
            // A gap of zero or less means the yearly date is today or still ahead, so it is
            // measured directly.
            if (l <= 0) {
                n = (date1.getTime() - yearlyDate.getTime()) / (24 * 60 * 60 * 1000);
            } else {
                // The date has passed this year, so it is moved to next year before measuring.
                calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 1);
                Date nextYearlyDate = calendar.getTime();
                n = (date1.getTime() - nextYearlyDate.getTime()) / (24 * 60 * 60 * 1000);
            }
            // Flipping the sign turns the zero-or-negative day gap into the count of days still to
            // wait.
            num = -n;
        }

        // Returned as a string, so callers compare it with "0" instead of a number.
        return num + "";
    }

    //距离添加
    public static String calBirthday(Date birthday) {
        // 当前日期的日历对象
        Calendar curCal = new GregorianCalendar();
        // 月份依赖0开始
        int br_month = birthday.getMonth();
        // These Date accessors read the month, counted from 0, and the day of the month in the
        // default time zone.
        int br_day = birthday.getDate();

        //获取当前年份
        int cur_year = curCal.get(Calendar.YEAR);
        //构造一个来自于当前年份的生日的 分割点对象
        Calendar splitCal = new GregorianCalendar();
        // set changes only the year, month and day; the time of day stays at the moment splitCal
        // was created, just after curCal.
        splitCal.set(cur_year, br_month, br_day);
        //获取日期在一年中的位置(第几个日子. 譬如2月1号 则为32)
        int splitDay = splitCal.get(Calendar.DAY_OF_YEAR);
        // splitDay and curDay are day-of-year positions; for example, the first of February is day
        // 32.
        int curDay = curCal.get(Calendar.DAY_OF_YEAR);
        // Number of days in the current year: 365, or 366 in a leap year.
        int maxDay = curCal.getActualMaximum(Calendar.DAY_OF_YEAR);
        //分割点在当前时间之后
        if (splitCal.after(curCal)) {
            // Both points fall in the current year, so the difference in day-of-year is the count;
            // for example, a birthday on day 100 and today on day 90 give "10".
            return "" + (splitDay - curDay);
        } else {//分割点在当前时间之前
            // The month and day have already come this year. The result adds the days left in this
            // year after the birthday's day to next year's day-of-year for that same month and
            // day.
            Calendar nextSplitCal = new GregorianCalendar();
            nextSplitCal.set(cur_year + 1, br_month, br_day);
            return "" + (maxDay - splitDay + nextSplitCal.get(Calendar.DAY_OF_YEAR));
        }
    }

    //节气距离
    public static int getGapCount(Date startDate, Date endDate) {
        // Both dates are cut to midnight in the default time zone, so the time of day does not
        // matter. For example, late this evening to early tomorrow morning gives 1.
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTime(startDate);
        fromCalendar.set(Calendar.HOUR_OF_DAY, 0);
        fromCalendar.set(Calendar.MINUTE, 0);
        fromCalendar.set(Calendar.SECOND, 0);
        fromCalendar.set(Calendar.MILLISECOND, 0);

        // The end date is cut to midnight in the same way, so only calendar days are compared.
        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTime(endDate);
        toCalendar.set(Calendar.HOUR_OF_DAY, 0);
        toCalendar.set(Calendar.MINUTE, 0);
        toCalendar.set(Calendar.SECOND, 0);
        toCalendar.set(Calendar.MILLISECOND, 0);

        // The result is negative when endDate falls before startDate. Integer division truncates,
        // so a span that is a fraction of a day short of a whole number rounds toward zero.
        return (int) ((toCalendar.getTime().getTime() - fromCalendar.getTime().getTime()) / (1000 * 60 * 60 * 24));
    }

}
