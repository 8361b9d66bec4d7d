/*
 * Shows a news item as a single full-width 16:9 image and hides the image when thumbPath is empty.
 * The constructors inflate the layout and look up the ImageView once, and setData sizes and loads
 * the image on each bind. Unlike the list row, it sets no click listener and reads no other
 * NewsBean field.
 */
package com.ft.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.base.image.ImageLoader;

import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.home.R;
import com.ft.home.bean.EventDeal;
import com.ft.home.bean.IItemData;
import com.ft.home.bean.NewsBean;

public class HomeCommonVideoView extends RelativeLayout implements IItemView {
    private ImageView img;

    public HomeCommonVideoView(Context context) {
        super(context);
        init(context);
    }

    public HomeCommonVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeCommonVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflating with this as the parent attaches the layout, so findViewById in initView can find
     * img.
     */
    private void init(Context context) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        mLayoutInflater.inflate(R.layout.home_view_common_video, this);
        initView();
    }

    private void initView() {
        img = (ImageView) findViewById(R.id.img);
    }

    public void setData(final NewsBean bean) {
        if (!TextUtils.isEmpty(bean.thumbPath)) {
            img.setVisibility(View.VISIBLE);
            // The existing layout params object is edited in place before the image loads. A
            // display width of 720 gives a height of (int)(720*9/16) = 405.
            ViewGroup.LayoutParams lp = img.getLayoutParams();
            lp.width = ToolBox.getDisplayWith();
            lp.height = (int) (ToolBox.getDisplayWith()*9f/16f);
            // Only the first comma-separated path is used. Each path is relative and is prefixed
            // with the HOST_RES preference value.
            if (bean.thumbPath.contains(",")) {
                String[] paths = bean.thumbPath.split(",");
                String imgUrl = SharedPreferenceUtil.getString("HOST_RES") + paths[0];
                ImageLoader.load(imgUrl)
                        .setRectCorner(3)
                        .into(img);

            } else {
                String imgUrl = SharedPreferenceUtil.getString("HOST_RES") + bean.thumbPath;
                ImageLoader.load(imgUrl)
                        .setRectCorner(3)
                        .into(img);
            }
        } else {
            img.setVisibility(View.GONE);
        }
    }

    /**
     * The cast assumes NewsBean data; any other type throws, and VH catches the exception.
     */
    @Override
    public <T extends IItemData> void setData(int p, final T data, EventDeal e) {
        NewsBean bean = (NewsBean) data;
        setData(bean);
    }

    @Override
    public View getItemView() {
        return this;
    }
}
