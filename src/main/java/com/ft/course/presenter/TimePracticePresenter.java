/*
 * Loads the data a TimePracticeActivity needs: category and column lists, backgrounds, a video
 * auth result and a custom column list. Every method builds a fresh RequestParams map and passes
 * it, with the tag and the view, to the shared TimePracticeModel. Each returned handle is
 * registered with addDisposable. Four of the six methods send an empty map.
 */
package com.ft.course.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.course.activity.TimePracticeActivity;
import com.ft.course.model.TimePracticeModel;

public class TimePracticePresenter extends BaseSLPresent<TimePracticeActivity> {

    private TimePracticeModel timePracticeModel;


    public TimePracticePresenter(TimePracticeActivity mView) {
        super(mView);
        timePracticeModel = TimePracticeModel.getInstance();
    }

    /**
     * 获取所有的类别 和 默认显示的内容
     * @param tag TAG标识
     */
    public void queryRestTimeList(String tag) {
        RequestParams params = new RequestParams();
        addDisposable(timePracticeModel.queryRestTimeList(tag,params.getParamsMap(),mView));
    }

    /**
     * 查询所有大专栏目
     * @param tag TAG标识
     */
    public void queryListByParentColCode(String tag) {
        // Like queryRestTimeList, this sends no parameters; the model call alone decides what is
        // fetched.
        RequestParams params = new RequestParams();
        addDisposable(timePracticeModel.queryListByParentColCode(tag,params.getParamsMap(),mView));
    }
    /**
     * 查询大专栏目下的column
     * @param tag TAG标识
     * @param columnId column_id
     * @param playTime 小专栏的时长 （是否线上专栏，2：默认，1线上专栏，0：非线上专栏）
     */
    public void queryListByColIdAndPlayTime(String tag,String columnId, int playTime) {
        RequestParams params = new RequestParams();
        params.put("columnId", columnId);
        // playTime is forwarded unchecked, so a value outside 0, 1 and 2 reaches the model
        // unchanged.
        params.put("playTime", playTime);
        addDisposable(timePracticeModel.queryListByColIdAndPlayTime(tag,params.getParamsMap(),mView));
    }


    /**
     * 获取播放背景列表
     * @param tag TAG标识
     */
    public void getBackground(String tag) {
        RequestParams params = new RequestParams();
        addDisposable(timePracticeModel.getBackground(tag,params.getParamsMap(),mView));
    }


    /**
     * 获取vid播放地址
     * @param tag TAG标识
     * @param vid 视频id
     */
    public void getVideoAuth(String tag,String vid) {
        RequestParams params = new RequestParams();
        // vid is put into the map without a null check.
        params.put("vid",vid);
        addDisposable(timePracticeModel.getVideoAuth(tag,params.getParamsMap(),mView));
    }

    /**
     * 获取定制栏目list 客户栏目管理
     * @param tag TAG标识
     */
    public void queryList(String tag) {
        RequestParams params = new RequestParams();
        addDisposable(timePracticeModel.queryList(tag,params.getParamsMap(),mView));
    }

}
