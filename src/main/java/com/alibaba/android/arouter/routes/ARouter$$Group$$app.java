/*
 * Fills the app group's route table. Each entry maps a path string to a RouteMeta that opens an
 * activity class. Each key equals the path given to RouteMeta.build, and every entry carries the
 * group name app.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ft.putizhou.LaunchActivity;
import com.ft.putizhou.MainActivity;
import com.ft.putizhou.RouterActivity;
import com.ft.putizhou.ad.SplashActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The trailing arguments are the same on every line: null where a parameter-type map goes,
    // then -1 and -2147483648, which is Integer.MIN_VALUE.
    atlas.put("/app/ad", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/app/ad", "app", null, -1, -2147483648));
    // The trailing slash belongs to both the key and the path, so a lookup for /app/launch without
    // it finds no entry in this table.
    atlas.put("/app/launch/", RouteMeta.build(RouteType.ACTIVITY, LaunchActivity.class, "/app/launch/", "app", null, -1, -2147483648));
    atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main", "app", null, -1, -2147483648));
    atlas.put("/app/router", RouteMeta.build(RouteType.ACTIVITY, RouterActivity.class, "/app/router", "app", null, -1, -2147483648));
  }
}
