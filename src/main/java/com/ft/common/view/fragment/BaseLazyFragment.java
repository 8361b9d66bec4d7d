package com.ft.common.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ft.common.persenter.BaseSLPresent;

import butterknife.ButterKnife;

/**
 * Inflates getLayoutId(), binds the views, calls initiatedView(), and calls fetchData() once the
 * view exists and the fragment is visible to the user (again after the view is recreated).
 */
public abstract class BaseLazyFragment<P extends BaseSLPresent> extends BaseSLFragment<P> {

    private boolean viewCreated;
    private boolean dataFetched;

    protected abstract int getLayoutId();

    public abstract void initiatedView();

    public abstract void fetchData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initiatedView();
        viewCreated = true;
        lazyFetch();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyFetch();
    }

    private void lazyFetch() {
        if (viewCreated && getUserVisibleHint() && !dataFetched) {
            dataFetched = true;
            fetchData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        dataFetched = false;
    }
}
