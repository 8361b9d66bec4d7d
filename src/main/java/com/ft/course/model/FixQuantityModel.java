/*
 * Wraps three requests on a practice plan record: setting its visible range, fetching one record,
 * and deleting one. A single shared instance is created lazily. Each method forwards the caller's
 * parameter map to a fixed CourseUrlPath endpoint and returns a cancellable Disposable.
 * MyXiuLiangModel calls the same three endpoints, so changing one of these constants affects both
 * models.
 */
package com.ft.course.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.course.api.CourseApiService;
import com.ft.course.api.CourseUrlPath;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * @Package: com.ft.course.model
 * @Description:修量计划录
 */
public class FixQuantityModel  extends BaseSLModel<CourseApiService> {

    private static FixQuantityModel instance;

    @Override
    protected Class<CourseApiService> setService() {
        return CourseApiService.class;
    }

    /**
     * Synchronized so that concurrent first calls yield one instance.
     */
    public static synchronized FixQuantityModel getInstance() {
        if (instance == null) {
            instance = new FixQuantityModel();
        }
        return instance;
    }




    /**
     * 设置可见范围
     */
    public Disposable setVisRange(String tag, Map<String, String> params, SLNetCallBack callBack) {
        // Posts params to QUEST_SETVISRANGE, the same endpoint MyXiuLiangModel.setVisRange uses.
        return Net.doRequest(tag, apiService.setVisRange(CourseUrlPath.QUEST_SETVISRANGE, params),
                callBack);
    }


    /**
     * 获取我的修量计划录
     */
    public Disposable queryMyPracticeInfoById(String tag, Map<String, String> params, SLNetCallBack callBack) {
        // Fetches one record through QUEST_GETXIULIANGDETAIL. The keys that identify it are
        // whatever the caller puts in params.
        return Net.doRequest(tag,
                apiService.queryMyPracticeInfoById(CourseUrlPath.QUEST_GETXIULIANGDETAIL, params),
                callBack);
    }



    /**
     * 删除修量计划录
     */
    public Disposable removeXiuLiang(String tag, Map<String, String> params, SLNetCallBack callBack) {
        // Deletes through QUEST_REMOVEXIULIANG. The deletion's outcome reaches the caller only
        // through callBack.
        return Net.doRequest(tag,
                apiService.removeXiuLiang(CourseUrlPath.QUEST_REMOVEXIULIANG, params),
                callBack);
    }

}
