/*
 * Shows a swipeable gallery of pictures, one page per PictureBean, with each page holding a
 * zoomable image and a caption panel at the bottom. instantiateItem builds the page's image
 * address, counter text and visibility from the list set by setData, the count from setAllSize and
 * the hideContent flag. It then sizes the caption panel after layout. getItemPosition returning
 * POSITION_NONE makes every notifyDataSetChanged rebuild all pages. That rebuild is how
 * setHideContent reaches pages already on screen. Taps on the image are forwarded to the
 * OnPhotoClickListener, if one is set.
 */
package com.ft.asks.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.PagerAdapter;

import app.base.image.ImageLoader;

import com.ft.asks.R;
import com.ft.asks.bean.PictureBean;
import com.ft.common.photoview.OnPhotoTapListener;
import com.ft.common.photoview.PhotoView;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.List;

public class AsksNewImageAdapter extends PagerAdapter {
    private Context mContext;
    private List<PictureBean> imageUrls;
    /**
     * Total shown after the slash in each page's counter; it is set apart from the list, so it
     * need not equal imageUrls.size().
     */
    int allSize;
    private boolean hideContent;

    public AsksNewImageAdapter(Context context) {
        this.mContext = context;

    }

    public boolean isHideContent() {
        return hideContent;
    }

    /**
     * The notify call, together with POSITION_NONE, destroys and re-creates the live pages, so the
     * new caption visibility applies at once.
     */
    public void setHideContent(boolean hideContent) {
        this.hideContent = hideContent;
        notifyDataSetChanged();
    }


    /**
     * Stores the list without notifying; getCount and instantiateItem read it, so the pager sees a
     * new list only after notifyDataSetChanged.
     */
    public void setData(List<PictureBean> list) {
        imageUrls = list;

    }

    public void setAllSize(int allsize) {
        allSize = allsize;


    }


    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The full address is the HOST_RES prefix read from shared preferences followed by the
        // picture's original file path.
        String url = SharedPreferenceUtil.getString("HOST_RES") + imageUrls.get(position).getOriFilePath();
        View inflate = LayoutInflater.from(container.getContext()).inflate(R.layout.asks_item_picturegallery, container, false);
        PhotoView photoview = inflate.findViewById(R.id.photoview);
        CoordinatorLayout coorlayout = inflate.findViewById(R.id.coorlayout);
        PhotoView view_bar = inflate.findViewById(R.id.view_bar);
        NestedScrollView scroll_bootom = inflate.findViewById(R.id.scroll_bootom);


        ImageLoader.load(url).into(photoview);


        photoview.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
            }
        });

        //处理 PhotoView 和 内容之间的手势冲突
        view_bar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches on view_bar go straight to photoview, so dragging or zooming over that
                // strip still moves the image; the result is photoview's own handled flag.
                return photoview.onTouchEvent(event);
            }
        });


        photoview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onPhotoClickListener != null)
                    onPhotoClickListener.onPhotoClick();
            }
        });
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        if (hideContent)
            coorlayout.setVisibility(View.GONE);
        else
            coorlayout.setVisibility(View.VISIBLE);
        String remark = imageUrls.get(position).getRemark();
        // Resource 0 clears the dark backdrop when there is no remark, leaving only the counter
        // text.
        if (TextUtils.isEmpty(remark))
            scroll_bootom.setBackgroundResource(0);
        else
            scroll_bootom.setBackgroundResource(R.color.common_c80222222);

        // Example: position 2 with allSize 10 and remark "abc" gives "3/10 abc"; a null remark
        // gives "3/10 ".
        String con = (position + 1) + "/" + allSize + " " + (remark == null ? "" : remark);

        tv_content.setText(con);

        //判断底部内容
        final int[] height = {0};

        // The text's height is known only after layout, so sizing runs in a posted Runnable; the
        // one-element array lets the anonymous class store it.
        tv_content.post(new Runnable() {
            @Override
            public void run() {

                height[0] = tv_content.getHeight();
                int dip2px = ToolBox.dip2px(115f);
                // Both branches give coorlayout the text's height, bottom-aligned with a 50dp
                // margin; they differ only in view_bar's height.
                if (height[0] < dip2px) {
                    //自适应布局设置
                    RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height[0]);
                    lp1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    lp1.bottomMargin = ToolBox.dp2px(50f);

                    coorlayout.setLayoutParams(lp1);


                    CollapsingToolbarLayout.LayoutParams lp = new CollapsingToolbarLayout.LayoutParams(CollapsingToolbarLayout.LayoutParams.MATCH_PARENT, 0);
                    view_bar.setLayoutParams(lp);

                } else {
                    //自适应布局设置
                    RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height[0]);
                    lp1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    lp1.bottomMargin = ToolBox.dp2px(50f);

                    coorlayout.setLayoutParams(lp1);

                    // Tall text: view_bar gets the part above 115dp, e.g. 500px of text where
                    // 115dp is 345px leaves a 155px bar.
                    CollapsingToolbarLayout.LayoutParams lp = new CollapsingToolbarLayout.LayoutParams(CollapsingToolbarLayout.LayoutParams.MATCH_PARENT, height[0] - dip2px);
                    view_bar.setLayoutParams(lp);
                }
                tv_content.setVisibility(View.VISIBLE);
            }
        });
        // The same view is added and returned because isViewFromObject matches by identity and
        // destroyItem removes that object.
        container.addView(inflate);

        return inflate;
    }

    @Override
    public int getCount() {
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    private OnPhotoClickListener onPhotoClickListener;

    public OnPhotoClickListener getOnPhotoClickListener() {
        return onPhotoClickListener;
    }

    public void setOnPhotoClickListener(OnPhotoClickListener onPhotoClickListener) {
        this.onPhotoClickListener = onPhotoClickListener;
    }

    //图片点击回调
    public interface OnPhotoClickListener {
        void onPhotoClick();
    }

}
