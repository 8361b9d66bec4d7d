/*
 * Assigns the three views of a CommonItemAskAnswerView from a root view and releases them on
 * unbind; the one-argument constructor uses the item view itself as that root.
 */
package com.ft.common.weidght.commonview.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.NoPaddingTextview;
import com.ft.slcommon.R;

public class CommonItemAskAnswerView_ViewBinding implements Unbinder {
    private CommonItemAskAnswerView target;

    public CommonItemAskAnswerView_ViewBinding(CommonItemAskAnswerView target) {
        this(target, target);
    }

    public CommonItemAskAnswerView_ViewBinding(CommonItemAskAnswerView target, View source) {
        this.target = target;

        // Each id must exist in the inflated layout with a matching type, otherwise the lookup
        // throws and names the field.
        target.ivMark = Utils.findRequiredViewAsType(source, R.id.iv_mark, "field 'ivMark'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", NoPaddingTextview.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        CommonItemAskAnswerView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes a repeated unbind throw instead of clearing the fields
        // twice.
        this.target = null;

        target.ivMark = null;
        target.tvTitle = null;
        target.tvInfo = null;
    }
}
