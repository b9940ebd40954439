/*
 * Looks up the anniversary-editing screen's views by id, stores them in fields of a
 * New_Activity_Anniversary and routes clicks on its interactive views to that activity. The
 * constructor binds twenty-four fields in total; twelve of them also get a listener that calls the
 * activity's one onViewClicked, and the binding keeps its own reference to each of those twelve
 * views. The rest, such as the start and end texts, the EditText and the RecyclerView, are bound
 * for reading or updating only. unbind may run once after construction: it clears all twenty-four
 * activity fields, then detaches the twelve listeners and forgets the kept views.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ysxsoft.common_base.view.custom.image.CircleImageView;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;

public class New_Activity_Anniversary_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind, which is how a repeated unbind is
   * detected.
   */
  private New_Activity_Anniversary target;

  /**
   * One field per view that receives a click listener, twelve in all; unbind needs them because
   * the activity's own fields are nulled before the listeners are removed.
   */
  private View textDizhiView;
  private View textCanView;
  private View btnAddView;
  private View timeStartView;
  private View timeEndView;
  private View imgLogoView;
  private View lineSexView;
  private View lineMusicView;
  private View textGxView;
  private View logoView;
  private View linLogoView;
  private View lingTypeView;

  public New_Activity_Anniversary_ViewBinding(New_Activity_Anniversary target) {
    // Uses the decor view of the activity's window as the search root, so setContentView must have
    // run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public New_Activity_Anniversary_ViewBinding(final New_Activity_Anniversary target, View source) {
    this.target = target;

    // These four header views are looked up and type-checked without a listener; a missing id or a
    // different view type makes the whole binding fail here.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.backLayout, "field 'backLayout'",
        LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    View view;
    // Each clickable view follows the same three steps: find it as a plain View, cast it into the
    // typed activity field, then store the untyped reference for unbind.
    view = Utils.findRequiredView(source, R.id.text_dizhi, "field 'textDizhi' and method 'onViewClicked'");
    target.textDizhi = Utils.castView(view, R.id.text_dizhi, "field 'textDizhi'", TextView.class);
    textDizhiView = view;
    // Every listener in this constructor forwards to the same onViewClicked, so the activity's
    // handler must branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_can, "field 'textCan' and method 'onViewClicked'");
    target.textCan = Utils.castView(view, R.id.text_can, "field 'textCan'", TextView.class);
    textCanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The click target here is the container, while the text it shows is bound separately as
    // textStart further down; the end time uses the same split.
    view = Utils.findRequiredView(source, R.id.time_start, "field 'timeStart' and method 'onViewClicked'");
    target.timeStart = Utils.castView(view, R.id.time_start, "field 'timeStart'", LinearLayout.class);
    timeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_end, "field 'timeEnd' and method 'onViewClicked'");
    target.timeEnd = Utils.castView(view, R.id.time_end, "field 'timeEnd'", LinearLayout.class);
    timeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only bindings: they get no listener and have no kept reference.
    target.textStart = Utils.findRequiredViewAsType(source, R.id.text_start, "field 'textStart'", TextView.class);
    target.textEnd = Utils.findRequiredViewAsType(source, R.id.text_end, "field 'textEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_logo, "field 'imgLogo' and method 'onViewClicked'");
    target.imgLogo = Utils.castView(view, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    imgLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textSex = Utils.findRequiredViewAsType(source, R.id.text_sex, "field 'textSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_sex, "field 'lineSex' and method 'onViewClicked'");
    target.lineSex = Utils.castView(view, R.id.line_sex, "field 'lineSex'", LinearLayout.class);
    lineSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only bound, not clickable; the activity reads or sets its content itself.
    target.edittextWang = Utils.findRequiredViewAsType(source, R.id.edittext_wang, "field 'edittextWang'", EditText.class);
    target.textMusic = Utils.findRequiredViewAsType(source, R.id.text_music, "field 'textMusic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_music, "field 'lineMusic' and method 'onViewClicked'");
    // The layout must declare this id as a CardView, otherwise castView throws while binding.
    target.lineMusic = Utils.castView(view, R.id.line_music, "field 'lineMusic'", CardView.class);
    lineMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_gx, "field 'textGx' and method 'onViewClicked'");
    target.textGx = Utils.castView(view, R.id.text_gx, "field 'textGx'", TextView.class);
    textGxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three are bound for display and list handling only; clicks on the Gx section are taken
    // by textGx above, not by this card.
    target.lineGx = Utils.findRequiredViewAsType(source, R.id.line_gx, "field 'lineGx'", CardView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.lineRecycler = Utils.findRequiredViewAsType(source, R.id.line_recycler, "field 'lineRecycler'", CardView.class);
    view = Utils.findRequiredView(source, R.id.logo, "field 'logo' and method 'onViewClicked'");
    // Typed as the CircleImageView from the common base library, so the layout must use that view
    // class for this id.
    target.logo = Utils.castView(view, R.id.logo, "field 'logo'", CircleImageView.class);
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_logo, "field 'linLogo' and method 'onViewClicked'");
    target.linLogo = Utils.castView(view, R.id.lin_logo, "field 'linLogo'", LinearLayout.class);
    linLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ling_type, "field 'lingType' and method 'onViewClicked'");
    target.lingType = Utils.castView(view, R.id.ling_type, "field 'lingType'", LinearLayout.class);
    lingTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    New_Activity_Anniversary target = this.target;
    // A repeated unbind stops here with an exception before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-four activity fields are cleared, including the ones without listeners, so the
    // activity holds no views after unbind.
    target.back = null;
    target.backLayout = null;
    target.title = null;
    target.bg = null;
    target.textDizhi = null;
    target.textCan = null;
    target.btnAdd = null;
    target.timeStart = null;
    target.timeEnd = null;
    target.textStart = null;
    target.textEnd = null;
    target.imgLogo = null;
    target.textSex = null;
    target.lineSex = null;
    target.edittextWang = null;
    target.textMusic = null;
    target.lineMusic = null;
    target.textGx = null;
    target.lineGx = null;
    target.recyclerView = null;
    target.lineRecycler = null;
    target.logo = null;
    target.linLogo = null;
    target.lingType = null;

    // Each listener captures the activity, so it is detached before the reference is dropped;
    // otherwise the view would keep the activity reachable.
    textDizhiView.setOnClickListener(null);
    textDizhiView = null;
    textCanView.setOnClickListener(null);
    textCanView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    timeStartView.setOnClickListener(null);
    timeStartView = null;
    timeEndView.setOnClickListener(null);
    timeEndView = null;
    imgLogoView.setOnClickListener(null);
    imgLogoView = null;
    lineSexView.setOnClickListener(null);
    lineSexView = null;
    lineMusicView.setOnClickListener(null);
    lineMusicView = null;
    textGxView.setOnClickListener(null);
    textGxView = null;
    logoView.setOnClickListener(null);
    logoView = null;
    linLogoView.setOnClickListener(null);
    linLogoView = null;
    lingTypeView.setOnClickListener(null);
    lingTypeView = null;
  }
}
