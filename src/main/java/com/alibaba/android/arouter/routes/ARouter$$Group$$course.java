/*
 * Adds sixteen activity routes for the course group to the given map. Each key equals the path
 * passed to RouteMeta.build, and every entry has group course, null parameter types, and the fixed
 * trailing values -1 and -2147483648. Several keys do not echo their target class name, so the
 * table here is the only place that links a path to the activity it opens.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ft.course.activity.CourseMineCollectedActivity;
import com.ft.course.activity.CurriculumSystemDetailActivity;
import com.ft.course.activity.CurriculumSystemMain_NewActivity;
import com.ft.course.activity.DoHomeWorkActivity;
import com.ft.course.activity.GongXiuDetailActivity;
import com.ft.course.activity.LiveIngActivity;
import com.ft.course.activity.LivePrepareActivity;
import com.ft.course.activity.MoreGongXiuListActivity;
import com.ft.course.activity.StudyCountActivity;
import com.ft.course.activity.TimePracticeActivity;
import com.ft.course.activity.TuiJianCourseSystemActivity;
import com.ft.course.activity.YiGuiListActivity;
import com.ft.course.activity.YiGuiMineWorkActivity;
import com.ft.course.activity.YiGuiMyWorkDetailActivity;
import com.ft.course.activity.YiGuiSysWorkDetailActivity;
import com.ft.course.activity.ZhiBoListActivity;

import java.util.Map;

/**
 * Holds no fields. Each call to loadInto writes the same sixteen entries again, so repeated calls
 * leave the map with the same contents.
 */
public class ARouter$$Group$$course implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Entries are written in alphabetical key order. The order does not affect lookups, since each
    // put stands alone and no two keys here are equal.
    atlas.put("/course/courseminecollected", RouteMeta.build(RouteType.ACTIVITY, CourseMineCollectedActivity.class, "/course/courseminecollected", "course", null, -1, -2147483648));
    // The key /course/coursesystemdetail opens TuiJianCourseSystemActivity. The similar key
    // /course/cursysdetail opens CurriculumSystemDetailActivity, so the two paths lead to
    // different screens.
    atlas.put("/course/coursesystemdetail", RouteMeta.build(RouteType.ACTIVITY, TuiJianCourseSystemActivity.class, "/course/coursesystemdetail", "course", null, -1, -2147483648));
    atlas.put("/course/curmain", RouteMeta.build(RouteType.ACTIVITY, CurriculumSystemMain_NewActivity.class, "/course/curmain", "course", null, -1, -2147483648));
    atlas.put("/course/cursysdetail", RouteMeta.build(RouteType.ACTIVITY, CurriculumSystemDetailActivity.class, "/course/cursysdetail", "course", null, -1, -2147483648));
    atlas.put("/course/dohomework", RouteMeta.build(RouteType.ACTIVITY, DoHomeWorkActivity.class, "/course/dohomework", "course", null, -1, -2147483648));
    atlas.put("/course/gongxiudetail", RouteMeta.build(RouteType.ACTIVITY, GongXiuDetailActivity.class, "/course/gongxiudetail", "course", null, -1, -2147483648));
    // The key /course/livenewsroom opens LiveIngActivity, and /course/liveprepare on the next line
    // opens LivePrepareActivity.
    atlas.put("/course/livenewsroom", RouteMeta.build(RouteType.ACTIVITY, LiveIngActivity.class, "/course/livenewsroom", "course", null, -1, -2147483648));
    atlas.put("/course/liveprepare", RouteMeta.build(RouteType.ACTIVITY, LivePrepareActivity.class, "/course/liveprepare", "course", null, -1, -2147483648));
    // The key /course/onlineread opens MoreGongXiuListActivity. The separate key
    // /course/gongxiudetail opens GongXiuDetailActivity.
    atlas.put("/course/onlineread", RouteMeta.build(RouteType.ACTIVITY, MoreGongXiuListActivity.class, "/course/onlineread", "course", null, -1, -2147483648));
    atlas.put("/course/studycount", RouteMeta.build(RouteType.ACTIVITY, StudyCountActivity.class, "/course/studycount", "course", null, -1, -2147483648));
    atlas.put("/course/timepractice", RouteMeta.build(RouteType.ACTIVITY, TimePracticeActivity.class, "/course/timepractice", "course", null, -1, -2147483648));
    // The three keys /course/yiguilist, /course/yiguiminework and /course/yiguimyworkdetail and
    // the one after them each open their own activity. Removing one leaves the others reachable.
    atlas.put("/course/yiguilist", RouteMeta.build(RouteType.ACTIVITY, YiGuiListActivity.class, "/course/yiguilist", "course", null, -1, -2147483648));
    atlas.put("/course/yiguiminework", RouteMeta.build(RouteType.ACTIVITY, YiGuiMineWorkActivity.class, "/course/yiguiminework", "course", null, -1, -2147483648));
    atlas.put("/course/yiguimyworkdetail", RouteMeta.build(RouteType.ACTIVITY, YiGuiMyWorkDetailActivity.class, "/course/yiguimyworkdetail", "course", null, -1, -2147483648));
    atlas.put("/course/yiguisysworkdetail", RouteMeta.build(RouteType.ACTIVITY, YiGuiSysWorkDetailActivity.class, "/course/yiguisysworkdetail", "course", null, -1, -2147483648));
    atlas.put("/course/zhibolist", RouteMeta.build(RouteType.ACTIVITY, ZhiBoListActivity.class, "/course/zhibolist", "course", null, -1, -2147483648));
  }
}
