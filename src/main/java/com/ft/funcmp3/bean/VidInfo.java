package com.ft.funcmp3.bean;

import java.io.Serializable;

/**
 * Play credentials of a cloud video: its vid and the play auth issued for it.
 */
public class VidInfo implements Serializable {

    private String vid;
    private String playAuth;

    public String getVid() {
        return vid;
    }

    public String getPlayAuth() {
        return playAuth;
    }
}
