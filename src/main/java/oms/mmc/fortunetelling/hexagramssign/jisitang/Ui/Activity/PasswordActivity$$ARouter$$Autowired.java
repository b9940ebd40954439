/*
 * Injects routed arguments into a PasswordActivity: inject casts the target and copies the
 * intent's "phone" string extra into its phone field, which is the extra PasswordActivity.start
 * puts there. If the extra is absent, phone becomes null.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PasswordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PasswordActivity substitute = (PasswordActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
