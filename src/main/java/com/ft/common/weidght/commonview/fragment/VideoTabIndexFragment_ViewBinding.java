/*
 * Looks up four views of a VideoTabIndexFragment inside the given root view and stores them in the
 * fragment's fields: the refresh layout, the recycler view, the video player view and the floating
 * video container. Unbind sets all four back to null.
 */
package com.ft.common.weidght.commonview.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.slcommon.R;
import com.ft.video.AliyunVodPlayerView;

public class VideoTabIndexFragment_ViewBinding implements Unbinder {
    private VideoTabIndexFragment target;

    public VideoTabIndexFragment_ViewBinding(VideoTabIndexFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is missing or the view has
        // another type, so the layout must contain all four ids.
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", AliyunVodPlayerView.class);
        target.mVideoFloatContainer = Utils.findRequiredViewAsType(source, R.id.layout_float_video_container, "field 'mVideoFloatContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        VideoTabIndexFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshlayout = null;
        target.recyclerview = null;
        target.video = null;
        target.mVideoFloatContainer = null;
    }
}
