/*
 * Drives audio playback through the StarrySky player for many list sources. It keeps one shared
 * playlist, a current index and a play state, which the floating view, the notification and
 * EventBus UpdateUI events mirror. A caller sets the source type and start index, then calls bind,
 * which loads the list from the matching per-source manager, registers the player callbacks and
 * starts the entry. Player callbacks feed prepared, completed and errored, which start or stop a
 * one-second progress tick that stores the position and a last-play record. Completion picks the
 * next entry by play mode, fetching more entries over the network for some sources, and initVideo
 * resolves each entry's address from a finished download, a cached file or a remote URL before
 * playing it.
 */
package com.ft.funcmp3;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.APPConfig;
import com.ft.common.download.BpDownload;
import com.ft.common.download.BpDownloadListener;
import com.ft.common.utils.CalendarUtil;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.NetWatchdog;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.download.core.ContinueActionEntry;
import com.ft.download.core.DownloadEntry;
import com.ft.download.core.PlayTimeDbManager;
import com.ft.download.core.QuietDownloader;
import com.ft.download.core.StudyRecordEntry;
import com.ft.download.core.VideoLastPlayTimeEntry;
import com.ft.download.utils.FileUtils;
import com.ft.funcmp3.floatingview.FloatingMagnetView;
import com.ft.funcmp3.floatingview.FloatingView;
import com.ft.funcmp3.floatingview.MagnetViewListener;
import com.ft.funcmp3.manager.CollectDetailPlayManager;
import com.ft.funcmp3.manager.CoursePlayManager;
import com.ft.funcmp3.manager.CourseSinglePlayManager;
import com.ft.funcmp3.manager.CurriculumSystemPlayManager;
import com.ft.funcmp3.manager.MasterSayingPlayManager;
import com.ft.funcmp3.manager.RadiogramPlayManager;
import com.ft.funcmp3.manager.ReadJingZhouPlayManager;
import com.ft.funcmp3.manager.SinglePleyManager;
import com.ft.funcmp3.manager.SowingSinglePlayManager;
import com.ft.funcmp3.manager.YiGuiDetailPlayManager;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.control.OnPlayerEventListener;
import com.lzx.starrysky.provider.SongInfo;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Reached through getInstance. Several fields are static so that the static record helpers
 * addLastTime and addCourseRecord can read the playlist, the index and the completion flag without
 * an instance.
 */
public class Mp3PlayerManager {

    private static Mp3PlayerManager instance = null;
    /**
     * Set by errored after it reloads the entry. onPlayerStart clears it and seeks to
     * currentPosition, and initVideo clears it on each load.
     */
    private boolean hasError;
    private PlayModel playModel = PlayModel.WHOLELOPPING; // 默认是全部循环
    /**
     * Changed only by this class's callbacks and click handlers, never read back from the player;
     * isPlaying, bind, played and the progress tick all branch on it.
     */
    private MusicPlayerState state = MusicPlayerState.IDEA;
    /**
     * Id of the entry last loaded. initVideo keeps currentPosition only when the new entry has
     * this same id, which is what lets an error reload resume. clear sets it to -1.
     */
    private long currentPlayingId;
    /**
     * Instance copy of the index that callers set before bind. loadSource copies it into the
     * static currentIndex, and initVideo and playNextMusic write it back.
     */
    private int currentPlayingIndex;
    /**
     * Duration in milliseconds. initVideo sets it to 0, meaning not known yet, and the progress
     * tick then fills it from the player.
     */
    private long maxPosition;
    /**
     * Last position saved by a tick, a pause or the sleep timer, in milliseconds; the error reload
     * seeks back to it.
     */
    private long currentPosition;
    private float currentSpeed = 1.0f;
    /**
     * Sleep setting read by beginFixTime: -1 means none, Integer.MAX_VALUE means stop after the
     * current entry, and any other value is a number of seconds.
     */
    private int fixTime = -1;
    /**
     * Index into musicEntryList that all navigation uses. It is static so that addCourseRecord and
     * addLastTime's caller can read it.
     */
    private static int currentIndex;
    /**
     * Playlist shared by every method. loadSource and the page-fetch callbacks replace the
     * reference, and clear empties the list in place.
     */
    private static List<MusicEntry> musicEntryList;
    /**
     * Pointed at the same list as musicEntryList by loadSource; the statistics and save helpers
     * read this reference rather than the static one.
     */
    private List<MusicEntry> currentList;
    /**
     * Source type set by callers before bind. loadSource snapshots it into currentMp3VideoType,
     * which navigation, routing and updateIndex use, while the save helpers read this field.
     */
    private Mp3VideoType mp3VideoType;
    private QuietDownloader mQuietDownloader = QuietDownloader.getImpl();
    private boolean isRegist;
    private Mp3VideoType currentMp3VideoType;
    private String currentUrl;
    /**
     * Created once in bind, on the calling thread; until then startProgressUpdateTimer does
     * nothing.
     */
    private static ProgressUpdateTimer mProgressUpdateTimer;
    /**
     * When true, the next prepared call treats the start as a resume or a seek and does not
     * re-post the duration.
     */
    private boolean seekIng;
    private NetWatchdog mNetWatchdog;
    /**
     * True from completed until the next prepared. nomore, played and addCourseRecord each branch
     * on it.
     */
    private static boolean isCompleted;
    /**
     * Set by playNextMusic. When bind sees it, bind pauses any playing entry and restarts from
     * BEGIN.
     */
    private boolean isShouldChangePlayType;
    /**
     * Set when fixTime is Integer.MAX_VALUE; completed then stops instead of moving on.
     */
    private boolean isFinishThisSong;
    /**
     * Counts error reloads for the current entry. initVideo sets it to 0, so each load gets one
     * retry.
     */
    private int replayTime = 0;
    private CountDownTimer fixTimer;
    /**
     * When set, a tap on the floating view for a COURSESINGLE source calls this instead of routing
     * to a screen.
     */
    private OnOutClickListener outClickListener;

    public OnOutClickListener getOutClickListener() {
        return outClickListener;
    }

    public void setOutClickListener(OnOutClickListener outClickListener) {
        this.outClickListener = outClickListener;
    }

    public interface OnOutClickListener {
        void clickCenter();
    }

    public boolean isHasError() {
        return hasError;
    }

    public void setHasError(boolean hasError) {
        this.hasError = hasError;
    }

    private void initVodListener() {
        // All listeners are removed before this one is added, so calling bind again never
        // registers a second copy of these callbacks.
        StarrySky.with().clearPlayerEventListener();
        StarrySky.with().addPlayerEventListener(new OnPlayerEventListener() {
            @Override
            public void onMusicSwitch(SongInfo songInfo) {
                Logger.e("onMusicSwitch");
            }

            @Override
            public void onPlayerStart() {
                Logger.e("onPlayerStart");
                if(hasError){
                    hasError = false;
                    // The reload after an error has prepared: it resumes where the last tick left off.
                    StarrySky.with().seekTo(getCurrentPosition());
                }
                // Both a fresh load and a resume reach prepared through this callback; seekIng
                // tells the two apart.
                prepared();
            }

            @Override
            public void onPlayerPause() {
                Logger.e("onPlayerPause");
                // A pause from any cause lands here, including onClickPlayView and the sleep
                // timer. Ticks stop, sticky events are dropped, the UI gets the player's position,
                // and the notification is refreshed for the current entry.
                stopProgressUpdateTimer();
                EventBus.getDefault().removeAllStickyEvents();
                setState(MusicPlayerState.PAUSED);
                EventBus.getDefault().post(new UpdateUI(StarrySky.with().getPlayingPosition(), MusicPlayerState.PAUSED));
                setCurrentPosition(StarrySky.with().getPlayingPosition());
                FloatingView.get().updateBtn(false);
                MusicNotificationUtil.startMusicNotification(musicEntryList.get(currentIndex));
            }

            @Override
            public void onPlayerStop() {
                Logger.e("onPlayerStop");

            }

            @Override
            public void onPlayCompletion(SongInfo songInfo) {
                // Completion always refers to currentIndex, the entry this class last loaded.
                completed(currentIndex);
                Logger.e("onPlayCompletion");
            }

            @Override
            public void onBuffering() {
                Logger.e("onBuffering");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Logger.e("errorCode===" + errorCode + "errmsg==" + errorMsg);
                // errored retries the entry once; a second error only stops the ticks.
                errored();
            }
        });
    }

    public static Mp3PlayerManager getInstance() {
        // Every call takes the class lock, so the nested null checks both run under it and this
        // method creates at most one instance.
        synchronized (Mp3PlayerManager.class) {
            if (instance == null) {
                synchronized (Mp3PlayerManager.class) {
                    if (instance == null) {
                        instance = new Mp3PlayerManager();
                    }
                }
            }
            return instance;
        }
    }


    /**
     * Does nothing here; the player listener, the tick handler and the network watcher are set up
     * in bind.
     */
    public Mp3PlayerManager() {

    }

    public boolean isPlaying() {
        // Reads the tracked state, not the player, so it reflects what the callbacks and click
        // handlers last set.
        return (state == MusicPlayerState.PLAYING);
    }

    public void resume() {
        // These calls pass straight to the player. A pause updates state only later, through
        // onPlayerPause.
        StarrySky.with().restoreMusic();
    }

    public void pause() {
        StarrySky.with().pauseMusic();
    }

    public void stop() {
        // onPlayerStop only logs, so stop and destroy leave state and the progress tick as they
        // are.
        StarrySky.with().stopMusic();
    }

    public void destroy() {
        StarrySky.with().stopMusic();
    }


    public PlayModel getPlayModel() {
        return playModel;
    }

    public void setPlayModel(PlayModel playModel) {
        this.playModel = playModel;
    }

    public MusicPlayerState getState() {
        return state;
    }

    public void setState(MusicPlayerState state) {
        this.state = state;
    }


    public int getCurrentPlayingIndex() {
        return currentPlayingIndex;
    }


    public void setCurrentPlayingIndex(int currentPlayingIndex) {
        this.currentPlayingIndex = currentPlayingIndex;
    }

    public List<MusicEntry> getCurrentList() {
        // Never returns null: a missing list is replaced by a new empty one, and that list is
        // kept.
        if(currentList == null){
            currentList = new ArrayList<>();
        }
        return currentList;
    }

    public void setCurrentList(List<MusicEntry> currentList) {
        this.currentList = currentList;
    }

    public Mp3VideoType getMp3VideoType() {
        return mp3VideoType;
    }

    public void setMp3VideoType(Mp3VideoType mp3VideoType) {
        this.mp3VideoType = mp3VideoType;
    }

    public boolean isShouldChangePlayType() {
        return isShouldChangePlayType;
    }

    public void setShouldChangePlayType(boolean shouldChangePlayType) {
        isShouldChangePlayType = shouldChangePlayType;
    }

    public long getMaxPosition() {
        return maxPosition;
    }

    public void setMaxPosition(long maxPosition) {
        this.maxPosition = maxPosition;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(long currentPosition) {
        this.currentPosition = currentPosition;
    }

    public long getCurrentPlayingId() {
        return currentPlayingId;
    }

    public void setCurrentPlayingId(long currentPlayingId) {
        this.currentPlayingId = currentPlayingId;
    }

    public float getCurrentSpeed() {
        return currentSpeed;
    }

    public void setCurrentSpeed(float currentSpeed) {
        this.currentSpeed = currentSpeed;
    }

    public int getFixTime() {
        return fixTime;
    }

    public void setFixTime(int fixTime) {
        this.fixTime = fixTime;
    }


    public void pauseVideo() {
        // paused sets seekIng, so the next resume keeps the current maximum. The floating view
        // switches to its seek layout only while it is showing.
        paused();
        FloatingView.get().updateBtn(false);
        if (FloatingView.get().isShowing()) {
            FloatingView.get().showGifWithSeek();
        }
    }


    public void setRegist(boolean regist) {
        isRegist = regist;
    }

    public boolean isRegist() {
        return isRegist;
    }

    /**
     * Resets the per-source managers and this object's fields to their defaults. setSpeed also
     * tells the player to go back to speed 1.0.
     */
    public void clear() {
        RadiogramPlayManager.getInstance().clear();
        CoursePlayManager.getInstance().clear();
        SowingSinglePlayManager.getInstance().clear();
        CollectDetailPlayManager.getInstance().clear();
        CoursePlayManager.getInstance().clear();
        YiGuiDetailPlayManager.getInstance().clear();
        MasterSayingPlayManager.getInstance().clear();
        state = MusicPlayerState.IDEA;
        playModel = PlayModel.WHOLELOPPING;
        setSpeed(1.0f);
        currentPlayingId = -1;
        currentPlayingIndex = 0;
        maxPosition = -1;
        currentPosition = -1;
        currentSpeed = 1.0f;
        fixTime = -1;
        mp3VideoType = null;
        // The list is emptied in place, so currentList also ends up empty when it refers to the
        // same object.
        if (!CollectionsTool.isEmpty(musicEntryList)) musicEntryList.clear();
    }

    public void prepared() {
        // Any start clears the completed flag, so played resumes instead of reloading.
        isCompleted = false;
        if (seekIng) {
            // 认为是手动设置的拖拽
            seekIng = false;
        } else {
            // The duration is read only for a fresh load; a resume or seek keeps the existing
            // maximum. A value of 0 or less leaves maxPosition at 0, and the tick fills it once
            // the player knows the duration.
            int duration = (int) StarrySky.with().getDuration();
            if (duration > 0) {
                EventBus.getDefault().post(new UpdateUI(duration, MusicPlayerState.PREPARED));
                setMaxPosition(duration);
                FloatingView.get().setMax(duration);
            }
        }
        // Marks PLAYING before starting the tick, because the tick re-posts itself only while the
        // state is not PAUSED.
        setState(MusicPlayerState.PLAYING);
        startProgressUpdateTimer();

        FloatingView.get().updateBtn(true);
        MusicNotificationUtil.startMusicNotification(musicEntryList.get(currentIndex));

    }

    /**
     * Retries the current entry once after a player error. The reload seeks to the position saved
     * by the last progress tick when it starts. initVideo clears both flags on each load, so they
     * are set after it, and an error of the reload itself only stops the progress ticks.
     */
    private void errored(){
        if (replayTime > 0) {
            stopProgressUpdateTimer();
            return;
        }
        initVideo(currentIndex);
        hasError = true;
        replayTime++;
    }


    public void completed(int index) {
        // Set first so that nomore, reached through the branches below, stops the player instead
        // of showing the last-entry toast.
        isCompleted = true;
        // Statistics and the study record are saved while currentIndex still points at the
        // finished entry.
        uploadPercent2Umeng();
        deleteLastTime();

        EventBus.getDefault().post(new UpdateUI(0, MusicPlayerState.COMPLETED));
        stopProgressUpdateTimer();
        PlayModel playModel = getPlayModel();
        // The stop-after-this-entry setting wins over the play mode. SINGLELOPPING reloads the
        // same index, and every other mode moves on through playNextMusic.
        if (isFinishThisSong) {
            nomore();
        } else {
            if (playModel == PlayModel.SINGLELOPPING) {
                initVideo(index);
            } else {
                playNextMusic();
            }
        }
    }

    /**
     * Chooses the next entry by source type and play mode and keeps the per-source manager's index
     * in step. Before the last entry it moves one forward. At the last entry, SEQUENCE fetches
     * more entries or stops, WHOLELOPPING wraps to 0, and any other mode replays the same index.
     * Source types without a branch here, including SINGLE and COURSESINGLE, end in nomore.
     */
    public void playNextMusic() {
        if (CollectionsTool.isEmpty(musicEntryList)) {
            return;
        }
        // bind checks this flag on its next call and restarts from BEGIN.
        setShouldChangePlayType(true);
        // Statistics and the continue record are saved for the entry being left, before
        // currentIndex changes.
        uploadPercent2Umeng();

        if (currentMp3VideoType == Mp3VideoType.FM) {
            // For FM the server picks the next item, and the radio manager's list and index are
            // taken as they stand after the request. Nothing plays when the request fails.
            MusicRequestUtil.getFmNext(new ServiceRequestCallBack() {
                @Override
                public void requesetSuccess() {
                    musicEntryList = RadiogramPlayManager.getInstance().getFmEntysList();
                    currentIndex = RadiogramPlayManager.getInstance().getCurrentFmIndex();
                    initVideo(currentIndex);
                }

                @Override
                public void requestFail() {

                }
            });
        } else if (currentMp3VideoType == Mp3VideoType.COURSE) {
            // At the end of the list, SEQUENCE only stops the tick; it neither fetches more
            // entries nor calls nomore.
            if (currentIndex == musicEntryList.size() - 1) {
                if (getPlayModel() == PlayModel.SEQUENCE) {
                    stopProgressUpdateTimer();
                    return;
                } else if (getPlayModel() == PlayModel.WHOLELOPPING) {
                    currentIndex = 0;
                    CoursePlayManager.getInstance().setCurrentCourseIndex(currentIndex);
                    initVideo(currentIndex);
                } else {
                    initVideo(currentIndex);
                }
            } else {
                currentIndex++;
                CoursePlayManager.getInstance().setCurrentCourseIndex(currentIndex);
                initVideo(currentIndex);
            }
        } else if (currentMp3VideoType == Mp3VideoType.SONGLIST) {
            if (currentIndex == musicEntryList.size() - 1) {
               Logger.e("mp31111111111111111111111");
                if (getPlayModel() == PlayModel.SEQUENCE) {
                   // More entries are fetched only when the list length is a multiple of 20, and
                   // the number passed is size / 20 + 1. For example, 40 entries pass 3; on
                   // success the list reference is replaced and index 40, the first new entry,
                   // plays. With 35 entries nomore runs instead.
                   if (musicEntryList.size() % 20 == 0) {
                       Logger.e("mp322222222");
                       MusicRequestUtil.getSwoingSingleNext((musicEntryList.size() / 20) + 1, SowingSinglePlayManager.getInstance().getFrom(), new ServiceRequestCallBack() {
                           @Override
                           public void requesetSuccess() {
                               musicEntryList = SowingSinglePlayManager.getInstance().getCurrentSowingSingleList();
                               currentIndex++;
                               initVideo(currentIndex);
                           }

                           @Override
                           public void requestFail() {
                           }
                       });
                   } else {
                       Logger.e("mp33333333333333");
                       nomore();
                       return;
                   }
                } else if (getPlayModel() == PlayModel.WHOLELOPPING) {
                    Logger.e("mp3444444444444");
                    // A one-entry list that is already playing is left alone rather than
                    // restarted.
                    if(musicEntryList.size()==1 && state == MusicPlayerState.PLAYING){
                        return;
                    }else {
                        currentIndex = 0;
                        SowingSinglePlayManager.getInstance().setCurrentSowingSingleIndex(currentIndex);
                        initVideo(currentIndex);
                    }
                } else {
                    Logger.e("mp355555555555555555");
                    // Here the mode is neither SEQUENCE nor WHOLELOPPING, so the last entry is
                    // played again.
                    initVideo(currentIndex);
                }
            } else {
                currentIndex++;
                SowingSinglePlayManager.getInstance().setCurrentSowingSingleIndex(currentIndex);
                initVideo(currentIndex);
            }
        } else if (currentMp3VideoType == Mp3VideoType.MASTER_SAYING) {
            // Follows the same rules as SONGLIST, except that WHOLELOPPING wraps to 0 even for a
            // one-entry list.
            if (currentIndex == musicEntryList.size() - 1) {
                if (getPlayModel() == PlayModel.SEQUENCE) {
                    if (musicEntryList.size() % 20 == 0) {
                        MusicRequestUtil.getMasterSaying((musicEntryList.size() / 20) + 1, new ServiceRequestCallBack() {
                            @Override
                            public void requesetSuccess() {
                                musicEntryList = MasterSayingPlayManager.getInstance().getCurrentSowingSingleList();
                                currentIndex++;
                                initVideo(currentIndex);
                            }

                            @Override
                            public void requestFail() {
                            }
                        });
                    } else {
                        nomore();
                        return;
                    }
                } else if (getPlayModel() == PlayModel.WHOLELOPPING) {
                    currentIndex = 0;
                    MasterSayingPlayManager.getInstance().setCurrentSowingSingleIndex(currentIndex);
                    initVideo(currentIndex);
                } else {
                    initVideo(currentIndex);
                }
            } else {
                currentIndex++;
                MasterSayingPlayManager.getInstance().setCurrentSowingSingleIndex(currentIndex);
                initVideo(currentIndex);
            }
        } else if (currentMp3VideoType == Mp3VideoType.COLLECT_DETAIL) {
            // Follows the same rules as SONGLIST, with the index kept in CollectDetailPlayManager.
            if (currentIndex == musicEntryList.size() - 1) {
                if (getPlayModel() == PlayModel.SEQUENCE) {
                    if (musicEntryList.size() % 20 == 0) {
                        MusicRequestUtil.getCollectDetailNext((musicEntryList.size() / 20) + 1, new ServiceRequestCallBack() {
                            @Override
                            public void requesetSuccess() {
                                musicEntryList = CollectDetailPlayManager.getInstance().getCurrentCollectDetailList();
                                currentIndex++;
                                initVideo(currentIndex);
                            }

                            @Override
                            public void requestFail() {
                            }
                        });
                    } else {
                        nomore();
                        return;
                    }
                } else if (getPlayModel() == PlayModel.WHOLELOPPING) {
                    if(musicEntryList.size()==1 && state == MusicPlayerState.PLAYING){
                        return;
                    }else {
                        currentIndex = 0;
                        CollectDetailPlayManager.getInstance().setCurrentCollectDetailIndex(currentIndex);
                        initVideo(currentIndex);
                    }
                } else {
                    initVideo(currentIndex);
                }
            } else {
                currentIndex++;
                CollectDetailPlayManager.getInstance().setCurrentCollectDetailIndex(currentIndex);
                initVideo(currentIndex);
            }
        } else if (currentMp3VideoType == Mp3VideoType.COURSEDETAIL) {
            // Follows the same rules as SONGLIST, with the list and index taken from
            // CurriculumSystemPlayManager.
            if (currentIndex == musicEntryList.size() - 1) {
                if (getPlayModel() == PlayModel.SEQUENCE) {
                    if (musicEntryList.size() % 20 == 0) {
                        MusicRequestUtil.getCourseDetailNext((musicEntryList.size() / 20) + 1, new ServiceRequestCallBack() {
                            @Override
                            public void requesetSuccess() {
                                musicEntryList = CurriculumSystemPlayManager.getInstance().getCurrentCurriculumSystemList();
                                currentIndex++;
                                initVideo(currentIndex);
                            }

                            @Override
                            public void requestFail() {
                            }
                        });
                    } else {
                        nomore();
                        return;
                    }
                } else if (getPlayModel() == PlayModel.WHOLELOPPING) {
                    if(musicEntryList.size()==1 && state == MusicPlayerState.PLAYING){
                        return;
                    }else {
                        currentIndex = 0;
                        CurriculumSystemPlayManager.getInstance().setCurrentCurriculumSystemIndex(currentIndex);
                        initVideo(currentIndex);
                    }
                } else {
                    initVideo(currentIndex);
                }
            } else {
                currentIndex++;
                CurriculumSystemPlayManager.getInstance().setCurrentCurriculumSystemIndex(currentIndex);
                initVideo(currentIndex);
            }
        } else if (currentMp3VideoType == Mp3VideoType.YIGUI) {
            // Follows the same rules as SONGLIST, with the index kept in YiGuiDetailPlayManager.
            if (currentIndex == musicEntryList.size() - 1) {
                if (getPlayModel() == PlayModel.SEQUENCE) {
                    if (musicEntryList.size() % 20 == 0) {
                        MusicRequestUtil.getYiGuiDetailNext((musicEntryList.size() / 20) + 1, new ServiceRequestCallBack() {
                            @Override
                            public void requesetSuccess() {
                                musicEntryList = YiGuiDetailPlayManager.getInstance().getCurrentYiGuiList();
                                currentIndex++;
                                initVideo(currentIndex);
                            }

                            @Override
                            public void requestFail() {
                            }
                        });
                    } else {
                        nomore();
                        return;
                    }
                } else if (getPlayModel() == PlayModel.WHOLELOPPING) {
                    if(musicEntryList.size()==1 && state == MusicPlayerState.PLAYING){
                        return;
                    }else {
                        currentIndex = 0;
                        YiGuiDetailPlayManager.getInstance().setCurrentYiGuiIndex(currentIndex);
                        initVideo(currentIndex);
                    }
                } else {
                    initVideo(currentIndex);
                }
            } else {
                currentIndex++;
                YiGuiDetailPlayManager.getInstance().setCurrentYiGuiIndex(currentIndex);
                initVideo(currentIndex);
            }
        } else if (currentMp3VideoType == Mp3VideoType.READ_JINGZHOU) {
            // Follows the same rules as MASTER_SAYING: WHOLELOPPING wraps to 0 without the
            // one-entry check.
            if (currentIndex == musicEntryList.size() - 1) {
                if (getPlayModel() == PlayModel.SEQUENCE) {
                    if (musicEntryList.size() % 20 == 0) {
                        MusicRequestUtil.getReadJingZhouNext((musicEntryList.size() / 20) + 1, new ServiceRequestCallBack() {
                            @Override
                            public void requesetSuccess() {
                                musicEntryList = ReadJingZhouPlayManager.getInstance().getCurrentReadJingZhouList();
                                currentIndex++;
                                initVideo(currentIndex);
                            }

                            @Override
                            public void requestFail() {
                            }
                        });
                    } else {
                        nomore();
                        return;
                    }
                } else if (getPlayModel() == PlayModel.WHOLELOPPING) {
                    currentIndex = 0;
                    ReadJingZhouPlayManager.getInstance().setCurrentReadJingZhouIndex(currentIndex);
                    initVideo(currentIndex);
                } else {
                    initVideo(currentIndex);
                }
            } else {
                currentIndex++;
                ReadJingZhouPlayManager.getInstance().setCurrentReadJingZhouIndex(currentIndex);
                initVideo(currentIndex);
            }
        } else {
            nomore();
            return;
        }
        // Runs right after the branch, so for the asynchronous fetches it records the index from
        // before the callback. initVideo records the new index when the callback plays it.
        setCurrentPlayingIndex(currentIndex);
    }

    private void nomore() {
        // After a natural completion it stops the player, resets the seek bar and button, and
        // leaves the state PAUSED. After a button press it only shows a toast and leaves playback
        // as it is.
        if (isCompleted) {
            // 播放下一首无数据，要改变进度条归0以及播放状态改变
            StarrySky.with().stopMusic();
            stopProgressUpdateTimer();
            FloatingView.get().seekToPoisition(0);
            FloatingView.get().updateBtn(false);
            EventBus.getDefault().post(new UpdateUI(0, MusicPlayerState.COMPLETED));
            setState(MusicPlayerState.PAUSED);
        } else {
            ToastUtils.showMessageShort("已经是最后一首了");
        }
    }

    /**
     * Steps back one entry; nothing happens at index 0. If the previous entry has no URL, the
     * index is restored in both this class and the source manager, and the current entry keeps
     * playing. Unlike playNextMusic, it has no wrap-around and no play-mode rules.
     */
    public void playUpMusic() {
        if (currentIndex == 0) {
            return;
        }
        uploadPercent2Umeng();
        currentIndex--;
        updateIndex();
        if (TextUtils.isEmpty(musicEntryList.get(currentIndex).getUrl())) {
            ToastUtils.showMessageShort("音频已失效");
            currentIndex++;
            updateIndex();
            return;
        }
        initVideo(currentIndex);
    }

    /**
     * Copies currentIndex into the manager for currentMp3VideoType. Other types, such as SINGLE or
     * FM in playNextMusic's own handling, rely on their callers for the index.
     */
    public void updateIndex() {
        if (currentMp3VideoType == Mp3VideoType.FM) {
            RadiogramPlayManager.getInstance().setCurrentFmIndex(currentIndex);
        } else if (currentMp3VideoType == Mp3VideoType.COURSE) {
            CoursePlayManager.getInstance().setCurrentCourseIndex(currentIndex);
        } else if (currentMp3VideoType == Mp3VideoType.SONGLIST) {
            SowingSinglePlayManager.getInstance().setCurrentSowingSingleIndex(currentIndex);
        } else if (currentMp3VideoType == Mp3VideoType.COLLECT_DETAIL) {
            CollectDetailPlayManager.getInstance().setCurrentCollectDetailIndex(currentIndex);
        } else if (currentMp3VideoType == Mp3VideoType.COURSEDETAIL) {
            CurriculumSystemPlayManager.getInstance().setCurrentCurriculumSystemIndex(currentIndex);
        } else if (currentMp3VideoType == Mp3VideoType.YIGUI) {
            YiGuiDetailPlayManager.getInstance().setCurrentYiGuiIndex(currentIndex);
        } else if (currentMp3VideoType == Mp3VideoType.READ_JINGZHOU) {
            ReadJingZhouPlayManager.getInstance().setCurrentReadJingZhouIndex(currentIndex);
        } else if (currentMp3VideoType == Mp3VideoType.MASTER_SAYING) {
            MasterSayingPlayManager.getInstance().setCurrentSowingSingleIndex(currentIndex);
        } else if (currentMp3VideoType == Mp3VideoType.COURSESINGLE) {
            CourseSinglePlayManager.getInstance().setCurrentCurriculumSystemIndex(currentIndex);
        }
    }

    public void closeMediaPlayer() {
        hasError =false;
        // Statistics are sent before clear, while the list and index still point at the entry.
        uploadPercent2Umeng();
        StarrySky.with().stopMusic();
        stopProgressUpdateTimer();
        clear();
        // clear leaves the positions at -1; they are set to 0 here before FINISHED is posted.
        setCurrentPosition(0);
        setMaxPosition(0);
        EventBus.getDefault().post(new UpdateUI(0, MusicPlayerState.FINISHED));
        // The watcher is stopped but the field is kept, so bind on this instance does not create
        // or start a new one.
        if (mNetWatchdog != null) mNetWatchdog.stopWatch();
        MusicNotificationUtil.cancelMusicNotification();

    }

    public void playPosition(int index) {
        // The chosen index is not range-checked here; an index outside the list throws inside
        // initVideo, where the exception is caught and printed.
        resetFixTime();
        uploadPercent2Umeng();
        currentIndex = index;
        setCurrentPlayingIndex(currentIndex);
        initVideo(index);
    }

    public void paused() {
        Logger.e("点击暂停了");
        // Set so that the prepared call after the next resume keeps the current maximum instead of
        // re-posting the duration.
        seekIng = true;
        StarrySky.with().pauseMusic();
        setState(MusicPlayerState.PAUSED);
    }

    public void played() {
        Logger.e("点击播放了");
        // Does nothing when already PLAYING. After a completion the entry is loaded again through
        // initVideo; otherwise the player resumes and the tick restarts at once, without waiting
        // for the start callback.
        if (getState() != MusicPlayerState.PLAYING) {
            if(isCompleted){
                initVideo(currentIndex);
            }else {
                StarrySky.with().restoreMusic();
                setState(MusicPlayerState.PLAYING);
                startProgressUpdateTimer();
            }

        }
    }


    /**
     * Call after setMp3VideoType and setCurrentPlayingIndex, on a thread with a Looper, because
     * the tick handler is first created here with Handler's no-argument constructor.
     */
    public void bind() {
        initVodListener();
        loadSource();
        Logger.e("111111111");
        if (mProgressUpdateTimer == null) mProgressUpdateTimer = new ProgressUpdateTimer(this);
        // A source change pauses whatever is playing and records its statistics, then moves to
        // BEGIN so that the branch below loads the new entry.
        if (isShouldChangePlayType()) {
            Logger.e("222222222222");
            isFinishThisSong = false;
            if (getState() == MusicPlayerState.PLAYING) {
                Logger.e("333333333");
                StarrySky.with().pauseMusic();
                uploadPercent2Umeng();
            }
            setState(MusicPlayerState.BEGIN);
        }
        // A paused player stays paused, and the UI is only given the saved position. Otherwise the
        // entry at currentIndex is loaded unless playback is already on, so rebinding to a playing
        // list does not restart it.
        if (getState() == MusicPlayerState.PAUSED) {
            Logger.e("444444444444");
            EventBus.getDefault().post(new UpdateUI(getCurrentPosition(), MusicPlayerState.PAUSED));
        } else {
            if (musicEntryList != null && musicEntryList.size() != 0) {
                if (!isPlaying() || getState() != MusicPlayerState.PLAYING) {
                    initVideo(currentIndex);
                }
            }
        }
        // Created only once per instance; the listener holds the manager weakly.
        if (mNetWatchdog == null) {
            APPConfig.getInstance();
            mNetWatchdog = new NetWatchdog(APPConfig.getContext());
            mNetWatchdog.setNetChangeListener(new MyNetChangeListener(this));
            mNetWatchdog.startWatch();
        }
    }

    private void loadSource() {
        // Picks the shared list from the manager for the requested type; a type without a branch
        // keeps the previous list.
        currentMp3VideoType = getMp3VideoType();
        if (currentMp3VideoType == Mp3VideoType.FM) {
            musicEntryList = RadiogramPlayManager.getInstance().getFmEntysList();
        } else if (currentMp3VideoType == Mp3VideoType.COURSE) {
            musicEntryList = CoursePlayManager.getInstance().getCurrentCourseList();
        } else if (currentMp3VideoType == Mp3VideoType.SONGLIST) {
            musicEntryList = SowingSinglePlayManager.getInstance().getCurrentSowingSingleList();
        } else if (currentMp3VideoType == Mp3VideoType.SINGLE) {
            musicEntryList = SinglePleyManager.getInstance().getCurrentSingleList();
        } else if (currentMp3VideoType == Mp3VideoType.COLLECT_DETAIL) {
            musicEntryList = CollectDetailPlayManager.getInstance().getCurrentCollectDetailList();
        } else if (currentMp3VideoType == Mp3VideoType.COURSEDETAIL) {
            musicEntryList = CurriculumSystemPlayManager.getInstance().getCurrentCurriculumSystemList();
        } else if (currentMp3VideoType == Mp3VideoType.YIGUI) {
            musicEntryList = YiGuiDetailPlayManager.getInstance().getCurrentYiGuiList();
        } else if (currentMp3VideoType == Mp3VideoType.READ_JINGZHOU) {
            musicEntryList = ReadJingZhouPlayManager.getInstance().getCurrentReadJingZhouList();
        } else if (currentMp3VideoType == Mp3VideoType.MASTER_SAYING) {
            musicEntryList = MasterSayingPlayManager.getInstance().getCurrentSowingSingleList();
        } else if (currentMp3VideoType == Mp3VideoType.COURSESINGLE) {
            musicEntryList = CourseSinglePlayManager.getInstance().getCurrentCurriculumSystemList();
        }
        // The start index comes from currentPlayingIndex, so it must be set before bind.
        currentIndex = getCurrentPlayingIndex();
        setCurrentList(musicEntryList);
    }

    /**
     * Loads and plays the entry at index. The retry budget, position and UI are reset first. A
     * finished download is then used if there is one; otherwise, a relative address goes to a
     * cached file or a URL looked up from the server, and an absolute or root-relative address
     * goes to that URL or its cached copy. A null URL skips to the next entry. Any exception, such
     * as an index outside the list, is printed and playback is left as it was.
     */
    private void initVideo(int index) {
        try {
            Logger.e("555555555");
            // Each load starts with a fresh retry count and no sleep setting; errored sets its own
            // flags after calling this.
            replayTime = 0;
            hasError = false;
            resetFixTime();
            if (isPlaying()) {
                Logger.e("6666666666666");
                stopProgressUpdateTimer();
            }
            // The floating seek bar and maxPosition return to 0, so the tick takes the new
            // duration once it is known.
            FloatingView.get().seekToPoisition(0);
            setMaxPosition(0);
            setCurrentPlayingIndex(index);
            long musicId = musicEntryList.get(index).getId();
            // Another entry starts from 0: a reload after an error resumes only its own position.
            if (musicId != getCurrentPlayingId()) setCurrentPosition(0);
            setCurrentPlayingId(musicId);

            // BEGIN carries the entry's own length, so the UI has a value before the player
            // reports a duration.
            EventBus.getDefault().post(new UpdateUI(musicEntryList.get(index).getLength(), MusicPlayerState.BEGIN));

            if (!CollectionsTool.isEmpty(musicEntryList) && musicEntryList.get(index) != null) {
                Logger.e("准备完成，总时长==33333333333");
                FloatingView.get().loadImage(musicEntryList.get(index).getBgImgpath());
                // 弹出设置时间
                queryLastTime();
            }
            // 获取其在之前的本地地址
            DownloadEntry downloadEntry = mQuietDownloader.queryById(musicId + "");
            // A download counts only when its status is COMPLETED; its file is resolved from the
            // downloader's configured location by the entry's stored name.
            if (downloadEntry != null && downloadEntry.status == DownloadEntry.Status.COMPLETED) {
                currentUrl = mQuietDownloader.getConfigs().getDownloadFile(downloadEntry.name).toString();
                Logger.e("播放本地资源路径" + currentUrl);
                SongInfo songInfo = new SongInfo();
                songInfo.setSongId(musicId + "");
                songInfo.setSongUrl(currentUrl);
                StarrySky.with().playMusicByInfo(songInfo);
            } else { //  当是4G并且3秒语音学习记录第一次从wifi变为4G时
                APPConfig.getInstance();
                // On a mobile data connection showDialog runs when the stored preference allows
                // it; playback carries on either way.
                if (NetWatchdog.is4GConnected(APPConfig.getApplication())) {
                    // 获取的shouldContinueOrShow是否是第一次出播放
                    if (SharedPreferenceUtil.shouldContinueOrShow4GDialogInVoice()) {
                        showDialog();
                    }
                }
                // In the "/" case, for example "/audio/a b.mp3", the directory "/audio/" is kept
                // and only the file name is URL-encoded, giving "a%20b.mp3", which is then appended
                // to the HOST_RES prefix.
                String url = musicEntryList.get(index).getUrl();
                if(url!=null){
                    // An address that is neither root-relative nor http or https is treated as
                    // relative and needs resolving.
                    if (!url.startsWith("/") && !url.startsWith("http://") && !url.startsWith("https://")) {
                        // With only the source address given, setCacheFile returns a cached path
                        // or an empty string and never starts a download.
                        String filePath = setCacheFile(url, "");
                        if(!TextUtils.isEmpty(filePath)){
                            currentUrl = filePath;
                            String songId = "" + musicId;
                            SongInfo songInfo = new SongInfo();
                            songInfo.setSongId(songId);
                            songInfo.setSongUrl(currentUrl);
                            Logger.e("播放地址为22222" + currentUrl);
                            StarrySky.with().playMusicByInfo(songInfo);
                        }else {
                            // The server turns the relative address into a playable URL.
                            // setCacheFile then either returns a cached copy, or starts a
                            // background download and returns null, in which case the remote URL
                            // is streamed. A failed request plays nothing.
                            MusicRequestUtil.getMp3Url(url, new ServiceRequestGetUrlCallBack() {
                                @Override
                                public void requesetSuccess() {

                                }

                                @Override
                                public void requestFail() {

                                }

                                @Override
                                public void requestSuess(String mp3Url) {
                                    currentUrl = mp3Url;
                                    String filePath = setCacheFile(url, currentUrl);
                                    if(!TextUtils.isEmpty(filePath)){
                                        currentUrl = filePath;
                                    }
                                    String songId = "" + musicId;
                                    SongInfo songInfo = new SongInfo();
                                    songInfo.setSongId(songId);
                                    songInfo.setSongUrl(currentUrl);
                                    Logger.e("播放地址为33333" + currentUrl);
                                    StarrySky.with().playMusicByInfo(songInfo);
                                }
                            });
                        }
                    } else {
                        currentUrl = url;
                        if(url.startsWith("/")){
                            // For "/audio/a.mp3", vidFileName is "a.mp3" and urlFileName is
                            // "/audio/".
                            String vidFileName = url.substring(url.lastIndexOf("/")+1, url.length());
                            String urlFileName = url.substring(0, url.lastIndexOf("/")+1);
                            String fileName = URLEncoder.encode(vidFileName, "utf-8").replace("+", "%20");
                            currentUrl = SharedPreferenceUtil.getString("HOST_RES")+urlFileName+fileName;
                        }
                        // Only the URL is passed, so the cache key is the last path segment of the
                        // built URL, and a miss starts a download while the URL is streamed.
                        String filePath = setCacheFile("", currentUrl);
                        if(!TextUtils.isEmpty(filePath)) {
                            currentUrl = filePath;
                        }
                        String songId = "" + musicId;
                        SongInfo songInfo = new SongInfo();
                        songInfo.setSongId(songId);
                        songInfo.setSongUrl(currentUrl);
                        Logger.e("播放地址为11111" + currentUrl);
                        StarrySky.with().playMusicByInfo(songInfo);
                    }
                }else {
                    // An entry with no URL is skipped by moving to the next one under the current
                    // play mode.
                    playNextMusic();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onClickPlayView() {
        // A pause goes through the player, and the state changes in onPlayerPause; a resume sets
        // PLAYING here at once.
        if (getState() == MusicPlayerState.PLAYING) {
            StarrySky.with().pauseMusic();
        } else {
            StarrySky.with().restoreMusic();
            setState(MusicPlayerState.PLAYING);
            FloatingView.get().updateBtn(true);
            startProgressUpdateTimer();
        }

    }

    public void onClickToActivity() {
        // Opens the screen for the current source when the floating view is tapped; a type without
        // a branch opens nothing. COURSESINGLE prefers outClickListener. Otherwise it routes with
        // the current entry's course fields, or, when an order is stored, with the paging details
        // held by CourseSinglePlayManager.
        if (currentMp3VideoType == Mp3VideoType.FM) {
            ARouter.getInstance().build("/fm/radiogram").withString("from", "ball").navigation();
        } else if (currentMp3VideoType == Mp3VideoType.COURSE) {
            ARouter.getInstance().build("/fm/fmplayer").withString("from", "ball").navigation();
        } else if (currentMp3VideoType == Mp3VideoType.SINGLE) {
            ARouter.getInstance().build("/fm/fmplayer").withString("from", "ball").navigation();
        } else if (currentMp3VideoType == Mp3VideoType.SONGLIST) {
            ARouter.getInstance().build("/fm/fmplayer").withString("from", "ball").navigation();
        } else if (currentMp3VideoType == Mp3VideoType.YIGUI) {
            ARouter.getInstance().build("/fm/fmplayer").withString("from", "ball").navigation();
        } else if (currentMp3VideoType == Mp3VideoType.COLLECT_DETAIL) {
            ARouter.getInstance().build("/fm/fmplayer").withString("from", "ball").navigation();
        } else if (currentMp3VideoType == Mp3VideoType.COURSEDETAIL) {
            ARouter.getInstance().build("/fm/fmplayer").withString("from", "ball").navigation();
        } else if (currentMp3VideoType == Mp3VideoType.READ_JINGZHOU) {
            ARouter.getInstance().build("/fm/fmplayer").withString("from", "ball").navigation();
        } else if (currentMp3VideoType == Mp3VideoType.MASTER_SAYING) {
            ARouter.getInstance().build("/fm/fmplayer").withString("from", "ball").navigation();
        } else if (currentMp3VideoType == Mp3VideoType.COURSESINGLE) {
            if(outClickListener!=null){
                outClickListener.clickCenter();
            }else {
                String order = CourseSinglePlayManager.getInstance().getOrder();
                if (TextUtils.isEmpty(order)) {
                    ARouter.getInstance().build("/course/cursysdetail")
                            .withString("newsId", getCurrentList().get(getCurrentPlayingIndex()).getCourseId())
                            .withString("title", getCurrentList().get(getCurrentPlayingIndex()).getCourseNewsTitle())
                            .withString("isform", "ball")
                            .withString("imgPath", getCurrentList().get(getCurrentPlayingIndex()).getBgImgpath())
                            .navigation();
                } else {
                    ARouter.getInstance().build("/course/cursysdetail")
                            .withString("curpostion", CourseSinglePlayManager.getInstance().getCurposition() + "")
                            .withString("page", CourseSinglePlayManager.getInstance().getPage() + "")
                            .withString("order", CourseSinglePlayManager.getInstance().getOrder())
                            .withString("seriesId", CourseSinglePlayManager.getInstance().getSeriesId())
                            .withString("imgPath", CourseSinglePlayManager.getInstance().getImgPath())
                            .withSerializable("list", (Serializable) CourseSinglePlayManager.getInstance().getNasList())
                            .navigation();
                }
            }
        }
    }

    public void beginFixTime() {
        // Any earlier countdown is cancelled first, so only one runs at a time.
        if (fixTimer != null) fixTimer.cancel();
        fixTime = getFixTime();
        if (fixTime == -1) {
            return;
        } else if (fixTime == Integer.MAX_VALUE) {
            // No countdown starts in this case; completed checks isFinishThisSong and stops at the
            // end of the entry.
            isFinishThisSong = true;
            return;
        }
        // 1000 * fixTime is int arithmetic, so fixTime must stay below 2147484 to fit. For
        // example, 1800 gives 1800000 ms, which is 30 minutes. Each call cancels the previous
        // timer and starts its own.
        CountDownTimer timer = new CountDownTimer(1000 * fixTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Reaching zero pauses and saves the position in the same way as the pause
                // callback; the callback may repeat these steps when the player reports the pause.
                StarrySky.with().pauseMusic();
                stopProgressUpdateTimer();
                EventBus.getDefault().removeAllStickyEvents();
                setState(MusicPlayerState.PAUSED);
                EventBus.getDefault().post(new UpdateUI(StarrySky.with().getPlayingPosition(), MusicPlayerState.PAUSED));
                setCurrentPosition(StarrySky.with().getPlayingPosition());
                cancel();
            }
        };
        timer.start();
        fixTimer = timer;
    }

    private void queryLastTime() {
        // Posts SHOWLASTTIMEVIEW with the saved position of the entry at currentIndex, or 0 when
        // there is no record, when the saved time is 0, or when the record is marked complete. It
        // reads currentIndex rather than initVideo's index, and callers in this class pass
        // currentIndex.
        if (CollectionsTool.isEmpty(musicEntryList)) {
            return;
        }
        String vidOrCourseId = musicEntryList.get(currentIndex).getId() + "";
        Logger.e("开始查询信息" + vidOrCourseId);
        VideoLastPlayTimeEntry entry = PlayTimeDbManager.getImpl().queryById(vidOrCourseId);
        if (entry == null) {
            EventBus.getDefault().post(new UpdateUI(0L, MusicPlayerState.SHOWLASTTIMEVIEW));
        } else {
            Logger.e("查询的信息" + entry.toString());
            if (entry.lastTime == 0 || entry.isComplete) {
                EventBus.getDefault().post(new UpdateUI(0L, MusicPlayerState.SHOWLASTTIMEVIEW));
            } else {
                EventBus.getDefault().post(new UpdateUI(entry.lastTime, MusicPlayerState.SHOWLASTTIMEVIEW));
            }
        }
    }

    private void deleteLastTime() {
        // Runs on completion. For COURSEDETAIL entries with a course id it clears the course
        // continue-study record; other sources keep theirs.
        if (CollectionsTool.isEmpty(musicEntryList)) {
            return;
        }
        // 课程系统的偏移量
        String courseId = musicEntryList.get(currentIndex).getCourseId();
        Logger.e("courseid===" + courseId);
        if (!TextUtils.isEmpty(courseId) && mp3VideoType == Mp3VideoType.COURSEDETAIL) {
            ToolBox.clearCourseContinueStudy();
        }
    }


    /**
     * Called by every tick with the current position. A record counts as complete when the
     * position is within 1000 ms of a known duration: with a duration of 180000, a lastTime of
     * 179500 is complete and 178000 is not. A lastTime of 0 is never complete.
     */
    private static void addLastTime(String id, String title, long lastTime) {
        VideoLastPlayTimeEntry entry = new VideoLastPlayTimeEntry(id, title);
        entry.lastTime = lastTime;
        if (lastTime > 0 && StarrySky.with().getDuration() > 0 && StarrySky.with().getDuration() - lastTime <= 1000)
            entry.isComplete = true;
        else entry.isComplete = false;
        PlayTimeDbManager.getImpl().newOrUpdateVideoLastTime(entry);
    }

    private static void addCourseRecord(String vid, long lastTime) {
        // Saves a study record for the entry at currentIndex; it is skipped when the list is empty
        // or the entry has no course id.
        if (CollectionsTool.isEmpty(musicEntryList)) {
            return;
        }
        Logger.e("继续学习记录begin");
        MusicEntry musicEntry = musicEntryList.get(currentIndex);
        String cId = musicEntry.getCourseId();
        if (TextUtils.isEmpty(cId)) {
            return;
        }
        StudyRecordEntry entry = new StudyRecordEntry(cId, vid);
        entry.lastTime = lastTime;
        entry.newsTitle = musicEntry.getName();
        entry.imgThumb = musicEntry.getBgImgpath();
        // maxTime is the player's current duration, which is 0 or less while it is unknown.
        entry.maxTime = StarrySky.with().getDuration();
        entry.timeDay = CalendarUtil.getCurrentDateYYMMDD();
        entry.timeMillonseconds = System.currentTimeMillis();
        entry.seriesId = musicEntry.getSeriesId();
        entry.courseName = musicEntry.getCourseNewsTitle();
        Logger.e("继续学习记录" + entry.toString());
        PlayTimeDbManager.getImpl().newOrUpdateStudyRecord(entry);
        // The continue-study info is refreshed only while the entry has not completed.
        if (!isCompleted) {
            ToolBox.refreshCourseContinueStudyInfo(cId, musicEntry.getCourseNewsTitle());
        }

    }


    // 缓存文件
    private String setCacheFile(String url, String ftpUrl) {
        // Looks up a local copy in shared preferences by file name, the text after the last "/".
        // When url is set, a stored, existing, non-empty file is returned; if there is none and
        // ftpUrl is empty, the result is "". When ftpUrl is set and no copy exists under either
        // key, a download into the external cache's voiceCache folder starts and null is returned,
        // which callers treat as empty. Both inputs empty, or an exception, give "".
        try {
            if(TextUtils.isEmpty(ftpUrl) && TextUtils.isEmpty(url)){
                return "";
            }
            Logger.e("setCacheFile111111111");
            String vidFileName = null;
            if(!TextUtils.isEmpty(url)){
                // For "dir/a.mp3" the key is "a.mp3". A url without "/" is its own key, since
                // lastIndexOf gives -1 and the substring starts at 0.
                vidFileName = url.substring(url.lastIndexOf("/")+1, url.length());
                Logger.e("setCacheFile222222222");
                String realAddress = SharedPreferenceUtil.getString(vidFileName);
                File file = new File(realAddress);
                if(file.exists() && FileUtils.getFileSize(file) > 0){
                    Logger.e("setCacheFile333333333");
                    return file.toString();
                }else {
                    if (TextUtils.isEmpty(ftpUrl)){
                        Logger.e("setCacheFile333333333333");
                        return "";
                    }
                }
            }
            if (!TextUtils.isEmpty(ftpUrl)) {
                String urlFileName = ftpUrl.substring(ftpUrl.lastIndexOf("/")+1, ftpUrl.length());
                String realAddress = SharedPreferenceUtil.getString(urlFileName);
                File file = new File(realAddress);
                if(file.exists() && FileUtils.getFileSize(file) > 0){
                    return file.toString();
                }else {
                    APPConfig.getInstance();
                    String cacheDirPath = APPConfig.getApplication().getExternalCacheDir().toString();
                    File newFile = new File(cacheDirPath,"voiceCache");
                    if(!newFile.exists()) newFile.mkdir();
                    // The download stores its location under the url's file name when there is
                    // one, so a later call with only url finds it; otherwise it stores it under
                    // the ftpUrl's file name.
                    String finalVidFileName = vidFileName;
                    BpDownload.ftpDownloadFile(ftpUrl, newFile.toString(), "", new BpDownloadListener() {
                        @Override
                        public void startDownload(String url) {
                        }

                        @Override
                        public void downloadSuccess(String url,String location) {
                            if (!TextUtils.isEmpty(location)){
                                Logger.e("下载成功"+location);
                                if (!TextUtils.isEmpty(finalVidFileName)){
                                    SharedPreferenceUtil.putString(finalVidFileName,location);
                                }else if(!TextUtils.isEmpty(urlFileName)){
                                    SharedPreferenceUtil.putString(urlFileName,location);
                                }
                            }
                        }

                        @Override
                        public void downloadFailure(String url,Throwable throwable) {
                            Logger.e("下载失败"+url+throwable.toString());
                        }
                    });
                }
            }
            // The download runs in the background, so this call reports no path yet, and the
            // caller streams the remote URL.
            return null;
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }



    public void checkIsDownload() {
        // Posts DOWNLOADED or UNDOWNLOAD for the entry at currentPlayingIndex, using the same
        // downloader lookup as initVideo.
        int currentPlayingIndex = getCurrentPlayingIndex();
        DownloadEntry downloadEntry = mQuietDownloader.queryById(musicEntryList.get(currentPlayingIndex).getId() + "");
        if (downloadEntry != null && downloadEntry.status == DownloadEntry.Status.COMPLETED) {
            EventBus.getDefault().post(new UpdateUI(0L, MusicPlayerState.DOWNLOADED));
        } else {
            EventBus.getDefault().post(new UpdateUI(0L, MusicPlayerState.UNDOWNLOAD));
        }
    }


    /**
     * Holds the manager weakly, so the static handler does not keep it alive; a message only
     * restarts the tick.
     */
    private static class ProgressUpdateTimer extends Handler {
        private WeakReference<Mp3PlayerManager> viewWeakReference;

        ProgressUpdateTimer(Mp3PlayerManager manager) {
            viewWeakReference = new WeakReference<>(manager);
        }

        @Override
        public void handleMessage(Message msg) {
            Mp3PlayerManager manager = viewWeakReference.get();
            if (manager != null) {
                manager.handleProgressUpdateMessage(msg);
            }
        }
    }

    private void handleProgressUpdateMessage(Message msg) {
        try {
            startProgressUpdateTimer();
        } catch (Exception e) {
            Logger.e(e.toString());
        }

    }

    private void startProgressUpdateTimer() {
        // The pending runnable is removed first, so at most one tick is queued however often this
        // is called.
        if (mProgressUpdateTimer != null) {
            stopProgressUpdateTimer();
            mProgressUpdateTimer.postDelayed(runnable, 1000);
        }
    }


    public void stopProgressUpdateTimer() {
        if ((mProgressUpdateTimer != null) && (runnable != null)) {
            mProgressUpdateTimer.removeCallbacks(runnable);
        }
    }

    public void setSeekIng(boolean seekIng) {
        this.seekIng = seekIng;
    }

    /**
     * Seeks to progress in the player's position units and sets seekIng, so the following start
     * callback keeps the current maximum.
     */
    public void isAutoAccurate(int progress) {
        seekIng = true;
        StarrySky.with().seekTo(progress);
    }

    /**
     * Each tick, while the state is not PAUSED, reads the player position and posts it when a UI
     * is registered. It also fills maxPosition once the duration is known, stores the position and
     * a last-play record, moves the floating seek bar and queues itself again. A PAUSED state ends
     * the chain because nothing is re-posted.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (getState() != MusicPlayerState.PAUSED) {
                long currentPosition = StarrySky.with().getPlayingPosition();
                Logger.e("222222当前进度"+currentPosition+Mp3PlayerManager.getInstance().isRegist());
                if (Mp3PlayerManager.getInstance().isRegist())
                    EventBus.getDefault().post(new UpdateUI(currentPosition, MusicPlayerState.PLAYING));
                // Fills in the maximum only while it is still 0, so this happens once per load.
                if (StarrySky.with().getDuration() > 0 && getMaxPosition() == 0) {
                    setMaxPosition(StarrySky.with().getDuration());
                    EventBus.getDefault().post(new UpdateUI(StarrySky.with().getDuration(), MusicPlayerState.PREPARED));
                    FloatingView.get().setMax((int) StarrySky.with().getDuration());
                }
                setCurrentPosition(currentPosition);
                if (!CollectionsTool.isEmpty(musicEntryList)) {
                    // Every tick writes the record, so the saved position lags the player by at
                    // most about one second.
                    addLastTime(musicEntryList.get(currentIndex).getId() + "", "", currentPosition);

                }
                FloatingView.get().seekToPoisition((int) currentPosition);
                if (mProgressUpdateTimer != null) {
                    mProgressUpdateTimer.postDelayed(this, 1000);
                }
            }
        }
    };


    /**
     * Only a switch from wifi to mobile data while PLAYING shows the notice; the other network
     * changes are ignored.
     */
    private static class MyNetChangeListener implements NetWatchdog.NetChangeListener {

        private WeakReference<Mp3PlayerManager> viewWeakReference;

        public MyNetChangeListener(Mp3PlayerManager manager) {
            this.viewWeakReference = new WeakReference<>(manager);
        }

        @Override
        public void onWifiTo4G() {
            try {
                Mp3PlayerManager manager = viewWeakReference.get();
                if (manager != null) {
                    if (manager.getState() != null && manager.getState() == MusicPlayerState.PLAYING) {
                        manager.showDialog();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public void on4GToWifi() {

        }

        @Override
        public void onNetDisconnected() {

        }
    }

    /**
     * Shows a toast and stores "2" under ACCESS_WIFIDIALOG_VOICE_SHOW; playback is not paused.
     */
    private void showDialog() {
        ToastUtils.showMessageShort(APPConfig.getContext().getString(R.string.wifito4g_toast));
        SharedPreferenceUtil.putString("ACCESS_WIFIDIALOG_VOICE_SHOW", "2");
    }

    public void setSpeed(float speed) {
        // The player's speed changes first, then the tracked value that getCurrentSpeed reports.
        StarrySky.with().onDerailleur(false, speed);
        setCurrentSpeed(speed);
    }


    public void initPopup() {
        // Adds the floating view, shows the current entry's image and wires its buttons to this
        // manager. A tap routes to the source screen, next calls playNextMusic, close ends
        // playback before hiding, and play toggles playback.
        FloatingView.get().add();
        if (!CollectionsTool.isEmpty(musicEntryList) && musicEntryList.get(currentIndex) != null) {
            Logger.e("准备完成，总时长==33333333333");
            FloatingView.get().loadImage(musicEntryList.get(currentIndex).getBgImgpath());
        }
        FloatingView.get().listener(new MagnetViewListener() {
            @Override
            public void onRemove(FloatingMagnetView magnetView) {

            }

            @Override
            public void onClick(FloatingMagnetView magnetView) {
                onClickToActivity();
            }

            @Override
            public void onClickNext(FloatingMagnetView magnetView) {
                playNextMusic();
            }

            @Override
            public void onClickClose(FloatingMagnetView magnetView) {
                closeMediaPlayer();
                FloatingView.get().hide();
            }

            @Override
            public void onClickPlay(FloatingMagnetView magnetView) {
                onClickPlayView();
            }

            @Override
            public void onClickShowBtns(FloatingMagnetView magnetView) {
                // The expanded layout is picked by which edge the view sits nearest.
                if (magnetView.isNearestLeft()) {
                    FloatingView.get().showImgWithSeek();
                } else {
                    FloatingView.get().showImgWithSeekNearRight();
                }
            }
        });
    }


    /**
     * @MethodName: uploadPercent2Umeng
     * @Description: 上传视频观看或音频百分比到友盟
     */
    private void uploadPercent2Umeng() {
        // The fraction played is position over duration, formatted with two decimals: 45000 of
        // 180000 gives "0.25", sent as newsDetail "id--name--0.25". The event is skipped when the
        // list is empty, the index is outside it, or the duration is unknown, but saveLastMusic
        // still runs.
        if (!CollectionsTool.isEmpty(currentList) && currentIndex < currentList.size()
                && StarrySky.with().getDuration() > 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("newsId", currentList.get(currentIndex).getId() + "");
            map.put("newsTitle", currentList.get(currentIndex).getName());
            float v = (StarrySky.with().getPlayingPosition() * 1.0f) / StarrySky.with().getDuration();
            DecimalFormat decimalFormat = new DecimalFormat("0.00");    //格式化小数
            String format = decimalFormat.format(v);    //返回的是String类型
            Logger.e("播放百分比==" + format);
            map.put("newsDetail", currentList.get(currentIndex).getId() + "--" + currentList.get(currentIndex).getName() + "--" + format);
            StatisticsUmengMp3Util.intoUMengStatistics(map, StatisticsUmengMp3Util.PTZ_P_VOICE);
        }
        saveLastMusic();
    }

    private void saveLastMusic() {
        // For SONGLIST it stores a continue entry of type 3 for the playlist, with currentIndex as
        // its position. For COURSEDETAIL and COURSESINGLE it saves a course study record at the
        // player's position. Other sources save nothing.
        if (mp3VideoType == Mp3VideoType.SONGLIST) {
            if (CollectionsTool.isEmpty(currentList) || currentIndex >= currentList.size()) {
                return;
            }
            // 保存播放文章记录
            ContinueActionEntry entry = new ContinueActionEntry();
            entry.setNewsId(SowingSinglePlayManager.getInstance().getPlaylistId() + "");
            entry.setImgThumb(SowingSinglePlayManager.getInstance().getImgPath());
            entry.setType(3);
            entry.setNewsTitle(SowingSinglePlayManager.getInstance().getNewTitle());
            entry.setNewsSubTitle(SowingSinglePlayManager.getInstance().getNewSubTitle());
            entry.setLastPosition(currentIndex);
            entry.setAudioCount(SowingSinglePlayManager.getInstance().getAudioCount());
            entry.setTimeDay(CalendarUtil.getCurrentDateYYMMDD());
            entry.setTimeMillonseconds(System.currentTimeMillis());
            entry.setFrom(SowingSinglePlayManager.getInstance().getFrom());
            PlayTimeDbManager.getImpl().newOrUpdateContinueActionEntry(entry);
        } else if (mp3VideoType == Mp3VideoType.COURSEDETAIL || mp3VideoType == Mp3VideoType.COURSESINGLE) {
            addCourseRecord("", StarrySky.with().getPlayingPosition());
        }
    }

    private void clearLastMusic() {
        // Removes the SONGLIST continue entry keyed by the playlist id, under the same list and
        // index checks that saveLastMusic uses.
        if (mp3VideoType == Mp3VideoType.SONGLIST && !CollectionsTool.isEmpty(currentList)
                && currentIndex < currentList.size()) {
            // 删除播放文章记录
            PlayTimeDbManager.getImpl().deleteContinueActionEntryById(SowingSinglePlayManager.getInstance().getPlaylistId() + "");
        }
    }

    private void resetFixTime() {
        // Clears the sleep setting and the stop-after-this-entry flag; it runs on each load and in
        // playPosition.
        fixTime = -1;
        isFinishThisSong = false;
    }
}
