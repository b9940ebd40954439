/*
 * Shows a dialog with one button that opens ShareDialog for the hall id, name and image URL given
 * to the static show(), plus a close control that just dismisses. The three values live in static
 * fields that show() writes just before showDialog(). The button handler reads them at click time,
 * so a later show() changes what an already open dialog shares. The window is centred at 9/10 of
 * the display width.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ysxsoft.common_base.utils.DisplayUtils;
import com.ysxsoft.common_base.utils.ViewUtils;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.wxapi.WXShare;

public class CollectionDialog extends Dialog {
    private Context mContext;
    private WXShare wxShare;
    private OnDialogClickListener listener;
    LinearLayout bg;
    TextView rightWithIcon;
    private static String ids;
    private static String name;
    private static String img_url;
    private View init(){
        View view= View.inflate(mContext, R.layout.dialog_collection,null);
        TextView title=view.findViewById(R.id.text_title);
        Button button= view.findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Prefixing img_url with "" turns a null into the string "null";
                // ComplaintCollectionDialog passes "", so in that path it stays empty. The 1 is
                // passed through unchanged to ShareDialog.
                ShareDialog.show(getContext(),null,ids,name,1,""+img_url);
                dismiss();
            }
        });

        bg=view.findViewById(R.id.bg);
        rightWithIcon=view.findViewById(R.id.rightWithIcon);
        // The root background comes from the viewfinder_bg colour resource rather than from the
        // theme.
        bg.setBackgroundColor(mContext.getResources().getColor(R.color.viewfinder_bg));
        ViewUtils.setRight(mContext, rightWithIcon, R.mipmap.icon_guanbi);
        rightWithIcon.setOnClickListener(new View.OnClickListener() {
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

    public CollectionDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext=context;
        wxShare =new WXShare(context);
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
            wlp.width = DisplayUtils.getDisplayWidth(mContext)*2/5;
            // The width applied is 9/10 of the display, so 1080 pixels gives 972; the height keeps
            // the value already in the window attributes.
            wlp.width = DisplayUtils.getDisplayWidth(mContext)*9/10;
            window.setAttributes(wlp);
            window.setGravity(Gravity.CENTER);
        }
    }

    public static CollectionDialog show(Context context, OnDialogClickListener listener,String id,String names,String img_urls){
        CollectionDialog dialog=new CollectionDialog(context, R.style.BottomDialogStyle);
        dialog.setListener(listener);
        ids=id;
        name=names;
        img_url=img_urls;
        dialog.showDialog();
        return dialog;
    }

}
