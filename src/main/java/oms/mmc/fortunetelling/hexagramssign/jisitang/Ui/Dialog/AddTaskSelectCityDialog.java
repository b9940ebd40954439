/*
 * Shows a centred confirmation dialog whose confirm button opens Activity_Anniversary_Created with
 * the id and name passed to the static show(). show() stores those two values in static fields,
 * constructs the dialog and calls showDialog(). The content view is built in onCreate, which runs
 * inside show(), so the values must be assigned before showDialog() is reached. Both buttons post
 * the same code-4 event on the default EventBus before dismissing, while a tap outside cancels
 * without posting it.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ysxsoft.common_base.utils.DisplayUtils;

import oms.mmc.fortunetelling.hexagramssign.jisitang.Bean.EventBusRespones;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Activity_Anniversary_Created;

import org.greenrobot.eventbus.EventBus;

public class AddTaskSelectCityDialog extends Dialog {
    private Context mContext;
    private OnDialogClickListener listener;
    /**
     * Static, so every instance reads the id and name written by the most recent show() call, not
     * values kept per dialog.
     */
    private static String ids;
    private static String name;
    private View init(){
        View view= View.inflate(mContext, R.layout.dialog_add_task_select_city,null);
        TextView sure=view.findViewById(R.id.sure);
        TextView cancel=view.findViewById(R.id.cancel);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional and runs before the activity starts; when it is null,
                // only this step is skipped.
                if (listener!=null){
                    listener.sure();
                }
                Activity_Anniversary_Created.start(ids,name);
                EventBus.getDefault().post(new EventBusRespones("",4,""));
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new EventBusRespones("",4,""));
                dismiss();
            }
        });
        return view;
    }
    public interface OnDialogClickListener {
        void sure();
    }

    public AddTaskSelectCityDialog(Context context, int themeResId) {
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
        // The guard stops a second call from re-showing and re-sizing a dialog already on screen;
        // the window attributes are changed only after show() has run onCreate.
        if (!isShowing()){
            show();
            final Window window = getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            // Integer math multiplies before dividing: a 1080-pixel-wide display gives 1080*4/5 =
            // 864 pixels.
            wlp.width = DisplayUtils.getDisplayWidth(mContext)*4/5;
            wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wlp);
            window.setGravity(Gravity.CENTER);
        }
    }

    public static AddTaskSelectCityDialog show(Context context, OnDialogClickListener listener,String id,String names){
        AddTaskSelectCityDialog dialog=new AddTaskSelectCityDialog(context, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        ids=id;
        name=names;
        dialog.showDialog();
        return dialog;
    }
}
