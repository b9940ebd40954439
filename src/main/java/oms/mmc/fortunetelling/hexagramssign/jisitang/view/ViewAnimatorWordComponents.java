/*
 * Same 3-second rotating ticker as ViewAnimatorWordComponent, but built from plain strings, with
 * no click handling and no preferences. setStrings makes one centred white TextView for each
 * entry. The Handler cycles through them with slide animations, stopping while the view is
 * detached and starting again when it is attached.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import java.util.List;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;

public class ViewAnimatorWordComponents extends RelativeLayout {
    private final int MSG_CODE = 0x667;
    private final int TIMER_INTERVAL = 3 * 1000;
    private ViewAnimator viewAnimator;
    private List<String> mlist;

    public ViewAnimatorWordComponents(Context context, AttributeSet attrs) {
        super(context, attrs);

        viewAnimator = new ViewAnimator(getContext());
        viewAnimator.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(viewAnimator);
        // The handler field is initialized before this line runs, and the hasMessages check in
        // onAttachedToWindow stops this first message from being doubled.
        handler.sendMessageDelayed(handler.obtainMessage(MSG_CODE), TIMER_INTERVAL);
    }

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_CODE) {
                viewAnimator.setOutAnimation(getContext(), R.anim.slide_out_up);
                viewAnimator.setInAnimation(getContext(), R.anim.slide_in_down);
                viewAnimator.showNext();
                // Posting again from inside the handler keeps the rotation going; showNext wraps
                // from the last row back to the first.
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
        if (!handler.hasMessages(MSG_CODE)) {
            handler.sendMessageDelayed(handler.obtainMessage(MSG_CODE), TIMER_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeMessages(MSG_CODE);
        super.onDetachedFromWindow();
    }

    /**
     * A null list adds nothing. Repeated calls insert the new rows at indices 0..n-1, ahead of the
     * existing ones, without clearing them.
     */
    public void setStrings(List<String> listcon) {
        this.mlist = listcon;
        if (listcon != null) {
            for (int i = 0; i < listcon.size(); ++i) {
                TextView textView = new TextView(getContext());
                // A single-argument setTextSize is read in sp units.
                textView.setTextSize(14);
                textView.setTextColor(getResources().getColor(R.color.colorWhite));
                textView.setGravity(Gravity.CENTER);
                textView.setText(mlist.get(i));
                viewAnimator.addView(textView, i);
            }
        }
    }
}
