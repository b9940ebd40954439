/*
 * Shows a full-width centred dialog with a close image and a confirm button. Confirm calls
 * ActivityManagerApplication.destoryActivity with "Ma", then LoginActivity.start with 1, then
 * dismisses; the close image only dismisses. The static show factory creates the dialog with
 * CenterDialogStyle and calls showDialog, whose show triggers onCreate and its init.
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
import android.widget.ImageView;

import com.ysxsoft.common_base.utils.DisplayUtils;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.LoginActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.View.ActivityManagerApplication;

public class ImmediatelyDialog extends Dialog {
    private Context mContext;
    private OnDialogClickListener listener;

    /**
     * init runs here and again in onCreate; only the view from onCreate becomes the content.
     */
    public ImmediatelyDialog(Context context, int defStyle) {
        super(context, defStyle);
        this.mContext = context;
        init();
    }

    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_immediately, null);
        ImageView img_deta = view.findViewById(R.id.img_deta);
        Button btn_confirm = view.findViewById(R.id.sure);

        img_deta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });

        // Runs the two static calls before dismissing; neither call receives this dialog or its
        // context.
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManagerApplication.destoryActivity("Ma");
                LoginActivity.start(1);

                    dismiss();


            }
        });
        return view;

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
        setCanceledOnTouchOutside(true); //点击外部可取消
        setContentView(init()); //设置布局
    }

    /**
     * Acts only if the dialog is not already showing. Width * 5 / 5 equals the full display width,
     * so 1080 px stays 1080 px; the height wraps its content and the window is centred.
     */
    public void showDialog() {
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = DisplayUtils.getDisplayWidth(mContext) * 5 / 5;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(layoutParams);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    public interface OnDialogClickListener {
        void sure();
    }

    public static ImmediatelyDialog show(Context context, OnDialogClickListener listener) {
        ImmediatelyDialog dialog = new ImmediatelyDialog(context, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }

}
