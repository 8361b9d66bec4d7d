/*
 * One recommended item: the id reported on tap, and its title.
 */
package com.ft.common.detail.bean;

/**
 * 描述：推荐的bean
 */
public class BaseDetailRecommendItemBean {
    public long id;
    public String title;
}
