/*
 * Serves the homework screen with paged how-to entries, the getDoWorkYhgy data, recommended songs,
 * the user's own song list and course deletion. Each request is sent through the homework model
 * with the view and registered via addDisposable.
 */
package com.ft.course.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.course.activity.DoHomeWorkActivity;
import com.ft.course.model.DoHomeworkActivityModel;

public class DoHomeworkActivityPresenter extends BaseSLPresent<DoHomeWorkActivity> {

    private DoHomeworkActivityModel model;

    public DoHomeworkActivityPresenter(DoHomeWorkActivity v) {
        super(v);
        this.model = DoHomeworkActivityModel.getInstance();
    }

    public void getHow2Work(String url, int pageNum, int pageSize) {
        RequestParams params = new RequestParams();
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        addDisposable(model.getHow2workBean(url, params.getParamsMap(), mView));
    }

    /**
     * Sends an empty parameter map, so only the URL identifies the request.
     */
    public void getDoWorkYhgy(String url) {
        RequestParams params = new RequestParams();
        addDisposable(model.getDoWorkYhgy(url, params.getParamsMap(), mView));
    }

    /**
     * 推荐乐谱
     */
    public void getDoWorkRecommendSong(String url, int pageNum, int pageSize){
        RequestParams params = new RequestParams();
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);

        addDisposable(model.getDoWorkRecommendSong(url, params.getParamsMap(), mView));
    }

    /**
     * 获取我的乐谱列表，固定取第一页的 50 条
     */
    public void getDoWorkMySong(String url, int pageNum, int pageSize) {
        RequestParams params = new RequestParams();
        // ttSize sets the page size, and together with page 1 the request covers items 1 to 50
        // only.
        int ttSize = 50;
        params.put("pageSize", ttSize);
        params.put("pageNum", 1);

        addDisposable(model.getDoWorkMySong(url, params.getParamsMap(), mView));
    }

    /**
     * 删除课程
     */
    public void deleteCourse(String url, long id) {
        // The course id is sent as a long under the key id.
        RequestParams params = new RequestParams();
        params.put("id", id);

        addDisposable(model.deleteCourse(url, params.getParamsMap(), mView));
    }
}
