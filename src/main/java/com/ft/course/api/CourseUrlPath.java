/*
 * Builds the full REST endpoint URLs for the course module as string constants. Four private bases
 * are read from SharedPreferenceUtil under the keys HOST_CONT, HOST_SIMP, HOST_COMET and HOST_SYS,
 * and each is suffixed with /do/rest2. Every public endpoint except the live curriculum detail
 * address appends an /api/... path to one of these bases. The bases are static final and are
 * computed once, when the class is first initialised, so a host saved to preferences afterwards
 * does not change these constants. The class has no methods and no mutable state.
 */
package com.ft.course.api;

import com.ft.common.utils.SharedPreferenceUtil;

/**
 * Holds only static constants and declares no constructor, so Java supplies a public no-argument
 * one; nothing here needs an instance.
 */
public class CourseUrlPath {
    /**
     * Base for the curriculum, news, catalog and cdhk paths. For example, if HOST_CONT holds
     * <host>, this is <host>/do/rest2 and ADD_TO_MY_COURSE becomes
     * <host>/do/rest2/api/curriculum/addMyCurriculum.
     */
    private static final String BASEURL_COURSE = SharedPreferenceUtil.getString("HOST_CONT") + "/do/rest2";
    /**
     * Base for the playlist, precious, practice and recitation paths. Several constants on this
     * base are named COURSE or DOWORK, so check which base a constant actually concatenates rather
     * than going by its name.
     */
    private static final String BASEURL_COURSE_DOWORK = SharedPreferenceUtil.getString("HOST_SIMP") + "/do/rest2";
    /**
     * Base for comment like/unlike and for every live path except the fixed live curriculum detail
     * address.
     */
    private static final String BASEURL_COMET = SharedPreferenceUtil.getString("HOST_COMET") + "/do/rest2";
    /**
     * Used only by QUERY_SUBJECTCOLUMN_ADDEDSTATUS, the concern query.
     */
    private static final String BASEURL_SYS = SharedPreferenceUtil.getString("HOST_SYS") + "/do/rest2";

    /**
     * Paired with DELETE_MY_COURSE: both hit the curriculum path on the HOST_CONT base and differ
     * only in the addMyCurriculum/removeMyCurriculum segment.
     */
    public static final String ADD_TO_MY_COURSE = BASEURL_COURSE + "/api/curriculum/addMyCurriculum";
    public static final String DELETE_MY_COURSE = BASEURL_COURSE + "/api/curriculum/removeMyCurriculum";
    public static final String QUEST_LIST_MY_COURSE = BASEURL_COURSE + "/api/curriculum/queryPageMyCurriculum";
    public static final String QUEST_LIST_RECOMMEMD_COURSE = BASEURL_COURSE + "/api/curriculum/queryPageNominate";
    public static final String QUEST_LIST_CURRICULUM_SYSTEM_MAIN = BASEURL_COURSE + "/api/curriculum/queryPageLesson";
    public static final String QUEST_LIST_CURRICULUM_SYSTEM_MAIN_NOATTACH = BASEURL_COURSE + "/api/curriculum/queryListLessonNotAttach";
    public static final String QUEST_LIST_CURRICULUM_SHAIXUAN = BASEURL_COURSE + "/api/curriculum/queryLessonFromTo";
    public static final String QUEST_IMGS_PXGX = BASEURL_COURSE + "/api/curriculum/queryMeditationBannerList";
    public static final String QUEST_LIST_FHGX = BASEURL_COURSE + "/api/curriculum/queryFHeMediPage";
    public static final String QUEST_LIST_FMGX = BASEURL_COURSE + "/api/curriculum/queryPracticeMediPage";
    public static final String QUEST_LIST_DQGX = BASEURL_COURSE + "/api/curriculum/queryShorteMediPage";
    public static final String QUEST_LIST_BYID = BASEURL_COURSE + "/api/curriculum/queryMediPageByColumnId";
    /**
     * Playlist endpoints start here, and each one uses the HOST_SIMP base rather than the
     * HOST_CONT base that serves the curriculum endpoints above.
     */
    public static final String QUEST_LIST_HOW2WORK = BASEURL_COURSE_DOWORK + "/api/playlist/queryHow2WorkPage";
    public static final String QUEST_YHGY = BASEURL_COURSE_DOWORK + "/api/playlist/queryFend";
    public static final String QUEST_DOWORK_RECOMMENDSONG = BASEURL_COURSE_DOWORK + "/api/playlist/queryPageSysPlayList";
    public static final String QUEST_DOWORK_MYSONG = BASEURL_COURSE_DOWORK + "/api/playlist/queryPageMyPlayList";
    public static final String QUEST_DOWORK_CANCHOOSE = BASEURL_COURSE_DOWORK + "/api/playlist/queryWorkPageByType";
    public static final String QUEST_DOWORK_BYID = BASEURL_COURSE_DOWORK + "/api/playlist/queryMyPlayListInfoById";
    public static final String QUEST_RECOMMEND_COURSE_BYID = BASEURL_COURSE_DOWORK + "/api/playlist/queryPlayListInfoByNewsId";
    /**
     * Despite the name, this constant and DELETE_COURSE target the playlist saveOrUpdate and
     * removeById paths on the HOST_SIMP base, not the curriculum paths used by ADD_TO_MY_COURSE
     * and DELETE_MY_COURSE.
     */
    public static final String SAVE_COURSE = BASEURL_COURSE_DOWORK + "/api/playlist/saveOrUpdate";
    public static final String DELETE_COURSE = BASEURL_COURSE_DOWORK + "/api/playlist/removeById";
    public static final String QUEST_LIST_TIME = BASEURL_COURSE_DOWORK + "/api/precious/queryRestTimeList";
    public static final String QUEST_LIST_COLCODE = BASEURL_COURSE_DOWORK + "/api/precious/queryListByParentColCode";
    public static final String QUEST_LIST_SHIPIN = BASEURL_COURSE_DOWORK + "/api/precious/queryListByColIdAndPlayTime";
    public static final String QUEST_BG = BASEURL_COURSE_DOWORK + "/api/precious/queryBGImage";
    /**
     * Sits among HOST_SIMP endpoints but is built on the HOST_CONT base, because its path is under
     * curriculum.
     */
    public static final String QUEST_KECHENGBIAO_LIST = BASEURL_COURSE + "/api/curriculum/queryCurriclumList";
    /**
     * From here through QUEST_REMOVEXIULIANG, every constant uses the practice path on the
     * HOST_SIMP base.
     */
    public static final String QUEST_GETPRACTICESTATE = BASEURL_COURSE_DOWORK + "/api/practice/queryMyPracticeState";
    public static final String QUEST_GETXIULIANGLIST = BASEURL_COURSE_DOWORK + "/api/practice/queryPageAcPractice";
    public static final String QUEST_SORTMYPRACTICE = BASEURL_COURSE_DOWORK + "/api/practice/sortMyPractice";
    public static final String QUEST_GETSYSWORKLIST = BASEURL_COURSE_DOWORK + "/api/practice/queryPageSysWork";
    public static final String QUEST_ADDSYSWORK = BASEURL_COURSE_DOWORK + "/api/practice/addSysWorkPractice";
    public static final String QUEST_ADDWORK = BASEURL_COURSE_DOWORK + "/api/practice/addMyPractice";
    public static final String QUEST_BAOSHU = BASEURL_COURSE_DOWORK + "/api/practice/practiceCount";
    public static final String QUEST_SETVISRANGE = BASEURL_COURSE_DOWORK + "/api/practice/setVisRange";
    public static final String QUEST_GETXIULIANGDETAIL = BASEURL_COURSE_DOWORK + "/api/practice/queryMyPracticeInfoById";
    public static final String QUEST_UPDATEJIHUA = BASEURL_COURSE_DOWORK + "/api/practice/updatePlan";
    public static final String QUEST_UPDATEBAOSHU = BASEURL_COURSE_DOWORK + "/api/practice/updatePracticeCount";
    public static final String QUEST_UPDATELISHI = BASEURL_COURSE_DOWORK + "/api/practice/SaveOrUpdateHistoryCount";
    public static final String QUEST_GETBAOSHULIST = BASEURL_COURSE_DOWORK + "/api/practice/queryPageAcPracticeNum";
    public static final String QUEST_SEEOTHERLIST = BASEURL_COURSE_DOWORK + "/api/practice/seeElse";
    public static final String QUEST_REMOVEXIULIANG = BASEURL_COURSE_DOWORK + "/api/practice/remove";
    /**
     * Like and unlike share the comment path on the HOST_COMET base and differ only in their last
     * segment.
     */
    public static final String QUEST_DIANZAN = BASEURL_COMET + "/api/comment/like";
    public static final String QUEST_DELETEZAN = BASEURL_COMET + "/api/comment/unlike";
    /**
     * Both news endpoints sit on the HOST_CONT base alongside the curriculum ones.
     */
    public static final String POST_GETT_FUJIAN = BASEURL_COURSE + "/api/news/queryNewsAttachList";
    public static final String POST_GETT_ZICONTENT = BASEURL_COURSE + "/api/news/queryTogetChilds";
    public static final String QUEST_LIST_YIHUILIST = BASEURL_COURSE + "/api/curriculum/queryListRitualCollection";// 查询仪轨集表
    public static final String QUEST_LIST_BYSERIESID = BASEURL_COURSE + "/api/curriculum/queryPageSubjectBySeriesId";
    public static final String QUEST_QUERY_SUBJECT_BYID = BASEURL_COURSE + "/api/curriculum/querySubjectById";
    /**
     * 开始直播相关
     */
    //拉取直播用户信息
    //live/getLiveUser
    public static final String QUERY_LIVE_TOKEN = BASEURL_COMET + "/api/live/getLiveUser";

    //获取在线人数
    //api/live/getOnlineUserCount
    public static final String QUERY_LIVE_MEMBERNUMS = BASEURL_COMET + "/api/live/getOnlineUserCount";
    //查询直播课表详情
    public static final String QUERY_LIVE_COURSE_DETAIL = "http://oss.media-host.example/staticize/live/curriculums/";
    //查询准备直播课表详情
    //api/live/queryLiveCurriclumInfoById
    public static final String QUERY_LIVEPREPARE_COURSE_DETAIL = BASEURL_COMET + "/api/live/queryLiveCurriclumInfoById";
    //直播发言
    public static final String SEND_LIVE_MESSAGE = BASEURL_COMET + "/api/live/saveMessage";
   //查询直播列表
    //api/live/queryLiveCurriclumInfoList
    public static final String POST_GETT_LIVELIST = BASEURL_COMET + "/api/live/queryLiveCurriclumInfoList";
    //判断直播间 用户 是否禁言
    public static final String POST_ISLIVE_BANIM = BASEURL_COMET + "/api/live/isLiveRoomBanIm";
    /**
     * 直播相关结束
     */

    public static final String POST_GETT_COURSEBYID_NEW = BASEURL_COURSE + "/api/curriculum/querySubjectColumnByLessonId";//根据课表id获取课表详情

    /**
     * 禅定恒课相关
     */
    //修行
    public static final String QUEST_LIST_SHIXIU = BASEURL_COURSE_DOWORK + "/api/precious/queryList";
    /**
     * 课程表相关
     */
    //课程表
    public static final String QUEST_COURSE_TONGZHI = BASEURL_COURSE + "/api/curriculum/queryCurriculumUpdate";

    /**
     * 修行相关
     */
    //获取供修练栏目列表
    public static final String QUEST_GONGXIUCOLUMNLIST = BASEURL_COURSE + "/api/curriculum/queryMediColumnList";

    /**
     * 测定恒课相关接口
     */
    public static final String QUERY_CURRIC_RECOMMEND = BASEURL_COURSE + "/api/cdhk/queryCurricRecommend";
    /**
     * Multi-id counterpart to the single-lesson lookup in POST_GETT_COURSEBYID_NEW. It is served
     * from the cdhk path instead of curriculum, though both use the HOST_CONT base.
     */
    public static final String QUERY_SUBJECTCOLUMN_BYIDS = BASEURL_COURSE + "/api/cdhk/querySubjectColumnsByLessonIds";

    //查询课程集关注状态
    public static final String QUERY_SUBJECTCOLUMN_ADDEDSTATUS = BASEURL_SYS + "/api/concern/queryAddedStatusForUserBySubjectIds";
    //课表-最近更新接口
    public static final String QUERY_PAGESUBJECT_RECENTUPDATE = BASEURL_COURSE + "/api/curriculum/queryPageSubjectRecentlyUpdated";

    /**
     * 背诵
     */
    //查询系统背诵列表
    //api/recitation/queryListSysRecitation
    public static final String POST_QUERY_LISTSYSRECITATION = BASEURL_COURSE_DOWORK + "/api/recitation/queryListSysRecitation";
    //查询我的背诵列表
    //api/recitation/queryPageMyRecitation
    public static final String POST_QUERY_MYRECITATION = BASEURL_COURSE_DOWORK + "/api/recitation/queryPageMyRecitation";
    //根据课表id查询系统背诵记录  （获取背诵片段）
    //api/recitation/queryRecitationInfoByNewsId
    public static final String POST_QUERY_SYSRECITATION_BYNEWSID = BASEURL_COURSE_DOWORK + "/api/recitation/queryRecitationInfoByNewsId";
    //根据id查询我的背诵记录  （获取背诵片段）
    public static final String POST_QUERY_MYRECITATION_BYID = BASEURL_COURSE_DOWORK + "/api/recitation/queryRecitationInfoById";
    //保存或者修改背诵记录
    public static final String POST_SAVWORUPDATERECITATIO = BASEURL_COURSE_DOWORK + "/api/recitation/saveOrUpdateMyRecitatio";
    //删除我的背诵片段
    public static final String POST_REMOVERECITATIOBYID = BASEURL_COURSE_DOWORK + "/api/recitation/removeById";
    //我的背诵排序
    public static final String POST_SORTRECITATIO = BASEURL_COURSE_DOWORK + "/api/recitation/sortMyRecitatio";

    //分级目录接口
    //查询课表后续目录
    public static final String QUERY_CHILD_CATALOGLIST = BASEURL_COURSE + "/api/catalog/queryChildCurricCatalogList";
    //查询课表首级目录
    public static final String QUERY_FIRSTCURRIC_CATALOGLIST = BASEURL_COURSE + "/api/catalog/queryFirstCurricCatalogList";


}
