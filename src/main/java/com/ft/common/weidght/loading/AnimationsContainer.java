/*
 * getInstance stores an array resource id and a frame rate. createProgressDialogAnim reads the
 * drawable ids from that array and passes them, with a per-frame delay, to a
 * FramesSequenceAnimation bound to one ImageView. start and stop post and remove a runnable on the
 * main looper; the runnable sets the next frame and reposts itself.
 */
package com.ft.common.weidght.loading;

import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Plays a frame animation, given as an array resource of drawables, on an ImageView by swapping
 * its image at a fixed rate, so only one frame is held at a time.
 */
public class AnimationsContainer {
    private final int framesResId;
    private final int fps;

    private AnimationsContainer(int framesResId, int fps) {
        this.framesResId = framesResId;
        this.fps = fps;
    }

    public static AnimationsContainer getInstance(int framesResId, int fps) {
        return new AnimationsContainer(framesResId, fps);
    }

    public FramesSequenceAnimation createProgressDialogAnim(ImageView imageView) {
        TypedArray array = imageView.getResources().obtainTypedArray(framesResId);
        int[] frames = new int[array.length()];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = array.getResourceId(i, 0);
        }
        array.recycle();
        // Delay in whole milliseconds: 25 fps gives 40 ms, and 30 fps gives 33; an fps of 0 throws
        // ArithmeticException.
        return new FramesSequenceAnimation(imageView, frames, 1000 / fps);
    }

    /**
     * Loops over the frames from start() until stop().
     */
    public static class FramesSequenceAnimation {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final ImageView imageView;
        private final int[] frames;
        private final int delay;
        private int index;
        private final Runnable next = new Runnable() {
            @Override
            public void run() {
                imageView.setImageResource(frames[index]);
                // The index wraps to 0 after the last frame, so the loop repeats.
                index = (index + 1) % frames.length;
                handler.postDelayed(this, delay);
            }
        };

        FramesSequenceAnimation(ImageView imageView, int[] frames, int delay) {
            this.imageView = imageView;
            this.frames = frames;
            this.delay = delay;
        }

        public void start() {
            // Removing first keeps a second start from running two loops at once.
            handler.removeCallbacks(next);
            if (frames.length > 0) handler.post(next);
        }

        public void stop() {
            handler.removeCallbacks(next);
        }
    }
}
