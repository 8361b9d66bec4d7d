/*
 * Declares a list adapter for FM_NewBean items whose behavior comes entirely from RBaseFMAdapter.
 */
package com.ft.fm.adapter;

import com.ft.fm.base.RBaseFMAdapter;
import com.ft.fm.bean.FM_NewBean;

public class FMIndexAdapter extends RBaseFMAdapter<FM_NewBean> {

}
