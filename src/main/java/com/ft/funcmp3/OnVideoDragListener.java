/*
 * Callback for closing or joining a room, identified by its id.
 */
package com.ft.funcmp3;

public interface OnVideoDragListener {
    /**
     *  打开或者关闭房间
     */
    void onCloseRoom(String roomId);
    void onJoinRoom(String roomId);
}
