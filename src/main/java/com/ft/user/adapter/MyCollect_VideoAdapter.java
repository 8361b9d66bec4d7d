/*
 * Binds collected video rows through BaseQuickAdapter. It registers share, delete and content for
 * the adapter's child-click listener and shows rela_bg only when the item has no object. It also
 * fills in the thumbnail, title, collection date and play length. The play time is multiplied by
 * 1000 before TimeFormater.formatMs formats it, so a play time of 90 is passed as 90000.
 */
package com.ft.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import app.base.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.common.utils.CalendarUtil;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.user.R;
import com.ft.user.bean.CollectDateBean;
import com.ft.video.utils.TimeFormater;

public class MyCollect_VideoAdapter extends BaseQuickAdapter<CollectDateBean, BaseViewHolder> {
    Context context;


    public MyCollect_VideoAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, CollectDateBean item) {
        helper.addOnClickListener(R.id.btnShare);
        helper.addOnClickListener(R.id.btnDelete);
        helper.addOnClickListener(R.id.content);
        // setGone(id, false) hides the view, so the rela_bg layer shows only when the collected
        // object is missing.
        if (item.isHasObject()){
            helper.setGone(R.id.rela_bg,false);
        }else {
            helper.setGone(R.id.rela_bg,true);

        }

        ImageView imageView = helper.getView(R.id.ima_pic);
            // The placeholder is chosen when the converted thumb path is empty or null, and the
            // same converted path is appended to the HOST_RES value to build the image URL.
            if (!TextUtils.isEmpty(ToolBox.getThumbPath(item.getThumbPath()))) {
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(item.getThumbPath())).setRectCorner(3).into(imageView);
            } else {
                imageView.setImageResource(R.drawable.common_ic_16bi9);


            }

        helper.setText(R.id.tv_title, item.getShowTitle());
        // Clearing the text when no collection record exists stops a recycled row from keeping the
        // previous item's date.
        if (item.getCollection() != null) {
            helper.setText(R.id.tv_time, CalendarUtil.longString2YYMMDD(item.getCollection().getCreateTime()));
        } else {
            helper.setText(R.id.tv_time, "");
        }

        // play time is in seconds
        helper.setText(R.id.tv_type, TimeFormater.formatMs(item.getPlayTime() * 1000));

    }
}
