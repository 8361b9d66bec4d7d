/*
 * Requests video and news data for a LiveHistroyActivity through the shared LiveHistroyModel. The
 * three video methods each send the same single vid parameter and differ only in the model call
 * they use. Each returned handle is registered with addDisposable.
 */
package com.ft.course.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.course.activity.LiveHistroyActivity;
import com.ft.course.model.LiveHistroyModel;

public class LiveHistroyPresenter extends BaseSLPresent<LiveHistroyActivity> {

    private LiveHistroyModel model = LiveHistroyModel.getInstance();
    public LiveHistroyPresenter(LiveHistroyActivity mView) {
        super(mView);
    }
    public void getVideoAuth(String tag, String vid) {
        RequestParams params = new RequestParams();
        params.put("vid", vid);
        addDisposable(model.getVideoAuth(tag, params.getParamsMap(), mView));
    }
    public void getVideoPlayInfos(String tag, String vid) {
        RequestParams params = new RequestParams();
        params.put("vid", vid);
        addDisposable(model.getVideoPlayinfos(tag, params.getParamsMap(), mView));
    }
    public void getVideoUrl(String tag, String vid) {
        RequestParams params = new RequestParams();
        params.put("vid", vid);
        addDisposable(model.getVideoUrl(tag, params.getParamsMap(), mView));
    }


    /**
     * 查询新闻详情
     *@param tag   TAG标识
     */
    public void queryAndroidDetailById(String tag, String newsId) {

        RequestParams params = new RequestParams();
        // A null newsId leaves the map empty instead of storing a null value, so the request then
        // goes out with no parameters at all.
        if(newsId != null){
            params.put("newsId", newsId);
        }

        addDisposable(model.queryAndroidDetailById(tag, params.getParamsMap(), mView));

    }

}
