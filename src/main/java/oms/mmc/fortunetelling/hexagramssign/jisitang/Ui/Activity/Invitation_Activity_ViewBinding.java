/*
 * Connects Invitation_Activity's annotated fields to views in its layout and sends clicks on back,
 * btn_lq and btn to its onViewClicked. The constructor does every lookup in one pass and throws if
 * a required id is absent or of the wrong type. It also keeps the three clickable views, so unbind
 * can clear their listeners after nulling the activity's fields. unbind may run only once, and a
 * second call throws IllegalStateException.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.ViewAnimatorWordComponents;

public class Invitation_Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as spent.
   */
  private Invitation_Activity target;

  /**
   * Held apart from target.back because unbind nulls the target's fields before it removes
   * listeners.
   */
  private View viewBack;

  private View viewBtnLq;

  private View viewBtn;

  public Invitation_Activity_ViewBinding(Invitation_Activity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public Invitation_Activity_ViewBinding(final Invitation_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if R.id.back is missing, and castView then
    // checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener filters rapid repeated taps before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_lq, "field 'btnLq' and method 'onViewClicked'");
    target.btnLq = Utils.castView(view, R.id.btn_lq, "field 'btnLq'", Button.class);
    viewBtnLq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lineNo = Utils.findRequiredViewAsType(source, R.id.line_no, "field 'lineNo'", LinearLayout.class);
    target.lineRecyclerview = Utils.findRequiredViewAsType(source, R.id.line_recyclerview, "field 'lineRecyclerview'", LinearLayout.class);
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
    // Bound as a plain View, so no type check is done.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvBanner2 = Utils.findRequiredViewAsType(source, R.id.tv_banner2, "field 'tvBanner2'", ViewAnimatorWordComponents.class);
  }

  @Override
  public void unbind() {
    Invitation_Activity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.backLayout = null;
    target.title = null;
    target.bg = null;
    target.btnLq = null;
    target.recyclerview = null;
    target.btn = null;
    target.lineNo = null;
    target.lineRecyclerview = null;
    target.textNumber = null;
    target.view = null;
    target.tvBanner2 = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnLq.setOnClickListener(null);
    viewBtnLq = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;
  }
}
