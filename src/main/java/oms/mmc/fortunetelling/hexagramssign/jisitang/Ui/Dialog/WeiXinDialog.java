/*
 * Shows a bottom dialog whose only content is a line of text supplied by the caller. The
 * constructor stores the text in a static field before it calls init(). init() reads that field
 * each time it inflates, once from the constructor and again from onCreate. showDialog() then sets
 * the window's size and gravity.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ysxsoft.common_base.utils.DisplayUtils;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;

public class WeiXinDialog extends Dialog {

    private Context mContext;
    private OnDialogClickListener listener;
    /**
     * Static, so constructing a newer dialog overwrites the text that any earlier instance reads
     * on its next init().
     */
    private static String text;

    public WeiXinDialog(Context context, int themeResId,String text) {
        super(context, themeResId);
        this.mContext = context;
        WeiXinDialog.text =text;
        init();
    }

    /**
     * Inflates the layout and sets text on text_weixin; a null text leaves the view empty.
     */
    private View init() {
        View inflate = View.inflate(mContext, R.layout.dialog_group_edit_can, null);
       TextView text_weixin = inflate.findViewById(R.id.text_weixin);
       text_weixin.setText(text);
        return inflate;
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
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            // Width is 60% of the display, so 1080px gives 648px. The height is WRAP_CONTENT.
            params.width = (DisplayUtils.getDisplayWidth(mContext) * 6) / 10;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(params);
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Uses BottomDialogStyle and shows the dialog at once; the text goes in through the
     * constructor, so it is set before onCreate reads it.
     */
    public static WeiXinDialog show(Context context, OnDialogClickListener listener,String text) {
        WeiXinDialog dialog = new WeiXinDialog(context, R.style.BottomDialogStyle,text);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }

    public interface OnDialogClickListener {
        void sure(String text);
    }

}
