/*
 * Serializable search hit with public fields for one news item: titles, paths, type codes, file
 * details and timestamps. It has no behaviour of its own. SearchInfo reads newsType, contSubType
 * and sourceDesc from it to choose the row type. The boxed Integer and Long fields are null when
 * unset, while the primitive int fields default to 0.
 */
package com.ft.home.bean;

import java.io.Serializable;

/**
 *     desc   : 搜索单条新闻bean类
 */
public class SearchNewsBean implements Serializable{

    public int dataId;
    public String captionPath;
    public String shortcutLink; //快捷链接
    public String newsSubtitle; //副标题
    public String tagIds;
    public String tagNames;
    public String thumbPath; //缩略图地址
    public String sourceCode; //数据来源代码
    /**
     * SearchInfo.getItemType compares this with the saved SHORT_VIDEO preference to choose item
     * type 7 instead of 4.
     */
    public String sourceDesc;
    public String newsDesc;//说明
    public Long dataNewsId;
    public Integer dataStatus;//数据状态
    public int videoDire;//视频横竖屏
    public int playTime;//视频播放时间
    public Long id;
    public String studyTime;
    public String dataTitle;//标题
    /**
     * Selects item type 201 under newsType 3 and 206 under newsType 41 in SearchInfo.getItemType.
     */
    public Integer contSubType;
    /**
     * Its value is the main switch in SearchInfo.getItemType.
     */
    public Integer newsType;//新闻类型
    public Integer togetSubType;
    public Integer topLevel;//置顶状态
    public Integer attachCount;
    public String keyWords;//关键字
    /**
     * Held as a Long, so it is null rather than 0 when absent.
     */
    public Long createTime;//创建时间:时间戳
    public Long modifyTime;//更新时间：时间戳
    public Long editorId;
    public String editorName;//编辑名
    public int parentType;//父类型
    public Long parentDataId;
    public String staticDataPath;
    public Long publishTime;//发布时间：时间戳
    public String showPublishTime;
    public String staticPagePath;
    public String content;//文章内容
    public String newsWriter;//作者
    public Integer isAppBigimg;//是否APP大图
    public Integer showLevel;//显示等级
    public Integer orderNo;//排序编号
    public Integer showType;
    public Integer contType;
    public Integer completeBookDate;
    public String fileName;//文件名称
    public Integer fileFormat;//文件类型
    public Long fileSize;//文件大小
    public String fileSuffix;//文件后缀名
    public String ritePath;
    public Integer searchRegion;
    public String filePath;//文件地址

}
