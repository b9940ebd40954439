/*
 * Shows a centred dialog whose only control, btn_immediately, closes it. The static show factory
 * stores the listener and calls showDialog; showing runs onCreate, which inflates the layout
 * through init and sets it as content.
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

public class Dialog_Miss extends Dialog {
    private Context mContext;
    Button btn_immediately;
    private OnDialogClickListener listener;

    /**
     * Calls init here as well as from onCreate, so the layout is inflated twice; the field
     * btn_immediately ends up pointing at the button in the second, displayed view.
     */
    public Dialog_Miss(Context context, int defStyle) {
        super(context, defStyle);
        this.mContext = context;
        init();

    }

    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_miss_item, null);
        btn_immediately=view.findViewById(R.id.btn_immediately);
        btn_immediately.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * Acts only if the dialog is not already showing. The window takes nine tenths of the display
     * width (720 px gives 648 px), wraps its height and is centred.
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

    public static Dialog_Miss show(Context context, OnDialogClickListener listener) {
        // The style comes from BottomDialogStyle; placement is set separately by the
        // Gravity.CENTER call in showDialog.
        Dialog_Miss dialog = new Dialog_Miss(context, R.style.BottomDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }
}
