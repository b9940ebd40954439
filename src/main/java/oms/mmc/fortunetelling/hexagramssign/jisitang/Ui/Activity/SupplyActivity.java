/*
 * Loads the offerings of one category from the server and builds one tab per item. Each page is a
 * new fragment from newPage() that receives the whole response, its own position and the hall id.
 * Subclasses change the category, the page type, the title and the close code by overriding pay(),
 * newPage(), supplyName() and closeCode(); doWork and initList call these methods instead of using
 * fixed values. The activity is registered on EventBus from doWork until onDestroy.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.ARouterPath;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Adepter.BlankFragment;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Bean.EventBusRespones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.View.ActivityManagerApplication;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.SupplyRespones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 超度牌位 for the hall hall_id (deceased name): one BlankFragment page per memorial tablet the
 * backend offers (cate_id 7), under a tab of its name. The page's go button posts event code 3,
 * which closes this screen. SupplyActivity_lamp is the same for the everlasting lamp.
 */
public class SupplyActivity extends BaseActivity {

    /**
     * Deceased name for the title. When it is null the title is only the category label;
     * otherwise, with the name 张三, it becomes "张三·超度牌位".
     */
    String name;
    /**
     * Hall id, passed unchanged into every page's arguments.
     */
    String hall_id;

    public static void start(String name, String hall_id) {
        ARouter.getInstance().build(ARouterPath.getSupplyActivity())
                .withString("name", name)
                .withString("hall_id", hall_id)
                .navigation();
    }

    /** The pages' "pay" argument, also the cate_id asked for: 7 memorial tablet. */
    protected int pay() {
        return 7;
    }

    /** The EventBus code the pages post when they move on: 3 for the tablet pages. */
    protected int closeCode() {
        return 3;
    }

    /**
     * Category label used in the title bar.
     */
    protected String supplyName() {
        return "超度牌位";
    }

    /**
     * Builds the page for one tab; the pager adapter calls it per position and sets the arguments
     * afterwards.
     */
    protected Fragment newPage() {
        return new BlankFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supply;
    }

    @Override
    public void doWork() {
        super.doWork();
        // Registering is needed for handleEvent to receive page events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        name = getIntent().getStringExtra("name");
        hall_id = getIntent().getStringExtra("hall_id");
        ((ImageView) findViewById(R.id.back)).setImageResource(R.mipmap.icon_gray_back);
        findViewById(R.id.backLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title)).setText(name == null ? supplyName() : name + "·" + supplyName());
        initList();
    }

    private void initList() {
        showLoadingDialog("请求中");
        // The category comes from pay(), so cate_id is "7" here and "6" in SupplyActivity_lamp.
        OkHttpUtils.get()
                .url("https://m.memorial.example/api/apphome/sceneMemorialTabletList")
                .addHeader("Cookie", SPUtils.get(this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("cate_id", pay() + "")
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
                            if (status == 1) {
                                SupplyRespones respones = JsonUtils.parseByGson(response, SupplyRespones.class);
                                // A null parse result or missing data leaves the screen with no
                                // tabs and no message.
                                if (respones != null && respones.getData() != null) {
                                    initPager(respones);
                                }
                            } else if (status == 102) {
                                ActivityManagerApplication.destoryActivity("Ma");
                                LoginActivity.start(1);
                            } else {
                                showToast(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void initPager(final SupplyRespones respones) {
        // count fixes the number of tabs. The adapter and the titles both index respones.getData()
        // by position, so only positions 0 to count-1 are used.
        final int count = respones.getData().size();
        ViewPager viewPager = findViewById(R.id.vp_supply);
        // Every page stays alive, so each keeps the duration picked on it.
        viewPager.setOffscreenPageLimit(Math.max(1, count));
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed; the other
        // pages stay created but not resumed.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                Bundle bundle = new Bundle();
                // "type" carries the page's position within respones.getData(), not a payment
                // type; the whole response goes under "zable".
                bundle.putInt("type", position);
                bundle.putParcelable("zable", respones);
                // pay() tells the page which category it serves: 7 here and 6 in the lamp
                // subclass.
                bundle.putInt("pay", pay());
                bundle.putString("hall_id", hall_id);
                Fragment fragment = newPage();
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return count;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return respones.getData().get(position).getName();
            }
        });
        ((TabLayout) findViewById(R.id.tab_supply)).setupWithViewPager(viewPager);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventBusRespones event) {
        // Other codes are ignored, so the tablet and lamp screens each close only on their own
        // pages' event.
        if (event.getType() == closeCode()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
