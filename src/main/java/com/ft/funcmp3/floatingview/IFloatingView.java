/*
 * Declares the operations of a floating view controller: attaching to and detaching from an
 * Activity or a FrameLayout, showing, hiding and removing, and setting its icon, listener, layout
 * params, image, maximum and position. Every method except isShowing and getView returns
 * FloatingView, so calls can be chained on one object.
 */
package com.ft.funcmp3.floatingview;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public interface IFloatingView {

    FloatingView add();

    /**
     * 移除当前的所有View
     */
    FloatingView remove();

    /**
     * 显示FloatingView
     */
    FloatingView show();

    /**
     * 只是隐藏FloatingView
     */
    FloatingView hide();

    /**
     * FloatingView所处于的状态
     */
    boolean isShowing();

    /**
     * Returns the EnFloatingView instance itself rather than the FloatingView controller that most
     * methods here return.
     */
    EnFloatingView getView();

    FloatingView icon(int res);
    FloatingView listener(MagnetViewListener magnetViewListener);
    FloatingView layoutParams(ViewGroup.LayoutParams params);
    FloatingView attach(FrameLayout frameLayout);
    FloatingView attach(Activity activity);
    FloatingView detach(Activity activity);
    FloatingView detach(FrameLayout frameLayout);

    FloatingView showImgWithSeek();

    FloatingView showImgWithSeekNearRight();

    FloatingView showGifWithSeek();

    FloatingView loadImage(String imgPath);

    FloatingView setMax(int max);

    FloatingView hideNextBtn();

    FloatingView showNextBtn();

    FloatingView updateBtn(boolean action);

    FloatingView seekToPoisition(int poisition);
}
