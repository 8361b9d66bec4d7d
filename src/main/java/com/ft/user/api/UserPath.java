/*
 * Holds the server addresses for the user module: relative request paths for account,
 * verification-code, message, collection and login calls, plus base URLs. Most base URLs are built
 * from hosts stored under "HOST_SYS" or "HOST_CONT" in SharedPreferenceUtil. Because these are
 * static final fields, the hosts are read once, when the class initializes, and the strings keep
 * those values for the life of the loaded class. GET_UPDAREVERISON is the one constant that
 * already joins a base and a path.
 */
package com.ft.user.api;

import com.ft.common.utils.SharedPreferenceUtil;

/**
 * 页面路径地址
 */


public class UserPath {

    /**
     * These paths from here to S_USER_GETUPDATEPHONECODE start with a slash and carry no host, so
     * a full URL is one of the base URLs below with the path appended.
     */
    public static final String S_USER_INFO = "/api/auth/queryMyUserInfo";
    public static final String S_USER_UPLOADHEARD = "/auth/upload/uploadFile";
    public static final String S_USER_UPDATEINFO = "/api/auth/updateMyUserInfo";
    public static final String S_USER_GETCODE = "/webuser/login/sendRegisterVerifyCode";
    public static final String S_USER_UPDATEPHONE = "/webuser/change/sendChangeMobileVerifyCode";
    public static final String S_USER_TOUPDATEPHONE = "/webuser/change/changeMobileByVerifyCode";
    public static final String S_USER_GET_FORM = "/api/form/getUserForm";
    public static final String S_USER_GXBAOMINGLIST = "/api/news/queryMyTogetReportPage";
    public static final String S_USER_MYSCOLLECTLIST = "/api/collection/queryPageMyCollections";
    public static final String S_USER_MESSAGELIST = "/api/message/queryPageMyMessage";
    public static final String S_USER_READEDCOUNT = "/api/message/queryNotReadedCount";
    public static final String S_USER_MESSAGEUPDATE_READED = "/api/message/updateReaded";
    public static final String S_USER_GETUPDATEPHONECODE = "/webuser/login/sendChangeMobileVerifyCode";


    // 第三方登录接口
    public static final String S_USER_THRIDLOGIN = "/webuser/login/loginTokenByWeixin";
    // 手机验证码登录
    public static final String S_USER_PHONECODELOGIN = "/webuser/login/loginTokenByVerifyCode";
    // wxlogin注册并登录 注册
    public static final String S_USER_WXLOGIN = "/webuser/login/registerWeiXinUser";

    // 注销账号
    public static final String S_USER_ZHUXIAO = "/webuser/login/unregister";

    // 绑定微信
    public static final String S_USER_BINDWEIXIN = "/webuser/change/bindWeixin";

    // 解绑微信
    public static final String S_USER_JIEBANGWEIXIN = "/webuser/change/unBindWeixin";

    // 退出登录
    public static final String S_USER_LOGINOUT = "/webuser/change/loginout";

    /**
     * This base is a fixed literal, unlike the others, and does not depend on any stored
     * preference.
     */
    public static final String BASEURL_USER = "http://sso.company.example/sso/do/rest2";
    /**
     * 认证中心服务 的host
     */
    public static final String BASEURL_USERINFO = SharedPreferenceUtil.getString("HOST_SYS") + "/do/rest2";

    /**
     * 图库服务 的host
     */
    public static final String BASEURL_UPFILE = SharedPreferenceUtil.getString("HOST_SYS") + "/do/form";

    /**
     * Built from the same key and suffix as BASEURL_USERINFO, so the two hold equal strings.
     */
    public static final String BASEURL_MESSAGE = SharedPreferenceUtil.getString("HOST_SYS") + "/do/rest2";
    /**
     * 课程服务 的host
     */
    public static final String BASEURL_COURSE = SharedPreferenceUtil.getString("HOST_CONT") + "/do/rest2";

    /**
     * 系统首页服务 的host
     */
    public static final String BASEURL_HOME_SYS = SharedPreferenceUtil.getString("HOST_SYS") + "/do/rest2";


    // 判断版本接口
    public static final String GET_UPDAREVERISON = BASEURL_HOME_SYS + "/api/version/queryVersionUpdateInfo";


}
