/*
 * Connects MainFragment4's view fields to the views found under a given layout root. It also sends
 * clicks on nineteen of those views to the fragment's single onViewClicked(View) method. The
 * constructor looks up each view by id, checks its type and stores it in the fragment. For each
 * clickable view it also attaches a debouncing listener and keeps its own reference to that view.
 * unbind() undoes this: it nulls every fragment field, then detaches each listener through the
 * kept references, and it may run only once per binding.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ysxsoft.common_base.view.custom.image.CircleImageView;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;

/**
 * Implements ButterKnife's Unbinder, so one unbind() call drops every view reference this binding
 * set.
 */
public class MainFragment4_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind() sets it to null, and that null is how a second unbind() is
   * detected.
   */
  private MainFragment4 target;

  /**
   * Each ClickView field holds a view that got a click listener. unbind() uses these fields to
   * reach the view and remove its listener after it has already nulled the matching fragment
   * field.
   */
  private View btnAddClickView;

  private View linearLayoutHomepageClickView;

  private View linearLayoutClickView;

  private View lineMenorialhallClickView;

  private View lineLollectionClickView;

  private View logoClickView;

  private View textNameClickView;

  private View messageImgClickView;

  private View lineSacrificeClickView;

  private View setupImgClickView;

  private View exclusiveClickView;

  private View lineAboutClickView;

  private View lineYqClickView;

  private View lineFeedbackClickView;

  private View mycodeClickView;

  private View lineWebClickView;

  private View lineWeb2ClickView;

  private View lineWeb3ClickView;

  private View lineWeb4ClickView;

  /**
   * source is the root the views are searched under. Every id must resolve under it to a view of
   * the stated type. Otherwise construction stops with an IllegalStateException naming the field,
   * and the fields bound before that point stay set.
   */
  public MainFragment4_ViewBinding(MainFragment4 target, View source) {
    this.target = target;

    // One local is reused for every clickable view: it is looked up once, cast into the fragment
    // field, remembered for unbind() and given a listener.
    View view;
    // The description string is used only in the exception message thrown when R.id.btn_add is
    // absent from source.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    // castView fails here if the found view is not a Button, so a change of widget type in the
    // layout shows up at bind time rather than as a later ClassCastException.
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddClickView = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // processed on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view shares this one callback and passes the clicked view through, so
        // MainFragment4.onViewClicked must tell them apart by view id. The anonymous listener also
        // holds the fragment, which is why unbind() removes it.
        target.onViewClicked(clicked);
      }
    });
    // This is the same lookup, cast, remember and listen sequence as above, here for a
    // LinearLayout. The clickable views that follow repeat it, changing only the id, the field and
    // the type.
    view = Utils.findRequiredView(source, R.id.linear_layout_homepage, "field 'linearLayoutHomepage' and method 'onViewClicked'");
    target.linearLayoutHomepage = Utils.castView(view, R.id.linear_layout_homepage, "field 'linearLayoutHomepage'", LinearLayout.class);
    linearLayoutHomepageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_layout, "field 'linearLayout' and method 'onViewClicked'");
    target.linearLayout = Utils.castView(view, R.id.linear_layout, "field 'linearLayout'", LinearLayout.class);
    linearLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_menorialhall, "field 'lineMenorialhall' and method 'onViewClicked'");
    target.lineMenorialhall = Utils.castView(view, R.id.line_menorialhall, "field 'lineMenorialhall'", LinearLayout.class);
    lineMenorialhallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_lollection, "field 'lineLollection' and method 'onViewClicked'");
    target.lineLollection = Utils.castView(view, R.id.line_lollection, "field 'lineLollection'", LinearLayout.class);
    lineLollectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // logo must be a CircleImageView in the layout, or castView throws for R.id.logo.
    view = Utils.findRequiredView(source, R.id.logo, "field 'logo' and method 'onViewClicked'");
    target.logo = Utils.castView(view, R.id.logo, "field 'logo'", CircleImageView.class);
    logoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // textName is a TextView that is both displayed and clickable, so it gets a listener and a
    // kept reference like the rows.
    view = Utils.findRequiredView(source, R.id.text_name, "field 'textName' and method 'onViewClicked'");
    target.textName = Utils.castView(view, R.id.text_name, "field 'textName'", TextView.class);
    textNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The views from here through textRw are only displayed, never clicked. findRequiredViewAsType
    // does the lookup and the type check in one call, and no click reference is kept for them.
    target.textOne = Utils.findRequiredViewAsType(source, R.id.text_one, "field 'textOne'", TextView.class);
    target.textOne1 = Utils.findRequiredViewAsType(source, R.id.text_one1, "field 'textOne1'", TextView.class);
    target.textTwo = Utils.findRequiredViewAsType(source, R.id.text_two, "field 'textTwo'", TextView.class);
    target.textTwo2 = Utils.findRequiredViewAsType(source, R.id.text_two2, "field 'textTwo2'", TextView.class);
    target.textThree = Utils.findRequiredViewAsType(source, R.id.text_three, "field 'textThree'", TextView.class);
    target.textThree3 = Utils.findRequiredViewAsType(source, R.id.text_three3, "field 'textThree3'", TextView.class);
    target.textFour = Utils.findRequiredViewAsType(source, R.id.text_four, "field 'textFour'", TextView.class);
    target.textFour4 = Utils.findRequiredViewAsType(source, R.id.text_four4, "field 'textFour4'", TextView.class);
    target.textFive = Utils.findRequiredViewAsType(source, R.id.text_five, "field 'textFive'", TextView.class);
    target.textFive5 = Utils.findRequiredViewAsType(source, R.id.text_five5, "field 'textFive5'", TextView.class);
    target.textSix = Utils.findRequiredViewAsType(source, R.id.text_six, "field 'textSix'", TextView.class);
    target.textSix6 = Utils.findRequiredViewAsType(source, R.id.text_six6, "field 'textSix6'", TextView.class);
    target.textSeven = Utils.findRequiredViewAsType(source, R.id.text_seven, "field 'textSeven'", TextView.class);
    target.textSeven7 = Utils.findRequiredViewAsType(source, R.id.text_seven7, "field 'textSeven7'", TextView.class);
    target.textRw = Utils.findRequiredViewAsType(source, R.id.text_rw, "field 'textRw'", TextView.class);
    // Clickable views resume here. messageImg and setupImg are ImageViews and are cast as such.
    view = Utils.findRequiredView(source, R.id.message_img, "field 'messageImg' and method 'onViewClicked'");
    target.messageImg = Utils.castView(view, R.id.message_img, "field 'messageImg'", ImageView.class);
    messageImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_sacrifice, "field 'lineSacrifice' and method 'onViewClicked'");
    target.lineSacrifice = Utils.castView(view, R.id.line_sacrifice, "field 'lineSacrifice'", LinearLayout.class);
    lineSacrificeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setup_img, "field 'setupImg' and method 'onViewClicked'");
    target.setupImg = Utils.castView(view, R.id.setup_img, "field 'setupImg'", ImageView.class);
    setupImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.exclusive, "field 'exclusive' and method 'onViewClicked'");
    target.exclusive = Utils.castView(view, R.id.exclusive, "field 'exclusive'", LinearLayout.class);
    exclusiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_about, "field 'lineAbout' and method 'onViewClicked'");
    target.lineAbout = Utils.castView(view, R.id.line_about, "field 'lineAbout'", LinearLayout.class);
    lineAboutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_yq, "field 'lineYq' and method 'onViewClicked'");
    target.lineYq = Utils.castView(view, R.id.line_yq, "field 'lineYq'", LinearLayout.class);
    lineYqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_feedback, "field 'lineFeedback' and method 'onViewClicked'");
    target.lineFeedback = Utils.castView(view, R.id.line_feedback, "field 'lineFeedback'", LinearLayout.class);
    lineFeedbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mycode, "field 'mycode' and method 'onViewClicked'");
    target.mycode = Utils.castView(view, R.id.mycode, "field 'mycode'", Button.class);
    mycodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // lineWeb through lineWeb4 are four LinearLayouts bound the same way. Each gets its own
    // listener instance, though all of them call the same method.
    view = Utils.findRequiredView(source, R.id.line_web, "field 'lineWeb' and method 'onViewClicked'");
    target.lineWeb = Utils.castView(view, R.id.line_web, "field 'lineWeb'", LinearLayout.class);
    lineWebClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_web2, "field 'lineWeb2' and method 'onViewClicked'");
    target.lineWeb2 = Utils.castView(view, R.id.line_web2, "field 'lineWeb2'", LinearLayout.class);
    lineWeb2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_web3, "field 'lineWeb3' and method 'onViewClicked'");
    target.lineWeb3 = Utils.castView(view, R.id.line_web3, "field 'lineWeb3'", LinearLayout.class);
    lineWeb3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_web4, "field 'lineWeb4' and method 'onViewClicked'");
    target.lineWeb4 = Utils.castView(view, R.id.line_web4, "field 'lineWeb4'", LinearLayout.class);
    lineWeb4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The last five views are display-only TextViews, each bound with a single lookup-and-cast.
    target.myNew = Utils.findRequiredViewAsType(source, R.id.my_new, "field 'myNew'", TextView.class);
    target.myShar = Utils.findRequiredViewAsType(source, R.id.my_shar, "field 'myShar'", TextView.class);
    target.jibai = Utils.findRequiredViewAsType(source, R.id.jibai, "field 'jibai'", TextView.class);
    target.textFb = Utils.findRequiredViewAsType(source, R.id.text_fb, "field 'textFb'", TextView.class);
    target.nameFubi = Utils.findRequiredViewAsType(source, R.id.name_fubi, "field 'nameFubi'", TextView.class);
  }

  /**
   * Releases the fragment and all its views from this binding. A second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    MainFragment4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later call fail at the check above.
    this.target = null;

    // All 39 fields set in the constructor are nulled, display-only ones included, so the fragment
    // keeps no reference to the old layout.
    target.btnAdd = null;
    target.linearLayoutHomepage = null;
    target.linearLayout = null;
    target.lineMenorialhall = null;
    target.lineLollection = null;
    target.logo = null;
    target.textName = null;
    target.textOne = null;
    target.textOne1 = null;
    target.textTwo = null;
    target.textTwo2 = null;
    target.textThree = null;
    target.textThree3 = null;
    target.textFour = null;
    target.textFour4 = null;
    target.textFive = null;
    target.textFive5 = null;
    target.textSix = null;
    target.textSix6 = null;
    target.textSeven = null;
    target.textSeven7 = null;
    target.textRw = null;
    target.messageImg = null;
    target.lineSacrifice = null;
    target.setupImg = null;
    target.exclusive = null;
    target.lineAbout = null;
    target.lineYq = null;
    target.lineFeedback = null;
    target.mycode = null;
    target.lineWeb = null;
    target.lineWeb2 = null;
    target.lineWeb3 = null;
    target.lineWeb4 = null;
    target.myNew = null;
    target.myShar = null;
    target.jibai = null;
    target.textFb = null;
    target.nameFubi = null;

    // Listeners are removed through the remembered views because the fragment fields were just
    // nulled. Each anonymous listener references the fragment, so leaving them attached would keep
    // the fragment reachable from its views.
    btnAddClickView.setOnClickListener(null);
    btnAddClickView = null;
    linearLayoutHomepageClickView.setOnClickListener(null);
    linearLayoutHomepageClickView = null;
    linearLayoutClickView.setOnClickListener(null);
    linearLayoutClickView = null;
    lineMenorialhallClickView.setOnClickListener(null);
    lineMenorialhallClickView = null;
    lineLollectionClickView.setOnClickListener(null);
    lineLollectionClickView = null;
    logoClickView.setOnClickListener(null);
    logoClickView = null;
    textNameClickView.setOnClickListener(null);
    textNameClickView = null;
    messageImgClickView.setOnClickListener(null);
    messageImgClickView = null;
    lineSacrificeClickView.setOnClickListener(null);
    lineSacrificeClickView = null;
    setupImgClickView.setOnClickListener(null);
    setupImgClickView = null;
    exclusiveClickView.setOnClickListener(null);
    exclusiveClickView = null;
    lineAboutClickView.setOnClickListener(null);
    lineAboutClickView = null;
    lineYqClickView.setOnClickListener(null);
    lineYqClickView = null;
    lineFeedbackClickView.setOnClickListener(null);
    lineFeedbackClickView = null;
    mycodeClickView.setOnClickListener(null);
    mycodeClickView = null;
    lineWebClickView.setOnClickListener(null);
    lineWebClickView = null;
    lineWeb2ClickView.setOnClickListener(null);
    lineWeb2ClickView = null;
    lineWeb3ClickView.setOnClickListener(null);
    lineWeb3ClickView = null;
    lineWeb4ClickView.setOnClickListener(null);
    lineWeb4ClickView = null;
  }
}
