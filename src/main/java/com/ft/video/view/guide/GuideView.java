/*
 * Full-screen text overlay listing the three player gestures. setScreenMode shows it only on
 * entering full screen while the stored flag is unset; any other call, or a tap on it, hides it.
 */
package com.ft.video.view.guide;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.video.AliyunScreenMode;

/**
 * Gesture guide shown over the player the first time it goes full screen; a tap closes it and it
 * is not shown again.
 */
public class GuideView extends TextView {

    /**
     * Preference key of the shown flag, read and written through SharedPreferenceUtil.
     */
    private static final String KEY_SHOWN = "ACCESS_VIDEO_GUIDE_SHOWN";

    public GuideView(Context context) {
        super(context);
        setVisibility(GONE);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0x99000000);
        setText("左侧上下滑动：亮度\n右侧上下滑动：音量\n左右滑动：进度");
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    public void setScreenMode(AliyunScreenMode screenMode) {
        // The flag is stored as soon as the guide appears, so it is not shown again even if it is
        // never tapped.
        if (screenMode == AliyunScreenMode.Full && !SharedPreferenceUtil.getBoolean(KEY_SHOWN)) {
            SharedPreferenceUtil.putBoolean(KEY_SHOWN, true);
            setVisibility(VISIBLE);
        } else {
            hide();
        }
    }

    public void hide() {
        setVisibility(GONE);
    }
}
