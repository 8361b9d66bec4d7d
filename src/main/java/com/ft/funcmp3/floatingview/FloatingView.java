/*
 * A lazily created singleton holds at most one ball and the container it should live in. add()
 * builds the ball with the application context, so the ball can move between activities. attach()
 * moves the ball into an activity's content frame, and detach() takes it out. attach() may run
 * before add(): the container is remembered and add() places the ball there. Every other method
 * forwards to the ball when it exists and otherwise only returns this.
 */
package com.ft.funcmp3.floatingview;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ft.common.APPConfig;

import java.lang.ref.WeakReference;

/**
 * Keeps the one floating player ball (EnFloatingView) and moves it into the content frame of the
 * activity it is attached to. Every call is safe before add() or without a container.
 */
public class FloatingView implements IFloatingView {

    /**
     * volatile makes the double-checked locking in get() publish a fully built instance.
     */
    private static volatile FloatingView mInstance;
    private EnFloatingView mEnFloatingView;
    /**
     * Held weakly so a finished activity's frame is not kept alive by this singleton.
     */
    private WeakReference<FrameLayout> mContainer;
    /**
     * Used for the ball created by the next add(); layoutParams() replaces it.
     */
    private ViewGroup.LayoutParams mLayoutParams = getParams();

    private FloatingView() {
    }

    public static FloatingView get() {
        if (mInstance == null) {
            synchronized (FloatingView.class) {
                if (mInstance == null) {
                    mInstance = new FloatingView();
                }
            }
        }
        return mInstance;
    }

    @Override
    public FloatingView add() {
        // Locking keeps two concurrent add() calls from creating two balls.
        synchronized (this) {
            if (mEnFloatingView == null) {
                mEnFloatingView = new EnFloatingView(APPConfig.getApplication());
                mEnFloatingView.setLayoutParams(mLayoutParams);
                // If no container was attached yet, the ball stays parentless until attach().
                if (getContainer() != null) {
                    getContainer().addView(mEnFloatingView);
                }
            }
        }
        return this;
    }

    @Override
    public FloatingView remove() {
        // After remove(), the next add() builds a fresh ball; the remembered container is kept.
        if (mEnFloatingView != null) {
            if (mEnFloatingView.getParent() != null) {
                ((ViewGroup) mEnFloatingView.getParent()).removeView(mEnFloatingView);
            }
            mEnFloatingView = null;
        }
        return this;
    }

    @Override
    public FloatingView show() {
        if (mEnFloatingView != null) {
            mEnFloatingView.setVisibility(android.view.View.VISIBLE);
        }
        return this;
    }

    @Override
    public FloatingView hide() {
        if (mEnFloatingView != null) {
            mEnFloatingView.setVisibility(android.view.View.GONE);
        }
        return this;
    }

    @Override
    public boolean isShowing() {
        return mEnFloatingView != null && mEnFloatingView.getVisibility() == android.view.View.VISIBLE;
    }

    @Override
    public EnFloatingView getView() {
        return mEnFloatingView;
    }

    /**
     * The ball's icon follows the player state inside EnFloatingView, so nothing is changed here.
     */
    @Override
    public FloatingView icon(int res) {
        return this;
    }

    @Override
    public FloatingView listener(MagnetViewListener magnetViewListener) {
        // Only reaches the ball that exists now; a ball created by a later add() does not get this
        // listener.
        if (mEnFloatingView != null) {
            mEnFloatingView.setMagnetViewListener(magnetViewListener);
        }
        return this;
    }

    @Override
    public FloatingView layoutParams(ViewGroup.LayoutParams params) {
        // Stored so that a ball created later also gets these params.
        mLayoutParams = params;
        if (mEnFloatingView != null) {
            mEnFloatingView.setLayoutParams(params);
        }
        return this;
    }

    @Override
    public FloatingView attach(Activity activity) {
        attach(getActivityRoot(activity));
        return this;
    }

    @Override
    public FloatingView attach(FrameLayout container) {
        // Without a ball yet, the container is only remembered for add(). A null container clears
        // the remembered one.
        if (container == null || mEnFloatingView == null) {
            mContainer = new WeakReference<>(container);
            return this;
        }
        if (mEnFloatingView.getParent() == container) {
            return this;
        }
        // A view can have only one parent, so the ball is taken out of the previous activity's
        // frame before addView.
        if (mEnFloatingView.getParent() != null) {
            ((ViewGroup) mEnFloatingView.getParent()).removeView(mEnFloatingView);
        }
        mContainer = new WeakReference<>(container);
        container.addView(mEnFloatingView);
        return this;
    }

    @Override
    public FloatingView detach(Activity activity) {
        detach(getActivityRoot(activity));
        return this;
    }

    @Override
    public FloatingView detach(FrameLayout container) {
        // The ball is removed only from the container that actually holds it.
        if (mEnFloatingView != null && container != null && mEnFloatingView.getParent() == container) {
            container.removeView(mEnFloatingView);
        }
        // The remembered container is cleared only if it is this one, so when a new activity
        // attaches before the old one detaches, the new frame stays remembered.
        if (getContainer() == container) {
            mContainer = null;
        }
        return this;
    }

    @Override
    public FloatingView showImgWithSeek() {
        if (mEnFloatingView != null) {
            mEnFloatingView.showImgWithSeek();
        }
        return this;
    }

    @Override
    public FloatingView showImgWithSeekNearRight() {
        if (mEnFloatingView != null) {
            mEnFloatingView.showImgWithSeekNearRight();
        }
        return this;
    }

    @Override
    public FloatingView showGifWithSeek() {
        if (mEnFloatingView != null) {
            mEnFloatingView.showGifWithSeek();
        }
        return this;
    }

    @Override
    public FloatingView loadImage(String imgPath) {
        if (mEnFloatingView != null) {
            mEnFloatingView.loadImage(imgPath);
        }
        return this;
    }

    @Override
    public FloatingView setMax(int max) {
        if (mEnFloatingView != null) {
            mEnFloatingView.setMax(max);
        }
        return this;
    }

    @Override
    public FloatingView hideNextBtn() {
        if (mEnFloatingView != null) {
            mEnFloatingView.hideNextBtn();
        }
        return this;
    }

    @Override
    public FloatingView showNextBtn() {
        if (mEnFloatingView != null) {
            mEnFloatingView.showNextBtn();
        }
        return this;
    }

    @Override
    public FloatingView updateBtn(boolean action) {
        if (mEnFloatingView != null) {
            mEnFloatingView.updateBtn(action);
        }
        return this;
    }

    @Override
    public FloatingView seekToPoisition(int poisition) {
        if (mEnFloatingView != null) {
            mEnFloatingView.seekToPosition(poisition);
        }
        return this;
    }

    /**
     * Null when nothing was attached, after a detach, or once the frame has been collected.
     */
    private FrameLayout getContainer() {
        return mContainer == null ? null : mContainer.get();
    }

    private static FrameLayout getActivityRoot(Activity activity) {
        if (activity == null) {
            return null;
        }
        // android.R.id.content is the frame that holds the activity's content view.
        return activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }

    /** Bottom left corner, above the bottom bars. */
    private static FrameLayout.LayoutParams getParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.START;
        // Margins are raw pixels: MARGIN_EDGE on the left and right, 300 px at the bottom.
        params.setMargins(FloatingMagnetView.MARGIN_EDGE, 0, FloatingMagnetView.MARGIN_EDGE, 300);
        return params;
    }
}
