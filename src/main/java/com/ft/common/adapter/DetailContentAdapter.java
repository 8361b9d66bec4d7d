package com.ft.common.adapter;

import com.ft.common.detail.RBaseDetailAdapter;
import com.ft.common.detail.bean.BaseContentBean;

/**
 * <pre>
 *     detail: 内容 适配器
 * </pre>
 */
public class DetailContentAdapter extends RBaseDetailAdapter<BaseContentBean> {

}
