/*
 * Shows a bottom sheet for one hall with three actions. Complain opens ComplaintActivity for the
 * hall id, collect toggles the collection on the server, and a third button only dismisses. The
 * hall id passed to the static show() is kept in a static field that both actions read at click
 * time. initColl() sends a GET with the stored access token as a Cookie header and the id as
 * hall_id. A successful response either opens CollectionDialog over this sheet or reports the
 * cancellation and closes the sheet.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.ysxsoft.common_base.utils.DisplayUtils;
import com.ysxsoft.common_base.utils.JsonUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.ComplaintActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.modles.ShoucangRespones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ComplaintCollectionDialog extends Dialog {
    private Context mContext;
    private OnDialogClickListener listener;
    /**
     * Static, so every instance uses the id from the latest show().
     */
    private static String ids;
    private View init(){
        View view= View.inflate(mContext, R.layout.dialog_complaint_collection,null);
        TextView complaint=view.findViewById(R.id.text_complaint);
        TextView collection=view.findViewById(R.id.text_collection);
        Button sure=view.findViewById(R.id.sure);
        collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initColl();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        complaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComplaintActivity.start(ids);
                dismiss();
            }
        });
        return view;
    }
    private void initColl() {
        // tag(this) labels the request with this dialog so that OkHttpUtils can cancel it by that
        // tag.
        OkHttpUtils.get()
                .url("https://app.example/api/appaction/collection")
                .addHeader("Cookie", SPUtils.get(mContext, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("hall_id", ids)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures are logged and told to the user; the sheet stays open.
                        Log.e("TAG", "Exception~~~~~~~~    " + e.getMessage());
                        ToastUtils.shortToast(mContext, "网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Any JSONException, such as a non-JSON body or a missing status or msg
                        // key, is only printed: no toast appears and the sheet stays open. msg is
                        // read before status is checked, so the response must include it even on
                        // success.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            // Example: status 1 with is_collect 1 opens CollectionDialog for this
                            // id with an empty image URL and leaves this sheet open under it.
                            // Status 1 with is_collect 0 toasts and dismisses, and status 0 toasts
                            // the server's msg and keeps the sheet.
                            if (status == 1) {
                                // The body is parsed a second time, this time with Gson, to reach
                                // the nested is_collect value.
                                ShoucangRespones shoucangRespones = JsonUtils.parseByGson(response, ShoucangRespones.class);

                                // 1: now collected, otherwise the collection was cancelled
                                int is_collect=shoucangRespones.getData().getIs_collect();
                                if (is_collect==1){
                                    CollectionDialog.show(mContext,null,ids,"祭祀堂","");
                                }else {
                                    ToastUtils.shortToast(mContext,"取消收藏");
                                    dismiss();
                                }
                            } else {
                                ToastUtils.shortToast(mContext, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    public interface OnDialogClickListener {
        void sure();
    }

    public ComplaintCollectionDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext=context;
        init();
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
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    public void showDialog(){
        if (!isShowing()){
            show();
            final Window window = getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            // Uses 9/10 of the display width (1080 pixels gives 972) and pins the sheet to the
            // bottom edge instead of centring it like the other dialogs.
            wlp.width = DisplayUtils.getDisplayWidth(mContext)*9/10;
            wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wlp);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public static ComplaintCollectionDialog show(Context context, OnDialogClickListener listener,String id){
        ComplaintCollectionDialog dialog=new ComplaintCollectionDialog(context, R.style.BottomDialogStyle);
        dialog.setListener(listener);
        ids=id;
        dialog.showDialog();
        return dialog;
    }
}
