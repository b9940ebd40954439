/*
 * Shows a centred consent dialog whose message is one long text with a tappable, coloured span
 * that opens the privacy policy page in InvitationWeb_Activity. Accepting dismisses the dialog and
 * saves isFirstIn_one = false in the is_first_in_data preferences. Declining starts LoginActivity
 * with 1 and calls destoryActivity with "Ma". Unlike the sibling dialogs, the constructor does not
 * call init, so the view is built only when show runs onCreate. Building it writes "0" under
 * "mess", the key MessageDialog sets to "1".
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.ysxsoft.common_base.utils.DisplayUtils;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.InvitationWeb_Activity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.LoginActivity;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.View.ActivityManagerApplication;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.SPUtils;

public class MyDialog extends Dialog {
    private Context mContext;
    private OnDialogClickListener listener;
    /**
     * Set in init and used by the consent handler; it is null until onCreate has run.
     */
    private SharedPreferences.Editor edit;
    /**
     * One builder per instance. init appends the text to it, so it relies on init running only
     * once, which holds because only onCreate calls it.
     */
    SpannableStringBuilder  style=new SpannableStringBuilder();

    public MyDialog(Context context, int defStyle) {
        super(context, defStyle);
        this.mContext = context;
    }

    private View init() {
        View view = View.inflate(mContext, R.layout.dialog_my, null);
        // "is_first_in_data" holds the first-run flag cleared on consent.
        edit = mContext.getSharedPreferences("is_first_in_data", Context.MODE_PRIVATE).edit();
        TextView message = view.findViewById(R.id.message);

        Button btn_consent = view.findViewById(R.id.sure);
        TextView sure_no = view.findViewById(R.id.sure_no);

        // Written as soon as the view is built, before the user makes any choice.
        SPUtils.put(getContext(), "mess", "0");

        sure_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.start(1);
                ActivityManagerApplication.destoryActivity("Ma");
                dismiss();
            }
        });
        btn_consent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // commit writes synchronously, so the flag is stored before the handler returns.
                // dismiss runs first, but that does not affect the edit, because the editor was
                // captured in init.
                edit.putBoolean("isFirstIn_one", false);
                edit.commit();
            }
        });

        style.append("福缘阁注重保护每一位用户的隐私安全，我们会根据国家法律法规不时更新我们的隐私保护措施及《福缘阁隐私政策》等相关文件。请您在使用前务必仔细阅读。点击下方“同意”按钮即可使用福缘阁提供的服务，使用过程中我们会竭尽全力保护您的隐私安全，未经您的授权，福缘阁不会向的任何第三方提供您的信息。");

        ClickableSpan policyLink = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                InvitationWeb_Activity.start("https://m.fortune.example/privacypolicy","隐私保护政策");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        // Offsets are char indexes into the text above: 43 is the opening 《 and the end, 52, is
        // exclusive, just after the closing 》. Any edit before or inside that range moves the link, so both spans must be
        // updated together.
        style.setSpan(policyLink, 43, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan linkColor = new ForegroundColorSpan(Color.parseColor("#5F7DDB"));

        style.setSpan(linkColor, 43, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod routes taps on the text to the ClickableSpan; without it the span is
        // drawn but cannot be clicked.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        message.setText(style);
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
     * Acts only if the dialog is not already showing. The width is four fifths of the display
     * (1080 px gives 864 px), the height wraps its content and the window is centred.
     */
    public void showDialog() {
        if (!isShowing()) {
            show();
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = DisplayUtils.getDisplayWidth(mContext) * 4 / 5;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(layoutParams);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    public interface OnDialogClickListener {
        void sure();
    }

    public static MyDialog show(Context context, OnDialogClickListener listener) {
        MyDialog dialog = new MyDialog(context, R.style.CenterDialogStyle);
        dialog.setListener(listener);
        dialog.showDialog();
        return dialog;
    }

}
