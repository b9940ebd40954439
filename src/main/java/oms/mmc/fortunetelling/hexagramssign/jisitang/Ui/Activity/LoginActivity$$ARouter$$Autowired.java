/*
 * Sets LoginActivity.type from the launch intent's int extra "type" when ARouter injects the
 * activity.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity)target;
    // A missing extra leaves type unchanged, which is 0 for a fresh field, so the next button
    // takes the non-1 branch.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
