/*
 * A dismissible banner that shows a saved playback position and offers to jump back to it.
 * showTime formats the position into a "watched" or "listened" prompt and stores the position
 * together with the listener. Tapping play passes the stored position to the listener, and tapping
 * either play or close hides the banner.
 */
package com.ft.common.weidght;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.R;

/**
 * 描述： 上次播放时间
 * <p>
 */

public class CommonLastPlayTimeView extends RelativeLayout {
    private ImageView imgClose;
    private TextView tvTime;
    private TextView tvPlay;
    LastPlayTimeListener listener;
    private Long timePosition;

    public CommonLastPlayTimeView(Context context) {
        super(context);
        init(context);
    }

    public CommonLastPlayTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommonLastPlayTimeView(Context context, AttributeSet attrs,
                                  int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Type 1 or 2 picks the prompt text. Any other type leaves the text unchanged but still stores
     * the position and listener. For type 1 or 2, timePosition must be non-null, because unboxing
     * it to long for formatMs fails on null.
     */
    public void showTime(Long timePosition, int type, LastPlayTimeListener listener) {
        if (type == 1) {
            tvTime.setText("您上次看到" + formatMs(timePosition));
        } else if (type == 2) {
            tvTime.setText("您上次听到" + formatMs(timePosition));
        }
        this.timePosition = timePosition;
        this.listener = listener;
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.base_lastplaytime_view, this);
        imgClose = (ImageView) findViewById(R.id.img_close);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvPlay = (TextView) findViewById(R.id.tv_play);
        imgClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(View.GONE);
            }
        });
        // Hides the banner even when there is no listener. The stored position is null if showTime
        // was never called.
        tvPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.seek2ShowTime(timePosition);
                }
                setVisibility(View.GONE);
            }
        });
    }

    /**
     * Milliseconds are truncated to whole seconds, and the hour field appears only when it is
     * nonzero. 3725000 ms gives 3725 s, hour 1, minute 2, second 5, so "01:02:05". 65000 ms gives
     * "01:05", and 0 gives "00:00". Hours above 99 print in full.
     */
    private String formatMs(long duration) {
        int duration_s = (int) (duration / 1000);
        String durationString;
        int second = duration_s % 60;
        int minute = duration_s / 60 % 60;
        int hour = duration_s / 3600;
        StringBuilder sb = new StringBuilder("");
        if (hour > 9) {
            sb.append(hour).append(":");
        } else if (hour > 0) {
            sb.append("0").append(hour).append(":");
        }

        if (minute > 9) {
            sb.append(minute).append(":");
        } else if (minute > 0) {
            sb.append("0").append(minute).append(":");
        } else {
            sb.append("00").append(":");
        }
        if (second > 9) {
            sb.append(second);
        } else if (second > 0) {
            sb.append("0").append(second);
        } else {
            sb.append("00");
        }

        durationString = sb.toString();
        return durationString;
    }

    public interface LastPlayTimeListener {
        void seek2ShowTime(Long timePosition);
    }
}
