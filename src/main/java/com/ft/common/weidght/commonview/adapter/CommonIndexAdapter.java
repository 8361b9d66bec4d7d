/*
 * Ties the factory-driven base adapter to AndroidNews items and adds nothing else.
 */
package com.ft.common.weidght.commonview.adapter;

import com.ft.common.bean.AndroidNews;

public class CommonIndexAdapter extends CommonBaseAdapter<AndroidNews> {
}
