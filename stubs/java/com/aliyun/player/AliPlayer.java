// Stand-in for the Aliyun player SDK (com.aliyun.player): the player, handed on to android.media.MediaPlayer.
package com.aliyun.player;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.aliyun.player.source.VidSts;

import java.util.Collections;

/**
 * Plays a UrlSource through MediaPlayer and reports like the SDK: state changes, prepared, auto-play
 * start, first frame (on the first start), CurrentPosition/BufferedPosition info every 500 ms while
 * playing, completion and errors. VidAuth/VidSts sources carry no URL and need the vendor's VOD
 * service, so prepare() reports an error for them.
 */
public class AliPlayer implements IPlayer {

    private static final long TICK_MS = 500;

    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Object source;
    private SurfaceHolder display;
    private boolean autoPlay;
    private int state = idle;
    private MediaInfo mediaInfo;
    private boolean rendered;
    private int bufferedPercent;
    private float volume = 1f;
    private float speed = 1f;
    private PlayerConfig config = new PlayerConfig();

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnLoadingStatusListener onLoadingStatusListener;
    private OnRenderingStartListener onRenderingStartListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnStateChangedListener onStateChangedListener;
    private OnTrackChangedListener onTrackChangedListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long position = mediaPlayer.getCurrentPosition();
            info(InfoCode.CurrentPosition, position);
            info(InfoCode.BufferedPosition, Math.max(position, getDuration() * bufferedPercent / 100));
            handler.postDelayed(this, TICK_MS);
        }
    };

    AliPlayer() {
        mediaPlayer.setOnPreparedListener(mp -> {
            String title = source instanceof UrlSource ? ((UrlSource) source).getTitle() : null;
            // Each prepare lists a single fixed track built here, whereas the Aliyun player lists
            // the tracks the media actually has.
            mediaInfo = new MediaInfo(title, mp.getDuration(),
                    Collections.singletonList(new TrackInfo(0, TrackInfo.Type.TYPE_VOD, "OD")));
            setState(prepared);
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
            if (autoPlay && state == prepared) {
                start();
                info(InfoCode.AutoPlayStart, 0);
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            handler.removeCallbacks(tick);
            info(InfoCode.CurrentPosition, mp.getCurrentPosition());
            setState(completion);
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion();
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            fail(ErrorCode.ERROR_UNKNOWN, "MediaPlayer error " + what, String.valueOf(extra));
            return true;
        });
        mediaPlayer.setOnSeekCompleteListener(mp -> {
            if (onSeekCompleteListener != null) {
                onSeekCompleteListener.onSeekComplete();
            }
        });
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> bufferedPercent = percent);
        // Only loading begin and end are reported in this stub; onLoadingProgress is never called,
        // unlike the Aliyun player, which reports loading percent and network speed.
        mediaPlayer.setOnInfoListener((mp, what, extra) -> {
            if (onLoadingStatusListener != null && what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                onLoadingStatusListener.onLoadingBegin();
            } else if (onLoadingStatusListener != null && what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                onLoadingStatusListener.onLoadingEnd();
            }
            return false;
        });
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (onVideoSizeChangedListener != null) {
                onVideoSizeChangedListener.onVideoSizeChanged(width, height);
            }
        });
    }

    public void setDataSource(UrlSource urlSource) {
        source = urlSource;
    }

    public void setDataSource(VidAuth vidAuth) {
        source = vidAuth;
    }

    public void setDataSource(VidSts vidSts) {
        source = vidSts;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setDisplay(SurfaceHolder holder) {
        display = holder;
        mediaPlayer.setDisplay(holder);
    }

    public void prepare() {
        handler.removeCallbacks(tick);
        mediaInfo = null;
        rendered = false;
        if (!(source instanceof UrlSource)) {
            handler.post(() -> fail(ErrorCode.ERROR_DATASOURCE_NO_URL,
                    "This source needs the Aliyun VOD service, which is not available here", null));
            return;
        }
        String uri = ((UrlSource) source).getUri();
        bufferedPercent = uri != null && uri.startsWith("http") ? 0 : 100;
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(uri);
            mediaPlayer.setDisplay(display);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            handler.post(() -> fail(ErrorCode.ERROR_UNKNOWN, "Cannot open " + uri + ": " + e, null));
        }
    }

    public void start() {
        if (state != prepared && state != paused && state != completion && state != started) {
            return;
        }
        mediaPlayer.start();
        if (speed != 1f) {
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
        setState(started);
        handler.removeCallbacks(tick);
        handler.post(tick);
        if (!rendered) {
            rendered = true;
            if (onRenderingStartListener != null) {
                onRenderingStartListener.onRenderingStart();
            }
        }
    }

    public void pause() {
        if (state == started) {
            mediaPlayer.pause();
            handler.removeCallbacks(tick);
            setState(paused);
        }
    }

    public void stop() {
        handler.removeCallbacks(tick);
        if (state == prepared || state == started || state == paused || state == completion) {
            mediaPlayer.stop();
            setState(stopped);
        }
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        mediaPlayer.release();
        setState(idle);
    }

    /**
     * Does nothing in this stub, while the Aliyun player redraws the current frame on its surface.
     */
    public void redraw() {
    }

    public void seekTo(long position) {
        if (mediaInfo != null) {
            mediaPlayer.seekTo((int) position);
        }
    }

    /**
     * The mode is ignored in this stub, so every seek is a plain MediaPlayer.seekTo; in the Aliyun
     * player, Accurate seeks to the exact position.
     */
    public void seekTo(long position, SeekMode mode) {
        seekTo(position);
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        if (state == started) {
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
    }

    public void setMute(boolean mute) {
        mediaPlayer.setVolume(mute ? 0f : volume, mute ? 0f : volume);
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
        mediaPlayer.setVolume(volume, volume);
    }

    public long getDuration() {
        return mediaInfo != null && state != error ? mediaPlayer.getDuration() : 0;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public TrackInfo currentTrack(TrackInfo.Type type) {
        return mediaInfo != null ? mediaInfo.getTrackInfos().get(0) : null;
    }

    public void selectTrack(int index) {
        if (mediaInfo == null || onTrackChangedListener == null) {
            return;
        }
        TrackInfo track = mediaInfo.getTrackInfos().get(0);
        if (index == track.getIndex()) {
            onTrackChangedListener.onChangedSuccess(track);
        } else {
            onTrackChangedListener.onChangedFail(track, new ErrorInfo(ErrorCode.ERROR_UNKNOWN, "No track " + index, null));
        }
    }

    public PlayerConfig getConfig() {
        return config;
    }

    /**
     * The config is kept and returned by getConfig, but in this stub nothing in it reaches
     * MediaPlayer, unlike the Aliyun player, which applies its buffer and network settings.
     */
    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    /**
     * Ignored in this stub, so nothing is cached, while the Aliyun player caches played media as
     * this config sets.
     */
    public void setCacheConfig(CacheConfig cacheConfig) {
    }

    /**
     * Does nothing in this stub; the Aliyun player turns its native logging on or off here.
     */
    public void enableLog(boolean enable) {
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        onPreparedListener = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletionListener = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        onErrorListener = l;
    }

    public void setOnInfoListener(OnInfoListener l) {
        onInfoListener = l;
    }

    public void setOnLoadingStatusListener(OnLoadingStatusListener l) {
        onLoadingStatusListener = l;
    }

    public void setOnRenderingStartListener(OnRenderingStartListener l) {
        onRenderingStartListener = l;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        onSeekCompleteListener = l;
    }

    /** SEI data is carried only by the vendor's streams; none is reported here. */
    public void setOnSeiDataListener(OnSeiDataListener l) {
    }

    public void setOnStateChangedListener(OnStateChangedListener l) {
        onStateChangedListener = l;
    }

    public void setOnTrackChangedListener(OnTrackChangedListener l) {
        onTrackChangedListener = l;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
        onVideoSizeChangedListener = l;
    }

    private void setState(int newState) {
        state = newState;
        if (onStateChangedListener != null) {
            onStateChangedListener.onStateChanged(newState);
        }
    }

    private void info(InfoCode code, long value) {
        if (onInfoListener != null) {
            onInfoListener.onInfo(new InfoBean(code, value));
        }
    }

    private void fail(ErrorCode code, String msg, String extra) {
        handler.removeCallbacks(tick);
        mediaInfo = null;
        setState(error);
        if (onErrorListener != null) {
            onErrorListener.onError(new ErrorInfo(code, msg, extra));
        }
    }
}
