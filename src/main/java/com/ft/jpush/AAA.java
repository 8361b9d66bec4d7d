/*
 * Empty subclass of AsusPushMessageReceiver that inherits all of its behaviour unchanged.
 */
package com.ft.jpush;

import cn.jpush.android.asus.AsusPushMessageReceiver;

public class AAA extends AsusPushMessageReceiver {
}
