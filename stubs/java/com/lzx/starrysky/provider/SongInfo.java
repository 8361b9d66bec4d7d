// Stand-in for the StarrySky 2.x music library (com.lzx.starrysky.provider): one song to play.
package com.lzx.starrysky.provider;

public class SongInfo {

    private String songId;
    private String songUrl;

    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public String getSongUrl() {
        return songUrl;
    }

    public void setSongUrl(String songUrl) {
        this.songUrl = songUrl;
    }
}
