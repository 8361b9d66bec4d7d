/*
 * Drives a StudyCountActivity's practice list: state and paged queries, adding to a practice's
 * count, and saving a new order. Three methods wrap their arguments in RequestParams, while
 * sortMyPractice builds a plain HashMap. Every call hands the tag, the map and the view to the
 * shared StudyCountModel and registers the returned handle with addDisposable.
 */
package com.ft.course.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.course.activity.StudyCountActivity;
import com.ft.course.model.StudyCountModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Desc:上传修练Presenter
 */

public class StudyCountPresenter extends BaseSLPresent<StudyCountActivity> {

    private StudyCountModel studyCountModel;

    public StudyCountPresenter(StudyCountActivity mView) {
        super(mView);
        studyCountModel=StudyCountModel.getInstance();
    }






    /**
     * 我的修炼查询
     * @param tag TAG标识
     */
    public void queryMyPracticeState(String tag) {

        // No parameters are added, so the model receives an empty map.
        RequestParams params = new RequestParams();
        addDisposable(studyCountModel.queryMyPracticeState(tag, params.getParamsMap(), mView));
    }


    /**
     * 我的修炼查询分页
     * @param tag TAG标识
     * @param pageNum 页数
     * @param pageSize 每页总条数
     */
    public void queryPageAcPractice(String tag,int pageNum,int pageSize){
        RequestParams params = new RequestParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        addDisposable(studyCountModel.queryPageAcPractice(tag, params.getParamsMap(), mView));
    }


    /**
     * 培训累加
     * @param tag TAG标识
     * @param pracId 我的修炼Id
     * @param totalDate 累加数量
     */
    public void practiceCount(String tag,String pracId,long totalDate){
        RequestParams params = new RequestParams();
        // The keys differ from the parameter names: pracId is sent as id and totalDate as count.
        params.put("id", pracId);
        params.put("count", totalDate);
        addDisposable(studyCountModel.practiceCount(tag, params.getParamsMap(), mView));
    }


    /**
     * 排序我的修炼查询
     * @param tag TAG标识
     * @param ids
     */
    public void sortMyPractice(String tag,List<String> ids){
        Map<String, Object> params = new HashMap<>();
        // The List object itself is stored under ids, not a JSON string, so the model receives the
        // caller's order as it stands, for example [b, a, c].
        params.put("ids", ids);
        addDisposable(studyCountModel.sortMyPractice(tag, params, mView));
    }

}
