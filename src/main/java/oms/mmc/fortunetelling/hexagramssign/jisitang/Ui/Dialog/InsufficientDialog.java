/*
 * Shows a centred dialog with two buttons: cancel closes it, and obtain opens Lucky_Activity_coin
 * through its static start and then closes it. The factory stores the listener and calls
 * showDialog. Showing runs onCreate, which rebuilds the view through init, sets it as content and
 * reassigns btn_cancel and btn_obtain.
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
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Lucky_Activity_coin;

public class InsufficientDialog extends Dialog {
    private Context mContext;
    private OnDialogClickListener listener;
    /**
     * Reassigned on each init call, so after onCreate they refer to the buttons in the displayed
     * view.
     */
    private Button btn_cancel, btn_obtain;

    public InsufficientDialog(Context context, int defStyle) {
        super(context, defStyle);
        this.mContext = context;
        init();
    }

    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_insufficient, null);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_obtain = view.findViewById(R.id.btn_obtain);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_obtain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the coin screen before dismissing, the same order the other launch
                // buttons in these dialogs use.
                Lucky_Activity_coin.start();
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
     * (1440 px gives 1296 px), the height wraps its content and the window is centred.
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

    public static InsufficientDialog show(Context context, OnDialogClickListener listener) {
        // Built with BottomDialogStyle, while showDialog places the window at the centre.
        InsufficientDialog dialog = new InsufficientDialog(context, R.style.BottomDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }

}
