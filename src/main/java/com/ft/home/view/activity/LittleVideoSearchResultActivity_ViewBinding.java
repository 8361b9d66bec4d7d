/*
 * Binds the player view and the back button of the search-result screen to the activity, and
 * undoes that binding. The constructors look up little_view as a field and img_back as a click
 * target, and fail if either is missing. Clicks on img_back pass through a debouncing listener to
 * onViewClicked. unbind clears the field, detaches the click listener and drops the view, and
 * throws if called a second time.
 */
package com.ft.home.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.home.R;
import com.ft.video.AliyunVodPlayerLittleView;

public class LittleVideoSearchResultActivity_ViewBinding implements Unbinder {
    private LittleVideoSearchResultActivity target;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View imgBackView;

    public LittleVideoSearchResultActivity_ViewBinding(LittleVideoSearchResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LittleVideoSearchResultActivity_ViewBinding(LittleVideoSearchResultActivity target, View source) {
        this.target = target;

        target.littleView = Utils.findRequiredViewAsType(source, R.id.little_view, "field 'littleView'", AliyunVodPlayerLittleView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        imgBackView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a rapid
        // double tap on back calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LittleVideoSearchResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.littleView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
