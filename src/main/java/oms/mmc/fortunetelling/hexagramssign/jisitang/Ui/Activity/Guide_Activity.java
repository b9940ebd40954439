/*
 * Start-up screen that picks the route from the "guide" value in the "bod" preferences. When guide
 * is "1" and a phone is saved, initcheck asks the server to confirm the login and then opens
 * MainActivity or LoginActivity. When guide is "1" but no phone is saved, it goes straight to
 * login. Otherwise getData builds a five-page image pager with a dot indicator. The button shown
 * on the last page sets guide to "1" and opens login. doWork also runs checkPermission on API 23
 * and above.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.Bean.check_bean;
import oms.mmc.fortunetelling.hexagramssign.jisitang.MainActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.View.ActivityManagerApplication;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import org.json.JSONObject;

public class Guide_Activity extends BaseActivity {
    @BindView(R.id.ultra_viewpager)
    ViewPager ultraViewpager;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.indicator)
    LinearLayout indicator;
    private DemoPagerAdapter mAdapter;
    /**
     * The "Login" preferences, where initcheck writes type_login, id and name.
     */
    private SharedPreferences share;
    private SharedPreferences.Editor edit;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    /**
     * One ImageView per entry in img, built once by getData. The pager adapter adds and removes
     * these same views rather than creating new ones.
     */
    private List<ImageView> mImageList = new ArrayList<>();
    /**
     * Five guide drawables. Their count sets the number of pages and dots.
     */
    private int[] img = new int[]{R.mipmap.icon_guide_one, R.mipmap.icon_guide_two, R.mipmap.icon_guide_three, R.mipmap.icon_guide_four,
            R.mipmap.icon_guide_five};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void doWork() {
        super.doWork();
        SharedPreferences sharedPreferences = getSharedPreferences("is_first_in_data", MODE_PRIVATE);
        edit = sharedPreferences.edit();
        share = getSharedPreferences("Login", MODE_PRIVATE);
        // initTitle may start another screen and call finish(). finish() does not end doWork, so
        // the listeners and the permission check below are still set up.
        initTitle();
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences share = getSharedPreferences("bod", MODE_PRIVATE);
                SharedPreferences.Editor edit = share.edit();
                // Setting guide to "1" makes the next launch skip the pager in initTitle. commit
                // writes it before login starts.
                edit.putString("guide", "1");
                edit.commit();
                LoginActivity.start(1);
                finish();
            }
        });
        ultraViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Moves the enabled dot from the previous page, held in mNum, to the new one.
                // Going from page 1 to page 2 disables dot 1 and enables dot 2.
                indicator.getChildAt(mNum).setEnabled(false);
                indicator.getChildAt(i).setEnabled(true);
                mNum = i;
                // The button shows only on the last page; with five images, that is index 4.
                if (i == mImageList.size() - 1) {
                    btnAdd.setVisibility(View.VISIBLE);
                } else {
                    btnAdd.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        checkPermission();
    }

    private void initTitle() {
        Log.d("TAG", "initTitle");
        SharedPreferences share = getSharedPreferences("bod", MODE_PRIVATE);
        String guide = share.getString("guide", "0");
        // Only the exact value "1" skips the guide. A missing value defaults to "0", which shows
        // the pager.
        if (guide.equals("1")) {
            if (!SPUtils.get(this, "phone", "").toString().equals("")) {
                initcheck();
            } else {
                LoginActivity.start(1);
                finish();
            }
        } else {
            getData();
        }
    }


    /**
     * Asks the server whether the saved cookie still holds. Network errors, non-1 statuses and
     * replies that cannot be read send the user to login.
     */
    private void initcheck() {
        // The Cookie comes from "accessToken", while "os" is sent as a header, and version and
        // device_token as query parameters.
        showLoadingDialog();
        OkHttpUtils.get()
                .url("https://m.fortune-app.example/api/auth/checkLogin")
                .addHeader("Cookie", SPUtils.get(Guide_Activity.this, "accessToken", "").toString())
                .addHeader("os", "android")
                .addParams("version", "1.1.1")
                .addParams("device_token", SPUtils.get(Guide_Activity.this, "deviceToken", "").toString())
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG", "Exception~~~~~~~~    " + e.getMessage());
                        hideLoadingDialog();
                        LoginActivity.start(1);
                        finish();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoadingDialog();
                        Log.e("TAG", "Exception~~~~~~~~    " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            if (status == 1) {
                                check_bean checkBean = JsonUtils.parseByGson(response, check_bean.class);
                                ActivityManagerApplication.destoryActivity("login");
                                // edit1 writes to the "Login" preferences and is committed below,
                                // before MainActivity starts.
                                SharedPreferences.Editor edit1 = share.edit();
                                edit.putBoolean("isFirstIn_one", true);
                                edit1.putString("type_login", "0");
                                edit1.putString("id", checkBean.getData().getId());
                                edit1.putString("name", checkBean.getData().getNickname());
                                // String concatenation turns each field into a string before it is
                                // stored through SPUtils.
                                SPUtils.put(Guide_Activity.this, "phone", checkBean.getData().getPhone() + "");
                                SPUtils.put(Guide_Activity.this, "unionid", checkBean.getData().getOpenid() + "");
                                SPUtils.put(Guide_Activity.this, "id", checkBean.getData().getId() + "");
                                SPUtils.put(Guide_Activity.this, "need_pay", checkBean.getData().getNeed_pay() + "");
                                edit1.commit();
                                MainActivity.start();
                                finish();
                            } else {
                                showToast(msg);

                                LoginActivity.start(1);
                                finish();
                            }
                        } catch (Exception e) {
                            Log.d("TAG", "登录异常  " + e.getMessage());
                            LoginActivity.start(1);
                            finish();
                        }
                    }
                });
    }


    private void getData() {
        // Each drawable gets one full-page ImageView and one indicator dot, all starting disabled.
        for (int i : img) {
            //轮播图
            ImageView imageView = new ImageView(this);
            imageView.setBackgroundResource(i);
            mImageList.add(imageView);

            //底下指示器
            View view = new View(this);
            view.setBackgroundResource(R.drawable.background);
            view.setEnabled(false);
            // Dots are 60 by 20 pixels. Every dot except the first gets a left margin of 10.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(60, 20);
            if (i != img[0]) {
                layoutParams.leftMargin = 10;
            }
            indicator.addView(view, layoutParams);
        }
        mAdapter = new DemoPagerAdapter();
        ultraViewpager.setAdapter(mAdapter);
        // Enables the first dot to match mNum's starting value of 0.
        indicator.getChildAt(0).setEnabled(true);
    }

    /**
     * Index of the dot that is currently enabled. onPageSelected reads and updates it.
     */
    private int mNum = 0;

    /****************************************
     * 功能描述:轮播图适配器
     *****************************************/
    public class DemoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // One page per prepared ImageView.
            return mImageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so matching is by identity.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the stored view for this position and returns it as the key.
            ImageView imageView = mImageList.get(position);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same stored view, which stays in mImageList for later reuse.
            container.removeView(mImageList.get(position));
        }
    }

    /**
     * 6.0动态权限申请
     **/
    public void checkPermission() {
        //检测是否有写的权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Each variable ends as 1 only if its own permission and every earlier one in the
            // chain are granted. Files_Permission therefore ends as 1 only when all six are
            // granted.
            int open_camera = 0;
            int read_about, read_phone_state, writ_about;
            int device_phone, Files_Permission;

            writ_about = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (writ_about != PackageManager.PERMISSION_GRANTED) {
                writ_about = 0;
            } else {
                writ_about = 1;
            }
            read_about = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (read_about != PackageManager.PERMISSION_GRANTED) {
                read_about = 0;
            } else {
                // Copies the earlier result. If write is granted but read is denied, read_about is
                // 0, and that 0 carries through to Files_Permission.
                read_about = writ_about;
            }
            read_phone_state = checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
            if (read_phone_state != PackageManager.PERMISSION_GRANTED) {
                read_phone_state = 0;
            } else {
                read_phone_state = read_about;
            }
            open_camera = checkSelfPermission(Manifest.permission.CAMERA);
            if (open_camera != PackageManager.PERMISSION_GRANTED) {
                open_camera = 0;
            } else {
                open_camera = read_phone_state;
            }
            device_phone = checkSelfPermission(Manifest.permission.CALL_PHONE);
            if (device_phone != PackageManager.PERMISSION_GRANTED) {
                device_phone = 0;
            } else {
                device_phone = open_camera;
            }

            Files_Permission = checkSelfPermission(Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS);
            if (Files_Permission != PackageManager.PERMISSION_GRANTED) {
                Files_Permission = 0;
            } else {
                Files_Permission = device_phone;
            }
            // One denied permission triggers a request with code 102. The request also asks for
            // two location permissions that are not checked above.
            if (Files_Permission == 0) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION
                        , Manifest.permission.ACCESS_FINE_LOCATION
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_PHONE_STATE
                        , Manifest.permission.CAMERA
                        , Manifest.permission.CALL_PHONE
                        , Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS}, 102);
            }
        }
    }
}
