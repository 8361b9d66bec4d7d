/*
 * A BaseQuickAdapter over PictureBean items that inflates the given layout for each row and keeps
 * the passed Context in a field.
 */
package com.ft.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.home.bean.PictureBean;

public class SudokuPhotoAdapter extends BaseQuickAdapter<PictureBean, BaseViewHolder> {

    public SudokuPhotoAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    Context context;

    @Override
    protected void convert(BaseViewHolder helper, PictureBean item) {

    }
}
