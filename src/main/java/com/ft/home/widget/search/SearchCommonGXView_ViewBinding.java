/*
 * Binds the five @BindView fields of SearchCommonGXView, one ImageView and four TextViews, by id
 * under a source view, and unbind sets them back to null. Each lookup is required, so a layout
 * missing an id or holding the wrong view type fails when binding runs.
 */
package com.ft.home.widget.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.home.R;

public class SearchCommonGXView_ViewBinding implements Unbinder {
    private SearchCommonGXView target;

    public SearchCommonGXView_ViewBinding(SearchCommonGXView target) {
        // The card itself is the source, as used by ButterKnife.bind(this) in init.
        this(target, target);
    }

    public SearchCommonGXView_ViewBinding(SearchCommonGXView target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgThumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'imgThumb'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchCommonGXView target = this.target;
        // target is cleared before the fields, so calling unbind a second time throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.imgThumb = null;
        target.tvContent = null;
        target.tvType = null;
        target.tvTime = null;
    }
}
