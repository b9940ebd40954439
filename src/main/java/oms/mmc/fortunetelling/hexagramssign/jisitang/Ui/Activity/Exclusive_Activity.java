/*
 * Shows a daily check-in and invite screen built from three server calls. doWork sets up the title
 * bar, starts the banner fetch (initYq) and the mission fetch (initEXC); the mission fetch fills
 * the seven-day reward row, the check-in state and the horizontal list of invited friends. Every
 * reply is JSON with an integer "status": 1 means success, and 102 closes the activity registered
 * as "Ma" and opens login. The check-in button calls initDK, whose success re-runs initEXC to
 * redraw the row. The first successful banner fetch starts a Timer that repeats that fetch every
 * 3000 ms until onDestroy cancels it.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.base.RBaseAdapter;
import com.ysxsoft.common_base.base.RViewHolder;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.ARouterPath;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Bean.Exclusivebean;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.View.ActivityManagerApplication;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.ExclusiveRespones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.InvitationRespones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.lnvitationRespones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.ViewAnimatorWordComponents;

import org.json.JSONException;
import org.json.JSONObject;

public class Exclusive_Activity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    /**
     * Stays null until the first successful initYq response creates it; the null check there keeps
     * the screen to a single repeating timer.
     */
    private Timer timer;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.btn_fill)
    Button btnFill;
    @BindView(R.id.btn_figure_photo)
    Button btnFigurePhoto;
    @BindView(R.id.btn_yq)
    Button btnYq;
    @BindView(R.id.btn_xx)
    Button btnXx;
    @BindView(R.id.btn_one)
    Button btnOne;
    @BindView(R.id.btn_two)
    Button btnTwo;
    @BindView(R.id.btn_three)
    Button btnThree;
    @BindView(R.id.name_fubi)
    TextView nameFubi;
    @BindView(R.id.btn_yqhy)
    Button btnYqhy;
    @BindView(R.id.line_no)
    LinearLayout lineNo;
    @BindView(R.id.text_fb)
    TextView textFb;
    @BindView(R.id.text_one)
    TextView textOne;
    @BindView(R.id.text_two)
    TextView textTwo;
    @BindView(R.id.text_three)
    TextView textThree;
    @BindView(R.id.text_four)
    TextView textFour;
    @BindView(R.id.text_five)
    TextView textFive;
    @BindView(R.id.text_six)
    TextView textSix;
    @BindView(R.id.text_seven)
    TextView textSeven;
    @BindView(R.id.text_one1)
    TextView textOne1;
    @BindView(R.id.text_two2)
    TextView textTwo2;
    @BindView(R.id.text_three3)
    TextView textThree3;
    @BindView(R.id.text_four4)
    TextView textFour4;
    @BindView(R.id.text_five5)
    TextView textFive5;
    @BindView(R.id.text_six6)
    TextView textSix6;
    @BindView(R.id.text_seven7)
    TextView textSeven7;
    @BindView(R.id.tv_banner2)
    ViewAnimatorWordComponents tvBanner2;
    @BindView(R.id.img_name_one)
    ImageView imgNameOne;
    @BindView(R.id.text_name_one)
    TextView textNameOne;
    @BindView(R.id.text_fu_one)
    TextView textFuOne;
    @BindView(R.id.img_name_two)
    ImageView imgNameTwo;
    @BindView(R.id.text_name_two)
    TextView textNameTwo;
    @BindView(R.id.text_fu_two)
    TextView textFuTwo;
    @BindView(R.id.img_name_three)
    ImageView imgNameThree;
    @BindView(R.id.text_name_three)
    TextView textNameThree;
    @BindView(R.id.text_fu_three)
    TextView textFuThree;
    /**
     * Banner strings handed to tvBanner2 in doWork; initYq refills this list.
     */
    List<String> mlist = new ArrayList<>();
    /**
     * Replaced with a fresh list at the start of each initEXC call and handed to a new adapter, so
     * a reload never appends to the previous rows.
     */
    private List<Exclusivebean> friendRow;
    /**
     * Opens this screen through the ARouter path with no extras; nothing is passed in, as all data
     * is fetched after the screen opens.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getExclusive_Activity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        // The layout that holds every view bound above.
        return R.layout.activity_exclusive;
    }

    /**
     * The fetches answer through callbacks, so the setStrings call below passes mlist before
     * initYq's response has refilled it; the first successful banner response passes the same list
     * again when it starts the timer.
     */
    @Override
    public void doWork() {
        super.doWork();
        initTitle();
        initYq();
        initEXC();
        tvBanner2.setStrings(mlist);
    }

    /**
     * Requests the mission data with the stored "accessToken" as the Cookie header (empty string
     * when none is saved) and rebuilds the day row, the check-in button and the friend list from
     * the reply.
     */
    private void initEXC() {
        friendRow = new ArrayList<>();
        OkHttpUtils.get()
                .url("https://m.fortune-app.example/api/apphome/exclusiveMission")
                .addHeader("Cookie", SPUtils.get(this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only logs; no view is changed, so the screen keeps whatever the last
                        // successful reply showed.
                        Log.e("TAG", "Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Hides the dialog that initDK shows; the plain load from doWork shows
                        // none.
                        hideLoadingDialog();
                        Log.e("TAG", "专属~~~~~~~~    " + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // getInt throws JSONException when "status" is missing or not a
                            // number, which sends control to the catch below and leaves the views
                            // unchanged.
                            int status = object.getInt("status");
                            if (status == 1) {
                                ExclusiveRespones respones = JsonUtils.parseByGson(response, ExclusiveRespones.class);
                                textFb.setText("我的福币" + respones.getData().getFubi());
                                // clock_reward_rule must hold at least seven comma-separated
                                // values, since entries 0 through 6 are read. For example
                                // "5,10,15,20,25,30,50" shows 5 in the first cell and "+ 5" under
                                // it, and 50 and "+ 50" in the seventh.
                                List<String> list = Arrays.asList(respones.getData().getClock_reward_rule().split(","));
                                textOne.setText(list.get(0));
                                textOne1.setText("+ " + list.get(0));
                                textTwo.setText(list.get(1));
                                textTwo2.setText("+ " + list.get(1));
                                textThree.setText(list.get(2));
                                textThree3.setText("+ " + list.get(2));
                                textFour.setText(list.get(3));
                                textFour4.setText("+ " + list.get(3));
                                textFive.setText(list.get(4));
                                textFive5.setText("+ " + list.get(4));
                                textSix.setText(list.get(5));
                                textSix6.setText("+ " + list.get(5));
                                textSeven.setText(list.get(6));
                                textSeven7.setText("+ " + list.get(6));
                                // A clock_reward of 0 shows the first day's reward as the next one
                                // to earn, whatever the yesterday count is.
                                if (respones.getData().getClock_reward() == 0) {
                                    nameFubi.setText(list.get(0) + "福币");
                                } else {
                                    // The yesterday count is used as a zero-based index, so a
                                    // count of n shows the value for day n+1. For example, "3"
                                    // shows list.get(3), the fourth day's reward. A full week of
                                    // 7 starts the next week at the first day's reward.
                                    int signDay = Integer.valueOf(respones.getData().getClock_reward_yesterday());
                                    nameFubi.setText(list.get(signDay % 7) + "福币");
                                }

                                // Picks how many day cells to highlight and the button text. Equal
                                // counts highlight yesterday's days and label the button 立即签到.
                                // Otherwise a zero count today highlights yesterday's days and
                                // leaves the button text alone, while a non-zero count highlights
                                // that many days and labels it 已签到. For example clock_reward 3
                                // with yesterday "2" calls initSignins("3") and shows 已签到.
                                if (respones.getData().getClock_reward() == (Integer.valueOf(respones.getData().getClock_reward_yesterday()))) {
                                    initSignins(respones.getData().getClock_reward_yesterday());
                                    btnAdd.setText("立即签到");
                                } else {
                                    if (respones.getData().getClock_reward() == 0) {
                                        initSignins(respones.getData().getClock_reward_yesterday());
                                    } else {
                                        initSignins(respones.getData().getClock_reward() + "");
                                        btnAdd.setText("已签到");
                                    }
                                }
                                Exclusivebean bean = new Exclusivebean();
                                // The empty-state layout is hidden and the list shown in every
                                // success case, because placeholders below keep the list from ever
                                // being empty.
                                lineNo.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                List<ExclusiveRespones.DataBeanX.DataBean> friendList = respones.getData().getFriend_list();
                                // getFriend_list must not be null here. The "invited N friends
                                // today" text is only set when at least one friend came back, so
                                // with none it keeps its previous text.
                                if (respones.getData().getFriend_list().size() != 0) {
                                    text.setText("你今天邀请了" + respones.getData().getFriend_list().size() + "好友哦");
                                    // Copies each server friend into an Exclusivebean, taking sex,
                                    // creation time, coin-log id, id, avatar URL and nickname, in
                                    // server order.
                                    for (int i = 0; i < friendList.size(); i++) {
                                        bean = new Exclusivebean();
                                        bean.setSex(friendList.get(i).getSex());
                                        bean.setCreatime(friendList.get(i).getCreatime());
                                        bean.setFubi_log_id(friendList.get(i).getFubi_log_id());
                                        bean.setId(friendList.get(i).getId());
                                        bean.setImage(friendList.get(i).getImage());
                                        bean.setNickname(friendList.get(i).getNickname());
                                        friendRow.add(bean);
                                    }
                                }
                                // Pad with placeholder entries up to four items
                                if (friendList.size() == 0) {
                                    for (int i = 0; i < 4; i++) {
                                        bean = new Exclusivebean();
                                        bean.setNickname("123");
                                        friendRow.add(bean);
                                    }
                                } else if (friendList.size() == 1) {
                                    for (int i = 0; i < 3; i++) {
                                        bean = new Exclusivebean();
                                        bean.setNickname("123");
                                        friendRow.add(bean);
                                    }
                                } else if (friendList.size() == 2) {
                                    for (int i = 0; i < 2; i++) {
                                        bean = new Exclusivebean();
                                        bean.setNickname("123");
                                        friendRow.add(bean);
                                    }
                                } else if (friendList.size() == 3) {
                                    for (int i = 0; i < 1; i++) {
                                        bean = new Exclusivebean();
                                        bean.setNickname("123");
                                        friendRow.add(bean);
                                    }
                                }
                                // A new horizontal layout manager and adapter are installed on
                                // every reload, replacing the previous ones.
                                LinearLayoutManager manager = new LinearLayoutManager(Exclusive_Activity.this);
                                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                recyclerView.setLayoutManager(manager);
                                // Binds friendRow to item_exclusive; real friends come first,
                                // followed by any "123" placeholders.
                                RBaseAdapter adapter = new RBaseAdapter<Exclusivebean>(Exclusive_Activity.this, R.layout.item_exclusive, friendRow) {
                                    @Override
                                    protected int getViewType(Exclusivebean exclusivebean, int position) {
                                        // One item layout serves both real and placeholder rows.
                                        return 0;
                                    }

                                    @Override
                                    protected void fillItem(RViewHolder holder, Exclusivebean exclusivebean, int position) {
                                        TextView text_name = holder.itemView.findViewById(R.id.text_name);
                                        ImageView logo = holder.itemView.findViewById(R.id.logo);
                                        TextView text_money = holder.itemView.findViewById(R.id.text_money);
                                        Button btn_add = holder.itemView.findViewById(R.id.btn_add);
                                        // getNickname must not return null, as equals is called on
                                        // it; each placeholder sets its nickname and each real row
                                        // copies the server's.
                                        if (!exclusivebean.getNickname().equals("123")) {
                                            text_name.setText(exclusivebean.getNickname() + "");
                                            Glide.with(Exclusive_Activity.this)
                                                    .load(exclusivebean.getImage() + "")
                                                    .into(logo);
                                            // A fubi_log_id of "0" marks the reward as not yet
                                            // claimed (未领取); any other value, including null,
                                            // shows 已领取.
                                            text_money.setText("0".equals(exclusivebean.getFubi_log_id()) ? "未领取" : "已领取");
                                            btn_add.setText("已邀请");
                                        }
                                        // Acts only while the button reads "去邀请". Real rows have
                                        // just been relabelled 已邀请, so in practice only
                                        // placeholder rows open the invitation screen.
                                        btn_add.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (btn_add.getText().equals("去邀请")) {
                                                    Invitation_Activity.start();
                                                }
                                            }
                                        });
                                        // Clicking anywhere on the row applies the same text check
                                        // as the button, so a placeholder row is a tap target as a
                                        // whole.
                                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (btn_add.getText().equals("去邀请")) {
                                                    Invitation_Activity.start();
                                                }
                                            }
                                        });
                                    }
                                };
                                recyclerView.setAdapter(adapter);
                            } else if (status == 102) {
                                // Status 102 leads to the login screen, opened with argument 1,
                                // after the "Ma" activity is closed; the same handling appears in
                                // every request here.
                                ActivityManagerApplication.destoryActivity("Ma");
                                LoginActivity.start(1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void initYq() {
        // Only page 1 is requested. Each successful response refills mlist with one masked entry
        // for every record with a nickname.
        OkHttpUtils.get()
                .url("https://m.fortune-app.example/api/apphome/fubiList")
                .addHeader("Cookie", SPUtils.get(this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("tribute_id", "-4")
                .addParams("p", "1")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The banner fetch also hides the loading dialog, so a banner reply
                        // arriving during initDK hides the dialog early.
                        hideLoadingDialog();
                        try {
                            JSONObject object = new JSONObject(response);
                            int status = object.getInt("status");
                            if (status == 1) {
                                lnvitationRespones beans = JsonUtils.parseByGson(response, lnvitationRespones.class);
                                List<lnvitationRespones.DataBeanX.DataBean> data = beans.getData().getData();
                                // Cleared before refilling so that each timer cycle replaces the
                                // banner entries rather than adding to them. tvBanner2 holds this
                                // same list object, so the next cycle's contents reach it through
                                // the shared list.
                                mlist.clear();
                                if (data != null) {
                                    for (int i = 0; i < data.size(); i++) {
                                        if (data.get(i).getNickname() != null && !data.get(i).getNickname().equals("")) {
                                            // Keeps only the first character of the nickname and
                                            // appends the coin amount; a nickname "Lin" with fubi
                                            // 20 gives "L**,又邀请了1位好友，获得20福币".
                                            mlist.add(data.get(i).getNickname().substring(0, 1) + "**," + "又邀请了1位好友，获得"+data.get(i).getFubi()+"福币");
                                        }
                                    }
                                }
                                // Runs once, on the first successful reply. A status other than 1
                                // never starts the timer, so the banner is then not refreshed.
                                if (timer == null) {
                                    tvBanner2.setStrings(mlist);
                                    timer = new Timer();
                                    // The zero delay makes the task fire at once, which sends a
                                    // second request right after the first reply; later runs
                                    // follow every 3000 ms on the Timer's own thread.
                                    timer.schedule(task, 0, 3000);
                                }
                            } else if (status == 102) {
                                ActivityManagerApplication.destoryActivity("Ma");
                                LoginActivity.start(1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * A TimerTask can be scheduled only once; the timer null check in initYq keeps this single
     * instance from being scheduled twice, which would throw IllegalStateException.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            try {
                initYq();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };
    /**
     * 获取邀请列表
     */
    private void initList() {
        // Requests the recommended-friends list with page_type 2. Unlike initEXC and initYq, any
        // status other than 1 or 102 shows the server's "msg" text as a toast.
        OkHttpUtils.get()
                .url("https://m.fortune-app.example/api/apphome/recommendedFriendsList")
                .addHeader("Cookie", SPUtils.get(this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("page_type", "2")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoadingDialog();
                        Log.e("TAG", "    " + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            int status = object.getInt("status");
                            if (status == 1) {
                                // The parsed reply is not put into any view.
                                InvitationRespones respones = JsonUtils.parseByGson(response, InvitationRespones.class);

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
     * Colours the header, shows the back area and sets the white title text. Tapping either the
     * back image or the whole back area closes the screen.
     */
    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.color_5C7BDA));
        backLayout.setVisibility(View.VISIBLE);
        title.setText("我的专属任务");
        title.setTextColor(getResources().getColor(R.color.colorWhite));
        back.setImageResource(R.mipmap.left_fanhui);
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
    }

    /**
     * ButterKnife routes these ids here. The memorial-hall buttons pass fixed strings: btn_fill
     * "1", btn_figure_photo "2", btn_yq "3" and btn_xx "4"; btn_add starts the check-in request.
     */
    @OnClick({R.id.back, R.id.btn_add, R.id.btn_fill, R.id.btn_figure_photo, R.id.btn_xx, R.id.btn_yq, R.id.btn_yqhy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_add:
                initDK();
                break;
            case R.id.btn_figure_photo:
                MyMemorialHallActivity.start("2");
                break;
            case R.id.btn_fill:
                MyMemorialHallActivity.start("1");
                break;
            case R.id.btn_xx:
                MyMemorialHallActivity.start("4");
                break;
            case R.id.btn_yq:
                MyMemorialHallActivity.start("3");
                break;
            case R.id.btn_yqhy:
                Invitation_Activity.start();
                break;
        }
    }

    /**
     * Sends the check-in request with the same Cookie header; a success reloads the mission data
     * so the highlighted days and button text follow the server's new counts.
     */
    private void initDK() {
        // The dialog is hidden in onResponse for every status, and in onError.
        showLoadingDialog();
        OkHttpUtils.get()
                .url("https://m.fortune-app.example/api/appaction/clockReward")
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
                            int status = object.getInt("status");
                            if (status == 1) {
                                // Nothing is updated locally; the redrawn row and button come only
                                // from the fresh initEXC reply.
                                initEXC();
                            } else if (status == 102) {
                                ActivityManagerApplication.destoryActivity("Ma");
                                LoginActivity.start(1);
                            } else {
                                // Statuses other than 1 and 102 show the server's "msg" as a
                                // toast, for example when the day's check-in is refused.
                                showToast(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * super.onCreate runs first and the view fields are bound after it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the repeating banner fetch so no new initYq request starts after the screen is
        // gone; timer is null when no banner reply ever succeeded.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Highlights the first N day cells for sign "1" to "7": each gets the text_shape_corner
     * background and white text, and its "+" reward label turns color_C7583F. "3" styles days one
     * to three, for example. Any other string, such as "0", "8" or "03", changes nothing. Earlier
     * styling is never undone, so a smaller count after a larger one leaves the extra cells
     * highlighted.
     */
    private void initSignins(String sign) {
        // One day: only the first cell and its reward label.
        if (sign.equals("1")) {
            textOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_shape_corner));
            textOne.setTextColor(getResources().getColor(R.color.colorWhite));
            textOne1.setTextColor(getResources().getColor(R.color.color_C7583F));
        } else if (sign.equals("2")) {
            textOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_shape_corner));
            textOne.setTextColor(getResources().getColor(R.color.colorWhite));
            textOne1.setTextColor(getResources().getColor(R.color.color_C7583F));
            textTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_shape_corner));
            textTwo.setTextColor(getResources().getColor(R.color.colorWhite));
            textTwo2.setTextColor(getResources().getColor(R.color.color_C7583F));
        } else if (sign.equals("3")) {
            textOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_shape_corner));
            textOne.setTextColor(getResources().getColor(R.color.colorWhite));
            textOne1.setTextColor(getResources().getColor(R.color.color_C7583F));
            textTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_shape_corner));
            textTwo.setTextColor(getResources().getColor(R.color.colorWhite));
            textTwo2.setTextColor(getResources().getColor(R.color.color_C7583F));
            textThree.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_shape_corner));
            textThree.setTextColor(getResources().getColor(R.color.colorWhite));
            textThree3.setTextColor(getResources().getColor(R.color.color_C7583F));
        } else if (sign.equals("4")) {
            textOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_shape_corner));
            textOne.setTextColor(getResources().getColor(R.color.colorWhite));
            textOne1.setTextColor(getResources().getColor(R.color.color_C7583F));
            textTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_shape_corner));
            textTwo.setTextColor(getResources().getColor(R.color.colorWhite));
            textTwo2.setTextColor(getResources().getColor(R.color.color_C7583F));
            textThree.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_shape_corner));
            textThree.setTextColor(getResources().getColor(R.color.colorWhite));
            textThree3.setTextColor(getResources().getColor(R.color.color_C7583F));
            textFour.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_shape_corner));
            textFour.setTextColor(getResources().getColor(R.color.colorWhite));
            textFour4.setTextColor(getResources().getColor(R.color.color_C7583F));
        } else if (sign.equals("5")) {
            textOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_shape_corner));
            textOne.setTextColor(getResources().getColor(R.color.colorWhite));
            textOne1.setTextColor(getResources().getColor(R.color.color_C7583F));
            textTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_shape_corner));
            textTwo.setTextColor(getResources().getColor(R.color.colorWhite));
            textTwo2.setTextColor(getResources().getColor(R.color.color_C7583F));
            textThree.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_shape_corner));
            textThree.setTextColor(getResources().getColor(R.color.colorWhite));
            textThree3.setTextColor(getResources().getColor(R.color.color_C7583F));
            textFour.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_shape_corner));
            textFour.setTextColor(getResources().getColor(R.color.colorWhite));
            textFour4.setTextColor(getResources().getColor(R.color.color_C7583F));
            textFive.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_shape_corner));
            textFive.setTextColor(getResources().getColor(R.color.colorWhite));
            textFive5.setTextColor(getResources().getColor(R.color.color_C7583F));
        } else if (sign.equals("6")) {
            textOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_shape_corner));
            textOne.setTextColor(getResources().getColor(R.color.colorWhite));
            textOne1.setTextColor(getResources().getColor(R.color.color_C7583F));
            textTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_shape_corner));
            textTwo.setTextColor(getResources().getColor(R.color.colorWhite));
            textTwo2.setTextColor(getResources().getColor(R.color.color_C7583F));
            textThree.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_shape_corner));
            textThree.setTextColor(getResources().getColor(R.color.colorWhite));
            textThree3.setTextColor(getResources().getColor(R.color.color_C7583F));
            textFour.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_shape_corner));
            textFour.setTextColor(getResources().getColor(R.color.colorWhite));
            textFour4.setTextColor(getResources().getColor(R.color.color_C7583F));
            textFive.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_shape_corner));
            textFive.setTextColor(getResources().getColor(R.color.colorWhite));
            textFive5.setTextColor(getResources().getColor(R.color.color_C7583F));
            textSix.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_shape_corner));
            textSix.setTextColor(getResources().getColor(R.color.colorWhite));
            textSix6.setTextColor(getResources().getColor(R.color.color_C7583F));
        } else if (sign.equals("7")) {
            textOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_shape_corner));
            textOne.setTextColor(getResources().getColor(R.color.colorWhite));
            textOne1.setTextColor(getResources().getColor(R.color.color_C7583F));
            textTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_shape_corner));
            textTwo.setTextColor(getResources().getColor(R.color.colorWhite));
            textTwo2.setTextColor(getResources().getColor(R.color.color_C7583F));
            textThree.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_shape_corner));
            textThree.setTextColor(getResources().getColor(R.color.colorWhite));
            textThree3.setTextColor(getResources().getColor(R.color.color_C7583F));
            textFour.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_shape_corner));
            textFour.setTextColor(getResources().getColor(R.color.colorWhite));
            textFour4.setTextColor(getResources().getColor(R.color.color_C7583F));
            textFive.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_shape_corner));
            textFive.setTextColor(getResources().getColor(R.color.colorWhite));
            textFive5.setTextColor(getResources().getColor(R.color.color_C7583F));
            textSix.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_shape_corner));
            textSix.setTextColor(getResources().getColor(R.color.colorWhite));
            textSix6.setTextColor(getResources().getColor(R.color.color_C7583F));
            // The seventh cell is styled only in this branch.
            textSeven.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_shape_corner));
            textSeven.setTextColor(getResources().getColor(R.color.colorWhite));
            textSeven7.setTextColor(getResources().getColor(R.color.color_C7583F));
        }


    }
}
