/*
 * Factory contract whose createHolder supplies a holder of the given type.
 */
package com.ft.asks.view.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {

    /**
     * 创建ViewHolder
     */
    Holder createHolder();
}
