/*
 * Item holder contract: createView builds the view from a Context, and UpdateUI binds one
 * position's data into that view.
 */
package com.ft.asks.view.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    /**
     * 创建View
     */
    View createView(Context context);

    /**
     * 绑定数据
     */
    void UpdateUI(Context context, int position, T data);
}
