/*
 * Confirms a new hall and offers what to do next. start passes the hall id and name as ARouter
 * extras, and doWork reads them back under the same keys. It then sets the title and name and
 * wires back, details and continue.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ysxsoft.common_base.base.BaseActivity;

import oms.mmc.fortunetelling.hexagramssign.jisitang.ARouterPath;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Dialog.AddTaskSelectContinueDialog;

/**
 * Shown after a hall is created: its name, a way into the hall's details and a way back to the
 * halls tab.
 */
public class Activity_Anniversary_Created extends BaseActivity {

    public static void start(String id, String name) {
        ARouter.getInstance().build(ARouterPath.getActivity_Anniversary_Created())
                .withString("id", id)
                .withString("name", name)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anniversary_created;
    }

    @Override
    public void doWork() {
        super.doWork();
        // id is final so the details click listener can capture it.
        final String id = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        ((TextView) findViewById(R.id.title)).setText("创建成功");
        ((ImageView) findViewById(R.id.back)).setImageResource(R.mipmap.icon_gray_back);
        ((TextView) findViewById(R.id.text_name)).setText(name + "纪念馆");
        findViewById(R.id.backLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the hall's details with second argument "1", then finishes so that back
                // does not return here.
                Activity_Mf2_Details.start(id, "1");
                finish();
            }
        });
        findViewById(R.id.btn_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows AddTaskSelectContinueDialog with a null second argument; this screen stays
                // open underneath.
                AddTaskSelectContinueDialog.show(Activity_Anniversary_Created.this, null);
            }
        });
    }
}
