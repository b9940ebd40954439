/*
 * Fills and clears the music details activity's @BindView fields for ButterKnife. The one-argument
 * constructor searches the activity's decor view, and the two-argument one looks up each id inside
 * source and casts it to the field's type. unbind releases the activity and sets every view field
 * to null.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;

public class activity_Choose_music_details_ViewBinding implements Unbinder {
  private activity_Choose_music_details target;

  public activity_Choose_music_details_ViewBinding(activity_Choose_music_details target) {
    this(target, target.getWindow().getDecorView());
  }

  public activity_Choose_music_details_ViewBinding(activity_Choose_music_details target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or has another view
    // type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    activity_Choose_music_details target = this.target;
    // Calling unbind a second time throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding stops holding the activity.
    this.target = null;

    target.back = null;
    target.backLayout = null;
    target.title = null;
    target.bg = null;
    target.recyclerView = null;
    target.multipleStatusView = null;
    target.smartRefresh = null;
  }
}
