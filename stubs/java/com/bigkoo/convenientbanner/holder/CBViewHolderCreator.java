// Stand-in for ConvenientBanner 2.1.x: makes the holder for each banner page from the layout it names.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    /** itemView is inflated from getLayoutId(). */
    Holder createHolder(View itemView);

    int getLayoutId();
}
