/*
 * Lists one hall's album in a three-column grid and, for the owner, uploads new photos to it.
 * doWork reads the hall id and hands the grid to ListManager. ListManager calls back into
 * request(page) for each page and into fillView for each cell. Adding photos is a chain: the add
 * button starts ImageSelector, onActivityResult starts Luban on the picked paths, and every Luban
 * success or error calls compressed(). The pending counter lets only the last of those calls send
 * the upload. A status-1 upload reloads the album from page 1.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.ysxsoft.common_base.adapter.BaseQuickAdapter;
import com.ysxsoft.common_base.adapter.BaseViewHolder;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.base.frame.list.IListAdapter;
import com.ysxsoft.common_base.base.frame.list.ListManager;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ViewUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.ARouterPath;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.View.ActivityManagerApplication;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.AlbumListRespones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 相册: the photos of hall "id" from albumList. The owner ("b") adds photos: they are picked with
 * ImageSelector, compressed with Luban, uploaded to uploadAlbum in one multipart form, and the
 * album is then loaded again.
 */
public class Activity_figure_photo extends BaseActivity implements IListAdapter<AlbumListRespones.DataBeanX.DataBean> {
    /**
     * onActivityResult matches this code to recognise the ImageSelector result among other
     * results.
     */
    private static final int REQUEST_CODE = 17;
    /**
     * Owns the list views, the adapter and the page counter. It is created in doWork before the
     * first request.
     */
    ListManager<AlbumListRespones.DataBeanX.DataBean> manager;
    /**
     * The hall id from the "id" extra. The album request and the upload both send it as hall_id,
     * so it must be set before request(1) runs.
     */
    String id;
    /**
     * Compressed files of the current pick, and how many picked files are still compressing.
     */
    List<String> stringList = new ArrayList<>();
    /**
     * Reset from the number of picked images just before Luban launches. With 3 picks, the third
     * call to compressed() brings it to zero, and only that call reaches the upload.
     */
    int pending;

    /**
     * isSelf travels as the "b" extra and is the only thing that decides whether the add button is
     * shown. wang_username is used only in the title.
     */
    public static void start(String id, String wang_username, boolean isSelf) {
        ARouter.getInstance().build(ARouterPath.getActivity_figure_photo())
                .withString("id", id)
                .withString("wang_username", wang_username)
                .withBoolean("b", isSelf)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_figure_photo;
    }

    @Override
    public void doWork() {
        super.doWork();
        id = getIntent().getStringExtra("id");
        ImageView back = findViewById(R.id.back);
        back.setImageResource(R.mipmap.icon_gray_back);
        findViewById(R.id.backLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("wang_username") + "的相册");
        TextView rightWithIcon = findViewById(R.id.rightWithIcon);
        // Only when "b" is true is the add button shown, given its icon and wired. Otherwise the
        // button keeps whatever state the layout gives it.
        if (getIntent().getBooleanExtra("b", false)) {
            rightWithIcon.setVisibility(View.VISIBLE);
            ViewUtils.setRight(this, rightWithIcon, R.mipmap.icon_tianjia);
            rightWithIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picks up to 9 images at once, with the camera and preview available. The
                    // result comes back to onActivityResult under REQUEST_CODE.
                    ImageSelector.builder()
                            .useCamera(true)
                            .setSingle(false)
                            .canPreview(true)
                            .setMaxSelectCount(9)
                            .start(Activity_figure_photo.this, REQUEST_CODE);
                }
            });
        }
        manager = new ListManager<>(this);
        // ListManager is given the window's content root to find its views in.
        manager.init(getWindow().findViewById(android.R.id.content));
        // Load-more asks ListManager for the next page number and passes it to request. The
        // listener is bound to the recyclerView in this layout.
        manager.getAdapter().setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                request(manager.nextPage());
            }
        }, (RecyclerView) findViewById(R.id.recyclerView));
        // Loads the first page. Each reply reaches ListManager through setData.
        request(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, and results with no Intent, are ignored before any
        // dialog appears.
        if (requestCode != REQUEST_CODE || data == null) {
            return;
        }
        // ImageSelector returns the picked paths under "select_result". A missing or empty list
        // returns here, so the counter is never set to zero.
        ArrayList<String> images = data.getStringArrayListExtra("select_result");
        if (images == null || images.size() == 0) {
            return;
        }
        showLoadingDialog("上传中");
        // Clears any earlier pick's files before the new count is set, so one upload never mixes
        // in files from a previous pick.
        stringList.clear();
        pending = images.size();
        // ignoreBy(100) sets Luban's size threshold below which an image is left uncompressed.
        // Every picked path is loaded into the same builder.
        Luban.Builder builder = Luban.with(this).ignoreBy(100);
        for (String image : images) {
            builder.load(image);
        }
        builder.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                // Only successful outputs are kept. With 3 picks and 1 failure, the upload carries
                // 2 files.
                stringList.add(file.toString());
                compressed();
            }

            @Override
            public void onError(Throwable e) {
                // A failed file still counts down, so one error cannot hold back the upload of the
                // others.
                compressed();
            }
        }).launch();
    }

    /**
     * One picked file is done; after the last one the compressed files are uploaded.
     */
    private void compressed() {
        // The count decides when the chain ends, not the order in which files finish.
        pending--;
        if (pending > 0) {
            return;
        }
        // Every file failed, so the dialog closes with a message and nothing is sent.
        if (stringList.size() == 0) {
            hideLoadingDialog();
            showToast("图片处理失败");
            return;
        }
        PostFormBuilder builder = OkHttpUtils.post();
        builder.url("https://m.memorial.example/api/appaction/uploadAlbum");
        for (int i = 0; i < stringList.size(); i++) {
            // Form fields are numbered from 1. For example, two files go as file_1 and file_2,
            // each with the filename 1.jpg.
            builder.addFile("file_" + (i + 1), "1.jpg", new File(stringList.get(i)));
        }
        // Same Cookie header and parameters as the album request, plus the hall_id of this album.
        builder.addHeader("Cookie", SPUtils.get(this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("hall_id", id)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // An upload failure closes the dialog and logs. The album is not reloaded.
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
                        // Success reloads from page 1 so that the new photos appear.
                        request(1);
                    } else if (status == 102) {
                        // For status 102, the "Ma" activity is destroyed and login opens. This
                        // screen stays open after an upload.
                        ActivityManagerApplication.destoryActivity("Ma");
                        LoginActivity.start(1);
                    } else {
                        showToast(object.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Called by ListManager for load-more, and directly with 1 on start and after an upload. page
     * is sent as p.
     */
    @Override
    public void request(int page) {
        OkHttpUtils.get().url("https://m.memorial.example/api/apphome/albumList")
                .addHeader("Cookie", SPUtils.get(this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("p", page + "")
                .addParams("hall_id", id)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // releaseRefresh runs first in both callbacks, ending ListManager's refresh state
                // whatever the reply holds.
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
                        // The photos sit at data.data in the reply. setData hands that page to
                        // ListManager, which keeps the paging.
                        manager.setData(JsonUtils.parseByGson(response, AlbumListRespones.class).getData().getData());
                    } else if (status == 102) {
                        ActivityManagerApplication.destoryActivity("Ma");
                        LoginActivity.start(1);
                        // Unlike the upload path, status 102 here also closes this screen.
                        finish();
                    } else {
                        showToast(object.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void fillView(BaseViewHolder helper, AlbumListRespones.DataBeanX.DataBean item) {
        // Each cell is a single image, loaded from the item's image into line_src.
        Glide.with(this).load(item.getImage()).into((ImageView) helper.itemView.findViewById(R.id.line_src));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_image;
    }

    @Override
    public int[] getMuteTypes() {
        // There are no mute types or mute layouts. isMuteAdapter returns false, and fillMuteView
        // is empty.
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
        // Three photos per row.
        return new GridLayoutManager(this, 3);
    }

    @Override
    public void attachActivity(AppCompatActivity activity) {
    }

    @Override
    public void dettachActivity() {
    }

    @Override
    public void fillMuteView(BaseViewHolder helper, AlbumListRespones.DataBeanX.DataBean item) {
    }
}
