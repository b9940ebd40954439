package oms.mmc.fortunetelling.hexagramssign.jisitang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度条: a ring whose arc, drawn clockwise from the top, shows progress out of max. Both
 * setters may be called from any thread (the music lists update it from a Timer); they redraw
 * through postInvalidate(). With max 0 no arc is drawn.
 */
public class RoundProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float ringWidth;
    private int max;
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringWidth = 2 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
    }

    public synchronized void setMax(int max) {
        this.max = Math.max(max, 0);
        if (progress > this.max) {
            progress = this.max;
        }
        postInvalidate();
    }

    public synchronized void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int currentMax;
        int currentProgress;
        synchronized (this) {
            currentMax = max;
            currentProgress = progress;
        }
        float half = ringWidth / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        paint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawOval(oval, paint);
        if (currentMax > 0) {
            paint.setColor(Color.parseColor("#D4A017"));
            canvas.drawArc(oval, -90, 360f * currentProgress / currentMax, false, paint);
        }
    }
}
