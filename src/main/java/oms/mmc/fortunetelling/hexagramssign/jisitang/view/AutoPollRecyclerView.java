package oms.mmc.fortunetelling.hexagramssign.jisitang.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 自动滚动的列表: after start() the list scrolls itself a few pixels per frame, along its
 * layout manager's direction, until stop(). Calling start() again while it runs restarts the
 * same single scroll loop, so callers may call it on every scroll event.
 */
public class AutoPollRecyclerView extends RecyclerView {
    private static final long FRAME_MS = 16;
    private static final int STEP_PX = 2;
    private boolean running;
    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            scrollBy(STEP_PX, STEP_PX);
            // A scroll listener may call start() or stop() inside scrollBy: keep one loop only.
            removeCallbacks(this);
            if (running) {
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        removeCallbacks(pollTask);
        running = true;
        postDelayed(pollTask, FRAME_MS);
    }

    public void stop() {
        running = false;
        removeCallbacks(pollTask);
    }
}
