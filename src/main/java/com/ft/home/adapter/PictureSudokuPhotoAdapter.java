/*
 * Lists PictureBean images in a BaseQuickAdapter and labels each row with a 1-based number. The
 * position is captured in onBindViewHolder just before super triggers convert. convert loads the
 * image from "HOST_RES" plus the original file path and writes the number.
 */
package com.ft.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import app.base.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.home.R;
import com.ft.home.bean.PictureBean;

public class PictureSudokuPhotoAdapter extends BaseQuickAdapter<PictureBean, BaseViewHolder> {

    int pos;

    public PictureSudokuPhotoAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    Context context;

    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position) {
        pos = position;
        super.onBindViewHolder(helper, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, PictureBean item) {

        ImageView ima_pic = helper.getView(R.id.ima_pic);

        if (!TextUtils.isEmpty(item.getOriFilePath())) {
            ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + item.getOriFilePath())
                    .into(ima_pic);
        }
        // Turns the 0-based position into the label, so position 0 shows "1" and position 4 shows
        // "5".
        helper.setText(R.id.tv_count,""+ (pos + 1));
    }
}
