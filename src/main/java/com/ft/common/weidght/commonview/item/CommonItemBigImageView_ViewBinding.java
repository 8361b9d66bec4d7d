/*
 * Fills the eight view fields of a CommonItemBigImageView from a root view by id and expected
 * type, and sets them back to null on unbind. The one-argument constructor uses the target as its
 * own root.
 */
package com.ft.common.weidght.commonview.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.slcommon.R;

public class CommonItemBigImageView_ViewBinding implements Unbinder {
    private CommonItemBigImageView target;

    public CommonItemBigImageView_ViewBinding(CommonItemBigImageView target) {
        this(target, target);
    }

    public CommonItemBigImageView_ViewBinding(CommonItemBigImageView target, View source) {
        this.target = target;

        // Any id that is absent or bound to a view of another class makes the lookup throw and
        // name the field, so the layout must supply all eight.
        target.ivMark = Utils.findRequiredViewAsType(source, R.id.iv_mark, "field 'ivMark'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.reContent = Utils.findRequiredViewAsType(source, R.id.re_content, "field 'reContent'", RelativeLayout.class);
        target.tvReadnum = Utils.findRequiredViewAsType(source, R.id.tv_readnum, "field 'tvReadnum'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.tv_theme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tv_theme'", CommonThemeBreakLayout.class);
    }

    @Override
    public void unbind() {
        CommonItemBigImageView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind hits the null check and throws.
        this.target = null;

        target.ivMark = null;
        target.tvTitle = null;
        target.ivThumb = null;
        target.tvType = null;
        target.reContent = null;
        target.tvReadnum = null;
        target.tvInfo = null;
        target.tv_theme = null;
    }
}
