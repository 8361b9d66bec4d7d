// Stand-in for the StarrySky 2.x music library: init and the player control of with(), handed on to android.media.MediaPlayer.
package com.lzx.starrysky;

import android.app.Application;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lzx.starrysky.control.OnPlayerEventListener;
import com.lzx.starrysky.provider.SongInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One MediaPlayer for the whole app. getState() answers like StarrySky's PlaybackStateCompat
 * values: 0 none, 1 stopped, 2 paused (also after completion), 3 playing, 6 buffering, 7 error.
 * Playing the song id that is already loaded resumes it, as StarrySky does.
 */
public class StarrySky {

    private static final int STATE_NONE = 0, STATE_STOPPED = 1, STATE_PAUSED = 2, STATE_PLAYING = 3,
            STATE_BUFFERING = 6, STATE_ERROR = 7;

    private static StarrySky instance;

    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnPlayerEventListener> listeners = new CopyOnWriteArrayList<>();
    private SongInfo current;
    private int state = STATE_NONE;
    private float speed = 1f;
    /** A track ended and no pause has been reported since: the pause a listener asks for then is reported. */
    private boolean ended;

    public static synchronized void init(Application application) {
        if (instance == null) {
            instance = new StarrySky();
        }
    }

    public static StarrySky with() {
        if (instance == null) {
            init(null);
        }
        return instance;
    }

    private StarrySky() {
        mediaPlayer.setOnPreparedListener(mp -> start());
        // A seek that lands is reported as the state it returns to after the seek's buffering, as the
        // library reports it: a start again while playing, a pause while paused.
        mediaPlayer.setOnSeekCompleteListener(mp -> {
            for (OnPlayerEventListener l : listeners) {
                if (state == STATE_PLAYING) {
                    l.onPlayerStart();
                } else if (state == STATE_PAUSED) {
                    l.onPlayerPause();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            state = STATE_PAUSED;
            ended = true;
            for (OnPlayerEventListener l : listeners) {
                l.onPlayCompletion(current);
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            state = STATE_ERROR;
            for (OnPlayerEventListener l : listeners) {
                l.onError(what, "MediaPlayer error " + what + "/" + extra);
            }
            return true;
        });
    }

    public void playMusicByInfo(SongInfo songInfo) {
        boolean loaded = state == STATE_PLAYING || state == STATE_PAUSED;
        if (loaded && current != null && TextUtils.equals(current.getSongId(), songInfo.getSongId())) {
            start();
            return;
        }
        boolean switched = current == null || !TextUtils.equals(current.getSongId(), songInfo.getSongId());
        current = songInfo;
        if (switched) {
            for (OnPlayerEventListener l : listeners) {
                l.onMusicSwitch(songInfo);
            }
        }
        state = STATE_BUFFERING;
        for (OnPlayerEventListener l : listeners) {
            l.onBuffering();
        }
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(songInfo.getSongUrl());
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            state = STATE_ERROR;
            // Reported later, as the player reports a source it cannot open
            handler.post(() -> {
                for (OnPlayerEventListener l : listeners) {
                    l.onError(-1, "Cannot open " + songInfo.getSongUrl() + ": " + e);
                }
            });
        }
    }

    public void pauseMusic() {
        if (state == STATE_PLAYING || state == STATE_PAUSED && ended) {
            ended = false;
            mediaPlayer.pause();
            state = STATE_PAUSED;
            for (OnPlayerEventListener l : listeners) {
                l.onPlayerPause();
            }
        }
    }

    public void restoreMusic() {
        if (state == STATE_PAUSED) {
            start();
        }
    }

    public void stopMusic() {
        if (state == STATE_PLAYING || state == STATE_PAUSED) {
            mediaPlayer.stop();
            state = STATE_STOPPED;
            for (OnPlayerEventListener l : listeners) {
                l.onPlayerStop();
            }
        }
    }

    public void seekTo(long position) {
        if (state == STATE_PLAYING || state == STATE_PAUSED) {
            mediaPlayer.seekTo((int) position);
        }
    }

    public long getDuration() {
        return state == STATE_PLAYING || state == STATE_PAUSED || state == STATE_STOPPED ? mediaPlayer.getDuration() : 0;
    }

    public long getPlayingPosition() {
        return state == STATE_PLAYING || state == STATE_PAUSED || state == STATE_STOPPED ? mediaPlayer.getCurrentPosition() : 0;
    }

    public int getState() {
        return state;
    }

    /** Sets the speed: refer true multiplies the current speed, false sets it to multiple. */
    public void onDerailleur(boolean refer, float multiple) {
        speed = refer ? speed * multiple : multiple;
        if (state == STATE_PLAYING) {
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
    }

    public void addPlayerEventListener(OnPlayerEventListener listener) {
        listeners.add(listener);
    }

    public void clearPlayerEventListener() {
        listeners.clear();
    }

    private void start() {
        mediaPlayer.start();
        if (speed != 1f) {
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
        state = STATE_PLAYING;
        for (OnPlayerEventListener l : listeners) {
            l.onPlayerStart();
        }
    }
}
