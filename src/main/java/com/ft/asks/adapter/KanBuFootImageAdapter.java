/*
 * Pages through a list of PictureBean thumbnails in a ViewPager; each page is an inflated layout
 * whose PhotoView loads the HOST_RES value followed by the picture's thumb path. Each page is
 * created on demand, added to the container and returned as its own key, so isViewFromObject
 * compares by identity and destroyItem removes that same view. getItemPosition always answers
 * POSITION_NONE, so notifyDataSetChanged after setData rebuilds every page instead of keeping old
 * ones.
 */
package com.ft.asks.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import app.base.image.ImageLoader;

import com.ft.asks.R;
import com.ft.asks.bean.PictureBean;
import com.ft.common.photoview.OnPhotoTapListener;
import com.ft.common.photoview.PhotoView;
import com.ft.common.utils.SharedPreferenceUtil;

import java.util.List;

public class KanBuFootImageAdapter extends PagerAdapter {
    /**
     * May be null; getCount then reports zero pages.
     */
    private List<PictureBean> imageUrls;
    private Context Context;

    public void setData(List<PictureBean> stringList){
        imageUrls = stringList;
        notifyDataSetChanged();
    }

    public KanBuFootImageAdapter(List<PictureBean> imageUrls, Context context) {
        this.imageUrls = imageUrls;
        this.Context = context;
    }

    @Nullable
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The thumb path is appended exactly as stored, with no further processing.
        String url = SharedPreferenceUtil.getString("HOST_RES")+imageUrls.get(position).getThumbPath();
       RelativeLayout mRealtiveLayout = (RelativeLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.asks_item_kanbu_foot_pic, container, false);
        PhotoView photoView2 = (PhotoView) mRealtiveLayout.findViewById(R.id.photoview);
        final ImageView imageView = (ImageView) mRealtiveLayout.findViewById(R.id.image_bg);
        ImageLoader.load(url).into(photoView2);
        photoView2.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
            }
        });
        // The pager expects instantiateItem to attach the page itself; the returned layout is the
        // key that destroyItem later removes.
        container.addView(mRealtiveLayout);
        return mRealtiveLayout;
    }

    @Override
    public int getCount() {
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }


}
