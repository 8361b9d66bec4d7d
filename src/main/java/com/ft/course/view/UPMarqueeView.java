/*
 * A ViewFlipper that cycles its children every 2000 ms using the marquee in/out animations from
 * resources, producing an upward-scrolling ticker. setViews replaces all children and starts
 * flipping. A null or empty list leaves the current children and flipping untouched.
 */
package com.ft.course.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.ft.course.R;

import java.util.List;

/**
 * 向上滚动的View
 */
public class UPMarqueeView extends ViewFlipper {

    private Context mContext;
    /**
     * While this stays false when init runs, both animations keep the durations defined in their
     * anim resources and animDuration is not applied.
     */
    private boolean isSetAnimDuration = false;
    //翻页间隔
    private int interval = 2000;
    private int animDuration = 500;
    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs,0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mContext = context;

        setFlipInterval(interval);

        Animation animIn = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_in);
        if (isSetAnimDuration) animIn.setDuration(animDuration);
        setInAnimation(animIn);

        Animation animOut = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_out);
        if (isSetAnimDuration) animOut.setDuration(animDuration);
        setOutAnimation(animOut);

    }

    public void setViews(List<View> views) {
        if (views == null || views.size() == 0) return;
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            addView(views.get(i));
        }
        startFlipping();
    }

}
