// Stand-in for the Aliyun player SDK (com.aliyun.player.nativeclass): buffer/network settings (kept, not used by MediaPlayer).
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public int mMaxDelayTime;
    public int mMaxBufferDuration;
    public int mHighBufferDuration;
    public int mStartBufferDuration;
    public int mNetworkTimeout;
    public int mNetworkRetryCount;
}
