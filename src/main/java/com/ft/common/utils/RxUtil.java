package com.ft.common.utils;

import com.ft.common.net.Net;

import io.reactivex.ObservableTransformer;

public class RxUtil {

    /**
     * Work on the network pool, results on the main thread.
     */
    public static <T> ObservableTransformer<T, T> getTransformer() {
        return Net.getTransformer();
    }
}
