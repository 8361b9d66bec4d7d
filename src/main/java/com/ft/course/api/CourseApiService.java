/*
 * Declares a Retrofit service interface for course-related HTTP endpoints. The empty POST and GET
 * annotations carry no path, so each request goes to the URL the caller passes in. Most calls send
 * a key-value map as the request body. Every response is deserialized into the shared BaseNetBean
 * wrapper around a payload type specific to that endpoint. Calls return RxJava Observables, so
 * nothing is sent until a caller subscribes, and threading and error handling are left to that
 * subscriber.
 */
package com.ft.course.api;

import com.ft.common.bean.AndroidAttach;
import com.ft.common.bean.AndroidNews;
import com.ft.common.bean.CommonResult;
import com.ft.common.bean.NcColumn;
import com.ft.common.bean.NewsAttacnBean;
import com.ft.common.net.BaseNetBean;
import com.ft.course.bean.BaoShuListBean;
import com.ft.course.bean.ClassScheduleBean;
import com.ft.course.bean.ColCodeBean;
import com.ft.course.bean.CourseCountContentBean;
import com.ft.course.bean.CourseDetailBean;
import com.ft.course.bean.CourseFaMenListBean;
import com.ft.course.bean.CourseFragmentImagsBean;
import com.ft.course.bean.CourseListBean;
import com.ft.course.bean.CourseNewsBean;
import com.ft.course.bean.CourseSubjectBean;
import com.ft.course.bean.CourseSysBean;
import com.ft.course.bean.CurriCulumSysDetailCourseBean;
import com.ft.course.bean.DetailBean;
import com.ft.course.bean.DoWorkMySongBean;
import com.ft.course.bean.DoWorkRecommendSongBean;
import com.ft.course.bean.DoWorkYhgyBean;
import com.ft.course.bean.GongKeListBean;
import com.ft.course.bean.How2WorkBean;
import com.ft.course.bean.LiveCurriclumInfo;
import com.ft.course.bean.LiveUserBean;
import com.ft.course.bean.MyCourseBean;
import com.ft.course.bean.MyXiuLiangBean;
import com.ft.course.bean.NcCatalogInfo;
import com.ft.course.bean.NcNews;
import com.ft.course.bean.NewsAttachBean;
import com.ft.course.bean.OtherXiuLiangListBean;
import com.ft.course.bean.PracticeContentBean;
import com.ft.course.bean.PracticeDetailBean;
import com.ft.course.bean.RecitationInfo;
import com.ft.course.bean.RecommendViewBean;
import com.ft.course.bean.YiGuiDataNewBean;
import com.ft.course.bean.YiGuiDetailBean;
import com.ft.course.bean.YiGuiMineWorkBean;
import com.ft.funcmp3.bean.CurriculumSystemMainBean;
import com.ft.funcmp3.bean.VidInfo;
import com.ft.video.bean.SimplePlayInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Has no implementation of its own. The Retrofit instance that builds the proxy supplies the base
 * URL, the converter for map bodies and wrapped responses, and a call adapter that supports
 * Observable return types. A relative URL passed to any method resolves against that base URL,
 * while an absolute one replaces it.
 */
public interface CourseApiService {


    /**
     * 获取分类数据
     */
    @POST()
    Observable<BaseNetBean<CourseSysBean>> getCourseSys(@Url() String url, @Body Map<String, String> params);


    /**
     * Declares no body parameter, so any filtering the server needs must be encoded in the URL
     * string itself. The payload is a list of AndroidNews items inside the wrapper.
     */
    @POST()
    Observable<BaseNetBean<List<AndroidNews>>> querySysRecitation(@Url() String url);

    /**
     * 获取精选推荐课程
     */
    @POST()
    Observable<BaseNetBean<CourseListBean>> getRecommendCourse(@Url() String url, @Body Map<String, String> params);

    /**
     * 精选推荐课程选中
     */
    @POST()
    Observable<BaseNetBean<CourseDetailBean>> getRecommendCourseById(@Url() String url, @Body Map<String, String> params);

    /**
     * 获取朗读推荐
     */
    @POST()
    Observable<BaseNetBean<RecommendViewBean>> getRecommendBean(@Url() String url, @Body Map<String, String> params);

    /**
     * Generic type arguments must be reference types, so the payload is a boxed Integer. Unboxing
     * it straight into an int throws a NullPointerException if the wrapper holds no value.
     */
    @POST()
    Observable<BaseNetBean<Integer>> isLiveBanIn(@Url() String url, @Body Map<String, String> params);

    /**
     * getDoWorkMySong, getDoWorkYhgy and getDoWorkRecommendSong take identical arguments and
     * differ only in the payload type the converter builds. The URL passed in must match the
     * method chosen, or deserialization will not fit the response.
     */
    @POST()
    Observable<BaseNetBean<DoWorkMySongBean>> getDoWorkMySong(@Url() String url, @Body Map<String, String> params);

    @POST()
    Observable<BaseNetBean<DoWorkYhgyBean>> getDoWorkYhgy(@Url() String url, @Body Map<String, String> params);

    @POST()
    Observable<BaseNetBean<DoWorkRecommendSongBean>> getDoWorkRecommendSong(@Url() String url, @Body Map<String, String> params);

    /**
     * 获取视屏地址
     */
    @POST()
    Observable<BaseNetBean<String>> getVideoUrl(@Url() String url, @Body Map<String, String> params);

    /**
     * 我的课程列表
     */
    @POST()
    Observable<BaseNetBean<MyCourseBean>> getMyCourse(@Url() String url, @Body Map<String, String> params);

    @POST()
    Observable<BaseNetBean<CourseDetailBean>> getMyCourseById(@Url() String url, @Body Map<String, String> params);

    /**
     * Is the only GET in this interface. It declares neither a body nor query parameters, so any
     * parameters must already be in the URL string the caller passes.
     */
    @GET()
    Observable<BaseNetBean<LiveCurriclumInfo>> getLiveCurrilumInfo(@Url() String url);


    @POST()
    Observable<BaseNetBean<RecitationInfo>> queryRecitationInfo(@Url() String url, @Body Map<String, String> params);


    @POST()
    Observable<BaseNetBean<CurriCulumSysDetailCourseBean>> queryAndroidCourseById(@Url() String url, @Body Map<String, String> params);

    @POST()
    Observable<BaseNetBean<AndroidNews>> queryAndroidDetailById(@Url() String url, @Body Map<String, String> params);


    /**
     * 点讚
     */
    @POST()
    Observable<BaseNetBean<String>> AddZan(@Url() String url, @Body Map<String, String> params);

    /**
     * 取消点讚
     */
    @POST()
    Observable<BaseNetBean<String>> DeleteZan(@Url() String url, @Body Map<String, String> params);

    @POST()
    Observable<BaseNetBean<BaoShuListBean>> GetBaoShuList(@Url() String url, @Body Map<String, String> params);

    @POST()
    Observable<BaseNetBean<PracticeContentBean>> UpdateJiHua(@Url() String url, @Body Map<String, String> params);

    @POST()
    Observable<BaseNetBean<PracticeDetailBean>> queryMyPracticeInfoById(@Url() String url, @Body Map<String, String> params);


    @POST()
    Observable<BaseNetBean<String>> UpdateLiShi(@Url() String url, @Body Map<String, String> params);

    @POST()
    Observable<BaseNetBean<String>> addMyPractice(@Url() String url, @Body Map<String, String> params);

    /**
     * Unlike most methods here, the body map has Object values. Callers can therefore put
     * non-string entries, such as ordered collections of ids, into the body. The configured
     * converter must be able to serialize whatever values are placed in it.
     */
    @POST()
    Observable<BaseNetBean<String>> sortMyPractice(@Url() String url, @Body Map<String, Object> params);

    @POST()
    Observable<BaseNetBean<MyXiuLiangBean>> queryMyPracticeState(@Url() String url, @Body Map<String, String> params);

    @POST()
    Observable<BaseNetBean<CourseCountContentBean>> queryPageAcPractice(@Url() String url, @Body Map<String, String> params);

    @POST()
    Observable<BaseNetBean<String>> removeXiuLiang(@Url() String url, @Body Map<String, String> params);

    @POST()
    Observable<BaseNetBean<OtherXiuLiangListBean>> seeElseList(@Url() String url, @Body Map<String, String> params);

    @POST()
    Observable<BaseNetBean<String>> practiceCount(@Url() String url, @Body Map<String, String> params);


    /**
     * Returns an Integer payload, while similar removal calls such as removeXiuLiang return a
     * String. A caller switching between these endpoints must change how it reads the result.
     */
    @POST()
    Observable<BaseNetBean<Integer>> deleteCourse(@Url() String url, @Body Map<String, String> params);

    @POST()
    Observable<BaseNetBean<GongKeListBean>> queryPageSysWork(@Url() String url, @Body Map<String, String> params);

    @POST()
    Observable<BaseNetBean<String>> addSysWork(@Url() String url, @Body Map<String, String> params);

    /**
     * getCourseListDQ, getCourseListFM and getCourseListFH share the same signature and the
     * CourseFaMenListBean payload. Which list comes back therefore depends only on the URL passed,
     * not on which of the three methods is called.
     */
    @POST()
    Observable<BaseNetBean<CourseFaMenListBean>> getCourseListDQ(@Url() String url, @Body Map<String, String> params);

    @POST()
    Observable<BaseNetBean<CourseFaMenListBean>> getCourseListFM(@Url() String url, @Body Map<String, String> params);

    @POST()
    Observable<BaseNetBean<CourseFaMenListBean>> getCourseListFH(@Url() String url, @Body Map<String, String> params);

    @POST()
    Observable<BaseNetBean<VidInfo>> getVideoPlayAuth(@Url() String url, @Body Map<String, String> params);

    @POST()
    Observable<BaseNetBean<List<SimplePlayInfo>>> getVideoPlayInfos(@Url() String url, @Body Map<String, String> params);

    /**
     * The numeric payload is a boxed Long, as with getLiveMembers, saveOrUpdateRecitatio and
     * add2MyCourse. Unboxing it without a null check throws if the data is absent.
     */
    @POST()
    Observable<BaseNetBean<Long>> saveCourse(@Url() String url, @Body Map<String, String> params);

    @POST()
    Observable<BaseNetBean<YiGuiDetailBean>> queryYiGuiPageHomeList(@Url() String url, @Body Map<String, String> params);

    @POST()
    Observable<BaseNetBean<How2WorkBean>> getHow2WorkList(@Url() String url, @Body Map<String, String> params);

    @POST()
    Observable<BaseNetBean<YiGuiMineWorkBean>> queryMyRecitation(@Url() String url, @Body Map<String, String> params);

    @POST()
    Observable<BaseNetBean<List<YiGuiDataNewBean>>> queryYiGuiPageHomeNewList(@Url() String url, @Body Map<String, String> params);

    /**
     * Shares the Object-valued body with sortMyPractice, saveOrUpdateRecitatio and
     * queryAddedStatusForUserBySubjectIds, so the same converter constraint applies to every value
     * put in the map.
     */
    @POST()
    Observable<BaseNetBean<String>> sortMyRecitatio(@Url() String url, @Body Map<String, Object> params);

    @POST()
    Observable<BaseNetBean<Long>> getLiveMembers(@Url() String url, @Body Map<String, String> params);

    @POST()
    Observable<BaseNetBean<Long>> saveOrUpdateRecitatio(@Url() String url, @Body Map<String, Object> params);

    @POST()
    Observable<BaseNetBean<Long>> add2MyCourse(@Url() String url, @Body Map<String, String> params);

    @POST()
    Observable<BaseNetBean<Integer>> deleteMycourse(@Url() String url, @Body Map<String, String> params);

    /**
     * Returns a list of Boolean values rather than a single flag, and the Object-valued body
     * allows a collection to be sent in one request. Callers should not assume the list is
     * non-empty, and should check entries before unboxing them.
     */
    @POST()
    Observable<BaseNetBean<List<Boolean>>> queryAddedStatusForUserBySubjectIds(@Url() String url, @Body Map<String, Object> params);

    @POST()
    Observable<BaseNetBean<Integer>> removeRecitationById(@Url() String url, @Body Map<String, String> params);

    /**
     * The body parameter is named paramsa. That name has no effect on the request, because
     * Retrofit sends the annotated argument as the body whatever the parameter is called.
     */
    @POST()
    Observable<BaseNetBean<List<CourseFragmentImagsBean>>> getCourseImages(@Url() String url, @Body Map<String, String> paramsa);


    @POST()
    Observable<BaseNetBean<List<NcCatalogInfo>>> queryChildCataLogList(@Url() String url, @Body Map<String, Object> params);

    /**
     * Sends no body, so this call depends only on the URL. Its payload is the same list of
     * NcCatalogInfo nodes as queryChildCataLogList, whose Object-valued map carries the request
     * parameters instead.
     */
    @POST()
    Observable<BaseNetBean<List<NcCatalogInfo>>> queryFirstCurriCataLogList(@Url() String url);

    @POST()
    Observable<BaseNetBean<List<NcColumn>>> queryMediColumnList(@Url() String url, @Body Map<String, String> params);

    @POST()
    Observable<BaseNetBean<List<NcColumn>>> querySubjectColumnByid(@Url() String url, @Body Map<String, Object> params);

    /**
     * The payload is CommonResult from the common bean package rather than a course bean. Changes
     * to that shared type therefore affect this endpoint along with every other user of the type.
     */
    @POST()
    Observable<BaseNetBean<CommonResult>> queryCurricRecommend(@Url() String url, @Body Map<String, String> params);

    @POST()
    Observable<BaseNetBean<CourseListBean>> queryCurricRecentUpdate(@Url() String url, @Body Map<String, String> params);


    @POST()
    Observable<BaseNetBean<List<ClassScheduleBean>>> queryCurriclumList(@Url() String url, @Body Map<String, String> params);

    @POST()
    Observable<BaseNetBean<CurriculumSystemMainBean>> queryCurriculumSystemMainList(@Url() String url, @Body Map<String, String> params);

    @POST()
    Observable<BaseNetBean<CourseSubjectBean>> querySubjetById(@Url() String url, @Body Map<String, String> params);

    @POST()
    Observable<BaseNetBean<NcNews>> getBackground(@Url() String url, @Body Map<String, String> params);

    @POST()
    Observable<BaseNetBean<NcNews>> queryListByColIdAndPlayTime(@Url() String url, @Body Map<String, String> params);

    @POST()
    Observable<BaseNetBean<List<NcNews>>> getTongZhiList(@Url() String url, @Body Map<String, String> params);

    @POST()
    Observable<BaseNetBean<List<ColCodeBean>>> queryListByParentColCode(@Url() String url, @Body Map<String, String> params);


    /**
     * 查询某课程第一层节点
     */
    @POST()
    Observable<BaseNetBean<List<CurriculumSystemMainBean.CurriculumBean>>> queryCurriculumSystemMainListNoAttach(@Url() String url, @Body Map<String, String> params);

    /**
     * queryNewsAndAttachs, queryNewsAttachList1 and queryNewsAttachList return attachment data in
     * three different bean types from two packages. NewsAttacnBean and AndroidAttach come from the
     * common package, and NewsAttachBean from the course package. The method chosen fixes which
     * bean type the converter builds from the response.
     */
    @POST()
    Observable<BaseNetBean<NewsAttacnBean>> queryNewsAndAttachs(@Url() String url, @Body Map<String, String> params);

    @POST()
    Observable<BaseNetBean<List<AndroidAttach>>> queryNewsAttachList1(@Url() String url, @Body Map<String, String> params);


    @POST()
    Observable<BaseNetBean<List<NcNews>>> queryList(@Url() String url, @Body Map<String, String> params);

    /**
     * 查询连堂课程节点
     *
     */
    @POST()
    Observable<BaseNetBean<List<CurriculumSystemMainBean.CurriculumBean>>> queryLessonFromTo(@Url() String url, @Body Map<String, String> params);

    /**
     * Returns a list of CourseNewsBean, while the nearby node queries return
     * CurriculumSystemMainBean.CurriculumBean lists. Results from these calls cannot be mixed in
     * one typed collection without conversion.
     */
    @POST()
    Observable<BaseNetBean<List<CourseNewsBean>>> queryTogetChilds(@Url() String url, @Body Map<String, String> params);

    @POST()
    Observable<BaseNetBean<DetailBean>> queryDetailById(@Url() String url, @Body Map<String, String> params);


    /**
     * Returns a Long payload inside the wrapper. As with the other numeric results, unboxing it
     * directly throws if the wrapper holds no value.
     */
    @POST()
    Observable<BaseNetBean<Long>> sendMessage(@Url() String url, @Body Map<String, String> params);


    @POST()
    Observable<BaseNetBean<List<AndroidNews>>> queryPageRefNewsByNewsId(@Url() String url, @Body Map<String, String> params);

    @POST()
    Observable<BaseNetBean<LiveUserBean>> getLiveUser(@Url() String url, @Body Map<String, String> params);

    @POST()
    Observable<BaseNetBean<LiveCurriclumInfo>> getLivePrepareCurrilumInfo(@Url() String url, @Body Map<String, String> params);

    @POST()
    Observable<BaseNetBean<List<NewsAttachBean>>> queryNewsAttachList(@Url() String url, @Body Map<String, String> params);

    /**
     * Returns only a String payload. Success or failure of the change has to be judged from the
     * BaseNetBean wrapper or from the Observable's error path, not from a typed result.
     */
    @POST()
    Observable<BaseNetBean<String>> setVisRange(@Url() String url, @Body Map<String, String> params);

    /**
     * The payload is a list of boxed Integers. The list may be empty, and each element should be
     * checked before it is unboxed to an int.
     */
    @POST()
    Observable<BaseNetBean<List<Integer>>> queryRestTimeList(@Url() String url, @Body Map<String, String> params);

}
