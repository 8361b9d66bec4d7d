/*
 * Adds the fm group's activity routes to the given map: six path keys, each mapped to a RouteMeta
 * with group fm. Each RouteMeta also carries null parameter types and the fixed values -1 and
 * -2147483648.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ft.fm.activity.AddBoDanActivity;
import com.ft.fm.activity.FMCommonActivity;
import com.ft.fm.activity.FMPlayerActivity;
import com.ft.fm.activity.JYSearchActivity;
import com.ft.fm.activity.RadiogramActivity;
import com.ft.fm.activity.SowingSingleActivity;

import java.util.Map;

/**
 * Holds no state. Each call puts six activity routes under fixed fm paths, and each key equals the
 * path stored in its RouteMeta.
 */
public class ARouter$$Group$$fm implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/fm/addbd", RouteMeta.build(RouteType.ACTIVITY, AddBoDanActivity.class, "/fm/addbd", "fm", null, -1, -2147483648));
    atlas.put("/fm/fmcommon", RouteMeta.build(RouteType.ACTIVITY, FMCommonActivity.class, "/fm/fmcommon", "fm", null, -1, -2147483648));
    atlas.put("/fm/fmplayer", RouteMeta.build(RouteType.ACTIVITY, FMPlayerActivity.class, "/fm/fmplayer", "fm", null, -1, -2147483648));
    // The key /fm/jysearch opens JYSearchActivity. The home group separately maps
    // /home/jysearchresultdetail to its own result screen.
    atlas.put("/fm/jysearch", RouteMeta.build(RouteType.ACTIVITY, JYSearchActivity.class, "/fm/jysearch", "fm", null, -1, -2147483648));
    atlas.put("/fm/radiogram", RouteMeta.build(RouteType.ACTIVITY, RadiogramActivity.class, "/fm/radiogram", "fm", null, -1, -2147483648));
    // The key /fm/sowingsinglist opens SowingSingleActivity. Callers must use the key with this
    // exact spelling.
    atlas.put("/fm/sowingsinglist", RouteMeta.build(RouteType.ACTIVITY, SowingSingleActivity.class, "/fm/sowingsinglist", "fm", null, -1, -2147483648));
  }
}
