/*
 * Registers the single route of the app group: path /app/webview opens AppWebActivity, with no
 * typed parameters, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.peltalin.app.activity.AppWebActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/app/webview", RouteMeta.build(RouteType.ACTIVITY, AppWebActivity.class, "/app/webview", "app", null, -1, Integer.MIN_VALUE));
  }
}
