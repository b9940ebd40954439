/*
 * Copies the launch Intent's extras into VerificationCodeActivity's routed fields when ARouter
 * injects it, using the same keys that VerificationCodeActivity.start writes.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VerificationCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VerificationCodeActivity substitute = (VerificationCodeActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");
    // Passing the field's own value as the default leaves type unchanged when the extra is absent,
    // whereas absent string extras become null.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.openid = substitute.getIntent().getStringExtra("openid");
    substitute.unionid = substitute.getIntent().getStringExtra("unionid");
  }
}
