/*
 * Copies the "id" string extra from the activity's intent into Activity_Deeds_Main.id whenever
 * ARouter.inject is called on that activity.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Activity_Deeds_Main$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Activity_Deeds_Main substitute = (Activity_Deeds_Main)target;
    // When the intent has no "id" extra, getStringExtra returns null and id becomes null.
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
