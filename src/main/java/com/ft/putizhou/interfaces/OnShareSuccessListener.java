package com.ft.putizhou.interfaces;

import com.ft.putizhou.model.ExtraBtnType;

/**
 * Reports a share's outcome together with the ExtraBtnType that triggered it.
 */
public interface OnShareSuccessListener {
    /**
     * @param type    分享部分的类型，可非空
     * @param success 分享结果
     */
    void onShareComplete(ExtraBtnType type, boolean success);
}
