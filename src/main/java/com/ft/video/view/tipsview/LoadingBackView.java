/*
 * Inflates the loading-back layout into a RelativeLayout and hands out its back icon
 * (R.id.iv_back) so a caller can attach behaviour to it. The view sets no listeners of its own.
 */
package com.ft.video.view.tipsview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ft.video.R;

/**
 * 加载提示View
 */

public class LoadingBackView extends RelativeLayout {

    private ImageView imgBack;


    public LoadingBackView(Context context) {
        super(context);
        init(context);
    }


    public LoadingBackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public LoadingBackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * All three constructors end here, so the icon is found however the view is created.
     */
    private void init(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.videoplayer_view_loading_back, this);
        imgBack = (ImageView) view.findViewById(R.id.iv_back);
    }

    /**
     * Returned as a plain View, so callers need a cast to use ImageView methods.
     */
    public View getImageBack() {
        return imgBack;
    }
}
