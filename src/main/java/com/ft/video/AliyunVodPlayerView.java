package com.ft.video;

import android.content.Context;
import android.util.AttributeSet;

import com.aliyun.player.IPlayer;

/**
 * The list player (VideoPlayerManager, video tabs): the single-video player view plus what a list
 * needs: a source change on the same view, the end-of-list panel on demand, and a switch that
 * keeps completion from reaching the list's listener.
 */
public class AliyunVodPlayerView extends AliYunVodPlayerSingleView {

    private boolean needCompleteCallBack = true;

    public AliyunVodPlayerView(Context context) {
        super(context);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * false: completion shows the replay/share panel but does not call the completion listener,
     * so a list on its last item does not move on.
     */
    public void setNeedCompleteCallBack(boolean needCompleteCallBack) {
        this.needCompleteCallBack = needCompleteCallBack;
    }

    @Override
    public void setOnCompletionListener(final IPlayer.OnCompletionListener listener) {
        super.setOnCompletionListener(listener == null ? null : new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                if (needCompleteCallBack) {
                    listener.onCompletion();
                }
            }
        });
    }

    /**
     * Shows the replay/share panel of the end of playback without calling the completion listener.
     */
    public void showCompleteShareView() {
        boolean need = needCompleteCallBack;
        needCompleteCallBack = false;
        sourceVideoPlayerCompletion();
        needCompleteCallBack = need;
    }

    /**
     * Stops the current source and clears tips and controls before another source is set.
     */
    public void changeUrl() {
        reset();
    }
}
