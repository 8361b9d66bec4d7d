// Stand-in for the StarrySky 2.x music library: its playback service (a plain Service here) and notification ids.
package com.lzx.starrysky;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MusicService extends Service {

    public static final int NOTICE_ID_INT = 1001;
    public static final String NOTICE_ID_STRING = "starrysky_music";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
