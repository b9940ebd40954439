/*
 * Confirmation dialog that, when its sure button is pressed, notifies an optional listener and
 * then sends a GET request to delete the hall whose id was passed to show(). The static factory
 * stores that id in a static field, builds the dialog with the centered style and calls
 * showDialog(), which shows the dialog and then sets the window to four fifths of the screen
 * width. The response handler closes the dialog and calls MyMemorialHallActivity.start("1") only
 * when the server returns status 1. Otherwise the server's msg is toasted and the dialog stays
 * open.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ysxsoft.common_base.utils.DisplayUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.MyMemorialHallActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MySetUpDialog extends Dialog {
    private Context mContext;
    private OnDialogClickListener listener;
    /**
     * Static, so every instance shares it; each show() call overwrites it, and initDel() reads the
     * last stored value when it builds the request.
     */
    private static String ids;

    public interface OnDialogClickListener {
        void sure();
    }

    /**
     * The view built by this init() call is not kept; onCreate() calls init() again to build the
     * content that is displayed.
     */
    public MySetUpDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        init();
    }

    private View init() {
        View inflate = View.inflate(mContext, R.layout.dialog_set_up_delete, null);
        TextView sure = inflate.findViewById(R.id.sure);
        TextView cancel = inflate.findViewById(R.id.cancel);

        // The listener runs before the delete request is sent, so it fires even if the request
        // later fails.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.sure();
                }
                initDel();
            }

        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return inflate;
    }

    //删除堂
    private void initDel() {

        // Sends os, version and the stored id as query parameters, with the accessToken saved in
        // SPUtils as the Cookie header; tag(this) labels the request with this dialog.
        OkHttpUtils.get()
                .url("https://m.memorial.example/api/appaction/delHall")
                .addHeader("Cookie", SPUtils.get(mContext, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("id", ids)
                .tag(this)
                .build().execute(new StringCallback() {
            // Network failures show no toast and leave the dialog open.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    // msg is read before status is checked, so a response without msg throws
                    // JSONException and is only printed, even when status is 1.
                    String msg = jsonObject.getString("msg");
                    if (status == 1) {
                        ToastUtils.shortToast(mContext, "成功");
                        MyMemorialHallActivity.start("1");
                        dismiss();
                    } else {
                        ToastUtils.shortToast(mContext, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }


    public void setListener(OnDialogClickListener listener) {

        this.listener = listener;
    }


    public OnDialogClickListener getListener() {
        return listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // Integer arithmetic multiplies before dividing: a 1080-pixel display gives 1080*4/5 =
            // 864 pixels. The size is applied after show() has run.
            params.width = DisplayUtils.getDisplayWidth(mContext) * 4 / 5;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    /**
     * Stores ids before showDialog(), so the request built on a later sure press uses this call's
     * id.
     */
    public static MySetUpDialog show(Context context, OnDialogClickListener listener, String ids) {
        MySetUpDialog mDialog = new MySetUpDialog(context, R.style.CenterDialogStyle);
        mDialog.setListener(listener);
        MySetUpDialog.ids = ids;
        mDialog.showDialog();
        return mDialog;
    }

}
