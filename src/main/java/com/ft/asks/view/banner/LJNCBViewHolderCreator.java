/*
 * A single-method factory whose createHolder call supplies a holder of type LJNHolder.
 */
package com.ft.asks.view.banner;

public interface LJNCBViewHolderCreator<LJNHolder> {
    LJNHolder createHolder();
}
