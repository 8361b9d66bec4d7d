/*
 * Drives a 3D flip of a view during an animation by giving each frame a matrix from an
 * android.graphics.Camera. Each frame moves the camera along z, turns it by an angle interpolated
 * between the two degree bounds about the chosen axis, and shifts the result so the turn pivots on
 * the given center. initialize must run before applyTransformation, because it creates the camera.
 */
package com.ft.common.utils;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 3d动画效果
 */
public class Rotate3dAnimation extends Animation{
    private final float mFromDegrees;
    private final float mToDegrees;
    private final float mCenterX;
    private final float mCenterY;
    private final float mDepthZ;
    private final boolean mReverse;
    private Camera mCamera;
    private Byte mRotateAxis;

    public static final Byte ROTATE_X_AXIS = 0;
    public static final Byte ROTATE_Y_AXIS = 1;
    public static final Byte ROTATE_Z_AXIS = 2;

    public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX,
                             float centerY, float depthZ, Byte axis, boolean reverse) {
        mFromDegrees = fromDegrees;
        mToDegrees = toDegrees;
        mCenterX = centerX;
        mCenterY = centerY;
        mDepthZ = depthZ;
        mRotateAxis = axis;
        mReverse = reverse;
    }

    @Override
    public void initialize(int width, int height, int parentWidth,
                           int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The camera is created here, not in the constructor, so applyTransformation relies on the
        // framework calling initialize first.
        mCamera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final Matrix matrix = t.getMatrix();

        mCamera.save();
        mCamera.setLocation(0,0,180);
        // With reverse set, depth grows from 0 to mDepthZ over the run; otherwise it shrinks from
        // mDepthZ to 0. For example, mDepthZ 300 at time 0.25 gives 75 reversed and 225 forward.
        if (mReverse) {
            mCamera.translate(0.0f, 0.0f, mDepthZ * interpolatedTime);
        } else {
            mCamera.translate(0.0f, 0.0f, mDepthZ * (1.0f - interpolatedTime));
        }
        // rotates around the requested axis, the y-axis by default
        final float degrees = mFromDegrees + (mToDegrees - mFromDegrees) * interpolatedTime;
        // Because equals is called on the constant, a null axis does not throw; it falls through
        // to the Y rotation.
        if (ROTATE_X_AXIS.equals(mRotateAxis)) {
            mCamera.rotateX(degrees);
        } else if (ROTATE_Z_AXIS.equals(mRotateAxis)) {
            mCamera.rotateZ(degrees);
        } else {
            mCamera.rotateY(degrees);
        }
        mCamera.getMatrix(matrix);
        // The pre-translate moves the pivot to the origin and the post-translate moves it back, so
        // the turn happens about (mCenterX, mCenterY) rather than the view's corner.
        matrix.preTranslate(-mCenterX, -mCenterY);
        matrix.postTranslate(mCenterX, mCenterY);
        // This restore is paired with the save at the start, so the next frame begins from a fresh
        // camera state and no rotation or translation builds up.
        mCamera.restore();
    }
}
