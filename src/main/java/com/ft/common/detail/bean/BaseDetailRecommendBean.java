/*
 * Recommended-reading block: a title, an id and its list of items.
 */
package com.ft.common.detail.bean;

import java.util.List;

/**
 * 描述：推荐的bean
 */
public class BaseDetailRecommendBean {
    public List<BaseDetailRecommendItemBean> data;
    public long id;
    public String title;
}
