/*
 * Keeps this module's endpoint strings: two base addresses built from values read from shared
 * preferences, plus fixed path suffixes. Each suffix starts with a slash and each base has no
 * trailing slash, so joining a base and a suffix gives one address with a single separator. That
 * joined string can then be passed as the Url argument of the service interface. The suffixes fall
 * into three prefix groups: tripmaster, news and ask.
 */
package com.ft.asks.api;

import com.ft.common.utils.SharedPreferenceUtil;

public class AsksPath {

    /**
     * Evaluated once, when the class is first initialised, so a host saved in preferences after
     * that moment is not seen by this constant for the rest of the process. A stored host value H
     * yields H followed by /do/rest2.
     */
    public static final String BASEURL_ASKS = SharedPreferenceUtil.getString("HOST_CONT") + "/do/rest2";
    /**
     * Same suffix as the base above but read from a different preference key, so the two bases can
     * differ only in host. The shown code does not tie any path to one base or the other.
     */
    public static final String BASEURL_ASKS_COMET = SharedPreferenceUtil.getString("HOST_COMET") + "/do/rest2";

    /**
     * From here down each constant holds only a path with no host, and is meant to follow one of
     * the two bases.
     */
    public static final String S_ASKS_GETBANNER = "/api/tripmaster/queryBannerList";
    public static final String S_ASKS_GETTABLIST = "/api/tripmaster/queryTabList";
    public static final String S_ASKS_GETCARDLIST = "/api/tripmaster/queryHighlightsCardList";
    public static final String S_ASKS_GETCHOUQIANLIST = "/api/tripmaster/queryLotsList";
    public static final String S_ASKS_GETCHOUQIANTITLE = "/api/tripmaster/queryTripColumn";
    public static final String S_ASKS_GETCHOUQIANRESULT = "/api/tripmaster/randomLotsResult";
    public static final String S_ASKS_GETZHANTILIST = "/api/tripmaster/queryDharmaPage";
    public static final String S_ASKS_GETERLIST = "/api/tripmaster/queryNewsPageByColumnId";
    public static final String S_ASKS_GETDAODU = "/api/tripmaster/queryColumnById";

    public static final String S_ASKS_GETZUJILIST = "/api/tripmaster/queryFootprintPage";
    public static final String S_ASKS_GETPICLIST = "/api/tripmaster/queryNextFootprintInfo";
    public static final String S_ASKS_GETPHOTOLIST = "/api/tripmaster/queryFootprintImages";
    /**
     * Holds exactly the same string as POST_GETTUPIANJILIST, so both names address the same
     * endpoint.
     */
    public static final String S_ASKS_GETTUPIANJILIST = "/api/news/queryNewsImagePage";
    public static final String S_ASKS_XUANJILIST = "/api/news/queryNewsAttachPage";

    public static final String S_ASKS_NEWGETNEWSGOUPAGELIST = "/api/tripmaster/queryColumnNewsList";
    public static final String S_ASKS_GETNEWSGOUPAGELIST = "/api/tripmaster/queryColumnNewsGroupPage";
    public static final String S_ASKS_GETNEWBYID = "/api/tripmaster/queryNewsByColumnId";

    public static final String S_ASKS_JISHILIST = "/api/tripmaster/queryDocumentaryPage";
    public static final String S_ASKS_GETCIDILIST = "/api/tripmaster/querySequencePage";
    public static final String S_ASKS_GETFOXUELIST = "/api/tripmaster/querySequeColumnList";
    public static final String S_ASKS_GETFOXUEZHUANTILIST = "/api/tripmaster/querySubjectColumnList";
    public static final String S_ASKS_GETMULUNEWLIST = "/api/news/queryStructCatelogById";
    public static final String S_ASKS_GETZUJILANMULIST = "/api/tripmaster/querySubColumnList";

    public static final String S_ASKS_GETALLLIST = "/api/tripmaster/queryTripMasterNewsPage";

    public static final String POST_GETTUPIANJILIST = "/api/news/queryNewsImagePage";

    /**
     * These four use the ask prefix instead of the tripmaster prefix used by most constants in
     * this class.
     */
    public static final String S_ASKS_HISTORYLIST = "/api/ask/queryHistoryList";
    public static final String S_ASKS_TIWEN = "/api/ask/ask";
    public static final String S_ASKS_TUIJIANLIST = "/api/ask/queryRecommendQuestions";
    public static final String S_ASKS_WENHOUYU = "/api/ask/greetings";

    //看佛
    public static final String S_ASKS_GETKANBUINFO = "/api/tripmaster/queryMasterIntro";
    public static final String S_ASKS_GETKANBUBANNER = "/api/tripmaster/queryMasterBannerList";
    public static final String S_ASKS_GETQIDAOWENLIST = "/api/tripmaster/queryMasterArticleList";
    public static final String S_ASKS_GETMASTERBOOKPAGE = "/api/tripmaster/queryMasterBookPage";
    public static final String S_ASKS_GETKANBUDAOCHNANG = "/api/tripmaster/queryMasterDojo";
    public static final String S_ASKS_GETKANBUYINGXIANG = "/api/tripmaster/getMasterVideoColumn";
    public static final String S_ASKS_GETKANBUFAXIANG = "/api/tripmaster/getMasterAlbumColumn";
    public static final String S_ASKS_GETKANBUNIANSONG = "/api/tripmaster/getMasterReadId";
    //念诵
    public static final String S_ASKS_GETREADCOLUMNINFO = "/api/tripmaster/getMasterReadColumn";
    public static final String S_ASKS_GETNIANSONGLIST = "/api/tripmaster/queryMasterReadPage";

    /**
     * Identical in value to S_ASKS_GETZUJILIST, but it is a separate constant, so editing one
     * leaves the other unchanged.
     */
    public static final String S_ASKS_GETZUJILIST_NEW = "/api/tripmaster/queryFootprintPage";

}
