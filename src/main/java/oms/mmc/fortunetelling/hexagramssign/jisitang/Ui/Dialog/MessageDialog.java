/*
 * Shows a centred dialog with one button that opens RemindActivity and then closes the dialog.
 * Building the view also writes "1" under the key "mess" through SPUtils; MyDialog sets the same
 * key to "0". The factory stores the listener and calls showDialog, whose show runs onCreate and
 * init.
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

import com.ysxsoft.common_base.utils.DisplayUtils;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.RemindActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

public class MessageDialog extends Dialog {
    private Context mContext;
    private OnDialogClickListener listener;


    public MessageDialog(Context context, int defStyle) {
        super(context, defStyle);
        this.mContext = context;
        // init runs here too, so "mess" is written once from the constructor and again from
        // onCreate; both writes store "1".
        init();
    }

    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_message, null);

        Button go_remind = view.findViewById(R.id.center);
        // Written when the view is built, not when the button is pressed, so just creating the
        // dialog sets the value.
        SPUtils.put(getContext(), "mess", "1");
        go_remind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RemindActivity.start();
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
     * Acts only if the dialog is not already showing. The width is nine tenths of the display
     * (1000 px gives 900 px), the height wraps its content and the window is centred.
     */
    public void showDialog() {
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = DisplayUtils.getDisplayWidth(mContext) * 9 / 10;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(layoutParams);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    public interface OnDialogClickListener {
        void sure();
    }

    public static MessageDialog show(Context context, OnDialogClickListener listener) {
        MessageDialog dialog = new MessageDialog(context, R.style.BottomDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }

}
