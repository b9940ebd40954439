/*
 * Binds the settings screen's views into fields of a MySetUp2Activity and wires its clickable rows
 * to the activity, then reverses all of it on unbind. The constructor looks up each required view
 * by id, assigns it to the matching activity field and, for the six clickable views, keeps its own
 * reference and attaches a listener that forwards to the activity's single onViewClicked. unbind
 * must come after construction and only once: it nulls the activity's fields, removes those
 * listeners and drops the kept references.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;

public class MySetUp2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its "already cleared"
   * marker.
   */
  private MySetUp2Activity target;

  /**
   * Only views that get a click listener are kept here, so unbind can detach those listeners
   * later; plain lookups such as textCopy need no reference of their own.
   */
  private View textCacheView;
  private View lineBlessingView;
  private View lineAboutView;
  private View lineRemindView;
  private View loginOutView;
  private View newpasswordView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or every
   * required lookup fails.
   */
  public MySetUp2Activity_ViewBinding(MySetUp2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MySetUp2Activity_ViewBinding(final MySetUp2Activity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.backLayout, "field 'backLayout'",
        LinearLayout.class);
    View view;
    // The description string goes into ButterKnife's exception message if the id is missing from
    // the layout, and castView fails the same way if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.text_cache, "field 'textCache' and method 'onViewClicked'");
    target.textCache = Utils.castView(view, R.id.text_cache, "field 'textCache'", TextView.class);
    textCacheView = view;
    // All six listeners call the same onViewClicked, so the activity has to tell the rows apart by
    // the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_blessing, "field 'lineBlessing' and method 'onViewClicked'");
    target.lineBlessing = Utils.castView(view, R.id.line_blessing, "field 'lineBlessing'", LinearLayout.class);
    lineBlessingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_about, "field 'lineAbout' and method 'onViewClicked'");
    target.lineAbout = Utils.castView(view, R.id.line_about, "field 'lineAbout'", LinearLayout.class);
    lineAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_reminds, "field 'lineRemind' and method 'onViewClicked'");
    target.lineRemind = Utils.castView(view, R.id.line_reminds, "field 'lineRemind'", LinearLayout.class);
    lineRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_out, "field 'loginOut' and method 'onViewClicked'");
    target.loginOut = Utils.castView(view, R.id.login_out, "field 'loginOut'", LinearLayout.class);
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound for display only: no listener is attached, so unbind only nulls the field.
    target.textCopy = Utils.findRequiredViewAsType(source, R.id.textCopy, "field 'textCopy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.newpassword, "field 'newpassword' and method 'onViewClicked'");
    target.newpassword = Utils.castView(view, R.id.newpassword, "field 'newpassword'", LinearLayout.class);
    newpasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    MySetUp2Activity target = this.target;
    // A second unbind call ends here with an exception instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.bg = null;
    target.backLayout = null;
    target.textCache = null;
    target.lineBlessing = null;
    target.lineAbout = null;
    target.lineRemind = null;
    target.loginOut = null;
    target.textCopy = null;
    target.newpassword = null;
    target.textPhone = null;

    // Each anonymous listener captures the activity, so removing it keeps the view from holding
    // the activity after unbind.
    textCacheView.setOnClickListener(null);
    textCacheView = null;
    lineBlessingView.setOnClickListener(null);
    lineBlessingView = null;
    lineAboutView.setOnClickListener(null);
    lineAboutView = null;
    lineRemindView.setOnClickListener(null);
    lineRemindView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    newpasswordView.setOnClickListener(null);
    newpasswordView = null;
  }
}
