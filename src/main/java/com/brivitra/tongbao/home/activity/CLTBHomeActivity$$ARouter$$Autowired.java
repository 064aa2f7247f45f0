/*
 * Fills CLTBHomeActivity's router-injected field: inject first fetches the router's
 * SerializationService, then copies the intent's "testid" string extra into testid, which stays
 * null when the extra is absent; any other target type fails the cast.
 */
package com.brivitra.tongbao.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CLTBHomeActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CLTBHomeActivity substitute = (CLTBHomeActivity)target;
    substitute.testid = substitute.getIntent().getStringExtra("testid");
  }
}
