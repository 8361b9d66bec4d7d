package com.ft.course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import app.base.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.course.R;
import com.ft.course.bean.CourseNewsBean;

public class GongXiuDetail_JiShiAdapter extends BaseQuickAdapter<CourseNewsBean, BaseViewHolder> {

    Context context;

    public GongXiuDetail_JiShiAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CourseNewsBean item) {
        // Every view is set on both branches below, so a reused row never keeps an earlier item's
        // text or image.
        ImageView pic = helper.getView(R.id.image_pic);
        // Title and time are cleared when they are empty.
        if (!TextUtils.isEmpty(item.getNewsTitle())) {
            helper.setText(R.id.tv_title, item.getNewsTitle());
        } else {
            helper.setText(R.id.tv_title, "");
        }


        if (!TextUtils.isEmpty(item.getShowPublishTime())) {
            // The time line is a fixed prefix followed by the value from getShowPublishTime. Both
            // the title and the time fall back to "" when their value is empty.
            helper.setText(R.id.tv_time, "发布于 " + item.getShowPublishTime());
        } else {
            helper.setText(R.id.tv_time, "");
        }


        if (!TextUtils.isEmpty(item.getThumbPath())) {
            String thumbPath = item.getThumbPath();
            // A path is split only at a comma that comes after its first character. "a.jpg,b.jpg"
            // loads "a.jpg", but ",b.jpg" has index 0 and is loaded whole.
            int index = thumbPath.indexOf(',');
            if (index > 0) {
                String firstPath = thumbPath.substring(0, index);
                // The host is read from shared preferences on every bind. Both branches use
                // setRectCorner(3) and differ only in the path.
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + firstPath).setRectCorner(3).into(pic);
            } else {
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + item.getThumbPath()).setRectCorner(3).into(pic);
            }

        } else {
            // With no thumbnail, the image is cleared so a recycled row does not show the previous
            // picture.
            pic.setImageDrawable(null);
        }

    }


}
