// Stand-in for the JPush SDK (cn.jpush.android.asus): the ASUS vendor-push receiver the app subclasses; no vendor push arrives here.
package cn.jpush.android.asus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AsusPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
