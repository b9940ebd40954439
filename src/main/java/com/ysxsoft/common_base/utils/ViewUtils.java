package com.ysxsoft.common_base.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class ViewUtils {

    /** Puts the drawable res at the right of textView, keeping its other compound drawables. */
    public static void setRight(Context context, TextView textView, int res) {
        Drawable[] drawables = textView.getCompoundDrawables();
        textView.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1],
                ContextCompat.getDrawable(context, res), drawables[3]);
    }
}
