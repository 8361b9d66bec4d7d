/*
 * A view that receives network callbacks and supplies its presenter of type P.
 */
package com.ft.common.interf;

import com.ft.common.net.SLNetCallBack;

public interface IView<P> extends SLNetCallBack {
    P bindPresent();
}
