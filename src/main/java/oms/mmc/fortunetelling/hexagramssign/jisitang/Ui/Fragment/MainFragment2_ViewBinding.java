/*
 * Connects MainFragment2's view fields to the views in its layout, and wires the search field and
 * the add text to the fragment's onViewClicked. The constructor looks up each required view by id
 * and stores it in the fragment. It keeps the two clickable views in its own fields, so unbind can
 * remove their listeners after it has set every bound fragment field back to null. unbind may be
 * called only once; a second call throws IllegalStateException.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tmall.ultraviewpager.UltraViewPager;
import com.wzh.viewpager.indicator.UIndicator;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;

public class MainFragment2_ViewBinding implements Unbinder {
  private MainFragment2 target;

  private View view7f0a0299;

  private View view7f0a00d7;

  public MainFragment2_ViewBinding(MainFragment2 target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type throws an exception here, and the message uses
    // the quoted field description.
    target.ultraViewpager = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager, "field 'ultraViewpager'", UltraViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", UIndicator.class);
    View view;
    view = Utils.findRequiredView(source, R.id.text_add, "field 'textAdd' and method 'onViewClicked'");
    target.textAdd = Utils.castView(view, R.id.text_add, "field 'textAdd'", TextView.class);
    view7f0a0299 = view;
    // The debouncing listener filters out rapid repeated taps before it forwards the click to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same lookup, cast and click wiring is used for editText. Because of this, the search box
    // opens the search screen instead of taking text input on a tap.
    view = Utils.findRequiredView(source, R.id.editText, "field 'editText' and method 'onViewClicked'");
    target.editText = Utils.castView(view, R.id.editText, "field 'editText'", EditText.class);
    view7f0a00d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MainFragment2 target = this.target;
    // Setting target to null first marks this binding as used, so a second unbind call fails at
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ultraViewpager = null;
    target.indicator = null;
    target.textAdd = null;
    target.editText = null;
    target.viewPager = null;
    target.tabLayout = null;

    // The listeners are removed before the view references are dropped, so the views no longer
    // call back into the fragment.
    view7f0a0299.setOnClickListener(null);
    view7f0a0299 = null;
    view7f0a00d7.setOnClickListener(null);
    view7f0a00d7 = null;
  }
}
