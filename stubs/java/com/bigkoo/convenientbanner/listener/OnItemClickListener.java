// Stand-in for ConvenientBanner 2.1.x: a tap on a banner page, with the item's index in the data.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
