/*
 * Spaces RecyclerView items horizontally by giving every item, the last included, a right offset
 * of the given pixels, leaving the other sides at zero.
 */
package com.ft.home.widget.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 描述：RecyclerView item的分割线
 */
public class LiveItemDecoration extends RecyclerView.ItemDecoration {

	private int spacing;


	public LiveItemDecoration(int space) {
		spacing = space;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		outRect.right = spacing;
	}
}
