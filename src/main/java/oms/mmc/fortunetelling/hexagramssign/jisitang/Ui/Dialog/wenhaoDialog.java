/*
 * Shows a centered dialog with a close icon and a button that opens InvitationWeb_Activity on a
 * detail URL, titled "详情". The static show() builds the dialog, stores the URL in a static field
 * and the listener in the instance, then shows it at 90% of the display width. The URL is read
 * only when the button is clicked, so setting it after the constructor still takes effect.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ysxsoft.common_base.utils.DisplayUtils;
import com.ysxsoft.common_base.utils.ViewUtils;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.InvitationWeb_Activity;

public class wenhaoDialog extends Dialog {

    private Context mContext;
    private OnDialogClickListener listener;
    /**
     * These fields are annotated for binding, but init() assigns them directly with findViewById.
     */
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.rightWithIcon)
    TextView rightWithIcon;
    /**
     * Static, so each new show() call replaces the URL for every instance.
     */
    static String detail_url;

    public wenhaoDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        init();
    }

    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_img_wenhao, null);
        Button btn_web = view.findViewById(R.id.btn_web);
        btn_web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with "" yields "null" if no URL was set.
                InvitationWeb_Activity.start("" + detail_url, "详情");
            }
        });

        bg = view.findViewById(R.id.bg);
        rightWithIcon = view.findViewById(R.id.rightWithIcon);
        bg.setBackgroundColor(mContext.getResources().getColor(R.color.viewfinder_bg));
        // Passes the icon_guanbi image to ViewUtils.setRight for the close label, which dismisses
        // the dialog when tapped.
        ViewUtils.setRight(mContext, rightWithIcon,R.mipmap.icon_guanbi);
        rightWithIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return view;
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
        setCanceledOnTouchOutside(true);
        setContentView(init());
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = DisplayUtils.getDisplayWidth(mContext) * 9 / 10;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    public static wenhaoDialog show(Context context, OnDialogClickListener listener, String url) {
        wenhaoDialog dialog = new wenhaoDialog(context, R.style.BottomDialogStyle);
        // Assigned after construction, which works because the click handler reads it later.
        detail_url = url;
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }


}
