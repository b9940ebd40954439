/*
 * Bottom sheet that shares a link through WXShare to one of two targets and, when WXShare reports
 * success, records the share with a GET request to the server. The static show() stores id, name,
 * type and image URL in static fields before calling showDialog(). show() then triggers
 * onCreate(), whose init() builds the link from those fields and wires the two cards. onStart()
 * registers and onStop() unregisters the object held in wxShare. Each card click creates a new
 * WXShare, starts the share, attaches a result listener and dismisses the dialog.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.cardview.widget.CardView;

import com.ysxsoft.common_base.utils.DisplayUtils;
import com.ysxsoft.common_base.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;
import oms.mmc.fortunetelling.hexagramssign.jisitang.wxapi.WXShare;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareDialog extends Dialog {
    private Context mContext;
    private OnDialogClickListener listener;
    private WXShare wxShare;
    /**
     * These static fields are shared by all instances, so the most recent show() call decides the
     * link, title and image of any dialog built afterwards.
     */
    private static String ids;
    private static String name;
    private static String img_url;
    /**
     * Computed inside init(), so it reflects the static fields as they stand when init() runs.
     */
    private String Url;
    /**
     * Chooses the link format in init() and, when it is 4, the description text passed to share().
     */
    private static int Type = 0;


    public interface OnDialogClickListener {
        void sure();
    }

    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        // The constructor's init() runs before show() assigns the static fields, so its link may
        // use the previous call's values; the init() run from onCreate() builds the displayed
        // view.
        wxShare = new WXShare(context);

        init();
    }

    private View init() {
        View inflate = View.inflate(mContext, R.layout.dialog_share, null);
        CardView weixinhy = inflate.findViewById(R.id.weixinhy);
        CardView weixinpyq = inflate.findViewById(R.id.weixinpyq);
        Button screen = inflate.findViewById(R.id.screen);
        // The share link depends on the content type
        if (Type == 0) {
            // Types 0 and 4 produce the same article link, and any value other than 0, 3 and 4
            // takes the else branch. For example, ids "12" with Type 0 gives
            // .../jisiarticle?id=12&channel=jisi_android.
            Url = "https://m.memorial.example/jisiarticle?id=" + ids + "&channel=jisi_android";
        } else if (Type == 3) {
            // Only type 3 appends the user id stored in SPUtils under "id".
            Url = "https://m.memorial.example/jisitang?id=" + ids + "&channel=jisi_android"+ "&userid=" + SPUtils.get(getContext(), "id", "").toString();
        } else if (Type == 4) {
            Url = "https://m.memorial.example/jisiarticle?id=" + ids + "&channel=jisi_android";
        } else {
            Url = "https://m.memorial.example/jisitang?id=" + ids + "&channel=jisi_android";
        }

        weixinhy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxShare = new WXShare(mContext);
                if (Type == 4) {
                    // Type 4 uses the text saved in SPUtils under "wen" as the description; other
                    // types use a fixed blessing phrase. "" + img_url turns a null image URL into
                    // "null". The fifth argument is 0 here and 1 in the other card's handler.
                    wxShare.share(Url, name, SPUtils.get(mContext, "wen", "").toString()
                            , mContext, 0, "" + img_url);
                } else {
                    wxShare.share(Url, name, "为爱祈福，让爱永存"
                            , mContext, 0, "" + img_url);
                }

                // The result listener is attached after share() has been called on the new
                // WXShare.
                wxShare.setListener(new WXShare.OnResponseListener() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.shortToast(mContext, "成功");
                        initlist();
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
                // Dismisses right after starting the share, without waiting for the result
                // callbacks.
                dismiss();
            }
        });

        weixinpyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxShare = new WXShare(mContext);
                if (Type == 4) {
                    wxShare.share(Url, name, SPUtils.get(mContext, "wen", "").toString()
                            , mContext, 1, "" + img_url);
                } else {
                    wxShare.share(Url, name, "为爱祈福，让爱永存"
                            , mContext, 1, "" + img_url);
                }

                wxShare.setListener(new WXShare.OnResponseListener() {
                    @Override
                    public void onSuccess() {

                        // Here the share is recorded before the toast, the reverse of the other
                        // card's order.
                        initlist();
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
                dismiss();
            }
        });

        screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return inflate;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with unregister() in onStop().
        wxShare.register();
    }

    @Override
    protected void onStop() {
        super.onStop();
        wxShare.unregister();
    }

    /**
     * Records a completed share by sending hall_id from the static ids with the saved accessToken
     * cookie; the response and any error are only logged.
     */
    private void initlist() {
        OkHttpUtils.get()
                .url("https://m.memorial.example/api/appaction/share")
                .addHeader("Cookie", SPUtils.get(mContext, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("hall_id", ids)
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "Exception~~~~~~~~    " + e.getMessage());

            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("TAG", "  response   " + response);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                } catch (Exception e) {
                    Log.d("TAG", e.getMessage());
                }
            }
        });
    }


    /**
     * Requests a signature for a URL built from shareId, with related_id and type fixed at "1";
     * only a status other than 1 reaches the user, as a toast of the server's msg.
     */
    private void initFx(String shareId) {
        OkHttpUtils.get()
                .url("https://m.memorial.example/api/share/getSign")
                .addHeader("Cookie", SPUtils.get(mContext, "accessToken", "").toString())
                .addParams("os", "android")
                .addParams("version", "1.1.1")
                .addParams("related_id", "1")
                .addParams("type", "1")
                .addParams("url", "https://m.memorial.example/api/share/getSign?id=" + shareId + "&channel=jisi_android")
                .tag(this)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status != 1) {
                        ToastUtils.shortToast(mContext, jsonObject.getString("msg"));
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
            // Multiplying by 10 and dividing by 10 keeps the full display width; a 1080-pixel
            // display stays 1080.
            params.width = DisplayUtils.getDisplayWidth(mContext)*10/10;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public static ShareDialog show(Context context, OnDialogClickListener listener, String id, String name, int type, String img_url) {
        ShareDialog mDialog = new ShareDialog(context, R.style.BottomDialogStyle);
        // These fields belong to the class even though they are written through the instance. They
        // must be set before showDialog(), because show() runs onCreate(), whose init() reads
        // them.
        mDialog.ids = id;
        mDialog.name = name;
        mDialog.Type = type;
        mDialog.img_url = img_url;
        mDialog.setListener(listener);
        mDialog.showDialog();
        return mDialog;
    }

}
