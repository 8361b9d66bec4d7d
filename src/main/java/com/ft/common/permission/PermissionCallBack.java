package com.ft.common.permission;

import java.util.List;

public interface PermissionCallBack {
    /**
     * Every requested permission is granted.
     */
    void onGranted(List<String> grantedList);

    /**
     * At least one was refused; the list holds the refused ones.
     */
    void onDenied(List<String> deniedList);
}
