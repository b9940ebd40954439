package oms.mmc.fortunetelling.hexagramssign.jisitang.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Adds nothing to ViewPager; both constructors only forward their arguments, so behaviour is
 * ViewPager's own.
 */
public class Eviewpager extends ViewPager {
    /**
     * Constructor used when this widget is created programmatically.
     *
     * @param context The Context the widget is running in
     */
    public Eviewpager(Context context) {
        super(context);
    }

    /**
     * @param context The Context the widget is running in
     * @param attrs   The attributes of the XML tag that is inflating the widget.
     */
    public Eviewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
