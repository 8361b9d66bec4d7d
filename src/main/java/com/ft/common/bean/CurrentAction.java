/*
 * Serializable record of one activity with public fields for its title, time window, URL, images,
 * prize settings and flags. It has no methods, so callers read and write the fields directly.
 */
package com.ft.common.bean;

import java.io.Serializable;

public class CurrentAction implements Serializable{
    public long id;
    public String actTitle;
    public String actDesc;
    public long actStartTime;
    public long actEndTime;
    public String actUrl;
    public String actCode;
    public int dataStatus;
    public long createTime;
    public long modifyTime;
    public String searchField;
    public int status;
    public int actType;
    public int itemCount;
    public int priority;
    public int isNeedLogin;
    public String pubImage;
    /**
     * The only boxed time field, so it alone can be null; the other times are primitive longs that
     * read as 0 when unset.
     */
    public Long pubEndTime;
    public String prizeImages;
    public String prizeTitle;
    public String prizeVideos;
    public String prizeBg;
    public String prizeExchCode;
    public String icon;
    public String bgImageTop;
    public String bgImageMid;
    public String bgImageBot;
    public String prizeWeixinImg;
    public String noticeImage;
    public String prizeRemark1;
    public String prizeRemark2;
    public String prizeRemark3;
    public int prizeExchable;
    public int prizeScale;
    public long prizeEndTime;
    public int isPromptShow;


}
