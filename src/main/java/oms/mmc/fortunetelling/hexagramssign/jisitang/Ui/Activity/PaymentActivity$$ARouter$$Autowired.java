/*
 * Copies the launch extras of a PaymentActivity's Intent into its fields when ARouter injects it:
 * six string extras and the int type, each read under the same key that PaymentActivity.start
 * stores it under.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PaymentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PaymentActivity substitute = (PaymentActivity)target;
    substitute.name = substitute.getIntent().getStringExtra("name");
    substitute.money = substitute.getIntent().getStringExtra("money");
    // If the Intent has no "type" extra, type keeps its current value, 0 from its initializer, so
    // no payment branch in onViewClicked runs.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.ws = substitute.getIntent().getStringExtra("ws");
    substitute.ysr = substitute.getIntent().getStringExtra("ysr");
    substitute.hall_id = substitute.getIntent().getStringExtra("hall_id");
  }
}
