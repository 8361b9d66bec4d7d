/*
 * Inflates the user_fragment_course_baoming layout and does nothing more: initView is empty,
 * bindPresent returns null, every request callback is empty, and canReceive returns false.
 */
package com.ft.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ft.common.view.fragment.BaseSLFragment;
import com.ft.user.R;

/**
 * 课程
 */
public class Course_BaoMingFragment extends BaseSLFragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_fragment_course_baoming, container, false);
        initView(view);
        return view;
    }

    private void initView(View view){

    }

    @Override
    public Object bindPresent() {
        return null;
    }

    @Override
    public void onRequestStart(String TAG) {

    }

    @Override
    public void onRequestSuccess(String TAG, Object result) {

    }

    @Override
    public void onRequestFail(String TAG, String mesage) {

    }

    @Override
    public void onNetError(String TAG, String message) {

    }

    @Override
    public boolean canReceive() {
        // Returning false tells callers that this fragment does not accept request results.
        return false;
    }
}
