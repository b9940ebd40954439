/*
 * Switches between content and an empty notice by visibility alone: the notice is inflated once
 * and added as a child, then shown or hidden while every other child is toggled the other way.
 */
package com.ysxsoft.common_base.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ysxsoft.common_base.R;

/** Frame that shows either its own children (the content) or an "empty" notice in their place. */
public class MultipleStatusView extends FrameLayout {

    private View emptyView;

    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showEmpty() {
        if (emptyView == null) {
            // Inflated without attaching, then added once, so it gets this frame's layout params,
            // and the null check stops a second copy.
            emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_status_empty, this, false);
            addView(emptyView);
        }
        setContentVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    public void showContent() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        setContentVisibility(View.VISIBLE);
    }

    private void setContentVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Skipped so hiding content never hides the notice.
            if (child != emptyView) {
                child.setVisibility(visibility);
            }
        }
    }
}
