// Stand-in for the StarrySky 2.x music library: the service started to clear its notification (a plain Service here).
package com.lzx.starrysky;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class CancelNoticeService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
