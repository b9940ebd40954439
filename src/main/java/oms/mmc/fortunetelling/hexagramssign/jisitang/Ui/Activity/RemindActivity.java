/*
 * Shows eight reminder switches, loads their on/off state from the server and saves all eight back
 * whenever any one is tapped. initList fetches the settings and sets each Switch from a "1" or "0"
 * string. initRemind reads every Switch into the matching string field and sends the whole set in
 * one request. onViewClicked routes a tap on any switch to initRemind, and the save's status
 * decides what follows: a toast on 1, a redirect to login on 102, otherwise a toast and a reload
 * so the switches match the server again.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.ARouterPath;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.View.ActivityManagerApplication;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.RemindRecpones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提醒管理
 **/
public class RemindActivity extends BaseActivity {


    /**
     * Opens this screen by ARouter path rather than an explicit Intent; no arguments are passed,
     * so the screen always starts from the server's state.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getRemindActivity()).navigation();
    }

    /**
     * Sets up the title first, then starts the network load. The load shows a dialog until a
     * response or an error arrives.
     */
    @Override
    public void doWork() {
        super.doWork();
        initTitle();
        initList();
    }

    /**
     * Runs after a Switch tap, when Android's Switch has already flipped its checked state, so
     * isChecked gives the new value. Every switch is encoded, not only the tapped one, because the
     * request always carries all eight flags: turning on only traditional_holiday still sends the
     * other seven with their current "0" or "1".
     */
    private void initRemind() {
        if (createBirthday.isChecked()) {
            createBirthdays = "1";
        } else {
            createBirthdays = "0";
        }

        if (createMemorial.isChecked()) {
            createMemorials = "1";
        } else {
            createMemorials = "0";
        }
        if (creating.isChecked()) {
            creatings = "1";
        } else {
            creatings = "0";
        }
        if (collectionBirthday.isChecked()) {
            collectionBirthdays = "1";
        } else {
            collectionBirthdays = "0";
        }
        if (collectionMemorial.isChecked()) {
            collectionMemorials = "1";
        } else {
            collectionMemorials = "0";
        }
        if (traditionalHoliday.isChecked()) {
            traditionalHolidays = "1";
        } else {
            traditionalHolidays = "0";
        }
        if (recollectNewBlessing.isChecked()) {
            recollectNewBlessings = "1";
        } else {
            recollectNewBlessings = "0";
        }
        if (collectionNewWorship.isChecked()) {
            collectionNewWorships = "1";
        } else {
            collectionNewWorships = "0";
        }

        // Both callbacks hide this dialog; a reload started from them then shows its own.
        showLoadingDialog("请求中");
        // The token saved under "accessToken" goes out as the Cookie header, or an empty string
        // when none is saved; tag(this) marks the request with this activity.
        OkHttpUtils.get()
                .url("https://api.example/api/appaction/setRemind")
                .addHeader("Cookie", SPUtils.get(this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("create_birthday", createBirthdays)
                .addParams("create_memorial", createMemorials)
                .addParams("creating", creatings)
                .addParams("collection_birthday", collectionBirthdays)
                .addParams("collection_memorial", collectionMemorials)
                .addParams("traditional_holiday", traditionalHolidays)
                .addParams("recollect_new_blessing", recollectNewBlessings)
                .addParams("collection_new_worship", collectionNewWorships)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoadingDialog();
                        Log.e("TAG", "Exception~~~~~~~~    " + e.getMessage());
                        // As for a refused save, the list is reloaded so the switches go back to
                        // the server's state.
                        initList();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoadingDialog();
                        Log.e("TAG", "提醒设置   " + response);
                        // Only status and msg are read here; a body that is not JSON or lacks
                        // either key ends in the catch block, with the dialog hidden and the
                        // switches left as the user set them.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            // Status 1 means saved: the switches already show the new state, so
                            // nothing is reloaded.
                            if (status == 1) {
                                showToast(msg);
                            } else if (status == 102) {
                                // Status 102 closes the activity registered as "Ma" and opens
                                // login with argument 1; this screen is not finished here.
                                ActivityManagerApplication.destoryActivity("Ma");
                                LoginActivity.start(1);
                            } else {
                                // Any other status shows the server's message and reloads, which
                                // undoes the tap on screen.
                                showToast(msg);
                                initList();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Request values for initRemind, each "1" when its Switch is on and "0" otherwise; all eight
     * are rewritten before every save and read only by that same call.
     */
    String createBirthdays;
    String createMemorials;
    String creatings;
    String collectionBirthdays;
    String collectionMemorials;
    String traditionalHolidays;
    String recollectNewBlessings;
    String collectionNewWorships;

    /**
     * Fetches the saved flags and sets each Switch from them; runs on start, after a failed save
     * and after a refused one. setChecked changes state without a click, so it never reaches
     * onViewClicked and cannot start another save.
     */
    private void initList() {
        showLoadingDialog("请求中");
        OkHttpUtils.get()
                .url("https://api.example/api/apphome/remind")
                .addHeader("Cookie", SPUtils.get(this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only hides the dialog; the switches keep whatever
                        // state they had.
                        hideLoadingDialog();
                        Log.e("TAG", "Exception~~~~~~~~    " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoadingDialog();
                        Log.e("TAG", "提醒数据   " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            // The body is parsed twice: as a JSONObject for status and msg, then
                            // with Gson into RemindRecpones to read the eight flags.
                            if (status == 1) {
                                RemindRecpones recpones = JsonUtils.parseByGson(response, RemindRecpones.class);
                                if (recpones.getStatus() == 1) {
                                    // Only the exact string "1" turns a switch on; any other
                                    // value, such as "0", turns it off.
                                    if (recpones.getData().getCreate_birthday().equals("1")) {
                                        createBirthday.setChecked(true);
                                    } else {
                                        createBirthday.setChecked(false);
                                    }
                                    if (recpones.getData().getCreate_memorial().equals("1")) {
                                        createMemorial.setChecked(true);
                                    } else {
                                        createMemorial.setChecked(false);
                                    }
                                    if (recpones.getData().getTraditional_holiday().equals("1")) {
                                        traditionalHoliday.setChecked(true);
                                    } else {
                                        traditionalHoliday.setChecked(false);
                                    }
                                    if (recpones.getData().getCreating().equals("1")) {
                                        creating.setChecked(true);
                                    } else {
                                        creating.setChecked(false);
                                    }
                                    if (recpones.getData().getCollection_birthday().equals("1")) {
                                        collectionBirthday.setChecked(true);
                                    } else {
                                        collectionBirthday.setChecked(false);
                                    }
                                    if (recpones.getData().getCollection_memorial().equals("1")) {
                                        collectionMemorial.setChecked(true);
                                    } else {
                                        collectionMemorial.setChecked(false);
                                    }
                                    if (recpones.getData().getRecollect_new_blessing().equals("1")) {
                                        recollectNewBlessing.setChecked(true);
                                    } else {
                                        recollectNewBlessing.setChecked(false);
                                    }
                                    if (recpones.getData().getCollection_new_worship().equals("1")) {
                                        collectionNewWorship.setChecked(true);
                                    } else {
                                        collectionNewWorship.setChecked(false);
                                    }

                                }

                            } else {
                                // A refused load shows the message and turns every switch off, so
                                // no switch stays on without the server's confirmation.
                                showToast(msg);
                                createBirthday.setChecked(false);
                                traditionalHoliday.setChecked(false);
                                createMemorial.setChecked(false);
                                creating.setChecked(false);
                                collectionBirthday.setChecked(false);
                                collectionMemorial.setChecked(false);
                                recollectNewBlessing.setChecked(false);
                                collectionNewWorship.setChecked(false);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fills the title bar with its text, a visible gray back arrow and a white background; tapping
     * backLayout closes the screen, as the back icon does in onViewClicked.
     */
    private void initTitle() {
        title.setText("提醒设置");
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.create_birthday)
    Switch createBirthday;
    @BindView(R.id.create_memorial)
    Switch createMemorial;
    @BindView(R.id.creating)
    Switch creating;
    @BindView(R.id.collection_birthday)
    Switch collectionBirthday;
    @BindView(R.id.collection_memorial)
    Switch collectionMemorial;
    @BindView(R.id.traditional_holiday)
    Switch traditionalHoliday;
    @BindView(R.id.recollect_new_blessing)
    Switch recollectNewBlessing;
    @BindView(R.id.collection_new_worship)
    Switch collectionNewWorship;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remind;
    }

    /**
     * One handler serves the back icon and all eight switches; since any switch tap saves the full
     * set of flags, the id only matters for telling back apart.
     */
    @OnClick({R.id.back, R.id.create_birthday, R.id.create_memorial, R.id.creating, R.id.collection_birthday, R.id.collection_memorial, R.id.traditional_holiday, R.id.recollect_new_blessing, R.id.collection_new_worship})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.create_birthday:
                initRemind();
                break;
            case R.id.create_memorial:
                initRemind();
                break;
            case R.id.creating:
                initRemind();
                break;
            case R.id.collection_birthday:
                initRemind();
                break;
            case R.id.collection_memorial:
                initRemind();
                break;
            case R.id.traditional_holiday:
                initRemind();
                break;
            case R.id.recollect_new_blessing:
                initRemind();
                break;
            case R.id.collection_new_worship:
                initRemind();
                break;
        }
    }

}
