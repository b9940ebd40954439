/*
 * Binds DailysignatureActicity's view fields to the views with matching ids and clears them again.
 * The one-argument constructor searches the activity's decor view, while the two-argument one
 * searches any root it is given. Every lookup is required: a missing id or a view of another type
 * stops binding with an exception whose message uses the description string. unbind nulls every
 * field it set and may be called only once.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;

/**
 * Fills DailysignatureActicity's view fields from its layout. The activity has no @OnClick
 * methods; its listeners are set in code.
 */
public class DailysignatureActicity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null. That null is how a second unbind is detected.
   */
  private DailysignatureActicity target;

  public DailysignatureActicity_ViewBinding(DailysignatureActicity target) {
    // The decor view covers the whole window, so this works only after the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any root that contains all the ids below, such as an inflated layout rather than
   * the window.
   */
  public DailysignatureActicity_ViewBinding(DailysignatureActicity target, View source) {
    this.target = target;

    // Each description string is used only in the error raised when the id is missing or has the
    // wrong type. It has no effect on a successful bind.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightWithIcon = Utils.findRequiredViewAsType(source, R.id.rightWithIcon, "field 'rightWithIcon'", TextView.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    target.img_jieqi = Utils.findRequiredViewAsType(source, R.id.img_jieqi, "field 'img_jieqi'", ImageView.class);
    // vp_main must be an androidx ViewPager. A view of any other class with that id fails the type
    // check here.
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewTwo = Utils.findRequiredViewAsType(source, R.id.recyclerView_two, "field 'recyclerViewTwo'", RecyclerView.class);
    target.recyclerViewThree = Utils.findRequiredViewAsType(source, R.id.recyclerView_three, "field 'recyclerViewThree'", RecyclerView.class);
    target.recyclerViewFour = Utils.findRequiredViewAsType(source, R.id.recyclerView_four, "field 'recyclerViewFour'", RecyclerView.class);
    target.recyclerViewFive = Utils.findRequiredViewAsType(source, R.id.recyclerView_five, "field 'recyclerViewFive'", RecyclerView.class);
    target.recyclerViewSix = Utils.findRequiredViewAsType(source, R.id.recyclerView_six, "field 'recyclerViewSix'", RecyclerView.class);
    target.textMonth = Utils.findRequiredViewAsType(source, R.id.text_month, "field 'textMonth'", TextView.class);
    target.textYear = Utils.findRequiredViewAsType(source, R.id.text_year, "field 'textYear'", TextView.class);
    target.textDay = Utils.findRequiredViewAsType(source, R.id.text_day, "field 'textDay'", TextView.class);
    target.textSurplus = Utils.findRequiredViewAsType(source, R.id.text_surplus, "field 'textSurplus'", TextView.class);
    target.textTerm = Utils.findRequiredViewAsType(source, R.id.text_term, "field 'textTerm'", TextView.class);
    target.fubi = Utils.findRequiredViewAsType(source, R.id.fubi, "field 'fubi'", TextView.class);
    target.jieqi = Utils.findRequiredViewAsType(source, R.id.jieqi, "field 'jieqi'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DailysignatureActicity target = this.target;
    // The first unbind nulls target, so a repeated call throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's references releases the views. After this, any code in the activity
    // that reads these fields sees null.
    target.back = null;
    target.title = null;
    target.rightWithIcon = null;
    target.backLayout = null;
    target.bg = null;
    target.img_jieqi = null;
    target.vpMain = null;
    target.recyclerView = null;
    target.recyclerViewTwo = null;
    target.recyclerViewThree = null;
    target.recyclerViewFour = null;
    target.recyclerViewFive = null;
    target.recyclerViewSix = null;
    target.textMonth = null;
    target.textYear = null;
    target.textDay = null;
    target.textSurplus = null;
    target.textTerm = null;
    target.fubi = null;
    target.jieqi = null;
  }
}
