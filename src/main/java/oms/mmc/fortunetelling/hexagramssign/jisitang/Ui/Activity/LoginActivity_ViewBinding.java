/*
 * Binds LoginActivity's view fields to views found under a root and routes clicks on four of them
 * to target.onViewClicked, each through a debouncing listener. The constructor must run once the
 * layout is in place, since every lookup is required and fails when an id is missing. The four
 * clicked views are kept in fields so unbind can detach their listeners; unbind then clears the
 * target's fields and may run only once per binding.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewTextPrivacy;

  private View viewTextAgreement;

  private View viewBtnNext;

  private View viewLineWxlogin;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.rightWithIcon = Utils.findRequiredViewAsType(source, R.id.rightWithIcon, "field 'rightWithIcon'", TextView.class);
    target.edittextPhone = Utils.findRequiredViewAsType(source, R.id.edittext_phone, "field 'edittextPhone'", EditText.class);
    // The description string only feeds the error raised when R.id.btn_next is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    // All four click targets call the same method, which tells them apart by the clicked view; the
    // debouncing listener drops further clicks until the main thread has moved past an accepted
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_wxlogin, "field 'lineWxlogin' and method 'onViewClicked'");
    target.lineWxlogin = Utils.castView(view, R.id.line_wxlogin, "field 'lineWxlogin'", LinearLayout.class);
    viewLineWxlogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_privacy, "field 'textPrivacy' and method 'onViewClicked'");
    target.textPrivacy = Utils.castView(view, R.id.text_privacy, "field 'textPrivacy'", TextView.class);
    viewTextPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_agreement, "field 'textAgreement' and method 'onViewClicked'");
    target.textAgreement = Utils.castView(view, R.id.text_agreement, "field 'textAgreement'", TextView.class);
    viewTextAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightWithIcon = null;
    target.edittextPhone = null;
    target.btnNext = null;
    target.lineWxlogin = null;
    target.bg = null;
    target.textPrivacy = null;
    target.textAgreement = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    viewTextPrivacy.setOnClickListener(null);
    viewTextPrivacy = null;
    viewTextAgreement.setOnClickListener(null);
    viewTextAgreement = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewLineWxlogin.setOnClickListener(null);
    viewLineWxlogin = null;
  }
}
