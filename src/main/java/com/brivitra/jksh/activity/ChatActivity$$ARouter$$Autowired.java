/*
 * Copies two extras from a ChatActivity's launching Intent into its @Autowired fields: mIdentify
 * from the "mIdentify" string extra, and mType from the "mType" int extra, which keeps mType's
 * current value when that extra is absent.
 */
package com.brivitra.jksh.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatActivity substitute = (ChatActivity)target;
    substitute.mIdentify = substitute.getIntent().getStringExtra("mIdentify");
    substitute.mType = substitute.getIntent().getIntExtra("mType", substitute.mType);
  }
}
