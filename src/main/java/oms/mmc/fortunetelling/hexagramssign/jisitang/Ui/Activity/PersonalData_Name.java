/*
 * Edits the nickname. The field starts with the value passed in, and save sends the trimmed text
 * through PersonalDataActivity.resetProfile, which closes this screen on success.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ysxsoft.common_base.base.BaseActivity;

import oms.mmc.fortunetelling.hexagramssign.jisitang.ARouterPath;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;

/**
 * Edits the nickname, starting from the current one (extra "name").
 */
public class PersonalData_Name extends BaseActivity {

    public static void start(String name) {
        ARouter.getInstance().build(ARouterPath.getPersonalData_Name()).withString("name", name).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_data_name;
    }

    @Override
    public void doWork() {
        super.doWork();
        SettingsTitle.init(this, "修改昵称");
        final EditText editName = findViewById(R.id.edit_name);
        String name = getIntent().getStringExtra("name");
        // A null extra becomes "", so the field starts empty instead of holding null.
        editName.setText(name == null ? "" : name);
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming runs before the empty check, so "   " toasts instead of being sent, and
                // " abc " is saved as "abc".
                String name = editName.getText().toString().trim();
                if (name.isEmpty()) {
                    showToast("请输入昵称");
                    return;
                }
                // From here the server's status decides what happens: 1 saves and closes, 102 goes
                // to login, and any other value toasts msg.
                PersonalDataActivity.resetProfile(PersonalData_Name.this, "nickname", name);
            }
        });
    }
}
