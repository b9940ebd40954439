/*
 * Shows the music tracks of one category and lets the user mark one of them. start routes here
 * with a "type" extra, and doWork injects it, sets up the title bar and requests the music list.
 * On a successful reply, the group matching type is copied into Bean rows and handed to
 * RecyclerAdapter_xq. Each tap posts an EventBusRespones event and leaves at most one row
 * selected. onDestroy stops the player, cancels the tagged request and calls the adapter's
 * updateListView.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.ARouterPath;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Adepter.RecyclerAdapter_xq;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Bean.EventBusRespones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.MediaPlay.Bean;
import oms.mmc.fortunetelling.hexagramssign.jisitang.MediaPlay.StatedMediaPlay;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.MusicRespones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 音乐详情
 */
public class activity_Choose_music_details extends BaseActivity {



    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Category code, expected to be "1", "2" or "3", filled in by ARouter injection from the
     * intent extra and read only when the list reply arrives.
     */
    String type;

    private RecyclerAdapter_xq recyclerRadAdapter;
    /**
     * Each screen gets its own instance; this code only ever stops it, in onDestroy.
     */
    private StatedMediaPlay statedMediaPlay = new StatedMediaPlay();


    /**
     * Opens this screen through its ARouter path; the extra key "type" has to match the key the
     * injector reads.
     */
    public static void start(String type){
        ARouter.getInstance().build(ARouterPath.getActivity_Choose_music_details())
                .withString("type",type).navigation();
    }


    @Override
    public void doWork() {
        // Injection runs first so that type is already set before any list reply can read it.
        ARouter.getInstance().inject(this);
        super.doWork();
        initTitle();
        initList();
    }

    private void initList() {
        // The dialog is hidden on both the error and the response paths, and on the response path
        // this happens before parsing, so a parse failure does not leave it showing.
        showLoadingDialog("请求中");
        // The saved accessToken is sent as the Cookie header, or an empty string when none is
        // stored; tag(this) is what lets onDestroy cancel this request.
        OkHttpUtils.get().url("https://m.music-app.example/api/apphome/musicList")
                .addHeader("Cookie", SPUtils.get(this, "accessToken", "").toString())
                .addParams("os","android")
                .addParams("version","1.1.1")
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
                            String msg = object.getString("msg");
                            // Only status 1 builds the list; any other status shows the server's
                            // msg as a toast and leaves the screen empty.
                            if (status == 1) {
                                MusicRespones respones = JsonUtils.parseByGson(response, MusicRespones.class);
                                respones.getData();
                                List<Bean> beanList = new ArrayList<>();
                                // type selects one of three groups, and every item in it becomes a
                                // Bean that starts unselected at speed 0. For example, type "2"
                                // with three tracks in _$2 gives three Beans in server order. A
                                // type outside "1" to "3" gives an empty list.
                                if (type.equals("1")){
                                    for (int i=0;i<respones.getData().get_$1().getList().size();i++){
                                        Bean bean = new Bean();
                                        bean.setId(respones.getData().get_$1().getList().get(i).getId());
                                        bean.setName(respones.getData().get_$1().getList().get(i).getName());
                                        bean.setUrl(respones.getData().get_$1().getList().get(i).getMusic_url());
                                        bean.setCate_id(respones.getData().get_$1().getList().get(i).getCate_id());
                                        bean.setSelected(false);
                                        bean.setSpeed(0);
                                        beanList.add(bean);
                                    }
                                }else if (type.equals("2")){
                                    for (int i=0;i<respones.getData().get_$2().getList().size();i++){
                                        Bean bean = new Bean();
                                        bean.setId(respones.getData().get_$2().getList().get(i).getId());
                                        bean.setName(respones.getData().get_$2().getList().get(i).getName());
                                        bean.setUrl(respones.getData().get_$2().getList().get(i).getMusic_url());
                                        bean.setCate_id(respones.getData().get_$2().getList().get(i).getCate_id());
                                        bean.setSelected(false);
                                        bean.setSpeed(0);
                                        beanList.add(bean);
                                    }
                                }else if (type.equals("3")){
                                    for (int i=0;i<respones.getData().get_$3().getList().size();i++){
                                        Bean bean = new Bean();
                                        bean.setId(respones.getData().get_$3().getList().get(i).getId());
                                        bean.setName(respones.getData().get_$3().getList().get(i).getName());
                                        bean.setUrl(respones.getData().get_$3().getList().get(i).getMusic_url());
                                        bean.setCate_id(respones.getData().get_$3().getList().get(i).getCate_id());
                                        bean.setSelected(false);
                                        bean.setSpeed(0);
                                        beanList.add(bean);
                                    }

                                }
                                // The layout manager and adapter are set again on every successful
                                // reply, replacing any earlier adapter.
                                recyclerView.setLayoutManager(new LinearLayoutManager(activity_Choose_music_details.this));
                                recyclerRadAdapter = new RecyclerAdapter_xq(activity_Choose_music_details.this, beanList);
                                recyclerView.setAdapter(recyclerRadAdapter);

                                // The listener captures beanList, so position indexes the same
                                // list the adapter is showing.
                                recyclerRadAdapter.setOnDeleteListener(new RecyclerAdapter_xq.OnDeleteListener() {
                                    @Override
                                    public void delete(int position,String id,String selectType,String data) {
                                        // The event is posted on every tap, with 2 as its second
                                        // argument, before the selection changes.
                                        EventBus.getDefault().post(new EventBusRespones(id,2,data));
                                        // With selectType "2", only the tapped row stays selected:
                                        // tapping position 1 clears rows 0 and 2 and sets row 1.
                                        // Any other selectType clears every row.
                                        if (selectType.equals("2")){
                                            for (Bean bean : beanList) {
                                                bean.setSelected(false);
                                            }
                                            beanList.get(position).setSelected(true);
                                            recyclerRadAdapter.notifyDataSetChanged();
                                        }else {
                                            for (Bean bean : beanList) {
                                                bean.setSelected(false);
                                            }
                                            recyclerRadAdapter.notifyDataSetChanged();
                                        }

                                    }
                                });



                            } else {
                                showToast(msg);
                            }
                        } catch (Exception e) {
                            // Catches malformed JSON, a missing status or msg key and Gson parse
                            // errors; the screen then stays without a list.
                            e.printStackTrace();
                        }

                    }
                });

    }

    private void initTitle() {
        // Gives the shared title bar this screen's look: a white background, a visible back area
        // and the gray back icon.
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        title.setText("选择音乐");
        back.setImageResource(R.mipmap.icon_gray_back);
        // The back area and the icon both close the screen, so a tap on either one works.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity_Choose_music_details.this.finish();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity_Choose_music_details.this.finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks the @BindView fields up among the window's views, so the layout has to
        // be in place by this point.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback so audio does not outlive the screen, and drops a list request still
        // pending.
        statedMediaPlay.stop();
        OkHttpUtils.cancelTag(this);
        // the adapter only exists once the music list has loaded
        if (recyclerRadAdapter != null) {
            recyclerRadAdapter.updateListView("1");
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout resource for this screen; it must contain every id named in the @BindView fields,
        // because each of them is bound as required.
        return R.layout.activity_choose_music_details;
    }
}
