/*
 * Pages through a list of PictureBean items in a ViewPager, with one zoomable PhotoView per page.
 * instantiateItem builds the view, loads the picture into it and adds it to the container. That
 * same view is returned as the page key, so isViewFromObject and destroyItem can treat the key as
 * the view. setData swaps the list, and together with getItemPosition it makes the pager rebuild
 * its pages.
 */
package com.ft.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.base.image.ImageLoader;

import com.ft.common.photoview.OnPhotoTapListener;
import com.ft.common.photoview.PhotoView;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.home.bean.PictureBean;

import java.util.List;

public class PictureImageAdapter extends PagerAdapter {

    private List<PictureBean> imageUrls ;
    private Context Context;

    public PictureImageAdapter(List<PictureBean> imageUrls, Context context) {
        this.imageUrls = imageUrls;
        Context = context;
    }

    public void setData(List<PictureBean> imageUrls){
        this.imageUrls = imageUrls;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so the adapter can be created before any data arrives.
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Always recreate pages so setData refreshes them
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The URL is the stored "HOST_RES" prefix followed by the item's thumb path. position must
        // lie within the current list.
        final String url = SharedPreferenceUtil.getString("HOST_RES") + imageUrls.get(position).getThumbPath();
        PhotoView photoView = new PhotoView(Context);
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.load(url).into(photoView);
        }
        photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
            }
        });
        container.addView(photoView);
        return photoView;
    }



}
