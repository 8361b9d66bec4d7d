/*
 * Holds the custom permission name required to receive push messages, nested like the platform's
 * Manifest.permission.
 */
package com.ft.putizhou;

/**
 * 声明权限
 */
public final class Manifest {
    public static final class permission
    {
        /**
         * 接收JPush消息权限
         */
        public static final String JPUSH_MESSAGE = "com.ft.putizhou.permission.JPUSH_MESSAGE";
    }
}
