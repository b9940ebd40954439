/*
 * Looks up the ten views of MyMemorialHallActivity by id in a source view, casts each to its field
 * type and stores it in the matching field, then nulls them all again on unbind.
 * Utils.findRequiredViewAsType throws with the quoted field name when a view is missing or has
 * another type, so the layout must contain every id.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;

public class MyMemorialHallActivity_ViewBinding implements Unbinder {
  private MyMemorialHallActivity target;

  public MyMemorialHallActivity_ViewBinding(MyMemorialHallActivity target) {
    // With no source given, searches the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyMemorialHallActivity_ViewBinding(MyMemorialHallActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
    target.rightWithIcon = Utils.findRequiredViewAsType(source, R.id.rightWithIcon, "field 'rightWithIcon'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.btnNew = Utils.findRequiredViewAsType(source, R.id.btn_new, "field 'btnNew'", Button.class);
    target.idcj = Utils.findRequiredViewAsType(source, R.id.idcj, "field 'idcj'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyMemorialHallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the guard above and throw instead of running
    // twice.
    this.target = null;

    // After these nulls the activity holds no view references, so the fields must not be used
    // again until a new bind.
    target.back = null;
    target.title = null;
    target.bg = null;
    target.backLayout = null;
    target.rightWithIcon = null;
    target.recyclerView = null;
    target.multipleStatusView = null;
    target.smartRefresh = null;
    target.btnNew = null;
    target.idcj = null;
  }
}
