/*
 * Wires the SacrificeActivity view fields to the views in a layout and clears them again. The
 * constructor looks up each view by id and assigns it to the matching field, failing when a view
 * is absent or has another type. unbind reverses this once, nulling every field so the activity no
 * longer holds its views.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;

public class SacrificeActivity_ViewBinding implements Unbinder {
    private SacrificeActivity target;

    /**
     * Defaults the lookup root to the window's decor view, which contains the whole inflated
     * layout.
     */
    public SacrificeActivity_ViewBinding(SacrificeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SacrificeActivity_ViewBinding(SacrificeActivity target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
        target.backLayout = Utils.findRequiredViewAsType(source, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.lineWu = Utils.findRequiredViewAsType(source, R.id.line_wu, "field 'lineWu'", LinearLayout.class);
        target.sacrifice = Utils.findRequiredViewAsType(source, R.id.sacrifice, "field 'sacrifice'", Button.class);
    }

    /**
     * Can run only once: a second call finds target already cleared and throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        SacrificeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.bg = null;
        target.backLayout = null;
        target.recyclerView = null;
        target.multipleStatusView = null;
        target.smartRefresh = null;
        target.lineWu = null;
        target.sacrifice = null;
    }
}
