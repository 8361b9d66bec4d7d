/*
 * Unbinder for HomeCommonLiveView. The constructor fills the view's five bound fields from ids
 * looked up in the source view, and unbind clears them.
 */
package com.ft.home.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.home.R;

public class HomeCommonLiveView_ViewBinding implements Unbinder {
    private HomeCommonLiveView target;

    public HomeCommonLiveView_ViewBinding(HomeCommonLiveView target) {
        this(target, target);
    }

    /**
     * A missing id, or a view of the wrong type, makes the lookup throw with the field name in its
     * message.
     */
    public HomeCommonLiveView_ViewBinding(HomeCommonLiveView target, View source) {
        this.target = target;
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.reContent = Utils.findRequiredViewAsType(source, R.id.re_content, "field 'reContent'", RelativeLayout.class);
        target.tvNameOne = Utils.findRequiredViewAsType(source, R.id.tv_name_one, "field 'tvNameOne'", TextView.class);
        target.imgGif = Utils.findRequiredViewAsType(source, R.id.img_gif, "field 'imgGif'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Because target is cleared before the fields, a second unbind hits the null check and
        // throws.
        HomeCommonLiveView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // The nulled fields mirror the constructor's assignments one for one.
        target.tvMore = null;
        target.tv_title = null;
        target.reContent = null;
        target.tvNameOne = null;
        target.imgGif = null;
    }
}
