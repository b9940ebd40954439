/*
 * Reads the tablet's order details from the intent, collects the two names from the form and
 * passes all of them to PaymentActivity.start(). It then finishes, so the back button on the
 * payment screen does not lead back to this form.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ysxsoft.common_base.base.BaseActivity;

import oms.mmc.fortunetelling.hexagramssign.jisitang.ARouterPath;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;

/**
 * 超度牌位登记: takes the names of the deceased (往生者) and of the living family (阳上人) for the
 * tablet picked in BlankFragment, then opens its payment with them (type 7 sends them as
 * wish_json).
 */
public class RegisterActivity extends BaseActivity {

    /**
     * Order details carried unchanged from start() to PaymentActivity.start(); this screen never
     * reads or checks them.
     */
    private String service_period;
    private String money;
    private int type;
    private String id;
    private String hall_id;
    private EditText edittextWs;
    private EditText edittextYsr;

    public static void start(String service_period, String money, int type, String id, String hall_id) {
        ARouter.getInstance().build(ARouterPath.getRegisterActivity())
                .withString("service_period", service_period)
                .withString("money", money)
                .withInt("type", type)
                .withString("id", id)
                .withString("hall_id", hall_id)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void doWork() {
        super.doWork();
        service_period = getIntent().getStringExtra("service_period");
        money = getIntent().getStringExtra("money");
        // When the type extra is missing it falls back to 7, the tablet payment type that sends
        // the names as wish_json.
        type = getIntent().getIntExtra("type", 7);
        id = getIntent().getStringExtra("id");
        hall_id = getIntent().getStringExtra("hall_id");
        ((ImageView) findViewById(R.id.back)).setImageResource(R.mipmap.icon_gray_back);
        findViewById(R.id.backLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title)).setText("牌位登记");
        edittextWs = findViewById(R.id.edittext_ws);
        edittextYsr = findViewById(R.id.edittext_ysr);
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both names are trimmed, so a field holding only spaces counts as empty and is
                // rejected below. When both fields are empty, only the first one is reported.
                String ws = edittextWs.getText().toString().trim();
                String ysr = edittextYsr.getText().toString().trim();
                if (ws.equals("")) {
                    showToast("请输入往生者姓名");
                } else if (ysr.equals("")) {
                    showToast("请输入阳上人姓名");
                } else {
                    PaymentActivity.start(service_period, money, type, id, hall_id, ws, ysr);
                    // Finishing after starting the payment keeps this form off the back stack.
                    finish();
                }
            }
        });
    }
}
