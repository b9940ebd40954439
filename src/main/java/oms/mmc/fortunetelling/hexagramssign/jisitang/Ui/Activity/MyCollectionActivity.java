/*
 * Shows the user's collected halls as a paged list. doWork sets up the title bar, and then
 * initList creates a ListManager with this activity as its IListAdapter, hooks load-more to the
 * next page and loads page 1. request posts the page number with the saved access token and, on
 * success, shows either the list or the empty layout. fillView binds each entry's picture, name,
 * dates, counts and click targets. The empty layout's button goes back to MainActivity.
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
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.CollectionListRespones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCollectionActivity extends BaseActivity implements IListAdapter<CollectionListRespones.DataBeanX.DataBean> {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    /**
     * Created in initList. Its adapter and nextPage are used by the load-more listener and by
     * request.
     */
    ListManager<CollectionListRespones.DataBeanX.DataBean> manager;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.line_wu)
    LinearLayout lineWu;
    @BindView(R.id.btn_ca)
    Button btnCa;

    /**
     * Opens this screen through its ARouter path with no extras.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getMyCollectionActivity())
                .navigation();
    }

    @Override
    public void doWork() {
        super.doWork();
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        title.setText("我收藏的馆");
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
        initList();
        // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing MainActivity and
        // hands it this Intent, carrying flag 1, instead of creating a new instance.
        btnCa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyCollectionActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("flag", 1);
                startActivity(intent);
            }
        });
    }

    private void initList() {
        // This activity is passed as the IListAdapter, whose methods supply the row layout, the
        // layout manager and per-row binding.
        manager = new ListManager<>(this);
        manager.init(getWindow().findViewById(android.R.id.content));
        // Row taps are handled by the listeners fillView sets on each item view, so this adapter
        // listener does nothing.
        manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Each load-more asks the manager for the next page number and requests that page.
        manager.getAdapter().setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                request(manager.nextPage());
            }
        }, recyclerView);
        // The first load starts at page 1.
        request(1);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Called with 1 from initList and with later page numbers from load-more.
     */
    @Override
    public void request(int page) {
        // The loading dialog is hidden again in onResponse and onError.
        showLoadingDialog("请求中");
        OkHttpUtils.post().url("https://m.app.example/api/apphome/collectionList")
                .addHeader("Cookie", SPUtils.get(MyCollectionActivity.this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("p", "" + page)
                .tag(MyCollectionActivity.this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only the dialog and refresh state are reset, and the list is
                        // left as it is.
                        hideLoadingDialog();
                        manager.releaseRefresh();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoadingDialog();
                        manager.releaseRefresh();
                        Log.d("TAG", "我收藏的: " + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            int status = object.getInt("status");
                            object.getString("msg");
                            // The status is read from the raw JSON first, and Gson parses the body
                            // only for status 1. Statuses other than 1 and 102 produce no message.
                            if (status == 1) {
                                CollectionListRespones respones = JsonUtils.parseByGson(response, CollectionListRespones.class);
                                // An empty first page, or any empty page before items have
                                // arrived, shows the empty layout and hides the list. An empty
                                // later page only ends load-more.
                                if (respones.getData().getData().size() == 0) {
                                    if (firstLoad || page == 1) {
                                        lineWu.setVisibility(View.VISIBLE);
                                        smartRefresh.setVisibility(View.GONE);
                                    }else {
                                        manager.getAdapter().loadMoreEnd(true);
                                    }
                                } else {
                                    // When items arrive, the empty layout is hidden again in case
                                    // an earlier empty page showed it.
                                    lineWu.setVisibility(View.GONE);
                                    smartRefresh.setVisibility(View.VISIBLE);
                                    manager.setData(respones.getData().getData());
                                    firstLoad = false;
                                }
                            } else if (status == 102) {
                                // Status 102 closes "Ma", opens login with 1 and finishes this
                                // screen.
                                ActivityManagerApplication.destoryActivity("Ma");
                                LoginActivity.start(1);
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Starts true and is cleared only when a page returns items. Nothing in this class sets it
     * back to true.
     */
    private boolean firstLoad=true;

    /**
     * Binds one collected entry to a mycollection_item row. Both the row and its submit button
     * open Activity_Mf2_Details for the entry id with "1".
     */
    @Override
    public void fillView(BaseViewHolder holder, CollectionListRespones.DataBeanX.DataBean bean) {
        RoundImageView srcImg = holder.itemView.findViewById(R.id.src_img);
        TextView textName = holder.itemView.findViewById(R.id.text_name);
        // A null, empty or "1" image value falls back to the bundled my_hadler picture. Any other
        // value is handed to Glide to load.
        if (bean.getWang_image() == null || bean.getWang_image().equals("")) {
            // The application context ties these Glide loads to the application's lifecycle rather
            // than to this activity's.
            Glide.with(getApplicationContext())
                    .load(R.mipmap.my_hadler)
                    .into(srcImg);
        } else {
            if (bean.getWang_image().equals("1")) {
                Glide.with(getApplicationContext())
                        .load(R.mipmap.my_hadler)
                        .into(srcImg);
            } else {
                Glide.with(getApplicationContext())
                        .load(bean.getWang_image())
                        .into(srcImg);
            }
        }

        textName.setText(bean.getWang_username());

        TextView textTime = holder.itemView.findViewById(R.id.text_time);
        // Missing dates are shown as 0000/00/00. With no birthday the row shows
        // "(0000/00/00-0000/00/00)", and with birthday 1950/03/01 and no death time it shows
        // "(1950/03/01-0000/00/00)".
        if (bean.getBirthday() == null || bean.getBirthday().equals("")) {
            textTime.setText("(0000/00/00-0000/00/00)");
        } else {
            if (bean.getDeath_time() == null || bean.getDeath_time().equals("")) {
                textTime.setText("(" + bean.getBirthday() + "-" + "0000/00/00" + ")");
            } else {
                textTime.setText("(" + bean.getBirthday() + "-" + bean.getDeath_time() + ")");
            }
        }
        TextView textNew = holder.itemView.findViewById(R.id.text_new);
        textNew.setText(bean.getNickname() + "");

        TextView collectionNumber = holder.itemView.findViewById(R.id.collection_number);
        collectionNumber.setText(bean.getCollection_number());

        TextView worshipNumber = holder.itemView.findViewById(R.id.worship_number);
        // A count of 8 shows "8人祭拜过", meaning 8 people have worshipped.
        worshipNumber.setText(bean.getWorship_number() + "人祭拜过");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_Mf2_Details.start(bean.getId(), "1");
            }
        });
        Button submit = holder.itemView.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_Mf2_Details.start(bean.getId(), "1");
            }
        });
    }

    @Override
    public void fillMuteView(BaseViewHolder holder, CollectionListRespones.DataBeanX.DataBean dataBeanX) {

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.mycollection_item;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * Rows use only the layout from getItemLayoutId, and the mute methods below return empty
     * values.
     */
    @Override
    public boolean isMuteAdapter() {
        return false;
    }

    @Override
    public int[] getMuteLayouts() {
        return new int[0];
    }

    @Override
    public int[] getMuteTypes() {
        return new int[0];
    }

    @Override
    public void attachActivity(AppCompatActivity activity) {

    }

    @Override
    public void dettachActivity() {

    }
}
