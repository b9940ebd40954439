/*
 * Binds Exclusive_Activity's view fields and wires the back view and six buttons to its
 * onViewClicked method. For each clickable view, the constructor looks it up, casts it into the
 * activity field, keeps it in a private view field, and sets a debouncing listener that passes the
 * tapped view on. onViewClicked therefore receives only the view, and its id is what identifies
 * the button. The remaining views are only looked up and stored. unbind undoes both steps: it
 * nulls every activity field, then removes each listener through the saved view references.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.ViewAnimatorWordComponents;

/**
 * Fills Exclusive_Activity's view fields from its layout and routes taps on back, btn_add,
 * btn_fill, btn_figure_photo, btn_yq, btn_xx and btn_yqhy to onViewClicked.
 */
public class Exclusive_Activity_ViewBinding implements Unbinder {
  /**
   * unbind clears this, and a null here marks the bindings as already released.
   */
  private Exclusive_Activity target;

  /**
   * Kept apart from target.back so that unbind can still reach the view and remove its listener
   * after the activity field has been nulled.
   */
  private View viewBack;

  /**
   * This field and the five after it play the same role as viewBack for the buttons that route to
   * onViewClicked. Each saved reference is what unbind uses to clear that button's listener.
   */
  private View viewBtnAdd;

  private View viewBtnFill;

  private View viewBtnFigurePhoto;

  private View viewBtnYq;

  private View viewBtnXx;

  private View viewBtnYqhy;

  public Exclusive_Activity_ViewBinding(Exclusive_Activity target) {
    // The decor view covers the whole window, so this constructor works only after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public Exclusive_Activity_ViewBinding(final Exclusive_Activity target, View source) {
    // target is captured as final by every listener below, so each listener holds the activity
    // until unbind removes it from its view.
    this.target = target;

    View view;
    // Looking the view up first and casting it separately keeps an untyped reference for the
    // listener while the field gets the typed view. A missing id or a view that is not an
    // ImageView fails here, with the description string in the message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous handled tap has
    // been released on the main thread, so a fast double tap produces a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this class routes to this one method, passing the tapped view.
        target.onViewClicked(v);
      }
    });
    // Views without a listener are looked up and cast in a single step.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    // btn_add has to be a Button. A view of another type with this id fails the cast after the
    // back listener has already been set.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fill, "field 'btnFill' and method 'onViewClicked'");
    target.btnFill = Utils.castView(view, R.id.btn_fill, "field 'btnFill'", Button.class);
    viewBtnFill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_figure_photo, "field 'btnFigurePhoto' and method 'onViewClicked'");
    target.btnFigurePhoto = Utils.castView(view, R.id.btn_figure_photo, "field 'btnFigurePhoto'", Button.class);
    viewBtnFigurePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yq, "field 'btnYq' and method 'onViewClicked'");
    target.btnYq = Utils.castView(view, R.id.btn_yq, "field 'btnYq'", Button.class);
    viewBtnYq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xx, "field 'btnXx' and method 'onViewClicked'");
    target.btnXx = Utils.castView(view, R.id.btn_xx, "field 'btnXx'", Button.class);
    viewBtnXx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btn_one, btn_two and btn_three are bound without listeners, so taps on them do not reach
    // onViewClicked through this class.
    target.btnOne = Utils.findRequiredViewAsType(source, R.id.btn_one, "field 'btnOne'", Button.class);
    target.btnTwo = Utils.findRequiredViewAsType(source, R.id.btn_two, "field 'btnTwo'", Button.class);
    target.btnThree = Utils.findRequiredViewAsType(source, R.id.btn_three, "field 'btnThree'", Button.class);
    target.nameFubi = Utils.findRequiredViewAsType(source, R.id.name_fubi, "field 'nameFubi'", TextView.class);
    // If this lookup or cast throws, the listeners set earlier in the constructor stay on their
    // views, because the exception leaves the constructor before the binding is complete.
    view = Utils.findRequiredView(source, R.id.btn_yqhy, "field 'btnYqhy' and method 'onViewClicked'");
    target.btnYqhy = Utils.castView(view, R.id.btn_yqhy, "field 'btnYqhy'", Button.class);
    viewBtnYqhy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lineNo = Utils.findRequiredViewAsType(source, R.id.line_no, "field 'lineNo'", LinearLayout.class);
    target.textFb = Utils.findRequiredViewAsType(source, R.id.text_fb, "field 'textFb'", TextView.class);
    // text_one to text_seven and text_one1 to text_seven7 form two sets of seven plain TextView
    // fields. Each id must be present and must be a TextView.
    target.textOne = Utils.findRequiredViewAsType(source, R.id.text_one, "field 'textOne'", TextView.class);
    target.textTwo = Utils.findRequiredViewAsType(source, R.id.text_two, "field 'textTwo'", TextView.class);
    target.textThree = Utils.findRequiredViewAsType(source, R.id.text_three, "field 'textThree'", TextView.class);
    target.textFour = Utils.findRequiredViewAsType(source, R.id.text_four, "field 'textFour'", TextView.class);
    target.textFive = Utils.findRequiredViewAsType(source, R.id.text_five, "field 'textFive'", TextView.class);
    target.textSix = Utils.findRequiredViewAsType(source, R.id.text_six, "field 'textSix'", TextView.class);
    target.textSeven = Utils.findRequiredViewAsType(source, R.id.text_seven, "field 'textSeven'", TextView.class);
    target.textOne1 = Utils.findRequiredViewAsType(source, R.id.text_one1, "field 'textOne1'", TextView.class);
    target.textTwo2 = Utils.findRequiredViewAsType(source, R.id.text_two2, "field 'textTwo2'", TextView.class);
    target.textThree3 = Utils.findRequiredViewAsType(source, R.id.text_three3, "field 'textThree3'", TextView.class);
    target.textFour4 = Utils.findRequiredViewAsType(source, R.id.text_four4, "field 'textFour4'", TextView.class);
    target.textFive5 = Utils.findRequiredViewAsType(source, R.id.text_five5, "field 'textFive5'", TextView.class);
    target.textSix6 = Utils.findRequiredViewAsType(source, R.id.text_six6, "field 'textSix6'", TextView.class);
    target.textSeven7 = Utils.findRequiredViewAsType(source, R.id.text_seven7, "field 'textSeven7'", TextView.class);
    // tv_banner2 must be the custom ViewAnimatorWordComponents view. A plain TextView with that id
    // would fail the cast.
    target.tvBanner2 = Utils.findRequiredViewAsType(source, R.id.tv_banner2, "field 'tvBanner2'", ViewAnimatorWordComponents.class);
    // Each of the three name rows binds an ImageView and two TextViews, matched by the id suffixes
    // one, two and three.
    target.imgNameOne = Utils.findRequiredViewAsType(source, R.id.img_name_one, "field 'imgNameOne'", ImageView.class);
    target.textNameOne = Utils.findRequiredViewAsType(source, R.id.text_name_one, "field 'textNameOne'", TextView.class);
    target.textFuOne = Utils.findRequiredViewAsType(source, R.id.text_fu_one, "field 'textFuOne'", TextView.class);
    target.imgNameTwo = Utils.findRequiredViewAsType(source, R.id.img_name_two, "field 'imgNameTwo'", ImageView.class);
    target.textNameTwo = Utils.findRequiredViewAsType(source, R.id.text_name_two, "field 'textNameTwo'", TextView.class);
    target.textFuTwo = Utils.findRequiredViewAsType(source, R.id.text_fu_two, "field 'textFuTwo'", TextView.class);
    target.imgNameThree = Utils.findRequiredViewAsType(source, R.id.img_name_three, "field 'imgNameThree'", ImageView.class);
    target.textNameThree = Utils.findRequiredViewAsType(source, R.id.text_name_three, "field 'textNameThree'", TextView.class);
    target.textFuThree = Utils.findRequiredViewAsType(source, R.id.text_fu_three, "field 'textFuThree'", TextView.class);
  }

  @Override
  public void unbind() {
    Exclusive_Activity target = this.target;
    // A second unbind throws here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled first. The listeners are removed afterwards through the saved views,
    // which remain reachable even though the matching activity fields are now null.
    target.back = null;
    target.text = null;
    target.recyclerView = null;
    target.bg = null;
    target.title = null;
    target.backLayout = null;
    target.btnAdd = null;
    target.btnFill = null;
    target.btnFigurePhoto = null;
    target.btnYq = null;
    target.btnXx = null;
    target.btnOne = null;
    target.btnTwo = null;
    target.btnThree = null;
    target.nameFubi = null;
    target.btnYqhy = null;
    target.lineNo = null;
    target.textFb = null;
    target.textOne = null;
    target.textTwo = null;
    target.textThree = null;
    target.textFour = null;
    target.textFive = null;
    target.textSix = null;
    target.textSeven = null;
    target.textOne1 = null;
    target.textTwo2 = null;
    target.textThree3 = null;
    target.textFour4 = null;
    target.textFive5 = null;
    target.textSix6 = null;
    target.textSeven7 = null;
    target.tvBanner2 = null;
    target.imgNameOne = null;
    target.textNameOne = null;
    target.textFuOne = null;
    target.imgNameTwo = null;
    target.textNameTwo = null;
    target.textFuTwo = null;
    target.imgNameThree = null;
    target.textNameThree = null;
    target.textFuThree = null;

    // Removing each listener drops the view's link to the anonymous listener that holds the
    // activity. The saved reference is then cleared, so this class keeps no views either.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
    viewBtnFill.setOnClickListener(null);
    viewBtnFill = null;
    viewBtnFigurePhoto.setOnClickListener(null);
    viewBtnFigurePhoto = null;
    viewBtnYq.setOnClickListener(null);
    viewBtnYq = null;
    viewBtnXx.setOnClickListener(null);
    viewBtnXx = null;
    viewBtnYqhy.setOnClickListener(null);
    viewBtnYqhy = null;
  }
}
