/*
 * Wraps the requests for a practice plan record: visibility, fetching, plan and history updates,
 * the list request and deletion. One shared instance is created lazily. Each method forwards the
 * caller's parameter map to a fixed CourseUrlPath endpoint through Net.doRequest and returns the
 * Disposable. Three of these endpoints are also used by FixQuantityModel, so changing those
 * constants affects both models.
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
public class MyXiuLiangModel  extends BaseSLModel<CourseApiService> {

    private static MyXiuLiangModel instance;

    @Override
    protected Class<CourseApiService> setService() {
        return CourseApiService.class;
    }

    /**
     * Synchronized on the class, so concurrent first calls cannot build two instances.
     */
    public static synchronized MyXiuLiangModel getInstance() {
        if (instance == null) {
            instance = new MyXiuLiangModel();
        }
        return instance;
    }




    /**
     * 设置可见范围
     */
    public Disposable setVisRange(String tag, Map<String, String> params, SLNetCallBack callBack) {
        // Posts params to QUEST_SETVISRANGE, the same endpoint FixQuantityModel.setVisRange uses.
        return Net.doRequest(tag, apiService.setVisRange(CourseUrlPath.QUEST_SETVISRANGE, params),
                callBack);
    }


    /**
     * 获取我的修量计划录
     */
    public Disposable queryMyPracticeInfoById(String tag, Map<String, String> params, SLNetCallBack callBack) {
        // Posts params to QUEST_GETXIULIANGDETAIL. The record to load is identified by values in
        // params.
        return Net.doRequest(tag,
                apiService.queryMyPracticeInfoById(CourseUrlPath.QUEST_GETXIULIANGDETAIL, params),
                callBack);
    }


    /**
     * 修改计划
     */
    public Disposable UpdateJiHua(String tag, Map<String, String> params, SLNetCallBack callBack) {
        // Posts params to QUEST_UPDATEJIHUA. Any change is confirmed only through callBack.
        return Net.doRequest(tag,
                apiService.UpdateJiHua(CourseUrlPath.QUEST_UPDATEJIHUA, params),
                callBack);
    }





    /**
     * 修改历史
     */
    public Disposable UpdateLiShi(String tag, Map<String, String> params, SLNetCallBack callBack) {
        // Posts params to QUEST_UPDATELISHI. It is separate from UpdateJiHua and uses its own
        // endpoint.
        return Net.doRequest(tag,
                apiService.UpdateLiShi(CourseUrlPath.QUEST_UPDATELISHI, params),
                callBack);
    }



    /**
     * 获取抱书单
     */
    public Disposable GetBaoShuList(String tag, Map<String, String> params, SLNetCallBack callBack) {
        // Posts params to QUEST_GETBAOSHULIST via GetBaoShuList.
        return Net.doRequest(tag,
                apiService.GetBaoShuList(CourseUrlPath.QUEST_GETBAOSHULIST, params),
                callBack);
    }
    /**
     * 删除修量计划录
     */
    public Disposable removeXiuLiang(String tag, Map<String, String> params, SLNetCallBack callBack) {
        // Posts params to QUEST_REMOVEXIULIANG, the deletion endpoint shared with
        // FixQuantityModel.
        return Net.doRequest(tag,
                apiService.removeXiuLiang(CourseUrlPath.QUEST_REMOVEXIULIANG, params),
                callBack);
    }

}
