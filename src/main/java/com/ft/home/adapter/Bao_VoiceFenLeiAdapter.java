/*
 * Adapter over BaoFenLeiBean rows. Its convert writes nothing into the holder, so each row shows
 * the constructor's layout exactly as inflated.
 */
package com.ft.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.home.bean.BaoFenLeiBean;

public class Bao_VoiceFenLeiAdapter extends BaseQuickAdapter<BaoFenLeiBean, BaseViewHolder> {

  Context context;

  public Bao_VoiceFenLeiAdapter(Context context, int layoutResId) {
    super(layoutResId);
    this.context = context;
  }

  @Override
  protected void convert(BaseViewHolder helper, BaoFenLeiBean item) {


  }
}
