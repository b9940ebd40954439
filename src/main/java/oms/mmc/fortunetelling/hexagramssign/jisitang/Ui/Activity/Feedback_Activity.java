/*
 * Runs the feedback screen, where the user picks up to nine images, writes a message and sends
 * both to the server. Each pick lands in onActivityResult, which rebuilds the grid and compresses
 * every chosen image with Luban, collecting the output paths in stringList. Tapping btn_add calls
 * initAddPhoto, which uploads those files as one multipart POST. On status 1 the image references
 * from the reply go into string_imgage, and initAdd sends them with the message and phone in a GET
 * request. A status of 102 from either request calls ActivityManagerApplication.destoryActivity
 * with "Ma" and starts LoginActivity.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.ARouterPath;
import oms.mmc.fortunetelling.hexagramssign.jisitang.ImageAdapter;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.View.ActivityManagerApplication;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.PhoneFeedRespones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class Feedback_Activity extends BaseActivity {
    /**
     * Links the ImageSelector launch in initList to the check in onActivityResult, so both uses
     * must keep the same value.
     */
    private static final int REQUEST_CODE = 17;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.backWithText)
    TextView backWithText;
    @BindView(R.id.bg)
    LinearLayout bg;
    /**
     * Paths from the latest picker result only; each result replaces them.
     */
    ArrayList<String> images;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ImageAdapter mAdapter;
    /**
     * Every path chosen so far, across all picks. The nine-image check in onActivityResult keeps
     * its size at nine or fewer.
     */
    ArrayList<String> listimg = new ArrayList<>();
    /**
     * The grid's contents: listimg in order, followed by one "123" entry that the adapter reports
     * back to open the picker.
     */
    ArrayList<String> list = new ArrayList<>();
    /**
     * Image references returned by the upload reply, which initAdd joins into the images
     * parameter.
     */
    List<String> string_imgage = new ArrayList<>();
    @BindView(R.id.text_phone)
    TextView textPhone;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.text_name)
    EditText textName;

    /**
     * Paths of compressed files, added by Luban callbacks as each compression finishes. Its size
     * is the gate for submitting.
     */
    List<String> stringList = new ArrayList<>();

    /**
     * Opens this screen through ARouter with the path from ARouterPath, so the caller needs no
     * Context.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getFeedback_Activity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the btn_add click handler through
        // Feedback_Activity_ViewBinding.
        ButterKnife.bind(this);
    }


    @Override
    public void doWork() {
        super.doWork();
        initTitle();
        initList();
        initPhone();
    }

    private void initPhone() {
        // Shows the saved "phone" preference, or an empty string if none is saved. initAdd sends
        // this text as the phone parameter.
        textPhone.setText(SPUtils.get(this, "phone", "").toString());
    }

    private void initList() {

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new ImageAdapter(this);
        // Seeds the grid with only the "123" entry, so its single tile opens the picker before any
        // image exists.
        list.add("123");
        mAdapter.refresh(list);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnDeleteListener(new ImageAdapter.OnDeleteListener() {
            @Override
            public void delete(int position, String s) {
                // Branches on the string the adapter reports. "123" opens a multi-select picker
                // with camera and preview, limited to nine images. "image" only shows the limit
                // toast.
                if (s.equals("123")) {
                    ImageSelector.builder()
                            .useCamera(true) // 设置是否使用拍照
                            .setSingle(false)  //设置是否单选
                            .canPreview(true) //是否可以预览图片
                            .setMaxSelectCount(9) // 图片的最大选择数量
                            .start(Feedback_Activity.this, REQUEST_CODE); // 打开相册
                } else if (s.equals("image")) {
                    showToast("最多为9张图片");
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and a picker closed without data, are ignored.
        if (requestCode == REQUEST_CODE && data != null) {
            images = data.getStringArrayListExtra("select_result");
            data.getBooleanExtra("is_camera_image", false);
            // Rejects the whole pick when the total would exceed nine. With 6 already held,
            // picking 4 gives 10 and nothing is added; picking 3 gives 9 and is accepted.
            if (images.size() + listimg.size() > 9) {
                showToast("最多可选9条");
                return;
            }

            // Rebuilds list from scratch so that "123" appears exactly once, at the end.
            if (list.size() != 0) {
                list.clear();
            }
            if (listimg.size() < 9) {
                for (int i = 0; i < images.size(); i++) {
                    listimg.add(images.get(i));
                }
                for (int i = 0; i < listimg.size(); i++) {
                    list.add(listimg.get(i));
                }
                list.add("123");
                mAdapter.refresh(list);
                if (string_imgage.size() != 0) {
                    string_imgage.clear();
                }
                // Clears the old compressed paths, because every chosen image, old and new, is
                // compressed again below.
                if (stringList.size() != 0) {
                    stringList.clear();
                }
                for (int i = 0; i < list.size(); i++) {
                    if (!list.get(i).equals("123")) {
                        // Compresses each real path on its own. Files under 100 KB pass through
                        // unchanged, and the filter accepts every path. Each success appends its
                        // file path to stringList in callback order. A failure adds nothing, so
                        // that image is not uploaded.
                        Luban.with(this)
                                .load(list.get(i))//待压缩的图片
                                .ignoreBy(100)//设置：大小小于100kb时候不压缩
                                .filter(new CompressionPredicate() {
                                    @Override
                                    public boolean apply(String path) {
                                        return true;
                                    }
                                })
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        stringList.add(file.toString());
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }
                                }).launch();
                    }
                }
            }
        }
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        title.setText("意见反馈");
        backWithText.setVisibility(View.VISIBLE);
        backWithText.setText("取消");
        backWithText.setTextColor(getResources().getColor(R.color.color_637FD4));
        backWithText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the screen without sending anything.
                finish();
            }
        });

    }

    @OnClick(R.id.btn_add)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                // A submission needs at least one compressed image, so text alone is never sent.
                if (stringList.size() == 0) {
                    showToast("选择图片");
                    return;
                }
                initAddPhoto();
                break;
            case R.id.line_yq:
                Invitation_Activity.start();
                break;
        }
    }

    private void initAddPhoto() {
        // The loading dialog is hidden on every exit: a missing file, onError and onResponse.
        showLoadingDialog("请求中");
        Map<String, String> params = new HashMap<>();
        params.put("os", "android");
        params.put("version", "1.1.1");
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Disposition", "form-data;filename=enctype");
        //拼接文件上传
        PostFormBuilder builder = OkHttpUtils.post();
        builder.url("https://m.fortune-app.example/api/appaction/uploadAlbum");
        // i is incremented before addFile, so part names start at file_1. Two paths give file_1
        // and file_2, each with the file name "1.jpg".
        int i = 0;
        while (i < stringList.size()) {
            File file = new File(stringList.get(i));
            // If any compressed file no longer exists, the request is not sent at all.
            if (!file.exists()) {
                hideLoadingDialog();
                return;
            }
            i++;
            builder.addFile("file_" + i, "1.jpg", file);
        }

        //拼接参数
        String cookie = SPUtils.get(this, "accessToken", "").toString();
        // The Cookie comes from the "accessToken" preference, or an empty string if none is saved.
        // tag(this) lets OkHttpUtils cancel the request by this activity.
        builder.params(params).headers(headers).addHeader("Cookie", cookie).tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideLoadingDialog();
                Log.e("TAG", "Exception   " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                Log.e("TAG", "图片  " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    jsonObject.getString("msg");

                    // Status 1 replaces string_imgage with data.images from the parsed reply, then
                    // sends the feedback. Statuses other than 1 and 102 only get logged.
                    if (status == 1) {
                        PhoneFeedRespones respones = JsonUtils.parseByGson(response, PhoneFeedRespones.class);

                        string_imgage.clear();
                        for (int i = 0; i < respones.getData().getImages().size(); i++) {
                            string_imgage.add(respones.getData().getImages().get(i));
                        }
                        initAdd();
                    } else if (status == 102) {
                        ActivityManagerApplication.destoryActivity("Ma");
                        LoginActivity.start(1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("TAG", "图片  Exception:  " + e.getMessage());
                }
            }
        });

    }

    private void initAdd() {
        // Joins the references with commas and no trailing comma: ["a","b","c"] becomes "a,b,c",
        // and an empty list gives "".
        StringBuilder str = new StringBuilder();
        if (string_imgage != null && string_imgage.size() > 0) {
            for (int i = 0; i < string_imgage.size(); i++) {
                if (i < string_imgage.size() - 1) {
                    str.append(string_imgage.get(i) + ",");
                } else {
                    str.append(string_imgage.get(i));
                }
            }
        }


        // Every field goes as a GET query parameter, with blessing_id and type sent empty.
        OkHttpUtils.get()
                .url("https://m.fortune-app.example/api/appaction/userFeedback")
                .addHeader("Cookie", SPUtils.get(Feedback_Activity.this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("content", textName.getText().toString())
                .addParams("images", str.toString())
                .addParams("phone", textPhone.getText().toString())
                .addParams("blessing_id", "")
                .addParams("type", "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "Exception~~~~~~~~    " + e.getMessage());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "意见  " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            // Status 1 shows the server message and closes the screen. Status 102
                            // goes to login. Any other status only shows the message. Replies that
                            // cannot be parsed are ignored.
                            if (status == 1) {
                                showToast(msg);
                                finish();
                            } else if (status == 102) {
                                ActivityManagerApplication.destoryActivity("Ma");
                                LoginActivity.start(1);
                            } else {
                                showToast(msg);
                            }

                        } catch (Exception e) {

                        }
                    }
                });
    }

}
