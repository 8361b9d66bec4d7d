/*
 * Serializable holder with only a getter; data stays null until something fills the field.
 */
package com.ft.fm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Page of FM playlists.
 */
public class FMIndexBean implements Serializable {

    private List<FM_NewBean> data;

    public List<FM_NewBean> getData() {
        return data;
    }
}
