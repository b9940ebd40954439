/*
 * Fills and clears the rightWithIcon and bg fields of a TributedetailsDialog, in the form
 * ButterKnife uses for binding classes.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;

public class TributedetailsDialog_ViewBinding implements Unbinder {
    private TributedetailsDialog target;
    public TributedetailsDialog_ViewBinding(TributedetailsDialog target) {
        // With no source view given, the lookups start from the dialog window's decor view, so the
        // window must already exist.
        this(target, target.getWindow().getDecorView());
    }
    public TributedetailsDialog_ViewBinding(TributedetailsDialog target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is not found or the view has a different type.
        target.rightWithIcon = Utils.findRequiredViewAsType(source, R.id.rightWithIcon, "field 'rightWithIcon'", ImageView.class);
        target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    }
    @Override
    public void unbind() {
        TributedetailsDialog target = this.target;
        // unbind() works only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rightWithIcon = null;
        target.bg = null;
    }
}
