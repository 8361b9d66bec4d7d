// Stand-in for ConvenientBanner 2.1.x: the holder of one banner page.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Holder<T> extends RecyclerView.ViewHolder {
    public Holder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    /** Finds the page's views; called from the constructor. */
    protected abstract void initView(View itemView);

    /** Shows one item on the page. */
    public abstract void updateUI(T data);
}
