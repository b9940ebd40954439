/*
 * Shows a paged list of memorial halls the signed-in user has worshipped at, fetched from a remote
 * list endpoint and rendered through a ListManager that calls back into this activity for row
 * layout, row binding and page requests. doWork sets up the title bar, builds the list and fires
 * the first request for page 1; later pages come from the adapter's load-more callback. Each
 * response either fills the list, ends paging, swaps to an empty-state layout, or sends the user
 * to login. The firstLoad field is shared between these responses to tell an empty first page from
 * an exhausted later one.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.content.Intent;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ysxsoft.common_base.adapter.BaseQuickAdapter;
import com.ysxsoft.common_base.adapter.BaseViewHolder;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.base.frame.list.IListAdapter;
import com.ysxsoft.common_base.base.frame.list.ListManager;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.view.custom.image.RoundImageView;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.ARouterPath;
import oms.mmc.fortunetelling.hexagramssign.jisitang.MainActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.View.ActivityManagerApplication;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.WorshipListRecpones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own list adapter source, so ListManager pulls the row layout, binding and page
 * loading from the overrides below.
 */
public class SacrificeActivity extends BaseActivity implements IListAdapter<WorshipListRecpones.DataBeanX.DataBean> {
    ListManager<WorshipListRecpones.DataBeanX.DataBean> manager;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.line_wu)
    LinearLayout lineWu;
    @BindView(R.id.sacrifice)
    Button sacrifice;


    /**
     * Opens this screen through the ARouter path table rather than an explicit Intent.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getSacrificeActivity()).navigation();
    }


    /**
     * Stays true until some page returns rows, so an empty reply means "no data at all" before
     * that and "no more pages" after it.
     */
    private boolean firstLoad = true;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sacrifice;
    }
    @Override
    public void doWork() {
        super.doWork();
        initTitle();
        initList();
        // Returns to MainActivity with CLEAR_TOP|SINGLE_TOP, which drops activities stacked above
        // an existing MainActivity and reuses it, and passes flag 1 for it to read.
        sacrifice.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SacrificeActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("flag", 1);
                startActivity(intent);

            }
        });
    }

    /**
     * Must run before any request, because request and its callbacks use manager.
     */
    private void initList() {
        manager = new ListManager<>(this);
        // Binds the manager to the window's content view, where it finds the list and refresh
        // widgets.
        manager.init(getWindow().findViewById(android.R.id.content));
        manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // Each load-more asks the manager for the next page number; the first page is requested
        // directly below.
        manager.getAdapter().setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                request(manager.nextPage());
            }
        }, recyclerView);
        request(1);
    }
    /**
     * Gives the shared title bar a white background, a back icon and fixed title text; the arrow
     * and its surrounding layout both close the screen.
     */
    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        title.setText("我祭拜过的馆");
        back.setImageResource(R.mipmap.fanhui_icon);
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
     * Sends the access token stored in SPUtils as the Cookie header, with an empty string when
     * none is saved, and passes the page number as p. The loading dialog and the refresh state are
     * released in both callbacks, so neither stays stuck after a failure.
     */
    @Override
    public void request(int page) {
        showLoadingDialog("请求中");
        OkHttpUtils.get()
                .url("https://m.memorial.example/api/apphome/worshipList")
                .addHeader("Cookie", SPUtils.get(this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("p", page + "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoadingDialog();
                        manager.releaseRefresh();
                        Log.e("TAG","onResponse: "+e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoadingDialog();
                        manager.releaseRefresh();
                        Log.e("TAG","我祭拜过的馆    "+response);
                        try {
                            // A reply missing status or msg throws here; the exception is only
                            // printed and the views stay as they were.
                            JSONObject object = new JSONObject(response);
                            int status = object.getInt("status");
                            String msg = object.getString("msg");
                            if (status ==1){
                                WorshipListRecpones worshipList = JsonUtils.parseByGson(response, WorshipListRecpones.class);
                                // For example, if page 1 is empty, the empty-state layout replaces
                                // the list; if pages 1 and 2 had rows and page 3 is empty, the
                                // adapter is told loading has ended.
                                if (worshipList.getData().getData().size()==0){
                                    if (firstLoad) {
                                        lineWu.setVisibility(View.VISIBLE);
                                        smartRefresh.setVisibility(View.GONE);
                                    }else {
                                        manager.getAdapter().loadMoreEnd(true);
                                    }
                                }else {
                                    lineWu.setVisibility(View.GONE);
                                    smartRefresh.setVisibility(View.VISIBLE);
                                    // Hands the rows to the manager, which merges them according
                                    // to the page it is tracking.
                                    manager.setData(worshipList.getData().getData());
                                    firstLoad = false;
                                }
                            }else if (status==102){
                                ActivityManagerApplication.destoryActivity("Ma");
                                LoginActivity.start(1);
                                finish();
                            }else {
                                lineWu.setVisibility(View.VISIBLE);
                                smartRefresh.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    @Override
    public int getItemLayoutId() {
        return R.layout.mycollection_item;
    }
    /**
     * These three overrides report no extra row types, so every row is built from
     * mycollection_item by fillView.
     */
    @Override
    public int[] getMuteTypes() {
        return new int[0];
    }
    @Override
    public int[] getMuteLayouts() {
        return new int[0];
    }
    @Override
    public boolean isMuteAdapter() {
        return false;
    }
    @Override
    public void fillView(BaseViewHolder helper, WorshipListRecpones.DataBeanX.DataBean item) {
        RoundImageView roundImageView = helper.itemView.findViewById(R.id.src_img);
        TextView gaunming = helper.itemView.findViewById(R.id.text_name);
        if (item.getWang_image()==null || item.getWang_image().equals("")){
            Glide.with(getApplicationContext()).load(R.mipmap.my_hadler).into(roundImageView);
        }else if (item.getWang_image().equals("1")){
            Glide.with(getApplicationContext()).load(R.mipmap.my_hadler).into(roundImageView);
        }else {
            Glide.with(getApplicationContext()).load(item.getWang_image()).into(roundImageView);
        }
        gaunming.setText(item.getWang_username());
        TextView shijian = helper.itemView.findViewById(R.id.text_time);
        // Date text examples: no birthday gives "(-)"; birthday 1950/01/01 with no death date
        // gives "(1950/01/01-0000/00/00)"; both present gives "(1950/01/01-2001/02/03)".
        if (item.getBirthday()==null || item.getBirthday().equals("")){
            shijian.setText("(-)");
        }else if (item.getDeath_time()==null || item.getDeath_time().equals("")){
            shijian.setText("("+item.getBirthday()+"-0000/00/00)");
        }else {
            shijian.setText("("+item.getBirthday()+"-"+item.getDeath_time()+")");
        }
        TextView zhiye = helper.itemView.findViewById(R.id.text_new);
        // Concatenating with "" makes a null nickname display as the text null rather than
        // failing.
        zhiye.setText( item.getNickname()+"");
        TextView guanzhu = helper.itemView.findViewById(R.id.collection_number);
        guanzhu.setText(item.getCollection_number());
        TextView jibai = helper.itemView.findViewById(R.id.worship_number);
        jibai.setText(item.getWorship_number()+"人祭拜过");
        // Both the whole row and its button open the detail screen for this hall id with mode "1".
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_Mf2_Details.start(item.getId(),"1");
            }
        });
        Button button = helper.itemView.findViewById(R.id.submit);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_Mf2_Details.start(item.getId(),"1");
            }
        });

    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * No activity lifecycle work is tied to the list; these hooks are left empty.
     */
    @Override
    public void attachActivity(AppCompatActivity activity) {

    }

    @Override
    public void dettachActivity() {

    }

    @Override
    public void fillMuteView(BaseViewHolder helper, WorshipListRecpones.DataBeanX.DataBean item) {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //将activity注入到butterknife中
        ButterKnife.bind(this);
    }
}
