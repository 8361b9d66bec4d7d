/*
 * Connects VideoActivity's videoview field to the view with id videoview in the given layout.
 * unbind clears that field and fails if the bindings have already been cleared.
 */
package com.ft.home.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.home.R;
import com.ft.video.AliyunVideo;

public class VideoActivity_ViewBinding implements Unbinder {
    private VideoActivity target;

    public VideoActivity_ViewBinding(VideoActivity target) {
        // With no source view given, lookups search the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    public VideoActivity_ViewBinding(VideoActivity target, View source) {
        this.target = target;

        // The lookup throws if the layout has no such view or it is not an AliyunVideo.
        target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", AliyunVideo.class);
    }

    @Override
    public void unbind() {
        VideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoview = null;
    }
}
