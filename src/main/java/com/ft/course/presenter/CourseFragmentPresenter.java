/*
 * Issues the network queries for a course fragment: the getPxgxImgs images, notices, recommended
 * and recently updated course lists, subject columns, added status by subject ids, and the catalog
 * tree. Most methods build a RequestParams map, while the id and parentId queries build a plain
 * HashMap holding the raw value. Each call passes the URL, its parameters and the view to the
 * course-fragment model and registers the return value with addDisposable.
 */
package com.ft.course.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.view.fragment.BaseSLFragment;
import com.ft.course.model.CourseFragmentModel;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseFragmentPresenter extends BaseSLPresent<BaseSLFragment> {
    private CourseFragmentModel model;

    public CourseFragmentPresenter(BaseSLFragment v) {
        super(v);
        this.model = CourseFragmentModel.getInstance();
    }

    /**
     * Sends an empty parameter map, so only the URL decides what is fetched.
     */
    public void getPxgxImgs(String url) {
        RequestParams params = new RequestParams();
        addDisposable(model.getPxgxImgs(url, params.getParamsMap(), mView));
    }

    /**
     * 通知列表
     */
    public void getTongZhiList(String url) {
        RequestParams params = new RequestParams();
        addDisposable(model.getTongZhiList(url, params.getParamsMap(), mView));
    }

    /**
     * 获取推荐 课程列表
     */
    public void queryCurricRecommend(String url, int pageSize, int pageNum,List<Long> notIds) {
        RequestParams params = new RequestParams();
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);         //页

        // notIds is added only when the list is not empty, encoded as a JSON array string; for
        // example, [3, 7] is sent as the text "[3,7]", while an empty list leaves the key out.
        if (!CollectionsTool.isEmpty(notIds)){
            params.put("notIds",new Gson().toJson(notIds));
        }

        addDisposable(model.queryCurricRecommend(url, params.getParamsMap(), mView));
    }

    /**
     * 获取最近更新 课程列表
     */
    public void queryCurricRecentUpdate(String url, int pageSize, int pageNum) {
        RequestParams params = new RequestParams();
        params.put("pageSize",pageSize);
        params.put("pageNum", pageNum);         //页
        addDisposable(model.queryCurricRecentUpdate(url, params.getParamsMap(), mView));
    }

    /**
     * 获取推荐课程
     */
    public void getRecommendCourse(String url,int pageNum,int pageSize) {
        RequestParams params = new RequestParams();
        params.put("pageSize",pageSize);
        params.put("pageNum",pageNum);
        addDisposable(model.getRecommendCourse(url, params.getParamsMap(), mView));
    }

    /**
     * Unlike notIds above, the ids list is put into the map as a List object rather than a JSON
     * string, so its encoding is left to the model.
     */
    public void querySubjectColumnByid(String url, List<Long> ids) {
        Map<String, Object> map = new HashMap<>();
        map.put("ids", ids);
        addDisposable(model.querySubjectColumnByid(url, map, mView));
    }

    public void queryAddedStatusForUserBySubjectIds(String url, List<Long> ids) {
        Map<String, Object> map = new HashMap<>();
        map.put("ids", ids);
        addDisposable(model.queryAddedStatusForUserBySubjectIds(url, map, mView));
    }

    /**
     * parentId picks the catalog entry whose children are listed; queryFirstCurriCataLogList below
     * passes no parameter map at all.
     */
    public void queryChildCataLogList(String url, String parentId) {
        Map<String, Object> map = new HashMap<>();
        map.put("parentId", parentId);
        addDisposable(model.queryChildCataLogList(url, map, mView));
    }

    public void queryFirstCurriCataLogList(String url) {
        addDisposable(model.queryFirstCurriCataLogList(url, mView));
    }
}
