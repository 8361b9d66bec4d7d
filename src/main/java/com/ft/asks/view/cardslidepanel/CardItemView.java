package com.ft.asks.view.cardslidepanel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * One card of a CardSlidePanel, holding the view inflated from the adapter's layout.
 */
public class CardItemView extends FrameLayout {
    private final View contentView;

    public CardItemView(Context context, int layoutId) {
        super(context);
        contentView = LayoutInflater.from(context).inflate(layoutId, this, false);
        addView(contentView);
    }

    public View getContentView() {
        return contentView;
    }
}
