package com.ft.common.pictureviewer;

import java.io.Serializable;

/**
 * One picture of the gallery: its url. Serializable because the list travels in an Intent.
 */
public class PictureGalleryBean implements Serializable {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
