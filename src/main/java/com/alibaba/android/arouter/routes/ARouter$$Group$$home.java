/*
 * Adds nineteen activity routes for the home group to the given map. Every RouteMeta carries group
 * home, null parameter types, and the fixed values -1 and -2147483648. Each key matches its stored
 * path, except the todayAsk and todayMaster entries, whose stored paths are lowercase. Map.put
 * replaces any existing value under the same key, so running this twice on one map gives the same
 * contents.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ft.home.view.activity.BaoYiGuiDetailActivity;
import com.ft.home.view.activity.CalendarActivity;
import com.ft.home.view.activity.DailyTerminologyActivity;
import com.ft.home.view.activity.JySearchResultDetailActivity;
import com.ft.home.view.activity.LittleVideoActivity;
import com.ft.home.view.activity.LittleVideoSearchResultActivity;
import com.ft.home.view.activity.MorePicActivity;
import com.ft.home.view.activity.MoreVideoActivity;
import com.ft.home.view.activity.NewsAskAnswerDetailActivity;
import com.ft.home.view.activity.NewsDetailActivity;
import com.ft.home.view.activity.NewsTodayAskActivity;
import com.ft.home.view.activity.NewsTodayMasterActivity;
import com.ft.home.view.activity.NewsVideoDetailActivity;
import com.ft.home.view.activity.NewsVideoDetailProActivity;
import com.ft.home.view.activity.PictureViewerActivity;
import com.ft.home.view.activity.ScreenVideoPlayActivity;
import com.ft.home.view.activity.SearchWholeActivity;
import com.ft.home.view.activity.VideoActivity;
import com.ft.home.view.activity.YiGuiAccessoryDatailActivity;

import java.util.Map;

/**
 * Stateless; every call writes the same nineteen entries, and nothing is removed from the map.
 */
public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key /home/askanswerdetail opens NewsAskAnswerDetailActivity. The key and the path are
    // the same lowercase string.
    atlas.put("/home/askanswerdetail", RouteMeta.build(RouteType.ACTIVITY, NewsAskAnswerDetailActivity.class, "/home/askanswerdetail", "home", null, -1, -2147483648));
    atlas.put("/home/calendar", RouteMeta.build(RouteType.ACTIVITY, CalendarActivity.class, "/home/calendar", "home", null, -1, -2147483648));
    atlas.put("/home/daily", RouteMeta.build(RouteType.ACTIVITY, DailyTerminologyActivity.class, "/home/daily", "home", null, -1, -2147483648));
    atlas.put("/home/jysearchresultdetail", RouteMeta.build(RouteType.ACTIVITY, JySearchResultDetailActivity.class, "/home/jysearchresultdetail", "home", null, -1, -2147483648));
    atlas.put("/home/littlevideolist", RouteMeta.build(RouteType.ACTIVITY, LittleVideoActivity.class, "/home/littlevideolist", "home", null, -1, -2147483648));
    // The key /home/littlevideosingle opens LittleVideoSearchResultActivity, and
    // /home/littlevideolist opens LittleVideoActivity.
    atlas.put("/home/littlevideosingle", RouteMeta.build(RouteType.ACTIVITY, LittleVideoSearchResultActivity.class, "/home/littlevideosingle", "home", null, -1, -2147483648));
    atlas.put("/home/morepic", RouteMeta.build(RouteType.ACTIVITY, MorePicActivity.class, "/home/morepic", "home", null, -1, -2147483648));
    atlas.put("/home/morevideo", RouteMeta.build(RouteType.ACTIVITY, MoreVideoActivity.class, "/home/morevideo", "home", null, -1, -2147483648));
    atlas.put("/home/newsdetail", RouteMeta.build(RouteType.ACTIVITY, NewsDetailActivity.class, "/home/newsdetail", "home", null, -1, -2147483648));
    // The two video detail keys differ only by the pro suffix and open NewsVideoDetailActivity and
    // NewsVideoDetailProActivity respectively.
    atlas.put("/home/newsvideodetail", RouteMeta.build(RouteType.ACTIVITY, NewsVideoDetailActivity.class, "/home/newsvideodetail", "home", null, -1, -2147483648));
    atlas.put("/home/newsvideodetailpro", RouteMeta.build(RouteType.ACTIVITY, NewsVideoDetailProActivity.class, "/home/newsvideodetailpro", "home", null, -1, -2147483648));
    // This key shares its last segment with /asks/picviewer, but the full strings differ, so both
    // can live in one map without either replacing the other.
    atlas.put("/home/picviewer", RouteMeta.build(RouteType.ACTIVITY, PictureViewerActivity.class, "/home/picviewer", "home", null, -1, -2147483648));
    atlas.put("/home/screenvideoplay", RouteMeta.build(RouteType.ACTIVITY, ScreenVideoPlayActivity.class, "/home/screenvideoplay", "home", null, -1, -2147483648));
    // The key is /home/todayAsk with a capital A, while the RouteMeta holds /home/todayask. A map
    // lookup must use the mixed-case key.
    atlas.put("/home/todayAsk", RouteMeta.build(RouteType.ACTIVITY, NewsTodayAskActivity.class, "/home/todayask", "home", null, -1, -2147483648));
    // The same split as the line above: the key is /home/todayMaster, and the stored path is
    // /home/todaymaster in lowercase.
    atlas.put("/home/todayMaster", RouteMeta.build(RouteType.ACTIVITY, NewsTodayMasterActivity.class, "/home/todaymaster", "home", null, -1, -2147483648));
    atlas.put("/home/video", RouteMeta.build(RouteType.ACTIVITY, VideoActivity.class, "/home/video", "home", null, -1, -2147483648));
    atlas.put("/home/wholesearch", RouteMeta.build(RouteType.ACTIVITY, SearchWholeActivity.class, "/home/wholesearch", "home", null, -1, -2147483648));
    atlas.put("/home/yiguiaccessorydetail", RouteMeta.build(RouteType.ACTIVITY, YiGuiAccessoryDatailActivity.class, "/home/yiguiaccessorydetail", "home", null, -1, -2147483648));
    // The key /home/yiguidetail opens BaoYiGuiDetailActivity, and /home/yiguiaccessorydetail on
    // the line before opens YiGuiAccessoryDatailActivity.
    atlas.put("/home/yiguidetail", RouteMeta.build(RouteType.ACTIVITY, BaoYiGuiDetailActivity.class, "/home/yiguidetail", "home", null, -1, -2147483648));
  }
}
