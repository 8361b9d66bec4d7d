/*
 * Pairs each back query fragment with the route path to open for it. getBackInfo maps an incoming
 * back value to its constant by substring match.
 */
package com.ft.common.utils;

public enum  UrlVideoBack {
    /**
     * VIDEODETAIL and VIDEO share the same route path and differ only in their back fragment.
     */
    GONGXIUDETAIL("&back=gongxiudetail","/course/gongxiudetail"),   // 供修课详情--课程
    LITTLEVIDEO("&back=littlevideo","/home/littlevideosingle"),     //短视频
    VIDEODETAIL("&back=newsvideodetail","/home/newsvideodetail"),    //视频详情
    VIDEO("&back=singlevideo","/home/newsvideodetail"),             //单个视频
    VIDEOJI("&back=videoji","/asks/voidejidetail");             //视频集详情

    String back;
    String routePath;
    private  UrlVideoBack(String back,String routePath){
        this.back = back;
        this.routePath = routePath;
    }

    public String getBack() {
        return back;
    }

    public String getRoutePath() {
        return routePath;
    }

    /**
     * The constants are tested in declaration order with contains, so the first fragment that
     * contains backInfo wins. For example, "video" matches LITTLEVIDEO, because
     * "&back=littlevideo" contains it and GONGXIUDETAIL is checked first but does not. It returns
     * null on no match, and a null backInfo throws NullPointerException.
     */
    public static UrlVideoBack getBackInfo(String backInfo){
        if (GONGXIUDETAIL.getBack().contains(backInfo)){
            return  GONGXIUDETAIL;

        }else if (LITTLEVIDEO.getBack().contains(backInfo)){
            return LITTLEVIDEO;
        }else if (VIDEODETAIL.getBack().contains(backInfo)){
            return VIDEODETAIL;
        }else if (VIDEO.getBack().contains(backInfo)){
            return VIDEO;
        }else if (VIDEOJI.getBack().contains(backInfo)){
            return VIDEOJI;
        }

        return null;
    }

}
