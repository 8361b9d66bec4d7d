/*
 * Builds and updates the music-playback notification. Its custom layout shows the title and album
 * image and has open, close, previous, play/pause and next buttons, each sending a broadcast to
 * MusicNotificationReceiver. startMusicNotification registers the receiver once and posts the
 * entry to a handler, which fills the shared static RemoteViews, wires the buttons, posts the
 * notification and starts loading the album image. The loaded image returns through the same
 * handler, is set on the RemoteViews, and the notification is posted again.
 * cancelMusicNotification removes the notification and unregisters the receiver; all state is
 * static, so the process has at most one such notification.
 */
package com.ft.funcmp3;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.base.image.ImageLoader;

import com.ft.common.APPConfig;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.lzx.starrysky.MusicService;

import io.reactivex.functions.Consumer;

/**
 * 通知栏控制
 */
public class MusicNotificationUtil {

    /**
     * Non-null between startMusicNotification and cancelMusicNotification; notifyBitMap reposts
     * only while it is set.
     */
    private static MusicNotificationReceiver receiver;
    private static NotificationManager manager;
    static Bitmap bitmap;
    private static RemoteViews remoteViews;
    /**
     * The no-argument Handler binds to the looper of the thread that first loads this class, so
     * building the notification and applying images both run on that thread, in the order they
     * were posted.
     */
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // arg1 picks the work: 1 builds and posts the notification for a MusicEntry, 2 stores
            // a loaded bitmap and refreshes the album image, and other values are ignored.
            switch (msg.arg1) {
                case 1:
                    createNotification((MusicEntry) msg.obj);
                    break;
                case 2:

                    bitmap = (Bitmap) msg.obj;
                    notifyBitMap();
                    break;

            }

        }
    };

    //通知按钮
    private static void setNotification(Context context) {
        // Stored for cancelMusicNotification, which cancels only once remoteViews exists, since
        // remoteViews is created just before this method first runs.
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second one, so repeating
            // this on every post only re-registers the same channel.
            NotificationChannel channel = new NotificationChannel(MusicService.NOTICE_ID_STRING, "次第花开", NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        //通知栏唤醒
        Intent intent = new Intent();
        intent.setAction("com.ft.putizhou.tofm");
        intent.setClass(context, MusicNotificationReceiver.class);
        // Each button has its own action and request code (5, 0, 1, 2 or 6, and 3), so
        // FLAG_UPDATE_CURRENT refreshes each PendingIntent without one replacing another.
        PendingIntent pendingOpen = PendingIntent.getBroadcast(context, 5, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.notice, pendingOpen);
        //通知栏关闭
        Intent intent6 = new Intent();
        intent6.setAction("com.ft.putizhou.cancel");
        intent6.setClass(context, MusicNotificationReceiver.class);
        PendingIntent pendingCancel = PendingIntent.getBroadcast(context, 0, intent6, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.widget_close, pendingCancel);
        //通知栏上一首
        Intent intent1 = new Intent();
        intent1.setAction("com.ft.putizhou.pre");
        intent1.setClass(context, MusicNotificationReceiver.class);
        PendingIntent pendingPlay = PendingIntent.getBroadcast(context, 1, intent1, PendingIntent.FLAG_UPDATE_CURRENT);

        remoteViews.setOnClickPendingIntent(R.id.widget_prev, pendingPlay);
        // The playing state sends "pause" and the paused state "play".
        if (Mp3PlayerManager.getInstance().isPlaying()) {
            //通知栏暂停
            Intent intent2 = new Intent();
            // Only one of the two branches runs, so the play button's target always matches the
            // state read at post time.
            intent2.setAction("com.ft.putizhou.pause");
            intent2.setClass(context, MusicNotificationReceiver.class);
            PendingIntent pendingPause = PendingIntent.getBroadcast(context, 2, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.widget_play, pendingPause);
        }

        if (!Mp3PlayerManager.getInstance().isPlaying()) {
            //通知栏播放
            Intent intent2 = new Intent();
            intent2.setAction("com.ft.putizhou.play");
            intent2.setClass(context, MusicNotificationReceiver.class);
            PendingIntent pendingPause = PendingIntent.getBroadcast(context, 6, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.widget_play, pendingPause);
        }
        //通知栏下一首
        Intent intent3 = new Intent();
        intent3.setAction("com.ft.putizhou.next");
        intent3.setClass(context, MusicNotificationReceiver.class);
        PendingIntent pendingNext = PendingIntent.getBroadcast(context, 3, intent3, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.widget_next, pendingNext);

        builder.setSmallIcon(R.drawable.ic_notification);

        //直接移除点掉的通知
        builder.setAutoCancel(true);
        Notification notification = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            notification = builder.build();
        } else {
            notification = new Notification.Builder(APPConfig.getApplication(), MusicService.NOTICE_ID_STRING).build();
        }
        // Normal and expanded views share one RemoteViews, replacing any layout the builder
        // produced.
        notification.bigContentView = notification.contentView = remoteViews;

        //常驻通知，点击后不消失
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notification.icon = R.drawable.ic_notification;
        // Every post uses the same NOTICE_ID_INT, so it replaces the earlier notification instead
        // of adding one; this is how notifyBitMap refreshes the image.
        manager.notify(MusicService.NOTICE_ID_INT, notification);
    }

    private static void createNotification(MusicEntry entry) {
        // remoteViews is created once and reused, so the title, play icon and album image stay
        // until they are changed, and setNotification relies on it already existing.
        if (remoteViews == null) {
            remoteViews = new RemoteViews(APPConfig.getApplication().getPackageName(), R.layout.mp3_view_notification);
        }
        remoteViews.setTextViewText(R.id.widget_title, entry.getName());

        // The pause icon shows while playing and the play icon otherwise, matching the pause or
        // play broadcast setNotification wires to the same button.
        if (Mp3PlayerManager.getInstance().isPlaying()) {
            remoteViews.setImageViewResource(R.id.widget_play, android.R.drawable.ic_media_pause);
        } else {
            remoteViews.setImageViewResource(R.id.widget_play, R.drawable.ic_play_arrow_white_24dp);
        }

        setNotification(APPConfig.getApplication());
        // The image address is the stored HOST_RES value followed by ToolBox.getThumbPath of the
        // entry's background image path.
        String path = SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(entry.getBgImgpath());
        Logger.e("通知的imagepath==" + path);
        // Loading is asynchronous, so the notification is first posted without the new image and
        // posted again once the bitmap arrives.
        createBitmap(path);

    }

    private static void createBitmap(String path) {
        ImageLoader.load(path).
                getBitmap(APPConfig.getApplication()).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                Message msg = new Message();
                msg.obj = bitmap;
                msg.arg1 = 2;
                // arg1 2 sends the bitmap back through handler to notifyBitMap; a load error goes
                // to the empty consumer and leaves the album view unchanged.
                handler.sendMessage(msg);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    /**
     * This changes the RemoteViews and then posts the notification again through setNotification,
     * so the new image becomes visible; an image that arrives after cancelMusicNotification
     * (receiver null) does not bring the notification back.
     */
    private static void notifyBitMap() {
        remoteViews.setImageViewBitmap(R.id.widget_album, bitmap);
        if (receiver != null) setNotification(APPConfig.getApplication());

    }

    private static void updateNotificationState() {
        if (Mp3PlayerManager.getInstance().isPlaying()) {
            remoteViews.setImageViewResource(R.id.widget_play, R.drawable.ic_play_arrow_white_24dp);
        } else {
            remoteViews.setImageViewResource(R.id.widget_play, R.drawable.ic_play_arrow_white_24dp);
        }
    }

    public static void startMusicNotification(MusicEntry entry) {

        // The receiver is registered only once per start/cancel cycle; repeated starts reuse it
        // and only rebuild the notification.
        if (receiver == null) {
            receiver = new MusicNotificationReceiver();
            IntentFilter filter = new IntentFilter();
            APPConfig.getApplication().registerReceiver(receiver, filter);
        }
        // Work goes through the handler rather than running inline, so it happens on the handler's
        // thread after messages already queued.
        Message msg = new Message();
        msg.obj = entry;
        msg.arg1 = 1;
        handler.sendMessage(msg);

    }


    //关闭通知栏
    public static void cancelMusicNotification() {
        //通知栏第一次创建 / 通知栏被删除
        if (remoteViews != null) {
            // manager was set by setNotification, which createNotification calls right after
            // creating remoteViews.
            manager.cancel(MusicService.NOTICE_ID_INT);
        }
        if (receiver != null) {
            APPConfig.getApplication().unregisterReceiver(receiver);
            // Clearing it keeps notifyBitMap from reposting an image that arrives late, and lets
            // the next start register a fresh receiver.
            receiver = null;
        }
    }
}
