/*
 * Binds Activity_Deeds_Main to its layout with ButterKnife. The constructor looks up each required
 * view under a root and stores it in the activity's fields. Clicks on add_btn go through a
 * debouncing listener to onViewClicked. unbind reverses all of this once.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;

public class Activity_Deeds_Main_ViewBinding implements Unbinder {
  private Activity_Deeds_Main target;

  private View viewAddBtn;

  /**
   * Uses the window's decor view as root, so the content view must already be set.
   */
  public Activity_Deeds_Main_ViewBinding(Activity_Deeds_Main target) {
    this(target, target.getWindow().getDecorView());
  }

  public Activity_Deeds_Main_ViewBinding(final Activity_Deeds_Main target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field, when the id is missing
    // or the view has another type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.editQuery = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'editQuery'", EditText.class);
    // Found untyped first, so one object serves the Button cast, the viewAddBtn reference and the
    // listener.
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", Button.class);
    viewAddBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.rightWithIcon = Utils.findRequiredViewAsType(source, R.id.rightWithIcon, "field 'rightWithIcon'", TextView.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Activity_Deeds_Main target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.backLayout = null;
    target.title = null;
    target.editQuery = null;
    target.addBtn = null;
    target.bg = null;
    target.textTime = null;
    target.rightWithIcon = null;
    target.layoutMain = null;

    // viewAddBtn still holds the button after the activity field is nulled, so the listener, which
    // refers to target, can be removed.
    viewAddBtn.setOnClickListener(null);
    viewAddBtn = null;
  }
}
