/*
 * Holds string constants that serve as named keys; no method here reads or writes them. Each is a
 * public static final String, a compile-time constant that Java copies into every class referring
 * to it, so a changed value takes effect only in classes compiled again afterwards. Every value is
 * distinct, and all but three equal their own constant names.
 */
package com.ft.common.fina;

/**
 * Declares no methods or instance fields, so it is used only through its static members.
 */
public class MMKVKey {
    public final static String APPCONFIG_ISDEBUG = "APPCONFIG_ISDEBUG";

    public final static String TYPE_WEBROOT = "TYPE_WEBROOT";

    public final static String TYPE_VIDEOPLAY = "TYPE_VIDEOPLAY";

    /**
     * Its value is lowercase, unlike the name. Code matching stored keys compares this string, so
     * renaming the constant changes nothing but changing the string does.
     */
    public final static String ACCESS_TOKEN = "access_token";
    /**
     * This key and the ten ACCESS_ keys below it are matched as exact strings, so near-identical
     * names such as ACCESS_USEWXNAME and ACCESS_USEWXRACTOR stay separate keys.
     */
    public final static String ACCESS_USERID = "ACCESS_USERID";
    public final static String ACCESS_USERSEX = "ACCESS_USERSEX";
    public final static String ACCESS_USERNAME = "ACCESS_USERNAME";
    public final static String ACCESS_USEBIRTHDAY = "ACCESS_USEBIRTHDAY";
    public final static String ACCESS_USERACTOR = "ACCESS_USERACTOR";
    public final static String ACCESS_USERMOBILE = "ACCESS_USERMOBILE";
    public final static String ACCESS_HASBINDWEIXIN = "ACCESS_HASBINDWEIXIN";
    public final static String ACCESS_USEWXNAME = "ACCESS_USEWXNAME";
    public final static String ACCESS_USEBLLCATION = "ACCESS_USEBLLCATION";
    public final static String ACCESS_USEWXRACTOR = "ACCESS_USEWXRACTOR";

    public final static String SP_SHOW_AD_DIALOG = "SP_SHOW_AD_DIALOG";
    public final static String SP_NONOTIFY_AD_DIALOG = "SP_NONOTIFY_AD_DIALOG";

    /**
     * The five HOST_ keys form one group whose values match their names exactly.
     */
    public final static String HOST_SIMP = "HOST_SIMP";
    public final static String HOST_CONT = "HOST_CONT";
    public final static String HOST_COMET = "HOST_COMET";
    public final static String HOST_RES= "HOST_RES";
    public final static String  HOST_SYS= "HOST_SYS";

    /**
     * REFRESHLIST is the start of REFRESHLIST_RECOMMEND; an exact comparison keeps them apart, but
     * a prefix or startsWith test on this value would match both.
     */
    public final static String REFRESHLIST = "REFRESHLIST";

    public final static String REFRESH_LAST_COURSE = "REFRESH_LAST_COURSE";

    public final static String FIRST_OPENAPP = "FIRST_OPENAPP";


    /**
     * Its value is camel case and differs from its name, as with access_token and circuitBreaker.
     */
    public final static String QRCODEPATH = "qrCodePath";

    public final static String APPCONFIG_ERROR = "APPCONFIG_ERROR";

    public final static String REFRESHLIST_RECOMMEND = "REFRESHLIST_RECOMMEND";

    public final static String URLREGULAR = "URLREGULAR";

    /**
     * This key, the twelve TYPE_SHARE_ keys after it and TYPE_SHARE_APP further down share one
     * prefix, so a prefix test on TYPE_SHARE_ picks up all fourteen; TYPE_SHARE_LIVE is also the
     * start of TYPE_SHARE_LIVELIST.
     */
    public final static String TYPE_SHARE_ARTICLE = "TYPE_SHARE_ARTICLE";//文章排行榜详情-分享

    public final static String TYPE_SHARE_BELSSING = "TYPE_SHARE_BELSSING";//祝福语分享

    public final static String TYPE_SHARE_LIVELIST = "TYPE_SHARE_LIVELIST";//列表里面分享

    public final static String TYPE_SHARE_LIVE = "TYPE_SHARE_LIVE";//直播分享

    public final static String TYPE_SHARE_AUDIO = "TYPE_SHARE_AUDIO";//音频管理-分享

    public final static String TYPE_SHARE_VIDEO = "TYPE_SHARE_VIDEO";//视频管理-分享

    public final static String TYPE_SHARE_COURSE = "TYPE_SHARE_COURSE";//课程详情-分享

    public final static String TYPE_SHARE_YIGUIJI = "TYPE_SHARE_YIGUIJI";//益轨迹

    public final static String TYPE_SHARE_PLAYLIST= "TYPE_SHARE_PLAYLIST";//公修法及回向分享

    public final static String TYPE_SHARE_SUBJECT= "TYPE_SHARE_SUBJECT";//话题列表分享

    public final static String TYPE_SHARE_ALBUM= "TYPE_SHARE_ALBUM";//专辑分享

    public final static String TYPE_SHARE_MASTERSAYING= "TYPE_SHARE_MASTERSAYING";//师父语录详情分享

    public final static String TYPE_SHARE_RITUAL= "TYPE_SHARE_RITUAL";//仪轨管理详情分享

    public final static String ISFIRST_INTO_FM= "ISFIRST_INTO_FM";//是否第一次进入成就fm

    public final static String LAST_COURSE_ID= "LAST_COURSE_ID";

    public final static String LAST_COURSE_NAME= "LAST_COURSE_NAME";

    public final static String SCANADDR= "SCANADDR";//扫一扫失败保存地址

    /**
     * This value is also the start of REFRESH_LIVE_STATE_COURSE below; only an exact comparison
     * keeps the two apart.
     */
    public final static String REFRESH_LIVE_STATE= "REFRESH_LIVE_STATE";//直播状态刷新

    public final static String ICONEDITION= "ICONEDITION";//当前app图标状态

    public final static String FAQ = "FAQ";

    /**
     * The third value that differs from its name, written in camel case.
     */
    public final static String CIRCUITBREAKER = "circuitBreaker";

    public final static String IMG_PROCESS = "IMG_PROCESS";

    public final static String ISFIRST_CREATE_COURSE = "ISFIRST_CREATE_COURSE";


    /**
     * Spelled SEATCH in both name and value; the value must keep this spelling to match, and
     * SEATCH_SPECIALS_JYK begins with it.
     */
    public final static String SEATCH_SPECIALS = "SEATCH_SPECIALS";//课程里面的精品课程查询

    public final static String FIRST_INTO_YIGUIDETAIL = "FIRST_INTO_YIGUIDETAIL";//第一次进入益轨迹详情

    public final static String FIRST_INTO_FIXQUANTITY = "FIRST_INTO_FIXQUANTITY";//第一次课程评论进入定律

    public final static String FIRST_HAVEMESSAGE = "FIRST_HAVEMESSAGE";

    public final static String TYPE_SHARE_APP = "TYPE_SHARE_APP";//分享下载APP

    public final static String NATIVE_DETAIL_NETDATA = "NATIVE_DETAIL_NETDATA";//分享原生页面详情网络请求地址

    public final static String ACCESS_MESSAGE_NOTIFICATION = "ACCESS_MESSAGE_NOTIFICATION";//消息通知状态

    public final static String REFRESH_LIVE_STATE_COURSE = "REFRESH_LIVE_STATE_COURSE";//课程详情直播状态刷新

    public final static String REFRESH_MAIN_MENU = "REFRESH_MAIN_MENU";//刷新主菜单

    public final static String REFRESH_COURSE_LEARN_THINK = "REFRESH_COURSE_LEARN_THINK";//刷新课程第一次学习感想

    public final static String SEATCH_SPECIALS_JYK = "SEATCH_SPECIALS_JYK";//课程里面的维修专区的精品课程查询

    public final static String TYPE_RICHTEXTSTYLE = "TYPE_RICHTEXTSTYLE";

    public final static String SHORT_VIDEO = "SHORT_VIDEO";

    public final static String FIRST_SHOW_VIDEO = "FIRST_SHOW_VIDEO";//短视频流量弹框提醒

    public final static String SHARE_DOWN = "SHARE_DOWN";//分享下载弹框提醒

    public final static String FIRST_SHOW_VOICE = "FIRST_SHOW_VOICE";//音频流量弹框提醒

    public final static String FIRST_TISHINOTIFICATION = "FIRST_TISHINOTIFICATION";//开启推送提示

    public final static String FIRST_OPENSETTING_FLOAT = "FIRST_OPENSETTING_FLOAT";

    /**
     * Six keys share the ACCESS_WIFIDIALOG_ prefix: this one, the next three, and the BOOK and
     * DOWNLOAD variants further down.
     */
    public final static String ACCESS_WIFIDIALOG_SHOW = "ACCESS_WIFIDIALOG_SHOW";//wifi下是否还展示弹框提醒标示

    public final static String ACCESS_WIFIDIALOG_LIVE_SHOW = "ACCESS_WIFIDIALOG_LIVE_SHOW";//wifi下是否还展示直播弹框提醒标示

    public final static String ACCESS_WIFIDIALOG_VOICE_SHOW = "ACCESS_WIFIDIALOG_VOICE_SHOW";//wifi下是否还展示音频弹框提醒标示

    public final static String ACCESS_WIFIDIALOG_LITTLE_VIDEO_SHOW = "ACCESS_WIFIDIALOG_LITTLE_VIDEO_SHOW";//wifi下是否还展示短视频弹框提醒标示

    public final static String FIRST_USECDHK = "FIRST_USECDHK";//第一次使用打赏粘贴口诀

    public final static String ACCESS_WIFIDIALOG_BOOK_SHOW = "ACCESS_WIFIDIALOG_BOOK_SHOW";//wifi下是否还展示电子书弹框提醒标示

    public final static String FIRST_SHOW_IMAGELIST = "FIRST_SHOW_IMAGELIST";//wifi下第一次查看图集

    public final static String ACCESS_WIFIDIALOG_DOWNLOAD = "ACCESS_WIFIDIALOG_DOWNLOAD";//wifi下是否还展示弹框提醒下载标示

    public final static String FIRST_SHOW_UPTOTOP= "FIRST_SHOW_UPTOTOP";//第一次点击列表返回顶部

    public final static String FIRST_SHOW_BOOK= "FIRST_SHOW_BOOK";//第一次查看电子书


}
