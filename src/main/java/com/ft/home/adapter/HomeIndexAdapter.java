/*
 * Specialises RBaseAdapter to NewsBean items without adding any members.
 */
package com.ft.home.adapter;

import com.ft.home.bean.NewsBean;

public class HomeIndexAdapter extends RBaseAdapter<NewsBean>{
}
