/*
 * Shows a centered dialog with a name and a description, which closes from either the corner icon
 * or the main button. Both texts come from static fields. show() sets them after the constructor
 * has run and before showDialog(). The show() call inside showDialog() runs onCreate, which
 * inflates the view again, and that second view displays the texts.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ysxsoft.common_base.utils.DisplayUtils;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;

public class TributedetailsDialog extends Dialog {

    private Context mContext;
    private OnDialogClickListener listener;
    @BindView(R.id.rightWithIcon)
    ImageView rightWithIcon;
    @BindView(R.id.bg)
    LinearLayout bg;

    Button btnImmediately;
    /**
     * Static, so every instance shares them: each show() call overwrites both, and init() reads
     * whatever the latest call stored.
     */
    private static String name,description;

    public TributedetailsDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        // This first init() runs before show() assigns name and description, so it reads the
        // previous call's values; its view never becomes the content.
        init();
    }

    private View init() {
        View inflate = View.inflate(mContext, R.layout.dialog_tributedetails, null);
        bg = inflate.findViewById(R.id.bg);
        btnImmediately = inflate.findViewById(R.id.btn_immediately);
        TextView namess = inflate.findViewById(R.id.namess);
        namess.setText(name);
        TextView descriptionss = inflate.findViewById(R.id.descriptionss);
        // The empty-string concatenation turns a null description into the text "null", while name
        // goes to setText unchanged.
        descriptionss.setText(""+description);
        rightWithIcon = inflate.findViewById(R.id.rightWithIcon);
        bg.setBackgroundColor(mContext.getResources().getColor(R.color.viewfinder_bg));
        rightWithIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnImmediately.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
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
            // Width is 80% of the display, so 1080px gives 864px; the height wraps the content.
            params.width = (DisplayUtils.getDisplayWidth(mContext) * 8) / 10;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(params);
            dialogWindow.setGravity(Gravity.CENTER);
        }
    }

    /**
     * name and description must be assigned before showDialog(), because the show() inside it
     * triggers onCreate and the init() that fills the texts.
     */
    public static TributedetailsDialog show(Context context, OnDialogClickListener listener,String names,String descriptions) {
        TributedetailsDialog dialog = new TributedetailsDialog(context, R.style.BottomDialogStyle);
        name=names;
        description=descriptions;
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }

    public interface OnDialogClickListener {
        void sure();
    }


}
