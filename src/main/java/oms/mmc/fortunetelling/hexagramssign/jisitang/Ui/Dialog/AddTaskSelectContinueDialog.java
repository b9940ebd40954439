/*
 * Shows a centred confirmation dialog whose confirm button returns to MainActivity with an int
 * extra "flag" of 1. The static show() attaches an optional listener and calls showDialog(), which
 * sizes the window after show() has run onCreate and built the content view. Confirm runs the
 * listener, starts the activity, dismisses, then posts a code-4 event on the default EventBus.
 * Cancel only dismisses and posts nothing, and an outside tap cancels the same way.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ysxsoft.common_base.utils.DisplayUtils;

import oms.mmc.fortunetelling.hexagramssign.jisitang.Bean.EventBusRespones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.MainActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;

import org.greenrobot.eventbus.EventBus;

public class AddTaskSelectContinueDialog extends Dialog {
    private Context mContext;
    private OnDialogClickListener listener;
    private View init(){
        View view= View.inflate(mContext, R.layout.dialog_add_task_select_continue,null);
        TextView sure=view.findViewById(R.id.sure);
        TextView cancel=view.findViewById(R.id.cancel);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    listener.sure();
                }

                Intent intent=new Intent(getContext(), MainActivity.class);
                // With CLEAR_TOP plus SINGLE_TOP, if MainActivity is already in the task, the
                // activities above it are finished and that instance receives this intent through
                // onNewIntent instead of being recreated.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("flag",1);
                mContext.startActivity(intent);

                // The event is posted after dismiss(), so subscribers receive it while this dialog
                // is already closing.
                dismiss();
                EventBus.getDefault().post(new EventBusRespones("",4,""));
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return view;
    }
    public interface OnDialogClickListener {
        void sure();
    }

    public AddTaskSelectContinueDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext=context;
        init();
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

    public void showDialog(){
        if (!isShowing()){
            show();
            final Window window = getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            // This is 4/5 of the display width, multiplied before the integer division: 720 pixels
            // gives 576, and the height wraps the content.
            wlp.width = DisplayUtils.getDisplayWidth(mContext)*4/5;
            wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wlp);
            window.setGravity(Gravity.CENTER);
        }
    }

    public static AddTaskSelectContinueDialog show(Context context, OnDialogClickListener listener){
        AddTaskSelectContinueDialog dialog=new AddTaskSelectContinueDialog(context, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }
}
