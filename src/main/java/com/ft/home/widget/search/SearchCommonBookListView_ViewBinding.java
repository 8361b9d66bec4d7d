/*
 * Binds the six @BindView fields of SearchCommonBookListView to the children with matching ids
 * under a source view, and unbind sets them back to null. Every lookup is required, so a layout
 * that lacks one of these ids, or has a view of another type, fails when binding runs rather than
 * later.
 */
package com.ft.home.widget.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.home.R;

public class SearchCommonBookListView_ViewBinding implements Unbinder {
    private SearchCommonBookListView target;

    /**
     * Uses the card itself as the source, matching ButterKnife.bind(this) in init.
     */
    public SearchCommonBookListView_ViewBinding(SearchCommonBookListView target) {
        this(target, target);
    }

    public SearchCommonBookListView_ViewBinding(SearchCommonBookListView target, View source) {
        this.target = target;

        target.imgThumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'imgThumb'", ImageView.class);
        target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchCommonBookListView target = this.target;
        // Clearing target before the fields makes unbind one-shot: a second call finds null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgThumb = null;
        target.cardview = null;
        target.tvContent = null;
        target.tvType = null;
        target.tvTime = null;
        target.tvTitle = null;
    }
}
