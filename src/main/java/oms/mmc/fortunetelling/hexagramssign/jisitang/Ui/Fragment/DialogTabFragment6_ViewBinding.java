package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;

/**
 * Binds the tab's views and its click handler. unbind undoes each step.
 */
public class DialogTabFragment6_ViewBinding implements Unbinder {
  private DialogTabFragment6 target;

  private View view7f0a0281;

  public DialogTabFragment6_ViewBinding(final DialogTabFragment6 target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView throws if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.suspension_layout, "field 'suspensionLayout' and method 'onViewClicked'");
    target.suspensionLayout = Utils.castView(view, R.id.suspension_layout, "field 'suspensionLayout'", LinearLayout.class);
    view7f0a0281 = view;
    // The debouncing listener ignores a second click in the same frame, so a fast double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DialogTabFragment6 target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.suspensionLayout = null;

    // Clearing the listener stops the view holding the fragment through it.
    view7f0a0281.setOnClickListener(null);
    view7f0a0281 = null;
  }
}
