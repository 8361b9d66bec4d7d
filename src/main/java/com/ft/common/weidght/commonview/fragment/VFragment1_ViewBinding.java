/*
 * Runs when the fragment binds its views. The constructor looks up three views by id and assigns
 * them to the fragment's fields, failing with that field's name if one is missing or of another
 * type. unbind nulls the fields.
 */
package com.ft.common.weidght.commonview.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.slcommon.R;
import com.ft.video.AliyunVodPlayerView;

/**
 * Fills the fragment's list, player and float container fields from its inflated layout; unbind()
 * clears them again.
 */
public class VFragment1_ViewBinding implements Unbinder {
    private VFragment1 target;

    public VFragment1_ViewBinding(VFragment1 target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", AliyunVodPlayerView.class);
        target.mVideoFloatContainer = Utils.findRequiredViewAsType(source, R.id.video_float_container, "field 'mVideoFloatContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        VFragment1 target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.video = null;
        target.mVideoFloatContainer = null;
    }
}
