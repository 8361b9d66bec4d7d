/*
 * List item view that inflates asks_view_common_bootomline into itself and serves as its own
 * IItemView. The generic setData casts the item to NewsBean and forwards it to setData(NewsBean),
 * which sets nothing, so the view's look comes entirely from the layout.
 */
package com.ft.asks.widget.askshome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ft.asks.R;
import com.ft.asks.bean.NewsBean;

public class AsksCommonBottomLineView extends RelativeLayout implements IItemView {
    private Context mContext;

  

    public AsksCommonBottomLineView(Context context) {
        super(context);
        init(context);
    }

    public AsksCommonBottomLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AsksCommonBottomLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors route here, so each instance inflates the layout once.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.asks_view_common_bootomline, this);
       
        initView();
    }

    @Override
    public <T extends AsksItemData> void setData(int position, T data, AsksEventDeal eventDeal) {
        // Throws ClassCastException if the item is not a NewsBean.
        NewsBean itemData = (NewsBean) data;
        setData(itemData);
    }

    private void initView() {
       
    }

    @Override
    public View getItemView() {
        return this;
    }

    public void setData(NewsBean bean) {
    }
}
