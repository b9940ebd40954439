/*
 * Shows one hall's list of life-story entries fetched from the server, reports them as read, and
 * lets a matching user delete entries or open the add screen. doWork injects the intent extras,
 * records the hall id in list, sets up the title bar and starts both the list and read requests;
 * onResume repeats those two requests. initList rebuilds the RecyclerView adapter from each
 * successful response. A row's delete control calls initDate, which calls initList again on
 * success. All requests send the stored accessToken as the Cookie header and are tagged with this
 * activity.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.base.RBaseAdapter;
import com.ysxsoft.common_base.base.RViewHolder;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ViewUtils;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.ARouterPath;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.LifeDeedsRespones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.SceneListRespones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 生平事迹
 */
public class Life_Deeds_Activity extends BaseActivity {
    /**
     * Bound by ButterKnife.bind in onCreate; these fields are null until then.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.rightWithIcon)
    TextView rightWithIcon;
    @BindView(R.id.recyclerView_adv)
    RecyclerView recyclerViewAdv;
    @BindView(R.id.multipleStatusView_adv)
    MultipleStatusView multipleStatusViewAdv;
    @BindView(R.id.line_no)
    LinearLayout lineNo;
    @BindView(R.id.line_yes)
    LinearLayout lineYes;
    /**
     * Hall id from extra "id"; the list request sends it as hall_id, the read request joins it in,
     * and the add screen receives it.
     */
    @Autowired
    String id;
    /**
     * Read from extra "b"; doWork uses it to decide whether the add icon is visible.
     */
    @Autowired(name = "b")
    boolean showAdd;
    /**
     * Compared with ids on every row to decide whether the delete control shows.
     */
    @Autowired
    String userid;
    /**
     * Value stored under key "id" in SPUtils, read in doWork and compared with userid when rows
     * are bound.
     */
    String ids;
    /**
     * Ids that initYD joins into the read request; doWork appends the hall id each time it runs.
     */
    List<String> list = new ArrayList<>();

    /**
     * Launches this screen through ARouter; the keys "id", "userid" and "b" must match those the
     * injector reads, or the fields stay null or false.
     */
    public static void start(String hall_id, String userid, boolean showAdd) {
        ARouter.getInstance().build(ARouterPath.getLife_Deeds_Activity())
                .withString("id",hall_id)
                .withString("userid",userid)
                .withBoolean("b",showAdd)
                .navigation();
    }
    @Override
    protected void onResume() {
        // Every resume refetches the list and resends the read report, so entries added on the add
        // screen show up on return.
        super.onResume();
        initList();
        initYD();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_life__deeds;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the view fields used by the title, list and delete
        // code.
        ButterKnife.bind(this);
    }

    @Override
    public void doWork() {
        // Injection has to come first, because list.add(id), the title's click handler and both
        // requests read id, userid and showAdd.
        ARouter.getInstance().inject(this);
        list.add(id);
        super.doWork();
        initTitle();
        initList();
        initYD();
        // Rows read ids only when they are bound inside the list response callback, which the
        // network library delivers later, after this assignment.
        ids=SPUtils.get(this, "id", "").toString();
        if (showAdd){
            rightWithIcon.setVisibility(View.VISIBLE);
        }else {
            rightWithIcon.setVisibility(View.GONE);
        }
    }
    /**
     * 已读
     */
    private void initYD() {

        // Joins list with commas and no trailing comma: ["12", "12"] becomes "12,12", a single
        // "12" stays "12", and an empty list gives an empty string.
        StringBuilder builder = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i < list.size() - 1) {
                    builder.append(list.get(i) + ",");
                } else {
                    builder.append(list.get(i));
                }
            }
        }
        // Reports the joined ids as read; the reply only produces a toast.
        OkHttpUtils
                .get()
                .url("https://m.memorial-app.example/appaction/readLifeStory")
                .addHeader("Cookie", SPUtils.get(Life_Deeds_Activity.this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("hall_id", builder.toString())
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("TAG", "onError: " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Either status shows the server's msg; a body that isn't valid JSON or
                        // lacks status or msg is only printed.
                        hideLoadingDialog();
                        try {
                            JSONObject json = new JSONObject(response);
                            int status = json.getInt("status");
                            String msg = json.getString("msg");
                            if (status == 1) {
                                showToast(msg);
                            } else {
                                showToast(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 请求生平事迹列表
     */
    private void initList() {
        // Fetches the entries for the hall id; called from doWork, onResume and after a successful
        // delete.
        OkHttpUtils
                .get()
                .url("https://m.memorial-app.example/api/apphome/lifeStoryList")
                .addHeader("Cookie", SPUtils.get(Life_Deeds_Activity.this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("hall_id", id)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("TAG", "onError: " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "生平   " + response);
                        try {
                            JSONObject json = new JSONObject(response);
                            int status = json.getInt("status");
                            String msg = json.getString("msg");
                            if (status == 1) {
                                // After the status check, the whole body is parsed again with Gson
                                // to get the typed entry list.
                                LifeDeedsRespones body = JsonUtils.parseByGson(response, LifeDeedsRespones.class);
                                // Zero entries shows the empty-state layout lineNo and hides
                                // lineYes; otherwise the reverse.
                                if (body.getData().size() == 0) {
                                    lineNo.setVisibility(View.VISIBLE);
                                    lineYes.setVisibility(View.GONE);
                                } else {
                                    lineNo.setVisibility(View.GONE);
                                    lineYes.setVisibility(View.VISIBLE);
                                }
                                // Each success installs a fresh layout manager and a new adapter
                                // over the latest data, so a refresh after deletion replaces the
                                // whole list.
                                recyclerViewAdv.setLayoutManager(new LinearLayoutManager(Life_Deeds_Activity.this));
                                RBaseAdapter<LifeDeedsRespones.DataBean> adapter = new RBaseAdapter<LifeDeedsRespones.DataBean>(Life_Deeds_Activity.this,
                                        R.layout.item_life_deeds_activity, body.getData()) {
                                    @Override
                                    protected void fillItem(RViewHolder holder, final LifeDeedsRespones.DataBean item, int position) {
                                        TextView edit_query = holder.itemView.findViewById(R.id.edit_query);
                                        TextView text_time = holder.itemView.findViewById(R.id.text_time);
                                        TextView read_number = holder.itemView.findViewById(R.id.read_number);
                                        edit_query.setText("" + item.getLife_story());
                                        text_time.setText("" + item.getCreate_time());
                                        read_number.setText("" + item.getRead_number());
                                        TextView date = holder.itemView.findViewById(R.id.date);
                                        // The delete control shows only when the stored id equals
                                        // the userid from the intent, e.g. both "7". Otherwise it
                                        // is gone, but it still gets the listener.
                                        if (ids.equals(userid)) {
                                            date.setVisibility(View.VISIBLE);
                                        } else {
                                            date.setVisibility(View.GONE);
                                        }
                                        date.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Deletes by the row's entry id, not the hall id.
                                                initDate(item.getId());

                                            }
                                        });
                                    }

                                    @Override
                                    protected int getViewType(LifeDeedsRespones.DataBean dataBean, int position) {
                                        // Every row uses the same layout, so one view type is
                                        // enough.
                                        return 0;
                                    }
                                };
                                recyclerViewAdv.setAdapter(adapter);
                            } else {
                                showToast(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    //初始化标题
    private void initTitle() {
        // Sets up the white title bar; the back icon and its layout both close the screen.
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        title.setText("生平事迹");
        back.setImageResource(R.mipmap.icon_gray_back);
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
        // The add icon opens Activity_Deeds_Main for this hall; onResume then refetches when the
        // user comes back.
        ViewUtils.setRight(this, rightWithIcon, R.mipmap.icon_tianjia);
        rightWithIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity_Deeds_Main.start(id);
            }
        });
    }

    /**
     * 删除
     *
     * @param id 生平事迹id
     */
    private void initDate(String id) {
        // Deletes one entry; the loading indicator is hidden in both callbacks.
        showLoading();
        OkHttpUtils
                .get()
                .url("https://m.memorial-app.example/api/appaction/delLifeStory")
                .addHeader("Cookie", SPUtils.get(Life_Deeds_Activity.this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("id", id)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoadingDialog();
                        Log.d("TAG", "onError: " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoadingDialog();
                        try {
                            JSONObject json = new JSONObject(response);
                            int status = json.getInt("status");
                            String msg = json.getString("msg");
                            if (status == 1) {
                                // The reply is parsed as SceneListRespones, and the list is
                                // refetched only when its data is not null.
                                SceneListRespones body = JsonUtils.parseByGson(response, SceneListRespones.class);
                                if (body.getData() != null) {
                                    initList();
                                }
                            } else {
                                // A failure status leaves the list as it is and shows msg.
                                showToast(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

}
