/*
 * Settings screen that shows the stored phone number and binding state, the current cache size,
 * and rows that open the blessing, reminder, about and password screens. doWork loads the Login
 * preferences, fills the title bar and binding states, then reads the cache size. The logout row
 * calls the logout endpoint. On status 1 it clears the stored phone, opens login, and closes both
 * the activity registered as "Ma" and this one. The cache row clears the cache and shows the size
 * left.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ysxsoft.common_base.base.BaseActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.ARouterPath;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Tool.CleanDataUtils;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.View.ActivityManagerApplication;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import org.json.JSONObject;

public class MySetUp2Activity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.line_blessing)
    LinearLayout lineBlessing;
    @BindView(R.id.line_reminds)
    LinearLayout lineRemind;
    @BindView(R.id.line_about)
    LinearLayout lineAbout;
    @BindView(R.id.login_out)
    LinearLayout loginOut;
    @BindView(R.id.newpassword)
    LinearLayout newpassword;
    @BindView(R.id.text_phone)
    TextView textPhone;
    @BindView(R.id.text_cache)
    TextView textCache;
    @BindView(R.id.textCopy)
    TextView textCopy;
    private SharedPreferences.Editor edit;
    private SharedPreferences share;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_set_up2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getMySetUp2Activity()).navigation();
    }

    @Override
    public void doWork() {
        super.doWork();
        share = getSharedPreferences("Login", MODE_PRIVATE);
        initTitle();
        // Reads the cache size once when the screen opens; any exception keeps the text from the
        // layout.
        initcache();
    }

    /**
     * Logs out by sending the access token cookie to the logout endpoint behind a loading dialog
     * that both callbacks hide. Status 102 also opens login and closes "Ma" but does not finish
     * this screen. Any other status, or a body that fails to parse, is swallowed with only the
     * dialog hidden.
     */
    private void initList() {
        showLoadingDialog("请求中");
        OkHttpUtils.get().url("https://m.memorial-hall.example/api/auth/logout")
                .addHeader("Cookie",  SPUtils.get(MySetUp2Activity.this, "accessToken", "").toString())
                .addParams("os", "android")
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
                    public void onResponse(String body, int id) {
                        hideLoadingDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            int status = jsonObject.getInt("status");
                            if (status == 1) {
                                SPUtils.put(MySetUp2Activity.this, "phone", "");
                                LoginActivity.start(1);
                                ActivityManagerApplication.destoryActivity("Ma");
                                finish();
                            }else if (status == 102){
                                ActivityManagerApplication.destoryActivity("Ma");
                                LoginActivity.start(1);
                            }

                        } catch (Exception e) {
                        }
                    }
                });
    }
    private void initcache() {
        try{
            String totalCacheSize = CleanDataUtils.getTotalCacheSize(this);
            textCache.setText(totalCacheSize);
        }catch (Exception e){

        }
    }
    private void initTitle() {
        title.setText("设置");
        backLayout.setVisibility(View.VISIBLE);
        back.setImageResource(R.mipmap.icon_gray_back);
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));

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
        // Both values default to an empty string. An empty phone shows "未绑定", and any non-empty
        // unionid shows "已绑定" whatever its content.
        String phone = SPUtils.get(MySetUp2Activity.this, "phone", "").toString();
        String unionid = SPUtils.get(MySetUp2Activity.this, "unionid", "").toString();
        if (!phone.equals("")){
            textPhone.setText(phone);
        }else {
            textPhone.setText("未绑定");
        }

        if (!unionid.equals("")){
            textCopy.setText("已绑定");
        }else {
            textCopy.setText("未绑定");
        }

    }
    /**
     * One handler serves six ids, switching on the clicked view's id.
     */
    @OnClick({R.id.line_blessing, R.id.line_reminds, R.id.line_about, R.id.login_out, R.id.text_cache,R.id.newpassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_blessing:
            BlessingCurrencyActivity.start();
                break;
            case R.id.line_reminds:
                RemindActivity.start();
                break;
            case R.id.line_about:
                AboutActivity.start();
                break;
            case R.id.login_out:
                initList();
                break;
                case R.id.text_cache:

                // Clears the cache, then measures it again so the text shows what remains rather
                // than the old size; a failure in either call is only printed.
                try {
                   CleanDataUtils.clearAllCache(this);
                    String totalCacheSize = CleanDataUtils.getTotalCacheSize(this);
                    textCache.setText(totalCacheSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.newpassword:
                // Opens verification in mode 2 with the stored phone, which is an empty string
                // when none is saved.
                VerificationCodeActivity.start(SPUtils.get(MySetUp2Activity.this, "phone", "").toString(),2,"","");
                break;
        }
    }

}
