/*
 * Holds string keys for refresh events sent over an Rx event bus, one per menu or course list.
 * Each value is spelled exactly like its constant name.
 */
package com.ft.common.utils;

public class RxBusParams {
    public static final String REFRESH_MENU_REFRESH = "REFRESH_MENU_REFRESH";  //刷新菜单
    public static final String REFRESH_MENU_LOADMORE = "REFRESH_MENU_LOADMORE"; //加载更多
    public static final String REFRESH_COURSE_MINE = "REFRESH_COURSE_MINE";    //我的课程
    public static final String REFRESH_COURSE_LASTSTUDY = "REFRESH_COURSE_LASTSTUDY"; //最近学习
    public static final String REFRESH_COURSE_RECOMMEND = "REFRESH_COURSE_RECOMMEND"; //课程推荐
    public static final String REFRESH_COURSE_LEARN_THINK = "REFRESH_COURSE_LEARN_THINK";  //课程 学思行
}
