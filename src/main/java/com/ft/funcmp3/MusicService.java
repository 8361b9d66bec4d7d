/*
 * Android service that gives bound clients, such as activities, control over playback. onBind
 * returns a MusicBinder whose methods pass each command to the Mp3PlayerManager singleton. Neither
 * the service nor the binder keeps any state, so all player state lives in the manager. onCreate
 * asks the manager to set up its popup, and each onBind first calls the manager's bind() and then
 * returns a new binder.
 */
package com.ft.funcmp3;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.ft.common.utils.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 * 音乐播放service
 */

public class MusicService extends Service {
    /**
     * 播放binder,用于绑定，跟UI交互操作的类
     */
    public class MusicBinder extends Binder implements MusicOperation {

        @Override
        public void play() {
            Mp3PlayerManager.getInstance().played();
        }

        @Override
        public void pause() {
            Mp3PlayerManager.getInstance().paused();
        }

        /**
         * Resumes playback; rePlay below makes the same resume call, so both commands behave
         * identically.
         */
        @Override
        public void moveon() {
            Mp3PlayerManager.getInstance().resume();
        }

        @Override
        public void rePlay() {
            Mp3PlayerManager.getInstance().resume();
        }

        @Override
        public void playNext() {
            Mp3PlayerManager.getInstance().playNextMusic();
        }
        @Override
        public void playUp() {
            Mp3PlayerManager.getInstance().playUpMusic();
        }

        @Override
        public void playPostition(int progress) {
            Mp3PlayerManager.getInstance().playPosition(progress);
        }

        /**
         * Stops the periodic progress updates before passing the target to isAutoAccurate;
         * backSomeSeconds and forwardSomeSeconds both seek through this method.
         */
        @Override
        public void seekToPosition(int progress) {
            Mp3PlayerManager.getInstance().stopProgressUpdateTimer();
            Logger.e("需要滑动到"+progress);
            Mp3PlayerManager.getInstance().isAutoAccurate(progress);
        }

        @Override
        public void showPopupOrNot(boolean show) {
        }

        @Override
        public long getCurrentPosition() {
            return  Mp3PlayerManager.getInstance().getCurrentPosition();
        }

        @Override
        public void changePlayModel() {

        }
        @Override
        public void setPlayModel(PlayModel playModel) {
            Mp3PlayerManager.getInstance().setPlayModel(playModel);
        }

        @Override
        public void showLastPlayTimeView() {

        }

        @Override
        public void setSpeed(float speed) {
            Logger.e("新的播放速率"+speed);
            Mp3PlayerManager.getInstance().setSpeed(speed);
        }

        @Override
        public void backSomeSeconds(int time) {
            // The target is the current position minus a fixed 15000 ms, so 60000 becomes 45000; a
            // position under 15000 yields a negative target, which is passed on as it is.
            seekToPosition((int) (Mp3PlayerManager.getInstance().getCurrentPosition()-1000*15));
        }

        @Override
        public void forwardSomeSeconds(int time) {
            // Uses the same fixed 15000 ms step, forward: 60000 becomes 75000.
            seekToPosition((int) (Mp3PlayerManager.getInstance().getCurrentPosition()+1000*15));
        }

        @Override
        public void fixTime(int time) {
            Mp3PlayerManager.getInstance().beginFixTime();
        }

        /**
         * Clears every sticky event on the default EventBus, not only playback ones, then stops
         * progress updates and sets the manager's seeking flag.
         */
        @Override
        public void onSeekIng() {
            EventBus.getDefault().removeAllStickyEvents();
            Mp3PlayerManager.getInstance().stopProgressUpdateTimer();
            Mp3PlayerManager.getInstance().setSeekIng(true);
        }

        @Override
        public void checkDownLoad() {
            Mp3PlayerManager.getInstance().checkIsDownload();
        }

    }

    /**
     * 创建对应的Intent
     *
     * @param context 上下文参数
     * @return StartIntent
     */
    public static Intent createServiceIntent(Context context) {
        // Explicit intent naming MusicService, usable with both bindService and startService.
        return new Intent(context, MusicService.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Mp3PlayerManager.getInstance().initPopup();
    }

    @Override
    public IBinder onBind(Intent intent) {
        Mp3PlayerManager.getInstance().bind();
        // 返回该Binder给绑定对象，用于Activity等跟其交互
        return new MusicBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {

        return super.onUnbind(intent);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // System.gc() is only a request, and the VM may ignore it.
        System.gc();
    }

    @Override
    public void onDestroy() {
        Logger.e("service销毁");
        super.onDestroy();
    }
}
