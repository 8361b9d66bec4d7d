package com.ft.common.view.banner;

/**
 * Receives the position of the tapped banner page.
 */
public interface LJNOnItemClickListener {
    void onItemClick(int position);
}
