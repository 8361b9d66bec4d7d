/*
 * An ORMLite-mapped record stored in the continueaction table, one row per newsId, that holds what
 * is needed to resume an item: titles, thumbnail, timing values, type, last position, attachment
 * id, local file location, audio count, orientation and source. Every field has a plain getter and
 * setter. The exception is readCount: it is stored as a number but read back only as a display
 * label built by formatReadCount.
 */
package com.ft.download.core;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.text.DecimalFormat;

@DatabaseTable(tableName = "continueaction")
public class ContinueActionEntry implements Serializable, Cloneable {

    /**
     * Primary key of the row, so the table holds at most one entry per newsId; ORMLite reads and
     * writes this and the other annotated fields directly, each as its own column.
     */
    @DatabaseField(id = true)
    private String newsId;

    @DatabaseField
    private String newsTitle;

    @DatabaseField
    private String newsSubTitle;

    @DatabaseField
    private String imgThumb;

    @DatabaseField
    private long timeDay;

    @DatabaseField
    private long playTime;

    @DatabaseField
    private long timeMillonseconds;

    @DatabaseField
    private int type;

    @DatabaseField
    private int lastPosition;

    @DatabaseField
    private String attachId;

    /**
     * Kept as the raw count in the column; callers only see it through getReadCount, which returns
     * text rather than this number.
     */
    @DatabaseField
    private long readCount;

    @DatabaseField
    private String filePath;

    @DatabaseField
    private String fileName;

    @DatabaseField
    private String audioCount;

    @DatabaseField
    private int videoDire;//横竖屏

    @DatabaseField
    private String from;

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getImgThumb() {
        return imgThumb;
    }

    public void setImgThumb(String imgThumb) {
        this.imgThumb = imgThumb;
    }

    public long getTimeDay() {
        return timeDay;
    }

    public void setTimeDay(long timeDay) {
        this.timeDay = timeDay;
    }

    public long getTimeMillonseconds() {
        return timeMillonseconds;
    }

    public void setTimeMillonseconds(long timeMillonseconds) {
        this.timeMillonseconds = timeMillonseconds;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getNewsSubTitle() {
        return newsSubTitle;
    }

    public void setNewsSubTitle(String newsSubTitle) {
        this.newsSubTitle = newsSubTitle;
    }

    /**
     * Returns the formatted label from formatReadCount, so the getter yields a String while the
     * setter takes a long.
     */
    public String getReadCount() {
        return formatReadCount();
    }


    private String formatReadCount() {
        String readCountStr;
        // Zero or negative counts skip the scaling and are shown as they are, e.g. 0 gives "0人浏览"
        // and -3 gives "-3人浏览".
        if (readCount <= 0) {//该数据异常 忽略后面的判断逻辑
            readCountStr = "" + readCount;
        } else {
            // The pattern keeps one decimal digit and at least one integer digit; the decimal
            // separator follows the default locale's symbols.
            DecimalFormat df = new DecimalFormat("#0.0");
            // From 10000 up the count is shown in units of 万: 12345 / 10000f = 1.2345, formatted
            // as "1.2", giving "1.2万人浏览"; exactly 10000 gives "1.0万人浏览".
            if (readCount >= 10000) {
                readCountStr = df.format(readCount / 10000f) + "万";
            } else {
                // Positive counts below 10000 are printed without formatting, e.g. 9999 gives
                // "9999人浏览".
                readCountStr = "" + readCount;
            }
        }
        return readCountStr + "人浏览";
    }

    public void setReadCount(long readCount) {
        this.readCount = readCount;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getPlayTime() {
        return playTime;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public String getAudioCount() {
        return audioCount;
    }

    public void setAudioCount(String audioCount) {
        this.audioCount = audioCount;
    }

    public int getVideoDire() {
        return videoDire;
    }

    public void setVideoDire(int videoDire) {
        this.videoDire = videoDire;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    @Override
    public String toString() {
        // Prints every persisted field with its raw value, including readCount as the unformatted
        // number rather than the label.
        return "ContinueActionEntry{" +
                "newsId='" + newsId + '\'' +
                ", newsTitle='" + newsTitle + '\'' +
                ", newsSubTitle='" + newsSubTitle + '\'' +
                ", imgThumb='" + imgThumb + '\'' +
                ", timeDay=" + timeDay +
                ", playTime=" + playTime +
                ", timeMillonseconds=" + timeMillonseconds +
                ", type=" + type +
                ", lastPosition=" + lastPosition +
                ", attachId='" + attachId + '\'' +
                ", readCount=" + readCount +
                ", filePath='" + filePath + '\'' +
                ", fileName='" + fileName + '\'' +
                ", audioCount='" + audioCount + '\'' +
                ", videoDire=" + videoDire +
                ", from='" + from + '\'' +
                '}';
    }
}
