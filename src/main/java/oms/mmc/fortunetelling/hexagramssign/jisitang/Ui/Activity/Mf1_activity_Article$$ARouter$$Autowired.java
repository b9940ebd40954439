/*
 * Fills the article screen's id field from the starting Intent's "id" extra when ARouter.inject
 * runs on it, after storing ARouter's SerializationService in a field.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Mf1_activity_Article$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is any other type.
    Mf1_activity_Article substitute = (Mf1_activity_Article)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
