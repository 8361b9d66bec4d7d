/*
 * Handles edits and lookups on practice records for a MyXiuLiangFragment. Most methods follow one
 * pattern: build a RequestParams map, pass it with the tag and the view to MyXiuLiangModel, and
 * register the returned handle with addDisposable. submit instead calls CourseApiService directly.
 * It runs the request on the io scheduler and handles the reply on the Android main thread. On
 * success it closes the fragment's host activity, reached through the fragment field, which holds
 * the same object as mView.
 */
package com.ft.course.presenter;

import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.Logger;
import com.ft.common.utils.ToastUtils;
import com.ft.course.api.CourseApiService;
import com.ft.course.api.CourseUrlPath;
import com.ft.course.fragment.MyXiuLiangFragment;
import com.ft.course.model.MyXiuLiangModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MyXiuLiangPresenter extends BaseSLPresent<MyXiuLiangFragment> {

    private MyXiuLiangModel myXiuLiangModel;
    /**
     * Same object as mView, read inside submit's observer to reach the host activity.
     */
    private MyXiuLiangFragment fragment;


    public MyXiuLiangPresenter(MyXiuLiangFragment mView) {
        super(mView);
        fragment = mView;
        myXiuLiangModel = MyXiuLiangModel.getInstance();
    }


    /**
     * 设置可见范围
     *
     * @param tag    TAG标识
     * @param id     我的修炼id
     * @param status 范围
     */
    public void setVisRange(String tag, String id, String status) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("visRange", status);
        addDisposable(myXiuLiangModel.setVisRange(tag, params.getParamsMap(), mView));
    }

    /**
     * 通过id查询我的修炼详情
     *
     * @param tag TAG标识
     * @param id  我的修炼id
     */
    public void queryMyPracticeInfoById(String tag, String id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        addDisposable(myXiuLiangModel.queryMyPracticeInfoById(tag, params.getParamsMap(), mView));
    }


    /**
     * 修改修改修炼时间计划
     *
     * @param tag           TAG标识
     * @param pracId        修炼id
     * @param planNum       计划金额总数
     * @param planStartDate 计划开始时间
     * @param planEndDate   计划结束时间
     */
    public void UpdateJiHua(String tag, String pracId, String planNum, int planStartDate, int planEndDate) {
        RequestParams params = new RequestParams();
        // planNum goes out as a string, while the two dates are forwarded as the given int values
        // with no conversion.
        params.put("pracId", pracId);
        params.put("planNum", planNum);
        params.put("planStartDate", planStartDate);
        params.put("planEndDate", planEndDate);
        addDisposable(myXiuLiangModel.UpdateJiHua(tag, params.getParamsMap(), mView));
    }

    /**
     * 修改我的修炼
     *
     * @param tag   TAG标识
     * @param id    修炼id
     * @param count 历史累计
     */
    public void UpdateLiShi(String tag, String id, String count) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("count", count);
        addDisposable(myXiuLiangModel.UpdateLiShi(tag, params.getParamsMap(), mView));
    }


    /**
     * 删除我的修炼
     *
     * @param tag TAG标识
     * @param id  修炼id
     */
    public void removeXiuLiang(String tag, String id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        addDisposable(myXiuLiangModel.removeXiuLiang(tag, params.getParamsMap(), mView));
    }


    /**
     * 获取爆树列表和分页总数
     *
     * @param tag      TAG标识
     * @param id       我的修炼Id
     * @param pageNum  当前页
     * @param pageSize 每页条数
     */
    public void getBaoShuList(String tag, String id, int pageNum, int pageSize) {
        RequestParams params = new RequestParams();
        // The record id travels in the same map as the paging values, so each page request names
        // its record.
        params.put("id", id);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        addDisposable(myXiuLiangModel.GetBaoShuList(tag, params.getParamsMap(), mView));
    }


    /**
     * 修改修炼爆树
     */
    public void submit(String count, String id) {
        // The path comes from CourseUrlPath.QUEST_UPDATEBAOSHU and is sent, with the id and count
        // map, through the service's UpdateLiShi method.
        String url = CourseUrlPath.QUEST_UPDATEBAOSHU;
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", id);
        requestParams.put("count", count);
        // subscribeOn(io) runs the request off the main thread; observeOn(mainThread) lets the
        // callbacks show a toast and finish the activity, both of which touch UI.
        Net.getService(CourseApiService.class)
                .UpdateLiShi(url, requestParams.getParamsMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<String>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Any error from the call only shows a short retry toast; the screen stays
                        // open.
                        ToastUtils.showMessageShort("提交失败，请重试");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription here puts it under the same addDisposable
                        // handling as the model-based calls.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseNetBean<String> baseNetBean) {

                        // Only a non-null, successful reply closes the screen; an unsuccessful
                        // reply is dropped without any message to the user.
                        if (baseNetBean != null && baseNetBean.isSuccess()) {
                            Logger.e("3333");
                            // getActivity() returns null once the fragment is detached, so this
                            // check prevents a NullPointerException when the reply arrives late.
                            if (fragment.getActivity() != null) {
                                fragment.getActivity().finish();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });


    }

}
