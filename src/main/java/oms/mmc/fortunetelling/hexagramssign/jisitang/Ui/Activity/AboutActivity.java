/*
 * Builds the about screen in doWork. It sets the shared settings title, shows the app label and
 * the installed versionName read from the PackageManager, and makes the platform row open a web
 * page in InvitationWeb_Activity.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ysxsoft.common_base.base.BaseActivity;

import oms.mmc.fortunetelling.hexagramssign.jisitang.ARouterPath;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;

/**
 * About screen: the app's name and installed version, and a row opening the platform description
 * page.
 */
public class AboutActivity extends BaseActivity {

    /**
     * Opens this screen through ARouter by its registered path, with no extras.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getAboutActivity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void doWork() {
        super.doWork();
        SettingsTitle.init(this, "关于我们");
        PackageManager pm = getPackageManager();
        ((TextView) findViewById(R.id.text_app_name)).setText(getApplicationInfo().loadLabel(pm));
        // If the lookup of its own package throws NameNotFoundException, the version text keeps
        // whatever the layout set, and the stack trace is only printed.
        try {
            PackageInfo info = pm.getPackageInfo(getPackageName(), 0);
            ((TextView) findViewById(R.id.text_version)).setText("版本 " + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        findViewById(R.id.line_platform).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InvitationWeb_Activity.start("https://m.fortune-app.example/platformdescription", "平台介绍");
            }
        });
    }
}
