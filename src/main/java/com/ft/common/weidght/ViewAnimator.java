/*
 * Wraps one view so translation calls can be chained; each call applies at once, with no
 * animation.
 */
package com.ft.common.weidght;

import android.view.View;

/**
 * Fluent setter of a view's translation: ViewAnimator.putOn(view).translationY(y).
 */
public class ViewAnimator {
    private final View view;

    private ViewAnimator(View view) {
        this.view = view;
    }

    public static ViewAnimator putOn(View view) {
        return new ViewAnimator(view);
    }

    public ViewAnimator translationY(float y) {
        view.setTranslationY(y);
        return this;
    }
}
