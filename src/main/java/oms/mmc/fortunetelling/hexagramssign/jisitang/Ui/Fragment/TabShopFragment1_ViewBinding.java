/*
 * Binds TabShopFragment1's four views from a layout root and sends clicks on suspensionLayout to
 * its onViewClicked. unbind() nulls those fields and removes that listener, and it may be called
 * only once.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;

public class TabShopFragment1_ViewBinding implements Unbinder {
  private TabShopFragment1 target;

  /**
   * Kept so unbind() can remove the listener after suspensionLayout has been nulled in the
   * fragment.
   */
  private View suspensionLayoutClickView;

  /**
   * Each lookup throws IllegalStateException naming the field if the id is missing from source or
   * the view has the wrong type.
   */
  public TabShopFragment1_ViewBinding(TabShopFragment1 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.suspension_layout, "field 'suspensionLayout' and method 'onViewClicked'");
    target.suspensionLayout = Utils.castView(view, R.id.suspension_layout, "field 'suspensionLayout'", LinearLayout.class);
    suspensionLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TabShopFragment1 target = this.target;
    // A second unbind() finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.multipleStatusView = null;
    target.smartRefresh = null;
    target.suspensionLayout = null;

    // The listener captures the fragment, so removing it stops the view from keeping the fragment
    // reachable.
    suspensionLayoutClickView.setOnClickListener(null);
    suspensionLayoutClickView = null;
  }
}
