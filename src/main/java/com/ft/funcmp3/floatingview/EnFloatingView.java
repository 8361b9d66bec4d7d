/*
 * Floating player widget that adds playback visuals to FloatingMagnetView's dragging and edge
 * snapping. It switches between a compact panel (an icon with a progress ring) and an expanded
 * control bar. Each show method displays one panel, then after 300 ms re-measures and snaps to the
 * nearest side. Progress goes to both rings at once, and the image URL for iv_head is resolved
 * against a host prefix read from shared preferences.
 */
package com.ft.funcmp3.floatingview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.base.image.ImageLoader;

import com.bumptech.glide.Glide;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.MusicPlayerState;
import com.ft.funcmp3.R;
import com.ft.funcmp3.RoundProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class EnFloatingView extends FloatingMagnetView {
    private final ImageView mIcon;
    private Context mContext;
    private RoundProgressBar roundprogress;//进度条
    private RelativeLayout re_progress;//带进度条父布局
    private LinearLayout lin_control;//控制器布局
    private CircleImageView iv_head;
    private ImageView image_play;
    private ImageView imgNext;
    private ImageView imgClose;
    private RoundProgressBar roundprogressplay;
    private View line2;
    private View line1;

    public EnFloatingView(Context context) {
        super(context, null);
        this.mContext = context;
        inflate(context, R.layout.mp3_view_music_custom, this);
        mIcon = findViewById(R.id.img_gif);
        roundprogress = findViewById(R.id.roundprogress);
        re_progress = findViewById(R.id.re_progress);
        lin_control = findViewById(R.id.lin_control);
        iv_head = findViewById(R.id.iv_head);
        image_play = findViewById(R.id.image_play);
        imgNext = findViewById(R.id.image_next);
        imgClose = findViewById(R.id.image_close);
        roundprogressplay = findViewById(R.id.roundprogressplay);
        line2 =  findViewById(R.id.line2);
        line1 =  findViewById(R.id.line1);
        // 设置首次默认图标
        mIcon.setImageResource(R.drawable.mp3_ic_levitate_paused);
        setClickable(true);
        // Starts GONE, and the show methods below only switch child panels, so the view stays
        // invisible until a caller changes its own visibility.
        setVisibility(GONE);
    }
    public void showGifWithSeek() {
        lin_control.setVisibility(GONE);
        re_progress.setVisibility(VISIBLE);

        Logger.e(Mp3PlayerManager.getInstance().getState()+"--"+Mp3PlayerManager.getInstance().isPlaying());
        // The animated GIF is shown only when the manager reports PLAYING; every other state shows
        // the static paused drawable.
        if (Mp3PlayerManager.getInstance().getState()== MusicPlayerState.PLAYING) {
            Glide.with(mContext).asGif().load(R.drawable.mp3_ic_levitate).into(mIcon);
        } else {
            mIcon.setImageResource(R.drawable.mp3_ic_levitate_paused);
        }

        // The delay lets the panel switch be laid out before updateSize reads getWidth(), so the
        // snap target and the base class's tap zones use the new width.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                updateSize();
                moveToEdge();
            }
        }, 300);
        bringToFront();
    }

    public void showImgWithSeek() {
        re_progress.setVisibility(GONE);
        lin_control.setVisibility(VISIBLE);

        postDelayed(new Runnable() {
            @Override
            public void run() {
                updateSize();
                moveToEdge();
            }
        }, 300);

        bringToFront();
    }

    /**
     * Same result as showImgWithSeek; the two visibility changes just run in the other order
     * within one UI-thread call.
     */
    public void showImgWithSeekNearRight() {
        lin_control.setVisibility(VISIBLE);
        re_progress.setVisibility(GONE);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                updateSize();
                moveToEdge();
            }
        }, 300);

        bringToFront();
    }

    /**
     * 左边预览圆环进度
     *
     * @param progress
     */
    public void seekToPosition(int progress) {
        // Both rings get the same value, so the compact and expanded panels stay in step; setMax
        // does the same for the range.
        roundprogress.setProgress(progress);
        roundprogressplay.setProgress(progress);
    }

    /**
     * 左边进度条最大长度
     * @param max
     */
    public void setMax(int max) {
        this.roundprogress.setMax(max);
        this.roundprogressplay.setMax(max);
    }

    public void loadImage(String imgUrl) {
        // With prefix P, an empty or null URL, P itself or P + "null" shows the default drawable.
        // A URL already containing P loads unchanged, and any other value, such as a relative
        // path, is appended to P. Load errors fall back to the same default.
        String host_res = SharedPreferenceUtil.getString("HOST_RES");
        if (TextUtils.isEmpty(imgUrl)) {
            iv_head.setImageResource(R.drawable.mp3_ic_default_bg);
        } else if (imgUrl.contains(host_res)) {
            if (imgUrl.equals(host_res + "null") || imgUrl.equals(host_res)) {
                iv_head.setImageResource(R.drawable.mp3_ic_default_bg);
            } else {
                ImageLoader.load(imgUrl).setError(R.drawable.mp3_ic_default_bg).into(iv_head);
            }
        } else {
            ImageLoader.load(host_res + imgUrl).setError(R.drawable.mp3_ic_default_bg).into(iv_head);
        }

    }

    public void updateBtn(boolean isPlaying) {
        if (isPlaying) {
            image_play.setImageResource(R.drawable.mp3_ic_levitate_play);
        } else {
            image_play.setImageResource(R.drawable.mp3_ic_levitate_pause);
        }
    }

    /**
     * 是否编辑状态
     */
    public boolean isEditVisiable(){
        // True when either panel is visible; the view's own visibility is not checked.
        return lin_control.getVisibility() == VISIBLE || re_progress.getVisibility()==VISIBLE;
    }

    /**
     * 隐藏下一个按钮
     */
   public void hideNextBtn(){
        // GONE removes the button from layout, so the width shrinks; FloatingMagnetView picks tap
        // zones from width alone, not from which buttons are shown.
        imgNext.setVisibility(GONE);
    }
    /**
     * 显示下一个按钮
     */
    public void showNextBtn(){
        imgNext.setVisibility(VISIBLE);
    }
}
