package com.ft.common.persenter;

import com.ft.common.interf.IPresent;
import com.ft.common.interf.IView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base presenter: holds the view (which is also the network callback) and the running requests,
 * which are disposed when the view is destroyed.
 */
public class BaseSLPresent<V extends IView> implements IPresent {

    protected V mView;
    private CompositeDisposable mDisposables = new CompositeDisposable();

    public BaseSLPresent(V view) {
        this.mView = view;
    }

    protected void addDisposable(Disposable disposable) {
        if (disposable != null) {
            mDisposables.add(disposable);
        }
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        mDisposables.clear();
    }
}
