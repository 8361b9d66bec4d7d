/*
 * Binds the four TextView fields of SearchCommonCourseView by id under a source view, and unbind
 * sets them back to null. A missing id or a view of the wrong type fails when binding runs.
 */
package com.ft.home.widget.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.home.R;

public class SearchCommonCourseView_ViewBinding implements Unbinder {
    private SearchCommonCourseView target;

    public SearchCommonCourseView_ViewBinding(SearchCommonCourseView target) {
        // The card itself is the source, as used by ButterKnife.bind(this) in init.
        this(target, target);
    }

    public SearchCommonCourseView_ViewBinding(SearchCommonCourseView target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchCommonCourseView target = this.target;
        // The second call to unbind throws, because target is cleared before the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.tvType = null;
        target.tvTime = null;
    }
}
