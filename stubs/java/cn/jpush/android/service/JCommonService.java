// Stand-in for the JPush SDK (cn.jpush.android.service): the push service the app subclasses; no push server is reached here.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
