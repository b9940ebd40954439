/*
 * Shows the memorial halls returned for the stored access token as a paged list from the hallList
 * endpoint, with an add button in the title bar and an empty-state layout. doWork injects the
 * routed type, wires the buttons, and builds a ListManager that takes its layout manager, row
 * layout and row binding from this activity, then requests page 1. The adapter's load-more
 * callback fetches manager.nextPage(), and onResume fetches page 1 again. Each reply ends the
 * refresh state, then shows rows, swaps to the idcj layout, ends load-more, or sends the user to
 * login. The launch type decides which row buttons show and where a row tap leads.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ysxsoft.common_base.adapter.BaseQuickAdapter;
import com.ysxsoft.common_base.adapter.BaseViewHolder;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.base.frame.list.IListAdapter;
import com.ysxsoft.common_base.base.frame.list.ListManager;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ViewUtils;
import com.ysxsoft.common_base.view.custom.image.RoundImageView;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.ARouterPath;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.View.ActivityManagerApplication;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.HomeTabItemResponse;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the IListAdapter handed to ListManager in doWork, so the manager calls back into
 * getLayoutManager, getItemLayoutId and fillView for the list.
 */
public class MyMemorialHallActivity extends BaseActivity implements IListAdapter<HomeTabItemResponse.DataBeanX.DataBean> {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.rightWithIcon)
    TextView rightWithIcon;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.btn_new)
    Button btnNew;
    @BindView(R.id.idcj)
    LinearLayout idcj;

    /**
     * Set from the "type" extra by ARouter.inject in doWork; fillView compares it with "1" to "4"
     * to pick the row buttons and the tap destination.
     */
    @Autowired
    String type;

    /**
     * Created in doWork; holds the adapter and the page counter that request and the load-more
     * listener use.
     */
    ListManager<HomeTabItemResponse.DataBeanX.DataBean> manager;
    /**
     * Opens this screen through ARouter, putting type under the "type" key that the injector
     * copies back into the type field.
     */
    public static void start(String type){
        ARouter.getInstance().build(ARouterPath.getMyMemorialHallActivity())
                .withString("type", type)
                .navigation();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_memorial_hall;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }



    @Override
    public void doWork() {
        // Injects type before any row is bound, since fillView reads it for every item.
        ARouter.getInstance().inject(this);
        super.doWork();
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        title.setText("我的纪念馆");
        back.setImageResource(R.mipmap.fanhui_icon);
        //右上角的图
        ViewUtils.setRight(this, rightWithIcon, R.mipmap.icon_tianjia);
        rightWithIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the anniversary editor in mode "1" with an empty id, the same call as
                // btnNew; editing an existing hall uses mode "2" with its id.
                New_Activity_Anniversary.start("1", "");
            }
        });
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
        btnNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                New_Activity_Anniversary.start("1", "");
            }
        });


        manager = new ListManager<HomeTabItemResponse.DataBeanX.DataBean>(this);
        manager.init(this.getWindow().findViewById(android.R.id.content));
        manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        manager.getAdapter().setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks the manager for the next page number and fetches it through the same
                // request used for page 1; the reply's empty or filled branch decides whether
                // loading ends.
                request(manager.nextPage());
            }
        }, recyclerView);
        request(1);

    }

    @Override
    protected void onResume() {

        super.onResume();
        // Fetches page 1 again each time the activity returns to the foreground, so changes made
        // in the screens opened from here show on return.
        request(1);

    }

    /**
     * Stays true until some reply carries rows. An empty reply while it is true, or an empty page
     * 1, swaps in the idcj empty layout. Otherwise an empty reply only marks the list as fully
     * loaded. Nothing sets it back to true.
     */
    private boolean firstLoad = true;
    /**
     * Builds a GET with the stored accessToken as the Cookie header (an empty string when none is
     * saved), fixed os and version values, and the page number as text in p; for example, page 3
     * sends p="3". The call is tagged with this activity so it can be cancelled by that tag.
     */
    @Override
    public void request(int page) {
        GetBuilder builder = OkHttpUtils.get().url("https://m.memorial-hall.example/api/apphome/hallList")
                .addHeader("Cookie", SPUtils.get(MyMemorialHallActivity.this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("p", page + "")
                .addParams("page_type", "1");
        builder.tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only ends the refresh and loading state; the current rows or
                // empty layout stay as they were.
                manager.releaseRefresh();
            }

            @Override
            public void onResponse(String body, int id) {
                // Runs before parsing so the refresh state ends even when the status is not 1 or
                // the JSON cannot be read.
                manager.releaseRefresh();
                Log.d("TAG", "我创建的   : " + body);
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // getInt and getString throw JSONException when status or msg is missing; the
                    // catch below only prints it, so nothing on screen changes.
                    int status = jsonObject.getInt("status");
                    String msg = jsonObject.getString("msg");
                    if (status == 1) {
                        HomeTabItemResponse homeTabItemResponse = JsonUtils.parseByGson(body, HomeTabItemResponse.class);
                        // Trace: an empty page 1 shows idcj. If page 1 has rows, firstLoad becomes
                        // false, and a later empty page 2 then calls loadMoreEnd(true) instead.
                        if (homeTabItemResponse.getData().getData().size() == 0) {
                            if (firstLoad || page == 1) {
                                //创建成为空的布局展示
                                idcj.setVisibility(View.VISIBLE);
                                smartRefresh.setVisibility(View.GONE);
                            } else {
                                //加上全部加载
                                manager.getAdapter().loadMoreEnd(true);
                            }
                        } else {
                            // Brings the list back in case an earlier empty reply had swapped in
                            // idcj.
                            idcj.setVisibility(View.GONE);
                            smartRefresh.setVisibility(View.VISIBLE);
                            manager.setData(homeTabItemResponse.getData().getData());
                            firstLoad = false;
                        }
                    } else if (status == 102) {
                        // Status 102 closes the activity registered as "Ma", opens login in mode 1
                        // and finishes this screen.
                        ActivityManagerApplication.destoryActivity("Ma");
                        LoginActivity.start(1);
                        finish();
                    } else {
                        // Any other status acts only when msg is exactly "请先登录", taking the same
                        // path as 102; other messages are ignored.
                        if (msg.equals("请先登录")) {
                            ActivityManagerApplication.destoryActivity("Ma");
                            LoginActivity.start(1);
                            finish();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public void attachActivity(AppCompatActivity activity) {

    }

    @Override
    public void dettachActivity() {

    }

    @Override
    public boolean isMuteAdapter() {
        return false;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.personal_homepage_itme;
    }

    @Override
    public int[] getMuteTypes() {
        return new int[0];
    }

    @Override
    public int[] getMuteLayouts() {
        return new int[0];
    }

    /**
     * Binds one hall row: the life-span text, names and counts, and the portrait. Based on type,
     * it also sets the row buttons and what a tap on the row opens.
     */
    @Override
    public void fillView(BaseViewHolder helper, final HomeTabItemResponse.DataBeanX.DataBean item) {

        RoundImageView srcImg = helper.itemView.findViewById(R.id.src_img);

        TextView textName = helper.itemView.findViewById(R.id.text_name);
        TextView textTime = helper.itemView.findViewById(R.id.text_time);
        TextView textNew = helper.itemView.findViewById(R.id.text_new);
        Button submit = helper.itemView.findViewById(R.id.submit);
        //收藏后的数量
        TextView textCollectionnumber = helper.itemView.findViewById(R.id.collection_number);
        //祭拜过的人数
        TextView textWorshipnu = helper.itemView.findViewById(R.id.worship_number);
        // A missing birthday shows placeholders for both dates. For example, birthday "1950/01/02"
        // with no death_time gives "(1950/01/02-0000/00/00)"; with both set, the two dates are
        // joined by a dash.
        if (item.getBirthday() == null || item.getBirthday().equals("")) {
            textTime.setText("(0000/00/00-" + "0000/00/00)");
        } else {
            if (item.getDeath_time() == null || item.getDeath_time().equals("")) {
                textTime.setText("(" + item.getBirthday() + "-" + "0000/00/00)");
            } else {
                textTime.setText("(" + item.getBirthday() + "-" + item.getDeath_time() + ")");
            }
        }


        textName.setText(item.getWang_username());
        textNew.setText(item.getNickname() + "先生建馆");
        textCollectionnumber.setText(item.getCollection_number());
        textWorshipnu.setText(item.getWorship_number() + "人祭拜过");
        // A null, empty or "1" image value falls back to the my_hadler drawable; any other value
        // is handed to Glide as the image source. Glide gets the application context, so the load
        // is not tied to this activity's lifecycle.
        if (item.getWang_image() == null || item.getWang_image().equals("")) {
            Glide.with(this.getApplicationContext()).load(R.mipmap.my_hadler).into(srcImg);
        } else {
            if (item.getWang_image().equals("1")) {
                Glide.with(this.getApplicationContext()).load(R.mipmap.my_hadler).into(srcImg);
            } else {
                Glide.with(this.getApplicationContext()).load(item.getWang_image()).into(srcImg);
            }
        }
        //设置
        Button btnShezhi = helper.itemView.findViewById(R.id.btn_shezhi);
        //编辑
        Button btnBianji = helper.itemView.findViewById(R.id.btn_bianji);
        //设置
        btnShezhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.d("TAG", item.getWho_can_see() + "     谁可以看'");

                // Passes the hall id and its who_can_see value to the settings screen.
                SetUpActivity.start(item.getId(), item.getWho_can_see());

            }
        });
        // Types "1", "2" and "3" hide edit, settings and submit. Any other type, "4" included,
        // shows settings and edit and leaves submit as the layout sets it.
        if (type.equals("1")) {
            btnBianji.setVisibility(View.GONE);
            btnShezhi.setVisibility(View.GONE);
            submit.setVisibility(View.GONE);
        } else if (type.equals("2")) {
            btnBianji.setVisibility(View.GONE);
            btnShezhi.setVisibility(View.GONE);
            submit.setVisibility(View.GONE);

        } else if (type.equals("3")) {
            btnBianji.setVisibility(View.GONE);
            btnShezhi.setVisibility(View.GONE);
            submit.setVisibility(View.GONE);

        } else {
            btnShezhi.setVisibility(View.VISIBLE);
            btnBianji.setVisibility(View.VISIBLE);
            // Rebound on every fill so the click uses the item now shown in this recycled row.
            btnBianji.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    New_Activity_Anniversary.start("2", item.getId());
                }
            });
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Tap routing by type: "1" opens life deeds with the item's user id, "2" the photo
                // page, "3" details in mode "3", "4" the anniversary editor in mode "2", and
                // anything else details in mode "1".
                if (type.equals("1")) {
                    Life_Deeds_Activity.start(item.getId(), item.getUser_id(), true);
                } else if (type.equals("2")) {
                    // The photo page's flag is true only when who_can_see is exactly "1".
                    if (item.getWho_can_see().equals("1")) {
                        Activity_figure_photo.start(item.getId() + "", item.getWang_username() + "", true);
                    } else {
                        Activity_figure_photo.start(item.getId() + "", item.getWang_username() + "", false);
                    }
                } else if (type.equals("3")) {

                    Activity_Mf2_Details.start(item.getId(), "3");
                } else if (type.equals("4")) {

                    New_Activity_Anniversary.start("2", item.getId());
                } else {
                    Activity_Mf2_Details.start(item.getId(), "1");
                }
            }
        });
    }

    @Override
    public void fillMuteView(BaseViewHolder helper, HomeTabItemResponse.DataBeanX.DataBean item) {

    }
}
