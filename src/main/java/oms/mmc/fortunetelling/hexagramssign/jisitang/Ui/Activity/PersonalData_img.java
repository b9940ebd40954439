/*
 * Shows the current avatar and replaces it through a chain of asynchronous steps. The picker
 * answers in onActivityResult, Luban compresses the first chosen path, and upload posts the
 * compressed file. The image URL from the upload answer is then passed to
 * PersonalDataActivity.resetProfile, which closes this screen on success. The loading dialog opens
 * once, before compression, and is closed by whichever step fails, or by the upload answer just
 * before resetProfile opens its own.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.ysxsoft.common_base.base.BaseActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.ARouterPath;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.View.ActivityManagerApplication;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Shows the avatar (extra "url") and changes it: one picked photo is compressed, uploaded, and the
 * returned image URL is saved to the profile.
 */
public class PersonalData_img extends BaseActivity {
    /**
     * Marks the picker's result, so onActivityResult returns early for any other request code.
     */
    private static final int REQUEST_CODE = 18;
    /**
     * Kept from doWork so the picked photo can be previewed in the same view before the upload
     * finishes.
     */
    private ImageView imgHead;

    public static void start(String url) {
        ARouter.getInstance().build(ARouterPath.getPersonalData_img()).withString("url", url).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_data_img;
    }

    @Override
    public void doWork() {
        super.doWork();
        SettingsTitle.init(this, "头像");
        imgHead = findViewById(R.id.img_head);
        // Goes through the shared loadHead, so a null, "" or "1" extra shows the default head.
        PersonalDataActivity.loadHead(this, getIntent().getStringExtra("url"), imgHead);
        findViewById(R.id.btn_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for a single picture, with the camera allowed. The picked paths come back
                // in the "select_result" extra.
                ImageSelector.builder()
                        .useCamera(true)
                        .setSingle(true)
                        .canPreview(true)
                        .setMaxSelectCount(1)
                        .start(PersonalData_img.this, REQUEST_CODE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This returns before the dialog is shown, so a pick that brings back no data leaves the
        // screen as it was.
        if (requestCode != REQUEST_CODE || data == null) {
            return;
        }
        ArrayList<String> images = data.getStringArrayListExtra("select_result");
        // A missing or empty list also ends quietly. Otherwise only images.get(0) is used, even if
        // more paths were returned.
        if (images == null || images.isEmpty()) {
            return;
        }
        // The local picture is shown at once, before compression or upload. If a later step fails,
        // the preview stays while the stored avatar is still the old one.
        Glide.with(this).load(images.get(0)).into(imgHead);
        showLoadingDialog("请求中");
        // ignoreBy(100) tells Luban to skip compressing files under 100 KB. Either way, onSuccess
        // receives a file to upload.
        Luban.with(this)
                .load(images.get(0))
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The dialog stays open here. upload's callbacks close it.
                        upload(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure closes the dialog and toasts, and nothing is
                        // uploaded.
                        hideLoadingDialog();
                        showToast("图片处理失败");
                    }
                }).launch();
    }

    /**
     * Uploads the file; the image URL in the answer becomes the profile's avatar.
     */
    private void upload(File file) {
        // Sends the file as a multipart part named "file", under its own file name, together with
        // the same cookie, os and version as the other requests.
        OkHttpUtils.post()
                .url("https://m.fortune-app.example/api/appaction/uploadImage")
                .addFile("file", file.getName(), file)
                .addHeader("Cookie", SPUtils.get(this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // An upload failure closes the dialog and toasts, and the profile is left
                        // unchanged.
                        hideLoadingDialog();
                        showToast("上传失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The dialog is hidden first because resetProfile then shows its own "请求中"
                        // dialog.
                        hideLoadingDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            if (status == 1) {
                                // getJSONObject and getString throw when data or image is missing.
                                // The catch below then prints the error, and nothing is saved.
                                PersonalDataActivity.resetProfile(PersonalData_img.this, "image",
                                        jsonObject.getJSONObject("data").getString("image"));
                            } else if (status == 102) {
                                // Status 102 closes "Ma" and opens login, like the other screens
                                // here.
                                ActivityManagerApplication.destoryActivity("Ma");
                                LoginActivity.start(1);
                            } else {
                                showToast(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
