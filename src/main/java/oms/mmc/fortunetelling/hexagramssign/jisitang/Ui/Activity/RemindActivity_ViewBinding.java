/*
 * Connects RemindActivity's fields to the views of its layout and routes clicks on the back icon
 * and the eight switches to onViewClicked. The constructor looks up each view by id, failing with
 * a message naming the field when a view is missing or of the wrong type, and keeps the clickable
 * views so unbind can detach their listeners. unbind clears every bound field on the activity and
 * every listener, and may run only once per binding.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;

public class RemindActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private RemindActivity target;

  /**
   * Views that got a click listener, kept only so unbind can remove it; title, bg and backLayout
   * get none here and are not stored.
   */
  private View backClick;
  private View createBirthdayClick;
  private View createMemorialClick;
  private View creatingClick;
  private View collectionBirthdayClick;
  private View collectionMemorialClick;
  private View traditionalHolidayClick;
  private View recollectNewBlessingClick;
  private View collectionNewWorshipClick;

  /**
   * Looks up views under the window's decor view, so the activity's layout must already be set
   * when this runs.
   */
  public RemindActivity_ViewBinding(RemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemindActivity_ViewBinding(final RemindActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once and used for both the field and the listener; the
    // description string appears only in the error raised when the id is missing or the view has
    // another type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has run again
    // after one is handled, so a burst of taps reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views only fill fields; initTitle gives backLayout its own click listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    // Every switch repeats this pattern and hands its click to the same onViewClicked, which saves
    // all eight flags.
    view = Utils.findRequiredView(source, R.id.create_birthday, "field 'createBirthday' and method 'onViewClicked'");
    target.createBirthday = Utils.castView(view, R.id.create_birthday, "field 'createBirthday'", Switch.class);
    createBirthdayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_memorial, "field 'createMemorial' and method 'onViewClicked'");
    target.createMemorial = Utils.castView(view, R.id.create_memorial, "field 'createMemorial'", Switch.class);
    createMemorialClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.creating, "field 'creating' and method 'onViewClicked'");
    target.creating = Utils.castView(view, R.id.creating, "field 'creating'", Switch.class);
    creatingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_birthday, "field 'collectionBirthday' and method 'onViewClicked'");
    target.collectionBirthday = Utils.castView(view, R.id.collection_birthday, "field 'collectionBirthday'", Switch.class);
    collectionBirthdayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_memorial, "field 'collectionMemorial' and method 'onViewClicked'");
    target.collectionMemorial = Utils.castView(view, R.id.collection_memorial, "field 'collectionMemorial'", Switch.class);
    collectionMemorialClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.traditional_holiday, "field 'traditionalHoliday' and method 'onViewClicked'");
    target.traditionalHoliday = Utils.castView(view, R.id.traditional_holiday, "field 'traditionalHoliday'", Switch.class);
    traditionalHolidayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recollect_new_blessing, "field 'recollectNewBlessing' and method 'onViewClicked'");
    target.recollectNewBlessing = Utils.castView(view, R.id.recollect_new_blessing, "field 'recollectNewBlessing'", Switch.class);
    recollectNewBlessingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_new_worship, "field 'collectionNewWorship' and method 'onViewClicked'");
    target.collectionNewWorship = Utils.castView(view, R.id.collection_new_worship, "field 'collectionNewWorship'", Switch.class);
    collectionNewWorshipClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and nulls target first, so a second call throws IllegalStateException instead of
    // clearing twice.
    RemindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.back = null;
    target.title = null;
    target.bg = null;
    target.backLayout = null;
    target.createBirthday = null;
    target.createMemorial = null;
    target.creating = null;
    target.collectionBirthday = null;
    target.collectionMemorial = null;
    target.traditionalHoliday = null;
    target.recollectNewBlessing = null;
    target.collectionNewWorship = null;

    // Each listener reaches the activity through target, so removing them from the kept views
    // stops the views from holding the activity.
    backClick.setOnClickListener(null);
    backClick = null;
    createBirthdayClick.setOnClickListener(null);
    createBirthdayClick = null;
    createMemorialClick.setOnClickListener(null);
    createMemorialClick = null;
    creatingClick.setOnClickListener(null);
    creatingClick = null;
    collectionBirthdayClick.setOnClickListener(null);
    collectionBirthdayClick = null;
    collectionMemorialClick.setOnClickListener(null);
    collectionMemorialClick = null;
    traditionalHolidayClick.setOnClickListener(null);
    traditionalHolidayClick = null;
    recollectNewBlessingClick.setOnClickListener(null);
    recollectNewBlessingClick = null;
    collectionNewWorshipClick.setOnClickListener(null);
    collectionNewWorshipClick = null;
  }
}
