package oms.mmc.fortunetelling.hexagramssign.jisitang;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.ysxsoft.common_base.base.BaseActivity;

import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Dialog.MyDialog;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Fragment.MainFragment1;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Fragment.MainFragment2;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Fragment.MainFragment3;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Fragment.MainFragment4;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.View.ActivityManagerApplication;

/**
 * Bottom-tab host: 首页, 纪念馆, 追思, 我的. The int extra "flag" picks the tab, on start and when
 * reopened with CLEAR_TOP|SINGLE_TOP. Registered as "Ma" so that other screens can close it.
 */
public class MainActivity extends BaseActivity {

    private static final String[] TITLES = {"首页", "纪念馆", "追思", "我的"};
    private ViewPager viewPager;

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getMainActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void doWork() {
        super.doWork();
        ActivityManagerApplication.addDestoryActivity(this, "Ma");
        final Fragment[] fragments = {new MainFragment1(), new MainFragment2(), new MainFragment3(), new MainFragment4()};
        viewPager = findViewById(R.id.viewPager);
        // Tabs 2-4 load their data in setUserVisibleHint, so the legacy behaviour is kept, and all
        // four are created up front so that none is made visible before its views exist.
        viewPager.setOffscreenPageLimit(fragments.length - 1);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        TabLayout tabLayout = findViewById(R.id.main_tabs);
        tabLayout.setupWithViewPager(viewPager);
        showTab(getIntent());
        if (getSharedPreferences("is_first_in_data", Context.MODE_PRIVATE).getBoolean("isFirstIn_one", false)) {
            MyDialog.show(this, null);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showTab(intent);
    }

    /** Selects the tab of the "flag" extra (0 home) once the pager has laid out its pages. */
    private void showTab(Intent intent) {
        final int flag = intent.getIntExtra("flag", 0);
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                viewPager.setCurrentItem(flag, false);
            }
        });
    }
}
