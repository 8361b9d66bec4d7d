/*
 * Adds nine activity routes for the asks group to the map it is given. Each key equals the path
 * passed to RouteMeta.build, and the fourth argument is always asks. Because Map.put overwrites an
 * existing key, a key already in the map is replaced by the entry written here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ft.asks.activity.AsksKanBuCiDiDetailActivity;
import com.ft.asks.activity.BedBlessingActivity;
import com.ft.asks.activity.BedBlessingSpecialNewyearActivity;
import com.ft.asks.activity.ImageListActivity;
import com.ft.asks.activity.KanBuSpeakNewActivity;
import com.ft.asks.activity.PdfPraserActivity;
import com.ft.asks.activity.SinglePicViewerActivity;
import com.ft.asks.activity.VideoJiDetailActivity;
import com.ft.asks.activity.WenWenActivity;

import java.util.Map;

public class ARouter$$Group$$asks implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry ends with null in place of a parameter-type map, then -1 and -2147483648, which
    // is Integer.MIN_VALUE; the lines differ only in path and target class.
    atlas.put("/asks/bedblessing", RouteMeta.build(RouteType.ACTIVITY, BedBlessingActivity.class, "/asks/bedblessing", "asks", null, -1, -2147483648));
    atlas.put("/asks/bedblessingnewyear", RouteMeta.build(RouteType.ACTIVITY, BedBlessingSpecialNewyearActivity.class, "/asks/bedblessingnewyear", "asks", null, -1, -2147483648));
    atlas.put("/asks/kanbucidi", RouteMeta.build(RouteType.ACTIVITY, AsksKanBuCiDiDetailActivity.class, "/asks/kanbucidi", "asks", null, -1, -2147483648));
    atlas.put("/asks/kbspeak", RouteMeta.build(RouteType.ACTIVITY, KanBuSpeakNewActivity.class, "/asks/kbspeak", "asks", null, -1, -2147483648));
    atlas.put("/asks/pdfviewer", RouteMeta.build(RouteType.ACTIVITY, PdfPraserActivity.class, "/asks/pdfviewer", "asks", null, -1, -2147483648));
    // The key /asks/picviewer opens ImageListActivity. The key /home/picviewer in the home group
    // is a different string and opens PictureViewerActivity, so the two never overwrite each other
    // in one map.
    atlas.put("/asks/picviewer", RouteMeta.build(RouteType.ACTIVITY, ImageListActivity.class, "/asks/picviewer", "asks", null, -1, -2147483648));
    atlas.put("/asks/singlepicviewer", RouteMeta.build(RouteType.ACTIVITY, SinglePicViewerActivity.class, "/asks/singlepicviewer", "asks", null, -1, -2147483648));
    // Map lookups match strings exactly, so callers must use this key with its exact spelling.
    atlas.put("/asks/voidejidetail", RouteMeta.build(RouteType.ACTIVITY, VideoJiDetailActivity.class, "/asks/voidejidetail", "asks", null, -1, -2147483648));
    atlas.put("/asks/wenwen", RouteMeta.build(RouteType.ACTIVITY, WenWenActivity.class, "/asks/wenwen", "asks", null, -1, -2147483648));
  }
}
