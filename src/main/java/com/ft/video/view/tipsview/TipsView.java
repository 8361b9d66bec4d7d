/*
 * Builds the player's tip layers in code: a spinner, a spinner with a percent label, a black error
 * panel with a retry button, a completion panel and a back view. Each layer starts hidden, and the
 * public methods only toggle visibility or set text. Retry and completion-panel taps go to the one
 * OnTipClickListener, and they are dropped while none is set. Children are added in order, so the
 * back view draws above the completion panel, which draws above the error panel. The back-image
 * flag is read only inside showReplyShareBackImgView, so it must be set before that call.
 */
package com.ft.video.view.tipsview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ft.video.R;

/**
 * Tip layer of the player: network loading, buffering with percent, error with retry, the
 * end-of-play replay/share panel and a back button for leaving after an error. Taps on them go to
 * the OnTipClickListener.
 */
public class TipsView extends RelativeLayout {

    private View mNetLoadingView;
    private LinearLayout mBufferLoadingView;
    private TextView mBufferPercentText;
    private LinearLayout mErrorView;
    private TextView mErrorText;
    private ComPleteShareView mCompleteShareView;
    private LoadingBackView mLoadingBackView;
    /**
     * Starts true, so the completion panel's back image keeps whatever visibility the panel gave
     * it until setShouldShowBackImg(false) is called.
     */
    private boolean mShouldShowBackImg = true;
    private OnTipClickListener mOnTipClickListener;

    public TipsView(Context context) {
        super(context);
        mNetLoadingView = new ProgressBar(context);
        addTip(mNetLoadingView, LayoutParams.WRAP_CONTENT);

        mBufferLoadingView = column(context);
        mBufferLoadingView.addView(new ProgressBar(context));
        mBufferPercentText = whiteText(context);
        mBufferLoadingView.addView(mBufferPercentText);
        addTip(mBufferLoadingView, LayoutParams.WRAP_CONTENT);

        mErrorView = column(context);
        mErrorView.setBackgroundColor(Color.BLACK);
        mErrorText = whiteText(context);
        mErrorView.addView(mErrorText);
        TextView retry = whiteText(context);
        retry.setText(R.string.common_error_btn_retry);
        // Padding is in pixels, so the retry button's touch area does not scale with screen
        // density.
        retry.setPadding(40, 20, 40, 20);
        retry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap made before setOnTipClickListener is called reaches no one.
                if (mOnTipClickListener != null) {
                    mOnTipClickListener.onRetryPlay();
                }
            }
        });
        mErrorView.addView(retry);
        // MATCH_PARENT together with the black background makes the error panel cover the video
        // and the two loading tips added before it.
        addTip(mErrorView, LayoutParams.MATCH_PARENT);

        mCompleteShareView = new ComPleteShareView(context);
        mCompleteShareView.setOnReplayClickListener(new ComPleteShareView.OnReplayClickListener() {
            @Override
            public void onReplay() {
                if (mOnTipClickListener != null) {
                    mOnTipClickListener.onReplay();
                }
            }

            @Override
            public void clickShare(int type) {
                if (mOnTipClickListener != null) {
                    // The share type from the panel is passed through unchanged to onReplyClick.
                    mOnTipClickListener.onReplyClick(type);
                }
            }
        });
        addTip(mCompleteShareView, LayoutParams.MATCH_PARENT);

        mLoadingBackView = new LoadingBackView(context);
        // This view skips addTip, so it is hidden here by hand. It has no CENTER_IN_PARENT rule,
        // so RelativeLayout places it at the top-left corner.
        mLoadingBackView.setVisibility(GONE);
        addView(mLoadingBackView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Every tip gets the same value for width and height, starts GONE and is centred. Tips added
     * later draw above earlier ones.
     */
    private void addTip(View tip, int size) {
        tip.setVisibility(GONE);
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(CENTER_IN_PARENT);
        addView(tip, params);
    }

    private static LinearLayout column(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        return layout;
    }

    private static TextView whiteText(Context context) {
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        return text;
    }

    public void setOnTipClickListener(OnTipClickListener listener) {
        mOnTipClickListener = listener;
    }

    public void showNetLoadingTipView() {
        mNetLoadingView.setVisibility(VISIBLE);
    }

    public void hideNetLoadingTipView() {
        mNetLoadingView.setVisibility(GONE);
    }

    public void showBufferLoadingTipView() {
        // The label is reset to 0% on each show, so a percent left from an earlier buffering does
        // not flash up.
        mBufferPercentText.setText("0%");
        mBufferLoadingView.setVisibility(VISIBLE);
    }

    public void updateLoadingPercent(int percent) {
        // The value is not range-checked and the tip is not made visible here; 45 becomes "45%".
        mBufferPercentText.setText(percent + "%");
    }

    public void hideBufferLoadingTipView() {
        mBufferLoadingView.setVisibility(GONE);
    }

    public void showErrorTipView(int errorCode, String errorEvent, String errorMsg) {
        // Message and details go on two lines. For example, code 1, event "e" and message "Failed"
        // give "Failed" and then "(1, e)".
        mErrorText.setText(errorMsg + "\n(" + errorCode + ", " + errorEvent + ")");
        mErrorView.setVisibility(VISIBLE);
    }

    public void hideErrorTipView() {
        mErrorView.setVisibility(GONE);
    }

    /**
     * This checks only the panel's own visibility flag, not whether the TipsView itself is on
     * screen.
     */
    public boolean isErrorShow() {
        return mErrorView.getVisibility() == VISIBLE;
    }

    /**
     * The network comes back: a network error on screen goes away.
     */
    public void hideNetErrorTipView() {
        hideErrorTipView();
    }

    /**
     * The 4G notice of these players is a toast, so there is no tip to hide.
     */
    public void hideNetChangeTipView() {
    }

    /**
     * As hideNetChangeTipView, for the live player.
     */
    public void hideNetChangeLiveTipView() {
    }

    public void showReplaySHareView() {
        mCompleteShareView.setVisibility(VISIBLE);
    }

    /**
     * true: the panel shows only the image at url instead of replay and share.
     */
    public void setCompleteShareViewState(boolean hideShare, String url) {
        mCompleteShareView.hideShareView(hideShare, url);
    }

    /**
     * Returns the panel's back image for the caller's click handling; it shows unless
     * setShouldShowBackImg(false) was called.
     */
    public View showReplyShareBackImgView() {
        // When the flag is false the image is forced GONE. When it is true the visibility is left
        // untouched, so it is not forced VISIBLE.
        View back = mCompleteShareView.getBackImg();
        if (!mShouldShowBackImg) {
            back.setVisibility(GONE);
        }
        return back;
    }

    public void hideReplyShareBackImgView() {
        mCompleteShareView.hideBackView();
    }

    public void setShouldShowBackImg(boolean shouldShowBackImg) {
        mShouldShowBackImg = shouldShowBackImg;
    }

    public void showBackView() {
        mLoadingBackView.setVisibility(VISIBLE);
    }

    /**
     * The back button of the back view, for the caller's click handling.
     */
    public View getLoadingBackView() {
        return mLoadingBackView.getImageBack();
    }

    /**
     * All five layers are hidden, but the listener and the back-image flag are kept.
     */
    public void hideAll() {
        hideNetLoadingTipView();
        hideBufferLoadingTipView();
        hideErrorTipView();
        mCompleteShareView.setVisibility(GONE);
        mLoadingBackView.setVisibility(GONE);
    }

    /**
     * This class calls only onRetryPlay, onReplay and onReplyClick. The other two methods are for
     * callers to invoke.
     */
    public interface OnTipClickListener {
        void onContinuePlay();

        void onStopPlay();

        void onRetryPlay();

        void onReplay();

        void onReplyClick(int type);
    }
}
