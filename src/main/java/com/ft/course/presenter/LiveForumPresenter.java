/*
 * Turns live forum actions on a LiveForumFragment into requests on the shared LiveForumModel. Each
 * method packs its arguments into a fresh RequestParams and passes the resulting map, the tag and
 * the view to the model. It then registers what the model returns with addDisposable. No request
 * state is kept between calls, so the methods can be called in any order.
 */
package com.ft.course.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.AppInfo;
import com.ft.course.bean.LiveMessage;
import com.ft.course.fragment.LiveForumFragment;
import com.ft.course.model.LiveForumModel;
import com.google.gson.Gson;

public class LiveForumPresenter extends BaseSLPresent<LiveForumFragment> {

    /**
     * Shared model instance, obtained once when the presenter is built.
     */
    private LiveForumModel fixQuantityModel = LiveForumModel.getInstance();

    public LiveForumPresenter(LiveForumFragment mView) {
        super(mView);
    }

    /**
     * 获取当前的直播id
     * @param tag
     */
    public void getLiveUser(String tag) {
        RequestParams params = new RequestParams();

        // The only value sent is the device ID from AppInfo; apart from the tag, nothing comes
        // from the caller.
        params.put("clientCode",AppInfo.getDeviceID());

        addDisposable(fixQuantityModel.getLiveUser(tag, params.getParamsMap(), mView));
    }


    /**
     * 获取某个频道下的成员
     * @param tag
     */
    public void getLiveMembers(String tag,String channelId) {
        RequestParams params = new RequestParams();

        params.put("channelId",channelId);

        addDisposable(fixQuantityModel.getLiveMembers(tag, params.getParamsMap(), mView));
    }

    /**
     * 直播发弹幕
     * @param tag
     *
     */
    public void sendMessage(String tag, LiveMessage liveMessage) {
        RequestParams params = new RequestParams();

        // The whole LiveMessage is serialized with Gson into one JSON string and sent under the
        // single key data, so every field of the bean travels in that one value.
        params.put("data", new Gson().toJson(liveMessage));

        addDisposable(fixQuantityModel.sendMessage(tag, params.getParamsMap(), mView));
    }


    /**
     * 判断某个用户是否被禁言
     * @param tag

     */
    public void isLiveBanIn(String tag, String liveRoomId) {
        RequestParams params = new RequestParams();

        params.put("liveRoomId", liveRoomId);

        addDisposable(fixQuantityModel.isLiveBanIn(tag, params.getParamsMap(), mView));
    }
}
