/*
 * Mutable record of one news item held in public fields with no methods, so callers read and write
 * it directly. Boxed fields such as parentId, createTime and status can stay null, while primitive
 * fields start at zero.
 */
package com.ft.common.bean;

public class ANewsBean {

    public long id;
    public String content;
    public String newsTitle;
    public String newsSubtitle;
    public String newsWriter;
    public String newsDesc;
    public Long parentId;
    public Long editorId;
    public String editorName;
    public String yiguiWord;
    public String yiguiPpt;
    public String yiguiBook;
    public String adoWord;
    public Long createTime;
    public Long modifyTime;
    public Integer dataStatus;
    public Long publishTime;
    public Integer topLevel;
    public Integer showType;
    public String sourceCode;
    public String keyWords;
    public Integer status;
    public String thumbPath;
    public Integer playTime;
    public String creator;
    public String modifier;
    public String filePath;
    /**
     * Starts at 1 rather than 0, so a freshly built bean carries 1 until a caller overwrites it.
     */
    public int pageNum = 1;
    public int newsType;
    public Integer completeBookDate;
    public int attachCount;
    public String detailAddrPc;
    public String detailAddrApp;
    public String detailAddrData;
    public String showPublishTime;
    public String searchField;
    public Integer isAppBigimg;
    public String fileName;
    public long fileSize;
}
