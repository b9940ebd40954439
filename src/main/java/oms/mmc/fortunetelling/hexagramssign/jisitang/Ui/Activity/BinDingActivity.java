/*
 * Collects the phone number that a WeChat account is to be bound to and hands it to
 * VerificationCodeActivity, along with the openid and unionid this page was started with. start()
 * stores the two ids as route extras, and the next-button handler reads them back from the intent,
 * so both places must use the same keys "openid" and "unionid".
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ysxsoft.common_base.base.BaseActivity;

import oms.mmc.fortunetelling.hexagramssign.jisitang.ARouterPath;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;

/**
 * After a WeChat login the server does not know: asks for the phone to bind, whose SMS-code login
 * then carries the WeChat openid and unionid.
 */
public class BinDingActivity extends BaseActivity {

    public static void start(String openid, String unionid) {
        ARouter.getInstance().build(ARouterPath.getBinDingActivity())
                .withString("openid", openid)
                .withString("unionid", unionid)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bin_ding;
    }

    @Override
    public void doWork() {
        super.doWork();
        ImageView back = findViewById(R.id.back);
        back.setImageResource(R.mipmap.icon_gray_back);
        findViewById(R.id.backLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final EditText edittextPhone = findViewById(R.id.edittext_phone);
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = edittextPhone.getText().toString();
                // Only the length is checked, so any text of exactly 11 characters goes through.
                // For example, "12345678901" continues, while the 10-character "1234567890" shows
                // the toast and stays on the page.
                if (phone.length() != 11) {
                    showToast("请输入正确手机号");
                    return;
                }
                // The literal 1 goes straight to VerificationCodeActivity.start. Finishing here
                // means that pressing back on the code screen does not return to this page.
                VerificationCodeActivity.start(phone, 1, getIntent().getStringExtra("openid"), getIntent().getStringExtra("unionid"));
                finish();
            }
        });
    }
}
