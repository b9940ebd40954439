/*
 * Shows one memorial hall: it loads the hall's details, an auto-scrolling feed of broadcast
 * messages and a recollection count from the memorial API, and lets the user leave offerings,
 * collect, share and open related screens. The screen is opened through start(), which passes "id"
 * and "typeid" through ARouter; doWork then injects them, registers for EventBus and wires up
 * views and listeners. initList fills the header, the offering images and music, and the String
 * fields that later click handlers hand to dialogs; onResume reruns it and initListzhuisi each
 * time the screen comes back. getlist pages the feed into arrayList, the list shared with the
 * adapter, and advances sindex after each non-empty page; pull gestures and a one-shot TimerTask
 * trigger it. EventBus events and the collect action reload the details, and events also append a
 * feed item.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.app.Activity;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.utils.DisplayUtils;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.ysxsoft.common_base.utils.ViewUtils;
import com.ysxsoft.common_base.view.custom.image.CircleImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.ARouterPath;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Adepter.RotationRecyclerAdepter;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Bean.EventBusRespones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Bean.Tool;
import oms.mmc.fortunetelling.hexagramssign.jisitang.MediaPlay.StatedMediaPlays;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Dialog.BtnbriefDialog;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Dialog.CollectionDialog;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Dialog.ComplaintCollectionDialog;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Dialog.ShareDialog;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Dialog.TributeselectionDialog;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Dialog.Write_miss_Dialog;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.View.ActivityManagerApplication;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.DemorialHallDetaillResponse;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.MyRecollectList;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.RotationMessageRespones_two;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.ShoucangRespones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.AutoPollRecyclerView;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.MusicView;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Mf2_Details extends BaseActivity {

    @BindView(R.id.recyclerview)
    AutoPollRecyclerView recyclerview;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rightWithIcon)
    TextView rightWithIcon;
    @BindView(R.id.line_dialog)
    LinearLayout lineDialog;
    @BindView(R.id.line_comment)
    LinearLayout lineComment;
    @BindView(R.id.line_zy)
    LinearLayout lineZy;
    @BindView(R.id.line_share)
    LinearLayout lineShare;
    //   圆形
    @BindView(R.id.circle)
    CircleImageView circle;
    @BindView(R.id.shoucanga)
    TextView shoucanga;
    @BindView(R.id.line_collection)
    LinearLayout lineCollection;
    @BindView(R.id.fubia)
    TextView fubia;
    @BindView(R.id.fenxianga)
    TextView fenxianga;
    @BindView(R.id.text_naem)
    TextView textNaem;
    //        纪念碑
    @BindView(R.id.img_huap)
    ImageView imgHuap;
    //        香
    @BindView(R.id.image_memory)
    ImageView imageMemory;
    //            花1
    @BindView(R.id.image_anthurium)
    ImageView imageAnthurium;
    //        花2
    @BindView(R.id.image_anthuriu2)
    ImageView imageAnthuriu2;
    //         花圈
    @BindView(R.id.image_wreath)
    ImageView imageWreath;
    //          鞭炮
    @BindView(R.id.image_furnace)
    ImageView imageFurnace;
    //        樱桃
    @BindView(R.id.image_cherry)
    ImageView imageCherry;
    @BindView(R.id.image_lamp_no)
    ImageView imageLampNo;
    @BindView(R.id.image_paiwei)
    ImageView imagePaiwei;
    @BindView(R.id.image_music)
    MusicView imageMusic;
    //    logo
    @BindView(R.id.logo)
    CircleImageView logo;
    @BindView(R.id.death_time)
    TextView deathTime;
    @BindView(R.id.wang_imga)
    ImageView wangImg;
    @BindView(R.id.wang_name)
    TextView wangName;
    @BindView(R.id.birthday)
    TextView birthdays;
    @BindView(R.id.zhuisia)
    TextView zhuisia;
    @BindView(R.id.btn_album)
    Button btnAlbum;
    //        事迹
    @BindView(R.id.btn_deeds)
    Button btnDeeds;
    @BindView(R.id.btn_brief)
    Button btnBrief;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.line_tedalis_bg)
    ImageView lineTedalisBg;
    @BindView(R.id.bg)
    LinearLayout bg;

    /**
     * Player for the hall's background music: initList starts it, the music button toggles it,
     * onPause pauses it and onDestroy stops it.
     */
    private StatedMediaPlays statedMediaPlay = new StatedMediaPlays();
    /**
     * Hall details copied from the last successful initList response; they stay null until then
     * and are passed as they are to the brief, recollection and share dialogs and to the lamp and
     * tablet screens.
     */
    String birthday,sex,native_place,detail_url,collection_number,death_time,create_time,wang_username,image,music_url,wang_image;
    /**
     * id is the hall id from the launching Intent and is what every request sends; id2 is the hall
     * id returned by the server and goes to the dialogs and the album and deeds screens; id1 is
     * the creator id opened by the lineZy click.
     */
    String id2,id1,id;
    /**
     * Launch type from the Intent; the value "3" makes every successful detail load open the share
     * dialog.
     */
    String typeid;

    int mLastVisiblePosition;
    int findLastVisibleItemPosition = 0;
    /**
     * Scroll direction from the last onScrolled call: 1 when dy <= 0, 0 when the list moved down.
     */
    int index = 0;
    /**
     * Created once in doWork; task cancels it after its first run.
     */
    private Timer timer;
    /**
     * Recollection count text from initListzhuisi, handed to Write_miss_Dialog.
     */
    private String number;
    /**
     * Worship count from initList, inserted into the share and collection messages.
     */
    private String renshu;
    private RotationRecyclerAdepter rotationRecyclerAdepter;
    String worship_number;
    /**
     * Owner user id of the hall from the detail response, passed to Life_Deeds_Activity.
     */
    private String userid;
    /**
     * Whether the hall belongs to the current user, from is_self in the detail response; forwarded
     * to the album and deeds screens.
     */
    boolean is_self;

    /**
     * Opens this screen through ARouter with the two String extras that the injector copies back
     * into id and typeid; both are needed later, since every request sends id and initList calls
     * typeid.equals.
     */
    public static void start(String id,String typeid) {
        ARouter.getInstance().
                build(ARouterPath.getActivity_mf2_details())
                .withString("id", id)
                .withString("typeid",typeid)
                .navigation();
    }

    /**
     * Feed items backing rotationRecyclerAdepter; the adapter is built on this same list, so every
     * add or clear here must be followed by a notify call on the adapter, as getlist, load-more
     * and handleEvent do.
     */
    List<Tool> arrayList = new ArrayList<>();
    /**
     * Runs on the Timer's own background thread, not the UI thread; getlist only enqueues the
     * request from there. Cancelling the timer inside run stops any further runs, so the periodic
     * schedule loads the first feed page a single time.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            //                                                                               开始执行后触发的操作
            try {
                getlist();
                timer.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };



    @Override
    protected int getLayoutId() {

        // Layout inflated for this screen; every @BindView id above must exist in it.
        return R.layout.item_actiivty_detalis;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the views of the layout.
        ButterKnife.bind(this);

    }

    @Override
    public void doWork() {
        super.doWork();
        // Fills id and typeid from the Intent extras; this must come before any request, because
        // all of them send id.
        ARouter.getInstance().inject(this);//ARouter的支持
                // Registered here and unregistered in onDestroy, so handleEvent receives
                // EventBusRespones posts while the screen exists.
                EventBus.getDefault().register(this);//EventBus的支持
        initTitle();
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);

        // Widens the scene background to 1.9 times the screen width and shifts it left by 0.45
        // times, which keeps it centered: on a 1080 px screen the width is 2052 and leftMargin is
        // -486, so its middle sits at 1026 - 486 = 540, the screen center.
        FrameLayout.LayoutParams layoutParama = (FrameLayout.LayoutParams) lineTedalisBg.getLayoutParams();
        layoutParama.width = (int) (DisplayUtils.getDisplayWidth(Activity_Mf2_Details.this) * 1.9);
        layoutParama.leftMargin = (int) (-DisplayUtils.getDisplayWidth(Activity_Mf2_Details.this) * 0.45);
        findViewById(R.id.line_tedalis_bg).setLayoutParams(layoutParama);

        // Starts the first feed load right away; the 1000 ms period has no further effect because
        // task cancels the timer once it runs.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(task, 0, 1000);
        }
        // The adapter and arrayList are shared: getlist and handleEvent change the list and then
        // notify this adapter.
        rotationRecyclerAdepter = new RotationRecyclerAdepter(this, arrayList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(rotationRecyclerAdepter);
        // Pauses automatic scrolling while the user drags or flings the feed and resumes it when
        // scrolling settles.
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {

                    case RecyclerView.SCROLL_STATE_IDLE:
                        //滚动状态停止
                        recyclerview.start();
                        if (timer == null) {
                            timer = new Timer();
                            timer.schedule(task, 0, 3000);
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // Dragging stops auto-scroll and also cancels the timer so no scheduled
                        // feed load runs during the drag.
                        recyclerview.stop();//滚动暂停
                        if (timer != null) {
                            timer.cancel();
                        }
                        break;
                    // A fling only pauses auto-scroll; the timer is left as it is.
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        //正在飞速滚动，猛的滚一下
                        recyclerview.stop();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Upward or zero movement gives index 1, downward movement gives 0.
                if (dy <= 0) {
                    index = 1;
                } else {
                    index = 0;
                }
                // Relies on the LinearLayoutManager set above; any other layout manager would fail
                // this cast.
                LinearLayoutManager layoutmanager = (LinearLayoutManager) recyclerView.getLayoutManager();
                findLastVisibleItemPosition = layoutmanager.findLastVisibleItemPosition();
                mLastVisiblePosition = layoutmanager.findLastVisibleItemPosition();
                //可见范围内最后一个Item的position等于mLastVisiblePosition
                if (mLastVisiblePosition == findLastVisibleItemPosition && refreshLayout != null) {
                    recyclerview.stop();
                }
                if (timer == null) {
                    timer = new Timer();
                    timer.schedule(task, 0, 3000);
                }
                // Each scroll callback ends by restarting auto-scroll while the view is still
                // bound.
                if (recyclerview != null){
                    recyclerview.start();
                }

            }
        });

        // Starts automatic scrolling at once; the list stays empty until the first getlist
        // response arrives.
        recyclerview.start();

        // Opens the creator's home page with id1, which initList sets only when the response
        // includes a creator; before that id1 is null.
        lineZy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_mf4_homepage.start(id1);
            }
        });

        // Pull header height 35, footer height 28, rebound animation 300 ms.
        refreshLayout.setHeaderHeight(35);
        refreshLayout.setFooterHeight(28);
        refreshLayout.setReboundDuration(300);
        // Pull-down refresh does not reset sindex, so it requests the next feed page and getlist
        // places those items at the top.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                recyclerview.stop();
                //                刷新
                getlist();
            }
        });
        // Pull-up load-more starts over: page back to 1, list emptied, then page 1 appended in
        // server order.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                sindex = 1;
                // The size check skips the notify when the list is already empty; the clear and
                // notify empty the view before page 1 is reloaded.
                if (arrayList.size() != 0) {
                    arrayList.clear();
                    rotationRecyclerAdepter.notifyDataSetChanged();
                }
                recyclerview.stop();
                getlist();
//                刷新
            }
        });

    }

    //    接口    开始时的列表
    public void initList(String id) {
        // Both callbacks hide this loading dialog, so it closes on success and on network error
        // alike.
        showLoadingDialog();
        // GET of the hall details; the accessToken stored in SPUtils goes in the Cookie header,
        // with "" as the default when none is stored.
        OkHttpUtils.get()
                .url("https://m.memorial.example/api/apphome/memorialHallDetaill")
                .addHeader("Cookie", SPUtils.get(Activity_Mf2_Details.this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("id", id)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
                Log.e("TAG", "Exception~~~~~~~~    " + e.getMessage());
            }

            // The request id is named requestId so that id inside the posted Runnable still means
            // the hall id field passed to ShareDialog.
            @Override
            public void onResponse(String response, int requestId) {
                hideLoadingDialog();
                Log.e("TAG", "Exception~~~~~~~~    " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Status 1 is success; 102 closes the activity registered as "Ma" and opens
                    // login; any other status shows msg as a toast. Parse and field errors are
                    // only logged.
                    int status = jsonObject.getInt("status");
                    String msg = jsonObject.getString("msg");
                    if (status == 1) {
                        DemorialHallDetaillResponse demorialHallDetaillResponse = JsonUtils.parseByGson(response, DemorialHallDetaillResponse.class);
                        // Only a response carrying a memorial_hall object updates the screen;
                        // otherwise nothing changes.
                        if (demorialHallDetaillResponse.getData().getMemorial_hall() != null) {
                            //                            主线程执行
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                // The view updates are posted to the main looper so they run on
                                // the UI thread whatever thread delivered the response.
                                @Override
                                public void run() {
                                    shoucanga.setText(demorialHallDetaillResponse.getData().getMemorial_hall().getCollection_number() + "");
                                    fubia.setText(demorialHallDetaillResponse.getData().getFubi() + "");
                                    fenxianga.setText(demorialHallDetaillResponse.getData().getMemorial_hall().getShare_number() + "");

                                    // is_collect 1 loads icon_uncollection and 0 loads
                                    // icon_collection; any other value leaves the icon as it was.
                                    int is_collect = demorialHallDetaillResponse.getData().getIs_collect();
                                    userid = demorialHallDetaillResponse.getData().getMemorial_hall().getUser_id();
                                    if (is_collect == 1) {
                                        //                                                1收藏0未收藏
                                        Glide.with(Activity_Mf2_Details.this).load(R.mipmap.icon_uncollection).into(circle);
                                    } else if (is_collect == 0) {
                                        //Collection
                                        Glide.with(Activity_Mf2_Details.this).load(R.mipmap.icon_collection).into(circle);

                                    }
                                    deathTime.setText(demorialHallDetaillResponse.getData().getMemorial_hall().getDeath_time_zh());//时间
                                    title.setText(demorialHallDetaillResponse.getData().getMemorial_hall().getWang_username() + "纪念馆");
                                    title.setTextColor(getResources().getColor(R.color.baseColorBlack));
                                    wangName.setText(demorialHallDetaillResponse.getData().getMemorial_hall().getWang_username());
                                    // Kept for the brief and recollection dialogs and for the lamp
                                    // and tablet screens.
                                    wang_username = demorialHallDetaillResponse.getData().getMemorial_hall().getWang_username();
                                    birthdays.setText(demorialHallDetaillResponse.getData().getMemorial_hall().getBirthday_zh());//生生日期
                                    // detail_url is what every offering click passes to
                                    // TributeselectionDialog.
                                    detail_url = demorialHallDetaillResponse.getData().getDetail_url();//事迹
                                    collection_number = demorialHallDetaillResponse.getData().getMemorial_hall().getCollection_number();//多少个收藏
                                    worship_number = demorialHallDetaillResponse.getData().getMemorial_hall().getWorship_number();//敬香人数
                                    native_place = demorialHallDetaillResponse.getData().getMemorial_hall().getNative_place();//籍贯
                                    sex = demorialHallDetaillResponse.getData().getMemorial_hall().getSex() + "";//  性别
                                    create_time = demorialHallDetaillResponse.getData().getMemorial_hall().getCreate_time();
                                    death_time = demorialHallDetaillResponse.getData().getMemorial_hall().getDeath_time();
                                    birthday = demorialHallDetaillResponse.getData().getMemorial_hall().getBirthday();
                                    // id2 is the server's hall id, used by the dialogs and the
                                    // album and deeds screens instead of the Intent id.
                                    id2 = demorialHallDetaillResponse.getData().getMemorial_hall().getId();
                                    //                                        参拜人数
                                    renshu = demorialHallDetaillResponse.getData().getMemorial_hall().getWorship_number();
                                    // wang_image is appended to the share and collection texts as
                                    // a String, so null becomes "null" there; for the photo below,
                                    // null, "" or "1" shows the local placeholder and anything
                                    // else is loaded as an image URL.
                                    wang_image = demorialHallDetaillResponse.getData().getMemorial_hall().getWang_image();

                                    //                                            王的图片
                                    if (demorialHallDetaillResponse.getData().getMemorial_hall().getWang_image() == null || demorialHallDetaillResponse.getData().getMemorial_hall().getWang_image().equals("")) {
                                        Glide.with(Activity_Mf2_Details.this).load(R.mipmap.my_wangimg_no).into(wangImg);
                                    } else if (demorialHallDetaillResponse.getData().getMemorial_hall().getWang_image().equals("1") || demorialHallDetaillResponse.getData().getMemorial_hall().getWang_image() == null) {
                                        Glide.with(Activity_Mf2_Details.this).load(R.mipmap.my_wangimg_no).into(wangImg);

                                    } else {
                                        Glide.with(Activity_Mf2_Details.this).load(demorialHallDetaillResponse.getData().getMemorial_hall().getWang_image()).into(wangImg);
                                    }
                                    // The creator block is optional; without it id1, image and the
                                    // creator name keep their previous values.
                                    if (demorialHallDetaillResponse.getData().getCreator()!=null){
                                        id1 = demorialHallDetaillResponse.getData().getCreator().getId();
                                        DemorialHallDetaillResponse.DataBean.CreatorBean creatorBean = demorialHallDetaillResponse.getData().getCreator();
                                        // A creator image of "" or "1" shows the local avatar and
                                        // stores "1" in image, which handleEvent reuses as the
                                        // head image of new feed items; a null image falls to the
                                        // else branch and is handed to Glide as it is.
                                        if (creatorBean.getImage() != null && (creatorBean.getImage().equals("") || creatorBean.getImage().equals("1"))) {
                                            Glide.with(Activity_Mf2_Details.this).load(R.mipmap.my_hadler).into(logo);
                                            image = "1";
                                        } else {
                                            Glide.with(Activity_Mf2_Details.this).load(creatorBean.getImage()).into(logo);
                                            image = creatorBean.getImage();
                                        }

                                        textNaem.setText(creatorBean.getNickname());
                                    }
                                    // The scene image, when present, is loaded into the widened
                                    // background set up in doWork.
                                    if ( demorialHallDetaillResponse.getData().getMemorial_hall().getScene()!=null){
                                        Glide.with(Activity_Mf2_Details.this).load(demorialHallDetaillResponse.getData().getMemorial_hall().getScene().getImage()).into(lineTedalisBg);
                                    }

                                    is_self = demorialHallDetaillResponse.getData().getMemorial_hall().isIs_self();

                                    if (demorialHallDetaillResponse.getData().getMemorial_hall().getBackground_music() != null) {
                                        //                                            背景音乐
                                        music_url = demorialHallDetaillResponse.getData().getMemorial_hall().getBackground_music().getMusic_url();
                                        // Playback starts only when the player reports it is not
                                        // playing, because initList runs on every resume,
                                        // collection toggle and event.
                                        if (!statedMediaPlay.isPlaying()) {
                                            imageMusic.playMusic();
                                            statedMediaPlay.play(music_url);
                                        }

                                    }

                                    // A need_pay of "0" hides the lamp and tablet offerings; any
                                    // other value, including the "" default, shows them.
                                    String need_pay = SPUtils.get(Activity_Mf2_Details.this, "need_pay", "").toString();
                                    if (need_pay.equals("0")) {
                                        //        长明灯
                                        imageLampNo.setVisibility(View.GONE);
                                        //        牌位
                                        imagePaiwei.setVisibility(View.GONE);
                                    } else {
                                        imageLampNo.setVisibility(View.VISIBLE);
                                        //        牌位
                                        imagePaiwei.setVisibility(View.VISIBLE);
                                    }

                                    // Each offering's cate_id picks the view for its image: "1"
                                    // imageMemory, "2" both imageAnthurium and imageAnthuriu2, "3"
                                    // imgHuap, "4" imageWreath, "5" imageFurnace with the bundled
                                    // five image instead of the served one, "6" imageLampNo, "7"
                                    // imagePaiwei, "8" imageCherry. Other ids are skipped, and a
                                    // later entry with the same cate_id overwrites the earlier
                                    // one.
                                    List<DemorialHallDetaillResponse.DataBean.GongfengListBean> gongfeng_list = demorialHallDetaillResponse.getData().getGongfeng_list();
                                    for (int i = 0; i < gongfeng_list.size(); i++) {
                                        if (gongfeng_list.get(i).getCate_id().equals("1")) {
                                            //                                                香
                                            Glide.with(Activity_Mf2_Details.this).load(gongfeng_list.get(i).getImage()).into(imageMemory);
                                        } else if (gongfeng_list.get(i).getCate_id().equals("2")) {
                                            //                                                花
                                            Glide.with(Activity_Mf2_Details.this).load(gongfeng_list.get(i).getImage()).into(imageAnthurium);
                                            Glide.with(Activity_Mf2_Details.this).load(gongfeng_list.get(i).getImage()).into(imageAnthuriu2);

                                        } else if (gongfeng_list.get(i).getCate_id().equals("3")) {
                                            //                                                纪念碑
                                            Glide.with(Activity_Mf2_Details.this).load(gongfeng_list.get(i).getImage()).into(imgHuap);
                                        } else if (gongfeng_list.get(i).getCate_id().equals("4")) {
                                            //                                                花圈
                                            Glide.with(Activity_Mf2_Details.this).load(gongfeng_list.get(i).getImage()).into(imageWreath);
                                        } else if (gongfeng_list.get(i).getCate_id().equals("5")) {
                                            //                                                鞭炮
                                            Glide.with(Activity_Mf2_Details.this).load(R.mipmap.five).into(imageFurnace);
                                        } else if (gongfeng_list.get(i).getCate_id().equals("6")) {
                                            //                                                长明灯
                                            Glide.with(Activity_Mf2_Details.this).load(gongfeng_list.get(i).getImage()).into(imageLampNo);
                                        } else if (gongfeng_list.get(i).getCate_id().equals("7")) {
                                            //                                                牌位
                                            Glide.with(Activity_Mf2_Details.this).load(gongfeng_list.get(i).getImage()).into(imagePaiwei);
                                        } else if (gongfeng_list.get(i).getCate_id().equals("8")) {
                                            //                                                樱桃
                                            Glide.with(Activity_Mf2_Details.this).load(gongfeng_list.get(i).getImage()).into(imageCherry);
                                        }
                                    }
                                    // Type 3 launches open the share dialog after every successful
                                    // load, with the Intent id and share type 3, while the bottom
                                    // share button uses id2 and type 1.
                                    if (typeid.equals("3")) {
                                        //                                                如果类型是3推出分享
                                        ShareDialog.show(Activity_Mf2_Details.this, null, id, "已有" + renshu + "人在" + title.getText().toString() + "的纪念馆祭拜过,一起来缅怀先人吧！", 3, wang_image + "");
                                    }
                                }
                            });
                        }
                    } else if (status == 102) {
                            ActivityManagerApplication.destoryActivity("Ma");
                            LoginActivity.start(1);
                        } else {
                            showToast(msg);
                        }

                } catch (Exception e) {
                    Log.e("TAG", " Exception    " + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Feed page to request next; it starts at 1, getlist advances it after each non-empty page,
     * and only load-more resets it to 1.
     */
    private int sindex = 1;

    //    接口    列表
    private void getlist() {
        // GET of one page of broadcast messages for the hall id, with the same Cookie and
        // os/version parameters as the detail request.
        OkHttpUtils.get()
                .url("https://m.memorial.example/api/apphome/broadcastNews")
                .addHeader("Cookie", SPUtils.get(Activity_Mf2_Details.this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("p", sindex + "")
                .addParams("hall_id", id)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "Exception~~~~~~~~    " + e.getMessage());
                // Both finish calls run on error too, so the pull header and footer stop spinning
                // whichever gesture started the load.
                refreshLayout.finishLoadMore(true); //          刷新
                refreshLayout.finishRefresh(true);//          刷新

            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("TAG", "弹幕    " + sindex + "        " + response);

                refreshLayout.finishLoadMore(true); //          刷新
                refreshLayout.finishRefresh(true);//          刷新
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    String msg = jsonObject.getString("msg");
                    if (status == 1) {
                        Tool item = null;
                        // Status 1 pages are mapped entry by entry into Tool items for the
                        // adapter.
                        RotationMessageRespones_two rotationMessageRespones = JsonUtils.parseByGson(response, RotationMessageRespones_two.class);
                        List<RotationMessageRespones_two.DataBeanX.DataBean> data = rotationMessageRespones.getData().getData();
                        if (data.size() != 0) {
                            for (int i = 0; i < data.size(); i++) {
                                item = new Tool();
                                item.setMessage(data.get(i).getMessage());
                                item.setType(data.get(i).getType());
                                item.setHeadimageurl(data.get(i).getHeadimageurl());
                                item.setImgurl(data.get(i).getImage());
                                item.setNickname(data.get(i).getNickname());
                                item.setTribute_name(data.get(i).getTribute_name());

                                // Page 1 entries are appended; on later pages each entry is
                                // inserted at 0 in turn, so a page ends up reversed above the old
                                // items: page 1 [A,B,C] then page 2 [D,E] gives [E,D,A,B,C].
                                if (sindex != 1) {
                                    arrayList.add(0, item);
                                    rotationRecyclerAdepter.notifyItemInserted(0);
                                } else {
                                    arrayList.add(item);
                                    rotationRecyclerAdepter.notifyItemInserted(arrayList.size() - 1);
                                }
                            }
                            recyclerview.start();
                            // Jumps to the top, where later pages' items were inserted, and then
                            // advances sindex so the next call asks for the following page.
                            recyclerview.scrollToPosition(0);
                            sindex++;

                        } else {
                            // An empty page stops auto-scroll and leaves sindex unchanged, so the
                            // next call asks for the same page again.
                            recyclerview.stop();
                        }

                    } else if (status == 102) {
                        // Same login handling as the detail request: close the "Ma" activity and
                        // open login.
                        ActivityManagerApplication.destoryActivity("Ma");
                        LoginActivity.start(1);
                    } else {
                        showToast(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("TAG", "异常  " + e.getMessage());
                }
            }

        });
    }

    /**
     * Sets up the title bar and the click listeners of the offering images; each image opens
     * TributeselectionDialog for the Intent hall id and detail_url with its own last argument:
     * wreath 0, incense 1, both flowers 2, firecrackers 3, monument 4, cherry 5. detail_url is
     * null until initList has loaded.
     */
    private void initTitle() {
        rightWithIcon.setVisibility(View.VISIBLE);
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        ViewUtils.setRight(this, rightWithIcon, R.mipmap.icon_right_more);
        // Both the back icon and its surrounding layout close the screen.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //        花圈
        imageWreath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TributeselectionDialog.showDialog(Activity_Mf2_Details.this.getSupportFragmentManager(), id, detail_url, 0);

            }
        });
        //        樱桃
        imageCherry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TributeselectionDialog.showDialog(Activity_Mf2_Details.this.getSupportFragmentManager(), id, detail_url, 5);

            }
        });
        //         花1
        imageAnthurium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TributeselectionDialog.showDialog(Activity_Mf2_Details.this.getSupportFragmentManager(), id, detail_url, 2);

            }
        });
        //        花2
        imageAnthuriu2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TributeselectionDialog.showDialog(Activity_Mf2_Details.this.getSupportFragmentManager(), id, detail_url, 2);
            }
        });
        //        香
        imageMemory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TributeselectionDialog.showDialog(Activity_Mf2_Details.this.getSupportFragmentManager(), id, detail_url, 1);

            }
        });
        //          纪念碑
        imgHuap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TributeselectionDialog.showDialog(Activity_Mf2_Details.this.getSupportFragmentManager(), id, detail_url, 4);

            }
        });
        //          鞭炮
        imageFurnace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TributeselectionDialog.showDialog(Activity_Mf2_Details.this.getSupportFragmentManager(), id, detail_url, 3);

            }
        });
    }


    /**
     * Fetches only the first page of the hall's recollections and shows the server's total count
     * in zhuisia, also storing it in number for the recollection dialog; an empty first page shows
     * and stores "0". Status 102 opens login, while other statuses and network errors leave the
     * old count in place.
     */
    private void initListzhuisi() {
        OkHttpUtils.get()
                .url("https://m.memorial.example/api/apphome/recollectList")
                .addHeader("Cookie", SPUtils.get(Activity_Mf2_Details.this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("p", "1")
                .addParams("hall_id", id)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "Exception~~~~~~~~    " + e.getMessage());

            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("TAG", "追思数量  " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        MyRecollectList myRecollectList = JsonUtils.parseByGson(response, MyRecollectList.class);
                        if (myRecollectList.getData().getData().size() != 0) {
                            number = myRecollectList.getData().getCount() + "";
                            zhuisia.setText(myRecollectList.getData().getCount() + "");

                        } else {
                            zhuisia.setText("0");
                            number = "0";
                        }
                    } else if (status == 102) {
                        LoginActivity.start(1);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }


    /**
     * ButterKnife routes clicks on these ids here; the dialogs and screens opened receive the
     * fields that initList filled, so they get null values before the first successful load.
     */
    @OnClick({R.id.back, R.id.rightWithIcon, R.id.line_dialog, R.id.line_collection, R.id.line_share, R.id.line_comment, R.id.image_lamp_no, R.id.image_paiwei, R.id.btn_brief, R.id.btn_album, R.id.btn_deeds, R.id.image_music})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rightWithIcon:     //      右上角的图标
                // The top-right icon opens the complaint dialog for the server hall id.
                ComplaintCollectionDialog.show(this, null, id2);
                break;
            case R.id.line_dialog:
                // line_dialog opens the tribute selection with the same argument 0 as the wreath
                // image.
                TributeselectionDialog.showDialog(Activity_Mf2_Details.this.getSupportFragmentManager(), id, detail_url, 0);
                break;
            case R.id.line_collection:     //        底下的‘收藏’
                // Collection goes through initColl, which reloads the details afterwards.
                initColl();
                break;
            case R.id.line_share:     //    底下的‘分享’
                // Bottom share uses id2 and share type 1, unlike the automatic type 3 share in
                // initList.
                ShareDialog.show(this, null, id2, "已有" + renshu + "人在" + title.getText().toString() + "的纪念馆祭拜过,一起来缅怀先人吧！", 1, wang_image + "");
                break;
            case R.id.line_comment:     //     底下的‘追思’
                // The recollection dialog receives the count last stored by initListzhuisi.
                Write_miss_Dialog.show(this, null, wang_username, id2,number);
                break;
            case R.id.image_lamp_no:     //        长明灯
                // The lamp and tablet screens receive the name and the Intent hall id, not id2.
                SupplyActivity_lamp.start(wang_username,id);
                break;
            case R.id.image_paiwei:    //            牌位
                SupplyActivity.start(wang_username,id);
                break;
            case R.id.btn_brief:    //         简介
                BtnbriefDialog.show(this, null, wang_username, collection_number, worship_number, native_place, sex, birthday, death_time, create_time, id2);
                break;
            case R.id.btn_album:   //        相册
                Activity_figure_photo.start(id2, wang_username,is_self);
                break;
            case R.id.btn_deeds:    //        生平
                Life_Deeds_Activity.start(id2,userid,is_self);
                break;
            case R.id.image_music:    //       播放音乐
                // Toggles on the player's own state: a playing track is stopped rather than
                // paused, and play starts again from music_url; the animation follows the player.
                if (statedMediaPlay.isPlaying()) {
                    statedMediaPlay.stop();
                    imageMusic.stopMusic();
                } else {
                    statedMediaPlay.play(music_url);
                    imageMusic.playMusic();
                }
                break;
            default:
                break;
        }
    }

    //     添加收藏
    private void initColl() {
        // Sends the collect request for the hall; the response's is_collect tells which state
        // resulted. Either way initList reloads so the counter and icon match; 1 also opens
        // CollectionDialog with the share text, any other value shows a cancel toast. Both
        // callbacks hide the loading dialog.
        showLoadingDialog("请求中");
        OkHttpUtils.get()
                .url("https://m.memorial.example/api/appaction/collection")
                .addHeader("Cookie", SPUtils.get(Activity_Mf2_Details.this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("hall_id", id)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
                Log.e("TAG", "Exception~~~~~~~~    " + e.getMessage());

            }

            @Override
            public void onResponse(String response, int requestId) {
                hideLoadingDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    String msg = jsonObject.getString("msg");
                    if (status == 1) {
                        ShoucangRespones shoucangRespones = JsonUtils.parseByGson(response, ShoucangRespones.class);
                        if (shoucangRespones.getData().getIs_collect() == 1) {
                            initList(id);
                            CollectionDialog.show(Activity_Mf2_Details.this, null, id2, "已有" + renshu + "人在" + title.getText().toString() + "的纪念馆祭拜过,一起来缅怀先人吧！", wang_image + "");

                        } else {
                            initList(id);
                            ToastUtils.shortToast(mContext, "取消收藏");
                        }
                    } else if (status == 102) {
                        // Status 102 opens login without closing the "Ma" activity, unlike the
                        // detail and feed requests.
                        LoginActivity.start(1);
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
     * 判断当前的activity是否可用
     *
     * @param mActivity
     * @return
     */
    public static boolean isDestroy(Activity mActivity) {
        // isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so the version check guards the
        // call; on older devices only null and isFinishing count.
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads details and the recollection count every time the screen returns, so changes
        // made in the opened screens and dialogs appear; this is also the first detail load, since
        // doWork does not call initList.
        initList(id);
        initListzhuisi();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the music and drops the EventBus registration made in doWork.
        statedMediaPlay.stop();
        EventBus.getDefault().unregister(this);//EventBus解绑

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the track and its animation whenever the screen leaves the foreground; initList
        // may start it again on resume.
        statedMediaPlay.pause();
        imageMusic.stopMusic();
    }


    /**
     * Delivered on the main thread, so the list and adapter are changed directly. Each event
     * reloads the details; type 1 appends a tribute item (event name as image URL, event message
     * as tribute name, creator avatar from image), type 2 appends a message item, other types only
     * reload. Items go at the end, unlike later feed pages, which go at the top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusRespones mEvent) {
        if (mEvent != null) {
            initList(id);

            if (mEvent.getType() == 1) {
                Tool item = new Tool();
                item.setImgurl(mEvent.getName());
                // The nickname shown is the creator name that initList placed in textNaem.
                item.setNickname(textNaem.getText().toString());
                item.setHeadimageurl(image);
                item.setType("1");
                item.setTribute_name(mEvent.getMessage());
                arrayList.add(item);

                rotationRecyclerAdepter.notifyItemInserted(arrayList.size() - 1);

            } else if (mEvent.getType() == 2) {
                Tool item = new Tool();
                item.setImgurl("");
                item.setNickname(textNaem.getText().toString());
                item.setHeadimageurl("");
                item.setType("2");
                item.setMessage(mEvent.getMessage() + "");
                item.setTribute_name("");
                arrayList.add(item);
                rotationRecyclerAdepter.notifyItemInserted(arrayList.size() - 1);

            }

        }

    }
}
