/*
 * Binds each view field of Activity_Choose_Music by id and casts it to its declared type. It also
 * routes clicks on the back icon and the three "All" links to onViewClicked. The clickable views
 * are kept so that unbind can detach their listeners and null every field. unbind may run only
 * once.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;

public class Activity_Choose_Music_ViewBinding implements Unbinder {
  private Activity_Choose_Music target;

  private View backView;
  private View textAll1View;
  private View textAll2View;
  private View textAll3View;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set.
   */
  public Activity_Choose_Music_ViewBinding(Activity_Choose_Music target) {
    this(target, target.getWindow().getDecorView());
  }

  public Activity_Choose_Music_ViewBinding(final Activity_Choose_Music target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, naming both the field and the method that need
    // it, rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // once. This matters because every case there finishes or starts a screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_All1, "field 'textAll1' and method 'onViewClicked'");
    target.textAll1 = Utils.castView(view, R.id.text_All1, "field 'textAll1'", TextView.class);
    textAll1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_All2, "field 'textAll2' and method 'onViewClicked'");
    target.textAll2 = Utils.castView(view, R.id.text_All2, "field 'textAll2'", TextView.class);
    textAll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_All3, "field 'textAll3' and method 'onViewClicked'");
    target.textAll3 = Utils.castView(view, R.id.text_All3, "field 'textAll3'", TextView.class);
    textAll3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tuijian = Utils.findRequiredViewAsType(source, R.id.tuijian, "field 'tuijian'", TextView.class);
    target.fojiao = Utils.findRequiredViewAsType(source, R.id.fojiao, "field 'fojiao'", TextView.class);
    target.xifang = Utils.findRequiredViewAsType(source, R.id.xifang, "field 'xifang'", TextView.class);
  }

  /**
   * Clearing target first makes a second unbind throw "Bindings already cleared." instead of
   * working on null views. Listeners are removed so the views stop calling into the released
   * activity.
   */
  @Override
  public void unbind() {
    Activity_Choose_Music target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.backLayout = null;
    target.title = null;
    target.bg = null;
    target.recyclerView = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.textAll1 = null;
    target.textAll2 = null;
    target.textAll3 = null;
    target.tuijian = null;
    target.fojiao = null;
    target.xifang = null;

    backView.setOnClickListener(null);
    backView = null;
    textAll1View.setOnClickListener(null);
    textAll1View = null;
    textAll2View.setOnClickListener(null);
    textAll2View = null;
    textAll3View.setOnClickListener(null);
    textAll3View = null;
  }
}
