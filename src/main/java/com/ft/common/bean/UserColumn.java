package com.ft.common.bean;

import java.util.List;

/**
 * @Description: 表示用户的栏目信息
 */

public class UserColumn {
    /**
     * Public fields have no defaults; any list may be null.
     */
    public List<HomeConcern> concerns;//用户订阅的栏目列表
    public List<HomeConcern> permanents;//固定的置顶栏目列表
    public List<HomeConcern> others;//其他栏目列表
    public long opId;//栏目顺序号，用于同步判断
}
