/*
 * Connects Activity_Mf2_Details to its layout with ButterKnife. The constructor finds each
 * required view under a root and writes it into the activity's fields. Twelve of these views get a
 * debouncing click listener that forwards to the single method onViewClicked, and each of those
 * views is also kept in a private field here. unbind, allowed once, clears the activity's fields
 * and then uses those private references to remove the listeners.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ysxsoft.common_base.view.custom.image.CircleImageView;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.AutoPollRecyclerView;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.MusicView;

public class Activity_Mf2_Details_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind; null means the binding is already
   * cleared.
   */
  private Activity_Mf2_Details target;

  /**
   * Each of these fields pairs with one listener set in the constructor. A view added to the click
   * list needs a field here and a line in unbind, or its listener stays attached.
   */
  private View viewBack;

  private View viewRightWithIcon;

  private View viewLineDialog;

  private View viewLineCollection;

  private View viewLineShare;

  private View viewLineComment;

  private View viewImageLampNo;

  private View viewImagePaiwei;

  private View viewBtnBrief;

  private View viewBtnAlbum;

  private View viewBtnDeeds;

  private View viewImageMusic;

  /**
   * Binds against the window's decor view, so it must run after the content view is set, or the
   * first lookup throws.
   */
  public Activity_Mf2_Details_ViewBinding(Activity_Mf2_Details target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can call it. They keep the activity reachable until
   * unbind detaches them.
   */
  public Activity_Mf2_Details_ViewBinding(final Activity_Mf2_Details target, View source) {
    this.target = target;

    // A reused temporary for each view that is both a field and a click source.
    View view;
    // findRequiredViewAsType throws IllegalStateException, with the field named in its message,
    // when the id is absent or the view is not of the given class. A layout change therefore fails
    // here at bind time rather than later.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", AutoPollRecyclerView.class);
    // Clickable views are found untyped first, so one lookup serves the cast, the private field
    // and the listener. castView throws the same way on a type mismatch.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops a click that arrives before the main thread has run the
    // re-enable posted after the previous click, across all debounced views. A fast double tap
    // therefore calls onViewClicked once; the activity tells the views apart by the view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // backLayout and title are bound without listeners; only back itself handles the click.
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // rightWithIcon is a TextView, yet it receives clicks like the buttons.
    view = Utils.findRequiredView(source, R.id.rightWithIcon, "field 'rightWithIcon' and method 'onViewClicked'");
    target.rightWithIcon = Utils.castView(view, R.id.rightWithIcon, "field 'rightWithIcon'", TextView.class);
    viewRightWithIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // line_dialog, line_comment and line_share are LinearLayout rows, and the whole row area takes
    // the click.
    view = Utils.findRequiredView(source, R.id.line_dialog, "field 'lineDialog' and method 'onViewClicked'");
    target.lineDialog = Utils.castView(view, R.id.line_dialog, "field 'lineDialog'", LinearLayout.class);
    viewLineDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_comment, "field 'lineComment' and method 'onViewClicked'");
    target.lineComment = Utils.castView(view, R.id.line_comment, "field 'lineComment'", LinearLayout.class);
    viewLineComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lineZy sits among the clickable rows but gets no listener here.
    target.lineZy = Utils.findRequiredViewAsType(source, R.id.line_zy, "field 'lineZy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.line_share, "field 'lineShare' and method 'onViewClicked'");
    target.lineShare = Utils.castView(view, R.id.line_share, "field 'lineShare'", LinearLayout.class);
    viewLineShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // circle and logo must be CircleImageView in the layout, or the typed lookup throws.
    target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", CircleImageView.class);
    target.shoucanga = Utils.findRequiredViewAsType(source, R.id.shoucanga, "field 'shoucanga'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_collection, "field 'lineCollection' and method 'onViewClicked'");
    target.lineCollection = Utils.castView(view, R.id.line_collection, "field 'lineCollection'", LinearLayout.class);
    viewLineCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fubia = Utils.findRequiredViewAsType(source, R.id.fubia, "field 'fubia'", TextView.class);
    target.fenxianga = Utils.findRequiredViewAsType(source, R.id.fenxianga, "field 'fenxianga'", TextView.class);
    // Fields keep their names exactly as in the activity, such as textNaem for text_naem. Renaming
    // one means changing the activity field and both places in this class.
    target.textNaem = Utils.findRequiredViewAsType(source, R.id.text_naem, "field 'textNaem'", TextView.class);
    target.imgHuap = Utils.findRequiredViewAsType(source, R.id.img_huap, "field 'imgHuap'", ImageView.class);
    target.imageMemory = Utils.findRequiredViewAsType(source, R.id.image_memory, "field 'imageMemory'", ImageView.class);
    target.imageAnthurium = Utils.findRequiredViewAsType(source, R.id.image_anthurium, "field 'imageAnthurium'", ImageView.class);
    target.imageAnthuriu2 = Utils.findRequiredViewAsType(source, R.id.image_anthuriu2, "field 'imageAnthuriu2'", ImageView.class);
    target.imageWreath = Utils.findRequiredViewAsType(source, R.id.image_wreath, "field 'imageWreath'", ImageView.class);
    target.imageFurnace = Utils.findRequiredViewAsType(source, R.id.image_furnace, "field 'imageFurnace'", ImageView.class);
    target.imageCherry = Utils.findRequiredViewAsType(source, R.id.image_cherry, "field 'imageCherry'", ImageView.class);
    // imageLampNo and imagePaiwei are ImageViews that act as buttons.
    view = Utils.findRequiredView(source, R.id.image_lamp_no, "field 'imageLampNo' and method 'onViewClicked'");
    target.imageLampNo = Utils.castView(view, R.id.image_lamp_no, "field 'imageLampNo'", ImageView.class);
    viewImageLampNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_paiwei, "field 'imagePaiwei' and method 'onViewClicked'");
    target.imagePaiwei = Utils.castView(view, R.id.image_paiwei, "field 'imagePaiwei'", ImageView.class);
    viewImagePaiwei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_music, "field 'imageMusic' and method 'onViewClicked'");
    // image_music must be the custom MusicView, and the activity's field type has to match.
    target.imageMusic = Utils.castView(view, R.id.image_music, "field 'imageMusic'", MusicView.class);
    viewImageMusic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", CircleImageView.class);
    target.deathTime = Utils.findRequiredViewAsType(source, R.id.death_time, "field 'deathTime'", TextView.class);
    // Field name and id differ here: wangImg comes from wang_imga, and birthdays below comes from
    // birthday.
    target.wangImg = Utils.findRequiredViewAsType(source, R.id.wang_imga, "field 'wangImg'", ImageView.class);
    target.wangName = Utils.findRequiredViewAsType(source, R.id.wang_name, "field 'wangName'", TextView.class);
    target.birthdays = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthdays'", TextView.class);
    target.zhuisia = Utils.findRequiredViewAsType(source, R.id.zhuisia, "field 'zhuisia'", TextView.class);
    // The three buttons are bound in the order album, deeds, brief. The order has no effect, since
    // each listener calls the same method.
    view = Utils.findRequiredView(source, R.id.btn_album, "field 'btnAlbum' and method 'onViewClicked'");
    target.btnAlbum = Utils.castView(view, R.id.btn_album, "field 'btnAlbum'", Button.class);
    viewBtnAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_deeds, "field 'btnDeeds' and method 'onViewClicked'");
    target.btnDeeds = Utils.castView(view, R.id.btn_deeds, "field 'btnDeeds'", Button.class);
    viewBtnDeeds = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_brief, "field 'btnBrief' and method 'onViewClicked'");
    target.btnBrief = Utils.castView(view, R.id.btn_brief, "field 'btnBrief'", Button.class);
    viewBtnBrief = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the SmartRefreshLayout view is bound here; no refresh listener is attached.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lineTedalisBg = Utils.findRequiredViewAsType(source, R.id.line_tedalis_bg, "field 'lineTedalisBg'", ImageView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields makes a second unbind fail at once instead of nulling
    // everything twice.
    Activity_Mf2_Details target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from pointing at views of a torn-down layout.
    // The fields must not be used after this.
    target.recyclerview = null;
    target.back = null;
    target.backLayout = null;
    target.title = null;
    target.rightWithIcon = null;
    target.lineDialog = null;
    target.lineComment = null;
    target.lineZy = null;
    target.lineShare = null;
    target.circle = null;
    target.shoucanga = null;
    target.lineCollection = null;
    target.fubia = null;
    target.fenxianga = null;
    target.textNaem = null;
    target.imgHuap = null;
    target.imageMemory = null;
    target.imageAnthurium = null;
    target.imageAnthuriu2 = null;
    target.imageWreath = null;
    target.imageFurnace = null;
    target.imageCherry = null;
    target.imageLampNo = null;
    target.imagePaiwei = null;
    target.imageMusic = null;
    target.logo = null;
    target.deathTime = null;
    target.wangImg = null;
    target.wangName = null;
    target.birthdays = null;
    target.zhuisia = null;
    target.btnAlbum = null;
    target.btnDeeds = null;
    target.btnBrief = null;
    target.refreshLayout = null;
    target.lineTedalisBg = null;
    target.bg = null;

    // Listeners are removed through the private references because the activity fields are already
    // null. Each removal drops that listener's hold on target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRightWithIcon.setOnClickListener(null);
    viewRightWithIcon = null;
    viewLineDialog.setOnClickListener(null);
    viewLineDialog = null;
    viewLineCollection.setOnClickListener(null);
    viewLineCollection = null;
    viewLineShare.setOnClickListener(null);
    viewLineShare = null;
    viewLineComment.setOnClickListener(null);
    viewLineComment = null;
    viewImageLampNo.setOnClickListener(null);
    viewImageLampNo = null;
    viewImagePaiwei.setOnClickListener(null);
    viewImagePaiwei = null;
    viewBtnBrief.setOnClickListener(null);
    viewBtnBrief = null;
    viewBtnAlbum.setOnClickListener(null);
    viewBtnAlbum = null;
    viewBtnDeeds.setOnClickListener(null);
    viewBtnDeeds = null;
    viewImageMusic.setOnClickListener(null);
    viewImageMusic = null;
  }
}
