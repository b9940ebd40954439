/*
 * Lets the user pick a sex. Either tap saves at once through PersonalDataActivity.resetProfile
 * with no confirm step, and the screen closes once the server reports success.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ysxsoft.common_base.base.BaseActivity;

import oms.mmc.fortunetelling.hexagramssign.jisitang.ARouterPath;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;

/**
 * Picks the sex: a tap on 男 saves "1", on 女 saves "2".
 */
public class PersonalData_Sex extends BaseActivity implements View.OnClickListener {

    public static void start() {
        ARouter.getInstance().build(ARouterPath.getPersonalData_Sex()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_data_sex;
    }

    @Override
    public void doWork() {
        super.doWork();
        SettingsTitle.init(this, "性别");
        findViewById(R.id.text_male).setOnClickListener(this);
        findViewById(R.id.text_female).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two texts carry this listener, so any id other than text_male is taken as 女 and
        // sends "2".
        PersonalDataActivity.resetProfile(this, "sex", v.getId() == R.id.text_male ? "1" : "2");
    }
}
