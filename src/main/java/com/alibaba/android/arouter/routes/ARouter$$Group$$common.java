/*
 * Adds six activity routes for the common group to the given map, keyed by path and tagged with
 * the group name common. Each RouteMeta records the target activity, its path and group, null for
 * parameter types, and the fixed values -1 and -2147483648.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ft.common.web.CommonWebViewActivity;
import com.ft.common.weidght.commonview.activity.BookInfoActivity;
import com.ft.common.weidght.commonview.activity.CommonIndexActivity;
import com.ft.common.weidght.commonview.activity.CommonSpecialSubjectActivity;
import com.ft.common.weidght.commonview.activity.CommonThemeActivity;
import com.ft.common.weidght.commonview.activity.VideoBroadCastActivity;

import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the stored path are the same string here and on every other line except the
    // videoBroadCast entry.
    atlas.put("/common/bookinfo", RouteMeta.build(RouteType.ACTIVITY, BookInfoActivity.class, "/common/bookinfo", "common", null, -1, -2147483648));
    atlas.put("/common/commonindex", RouteMeta.build(RouteType.ACTIVITY, CommonIndexActivity.class, "/common/commonindex", "common", null, -1, -2147483648));
    atlas.put("/common/commonspecialsubject", RouteMeta.build(RouteType.ACTIVITY, CommonSpecialSubjectActivity.class, "/common/commonspecialsubject", "common", null, -1, -2147483648));
    atlas.put("/common/theme", RouteMeta.build(RouteType.ACTIVITY, CommonThemeActivity.class, "/common/theme", "common", null, -1, -2147483648));
    // The key keeps the capital B and C of videoBroadCast, but the path stored in the RouteMeta is
    // all lowercase. A lookup must use the mixed-case key, and anything that reads the path back
    // gets the lowercase form.
    atlas.put("/common/videoBroadCast", RouteMeta.build(RouteType.ACTIVITY, VideoBroadCastActivity.class, "/common/videobroadcast", "common", null, -1, -2147483648));
    atlas.put("/common/webview", RouteMeta.build(RouteType.ACTIVITY, CommonWebViewActivity.class, "/common/webview", "common", null, -1, -2147483648));
  }
}
