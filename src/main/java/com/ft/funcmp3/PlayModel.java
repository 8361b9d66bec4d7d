/*
 * Three playback modes, passed to the player through MusicBinder.setPlayModel.
 */
package com.ft.funcmp3;

public enum PlayModel {
    SINGLELOPPING,
    SEQUENCE ,
    WHOLELOPPING
}
