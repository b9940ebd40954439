/*
 * Binds PaymentActivity's @BindView fields to views found under a root view, and routes clicks on
 * add_btn and text_contact to onViewClicked; unbind reverses all of it. The one-argument
 * constructor uses the window's decor view as the root. Each view is looked up by id and cast to
 * its field's type, and a missing view or a wrong type makes the lookup throw an error that names
 * the field.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import oms.mmc.fortunetelling.hexagramssign.jisitang.R;

public class PaymentActivity_ViewBinding implements Unbinder {
    private PaymentActivity target;

    /**
     * These clickable views are kept so that unbind can remove their listeners.
     */
    private View addBtnClickView;
    private View textContactClickView;

    public PaymentActivity_ViewBinding(PaymentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
        target.backLayout = Utils.findRequiredViewAsType(source, R.id.backLayout, "field 'backLayout'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
        target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", Button.class);
        addBtnClickView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a double tap cannot start two payments. Both listeners call the same
        // onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_contact, "field 'textContact' and method 'onViewClicked'");
        target.textContact = Utils.castView(view, R.id.text_contact, "field 'textContact'", TextView.class);
        textContactClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
        target.textMoney = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'textMoney'", TextView.class);
        target.radioBtnOne1 = Utils.findRequiredViewAsType(source, R.id.radio_btn_one1, "field 'radioBtnOne1'", RadioButton.class);
        target.radioBtnOne2 = Utils.findRequiredViewAsType(source, R.id.radio_btn_one2, "field 'radioBtnOne2'", RadioButton.class);
    }

    @Override
    public void unbind() {
        PaymentActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.bg = null;
        target.backLayout = null;
        target.addBtn = null;
        target.textContact = null;
        target.textName = null;
        target.textMoney = null;
        target.radioBtnOne1 = null;
        target.radioBtnOne2 = null;

        // Removing the listeners means the views stop holding the anonymous listeners, which
        // reference the activity.
        addBtnClickView.setOnClickListener(null);
        addBtnClickView = null;
        textContactClickView.setOnClickListener(null);
        textContactClickView = null;
    }
}
