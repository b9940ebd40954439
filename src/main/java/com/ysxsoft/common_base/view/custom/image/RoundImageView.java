/*
 * Draws the image through a rounded-rectangle clip covering the whole view, rebuilt on every draw
 * so size changes apply.
 */
package com.ysxsoft.common_base.view.custom.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** ImageView whose picture is clipped to a rectangle with rounded corners. */
public class RoundImageView extends AppCompatImageView {

    private static final float RADIUS_DP = 8;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // RADIUS_DP in pixels: at density 3, 8 dp gives 24 px for each corner's x and y radius.
        float radius = RADIUS_DP * getResources().getDisplayMetrics().density;
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Saving first lets restore drop the clip once the image is drawn, so later drawing is not
        // cut.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
