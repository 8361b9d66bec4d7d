/*
 * Adds five activity routes for the user group to the given map. Each key equals the path inside
 * its RouteMeta, and each entry has group user.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ft.user.activity.BaoShuActivity;
import com.ft.user.activity.LoginActivity;
import com.ft.user.activity.MineActivity;
import com.ft.user.activity.MyCollectActivity;
import com.ft.user.activity.MyNotificationActivity;

import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The trailing arguments repeat on all five lines: null for parameter types, then -1 and
    // Integer.MIN_VALUE written as -2147483648.
    atlas.put("/user/baoshu", RouteMeta.build(RouteType.ACTIVITY, BaoShuActivity.class, "/user/baoshu", "user", null, -1, -2147483648));
    atlas.put("/user/collect", RouteMeta.build(RouteType.ACTIVITY, MyCollectActivity.class, "/user/collect", "user", null, -1, -2147483648));
    // The key /user/login opens LoginActivity. A lookup must match this exact key string to reach
    // that class.
    atlas.put("/user/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/user/login", "user", null, -1, -2147483648));
    atlas.put("/user/mine", RouteMeta.build(RouteType.ACTIVITY, MineActivity.class, "/user/mine", "user", null, -1, -2147483648));
    atlas.put("/user/mynotification", RouteMeta.build(RouteType.ACTIVITY, MyNotificationActivity.class, "/user/mynotification", "user", null, -1, -2147483648));
  }
}
