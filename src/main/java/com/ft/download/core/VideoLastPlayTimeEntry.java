package com.ft.download.core;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * The last play position of one video or audio, keyed by its id. Kept by PlayTimeDbManager.
 */
@DatabaseTable(tableName = "videolastplaytime")
public class VideoLastPlayTimeEntry implements Serializable {

    @DatabaseField(id = true)
    public String id;

    @DatabaseField
    public String name;

    /**
     * Position in milliseconds.
     */
    @DatabaseField
    public Long lastTime = 0L;

    /**
     * Set when the position reached the end.
     */
    @DatabaseField
    public boolean isComplete;

    public VideoLastPlayTimeEntry() {
    }

    public VideoLastPlayTimeEntry(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return "VideoLastPlayTimeEntry{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", lastTime=" + lastTime +
                ", isComplete=" + isComplete +
                '}';
    }
}
