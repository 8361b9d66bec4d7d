/*
 * Holds one news item in mostly public fields, many of them boxed so that an absent value stays
 * null, plus a list of linked LiveItemBean entries. It implements IItemData: getViewType turns
 * showType, newsType and the curriculum size into an int code. getThumbPathVertical falls back to
 * thumbPath when no vertical thumbnail is set.
 */
package com.ft.home.bean;

import android.text.TextUtils;

import com.ft.common.utils.CollectionsTool;

import java.io.Serializable;
import java.util.List;

public class NewsBean implements IItemData,Serializable{
    public int attachCount;
    public long id;
    public String sourceCode;
    public String creator;
    public Long createTime;
    public Long modifyTime;
    public String modifier;
    public int newsType;
    public Long parentId;
    public Integer dataStatus;
    public String newsTitle;
    public String newsSubtitle;
    public String newsDesc;
    public String newsWriter;
    public Long editorId;
    public String editorName;
    public String content;
    public String keyWords;
    public Long publishTime;
    public String showPublishTime;
    public Integer topLevel;
    public String thumbPath;
    private String thumbPathVertical;
    public String filePath;
    public Integer playTime;
    public String detailAddrPc;
    public String detailAddrApp;
    public String detailAddrData;
    public Integer status;
    public String searchField;
    public Integer showType;
    public Integer isAppBigimg;
    public Integer completeBookDate;
    public String adoWord;
    public String yiguiWord;
    public String yiguiPpt;
    public String yiguiBook;
    public long fileSize;  //文件大小
    public String fileName;  //文件名
    /**
     * pageNum starts at 1, not 0, in every new instance.
     */
    public int pageNum = 1;
    public List<LiveItemBean> curriculum; //关联课程

    public String getThumbPathVertical() {
        // Returns thumbPath whenever thumbPathVertical is null or empty, and thumbPath itself may
        // still be null.
        return TextUtils.isEmpty(thumbPathVertical) ? thumbPath : thumbPathVertical;
    }

    public void setThumbPathVertical(String thumbPathVertical) {
        this.thumbPathVertical = thumbPathVertical;
    }

    @Override
    public int getViewType() {
        // When showType is null only the curriculum count decides: one entry gives 7, two give 8,
        // and three or more give 9. A null or empty list falls through to 0.
        if(showType == null){
            if(!CollectionsTool.isEmpty(curriculum)){
                if(curriculum.size() == 1){
                    return 7;
                }else if(curriculum.size() == 2){
                    return 8;
                }else if(curriculum.size() >= 3){
                    return 9;
                }
            }
        }else {
            // newsType is checked before showType, so newsType 3 returns 10 and newsType 42
            // returns 42 whatever showType holds. Otherwise showType 1 to 6 returns its own value,
            // for example 4 gives 4, and any other value gives 0.
            if(newsType == 3){
                return 10;
            }
            if(newsType == 42){
                return 42;
            }
            if(showType == 1){
                return 1;
            }else if(showType == 2){
                return 2;
            }else if(showType == 3){
                return 3;
            }else if(showType == 4){
                return 4;
            }else if(showType == 5){
                return 5;
            }else if(showType == 6){
                return 6;
            }
        }
        return 0;
    }
}
