/*
 * An ORMLite entity for the "studyrecord" table, where each row is keyed by seriesId. Equality and
 * hashing, however, use only courseId, so entries from different series can compare as equal. The
 * unannotated type field lives only in memory and is never stored.
 */
package com.ft.download.core;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "studyrecord")
public class StudyRecordEntry implements Serializable, Cloneable {

    @DatabaseField
    public String courseId;
    @DatabaseField
    public long lastTime;
    @DatabaseField
    public String url;
    @DatabaseField
    public long maxTime;
    @DatabaseField
    public String newsTitle;
    @DatabaseField
    public String imgThumb;//图片
    @DatabaseField
    public long timeDay;
    @DatabaseField
    public long timeMillonseconds;

    @DatabaseField
    public String courseName;

    /**
     * This is the table's id column, so rows are identified by series, while equals and hashCode
     * identify entries by courseId instead.
     */
    @DatabaseField(id = true)
    public String seriesId;

    public int type;

    public StudyRecordEntry() {

    }

    public StudyRecordEntry(String courseId, String url) {
        this.courseId = courseId;
        this.url = url;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof StudyRecordEntry)) return false;
        // Only courseId is compared, and a null courseId equals only another null courseId.
        String other = ((StudyRecordEntry) obj).courseId;
        return courseId == null ? other == null : courseId.equals(other);
    }

    @Override
    public int hashCode() {
        // This requires a non-null courseId, and it stays consistent with equals because both
        // depend on courseId alone.
        return 31 + courseId.hashCode();
    }

    @Override
    public String toString() {
        return "StudyRecordEntry{" +
                "courseId='" + courseId + '\'' +
                ", lastTime=" + lastTime +
                ", url='" + url + '\'' +
                ", maxTime=" + maxTime +
                ", newsTitle='" + newsTitle + '\'' +
                ", imgThumb='" + imgThumb + '\'' +
                ", timeDay=" + timeDay +
                ", timeMillonseconds=" + timeMillonseconds +
                ", courseName='" + courseName + '\'' +
                ", seriesId='" + seriesId + '\'' +
                '}';
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a field-by-field copy, so the copy shares the same String instances.
        return super.clone();
    }
}
