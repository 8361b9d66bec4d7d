/*
 * Callback carrying the RecyclerView row whose drag is starting.
 */
package com.ft.course.fina;

import androidx.recyclerview.widget.RecyclerView;

public interface OnStartDragListener {

    /**
     * 当一个 item 被拖拽时调用
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
