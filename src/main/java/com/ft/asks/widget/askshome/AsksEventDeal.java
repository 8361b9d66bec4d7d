package com.ft.asks.widget.askshome;

/**
 * item 事件回调
 */
public class AsksEventDeal {
}
