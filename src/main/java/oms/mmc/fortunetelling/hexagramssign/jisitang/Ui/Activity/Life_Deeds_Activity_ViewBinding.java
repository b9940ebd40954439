/*
 * Binds and unbinds Life_Deeds_Activity's view fields. The constructor looks up each view by
 * resource id under a source view and assigns it to the matching field. unbind nulls those fields
 * and the stored target.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ysxsoft.common_base.view.widgets.MultipleStatusView;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;

public class Life_Deeds_Activity_ViewBinding implements Unbinder {
  private Life_Deeds_Activity target;

  public Life_Deeds_Activity_ViewBinding(Life_Deeds_Activity target) {
    // With no source given, lookups run against the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Life_Deeds_Activity_ViewBinding(Life_Deeds_Activity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, with the quoted
    // field name in the message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    target.rightWithIcon = Utils.findRequiredViewAsType(source, R.id.rightWithIcon, "field 'rightWithIcon'", TextView.class);
    target.recyclerViewAdv = Utils.findRequiredViewAsType(source, R.id.recyclerView_adv, "field 'recyclerViewAdv'", RecyclerView.class);
    target.multipleStatusViewAdv = Utils.findRequiredViewAsType(source, R.id.multipleStatusView_adv, "field 'multipleStatusViewAdv'", MultipleStatusView.class);
    target.lineNo = Utils.findRequiredViewAsType(source, R.id.line_no, "field 'lineNo'", LinearLayout.class);
    target.lineYes = Utils.findRequiredViewAsType(source, R.id.line_yes, "field 'lineYes'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Life_Deeds_Activity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps them from holding views after the binding is released.
    target.back = null;
    target.backLayout = null;
    target.title = null;
    target.bg = null;
    target.rightWithIcon = null;
    target.recyclerViewAdv = null;
    target.multipleStatusViewAdv = null;
    target.lineNo = null;
    target.lineYes = null;
  }
}
