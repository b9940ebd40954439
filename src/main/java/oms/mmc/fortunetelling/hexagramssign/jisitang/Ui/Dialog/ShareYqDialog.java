/*
 * Shows a bottom share sheet with two share buttons and a cancel button, and reports each
 * completed share to the server. init() builds the invite URL from the id and name stored in the
 * "Login" preferences. Each share button passes that URL to a new WXShare: the weixin button uses
 * target 0 and the pyq button uses target 1. A success callback from WXShare calls initDate(),
 * which sends the report and toasts the server's answer. Success, cancel and failure all dismiss
 * the dialog.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ysxsoft.common_base.utils.DisplayUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;
import oms.mmc.fortunetelling.hexagramssign.jisitang.wxapi.WXShare;

import org.json.JSONObject;

public class ShareYqDialog extends Dialog {

    private Context mContext;
    private OnDialogClickListener listener;
    LinearLayout weixin, pyq;
    private String Url;
    /**
     * Replaced with a new instance on every button click, so this field holds only the latest
     * share and its listener.
     */
    private WXShare wxShare;
    private SharedPreferences.Editor edit;

    Button cancel;

    /**
     * The constructor runs init() once and onCreate() runs it again; only the view from onCreate
     * becomes the content, so the URL and listeners are built twice for each dialog.
     */
    public ShareYqDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        init();
    }

    /**
     * Inflates the layout, reads the "Login" preferences and wires the three buttons, then returns
     * the root view. Each call reassigns weixin, pyq, cancel, edit and Url with fresh objects.
     */
    private View init() {
        View inflate = View.inflate(mContext, R.layout.dialog_share_yq, null);
        SharedPreferences login = mContext.getSharedPreferences("Login", Context.MODE_PRIVATE);
        edit = login.edit();
        weixin = inflate.findViewById(R.id.weixin);
        pyq = inflate.findViewById(R.id.pyq);
        cancel = inflate.findViewById(R.id.cancel);
        // Built once per call from the "id" and "name" entries in the "Login" preferences, the name
        // URL-encoded; a missing entry gives an empty string. The share title below re-reads the
        // name at click time instead.
        Url = "https://m.app-host.example/invitelogin?id=" + login.getString("id", "").toString() + "&nickname=" + Uri.encode(login.getString("name", "").toString());
        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxShare = new WXShare(mContext);
                // Target 0 gets a title that includes the user's name, a fixed description and "1"
                // as the last argument.
                wxShare.share(Url, "【领福币】 " + login.getString("name", "").toString()
                        + "邀请你来寄思堂一起悼念已故亲人", "立即领取福币，追思亲人", mContext, 0, "1");
                // The listener is attached after share() returns. All three callbacks dismiss the
                // dialog, but only onSuccess reports the share.
                wxShare.setListener(new WXShare.OnResponseListener() {
                    @Override
                    public void onSuccess() {
                        initDate();
                        ToastUtils.shortToast(mContext, "成功");
                        dismiss();
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.shortToast(mContext, "取消");
                        dismiss();
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtils.shortToast(mContext, "失败");
                        dismiss();
                    }
                });

            }
        });

        pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxShare = new WXShare(mContext);
                // Target 1 gets the same Url with a fixed title, an empty description and an empty
                // last argument.
                wxShare.share(Url, "祭祀堂", "", mContext, 1, "");
                wxShare.setListener(new WXShare.OnResponseListener() {
                    @Override
                    public void onSuccess() {
                        initDate();
                        ToastUtils.shortToast(mContext, "成功");
                        dismiss();
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.shortToast(mContext, "取消");
                        dismiss();
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtils.shortToast(mContext, "失败");
                        dismiss();
                    }
                });
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return inflate;
    }

    /**
     * Sends a GET to the share endpoint with fixed os and version params and the stored
     * accessToken as the Cookie header, which is an empty string when none is saved. It is called
     * only from the two onSuccess callbacks.
     */
    private void initDate() {
        OkHttpUtils.get().url("https://m.app-host.example/api/appaction/share")
                .addHeader("Cookie", SPUtils.get(mContext, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .tag(this)
                .build().execute(new StringCallback() {
            // A network error is only logged; the user sees no toast for it.
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // Expects JSON with an integer status and a string msg. A missing key or a
                    // body that is not JSON throws, and the empty catch drops it, so no toast
                    // appears.
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    String msg = jsonObject.getString("msg");
                    // Status 1 shows the fixed reward toast; any other status shows the server's
                    // msg as it came.
                    if (status == 1) {
                        ToastUtils.shortToast(mContext, "分享成功一次,爱心值+10");
                    } else {
                        ToastUtils.shortToast(mContext, "" + msg);
                    }
                } catch (Exception e) {

                }
            }
        });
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
        // Tapping outside the window dismisses the dialog.
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    /**
     * The isShowing() guard stops a second show() and resize. Width is 90% of the display, so
     * 1080px gives 972px. The height is WRAP_CONTENT.
     */
    public void showDialog() {
        if (!isShowing()) {
            show();
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.width = (DisplayUtils.getDisplayWidth(mContext) * 9) / 10;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(params);
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Builds the dialog with BottomDialogStyle, stores the listener and shows it at once, so the
     * returned dialog is already visible.
     */
    public static ShareYqDialog show(Context context, OnDialogClickListener listener) {
        ShareYqDialog dialog = new ShareYqDialog(context, R.style.BottomDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }


    public interface OnDialogClickListener {
        void sure();
    }
}
