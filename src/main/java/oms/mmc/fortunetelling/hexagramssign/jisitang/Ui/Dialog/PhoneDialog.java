/*
 * Bottom dialog asking the user to confirm a phone number; on confirmation it notifies an optional
 * listener, opens the dialer with that number and closes. The number is assigned in the
 * constructor before init() runs, so both the prompt text and the click handler use it. show()
 * builds the dialog in the bottom style, and showDialog() displays it at nine tenths of the screen
 * width, anchored to the bottom.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ysxsoft.common_base.utils.DisplayUtils;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;

public class PhoneDialog extends Dialog {
    private Context mContext;
    private OnDialogClickListener listener;
    /**
     * Replaced by the constructor argument; the sure handler passes it to callPhone().
     */
    private String phone = "";

    public interface OnDialogClickListener {
        void sure();
    }

    public PhoneDialog(Context context, int themeResId, String phone) {
        super(context, themeResId);
        this.mContext = context;
        this.phone = phone;
        init();
    }

    private View init() {
        View inflate = View.inflate(mContext, R.layout.dialog_group_edit_photo, null);
        TextView sure = inflate.findViewById(R.id.sure);
        TextView sure1 = inflate.findViewById(R.id.sure1);
        TextView cancel = inflate.findViewById(R.id.cancel);
        TextView text_phone = inflate.findViewById(R.id.text_phone);
        // The prompt puts the number before the question and again inside it, so phone "123"
        // yields "123确定打电话：123吗？"; a null phone is concatenated as "null".
        text_phone.setText(phone + "确定打电话："+ phone +"吗？");

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.sure();
                }
                // Dialing happens after the listener runs and before the dialog is dismissed.
                callPhone(phone);
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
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

    /**
     * ACTION_DIAL opens the dialer with the tel: URI filled in and does not place the call itself,
     * so no call permission is needed for it.
     */
    public void callPhone(String phone) {
        //用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        mContext.startActivity(intent);
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // For a 1080-pixel display this is 1080*9/10 = 972 pixels.
            params.width = DisplayUtils.getDisplayWidth(mContext) * 9 / 10;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public static PhoneDialog show(Context context, OnDialogClickListener listener, String phone) {
        PhoneDialog mDialog = new PhoneDialog(context, R.style.BottomDialogStyle, phone);
        mDialog.setListener(listener);
        mDialog.showDialog();
        return mDialog;
    }

}
