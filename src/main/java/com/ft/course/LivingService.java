/*
 * Puts itself in the foreground with a notification under MusicService's notice id whenever it
 * receives a start intent, then starts CancelNoticeService. It returns START_STICKY and stops
 * itself when the task is removed. On destroy it cancels that notification at once and again one
 * second later from a background thread.
 */
package com.ft.course;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;

import com.ft.common.utils.Logger;
import com.lzx.starrysky.CancelNoticeService;
import com.lzx.starrysky.MusicService;

public class LivingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can be started but not bound.
        return null;
    }

    /**
     * Picks the notification by API level. Below 18 it posts an empty Notification. From 18 to 25
     * it uses a builder with title and text. From 26 up it first creates a low-importance channel,
     * which must exist before a notification bound to that channel id is posted.
     */
    private void buildNotification() {
        Logger.e("新建通知");
        Intent deleteIntent = new Intent(this, CancelNoticeService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                Notification.Builder builder = new Notification.Builder(this);
                builder.setSmallIcon(com.lzx.starrysky.R.drawable.ic_notification);
                builder.setContentTitle("次第花开");
                builder.setContentText("次第花开正在运行...");
                startForeground(MusicService.NOTICE_ID_INT, builder.build());
                startService(deleteIntent);
            } else {
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // Creating a channel whose id already exists is allowed, so this runs on every
                // start command.
                NotificationChannel channel = new NotificationChannel(MusicService.NOTICE_ID_STRING, "次第花开", NotificationManager.IMPORTANCE_LOW);
                notificationManager.createNotificationChannel(channel);
                final Notification notification = new Notification.Builder(getApplicationContext(), MusicService.NOTICE_ID_STRING)
                        .setSmallIcon(com.lzx.starrysky.R.drawable.ic_notification)
                        .build();
                // Enter the service to the foreground.
                startForeground(MusicService.NOTICE_ID_INT, notification);
                startService(deleteIntent);
            }
        } else {
            startForeground(MusicService.NOTICE_ID_INT, new Notification());
            startService(deleteIntent);
        }

    }

    private void cancleNotification() {
        //超时取消自己的通知的线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Waits one second before dropping the foreground state and cancelling the shared
                // notice id.
                SystemClock.sleep(1000);
                LivingService.this.stopForeground(true);
                NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                manager.cancel(MusicService.NOTICE_ID_INT);
            }
        }).start();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // When the system recreates a sticky service it passes a null intent, and then no
        // notification is built.
        if (intent != null) {
            buildNotification();
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Logger.e("musicserviceonTaskRemoved");
        // Swiping the app out of recents ends this service.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.e("musicserviceonDestroy");
        // Cancels the notification right away and again after the delay in cancleNotification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            NotificationManager manager = (NotificationManager) getSystemService(
                    NOTIFICATION_SERVICE);
            manager.cancel(MusicService.NOTICE_ID_INT);
            cancleNotification();
        }
    }

}
