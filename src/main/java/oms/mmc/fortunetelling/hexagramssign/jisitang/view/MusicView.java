package oms.mmc.fortunetelling.hexagramssign.jisitang.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;

/**
 * A record disc that turns while music plays: playMusic() starts or resumes the turning,
 * stopMusic() halts it at the angle reached. Without an image from the layout it shows
 * R.drawable.music_disc.
 */
public class MusicView extends AppCompatImageView {
    /**
     * One full turn takes this long, in milliseconds.
     */
    private static final long TURN_MS = 8000;
    private ObjectAnimator animator;

    public MusicView(Context context) {
        this(context, null);
    }

    public MusicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getDrawable() == null) {
            setImageResource(R.drawable.music_disc);
        }
    }

    public void playMusic() {
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
            animator.setDuration(TURN_MS);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.start();
        } else if (animator.isPaused()) {
            animator.resume();
        }
    }

    public void stopMusic() {
        if (animator != null) {
            animator.pause();
        }
    }
}
