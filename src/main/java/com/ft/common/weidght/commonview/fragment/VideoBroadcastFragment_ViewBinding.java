/*
 * Binds the recycler view of a VideoBroadcastFragment from a given root view and clears that
 * reference again on unbind.
 */
package com.ft.common.weidght.commonview.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.slcommon.R;

public class VideoBroadcastFragment_ViewBinding implements Unbinder {
    private VideoBroadcastFragment target;

    public VideoBroadcastFragment_ViewBinding(VideoBroadcastFragment target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        VideoBroadcastFragment target = this.target;
        // A second unbind call finds the target already nulled and throws, so each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
    }
}
