/*
 * Centered dialog that shows a total passed to show() and offers two actions: tapping the image
 * closes it, and the button held in cancel closes it and returns to MainActivity with an extra
 * flag of 2. The total is kept in a static field set after construction, so only the init() run
 * from onCreate() during show() displays the value from the current call. showDialog() displays
 * the window at nine tenths of the screen width and centers it, even though the style passed is
 * the bottom style.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ysxsoft.common_base.utils.DisplayUtils;

import oms.mmc.fortunetelling.hexagramssign.jisitang.MainActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;

public class ShareSjtDialog extends Dialog {
    private Context mContext;
    private OnDialogClickListener listener;
    Button cancel;
    /**
     * Static, so the value from the last show() call is shared by all instances.
     */
    private static String total_fubis;

    public interface OnDialogClickListener {
        void sure();
    }

    public ShareSjtDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        init();
    }

    private View init() {
        View inflate = View.inflate(mContext, R.layout.dialog_sjt, null);
        TextView fubu = inflate.findViewById(R.id.fubu);
        ImageView view = inflate.findViewById(R.id.view);
        cancel = inflate.findViewById(R.id.cancel);


        // "" + total_fubis turns the value into text; a null total is shown as "null".
        fubu.setText("" + total_fubis);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ShareSjtDialog.this.getContext(), MainActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the task is reused
                // and the activities above it are removed, instead of a new copy being stacked;
                // that instance then receives the intent through onNewIntent.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("flag", 2);
                // The dialog is dismissed first, and mContext is then used to start the activity.
                dismiss();
                mContext.startActivity(intent);
            }
        });



        return inflate;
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
            // For a 1080-pixel display this gives 1080*9/10 = 972 pixels.
            params.width = DisplayUtils.getDisplayWidth(mContext) * 9 / 10;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    public static ShareSjtDialog show(Context context, OnDialogClickListener listener, String total_fubis) {
        ShareSjtDialog mDialog = new ShareSjtDialog(context, R.style.BottomDialogStyle);
        mDialog.setListener(listener);
        // Set after the constructor's init() and before showDialog(), so the view built in
        // onCreate() shows this value.
        mDialog.total_fubis = total_fubis;
        mDialog.showDialog();
        return mDialog;
    }

}
