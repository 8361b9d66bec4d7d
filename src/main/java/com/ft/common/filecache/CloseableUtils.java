/*
 * Null-tolerant helpers for closing streams: close swallows any IOException, while
 * closeThrowException passes it on for the caller to handle.
 */
package com.ft.common.filecache;

import java.io.Closeable;
import java.io.IOException;

/**
 * 描述: 关闭流等
 */
public final class CloseableUtils {

    /**
     * Private so the class is used only through its static methods.
     */
    private CloseableUtils() {
    }

    /**
     * 关闭流
     *
     * @param closeable
     */
    public static void close(Closeable closeable) {
        if (closeable == null)
            return;
        try {
            closeThrowException(closeable);
        } catch (IOException e) {
            // ignore
        }
    }

    /**
     * 关闭流，抛出异常。可以自行catch
     *
     * @param closeable
     * @throws IOException
     */
    public static void closeThrowException(Closeable closeable) throws IOException {
        if (closeable != null)
            closeable.close();
    }
}
