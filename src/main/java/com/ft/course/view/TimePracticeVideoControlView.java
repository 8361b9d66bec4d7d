/*
 * Provides the video control overlay, with back, share, mute and play/pause controls and a time
 * label. Each tap is forwarded to one optional OnControlViewClickListener. The sound icon also
 * keeps its own Volume state, flipping it and its drawable before the listener is told, so a
 * clickSound handler can call getVolume to read the new value. The host updates the display by
 * passing a time to setVideoTime and the player's State to setState, which picks the button label.
 */
package com.ft.course.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ft.course.R;
import com.ft.video.utils.TimeFormater;

public class TimePracticeVideoControlView extends RelativeLayout {
    private ImageView imgBack, imgShare;
    private ImageView imgSound;
    private TextView tvTime;
    private Button btnControl;
    private Context mContext;
    /**
     * Starts as HASSOUND, so the first tap on the sound icon switches to NOSOUND and the
     * course_ic_jingyin_hou drawable.
     */
    private Volume volume = Volume.HASSOUND;
    private OnControlViewClickListener onControlViewClickListener;


    public OnControlViewClickListener getOnControlViewClickListener() {
        return onControlViewClickListener;
    }

    public void setOnControlViewClickListener(OnControlViewClickListener onControlViewClickListener) {
        this.onControlViewClickListener = onControlViewClickListener;
    }

    public TimePracticeVideoControlView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public TimePracticeVideoControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public TimePracticeVideoControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        // The layout must contain all five ids looked up below. If one is missing, findViewById
        // returns null and initListener fails when it sets a click listener on it.
        inflate(getContext(), R.layout.course_view_timevideo_control, this);
        imgBack = findViewById(R.id.image_balck);
        imgShare = findViewById(R.id.image_shre);
        imgSound = findViewById(R.id.image_sound);
        tvTime = findViewById(R.id.tv_time);
        btnControl = findViewById(R.id.btn_control);
        initListener();
    }

    private void initListener() {
        // Back, share and the pause button only forward the tap. They keep no state, and nothing
        // happens when no listener is set.
        imgBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onControlViewClickListener) {
                    onControlViewClickListener.clickBack();
                }
            }
        });
        imgSound.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Volume and icon change before the listener runs, so a handler that reads
                // getVolume sees the value after the toggle.
                if (volume == Volume.HASSOUND) {
                    volume = Volume.NOSOUND;
                    imgSound.setImageDrawable(getResources().getDrawable(R.drawable.course_ic_jingyin_hou));
                } else {
                    volume = Volume.HASSOUND;
                    imgSound.setImageDrawable(getResources().getDrawable(R.drawable.course_ic_jingyin_qian));
                }
                if (null != onControlViewClickListener) {
                    onControlViewClickListener.clickSound();
                }
            }
        });
        imgShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onControlViewClickListener) {
                    onControlViewClickListener.clickShare();
                }
            }
        });
        btnControl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onControlViewClickListener) {
                    onControlViewClickListener.clickPauseBtn();
                }
            }
        });

    }

    public void setVideoTime(int time) {
        // The value goes to formatMs unscaled, unlike the recommendation rows, which multiply
        // playTime by 1000 first.
        tvTime.setText(TimeFormater.formatMs(time));
    }

    public void setState(State state) {
        // Only PAUSED gets the resume label. PLAYING and a null state both fall through to the
        // pause label.
        if (state == State.PAUSED) {
            btnControl.setText("继续");
        } else {
            btnControl.setText("暂停");
        }
    }


    public Volume getVolume() {
        return volume;
    }

    public void setVolume(Volume volume) {
        // Only the field changes here. The sound icon is not redrawn, and the next tap toggles
        // from this value.
        this.volume = volume;
    }

    public enum Volume {
        NOSOUND, HASSOUND
    }

    /**
     * The view stores no State of its own; the value is read only inside setState to choose the
     * button text.
     */
    public enum State {
        PLAYING, PAUSED
    }

    /**
     * The callbacks carry no arguments, so a handler that needs the mute state reads it through
     * getVolume.
     */
    public interface OnControlViewClickListener {
        void clickShare();

        void clickSound();

        void clickBack();

        void clickPauseBtn();

        void clickView();
    }
}
