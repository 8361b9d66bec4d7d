// Stand-in for the Aliyun player SDK (com.aliyun.player.source): a VOD id with play auth (needs the vendor's VOD service).
package com.aliyun.player.source;

public class VidAuth {

    private String vid;
    private String playAuth;
    private String title;
    private String quality;
    private boolean forceQuality;

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }

    public void setQuality(String quality, boolean forceQuality) {
        this.quality = quality;
        this.forceQuality = forceQuality;
    }

    public String getTitle() {
        return title;
    }

    public boolean isForceQuality() {
        return forceQuality;
    }
}
