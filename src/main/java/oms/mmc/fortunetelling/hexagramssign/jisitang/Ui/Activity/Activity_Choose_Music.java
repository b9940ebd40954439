/*
 * Shows a music-picking screen built from one server request. doWork sets up the header, then
 * fetches the music list; the reply's three categories each fill their own list, keeping at most
 * six tracks per category. All three lists share one selection rule: a tap in any list clears the
 * other two, so at most one track is marked across the screen. The "All" links open a detail
 * screen for one category and close this one. Pausing or destroying the screen resets all three
 * adapters and stops the player.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.media.MediaMetadataRetriever;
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
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.ARouterPath;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Adepter.RecyclerAdapter;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Adepter.RecyclerAdapter_fo;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Adepter.RecyclerAdapter_xi;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Bean.EventBusRespones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.MediaPlay.Bean;
import oms.mmc.fortunetelling.hexagramssign.jisitang.MediaPlay.StatedMediaPlay;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.MusicRespones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class Activity_Choose_Music extends BaseActivity {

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
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.text_All1)
    TextView textAll1;
    @BindView(R.id.text_All2)
    TextView textAll2;
    @BindView(R.id.text_All3)
    TextView textAll3;
    @BindView(R.id.tuijian)
    TextView tuijian;
    @BindView(R.id.fojiao)
    TextView fojiao;
    @BindView(R.id.xifang)
    TextView xifang;
    /**
     * The three adapters are created together in initList, so all stay null until a successful
     * reply arrives and are all non-null afterwards. Their listeners reach across to one another
     * through these fields.
     */
    private RecyclerAdapter recyclerRadAdapter;
    private RecyclerAdapter_fo recyclerRadAdapter_fo;
    private RecyclerAdapter_xi recyclerRadAdapter_xi;

    /**
     * Opens this screen through ARouter with no extras, so the screen needs nothing from its
     * caller.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getActivity_Choose_music()).navigation();
    }

    @Override
    public void doWork() {
        super.doWork();
        initTitle();
        initOkhttp();
    }

    /**
     * Sends a GET with the stored accessToken as the Cookie header; if no token is stored, the
     * header is empty. Both callbacks close the loading dialog. Only a parsed reply whose msg is
     * exactly "OK" fills the lists. An error or any other msg leaves the lists empty and only logs
     * or ignores the outcome. The request is tagged with this activity so that onDestroy can
     * cancel it by tag.
     */
    private void initOkhttp() {
        showLoadingDialog("请求中");
        OkHttpUtils.get().url("https://m.memorial-hall.example/api/apphome/musicList")
                .addHeader("Cookie", SPUtils.get(this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
                Log.e("TAG", "Exception~~~~~~~~    "+e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                // A null parse result skips the list setup entirely, so the screen keeps its empty
                // RecyclerViews.
                MusicRespones musicRespones=JsonUtils.parseByGson(response, MusicRespones.class);
                if (musicRespones!=null){
                    if (musicRespones.getMsg().equals("OK")){
                        initList(musicRespones.getData());
                    }
                }
            }
        });
    }

    /**
     * Copies each category into Bean rows, starting unselected with speed 0. The mapping is: key
     * _$3 goes to list, shown in recyclerView2 under tuijian; _$1 goes to listfo, shown in
     * recyclerView under fojiao; _$2 goes to listxi, shown in recyclerView1 under xifang. Each
     * loop walks the whole source list, but the size guard stops adding after six. For example, 10
     * tracks yield rows 0 to 5, and an empty category yields an empty adapter.
     */
    private void initList(MusicRespones.DataBean data) {
        List<Bean> list = new ArrayList<>();
        List<Bean> listfo = new ArrayList<>();
        List<Bean> listxi = new ArrayList<>();
        // Concatenating with an empty string turns a null title into the text "null" rather than
        // throwing.
        tuijian.setText(""+data.get_$3().getTitle());
        fojiao.setText(""+data.get_$1().getTitle());
        xifang.setText(""+data.get_$2().getTitle());
        for (int i = 0; i < data.get_$3().getList().size(); i++) {
            if (list.size() < 6) {
                Bean bean = new Bean();
                bean.setId(data.get_$3().getList().get(i).getId());
                bean.setName(data.get_$3().getList().get(i).getName());
                bean.setUrl(data.get_$3().getList().get(i).getMusic_url());
                bean.setCate_id(data.get_$3().getList().get(i).getCate_id());
                bean.setSelected(false);
                bean.setSpeed(0);
                list.add(bean);
            }
        }

        for (int i = 0; i < data.get_$2().getList().size(); i++) {
            if (listxi.size() < 6) {
                Bean bean = new Bean();
                bean.setId(data.get_$2().getList().get(i).getId());
                bean.setName(data.get_$2().getList().get(i).getName());
                bean.setCate_id(data.get_$2().getList().get(i).getCate_id());
                bean.setUrl(data.get_$2().getList().get(i).getMusic_url());
                bean.setSelected(false);
                bean.setSpeed(0);
                listxi.add(bean);
            }
        }

        for (int i = 0; i < data.get_$1().getList().size(); i++) {
            if (listfo.size() < 6) {
                Bean bean = new Bean();
                bean.setId(data.get_$1().getList().get(i).getId());
                bean.setName(data.get_$1().getList().get(i).getName());
                bean.setCate_id(data.get_$1().getList().get(i).getCate_id());
                bean.setUrl(data.get_$1().getList().get(i).getMusic_url());
                bean.setSelected(false);
                bean.setSpeed(0);
                listfo.add(bean);
            }
        }
        // This listener touches recyclerRadAdapter_fo and recyclerRadAdapter_xi, which are only
        // assigned further down this method. It is safe because a tap can only arrive after
        // initList has returned.
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        recyclerRadAdapter = new RecyclerAdapter(this, list);
        recyclerView2.setAdapter(recyclerRadAdapter);
        recyclerRadAdapter.setOnDeleteListener(new RecyclerAdapter.OnDeleteListener() {
            @Override
            public void delete(int position, String menu, String name, String cate_id) {
                EventBus.getDefault().post(new EventBusRespones(menu,2,cate_id));
                for (Bean bean:listfo
                     ) {
                    bean.setSelected(false);
                }
                for (Bean bean :listxi
                     ) {
                    bean.setSelected(false);
                }
                recyclerRadAdapter_fo.notifyDataSetChanged();
                recyclerRadAdapter_xi.notifyDataSetChanged();
                if(name.equals("2")){
                    for (Bean bean:list
                         ) {
                        bean.setSelected(false);
                    }
                    list.get(position).setSelected(true);
                    recyclerRadAdapter.notifyDataSetChanged();
                }else {
                    for (Bean bean:list
                            ) {
                        bean.setSelected(false);
                    }
                    recyclerRadAdapter.notifyDataSetChanged();
                }

            }
        });


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerRadAdapter_fo = new RecyclerAdapter_fo(this, listfo);
        recyclerView.setAdapter(recyclerRadAdapter_fo);
        recyclerRadAdapter_fo.setOnDeleteListener(new RecyclerAdapter_fo.OnDeleteListener() {
            @Override
            public void delete(int position, String menu, String name, String cate_id) {
                EventBus.getDefault().post(new EventBusRespones(menu,2,cate_id));
                for (Bean bean:list
                     ) {
                    bean.setSelected(false);
                }
                for (Bean bean :listxi
                     ) {
                    bean.setSelected(false);
                }
                recyclerRadAdapter_xi.notifyDataSetChanged();
                recyclerRadAdapter.notifyDataSetChanged();
                if(name.equals("2")){
                    for (Bean bean:listfo
                    ) {
                        bean.setSelected(false);
                    }

                    listfo.get(position).setSelected(true);
                    recyclerRadAdapter_fo.notifyDataSetChanged();
                }else {
                    for (Bean bean:listfo
                    ) {
                        bean.setSelected(false);
                    }
                    recyclerRadAdapter_fo.notifyDataSetChanged();
                }
            }
        });

        recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        recyclerRadAdapter_xi = new RecyclerAdapter_xi(this, listxi);
        recyclerView1.setAdapter(recyclerRadAdapter_xi);
        recyclerRadAdapter_xi.setOnDeleteListener(new RecyclerAdapter_xi.OnDeleteListener() {
            @Override
            public void delete(int position, String menu, String name, String cate_id) {
                EventBus.getDefault().post(new EventBusRespones(menu,2,cate_id));
                for (Bean bean:listfo
                     ) {
                    bean.setSelected(false);
                }
                for (Bean bean :list
                     ) {
                    bean.setSelected(false);
                }
                recyclerRadAdapter_fo.notifyDataSetChanged();
                recyclerRadAdapter.notifyDataSetChanged();
                if(name.equals("2")){
                    for (Bean bean:listxi
                    ) {
                        bean.setSelected(false);
                    }
                    listxi.get(position).setSelected(true);
                    recyclerRadAdapter_xi.notifyDataSetChanged();
                }else {
                    for (Bean bean:listxi
                    ) {
                        bean.setSelected(false);
                    }
                    recyclerRadAdapter_xi.notifyDataSetChanged();
                }
            }
        });
    }



    /**
     * Reads a remote track's duration, in milliseconds, as a string, sending a fixed browser
     * User-Agent with the request. Any exception during setup or extraction yields "1" instead.
     * With a null URI no source is set, so the result is whatever extractMetadata then gives, or
     * "1" if it throws. The retriever is released in finally, and a failure there is only printed,
     * so the duration is still returned.
     */
    public static String getRingDuring(String mUri){
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        String duration;

        try {
            if( mUri != null) {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                retr.setDataSource(mUri, headers);
            }

            duration = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION ); //时长单位为毫秒
        } catch(Exception ex) {
            duration = "1";
        } finally {
            try {
                retr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return duration;
    }

    /**
     * Turns on the white header, back icon and title. Tapping the surrounding backLayout closes
     * the screen, just as the back icon does through onViewClicked.
     */
    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        title.setText("选择音乐");
        back.setImageResource(R.mipmap.icon_gray_back);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow super.onCreate. Until it runs, every @BindView field is null.
        ButterKnife.bind(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_music;
    }

    /**
     * Each "All" link passes the category key of the list above it: text_All1 sends "3" (the
     * tuijian list), text_All2 sends "1" (fojiao), and text_All3 sends "2" (xifang). The screen
     * then finishes, so returning from the detail screen does not come back here.
     */
    @OnClick({ R.id.text_All1, R.id.text_All2, R.id.text_All3,R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.text_All1:
                activity_Choose_music_details.start("3");
                finish();
                break;
            case R.id.text_All2:
                activity_Choose_music_details.start("1");
                finish();
                break;
            case R.id.text_All3:
                activity_Choose_music_details.start("2");
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the adapters exist only once the music list has loaded
        if (recyclerRadAdapter != null) {
            // Only recyclerRadAdapter is null-checked because initList assigns all three adapters
            // in the same call.
            recyclerRadAdapter.updateListView("1");
            recyclerRadAdapter_fo.updateListView("1");
            recyclerRadAdapter_xi.updateListView("1");
        }
        // The player field is set at construction, so it is non-null here even if the list never
        // loaded. A list request still pending is dropped.
        statedMediaPlay.stop();
        OkHttpUtils.cancelTag(this);
    }

    @Override
    protected void onPause() {
        // The adapters are reset and playback is stopped before super.onPause, so nothing keeps
        // playing once the screen leaves the foreground. The same sequence runs again in
        // onDestroy.
        if (recyclerRadAdapter != null) {
            recyclerRadAdapter.updateListView("1");
            recyclerRadAdapter_fo.updateListView("1");
            recyclerRadAdapter_xi.updateListView("1");
        }
        statedMediaPlay.stop();
        super.onPause();
    }

    /**
     * This class never hands the player to the adapters; stop() is the only call it makes on it.
     */
    private StatedMediaPlay statedMediaPlay = new StatedMediaPlay();
}
