/*
 * Fills and clears the view fields of AsksCommonVoideSingleView by id, which is what
 * ButterKnife.bind uses for that class. The constructor looks each view up under the given source
 * and assigns it; unbind nulls every field and detaches the target.
 */
package com.ft.asks.widget.askshome;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.asks.R;

public class AsksCommonVoideSingleView_ViewBinding implements Unbinder {
    private AsksCommonVoideSingleView target;

    public AsksCommonVoideSingleView_ViewBinding(AsksCommonVoideSingleView target) {
        // With no separate source, the view itself is the root searched for its children.
        this(target, target);
    }

    public AsksCommonVoideSingleView_ViewBinding(AsksCommonVoideSingleView target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type makes ButterKnife throw,
        // naming the field in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imagePic = Utils.findRequiredViewAsType(source, R.id.image_pic, "field 'imagePic'", ImageView.class);
        target.tvVideotime = Utils.findRequiredViewAsType(source, R.id.tv_videotime, "field 'tvVideotime'", TextView.class);
        target.tvZd = Utils.findRequiredViewAsType(source, R.id.tv_zd, "field 'tvZd'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
        target.relaImage = Utils.findRequiredViewAsType(source, R.id.rela_image, "field 'relaImage'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AsksCommonVoideSingleView target = this.target;
        // The target is cleared first, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.imagePic = null;
        target.tvVideotime = null;
        target.tvZd = null;
        target.tvType = null;
        target.tvTime = null;
        target.lin = null;
        target.relaImage = null;
    }
}
