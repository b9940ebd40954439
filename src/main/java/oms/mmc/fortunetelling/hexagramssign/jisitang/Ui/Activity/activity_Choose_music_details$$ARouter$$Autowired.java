/*
 * Copies the "type" string extra from the launching intent into the music details screen's type
 * field whenever ARouter injection is run on that activity, which doWork does first.
 */
package oms.mmc.fortunetelling.hexagramssign.jisitang.Ui.Activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class activity_Choose_music_details$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    activity_Choose_music_details substitute = (activity_Choose_music_details)target;
    // getStringExtra gives null when the intent carries no "type" extra.
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
