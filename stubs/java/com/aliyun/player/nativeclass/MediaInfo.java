// Stand-in for the Aliyun player SDK (com.aliyun.player.nativeclass): what the player knows of the prepared media.
package com.aliyun.player.nativeclass;

import java.util.List;

public class MediaInfo {

    private String title;
    private int duration;
    private List<TrackInfo> trackInfos;

    public MediaInfo(String title, int duration, List<TrackInfo> trackInfos) {
        this.title = title;
        this.duration = duration;
        this.trackInfos = trackInfos;
    }

    public String getTitle() {
        return title;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public List<TrackInfo> getTrackInfos() {
        return trackInfos;
    }
}
