/*
 * Connects Guide_Activity's ViewPager, button and indicator fields to views found in source.
 * unbind clears them. It sets no click listeners; the activity sets the button's listener itself
 * in doWork.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;

public class Guide_Activity_ViewBinding implements Unbinder {
  private Guide_Activity target;

  public Guide_Activity_ViewBinding(Guide_Activity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public Guide_Activity_ViewBinding(Guide_Activity target, View source) {
    this.target = target;

    target.ultraViewpager = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager, "field 'ultraViewpager'", ViewPager.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Guide_Activity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ultraViewpager = null;
    target.btnAdd = null;
    target.indicator = null;
  }
}
