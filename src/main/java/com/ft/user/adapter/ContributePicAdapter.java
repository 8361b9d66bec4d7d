/*
 * Shows each PicBean's local file path as an image in the row's ima_pic view, loading it through
 * Glide with the context given to the constructor.
 */
package com.ft.user.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.user.R;
import com.ft.user.bean.PicBean;

import java.io.File;

public class ContributePicAdapter extends BaseQuickAdapter<PicBean, BaseViewHolder> {
    Context context;
    public ContributePicAdapter(Context context,int layoutResId) {
        super(layoutResId);
        this.context=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, PicBean item) {
        ImageView ima_pic=helper.getView(R.id.ima_pic);
        // A null or empty path leaves the ImageView as it was, so a recycled row can keep the
        // previous item's picture.
        if(!TextUtils.isEmpty(item.getPicString())){
            Glide.with(context).load(Uri.fromFile(new File(item.getPicString()))).into(ima_pic);
        }


    }
}
