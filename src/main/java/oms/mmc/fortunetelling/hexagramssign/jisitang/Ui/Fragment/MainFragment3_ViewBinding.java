/*
 * Connects MainFragment3's sixteen view fields to the views in its layout, looking up each view by
 * its resource id when the binding is constructed. Each lookup is required: a missing view, or one
 * of the wrong type, throws an exception that names the field in its message. No click listeners
 * are attached, so unbind only sets every field back to null and then refuses a second call.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tmall.ultraviewpager.UltraViewPager;
import com.wzh.viewpager.indicator.UIndicator;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.RefreshLayout;

public class MainFragment3_ViewBinding implements Unbinder {
  private MainFragment3 target;

  public MainFragment3_ViewBinding(MainFragment3 target, View source) {
    this.target = target;

    // Some field names differ from their ids. For example, smartRefresh is bound to
    // swipeRefreshLayout and RecallRecyclerView is bound to Recall_RecyclerView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    target.ultraViewpager = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager, "field 'ultraViewpager'", UltraViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", UIndicator.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.userRecyclerView = Utils.findRequiredViewAsType(source, R.id.userRecyclerView, "field 'userRecyclerView'", RecyclerView.class);
    target.RecallRecyclerView = Utils.findRequiredViewAsType(source, R.id.Recall_RecyclerView, "field 'RecallRecyclerView'", RecyclerView.class);
    target.recyclerViewAdv = Utils.findRequiredViewAsType(source, R.id.recyclerView_adv, "field 'recyclerViewAdv'", RecyclerView.class);
    target.multipleStatusViewAdv = Utils.findRequiredViewAsType(source, R.id.multipleStatusView_adv, "field 'multipleStatusViewAdv'", MultipleStatusView.class);
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
    target.btnGo = Utils.findRequiredViewAsType(source, R.id.btn_go, "field 'btnGo'", Button.class);
    target.btnGoHome = Utils.findRequiredViewAsType(source, R.id.btn_go_home, "field 'btnGoHome'", Button.class);
    // The refresh view is cast to the app's own RefreshLayout type, so the layout must use that
    // class for this id or the binding throws.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'smartRefresh'", RefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    MainFragment3 target = this.target;
    // target is cleared before the fields, so a binding whose unbind has already run cannot set
    // the fields to null a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.bg = null;
    target.backLayout = null;
    target.ultraViewpager = null;
    target.indicator = null;
    target.recyclerView = null;
    target.multipleStatusView = null;
    target.userRecyclerView = null;
    target.RecallRecyclerView = null;
    target.recyclerViewAdv = null;
    target.multipleStatusViewAdv = null;
    target.textNumber = null;
    target.btnGo = null;
    target.btnGoHome = null;
    target.smartRefresh = null;
    target.scrollView = null;
  }
}
