/*
 * Generic callback that delivers typed results through onNext, along with start, pause, stop,
 * error, complete and progress events.
 */
package com.ft.common.pdfviewer.download;

public interface HttpProgressOnNextListener<T> {

    void onNext(T t);

    void onLoadStop();

    void onLoadError(Throwable throwable);

    void updateProgress(long readLength, long countLength);

    void onLoadStart();

    void onLoadComplete();

    void onLoadPause();
}
