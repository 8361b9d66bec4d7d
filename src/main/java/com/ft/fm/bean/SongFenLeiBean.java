/*
 * Serializable bean declaring neither fields nor methods.
 */
package com.ft.fm.bean;

import java.io.Serializable;

public class SongFenLeiBean implements Serializable {
}
