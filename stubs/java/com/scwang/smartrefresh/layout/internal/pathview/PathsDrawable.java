// Stand-in for SmartRefreshLayout 1.0.x: the library's arrow drawable, only named as a field type by the code.
package com.scwang.smartrefresh.layout.internal.pathview;

public class PathsDrawable {
}
