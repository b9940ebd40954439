/*
 * Connects MainFragment1 to its inflated layout in one pass. The constructor looks up each view by
 * id in source, checks its type and stores it in the fragment's field. For the eight clickable
 * views it also keeps the view here and installs a listener. unbind undoes all of that and may run
 * only once; afterwards the fragment holds no views and no listener reaches it. Every tap goes to
 * the same onViewClicked, which must tell the views apart by the View it receives.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;
import oms.mmc.fortunetelling.hexagramssign.jisitang.view.ViewAnimatorWordComponent;

/**
 * Fills MainFragment1's view fields from the fragment's view and routes taps on editText, submit,
 * line_img, line_btn, icon_new, image_login, text_jng and text_zs to onViewClicked.
 */
public class MainFragment1_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here marks the bindings as already released.
   */
  private MainFragment1 target;

  /**
   * This field and the seven view fields below hold the clickable views only so that unbind can
   * detach their listeners after the fragment's own fields are nulled.
   */
  private View viewEditText;

  private View viewIconNew;

  private View viewImageLogin;

  private View viewSubmit;

  private View viewLineBtn;

  private View viewLineImg;

  private View viewTextJng;

  private View viewTextZs;

  /**
   * source must contain every id. An id missing from it, or bound to a view of another type, makes
   * the Butter Knife utilities throw IllegalStateException with the quoted description. A layout
   * change therefore fails here at bind time, not later as a null field.
   */
  public MainFragment1_ViewBinding(final MainFragment1 target, View source) {
    this.target = target;

    View view;
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Clickable views are looked up as a plain View first, so the same object can be cast into the
    // typed field and also kept in viewEditText for unbinding.
    view = Utils.findRequiredView(source, R.id.editText, "field 'editText' and method 'onViewClicked'");
    target.editText = Utils.castView(view, R.id.editText, "field 'editText'", EditText.class);
    viewEditText = view;
    // The listener captures the constructor's target parameter, not this.target, so nulling the
    // field in unbind would not stop it; that is why unbind also removes each listener. The
    // debouncing base class drops a tap that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // readMore through lineNull are bound for display only and get no listener.
    target.readMore = Utils.findRequiredViewAsType(source, R.id.read_more, "field 'readMore'", TextView.class);
    target.newsRecyclerview = Utils.findRequiredViewAsType(source, R.id.news_recyclerview, "field 'newsRecyclerview'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.RecallRecyclerView = Utils.findRequiredViewAsType(source, R.id.Recall_RecyclerView, "field 'RecallRecyclerView'", RecyclerView.class);
    target.lineNull = Utils.findRequiredViewAsType(source, R.id.line_null, "field 'lineNull'", LinearLayout.class);
    // iconNew and imageLogin, like editText, send their taps to onViewClicked, which has to branch
    // on the view's id.
    view = Utils.findRequiredView(source, R.id.icon_new, "field 'iconNew' and method 'onViewClicked'");
    target.iconNew = Utils.castView(view, R.id.icon_new, "field 'iconNew'", ImageView.class);
    viewIconNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_login, "field 'imageLogin' and method 'onViewClicked'");
    target.imageLogin = Utils.castView(view, R.id.image_login, "field 'imageLogin'", ImageView.class);
    viewImageLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // submit1 is only bound, not made clickable, unlike submit just above.
    target.submit1 = Utils.findRequiredViewAsType(source, R.id.submit1, "field 'submit1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_btn, "field 'lineBtn' and method 'onViewClicked'");
    target.lineBtn = Utils.castView(view, R.id.line_btn, "field 'lineBtn'", LinearLayout.class);
    viewLineBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_img, "field 'lineImg' and method 'onViewClicked'");
    target.lineImg = Utils.castView(view, R.id.line_img, "field 'lineImg'", LinearLayout.class);
    viewLineImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // liner_visibility, swipeRefreshLayout and wordAnimator get no listeners; wordAnimator must be
    // a ViewAnimatorWordComponent in the layout, or the type check throws.
    target.liner_visibility = Utils.findRequiredViewAsType(source, R.id.liner_visibility, "field 'liner_visibility'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.wordAnimator = Utils.findRequiredViewAsType(source, R.id.wordAnimator, "field 'wordAnimator'", ViewAnimatorWordComponent.class);
    // textJng and textZs are the last two tap targets and go to the same onViewClicked as the six
    // before them.
    view = Utils.findRequiredView(source, R.id.text_jng, "field 'textJng' and method 'onViewClicked'");
    target.textJng = Utils.castView(view, R.id.text_jng, "field 'textJng'", TextView.class);
    viewTextJng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_zs, "field 'textZs' and method 'onViewClicked'");
    target.textZs = Utils.castView(view, R.id.text_zs, "field 'textZs'", TextView.class);
    viewTextZs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last three fields are display-only; ArticleRecyclerView is the fourth RecyclerView the
    // fragment holds.
    target.textType = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'textType'", TextView.class);
    target.textToday = Utils.findRequiredViewAsType(source, R.id.text_today, "field 'textToday'", TextView.class);
    target.ArticleRecyclerView = Utils.findRequiredViewAsType(source, R.id.Article_RecyclerView, "field 'ArticleRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local and clears it before anything else, so a second unbind finds
    // null and throws instead of touching the views twice.
    MainFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment keeps no reference to the views of a destroyed
    // layout; this list must match the fields set in the constructor.
    target.multipleStatusView = null;
    target.recyclerView = null;
    target.editText = null;
    target.readMore = null;
    target.newsRecyclerview = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.RecallRecyclerView = null;
    target.lineNull = null;
    target.iconNew = null;
    target.imageLogin = null;
    target.submit = null;
    target.submit1 = null;
    target.lineBtn = null;
    target.lineImg = null;
    target.liner_visibility = null;
    target.swipeRefreshLayout = null;
    target.wordAnimator = null;
    target.textJng = null;
    target.textZs = null;
    target.textType = null;
    target.textToday = null;
    target.ArticleRecyclerView = null;

    // Removing each listener drops the view's hold on the captured fragment. The eight view fields
    // are then cleared, so these lines would throw NullPointerException on a second run, which the
    // check above prevents.
    viewEditText.setOnClickListener(null);
    viewEditText = null;
    viewIconNew.setOnClickListener(null);
    viewIconNew = null;
    viewImageLogin.setOnClickListener(null);
    viewImageLogin = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewLineBtn.setOnClickListener(null);
    viewLineBtn = null;
    viewLineImg.setOnClickListener(null);
    viewLineImg = null;
    viewTextJng.setOnClickListener(null);
    viewTextJng = null;
    viewTextZs.setOnClickListener(null);
    viewTextZs = null;
  }
}
