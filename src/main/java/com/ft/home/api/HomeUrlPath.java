/*
 * Assembles the home module's absolute request addresses from three host values kept in shared
 * preferences, each followed by the same "/do/rest2" prefix. Every address is a static final
 * string built once, when the class is first initialized. The hosts read at that moment therefore
 * stay fixed while the class is loaded, and later changes to the stored values do not reach these
 * constants. These strings fit the @Url argument that every HomeApiService method takes.
 */
package com.ft.home.api;

import com.ft.common.utils.SharedPreferenceUtil;

public class HomeUrlPath {
    /**
     * Content host base, read from the "HOST_CONT" preference. For example, if that preference
     * held h, LIVE_NOTIFICATIONS would be h + "/do/rest2/api/home/queryLiveNotificationList".
     */
    private static final String BASEURL_HOME =  SharedPreferenceUtil.getString("HOST_CONT") + "/do/rest2";
    /**
     * Base built on the "HOST_COMET" preference. Below, it is used only by the two comment like
     * endpoints and the live list.
     */
    private static final String BASEURL_HOME_COMMENT =  SharedPreferenceUtil.getString("HOST_COMET") + "/do/rest2";
    /**
     * Base built on the "HOST_SYS" preference, used by the schedule, white-day and version-update
     * addresses.
     */
    private static final String BASEURL_HOME_SYS =  SharedPreferenceUtil.getString("HOST_SYS") + "/do/rest2";

    public static final String LIVE_NOTIFICATIONS = BASEURL_HOME + "/api/home/queryLiveNotificationList";
    public static final String GET_CALENDAR_LIST = BASEURL_HOME + "/api/home/getCalendarList";

    public static final String GET_HOME_CONCERNS = BASEURL_HOME + "/api/home/queryMyHomeConcerns";
    public static final String SAVE_HOME_CONCERNS = BASEURL_HOME + "/api/home/reSaveBatchMyHomeConcerns";
    public static final String GET_NEWS_BY_COLCODE = BASEURL_HOME + "/api/home/queryPageNewsByColCode";//关注后根据code获取各个栏目推荐新闻
    /**
     * Targets the queryPageNewsByRecommend endpoint instead of queryPageNewsByColCode, on the same
     * content host.
     */
    public static final String GET_NEWS_BY_COLCODE_RECOMMEND = BASEURL_HOME + "/api/home/queryPageNewsByRecommend";//关注后根据code获取各个栏目推荐新闻
    public static final String GET_NEWS_TREND_BY_COLCODE = BASEURL_HOME + "/api/home/queryPageWithTrendByColCode";//关注后根据code获取各个栏目视频新闻

    //评论点赞/点踩
    public static final String POST_LIKE_COMMENT = BASEURL_HOME_COMMENT + "/api/comment/like";//文脉点赞
    public static final String POST_DISLIKE_COMMENT = BASEURL_HOME_COMMENT + "/api/comment/unlike";//文脉踩赞

    public static final String POST_GET_USER_SCHEDULE_BYID = BASEURL_HOME_SYS + "/api/schedule/queryById";

    //获取我的宝钟
    public static final String POST_GET_MY_SCHEDULE = BASEURL_HOME_SYS + "/api/schedule/queryMySchedule";
    /**
     * Unlike the neighbouring schedule addresses, this one is built on the content host base and
     * sits under /api/home.
     */
    public static final String POST_GET_MY_SCHEDULE_INFO = BASEURL_HOME + "/api/home/getCalendarByDate";
    public static final String POST_GET_WHITE_DAY = BASEURL_HOME_SYS + "/webuser/change/getMyWhiteDay";
    //删除我的宝钟
    public static final String POST_REMOVE_SCHEDULE_BYID = BASEURL_HOME_SYS + "/api/schedule/removeById";
    public static final String POST_SAVE_SCHEDULE = BASEURL_HOME_SYS + "/api/schedule/saveOrUpdate";
    
    //宝物
    public static final String POST_GETWENJIXILIETLIE = BASEURL_HOME + "/api/treasures/queryListCollectedWorksColumn";//文集系列
    public static final String POST_GETWENJILIST = BASEURL_HOME + "/api/treasures/queryPageCollectedWorksHome";//文集列表

    public static final String POST_GETTUPIANXILIETLIE = BASEURL_HOME + "/api/treasures/queryListAlbumColumn";//图片系列
    public static final String POST_GETPICLIST = BASEURL_HOME + "/api/treasures/queryPageAlbumHome";//图片列表

    public static final String POST_GETVIDEOXILIETLIE = BASEURL_HOME + "/api/treasures/queryListVideoColumn";//视频系列
    public static final String POST_GETVIDEOLIST = BASEURL_HOME + "/api/treasures/queryPageVideoHome";//视频列表

    public static final String POST_GETVOICEXILIETLIE = BASEURL_HOME + "/api/treasures/queryListAudioColumn";//音频系列
    public static final String POST_GETVOICELIST = BASEURL_HOME + "/api/treasures/queryPageAudioHome";//音频列表


    public static final String POST_GETYIGUILIST = BASEURL_HOME + "/api/treasures/queryPageRitualHome";//礼仪规范首页


    /**
     * Targets the collected-works-by-column endpoint. Album pages by column use
     * POST_GETMORETUPIANLIST instead.
     */
    public static final String POST_GETMOREPICLIST = BASEURL_HOME + "/api/treasures/queryPageCollectedWorksByColumnId";
    public static final String POST_GETMOREVIDEOLIST = BASEURL_HOME + "/api/treasures/queryPageVideoByColumnId";
    public static final String POST_GETMOREVOICELIST = BASEURL_HOME + "/api/treasures/queryPageAudioPlayListByColumnId";
    public static final String POST_GETMORETUPIANLIST = BASEURL_HOME + "/api/treasures/queryPageAlbumByColumnId";


    /**
     * Unlike its neighbours under /api/treasures, this address sits under /api/news.
     */
    public static final String POST_GETTUPIANJILIST = BASEURL_HOME + "/api/news/queryNewsImagePage";
    public static final String POST_GETAUDIOLIST = BASEURL_HOME + "/api/treasures/queryPageAudioByPlayListId";


    /**
     * Sits under /api/curriculum rather than /api/treasures.
     */
    public static final String POST_GETYIGUIDETAIL = BASEURL_HOME + "/api/curriculum/queryPageRituaByColumnId";

    /**
     * Built on the comment host base, not the content host.
     */
    public static final String POST_GETT_LIVELIST = BASEURL_HOME_COMMENT + "/api/live/queryLiveCurriclumInfoList";//直播资讯首页

    public static final String POST_GETFENLEILIST = BASEURL_HOME + "/api/treasures/querySubColumnList";//分类
    public static final String POST_GETCOLUMNGROUPLIST1 = BASEURL_HOME + "/api/treasures/queryColumnGroup1";
    public static final String POST_GETMZILANMULIST = BASEURL_HOME + "/api/treasures/queryListNewsAndSizeByColumnId";
    public static final String POST_GETCOLUMNGROUPLIST2 = BASEURL_HOME + "/api/treasures/queryColumnGroup2";
    public static final String POST_GETMZILANMULIST2 = BASEURL_HOME + "/api/treasures/queryListColumnAndSizeByColumnById";


    //获取版本更新信息
    public static final String GET_UPDAREVERISON = BASEURL_HOME_SYS + "/api/version/queryVersionUpdateInfo";

    public static final String POST_QUERYBEWSWUTHTREBDBYID = BASEURL_HOME + "/api/news/queryNewsWithTrendById";

    /**
     * This address and POST_QUERYASK both sit under /api/cdhk on the content host.
     */
    public static final String POST_QUERYMASTERBYID = BASEURL_HOME + "/api/cdhk/queryMasterSayingByDate";
    public static final String POST_QUERYASK = BASEURL_HOME + "/api/cdhk/queryFAQByDate";

}
