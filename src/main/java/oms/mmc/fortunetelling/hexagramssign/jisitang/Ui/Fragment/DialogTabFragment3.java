/*
 * Lists the tributes of category "2" in a four-column grid and, on a tap, sends a worship request
 * for that tribute in the hall held in idss. doWork reads the hall id back from the arguments and
 * calls initList. initList fetches the list and wires each cell to initAdd. initAdd posts the
 * tribute on the default EventBus and opens a details dialog when the server answers with status
 * 1. The stored token is sent as a Cookie header, and status 102 closes the "Ma" activity and
 * opens login.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ysxsoft.common_base.base.BaseFragment;
import com.ysxsoft.common_base.base.RBaseAdapter;
import com.ysxsoft.common_base.base.RViewHolder;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.Bean.EventBusRespones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.LoginActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Dialog.InsufficientDialog;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Dialog.TributedetailsDialog;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.View.ActivityManagerApplication;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.TrIbuteListRespones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Category "2" is a literal in both initList and initAdd, so both strings must change together.
 */
public class DialogTabFragment3 extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.suspension_layout)
    LinearLayout suspensionLayout;
    /**
     * Hall id from the constructor, kept in the arguments for a fragment the system recreates, sent
     * as hall_id in every worship request from this tab.
     */
    String idss;

    /**
     * This is the constructor used on recreation. The framework then restores the saved arguments
     * over this bundle, so hall_id is not lost.
     */
    public DialogTabFragment3() {
        this(null);
    }

    /**
     * Keeping the hall id in the arguments carries it through recreation and guarantees a bundle
     * exists in doWork.
     */
    public DialogTabFragment3(String ids) {
        idss = ids;
        Bundle bundle = new Bundle();
        bundle.putString("hall_id", ids);
        setArguments(bundle);
    }

    @Override
    protected void doWork(View view) {
        // Until this runs on a recreated fragment, idss is null, and initAdd sends idss as
        // hall_id.
        idss = getArguments().getString("hall_id");
        initList(view);
    }

    private void initList(View view) {
        // Fetches category "2". The token saved under "accessToken", or an empty string, is the
        // Cookie header, and tag(this) groups the call under this fragment for cancelling.
        OkHttpUtils.get().url("https://m.tribute-hall.example/api/apphome/tributeList")
                .addHeader("Cookie", SPUtils.get(getContext(), "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("cate_id", "2")
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String s, int id) {
                Log.e("TAG", "2数据   " + s);
                try {
                    JSONObject object = new JSONObject(s);
                    // getInt throws when status is absent or not a number, so the catch runs and
                    // the grid stays without an adapter.
                    int code = object.getInt("status");
                    if (code == 1) {
                        // A second parse of the same body yields the typed list that the cells
                        // show in order.
                        TrIbuteListRespones respones = JsonUtils.parseByGson(s, TrIbuteListRespones.class);
                        RBaseAdapter adapter = new RBaseAdapter<TrIbuteListRespones.DataBean>(getContext(), R.layout.dialog_itme_trbute, respones.getData()) {

                            @Override
                            protected int getViewType(TrIbuteListRespones.DataBean dataBean, int i) {
                                // A single view type means every cell inflates the item layout
                                // passed to the adapter.
                                return 0;
                            }

                            @Override
                            protected void fillItem(RViewHolder holder, TrIbuteListRespones.DataBean o, int position) {
                                ImageView imgLogo = holder.itemView.findViewById(R.id.img_logo);
                                TextView textName = holder.itemView.findViewById(R.id.text_name);
                                TextView textFb = holder.itemView.findViewById(R.id.text_fb);
                                Glide.with(getActivity()).load(o.getImage()).into(imgLogo);
                                textName.setText(o.getName());
                                // Shows the fubi price with the currency suffix, so fubi 8 becomes
                                // "8" plus the suffix.
                                textFb.setText(o.getFubi() + "福币");
                                // Setting the listener on each bind keeps a reused cell tied to
                                // its current tribute.
                                holder.itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The appended "" turns image and description into
                                        // Strings, and a null becomes the text "null".
                                        initAdd(o.getId(), o.getName() , o.getImage() + "" ,o.getDescription()+"") ;
                                    }
                                });
                            }
                        };
                        // The grid gets its four-column vertical layout and its adapter only after
                        // a status of 1.
                        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4, RecyclerView.VERTICAL, false);
                        recyclerView.setLayoutManager(manager);
                        recyclerView.setAdapter(adapter);
                    }  else if (code == 102) {
                        // Not logged in: close the main page and go to login
                        ActivityManagerApplication.destoryActivity("Ma");
                        // Login starts with the argument 1 once "Ma" has been closed.
                        LoginActivity.start(1);
                    }  else {
                        // Any other status toasts msg. If msg is missing, getString throws and
                        // nothing appears.
                        showToast(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Offers one tribute in hall idss under category "2". Only the ids go to the server, and name,
     * image and description feed the success event and dialog. In the callbacks, the int id is the
     * OkHttpUtils request id and hides the tribute id parameter.
     */
    private void initAdd(String id,String name,String image,String description) {
        OkHttpUtils.get().url("https://m.tribute-hall.example/api/appaction/worship")
                .addHeader("Cookie", SPUtils.get(getContext(), "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("hall_id", idss)
                .addParams("cate_id", "2")
                .addParams("tribute_id", id)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("TAG", "蜡烛贡品数据   " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("status");
                    if (code == 1) {
                        // The name, the value 1 and the image reach subscribers before the details
                        // dialog is shown.
                        EventBus.getDefault().post(new EventBusRespones(name, 1 ,image));
                        TributedetailsDialog.show(getContext(), null, name+"", description+"");

                    } else if (code == 20004) {
                        // Balance too low for this tribute
                        InsufficientDialog.show(getContext(), null);
                        // The balance dialog and the server's message both appear.
                        showToast(object.getString("msg"));
                    } else if (code == 107) {
                        // Status 107 does the same as the final else branch and only shows msg.
                        showToast(object.getString("msg"));
                    } else if (code == 102) {
                        // An expired login closes "Ma" and opens login, and the offering is not
                        // repeated.
                        ActivityManagerApplication.destoryActivity("Ma");
                        LoginActivity.start(1);
                    }else {
                        showToast(object.getString("msg"));
                    }

                } catch (JSONException e) {
                    // A body that fails to parse or lacks status is only logged, and the user gets
                    // no message.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Shared with the other two tabs, this layout must provide recyclerView and
        // suspension_layout.
        return R.layout.activity_shop_item1;
    }

    @OnClick(R.id.suspension_layout)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.suspension_layout:
                recyclerView.scrollToPosition(0);
                suspensionLayout.setVisibility(View.GONE);
                break;
        }
    }

}
