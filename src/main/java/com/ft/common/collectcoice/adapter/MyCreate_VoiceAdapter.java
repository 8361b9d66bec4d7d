/*
 * Fills one row of the created-playlist list from a LikeBean and its nested BoDanBean. The count
 * is always written, while title, date and thumbnail come from the nested bean. When that bean is
 * null, the row is reset to the placeholder image with an empty title and date. Thumbnails are
 * loaded from the HOST_RES prefix joined with the stored path and drawn with a corner radius of 3.
 */
package com.ft.common.collectcoice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import app.base.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.common.bean.BoDanBean;
import com.ft.common.bean.LikeBean;
import com.ft.common.utils.CalendarUtil;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.slcommon.R;

public class MyCreate_VoiceAdapter extends BaseQuickAdapter<LikeBean,BaseViewHolder> {
     Context context;
    public MyCreate_VoiceAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, LikeBean item) {

        helper .addOnClickListener(R.id.btnDelete);
        helper .addOnClickListener(R.id.re_content);
        ImageView imageView = helper.getView(R.id.ima_pic);
        BoDanBean favorites = item.getFavorites();
        // Written before the null check, so the count shows even when favorites is missing.
        helper.setText(R.id.tv_type, "" + item.getCount());
        if (favorites != null) {


            if (!TextUtils.isEmpty(favorites.getThumbPath())) {
                String imgname = favorites.getThumbPath();
                // only the first of several comma-separated paths is shown
                int i = imgname.indexOf(',');
                String substring;
                // A comma at index 0 fails this test, so ",b.jpg" is loaded whole, while
                // "a.jpg,b.jpg" loads only "a.jpg".
                if (i > 0) {
                    substring = imgname.substring(0, i);
                    ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+substring)
                            .setRectCorner(3)
                            .into(imageView);
                } else {
                    ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+favorites.getThumbPath())
                            .setRectCorner(3)
                            .into(imageView);
                    // Logs the shared prefix, but only on the single-path branch.
                    Logger.e("图片通用前缀url==" + SharedPreferenceUtil.getString("HOST_RES"));

                }

            } else {
                imageView.setImageResource(R.drawable.common_ic_16bi9);
            }
            helper.setText(R.id.tv_title, favorites.getTitle());
            // With an empty create time, tv_time is cleared.
            if (!TextUtils.isEmpty(favorites.getCreateTime())){
                helper.setText(R.id.tv_time,CalendarUtil.longString2YYMMDD(favorites.getCreateTime()));
            } else {
                helper.setText(R.id.tv_time, "");
            }

        } else {
            // Every field set in the other branch is reset here too, because a recycled row would
            // otherwise keep the last item's image and text.
            imageView.setImageResource(R.drawable.common_ic_16bi9);
            helper.setText(R.id.tv_title, "");
            helper.setText(R.id.tv_time, "");
        }
    }

}
