/*
 * Binds wenhaoDialog's rightWithIcon and bg fields to their views by id, and clears them again in
 * unbind(). The one-argument constructor searches the dialog window's decor view, while the
 * two-argument form searches any view it is given.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;

public class wenhaoDialog_ViewBinding implements Unbinder {
  private wenhaoDialog target;

  public wenhaoDialog_ViewBinding(wenhaoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public wenhaoDialog_ViewBinding(wenhaoDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the expected type.
    target.rightWithIcon = Utils.findRequiredViewAsType(source, R.id.rightWithIcon, "field 'rightWithIcon'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    wenhaoDialog target = this.target;
    // The target is cleared on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightWithIcon = null;
    target.bg = null;
  }
}
