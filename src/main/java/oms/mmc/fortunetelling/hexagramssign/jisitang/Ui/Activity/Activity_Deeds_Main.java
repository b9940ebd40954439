/*
 * Shows a form for entering a life-story text for the hall whose id arrives through the intent.
 * doWork first injects that id, then builds the header. The add button stamps the current date on
 * screen. If the entered text is non-blank, it sends the text with the id. A reply with status 1
 * closes the screen; otherwise the server's message is shown.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.ARouterPath;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import org.json.JSONObject;

public class Activity_Deeds_Main extends BaseActivity {
    /**
     * Filled only by ARouter injection from the "id" extra, and sent unchanged as the id parameter
     * of the save request.
     */
    String id;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit_query)
    EditText editQuery;
    @BindView(R.id.add_btn)
    Button addBtn;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.rightWithIcon)
    TextView rightWithIcon;
    @BindView(R.id.layout_main)
    LinearLayout layoutMain;

    /**
     * Puts the id under the key "id", the same key the injector reads.
     */
    public static void start( String id) {
        ARouter.getInstance().build(ARouterPath.getActivity_Deeds_Main()).withString("id", id).navigation();
    }

    @Override
    public void doWork() {
        // Injection runs before super.doWork, so id is already set for the rest of setup.
        ARouter.getInstance().inject(this);
        super.doWork();
        initTitle();
    }

    /**
     * layoutMain is hidden with INVISIBLE, which keeps its space in the layout. Both back and
     * backLayout finish the screen.
     */
    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        title.setText("生平事迹");
        back.setImageResource(R.mipmap.icon_gray_back);
        layoutMain.setVisibility(View.INVISIBLE);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_deeds_main;
    }

    @OnClick(R.id.add_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_btn:
                String eventDate;
                //date 为Date类型变量
                Date date = new Date();
                // 创建SimpleDateFormat对象实例并定义好转换格式
                SimpleDateFormat df = new SimpleDateFormat("yyyy年-MM月dd日");
                eventDate = df.format(date);
                textTime.setText("记录时间：" + eventDate);
                // The check uses the trimmed text, the one that is sent, so input of only spaces
                // asks for input.
                if (!editQuery.getText().toString().trim().equals("")){
                   initList();
                }else {
                    showToast("请先输入");
                }
                break;
        }
    }

    /**
     * Sends the save as a GET with page_type "2" and who_can_see "1". The life_story parameter
     * carries the trimmed text.
     */
    private void initList() {
        OkHttpUtils.get().url("https://m.memorial-hall.example/api/appaction/setHall")
                .addHeader("Cookie", SPUtils.get(Activity_Deeds_Main.this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("id", id)
                .addParams("page_type", "2")
                .addParams("who_can_see", "1")
                .addParams("life_story", editQuery.getText().toString().trim())
                .tag(Activity_Deeds_Main.this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("TAG", "onError: " + e.getMessage());
                showToast("添加失败");
            }

            @Override
            public void onResponse(String response, int id) {
                hideLoadingDialog();
                try {
                    // A reply that is not JSON, or lacks status or msg, throws here. It is only
                    // printed, so the user sees no toast and the screen stays open.
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    String msg = jsonObject.getString("msg");
                    if (status == 1) {
                        showToast("添加成功");
                        finish();
                    } else {
                        showToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
