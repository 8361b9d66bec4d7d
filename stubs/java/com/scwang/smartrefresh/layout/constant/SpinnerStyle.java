// Stand-in for SmartRefreshLayout 1.0.x: how a header or footer says it follows the pull.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, Scale
}
