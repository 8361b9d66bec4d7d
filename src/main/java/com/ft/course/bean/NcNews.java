package com.ft.course.bean;

import java.io.Serializable;

/**
 * News item of the practice endpoints: title, thumbnail and the media file path.
 */
public class NcNews implements Serializable {

    private String id;
    private String newsTitle;
    private String thumbPath;
    private String filePath;

    public String getId() {
        return id;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public String getFilePath() {
        return filePath;
    }
}
