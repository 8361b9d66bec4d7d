// Stand-in for the Aliyun player SDK (com.aliyun.player.nativeclass): cache settings (kept, not used by MediaPlayer).
package com.aliyun.player.nativeclass;

public class CacheConfig {
    public boolean mEnable;
    public long mMaxDurationS;
    public String mDir;
    public int mMaxSizeMB;
}
