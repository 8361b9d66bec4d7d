package com.ft.funcmp3;

/**
 * EventBus event of the audio player: the new state and its value (the duration for BEGIN and
 * PREPARED, the position for PLAYING and PAUSED, the last position for SHOWLASTTIMEVIEW).
 */
public class UpdateUI {

    private long data;
    private MusicPlayerState state;

    public UpdateUI(long data, MusicPlayerState state) {
        this.data = data;
        this.state = state;
    }

    public long getData() {
        return data;
    }

    public MusicPlayerState getState() {
        return state;
    }
}
