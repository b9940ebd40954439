/*
 * Copies launch extras into a Life_Deeds_Activity when ARouter injects it: the strings "id" and
 * "userid", and the boolean stored under key "b".
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Life_Deeds_Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Life_Deeds_Activity substitute = (Life_Deeds_Activity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.userid = substitute.getIntent().getStringExtra("userid");
    // If the intent lacks "b", showAdd keeps its current value, which is false unless set earlier.
    substitute.showAdd = substitute.getIntent().getBooleanExtra("b", substitute.showAdd);
  }
}
