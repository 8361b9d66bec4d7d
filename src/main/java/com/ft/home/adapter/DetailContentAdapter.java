/*
 * Specialises RBaseDetailAdapter to BaseContentBean items without adding any members.
 */
package com.ft.home.adapter;

import com.ft.common.detail.RBaseDetailAdapter;
import com.ft.common.detail.bean.BaseContentBean;

public class DetailContentAdapter extends RBaseDetailAdapter<BaseContentBean>{

}
