/*
 * Registers the five Activity routes of the jksh group in the table the library passes to
 * loadInto, each keyed by its own path, with priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivitra.jksh.activity.ChatActivity;
import com.brivitra.jksh.activity.HomeActivity;
import com.brivitra.jksh.activity.SendRedPActivity;
import com.brivitra.jksh.activity.choose.TCVideoChooseActivity2;
import com.brivitra.jksh.activity.videorecord.TCVideoRecordActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$jksh implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The chat route alone declares typed parameters, mIdentify with code 8 and mType with code 3.
    // The library uses them to convert same-named URI query parameters; the other four routes pass
    // null.
    atlas.put("/jksh/chat", RouteMeta.build(RouteType.ACTIVITY, ChatActivity.class, "/jksh/chat", "jksh", new HashMap<String, Integer>() {{put("mIdentify", 8); put("mType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/jksh/home", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/jksh/home", "jksh", null, -1, Integer.MIN_VALUE));
    atlas.put("/jksh/redp", RouteMeta.build(RouteType.ACTIVITY, SendRedPActivity.class, "/jksh/redp", "jksh", null, -1, Integer.MIN_VALUE));
    atlas.put("/jksh/videochoose", RouteMeta.build(RouteType.ACTIVITY, TCVideoChooseActivity2.class, "/jksh/videochoose", "jksh", null, -1, Integer.MIN_VALUE));
    atlas.put("/jksh/videosetting", RouteMeta.build(RouteType.ACTIVITY, TCVideoRecordActivity.class, "/jksh/videosetting", "jksh", null, -1, Integer.MIN_VALUE));
  }
}
