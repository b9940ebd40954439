/*
 * Binds the article screen's view fields to views found by id and clears them again. The
 * one-argument constructor searches the window's decor view, while the two-argument form searches
 * any given root. Each lookup casts the view to the field's type and fails if the id is missing or
 * has another type. unbind may run only once: it drops the target before nulling the fields, so a
 * second call throws IllegalStateException.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;

public class Mf1_activity_Article_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is the state the second-call check tests.
   */
  private Mf1_activity_Article target;

  public Mf1_activity_Article_ViewBinding(Mf1_activity_Article target) {
    this(target, target.getWindow().getDecorView());
  }

  public Mf1_activity_Article_ViewBinding(Mf1_activity_Article target, View source) {
    this.target = target;

    // The quoted field name is used only in the error text when the view is missing or has the
    // wrong type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    target.rightWithIcon = Utils.findRequiredViewAsType(source, R.id.rightWithIcon, "field 'rightWithIcon'", TextView.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
    target.textRead = Utils.findRequiredViewAsType(source, R.id.text_read, "field 'textRead'", TextView.class);
    target.textMessage = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'textMessage'", TextView.class);
    target.lineZan = Utils.findRequiredViewAsType(source, R.id.line_zan, "field 'lineZan'", ImageView.class);
    target.textZan = Utils.findRequiredViewAsType(source, R.id.text_zan, "field 'textZan'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    Mf1_activity_Article target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.bg = null;
    target.rightWithIcon = null;
    target.backLayout = null;
    target.textTitle = null;
    target.textTime = null;
    target.textNumber = null;
    target.textRead = null;
    target.textMessage = null;
    target.lineZan = null;
    target.textZan = null;
    target.webView = null;
  }
}
