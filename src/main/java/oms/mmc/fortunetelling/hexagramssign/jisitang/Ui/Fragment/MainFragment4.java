/*
 * Backs the user's own "mine" tab: each time the fragment is reported visible, it fetches a
 * summary and a profile over HTTP and fills the Butter Knife-bound views with the nickname,
 * avatar, counters and a seven-day check-in strip. initList drives the strip: it splits the reward
 * rule into seven amounts, writes them into paired day cells and calls initSignins to highlight
 * the days already done. The check-in button calls initDK, which calls initList again on success
 * so the strip and button text refresh. initList and initListUser both set the avatar and
 * nickname, so whichever response arrives last decides them.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Fragment;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ysxsoft.common_base.base.BaseFragment;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.view.custom.image.CircleImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.AboutActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Activity_mf4_homepage;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Exclusive_Activity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Feedback_Activity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.InvitationWeb_Activity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Invitation_Activity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.LoginActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Lucky_Activity_coin;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Message_Actiivty;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.MyCollectionActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.MyMemorialHallActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.MySetUp2Activity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.PersonalDataActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.RecallActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.SacrificeActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.View.ActivityManagerApplication;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.MySummaryRespones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.PersonalDataRespones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述:我的界面
 */
public class MainFragment4 extends BaseFragment {

    /**
     * Avatar view; initList and initListUser load either the placeholder mipmap or the server
     * image URL into it.
     */
    @BindView(R.id.logo)
    CircleImageView logo;
    /**
     * Shows the nickname. Its text also decides what a tap does: only the exact text "登录/注册" leads
     * to the login screen.
     */
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.message_img)
    ImageView messageImg;
    @BindView(R.id.setup_img)
    ImageView setupImg;
    /**
     * Shows the summary's create count as text; the two views below show the collection and
     * worship counts the same way.
     */
    @BindView(R.id.my_new)
    TextView myNew;
    @BindView(R.id.my_shar)
    TextView myShar;
    @BindView(R.id.jibai)
    TextView jibai;
    /**
     * Opens the coin screen when tapped; it receives no data from the responses.
     */
    @BindView(R.id.mycode)
    Button mycode;
    /**
     * Check-in button. A tap sends the check-in request, and initList sets its label to "立即签到" or
     * "已签到" from the two reward fields.
     */
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.line_yq)
    LinearLayout lineYq;
    @BindView(R.id.line_web)
    LinearLayout lineWeb;
    @BindView(R.id.line_web2)
    LinearLayout lineWeb2;
    @BindView(R.id.line_web3)
    LinearLayout lineWeb3;
    @BindView(R.id.line_web4)
    LinearLayout lineWeb4;
    /**
     * Task status label, set by initList from the numeric completion flag.
     */
    @BindView(R.id.text_rw)
    TextView textRw;
    @BindView(R.id.line_feedback)
    LinearLayout lineFeedback;
    @BindView(R.id.line_about)
    LinearLayout lineAbout;
    @BindView(R.id.line_sacrifice)
    LinearLayout lineSacrifice;
    @BindView(R.id.line_lollection)
    LinearLayout lineLollection;
    @BindView(R.id.line_menorialhall)
    LinearLayout lineMenorialhall;
    /**
     * The seven views text_one1 to text_seven7 show each day's reward as "+ amount". initSignins
     * recolours them when a day is counted as done.
     */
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
    /**
     * The seven day cells text_one to text_seven show the plain reward amount. Entry k of the
     * comma-separated rule goes to cell k+1, and initSignins gives done cells a rounded background
     * with white text.
     */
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
    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;
    @BindView(R.id.linear_layout_homepage)
    LinearLayout linearLayoutHomepage;
    /**
     * Shows a single reward amount followed by "福币". initList picks which entry of the rule to
     * show.
     */
    @BindView(R.id.name_fubi)
    TextView nameFubi;
    /**
     * Shows the invite prize value from the summary response.
     */
    @BindView(R.id.text_fb)
    TextView textFb;
    @BindView(R.id.exclusive)
    LinearLayout exclusive;
    /**
     * Mirrors the latest visibility hint and is updated before onVisible or onInVisible runs.
     */
    protected boolean isVisble;
    /**
     * Holds the stored "type_login" value, re-read from SPUtils each time the fragment becomes
     * visible.
     */
    private String type_login;
    public boolean isPrepared = false;


    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_ch4;
    }

    @Override
    protected void doWork(View v) {

    }

    /**
     * Holds the user id as a string, taken from the last successful summary response. Until one
     * arrives it is null, and a homepage tap passes that value on as it is.
     */
    String userId;

    //获取接口详情
    private void initList() {
        Log.d("TAG", "MF4   " + SPUtils.get(getContext(), "accessToken", "").toString());
        // GET for the summary. The stored access token travels both as the Cookie header and as
        // the ci_session parameter, and an empty string is sent when nothing is stored. The
        // request is tagged with this fragment so OkHttpUtils can look it up or cancel it by tag.
        OkHttpUtils.
                get().
                url("https://m.fortune-app.example/api/apphome/mine").
                addHeader("Cookie", SPUtils.get(getContext(), "accessToken", "").toString()).
                addParams("os", "android").
                addParams("version", "1.1.1").
                addParams("ci_session", SPUtils.get(getContext(), "accessToken", "").toString()).
                tag(this).
                build().

                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // Network failures are only logged, so the views keep whatever they showed
                        // before.
                        Log.e("TAG", "Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.e("TAG", "我的    " + s);
                        try {
                            // A missing or non-integer "status" throws JSONException, which the
                            // catch below prints. Any status other than 1 leaves every view
                            // unchanged.
                            JSONObject jsonObject = new JSONObject(s);
                            int status = jsonObject.getInt("status");
                            if (status == 1) {
                                MySummaryRespones respones = JsonUtils.parseByGson(s, MySummaryRespones.class);
                                // The rule is expected to hold at least seven comma-separated
                                // entries, because indexes 0 to 6 are read below. With fewer, get
                                // throws an IndexOutOfBoundsException that the JSONException catch
                                // does not handle. For "5,10,15,20,25,30,50", cell one shows "5"
                                // and its label shows "+ 5".
                                String[] split = respones.getData().getClock_reward_rule().split(",");
                                List<String> stringList = Arrays.asList(split);
                                // Appending "" turns the id into the string that the homepage
                                // activity receives on click.
                                userId = respones.getData().getUser().getId() + "";

                                textOne.setText(stringList.get(0));
                                textOne1.setText("+ " + stringList.get(0));

                                textTwo.setText(stringList.get(1));
                                textTwo2.setText("+ " + stringList.get(1));

                                textThree.setText(stringList.get(2));
                                textThree3.setText("+ " + stringList.get(2));

                                textFour.setText(stringList.get(3));
                                textFour4.setText("+ " + stringList.get(3));

                                textFive.setText(stringList.get(4));
                                textFive5.setText("+ " + stringList.get(4));

                                textSix.setText(stringList.get(5));
                                textSix6.setText("+ " + stringList.get(5));

                                textSeven.setText(stringList.get(6));
                                textSeven7.setText("+ " + stringList.get(6));


                                //条块化的福币
                                if (respones.getData().getClock_reward().equals("0")) {
                                    nameFubi.setText(stringList.get(0) + "福币");
                                } else {
                                    String yesterday = respones.getData().getClock_reward_yesterday();
                                    // Integer.valueOf needs a decimal string here. A non-numeric
                                    // value throws NumberFormatException, which the JSONException
                                    // catch does not handle.
                                    int days = Integer.valueOf(yesterday);
                                    // Shows the reward at the index given by yesterday's count.
                                    // With the rule "5,10,15,20,25,30,50" and yesterday "2", the
                                    // label reads "15福币", the third entry. A full week (7) starts
                                    // the rule again at its first entry.
                                    nameFubi.setText(stringList.get(days % stringList.size()) + "福币");
                                }

                                // Picks which count to highlight and which button label to show.
                                // With reward "2" and yesterday "2", two cells light and the
                                // button reads "立即签到". With reward "3" and yesterday "2", three
                                // cells light and it reads "已签到". With reward "0" and yesterday
                                // "4", four cells light and the button label is left as it was.
                                if (respones.getData().getClock_reward().equals(respones.getData().getClock_reward_yesterday())) {
                                    initSignins(respones.getData().getClock_reward_yesterday());
                                    btnAdd.setText("立即签到");
                                } else {
                                    if (respones.getData().getClock_reward().equals("0")) {
                                        initSignins(respones.getData().getClock_reward_yesterday());
                                    } else {
                                        initSignins(respones.getData().getClock_reward());
                                        btnAdd.setText("已签到");
                                    }
                                }


                                // Null, an empty string and "1" all map to the placeholder mipmap.
                                // Any other value is handed to Glide as an image URL.
                                if (respones.getData().getUser().getImage() == null || respones.getData().getUser().getImage().equals("")) {
                                    Glide.with(getContext()).load(R.mipmap.my_hadler).into(logo);
                                } else {
                                    if (respones.getData().getUser().getImage() == null) {
                                        Glide.with(getContext()).load(R.mipmap.my_hadler).into(logo);
                                    } else {
                                        if (respones.getData().getUser().getImage().equals("1")) {
                                            Glide.with(getContext()).load(R.mipmap.my_hadler).into(logo);
                                        } else {
                                            Glide.with(getContext()).load(respones.getData().getUser().getImage()).into(logo);
                                        }
                                    }
                                }
                                textName.setText(respones.getData().getUser().getNickname());
                                // The counters are ints or objects turned into text by
                                // concatenation, because a bare int passed to setText would be
                                // read as a string resource ID.
                                myNew.setText(respones.getData().getCreate() + "");
                                myShar.setText(respones.getData().getCollection() + "");
                                jibai.setText(respones.getData().getWorship() + "");
                                textFb.setText(respones.getData().getInvite_prize() + "");
                                // A non-zero flag shows "未完成" and zero shows "已完成".
                                if (respones.getData().getMy_task_is_complet() != 0) {
                                    textRw.setText("未完成");
                                } else {
                                    textRw.setText("已完成");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //获取用户信息
    private void initListUser() {
        // POST for the profile, with the token as the Cookie header only and no ci_session
        // parameter. It is tagged with this fragment like the other requests.
        OkHttpUtils.
                post().
                url("https://m.fortune-app.example/api/user/profile").
                addHeader("Cookie", SPUtils.get(getContext(), "accessToken", "").toString()).
                addParams("os", "android").
                addParams("version", "1.1.1").
                tag(this).
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("TAG", "Exception   " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.e("TAG", "用户信息     " + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // As in initList, a missing "status" or "msg" key throws JSONException
                            // and is only printed. Only status 1 updates the views.
                            int status = jsonObject.getInt("status");
                            jsonObject.getString("msg");
                            if (status == 1) {
                                PersonalDataRespones respones = JsonUtils.parseByGson(s, PersonalDataRespones.class);
                                // Same avatar rule as the summary: null, "" and "1" give the
                                // placeholder, and anything else is loaded as a URL.
                                if (respones.getData().getImage() == null || respones.getData().getImage().equals("")) {
                                    Glide.with(getContext()).load(R.mipmap.my_hadler).into(logo);
                                } else {
                                    if (respones.getData().getImage().equals("1")) {
                                        Glide.with(getContext()).load(R.mipmap.my_hadler).into(logo);
                                    } else {
                                        Glide.with(getContext()).load(respones.getData().getImage()).into(logo);
                                    }
                                }
                                // Concatenating with "" means a null nickname shows as the text
                                // "null" rather than clearing the view.
                                textName.setText(respones.getData().getNickname() + "");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * super stores the new hint first, so getUserVisibleHint reflects the value just passed. Every
     * change to visible starts both requests again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getUserVisibleHint()) {
            isVisble = true;
            onVisible();
        } else {
            isVisble = false;
            onInVisible();
        }
    }

    /**
     * Re-reads the login type and then starts both requests. They run concurrently, and their
     * callbacks can arrive in either order.
     */
    protected void onVisible() {
        type_login = SPUtils.get(getContext(), "type_login", "").toString();
        initList();
        initListUser();
    }

    protected void onInVisible() {

    }

    /**
     * A single handler covers every listed view ID, and the switch dispatches on the ID of the
     * tapped view. The text_name case is also listed but acts only in the logged-out state.
     */
    @OnClick({R.id.text_name, R.id.logo, R.id.btn_add, R.id.mycode, R.id.line_yq, R.id.line_web, R.id.line_web2, R.id.line_feedback, R.id.line_about, R.id.line_web3, R.id.line_web4, R.id.line_sacrifice, R.id.line_lollection, R.id.line_menorialhall, R.id.linear_layout, R.id.linear_layout_homepage, R.id.message_img, R.id.setup_img, R.id.exclusive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.logo:
                //个人资料
                PersonalDataActivity.start();
                break;
            case R.id.message_img:
                //消息
                Message_Actiivty.start();
                break;
            case R.id.btn_add:
                //签到
                initDK();
                break;
            case R.id.mycode:
                Lucky_Activity_coin.start();
                break;
            case R.id.line_yq:
                Invitation_Activity.start();
                break;
            // The four order-list entries open the same web screen with the same title. Each loads
            // the list with a different currentTab query (unpayed, processing, uncommented), and
            // the last one has no tab at all.
            case R.id.line_web:
                //福单列表
                InvitationWeb_Activity.start("https://m.fortune-app.example/fudanlist?currentTab=unpayed", "福单列表");
                break;
            case R.id.line_web2:
                //福单列表
                InvitationWeb_Activity.start("https://m.fortune-app.example/fudanlist?currentTab=processing", "福单列表");
                break;
            case R.id.line_web3:
                //福单列表
                InvitationWeb_Activity.start("https://m.fortune-app.example/fudanlist?currentTab=uncommented", "福单列表");
                break;

            case R.id.line_web4:
                //福单列表
                InvitationWeb_Activity.start("https://m.fortune-app.example/fudanlist", "福单列表");
                break;
            case R.id.line_feedback:
                //意见反馈
                Feedback_Activity.start();
                break;
            case R.id.line_about:
                //关于
                AboutActivity.start();
                break;
            case R.id.line_sacrifice:
                //祭祀
                SacrificeActivity.start();
                break;
            case R.id.line_lollection:
                //我的收藏
                MyCollectionActivity.start();
                break;
            case R.id.line_menorialhall:
                //我的纪念堂
                MyMemorialHallActivity.start("5");
                break;
            case R.id.linear_layout:
                RecallActivity.start();
                break;
            case R.id.linear_layout_homepage:
                // Passes the userId captured by initList, which is still null if no summary has
                // loaded yet.
                Activity_mf4_homepage.start(userId);
                break;
            case R.id.setup_img:
                MySetUp2Activity.start();
                break;
            case R.id.text_name:
                // Acts only when the name view shows the exact "登录/注册" text. Any other nickname
                // makes the tap do nothing.
                if (textName.getText().toString().equals("登录/注册")) {
                    LoginActivity.start(1);
                    // The login screen is started before the activity registered as "Ma" is
                    // destroyed. initDK does the same two calls in the opposite order.
                    ActivityManagerApplication.destoryActivity("Ma");
                }
                break;
            case R.id.exclusive:
                Exclusive_Activity.start();
                break;
        }
    }

    //签到
    private void initDK() {
        // GET that performs the check-in, authenticated by the Cookie header alone.
        OkHttpUtils.
                get().
                url("https://m.fortune-app.example/api/appaction/clockReward").
                addHeader("Cookie", SPUtils.get(getContext(), "accessToken", "").toString()).
                addParams("os", "android").
                addParams("version", "1.1.1").
                tag(this).
                build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("TAG", "Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        Log.e("TAG", "签到   " + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int status = jsonObject.getInt("status");
                            // Status 1 re-runs initList so the strip, reward label and button text
                            // reflect the new count. Status 102 closes "Ma" and opens login. Any
                            // other status shows the server's msg as a toast, and a missing msg
                            // throws JSONException into the catch.
                            if (status == 1) {
                                initList();
                            }else if (status==102){
                                ActivityManagerApplication.destoryActivity("Ma");
                                LoginActivity.start(1);
                            } else {
                                showToast(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    //条块化签到
    private void initSignins(String days) {
        // Highlights the first N day cells for N from "1" to "7", and each case repeats the
        // styling of all the cells before it. Any other string, including "0", changes nothing.
        // Nothing here resets cells, so a cell highlighted by an earlier call stays highlighted.
        if (days.equals("1")) {
            textOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_shape_corner));
            textOne.setTextColor(getResources().getColor(R.color.colorWhite));
            textOne1.setTextColor(getResources().getColor(R.color.color_C7583F));
        } else if (days.equals("2")) {
            textOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_shape_corner));
            textOne.setTextColor(getResources().getColor(R.color.colorWhite));
            textOne1.setTextColor(getResources().getColor(R.color.color_C7583F));
            textTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_shape_corner));
            textTwo.setTextColor(getResources().getColor(R.color.colorWhite));
            textTwo2.setTextColor(getResources().getColor(R.color.color_C7583F));
        } else if (days.equals("3")) {
            textOne.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_shape_corner));
            textOne.setTextColor(getResources().getColor(R.color.colorWhite));
            textOne1.setTextColor(getResources().getColor(R.color.color_C7583F));
            textTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_shape_corner));
            textTwo.setTextColor(getResources().getColor(R.color.colorWhite));
            textTwo2.setTextColor(getResources().getColor(R.color.color_C7583F));

            textThree.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_shape_corner));
            textThree.setTextColor(getResources().getColor(R.color.colorWhite));
            textThree3.setTextColor(getResources().getColor(R.color.color_C7583F));
        } else if (days.equals("4")) {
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
        } else if (days.equals("5")) {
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
        } else if (days.equals("6")) {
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
        } else if (days.equals("7")) {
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

            textSeven.setBackgroundDrawable(getResources().getDrawable(R.drawable.text_shape_corner));
            textSeven.setTextColor(getResources().getColor(R.color.colorWhite));
            textSeven7.setTextColor(getResources().getColor(R.color.color_C7583F));
        }
    }
}
