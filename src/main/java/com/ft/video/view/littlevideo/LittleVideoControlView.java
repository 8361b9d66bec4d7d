/*
 * Builds the whole overlay in code as a FrameLayout, stacking the cover, a centred play icon, a
 * right-hand column of like, message and share items and a fixed-height scrolling description.
 * setData fills the texts, the cover image and the like icon. setState toggles the play icon, and
 * the show/hide methods switch the cover and the column. The owner attaches click listeners
 * through the getters, and subclasses reach the same views through the protected fields.
 */
package com.ft.video.view.littlevideo;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.base.image.ImageLoader;

import com.ft.video.R;

/**
 * Overlay of a short video page: the cover until the first frame, a play icon while paused, the
 * like / message / share column on the right and the scrolling description at the bottom. The
 * owner sets the click handling.
 */
public class LittleVideoControlView extends FrameLayout {

    /**
     * PLAYING hides the play icon; PAUSED shows it.
     */
    public enum State {
        PLAYING, PAUSED
    }

    protected ImageView ivCover;
    protected ImageView ivPlay;
    protected ImageView ivLike;
    protected ImageView ivMessage;
    protected ImageView ivShare;
    protected TextView tvLikeNum;
    protected TextView tvMessageNum;
    protected TextView tvDesc;
    protected LinearLayout viewLike;
    protected LinearLayout viewMessage;
    protected LinearLayout clickViews;
    protected ScrollView viewScroll;
    /**
     * Like flag kept apart from the icon: setLike changes only this value, while setData sets
     * both.
     */
    private boolean isLike;

    public LittleVideoControlView(Context context) {
        super(context);
        ivCover = new ImageView(context);
        ivCover.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Added first, so the cover is drawn under every other child of the frame.
        addView(ivCover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        ivPlay = new ImageView(context);
        ivPlay.setImageResource(R.drawable.videoplayer_ic_player_pro);
        addView(ivPlay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // Created before item() is called, because item() adds each entry to this column; the
        // order of calls gives like, message, then share from top to bottom.
        clickViews = new LinearLayout(context);
        clickViews.setOrientation(LinearLayout.VERTICAL);
        clickViews.setGravity(Gravity.CENTER_HORIZONTAL);
        ivLike = new ImageView(context);
        tvLikeNum = whiteText(context);
        viewLike = item(context, ivLike, tvLikeNum);
        ivMessage = new ImageView(context);
        ivMessage.setImageResource(R.drawable.user_ic_message_liuyan);
        tvMessageNum = whiteText(context);
        viewMessage = item(context, ivMessage, tvMessageNum);
        ivShare = new ImageView(context);
        ivShare.setImageResource(R.drawable.common_ic_share);
        clickViews.addView(ivShare);
        LayoutParams columnParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.BOTTOM);
        // The 120dp bottom margin keeps the column clear of the description box below, which is
        // 100dp high plus its 12dp margin, leaving an 8dp gap.
        columnParams.setMargins(0, 0, dp(12), dp(120));
        addView(clickViews, columnParams);

        tvDesc = whiteText(context);
        tvDesc.setGravity(Gravity.LEFT);
        viewScroll = new ScrollView(context);
        viewScroll.addView(tvDesc);
        // Fixed height: a longer description scrolls inside the 100dp box instead of growing over
        // the video.
        LayoutParams descParams = new LayoutParams(LayoutParams.MATCH_PARENT, dp(100), Gravity.BOTTOM);
        descParams.setMargins(dp(12), 0, dp(12), dp(12));
        addView(viewScroll, descParams);
    }

    /**
     * Builds one entry with the icon above its text and 16dp of space below, and attaches it to
     * clickViews as a side effect.
     */
    private LinearLayout item(Context context, ImageView icon, TextView text) {
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        item.setPadding(0, 0, 0, dp(16));
        item.addView(icon);
        item.addView(text);
        clickViews.addView(item);
        return item;
    }

    protected static TextView whiteText(Context context) {
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        return text;
    }

    /**
     * Converts dp to pixels and truncates; for example, 12 at density 2.625 gives 31.5, which
     * becomes 31.
     */
    protected int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * Counts are shown as given; the like icon follows isLike.
     */
    public void setData(String likeNum, String messageNum, String desc, String coverUrl, boolean isLike) {
        tvLikeNum.setText(likeNum);
        tvMessageNum.setText(messageNum);
        tvDesc.setText(desc);
        // The cover is loaded each time data is set, whatever its current visibility.
        ImageLoader.load(coverUrl).into(ivCover);
        ivLike.setImageResource(isLike ? R.drawable.videoplayer_ic_like : R.drawable.videoplayer_ic_dislike);
        setLike(isLike);
    }

    public void setState(State state) {
        ivPlay.setVisibility(state == State.PLAYING ? GONE : VISIBLE);
    }

    public void showCoverImg() {
        ivCover.setVisibility(VISIBLE);
    }

    public void hideCoverImg() {
        ivCover.setVisibility(GONE);
    }

    /**
     * Hides the whole column, including any entries a subclass added to it.
     */
    public void hideAllClickView() {
        clickViews.setVisibility(GONE);
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    /**
     * Owners use these getters to attach click listeners.
     */
    public ImageView getIvPlay() {
        return ivPlay;
    }

    public ImageView getIvLike() {
        return ivLike;
    }

    public ImageView getIvMessae() {
        return ivMessage;
    }

    public ImageView getIvShare() {
        return ivShare;
    }

    public TextView getTvLikeNum() {
        return tvLikeNum;
    }

    public View getViewScroll() {
        return viewScroll;
    }
}
