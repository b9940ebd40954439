/*
 * Shows a centered dialog that lists the recollection messages left for one memorial hall and lets
 * the user add a prayer to any of them. The static show() stores the hall's name and id in static
 * fields, then builds the dialog, whose init() inflates the layout, creates a ListManager with
 * this object as its IListAdapter, and requests page 1. ListManager calls back into
 * getItemLayoutId, getLayoutManager and fillView to build rows, and calls
 * request(manager.nextPage()) when the user scrolls for more. Tapping a row's blessing count calls
 * initzhuisi, which reloads page 1 when the server returns status 1. Because the hall data lives
 * in statics shared by every instance, they must be assigned before the constructor runs.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ysxsoft.common_base.adapter.BaseQuickAdapter;
import com.ysxsoft.common_base.adapter.BaseViewHolder;
import com.ysxsoft.common_base.base.frame.list.IListAdapter;
import com.ysxsoft.common_base.base.frame.list.ListManager;
import com.ysxsoft.common_base.utils.DisplayUtils;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Activity_Thinking_Dear_main;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.MyRecollectList;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the list's adapter source, so the ListManager created in init() draws its row layout,
 * layout manager and row binding from this object.
 */
public class Write_miss_Dialog extends Dialog implements IListAdapter<MyRecollectList.DataBeanX.DataBean> {

    private Context mContext;
    private List<String> mlist = new ArrayList<>();
    private OnDialogClickListener listener;
    private RecyclerView recyclerView;
    private MultipleStatusView multipleStatusView;
    ListManager<MyRecollectList.DataBeanX.DataBean> manager;
    SmartRefreshLayout smartRefresh;
    private Button btn_add;
    /**
     * Static, so every instance reads the values written by the most recent show() call.
     */
    private static String wang_name;
    private static String ids;
    private TextView text_number;
    private static String numbers;

    /**
     * show() assigns the static name and hall id before it calls this, so the view built and the
     * list requested here are those of the hall being opened.
     */
    public Write_miss_Dialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        init();
    }

    /**
     * Returns the inflated view so that onCreate can set it as the content view; building it also
     * sends the page 1 request.
     */
    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_itme_write, null);

        recyclerView = view.findViewById(R.id.recyclerView);
        multipleStatusView = view.findViewById(R.id.multipleStatusView);
        smartRefresh = view.findViewById(R.id.smartRefresh);
        btn_add = view.findViewById(R.id.btn_add);
        TextView text_name = view.findViewById(R.id.text_name);
        // The heading reads wang_name at build time; if show() has not set it, string
        // concatenation prints "null".
        text_name.setText("向" + wang_name + "来写的思念");
        text_number = view.findViewById(R.id.text_number);


        ImageView guanbi = view.findViewById(R.id.guanbi);

        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens Activity_Thinking_Dear_main for the current hall id and leaves this dialog
                // open.
                Activity_Thinking_Dear_main.start(ids);
            }
        });

        // getAdapter() is used only after init(view), and the code keeps that order.
        manager = new ListManager<>(this);
        manager.init(view);
        manager.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // The page number comes from ListManager, so this dialog keeps no page counter of its own.
        manager.getAdapter().setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                request(manager.nextPage());
            }
        }, recyclerView);
        // Loads the first page as soon as the view is built.
        request(1);
        return view;
    }

    // Adds a prayer to a recollection, then reloads the first page
    private void initzhuisi(String recollect_id, String hall_id) {

        // Sends the stored accessToken as the Cookie header along with hall_id, recollect_id and
        // action "upd", and tags the request with this dialog.
        OkHttpUtils.get().url("https://m.memorial-hall.example/api/appaction/recollect")
                .addHeader("Cookie", SPUtils.get(getContext(), "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("hall_id", hall_id)
                .addParams("action", "upd")
                .addParams("recollect_id", recollect_id)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // A network failure is only logged, and the row keeps its old count.
                        Log.e("TAG", "Exception~~~~~~~~    " + e.getMessage());

                    }

                    @Override
                    public void onResponse(String response, int id) {

                        try {
                            JSONObject dataObject = new JSONObject(response);
                            int status = dataObject.getInt("status");
                            String message = dataObject.getString("msg");
                            // Status 1 means success: page 1 is requested again so the blessing
                            // counts shown are the server's. Any other status shows the server's
                            // msg as a toast.
                            if (status == 1) {

                                request(1);

                            } else {
                                ToastUtils.shortToast(mContext, message);
                            }

                        } catch (JSONException e) {
                            // A malformed reply is printed and otherwise ignored.
                            e.printStackTrace();
                        }

                    }
                });
    }


    public interface OnDialogClickListener {

        void sure();

    }

    public OnDialogClickListener getListener() {
        return listener;
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A tap outside the dialog window dismisses it.
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    /**
     * The window attributes are changed after show(). The width is 90% of the display, with the
     * multiply done before the integer divide; for example, 1080 px × 9 / 10 gives 972 px.
     */
    public void showDialog() {
        // Calling this while the dialog is already showing does nothing.
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = DisplayUtils.getDisplayWidth(mContext) * 9 / 10;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    public static Write_miss_Dialog show(Context context, OnDialogClickListener listener, String text_name, String hall_id, String total) {
        // The statics must be set before the constructor and showDialog(), because both build the
        // view and request the list from them.
        wang_name = text_name;
        ids = hall_id;
        numbers = total;
        // The dialog is built with BottomDialogStyle, but showDialog() then centers the window.
        Write_miss_Dialog dialog = new Write_miss_Dialog(context, R.style.BottomDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        // The returned dialog is already on screen.
        return dialog;
    }


    @Override
    public int getItemLayoutId() {
        return R.layout.dialog_write_miss_itme;
    }

    @Override
    public void attachActivity(AppCompatActivity activity) {

    }

    /**
     * With isMuteAdapter false and no mute layouts or types, every row uses getItemLayoutId's
     * layout and is bound in fillView.
     */
    @Override
    public int[] getMuteLayouts() {
        return new int[0];
    }

    @Override
    public int[] getMuteTypes() {
        return new int[0];
    }

    @Override
    public boolean isMuteAdapter() {
        return false;
    }

    @Override
    public void dettachActivity() {

    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // A new vertical LinearLayoutManager is created on each call.
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void request(int page) {

        // Sends the page as "p" and the hall id from the static ids, with the same Cookie header
        // used by initzhuisi.
        OkHttpUtils.get().url("https://m.memorial-hall.example/api/apphome/recollectList")
                .addHeader("Cookie", SPUtils.get(mContext, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("p", "" + page)
                .addParams("hall_id", ids)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        Log.e("TAG", "Exception~~~~~~~~    " + e.getMessage());
                        // The refresh is released on failure too, so the loading indicator does
                        // not hang.
                        manager.releaseRefresh();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The refresh is released before parsing, so a parse failure still ends
                        // the indicator.
                        manager.releaseRefresh();
                        try {
                            JSONObject dataObject = new JSONObject(response);
                            int status = dataObject.getInt("status");
                            String message = dataObject.getString("msg");
                            if (status == 1) {

                                // The reply is read twice: first as a JSONObject for status and
                                // msg, then by Gson into MyRecollectList for the rows.
                                MyRecollectList myRecollectList = JsonUtils.parseByGson(response, MyRecollectList.class);

                                List<MyRecollectList.DataBeanX.DataBean> list = myRecollectList.getData().getData();

                                // Hands this page's rows to ListManager, which decides how they
                                // join the rows already shown.
                                manager.setData(list);

                                // The count is the hall's total sent by the server, not the rows
                                // loaded so far.
                                text_number.setText("共" + myRecollectList.getData().getCount() + "个思念");

                            } else {
                                ToastUtils.show(getContext(), message);
                            }

                        } catch (JSONException e) {
                            // A reply that cannot be read as JSON is logged, and the list stays as
                            // it was.
                            Log.d("TAG", "异常   " + e.getMessage());
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    public void fillView(BaseViewHolder holder, MyRecollectList.DataBeanX.DataBean item) {
        TextView text_recall = holder.itemView.findViewById(R.id.text_recall);
        TextView blessing_number = holder.itemView.findViewById(R.id.blessing_number);
        TextView nickname = holder.itemView.findViewById(R.id.nickname);
        ImageView logo = holder.itemView.findViewById(R.id.logo);
        TextView text_recall_one = holder.itemView.findViewById(R.id.text_recall_one);




        blessing_number.setText(item.getBlessing_number() + "人祈祷");
        nickname.setText(item.getNickname());
        text_recall.setText(item.getMessage());

        // A non-empty avatar URL is loaded with Glide; a null or empty URL falls back to the local
        // my_hadler image.
        if (item.getHeadimageurl() != null) {
            if (!item.getHeadimageurl().equals("")) {
                Glide.with(mContext).load(item.getHeadimageurl()).into(logo);
            } else {
                Glide.with(mContext).load(R.mipmap.my_hadler).into(logo);
            }
        } else {
            Glide.with(mContext).load(R.mipmap.my_hadler).into(logo);
        }

        // An empty message hides text_recall and shows text_recall_one in its place. Both branches
        // set both views, because row views are reused.
        if (item.getMessage().equals("")) {
            text_recall.setVisibility(View.GONE);
            text_recall_one.setVisibility(View.VISIBLE);
        } else {
            text_recall.setVisibility(View.VISIBLE);
            text_recall_one.setVisibility(View.GONE);
        }

        // Captures this row's item, so each tap sends the id and hall_id of the row tapped.
        blessing_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initzhuisi(item.getId(), item.getHall_id());
            }
        });


    }

    @Override
    public void fillMuteView(BaseViewHolder holder, MyRecollectList.DataBeanX.DataBean dataBean) {

    }
}
