/*
 * An empty item view implementing both the home and search item interfaces, which ViewFactory
 * returns when creating a view fails. It inflates nothing, both setData overloads do nothing, and
 * getItemView returns null.
 */
package com.ft.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ft.home.bean.EventDeal;
import com.ft.home.bean.IItemData;
import com.ft.home.bean.SearchEventDeal;
import com.ft.home.bean.SearchIItemData;
import com.ft.home.widget.search.SearchIItemView;

public class ItemViewDefault extends LinearLayout implements IItemView, SearchIItemView {
    public ItemViewDefault(Context context) {
        this(context, null);
    }

    public ItemViewDefault(Context context, AttributeSet attrs) {
        // The shorter constructors chain here with a null attribute set and a defStyleAttr of -1,
        // which is passed on to LinearLayout.
        this(context, attrs, -1);
    }

    public ItemViewDefault(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getItemView() {
        return null;
    }

    @Override
    public void setData(int p, IItemData dt, EventDeal e) {

    }

    @Override
    public <T extends SearchIItemData> void setData(int p, T dt, SearchEventDeal eventDeal) {

    }
}
