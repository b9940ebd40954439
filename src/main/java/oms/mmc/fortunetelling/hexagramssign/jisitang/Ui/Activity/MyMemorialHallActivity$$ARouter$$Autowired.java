/*
 * When ARouter injects a MyMemorialHallActivity, fetches the SerializationService and copies the
 * launching intent's "type" string extra into the activity's type field, the same key that start()
 * writes.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyMemorialHallActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyMemorialHallActivity substitute = (MyMemorialHallActivity) target;
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
