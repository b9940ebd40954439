/*
 * Connects Feedback_Activity's annotated fields to views in the layout. The constructor looks up
 * each required view in source and assigns it to the matching field. It also routes btn_add clicks
 * through a DebouncingOnClickListener to onViewClicked, the only click listener set here. unbind
 * clears the fields and detaches that listener.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;

public class Feedback_Activity_ViewBinding implements Unbinder {
  private Feedback_Activity target;

  /**
   * Keeps the button view so that unbind can remove the click listener it set.
   */
  private View view7f0a0074;

  public Feedback_Activity_ViewBinding(Feedback_Activity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public Feedback_Activity_ViewBinding(final Feedback_Activity target, View source) {
    this.target = target;

    View view;
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    target.backWithText = Utils.findRequiredViewAsType(source, R.id.backWithText, "field 'backWithText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
    // Looks the button up once, then casts it for the field and keeps it for the listener.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    view7f0a0074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", EditText.class);
  }

  @Override
  public void unbind() {
    Feedback_Activity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLayout = null;
    target.title = null;
    target.bg = null;
    target.backWithText = null;
    target.recyclerView = null;
    target.textPhone = null;
    target.btnAdd = null;
    target.textName = null;

    // Detaches the listener so the button no longer calls back into the activity.
    view7f0a0074.setOnClickListener(null);
    view7f0a0074 = null;
  }
}
