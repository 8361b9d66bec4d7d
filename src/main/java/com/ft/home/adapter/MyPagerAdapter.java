/*
 * Shows one ImageView per drawable resource id in res and draws the selected page larger than the
 * rest. setSelectItem changes the selection. Because getItemPosition always answers POSITION_NONE,
 * every change rebuilds all pages with their new sizes.
 */
package com.ft.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class MyPagerAdapter extends PagerAdapter {

    private int[] res;
    private Context context;
    private int selectItem;

    public MyPagerAdapter(int[] res, Context context) {
        this.res = res;
        this.context = context;
    }

    public void setSelectItem(int selectItem){
        // Skipping equal values avoids a full page rebuild when the selection has not moved.
        if (this.selectItem != selectItem){
            this.selectItem = selectItem;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return res.length;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        ImageView imageView = new ImageView(context);
        // Positions stay below res.length, so the modulo leaves them unchanged.
        imageView.setBackgroundResource(res[position % res.length]);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (selectItem == position){
            // The selected page gets 55 by 60 pixel layout params, and every other page gets 50 by
            // 40.
            imageView.setLayoutParams(new LinearLayout.LayoutParams(55,60));
        }else {
            imageView.setLayoutParams(new LinearLayout.LayoutParams(50,40));
        }
        ((ViewPager) container).addView(imageView);

        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        ((ViewPager) container).removeView((ImageView) object);
    }
}
