/*
 * Base fragment for presenter-backed pages: it keeps the host activity in mContext between
 * onAttach and onDetach, and creates the presenter in onCreate, forwarding onCreate, onResume,
 * onPause and onDestroy to it when one exists.
 */
package com.ft.common.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ft.common.interf.IView;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.ToolBox;
import com.ft.common.web.QRCodeUtils;

/**
 * MVP base fragment. bindPresent() returns Object here (the IView is raw), so mPresent is cast;
 * it is set in onCreate, before onCreateView, and may be null.
 */
public abstract class BaseSLFragment<P extends BaseSLPresent> extends Fragment implements IView {

    protected Activity mContext;
    protected P mPresent;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext is null before onAttach and after onDetach, so it must not be used outside that
        // span.
        mContext = getActivity();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // At run time the cast is checked only against BaseSLPresent; a presenter of the wrong
        // subtype fails later, where members of P are used.
        mPresent = (P) bindPresent();
        if (mPresent != null) {
            mPresent.onCreate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresent != null) {
            mPresent.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPresent != null) {
            mPresent.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresent != null) {
            mPresent.onDestroy();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    public boolean isLogIn() {
        return ToolBox.isLogIn();
    }

    public void toLogin() {
        QRCodeUtils.toLogin();
    }
}
