/*
 * Binds homework items into a BaseQuickAdapter list as a thumbnail and a title, using the layout
 * id passed to the constructor.
 */
package com.ft.course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import app.base.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.course.R;
import com.ft.course.bean.How2WorkBean;

public class HomeWorkMoreListAdapter extends BaseQuickAdapter<How2WorkBean.WorkBean, BaseViewHolder> {

    /**
     * Read once, when the adapter is built, so this instance does not see later changes to the
     * stored host.
     */
    private String imageHost = SharedPreferenceUtil.getString("HOST_RES");
    Context context;
    public HomeWorkMoreListAdapter(Context context,int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, How2WorkBean.WorkBean item) {
        ImageView imageView  = helper.getView(R.id.iv_img);
        String thumbPath = item.thumbPath;
        if (!TextUtils.isEmpty(thumbPath)) {
            // Uses only the path before the first comma. For example, "c.jpg,d.jpg" loads the host
            // followed by "c.jpg".
            if(thumbPath.contains(","))
            {
                thumbPath = thumbPath.substring(0,thumbPath.indexOf(","));
            }

            ImageLoader.load(imageHost + thumbPath).into(imageView);
        } else {
            // An item with no thumbnail clears the image, so a recycled row does not keep the
            // earlier picture.
            imageView.setImageDrawable(null);
        }
        helper.setText(R.id.tv_title,item.newsTitle);
    }


}
