/*
 * Extends the short-video overlay for the portrait page. It swaps the like icon for a collect
 * icon, hides the like count, adds a download icon under the share icon and puts a seek bar along
 * the bottom. The collected state is kept in the parent's like flag. Seek positions leave the view
 * only through OnSeekListener, at the start and end of a drag.
 */
package com.ft.video.view.littlevideo;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import app.base.image.ImageLoader;

import com.ft.video.R;

/**
 * Overlay of the portrait video page: the short-video overlay with collect in place of like, a
 * download button and a seek bar (positions in ms).
 */
public class LittleVideoControlProView extends LittleVideoControlView {

    private ImageView ivDownload;
    private SeekBar seekBar;
    private OnSeekListener onSeekListener;

    public LittleVideoControlProView(Context context) {
        super(context);
        // Runs after the parent has built its views; the parent's five-argument setData would set
        // the like or dislike icon again.
        ivLike.setImageResource(R.drawable.videoplayer_ic_uncollect);
        tvLikeNum.setVisibility(GONE);
        ivDownload = new ImageView(context);
        ivDownload.setImageResource(R.drawable.base_ic_download);
        // Added last to the right column, so it sits below the share icon.
        clickViews.addView(ivDownload);

        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Progress changes during the drag are not passed on; only the final value is.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (onSeekListener != null) {
                    onSeekListener.onSeekStart();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (onSeekListener != null) {
                    // The value is on the scale set by setMaxPosition, from 0 up to that max.
                    onSeekListener.onSeekEnd(seekBar.getProgress());
                }
            }
        });
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * Sets only the message count and cover; the description and like count are left as they are.
     */
    public void setData(String messageNum, String coverUrl) {
        tvMessageNum.setText(messageNum);
        ImageLoader.load(coverUrl).into(ivCover);
    }

    /**
     * Changes only the stored flag; the collect icon is not redrawn here.
     */
    public void setCollected(boolean collected) {
        setLike(collected);
    }

    public boolean isColledted() {
        return isLike();
    }

    public void setVideoPosition(int position) {
        seekBar.setProgress(position);
    }

    public void setMaxPosition(int max) {
        seekBar.setMax(max);
    }

    public void setOnSeekListener(OnSeekListener listener) {
        onSeekListener = listener;
    }

    /**
     * Returns the like container with its icon and hidden count, not the icon alone.
     */
    public View getViewLike() {
        return viewLike;
    }

    public View getViewMessage() {
        return viewMessage;
    }

    public View getViewShare() {
        return ivShare;
    }

    public View getViewDowload() {
        return ivDownload;
    }

    public interface OnSeekListener {
        void onSeekStart();

        void onSeekEnd(int position);
    }
}
