/*
 * Tab width modes: NORMAL sizes tabs to content, DEVIDE splits width evenly.
 */
package com.ft.common.weidght.indicator;

public enum BpTabIndicatorMode {
    NORMAL, DEVIDE,
}
