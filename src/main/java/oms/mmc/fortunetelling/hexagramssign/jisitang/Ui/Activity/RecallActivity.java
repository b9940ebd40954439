/*
 * Lists the user's own recollections page by page. doWork builds a ListManager with this activity
 * as its IListAdapter, requests page 1, and sets the load-more listener to request
 * manager.nextPage(). Each answer first releases the refresh state. On status 1 the Gson-parsed
 * rows go to manager.setData, and fillView binds each row for display. Status 102 closes "Ma",
 * opens the login screen and finishes this one.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.ysxsoft.common_base.adapter.BaseQuickAdapter;
import com.ysxsoft.common_base.adapter.BaseViewHolder;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.base.frame.list.IListAdapter;
import com.ysxsoft.common_base.base.frame.list.ListManager;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.ARouterPath;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.View.ActivityManagerApplication;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.RecallListRespones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import org.json.JSONObject;

/**
 * 我的追思: the recollections the user wrote, page by page from recollectList (page_type 1, as
 * hallList uses it for the user's own halls). A row opens its hall.
 */
public class RecallActivity extends BaseActivity implements IListAdapter<RecallListRespones.DataBeanX.DataBean> {
    /**
     * Assigned in doWork before the first request(1). Both request and the load-more listener read
     * it, so that order must stay.
     */
    ListManager<RecallListRespones.DataBeanX.DataBean> manager;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getRecallActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recall;
    }

    @Override
    public void doWork() {
        super.doWork();
        ImageView back = findViewById(R.id.back);
        // Builds its own title bar, with a gray back icon whose layout finishes the screen, where
        // the profile screens call SettingsTitle.init.
        back.setImageResource(R.mipmap.icon_gray_back);
        findViewById(R.id.backLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title)).setText("我的追思");
        manager = new ListManager<>(this);
        manager.init(getWindow().findViewById(android.R.id.content));
        // Load-more is attached to recyclerView. The next page number comes from
        // manager.nextPage(); no counter is kept in this class.
        manager.getAdapter().setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                request(manager.nextPage());
            }
        }, (RecyclerView) findViewById(R.id.recyclerView));
        // Pages start at 1, which is sent as p.
        request(1);
    }

    @Override
    public void request(int page) {
        // The page goes out as the string parameter p, and page_type is always "1".
        OkHttpUtils.get().url("https://m.memorial.example/api/apphome/recollectList")
                .addHeader("Cookie", SPUtils.get(this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("p", page + "")
                .addParams("page_type", "1")
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // releaseRefresh runs first in both callbacks, before anything that can throw, so
                // it happens for every answer and every failure.
                manager.releaseRefresh();
                Log.e("TAG", "Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                manager.releaseRefresh();
                try {
                    JSONObject object = new JSONObject(response);
                    int status = object.getInt("status");
                    if (status == 1) {
                        // The whole response is parsed a second time, with Gson, and the rows are
                        // read from data.data. A missing level throws, the catch prints it, and no
                        // rows are set.
                        manager.setData(JsonUtils.parseByGson(response, RecallListRespones.class).getData().getData());
                    } else if (status == 102) {
                        ActivityManagerApplication.destoryActivity("Ma");
                        LoginActivity.start(1);
                        // Unlike the profile screens, this one also finishes itself after opening
                        // login.
                        finish();
                    } else {
                        // Any other status shows the server's msg.
                        showToast(object.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void fillView(BaseViewHolder helper, final RecallListRespones.DataBeanX.DataBean item) {
        // Uses the same default-head rule as PersonalDataActivity.loadHead: a null, "" or "1"
        // headimageurl shows R.mipmap.my_hadler.
        ImageView srcImg = helper.itemView.findViewById(R.id.src_img);
        if (item.getHeadimageurl() == null || item.getHeadimageurl().equals("") || item.getHeadimageurl().equals("1")) {
            Glide.with(this).load(R.mipmap.my_hadler).into(srcImg);
        } else {
            Glide.with(this).load(item.getHeadimageurl()).into(srcImg);
        }
        ((TextView) helper.itemView.findViewById(R.id.nickname)).setText(item.getNickname());
        ((TextView) helper.itemView.findViewById(R.id.create_time)).setText(item.getCreate_time());
        ((TextView) helper.itemView.findViewById(R.id.text_recall)).setText(item.getWang_username());
        ((TextView) helper.itemView.findViewById(R.id.text_go)).setText(" 纪念馆追思#" + item.getMessage());
        ((TextView) helper.itemView.findViewById(R.id.blessing_number)).setText(item.getBlessing_number() + "人祈福");
        // A row tap opens that hall's detail screen with the item's hall_id and "1".
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_Mf2_Details.start(item.getHall_id(), "1");
            }
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_recall_main_activity;
    }

    @Override
    public int[] getMuteTypes() {
        // isMuteAdapter is false, so rows use the single layout from getItemLayoutId. The empty
        // arrays and the empty fillMuteView match that.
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
    public RecyclerView.LayoutManager getLayoutManager() {
        // A LinearLayoutManager with default settings, so the rows form one vertical list.
        return new LinearLayoutManager(this);
    }

    @Override
    public void attachActivity(AppCompatActivity activity) {
    }

    @Override
    public void dettachActivity() {
    }

    @Override
    public void fillMuteView(BaseViewHolder helper, RecallListRespones.DataBeanX.DataBean item) {
    }
}
