/*
 * Fetches ARouter's SerializationService and copies the "id" and "typeid" String extras of the
 * launching Intent into the fields of the same names; the target must be an Activity_Mf2_Details
 * for the cast to succeed, and a missing extra leaves its field null.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Activity_Mf2_Details$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Activity_Mf2_Details substitute = (Activity_Mf2_Details)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.typeid = substitute.getIntent().getStringExtra("typeid");
  }
}
