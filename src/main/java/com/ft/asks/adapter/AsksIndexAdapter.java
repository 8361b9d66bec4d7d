/*
 * An RBaseAsksAdapter for NewsBean items that adds no members of its own.
 */
package com.ft.asks.adapter;

import com.ft.asks.bean.NewsBean;

public class AsksIndexAdapter extends RBaseAsksAdapter<NewsBean> {


}
