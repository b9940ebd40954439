/*
 * Shows the signed-in user's profile and holds two helpers that the edit screens share. loadHead
 * draws an avatar or the default head. resetProfile sends one changed field and closes the calling
 * screen when the server answers status 1. Every request sends the stored accessToken as its
 * Cookie header, along with os and version parameters, and every answer is a JSON object whose
 * status picks the path: 1 for success, 102 for the login screen, and any other value toasts msg.
 * The edit screens finish themselves after a save, so fetching again in onResume brings the new
 * values onto this screen.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.ysxsoft.common_base.base.BaseActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.ARouterPath;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.View.ActivityManagerApplication;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import org.json.JSONObject;

/**
 * Profile screen of the mine tab: avatar, nickname, sex and phone. The first three rows open their
 * edit screens; the profile is read again on every return, so a change shows at once.
 */
public class PersonalDataActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These hold the last avatar URL and nickname from the profile answer, and the avatar and name
     * rows hand them to their edit screens. They stay "" until the first answer arrives, so a tap
     * before then opens the editor empty.
     */
    private String image = "";
    private String nickname = "";

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getPersonalDataActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_data;
    }

    /**
     * Only the three tappable rows are wired here. The data is loaded in onResume instead, so it
     * is read again on every return from an edit screen.
     */
    @Override
    public void doWork() {
        super.doWork();
        SettingsTitle.init(this, "个人资料");
        findViewById(R.id.line_img).setOnClickListener(this);
        findViewById(R.id.line_name).setOnClickListener(this);
        findViewById(R.id.line_sex).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Saved changes are read back from the server here rather than patched into the views
        // locally.
        initList();
    }

    @Override
    public void onClick(View v) {
        // Only the three rows registered in doWork reach this switch. The sex screen gets no
        // current value, while the avatar and nickname screens get the stored field.
        switch (v.getId()) {
            case R.id.line_img:
                PersonalData_img.start(image);
                break;
            case R.id.line_name:
                PersonalData_Name.start(nickname);
                break;
            case R.id.line_sex:
                PersonalData_Sex.start();
                break;
        }
    }

    /**
     * Posts for the profile and, on status 1, fills the avatar, name, sex and phone views and
     * overwrites the image and nickname fields.
     */
    private void initList() {
        OkHttpUtils.post()
                .url("https://m.fortune-app.example/api/user/profile")
                .addHeader("Cookie", SPUtils.get(this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request is only logged, and the views keep whatever they showed
                        // before.
                        Log.e("TAG", "Exception   " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // getInt and getString throw when status or msg is missing or the body
                            // is not JSON. The catch below prints that and leaves the screen
                            // unchanged.
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            if (status == 1) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                // optString yields "" for a missing key, so a missing avatar falls
                                // to the default head and a missing nickname shows blank.
                                image = data.optString("image");
                                nickname = data.optString("nickname");
                                // A sex of "1" shows 男 and "2" shows 女. Any other value, including
                                // "", leaves the text empty.
                                String sex = data.optString("sex");
                                loadHead(PersonalDataActivity.this, image, (ImageView) findViewById(R.id.img_head));
                                ((TextView) findViewById(R.id.text_name)).setText(nickname);
                                ((TextView) findViewById(R.id.text_sex)).setText(sex.equals("1") ? "男" : sex.equals("2") ? "女" : "");
                                ((TextView) findViewById(R.id.text_phone)).setText(data.optString("phone"));
                            } else if (status == 102) {
                                // Status 102 closes the activity registered as "Ma" through
                                // ActivityManagerApplication and opens LoginActivity with 1.
                                ActivityManagerApplication.destoryActivity("Ma");
                                LoginActivity.start(1);
                            } else {
                                // Any other status shows the server's msg as a toast.
                                showToast(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Shows the avatar at url, or the default head when there is none ("" or "1").
     */
    static void loadHead(BaseActivity activity, String url, ImageView view) {
        // A null url also gets the default head, which covers a "url" extra that was never set.
        // For example, "1" loads R.mipmap.my_hadler, while a real address is loaded as given.
        if (url == null || url.equals("") || url.equals("1")) {
            Glide.with(activity).load(R.mipmap.my_hadler).into(view);
        } else {
            Glide.with(activity).load(url).into(view);
        }
    }

    /**
     * Saves one profile field (nickname, sex or image) and closes the edit screen on success.
     */
    static void resetProfile(final BaseActivity activity, String key, String value) {
        // The dialog opens before the request, and both callbacks hide it as their first step.
        // This way it closes even when parsing the answer throws.
        activity.showLoadingDialog("请求中");
        // key=value goes out as one query parameter on a GET. The shown callers pass nickname, sex
        // or image together with the new value.
        OkHttpUtils.get()
                .url("https://m.fortune-app.example/api/auth/resetProfile")
                .addHeader("Cookie", SPUtils.get(activity, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams(key, value)
                .tag(activity)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        activity.hideLoadingDialog();
                        // On a network failure the edit screen stays open, so the user can try
                        // again.
                        activity.showToast("网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        activity.hideLoadingDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            if (status == 1) {
                                activity.showToast("修改成功");
                                // Finishing returns to the screen below. For the profile screen,
                                // onResume then reads the saved value back.
                                activity.finish();
                            } else if (status == 102) {
                                // Same 102 path as in initList. The edit screen itself is not
                                // finished here.
                                ActivityManagerApplication.destoryActivity("Ma");
                                LoginActivity.start(1);
                            } else {
                                activity.showToast(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
