package com.ft.user.api;

import com.ft.common.bean.NotificationInfoBean;
import com.ft.common.net.BaseNetBean;
import com.ft.user.bean.CollectBean;
import com.ft.user.bean.GXBaoMingBean;
import com.ft.user.bean.LoginBean;
import com.ft.user.bean.MineFormBean;
import com.ft.user.bean.MyMessageBean;
import com.ft.user.bean.UpdateVesionBean;
import com.ft.user.bean.UserInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * 用户服务 api
 */


public interface UserService {


    /**
     * 用户基本信息
     */

    @POST
    Observable<BaseNetBean<UserInfoBean>> getUserInfo(@Url String url);


    /**
     * 用户更新信息
     */

    @POST
    Observable<BaseNetBean<UserInfoBean>> updateUserInfo(@Url String url, @Body Map<String, String> body);


    /**
     * 图片上传
     */

    @Multipart
    @POST
    Call<ResponseBody> myUpload(@Url String url, @Part List<MultipartBody.Part> partsList);


    /**
     * 获取手机号验证码
     */
    @POST
    Observable<BaseNetBean<String>> getCode(@Url String url, @Body Map<String, String> bean);


    /**
     * 更新手机号验证码
     */
    @POST
    Observable<BaseNetBean<String>> getUpdatePhoneCode(@Url String url, @Body Map<String, String> bean);


    /**
     * 确认更新手机号
     */
    @POST
    Observable<BaseNetBean<LoginBean>> UpdatePhoneCode(@Url String url, @Body Map<String, String> bean);

    /**
     * 获取收集表
     */
    @POST
    Observable<BaseNetBean<MineFormBean>> getMineFormInfo(@Url String url);


    /**
     * 获取过信报名列表
     */

    @POST
    Observable<BaseNetBean<GXBaoMingBean>> queryMyTogetReportPage(@Url String url, @Body Map<String, String> bean);


    /**
     * 获取收藏列表
     */

    @POST
    Observable<BaseNetBean<CollectBean>> getClollectList(@Url String url, @Body Map<String, String> bean);

    /**
     * 获取消息列表
     */

    @POST
    Observable<BaseNetBean<MyMessageBean>> getMyMessageList(@Url String url, @Body Map<String, String> bean);


    /**
     * 消息列表未读数量
     */

    @POST
    Observable<BaseNetBean<String>> queryNotReadedCount(@Url String url);

    /**
     * 消息更新已读
     */

    @POST
    Observable<BaseNetBean<String>> updateReaded(@Url String url, @Body Map<String, String> bean);


    /**
     * 删除收藏列表
     */

    @POST
    Observable<BaseNetBean<String>> deleteCollect(@Url String url, @Body Map<String, String> bean);


    /***
     * 第三方登录
     */
    @POST
    Observable<BaseNetBean<LoginBean>> thridLogin(@Url String url, @Body Map<String, String> bean);


    /***
     * 手机号验证码登录
     */
    @POST
    Observable<BaseNetBean<LoginBean>> phoneCodeLogin(@Url String url, @Body Map<String, String> bean);

    /***
     * wx注册并登录
     */
    @POST
    Observable<BaseNetBean<LoginBean>> toWXLogin(@Url String url, @Body Map<String, String> bean);


    /***
     * 注销账号
     */
    @POST
    Observable<BaseNetBean<String>> zhuxiao(@Url String url);


    /***
     * 绑定微信
     */
    @POST
    Observable<BaseNetBean<LoginBean>> bindWeixin(@Url String url, @Body Map<String, String> bean);


    /***
     * 解绑微信
     */
    @POST
    Observable<BaseNetBean<String>> unBindWeixin(@Url String url, @Body Map<String, String> bean);


    /***
     * 退出登录
     */
    @POST
    Observable<BaseNetBean<String>> loginOut(@Url String url, @Body Map<String, String> bean);

    /** 版本号 */

    @POST
    Observable<BaseNetBean<UpdateVesionBean>> queryVersionUpdateInfo(@Url String url);


    /**
     * 通知列表
     */
    @POST
    Observable<BaseNetBean<List<NotificationInfoBean>>> getNotificationList(
            @Url String url, @Body Map<String, String> bodys);
}
