/*
 * Shows the invite-friends page: doWork sets up the title bar, then fires two independent GET
 * requests, one for the friends the user invited and one for the reward banner feed, each sending
 * the stored accessToken as the Cookie header. The friends response picks either a filled state
 * (list, count, visible claim button) or an empty state. The banner response fills mlist, and its
 * first success starts a Timer that repeats the banner request every 3 seconds until onDestroy
 * cancels it. A successful claim through btn_lq shows the total in a dialog and reloads the
 * friends list, and status 102 from the list or banner request sends the user to login.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.ysxsoft.common_base.base.BaseActivity;
import com.ysxsoft.common_base.base.RBaseAdapter;
import com.ysxsoft.common_base.base.RViewHolder;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.ARouterPath;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Dialog.ShareSjtDialog;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Dialog.ShareYqDialog;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.View.ActivityManagerApplication;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.InvitationRespones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.lnvitationRespones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.ViewAnimatorWordComponents;

import org.json.JSONException;
import org.json.JSONObject;

public class Invitation_Activity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.btn_lq)
    Button btnLq;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.line_no)
    LinearLayout lineNo;
    @BindView(R.id.line_recyclerview)
    LinearLayout lineRecyclerview;
    @BindView(R.id.text_number)
    TextView textNumber;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_banner2)
    ViewAnimatorWordComponents tvBanner2;
    /**
     * Created on the first successful banner response and never replaced; a non-null value means
     * polling has started, so later responses skip rescheduling.
     */
    private Timer timer;
    /**
     * Banner lines for tvBanner2. Each successful initYq response refills it.
     */
    List<String> mlist = new ArrayList<>();
    /**
     * Runs on the Timer's own thread every 3 seconds and only enqueues another banner request; the
     * catch keeps an exception from ending the Timer thread, which would stop all later runs.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            try {
                initYq();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Opens this screen through the ARouter path registered for it, with no extras.
     */
    public static void start() {
        ARouter.getInstance().build(ARouterPath.getInvitation_Activity()).navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation;
    }

    @Override
    public void doWork() {
        super.doWork();
        // The claim button starts hidden. initList shows it once invited friends are listed.
        btnLq.setVisibility(View.GONE);
        initTitle();
        initList();
        // mlist is still empty when setStrings runs because initYq only enqueues the request; the
        // first successful response refills this same list object and passes it to setStrings
        // again.
        initYq();
        tvBanner2.setStrings(mlist);
    }

    private void initYq() {
        // Requests page 1 of the reward feed with tribute_id -4; the callback ignores statuses
        // other than 1 and 102, and errors are only logged.
        OkHttpUtils.get()
                .url("https://m.app.example/api/apphome/fubiList")
                .addHeader("Cookie",SPUtils.get(this,"accessToken","").toString())
                .addParams("os","android")
                .addParams("version","1.1.1")
                .addParams("tribute_id", "-4")
                .addParams("p","1")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("TAG","Exception~~~~~~~~    "+e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoadingDialog();
                        try {
                            JSONObject object = new JSONObject(response);
                            int  status = object.getInt("status");
                            if (status==1){
                                lnvitationRespones beans =JsonUtils.parseByGson(response, lnvitationRespones.class);

                                // The response's data object holds the entry list in its own data
                                // field; a null list leaves mlist empty.
                                List<lnvitationRespones.DataBeanX.DataBean> data = beans.getData().getData();
                                // Cleared before refilling so each poll replaces the banner lines
                                // instead of appending to them.
                                mlist.clear();
                                if (data!=null) {
                                    for (int i=0;i<data.size();i++){
                                        // skip entries without a nickname, the banner shows its first character
                                        if (data.get(i).getNickname()!=null && !data.get(i).getNickname().equals("")){
                                            // Example: nickname "Lee" with fubi 5 gives
                                            // "L**,又邀请了1位好友，获得5福币".
                                            mlist.add(data.get(i).getNickname().substring(0,1)+"**,又邀请了1位好友，获得"+data.get(i).getFubi()+"福币");
                                        }

                                    }
                                }
                                // Only the first success starts polling; later responses from the
                                // timer refill mlist but don't call setStrings or schedule again,
                                // since scheduling the same TimerTask twice throws
                                // IllegalStateException.
                                if (timer == null) {
                                    tvBanner2.setStrings(mlist);
                                    timer = new Timer();
                                    // Delay 0 fires a request at once, then one every 3000 ms.
                                    timer.schedule(task, 0, 3000);
                                }

                            }else if (status == 102){
                                // Status 102 closes the activity registered as "Ma" and opens
                                // login with argument 1; initList handles it the same way.
                                ActivityManagerApplication.destoryActivity("Ma");
                                LoginActivity.start(1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads the invited-friends list and switches the page between the filled and empty states.
     * The loading dialog shown here is hidden in onResponse and in onError.
     */
    private void initList() {
        showLoadingDialog("请求中");
        OkHttpUtils.get()
                .url("https://m.app.example/api/apphome/recommendedFriendsList")
                .addHeader("Cookie", SPUtils.get(this, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("page_type", "1")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoadingDialog();
                        Log.e("TAG","Exception~~~~~~~~    "+e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoadingDialog();
                        Log.d("TAG", "邀请好友列表   " + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            int status = object.getInt("status");
                            if (status == 1) {
                                InvitationRespones invitationRespones = JsonUtils.parseByGson(response, InvitationRespones.class);
                                // A null or empty list gets the same empty state as a non-1,
                                // non-102 status below, except that no toast is shown.
                                if (invitationRespones.getData()!=null && invitationRespones.getData().size()>0) {
                                    textNumber.setClickable(true);
                                    lineNo.setBackground(getResources().getDrawable(R.mipmap.icon_yq_s));
                                    lineRecyclerview.setVisibility(View.VISIBLE);
                                    view.setVisibility(View.VISIBLE);
                                    btnLq.setBackground(getResources().getDrawable(R.drawable.button_yq_yes));
                                    btnLq.setVisibility(View.VISIBLE);
                                    // Example: three entries give "您已成功邀请 3人".
                                    textNumber.setText("您已成功邀请 " + invitationRespones.getData().size() + "人");
                                    recyclerview.setLayoutManager(new LinearLayoutManager(Invitation_Activity.this));
                                    // The adapter receives the response's list itself, and
                                    // fillItem reads each row through invitationRespones by
                                    // position rather than the item argument; both point at the
                                    // same entry.
                                    RBaseAdapter adapter = new RBaseAdapter<InvitationRespones.DataBean>(Invitation_Activity.this, R.layout.item_invitation, invitationRespones.getData()) {
                                        @Override
                                        protected void fillItem(RViewHolder holder, InvitationRespones.DataBean item, int position) {
                                            ImageView img = holder.itemView.findViewById(R.id.src_img);
                                            TextView textName = holder.itemView.findViewById(R.id.text_name);
                                            TextView textTime = holder.itemView.findViewById(R.id.text_time);
                                            TextView textType = holder.itemView.findViewById(R.id.text_type);
                                            Glide.with(Invitation_Activity.this).load(invitationRespones.getData().get(position).getImage()).into(img);
                                            textName.setText( "" + invitationRespones.getData().get(position).getNickname());
                                            textTime.setText(invitationRespones.getData().get(position).getCreatime());
                                            // Any fubi_log_id other than "0" marks that friend's
                                            // reward as claimed.
                                            if (!invitationRespones.getData().get(position).getFubi_log_id().equals("0")) {
                                                textType.setText("已领取");
                                            } else {
                                                textType.setText("未领取");
                                            }
                                        }

                                        @Override
                                        protected int getViewType(InvitationRespones.DataBean item, int position) {
                                            // One row type, so every row uses item_invitation.
                                            return 0;
                                        }
                                    };
                                    recyclerview.setAdapter(adapter);
                                } else {
                                    // The empty state hides the list and divider and turns off
                                    // textNumber clicks; btnLq keeps its current visibility, so on
                                    // first load it stays hidden as doWork left it.
                                    lineRecyclerview.setVisibility(View.GONE);
                                    btnLq.setBackground(getResources().getDrawable(R.drawable.button_yq_no));
                                    textNumber.setText("您已成功邀请 0 人");
                                    textNumber.setClickable(false);
                                    view.setVisibility(View.GONE);
                                }
                            } else if (status == 102) {
                                ActivityManagerApplication.destoryActivity("Ma");
                                LoginActivity.start(1);
                            } else {
                                // Other statuses show the server's msg and fall back to the empty
                                // state.
                                showToast(object.getString("msg"));
                                lineRecyclerview.setVisibility(View.GONE);
                                btnLq.setBackground(getResources().getDrawable(R.drawable.button_yq_no));
                                textNumber.setText("您已成功邀请 0 人");
                                textNumber.setClickable(false);
                                view.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void initTitle() {
        bg.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        backLayout.setVisibility(View.VISIBLE);
        title.setText("邀请好友");
        // Either the back icon or its surrounding layout closes the page.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setTextColor(getResources().getColor(R.color.baseColorBlack));
        back.setImageResource(R.mipmap.icon_gray_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks up the annotated views from the window's decor view, so the content
        // layout must already be set when this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further banner polls; a null timer means no banner response succeeded,
        // so there is nothing to stop.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.back, R.id.btn_lq, R.id.btn})
    public void onViewClicked(View view) {
        // btn_lq claims the invite reward, btn opens the share dialog, and back closes the page.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_lq:
                initLQ();
                break;
            case R.id.btn:
                ShareYqDialog.show(this, null);
                break;
        }
    }

    private void initLQ() {
        showLoadingDialog("请求中");
        // Claims the invite reward for the logged-in user; the loading dialog is hidden on both
        // success and error.
        OkHttpUtils.get()
                .url("https://m.app.example/api/apphome/getInvitePrize")
                .addHeader("Cookie",SPUtils.get(this,"accessToken","").toString())
                .addParams("os","android")
                .addParams("version","1.1.1")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoadingDialog();
                        Log.e("TAG","Exception~~~~~~~~    "+e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideLoadingDialog();
                        try {
                            JSONObject object = new JSONObject(response);
                            int  status = object.getInt("status");
                            // data is read before the status check, so a response without a data
                            // field throws JSONException and nothing is shown, whatever its
                            // status.
                            String data = object.getString("data");
                            if (status==1){
                                // On success, data is itself JSON object text whose total_fubi
                                // value goes to the dialog.
                                JSONObject object1 = new JSONObject(data);
                                String totalFubi = object1.getString("total_fubi");
                                Log.e("TAG","福币   "+totalFubi);
                                ShareSjtDialog.show(Invitation_Activity.this,null,totalFubi);
                                // Reloading the list refreshes each friend's claimed label after
                                // the prize is taken, and shows the loading dialog again.
                                initList();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });



    }
}
