/*
 * Builds requests for paging through system works and for adding one work by its news id. Paging
 * can optionally carry a fuzzy title filter. Each call goes to the choose-course model with the
 * URL and the view, and its return value is registered through addDisposable.
 */
package com.ft.course.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.course.activity.ChooseCourseActivity;
import com.ft.course.model.ChooseCourseModel;

public class ChooseCoursePresenter extends BaseSLPresent<ChooseCourseActivity> {
    private ChooseCourseModel chooseCourseModel;

    public ChooseCoursePresenter(ChooseCourseActivity v) {
        super(v);
        this.chooseCourseModel = ChooseCourseModel.getInstance();
    }

    /**
     * @param url      地址
     * @param pageNum  页码
     * @param pageSize 每页数量
     */
    public void queryPageSysWork(String url, int pageNum, int pageSize) {
        RequestParams params = new RequestParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        addDisposable(chooseCourseModel.queryPageSysWork(url, params.getParamsMap(), mView));
    }

    /**
     * @param url           地址
     * @param pageNum       页码
     * @param pageSize      每页数量
     * @param newsTitleFuzzy 搜索标题
     */
    public void queryPageSysWork(String url, int pageNum, int pageSize, String newsTitleFuzzy) {
        // Works like the three-argument overload but also sends newsTitleFuzzy; for example, page
        // 2, size 10 and the text "piano" send pageNum=2, pageSize=10 and newsTitleFuzzy=piano.
        RequestParams params = new RequestParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("newsTitleFuzzy", newsTitleFuzzy);
        addDisposable(chooseCourseModel.queryPageSysWork(url, params.getParamsMap(), mView));
    }

    /**
     * 添加作品
     */
    public void addSysWork(String url, String newsId) {
        // newsId is the only parameter sent for adding a work.
        RequestParams params = new RequestParams();
        params.put("newsId", newsId);
        addDisposable(chooseCourseModel.addSysWork(url, params.getParamsMap(), mView));
    }
}
