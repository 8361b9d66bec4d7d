/*
 * Shows one image of a detail page and, on tap, opens a picture gallery at that image. setData
 * loads the bean's content path with ImageLoader and installs a click listener. The listener looks
 * through eventDeal's bean list for the entry whose path equals that content, then passes that
 * index and the whole list to PictureGalleryActivity. The IItemDetailView setData casts its bean
 * to BaseContentBean and delegates to the first setData.
 */
package com.ft.common.detail.weight;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.base.image.ImageLoader;

import com.ft.common.detail.EventDetailDeal;
import com.ft.common.detail.IItemDetailData;
import com.ft.common.detail.IItemDetailView;
import com.ft.common.detail.bean.BaseContentBean;
import com.ft.common.pictureviewer.PictureGalleryActivity;
import com.ft.slcommon.R;

public class DetailImageView extends RelativeLayout implements IItemDetailView {
    private Context mContext;
    private ImageView img;

    public DetailImageView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public DetailImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public DetailImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.common_view_detail_image, this);
        img = (ImageView) findViewById(R.id.img);
    }

    public void setData(BaseContentBean baseDetailImageBean, EventDetailDeal eventDeal) {
        ImageLoader.load(baseDetailImageBean.content).into(img);
        // Each call replaces the previous click listener, so a tap always uses the bean from the
        // latest setData call.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an eventDeal, a tap does nothing.
                if (eventDeal != null) {
                    // If no path matches, position stays 0 and the gallery opens at the first
                    // picture. If the content equals the path of the third bean, the loop breaks
                    // with position 2.
                    int position = 0;
                    for (int i = 0; i < eventDeal.getBeans().size(); i++) {
                        // Every entry in eventDeal.getBeans() must be a PictureGalleryBean, or
                        // this lookup throws.
                        if (baseDetailImageBean.content.equals(eventDeal.getBeans().get(i).getPath())) {
                            position = i;
                            break;
                        }
                    }
                    // The cast requires the view to be created with an Activity context; any other
                    // Context throws ClassCastException here on tap.
                    PictureGalleryActivity.go2PictureGalleryActivity((Activity) mContext, position, eventDeal.getBeans());
                }
            }
        });
    }

    @Override
    public <T extends IItemDetailData> void setData(int position, T bean, EventDetailDeal eventDeal) {
        // The bean must be a BaseContentBean, or this cast throws ClassCastException.
        BaseContentBean baseDetailImageBean = (BaseContentBean) bean;
        setData(baseDetailImageBean, eventDeal);
    }

    @Override
    public View getItemView() {
        return this;
    }
}
