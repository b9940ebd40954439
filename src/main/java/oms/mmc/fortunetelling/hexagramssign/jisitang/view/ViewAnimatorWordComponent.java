/*
 * Vertical ticker in which a ViewAnimator child shows one row for each Textlunbean. A Handler
 * moves to the next row every 3 seconds with slide animations. The constructor reads the login
 * type once from the "Login" preferences and starts the timer; detaching from the window stops it
 * and attaching starts it again. Tapping a row opens Activity_Mf2_Details for that item, unless
 * the saved type_login is "1", in which case LoginActivity.start(1) runs instead.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import java.util.List;

import oms.mmc.fortunetelling.hexagramssign.jisitang.Bean.Textlunbean;
import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.Activity_Mf2_Details;
import oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity.LoginActivity;

public class ViewAnimatorWordComponent extends RelativeLayout {
    private final int MSG_CODE = 0x667;
    /**
     * Delay between rotation steps, in milliseconds: 3 * 1000 = 3000.
     */
    private final int TIMER_INTERVAL = 3 * 1000;
    private ViewAnimator viewAnimator;
    private List<Textlunbean> mlist;
    private SharedPreferences share;
    private String type_login;


    public ViewAnimatorWordComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        share = context.getSharedPreferences("Login", Context.MODE_PRIVATE);
        // Read only here, so a login change made after construction is not seen by this instance.
        type_login = share.getString("type_login", "");
        viewAnimator = new ViewAnimator(getContext());
        viewAnimator.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(viewAnimator);
        // The handler field already exists here, because field initializers run before the rest of
        // the constructor body. This first message is still queued at first attach, and the
        // hasMessages check there keeps a second chain from starting.
        handler.sendMessageDelayed(handler.obtainMessage(MSG_CODE), TIMER_INTERVAL);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the view.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_CODE) {
                viewAnimator.setOutAnimation(getContext(), R.anim.slide_out_up);
                viewAnimator.setInAnimation(getContext(), R.anim.slide_in_down);
                // showNext wraps around, so with three rows the display goes 0, 1, 2, 0, with each
                // step 3000 ms after the last.
                viewAnimator.showNext();
                // Re-posting from inside the handler keeps the rotation going while the view is
                // on its window.
                handler.sendMessageDelayed(handler.obtainMessage(MSG_CODE), TIMER_INTERVAL);
            }
        }
    };

    /**
     * The rotation stops while the view is off its window and starts again when it comes back.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Checking first keeps one message chain at a time, even when the constructor's message is
        // still pending.
        if (!handler.hasMessages(MSG_CODE)) {
            handler.sendMessageDelayed(handler.obtainMessage(MSG_CODE), TIMER_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // With the pending message removed, no showNext runs while the view is off its window.
        handler.removeMessages(MSG_CODE);
        super.onDetachedFromWindow();
    }

    /**
     * A null list leaves the animator with no rows. Each call adds rows without removing the old
     * ones, so a second call inserts the new rows at indices 0..n-1, ahead of the earlier rows.
     */
    public void setStrings(final List<Textlunbean> listcon) {
        this.mlist = listcon;
        if (listcon != null) {
            for (int i = 0; i < listcon.size(); ++i) {
            // Copied into a final local so the click listener can capture this row's index.
            final int finalI = i;
                View inflate = LinearLayout.inflate(getContext(), R.layout.lunbo_item, null);
                TextView one = inflate.findViewById(R.id.content_one);
                TextView name = inflate.findViewById(R.id.name);
                TextView time = inflate.findViewById(R.id.time);
                TextView too = inflate.findViewById(R.id.content_two);
                // Each row fills the four TextViews of lunbo_item from name_nike, name, time and
                // tribute_name, adding fixed Chinese text around the first and last.
                one.setText(mlist.get(i).name_nike+"刚刚给");
                name.setText(mlist.get(i).name);
                time.setText(mlist.get(i).time);
                too.setText("敬献"+mlist.get(i).tribute_name);
                inflate.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The default type_login is "", which is not "1", so without a saved value
                        // the details page opens.
                        if(!type_login.equals("1")){
                            Activity_Mf2_Details.start(listcon.get(finalI).id,"1");
                        }else {
                            LoginActivity.start(1);
                        }
                    }
                });
                viewAnimator.addView(inflate, i);
            }
        }
    }
}
