/*
 * Scales ViewPager pages by their distance from the center, so the centered page is full size and
 * its neighbours shrink to 90%. isFill decides whether width is scaled as well or only height.
 */
package com.ft.home.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class LoopTransformer implements ViewPager.PageTransformer {
    /**
     * 当前是否填充整个屏幕
     */
    private boolean isFill;
    //最小的缩放比例
    public static final float MIN_SCALE = 0.90f;
    //最大的缩放比例
    public static final float MAX_SCALE = 1.0f;

    public LoopTransformer(boolean isFill) {
        this.isFill = isFill;
    }

    @Override
    public void transformPage(View page, float position) {
        // 通过传进来的position来确定最终的缩放比例 cur :0.0 -> 0.5 -> 1.0 -> 0.5 -> 0.0
        if (position < -1.0f) {
            position = -1.0f;
        } else if (position > 1.0f) {
            position = 1.0f;
        }
        // Example: a position of 0.4 gives tempScale 0.6 and a scale of 0.90 + 0.6*0.10 = 0.96.
        // Positions beyond ±1 are clamped first, so distant pages stay at 0.90.
        float tempScale = position < 0 ? 1 + position : 1 - position;
        float slope = (MAX_SCALE - MIN_SCALE) / 1;
        float scaleValue = MIN_SCALE + tempScale * slope;
        try {
            if (isFill) {
                page.setScaleX(scaleValue);
            }
            page.setScaleY(scaleValue);
        } catch (Exception e) {
        }
    }
}
