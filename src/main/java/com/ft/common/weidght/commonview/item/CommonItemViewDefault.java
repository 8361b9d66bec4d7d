/*
 * A placeholder item view: an empty LinearLayout for item types that have no view of their own.
 * setData does nothing, so the view stays blank whatever data it receives.
 */
package com.ft.common.weidght.commonview.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ft.common.weidght.commonview.CommonEventDeal;
import com.ft.common.weidght.commonview.ICommonItemData;

/**
 * 类名称：CommonItemViewDefault
 * 类描述：默认暂时处理空白，以后可以处理 视图错误
 */

public class CommonItemViewDefault extends LinearLayout  implements ICommonItemView{

    public CommonItemViewDefault(Context context) {
        this(context,null);
    }

    public CommonItemViewDefault(Context context, AttributeSet attrs) {
        // The shorter constructors chain down to the three-argument one, passing null attributes
        // and -1 as the style attribute.
        this(context, attrs,-1);
    }

    public CommonItemViewDefault(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public <T extends ICommonItemData> void setData(int position, T news, CommonEventDeal eventDeal) {

    }

    @Override
    public View getItemView() {
        return this;
    }
}
