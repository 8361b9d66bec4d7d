/*
 * Holds the absolute request addresses passed as @Url to CommonApiService. Four private bases are
 * built by appending /do/rest2 to host values read through SharedPreferenceUtil under HOST_COMET,
 * HOST_SYS, HOST_CONT and HOST_SIMP. Each public constant, except the live-list address, adds an
 * /api path to one of these bases. The bases are computed once, when the class is first
 * initialized. The hosts must therefore be stored before any code touches this class, and later
 * changes to those preferences are not seen for the rest of the process.
 */
package com.ft.common.api;

import com.ft.common.utils.SharedPreferenceUtil;

public class CommonUrlPath {

    /**
     * Static fields are initialized in declaration order, so these four must stay above the
     * constants that read them. A constant moved above them would read null through the qualified
     * name and its address would begin with the text null. The comment endpoints use this base.
     */
    private static final String BASEURL_COMMON = SharedPreferenceUtil.getString("HOST_COMET") + "/do/rest2";
    /**
     * The collection, favorites and message endpoints are built on this base.
     */
    private static final String BASEURL_HOME_SYS = SharedPreferenceUtil.getString("HOST_SYS") + "/do/rest2";
    /**
     * Most endpoints here, including the news, video, audio, cdhk, search and curriculum paths,
     * are built on this base.
     */
    private static final String BASEURL_CONT = SharedPreferenceUtil.getString("HOST_CONT") + "/do/rest2";
    /**
     * Only the current-activity and app-menu endpoints use this base.
     */
    private static final String BASEURL_SIMP = SharedPreferenceUtil.getString("HOST_SIMP") + "/do/rest2";




    /**
     * ***************************通用****************************
     */
    //根据分类查询广告图片
    public static final String POST_GETADINFO =CommonUrlPath.BASEURL_CONT + "/api/home/getAdvert";
    /**
     * ***************************评论****************************
     */
    //提交评论
    public static final String SUBMITCOMMENT =CommonUrlPath.BASEURL_COMMON + "/api/comment/submitNewsComment";
    //评论列表
    public static final String QUERY_PINGLUNLIST =CommonUrlPath.BASEURL_COMMON + "/api/comment/queryPageByNewsId";
    //根据栏目查询评论列表
    public static final String QUERY_PAGEBYCOLUMNID =CommonUrlPath.BASEURL_COMMON + "/api/comment/queryPageByColumnId";
    //删除评论内容
    public static final String QUERY_DELETECONTENT =CommonUrlPath.BASEURL_COMMON + "/api/comment/removeComment";
    //取消评论点赞
    public static final String QUERY_DELETEZAN =CommonUrlPath.BASEURL_COMMON + "/api/comment/unlike";
    //评论点赞
    public static final String QUERY_ADDZAN =CommonUrlPath.BASEURL_COMMON + "/api/comment/like";
    /**
     * ***************************收藏****************************
     */

    //根据收藏id删除收藏
    public static final String QUERY_AREMOVECOLLECTION =CommonUrlPath.BASEURL_HOME_SYS + "/api/collection/removeCollectionById";

    /**
     * Differs from QUERY_AREMOVECOLLECTION above: it targets removeCollection rather than
     * removeCollectionById on the same host.
     */
    public static final String POST_FAV_REMOVEFAVS =CommonUrlPath.BASEURL_HOME_SYS + "/api/collection/removeCollection";
    //收藏列表
    public static final String QUERY_COLLECTION_LIST =CommonUrlPath.BASEURL_HOME_SYS + "/api/collection/queryPageMyCollections";


    /**
     * ***************************视频****************************
     */
    //获取视频秘钥
    public static final String POST_GET_VIDEOAUTH =CommonUrlPath.BASEURL_CONT + "/api/video/getVideoPlayAuth";
    //获取视频秘钥2
    public static final String POST_GET_VIDEOPLAYINFOS =CommonUrlPath.BASEURL_CONT + "/api/video/getVideoPlayInfos";

    /**
     * The video address, play-auth and play-info endpoints all share the /api/video path on the
     * content host.
     */
    public static final String POST_GET_VIDEOURL =CommonUrlPath.BASEURL_CONT + "/api/video/getVideoPlayUrl";

    public static final String POST_GET_AUDIO =CommonUrlPath.BASEURL_CONT + "/api/fmchannel/queryAudioById";

    public static final String POST_GET_NEWS =CommonUrlPath.BASEURL_CONT + "/api/news/queryNewsById";

    /**
     * Resolves to the cdhk queryPageNewsByRefNewsId path, not to a path containing theme or
     * detail.
     */
    public static final String POST_GET_THTMEDETAIL =CommonUrlPath.BASEURL_CONT + "/api/cdhk/queryPageNewsByRefNewsId";

    /**
     * A different path from POST_GET_NEWS: queryAndroidNewsById rather than queryNewsById, both
     * under /api/news.
     */
    public static final String POST_GET_ANDROIDNEWS =CommonUrlPath.BASEURL_CONT + "/api/news/queryAndroidNewsById";

    public static final String POST_GET_ANDROIDNEWS_BYIDS =CommonUrlPath.BASEURL_CONT + "/api/news/queryNewsByIds";

    /**
     * ***************************红心 播放列表****************************
     */
    //查询我的播放列表
    public static final String POST_FAV_QUERYPLAYLIST =CommonUrlPath.BASEURL_HOME_SYS + "/api/favorites/queryMyPlayLists";
    //查询收藏列表
    public static final String QUERY_REDXIN_LIST =CommonUrlPath.BASEURL_HOME_SYS + "/api/favorites/queryMyPlayLists";

    //删除红心
    public static final String QUERY_REMOVERED =CommonUrlPath.BASEURL_HOME_SYS + "/api/favorites/removeFavorites";
    /**
     * ***************************通用****************************
     */
    //查询大师开示
    public static final String QUERY_MASTERSAYING =CommonUrlPath.BASEURL_CONT + "/api/home/queryMasterSayingById";
    //大师开示分页列表
    public static final String QUEST_LIST_MASTER_SAYING =CommonUrlPath.BASEURL_CONT + "/api/home/queryListMasterSaying";

    //根据id查询栏目
    public static final String QUEST_GETCOLUMNBYID =CommonUrlPath.BASEURL_CONT + "/api/curriculum/queryColumnById";

    /**
     * Requests a news item together with its attachments in one call, while COMMON_GET_ATTACH
     * requests only the attachment list.
     */
    public static final String POST_GETT_NEWSANDATTACHES =CommonUrlPath.BASEURL_CONT + "/api/news/queryNewsAndAttachs";

    /**
     * Built on the system host rather than the content host, like the collection and favorites
     * endpoints.
     */
    public static final String S_USER_NOTIFICATIONLIST = CommonUrlPath.BASEURL_HOME_SYS + "/api/message/queryMyNotification";


    /**
     * *************期刊版 新接口*****************
     */
    //推荐新闻
    public static final String COMMON_QUERY_RECOMMEND_NEWS =CommonUrlPath.BASEURL_CONT + "/api/cdhk/queryPageNewsByRecommend";
    //分页根据栏目查询新闻
    public static final String COMMON_QUERY_NEWS_BYID =CommonUrlPath.BASEURL_CONT + "/api/cdhk/queryPageNewsByColumnId";
    //分页根据Colcode查询新闻
    public static final String COMMON_QUERY_NEWS_BYCODE =CommonUrlPath.BASEURL_CONT + "/api/cdhk/queryPageNewsByColCode";
    //根据id查询子栏目
    public static final String COMMON_QUERY_NCCOLUMNS_VARIABLE =CommonUrlPath.BASEURL_CONT + "/api/cdhk/querySubColumnsByParentId";

    //查询新闻下载文件
    public static final String COMMON_GET_ATTACH =CommonUrlPath.BASEURL_CONT + "/api/news/queryNewsAttachList";
    //首页置顶banner
    public static final String COMMON_QUERY_HOMEBANNERLIST =CommonUrlPath.BASEURL_CONT + "/api/cdhk/queryHomeBannerList";
    //共修天地
    public static final String COMMON_QUERY_GONGXIUCOLUMN =CommonUrlPath.BASEURL_CONT + "/api/cdhk/studyTogetherColumn";
    //念佛机
    public static final String COMMON_QUERY_NIANFOJICOLUMN =CommonUrlPath.BASEURL_CONT + "/api/cdhk/sutraPlayerColumn";
    //功修推荐
    public static final String COMMON_QUERY_GXTJCOLUMN =CommonUrlPath.BASEURL_CONT + "/api/cdhk/observationColumn";


    /**期刊机构栏目新闻**/
    public static final String COMMON_QUERY_BMBSCOLUMN =CommonUrlPath.BASEURL_CONT + "/api/cdhk/registrationColumn";
    //增加阅读次数
    public static final String COMMON_ADD_READCOUNT =CommonUrlPath.BASEURL_CONT + "/api/cdhk/addReadCount";


    /**CDC期刊版·期刊**/
    //仪轨推荐
    public static final String POST_QUERY_YIGUI_RECOMMEND =CommonUrlPath.BASEURL_CONT + "/api/cdhk/queryRiteRecomList";
    //全部仪轨
    public static final String POST_QUERY_YIGUI_ALL =CommonUrlPath.BASEURL_CONT + "/api/cdhk/queryRiteAllList";

    //期刊版电台直播历史

    public static final String POST_QUERY_LIVELIST="https://static.example/staticize/live/curric-live-data-APP.json";
    /**
     * Built on the content host, while POST_QUERY_LIVELIST just above is a fixed absolute address.
     * That address is not built from any stored host and so does not change with the preferences.
     */
    public static final String POST_QUERY_LIVELIST_HISTROY =CommonUrlPath.BASEURL_CONT + "/api/cdhk/queryLiveHistoryPage";
    /**期刊引用新闻列表**/
    public static final String QUERY_PAGEREFNEWS_BYID =CommonUrlPath.BASEURL_CONT + "/api/cdhk/queryPageRefNewsByNewsId";
    /**期刊查询阅读次数**/
    public static final String QUERY_READCOUNTS_BYID =CommonUrlPath.BASEURL_CONT + "/api/cdhk/queryReadCountsByNewsIds";


    /**期刊版栏目 获取提示关键字列表**/
    public static final String ULR_SUGGEST =CommonUrlPath.BASEURL_CONT + "/api/search/suggest";
    /**期刊版栏目 获取热门搜索关键字列表**/
    public static final String ULR_HOTWORDS =CommonUrlPath.BASEURL_CONT + "/api/search/hotwords";
    /**期刊版栏目 栏目名称**/
    public static final String ULR_QUERYCOLUMBBYID =CommonUrlPath.BASEURL_CONT + "/api/cdhk/queryColumnById";
    /**期刊版栏目 根据类型搜索**/
    public static final String POST_SEARCH_NEWS_BY_TYPE =CommonUrlPath.BASEURL_CONT + "/api/search/matchNewsSearch";
    /**
     * Built on the /api/curriculum path of the content host, the same path as QUEST_GETCOLUMNBYID.
     */
    public static final String ADD_TO_MY_COURSE =CommonUrlPath.BASEURL_CONT + "/api/curriculum/addMyCurriculum";
    /**
     * Pairs with ADD_TO_MY_COURSE above, on the same curriculum path but ending in
     * removeMyCurriculum.
     */
    public static final String DELETE_MY_COURSE =CommonUrlPath.BASEURL_CONT + "/api/curriculum/removeMyCurriculum";

    /**　*******************************首页活动轮播*****************　**/
    public static final String QUERY_CURRENT_ACTIVITY = CommonUrlPath.BASEURL_SIMP + "/api/useractivity/queryCurrentActivity";

    /**　*******************************获取应用的菜单配置*****************　**/
    public static final String QUERY_APPMENUS = CommonUrlPath.BASEURL_SIMP + "/api/appmenu/queryList";

}
