/*
 * Describes one download as an ORMLite row in the downloadentry table: its key, source url, local
 * paths, progress counters and Status. isSelected, speed and totalShowLength carry no
 * @DatabaseField and live only in memory. The constructors that take a url and reset resolve files
 * through QuietDownloader's configs, so the downloader must be set up before they run.
 */
package com.ft.download.core;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.File;
import java.io.Serializable;

@DatabaseTable(tableName = "downloadentry")
public class DownloadEntry implements Serializable, Cloneable {

    /**
     * id,默认为下载URL
     */
    @DatabaseField(id = true)
    public String id;

    /**
     * 文件名称
     */
	@DatabaseField
	public String name;
	
	@DatabaseField
	public String bookId;

    /**
     * 文件下载的URL
     */
	@DatabaseField
	public String url;

    @DatabaseField
    public String newstitle;

    @DatabaseField
    public String newstype;
	
	@DatabaseField
	public String thumbPath;

    /**
     * 文件当前的长度
     */
	@DatabaseField
	public long currentLength;

    /**
     * 文件最大长度
     */
	@DatabaseField
	public long totalLength;
	
	@DatabaseField
	public String localPath;
	
	@DatabaseField
	public long playTime;

    /**
     * 文件下载的状态
     */
	@DatabaseField
	public Status status = Status.IDLE;

	/**
	 * Persisted in the status column, and a new entry starts as IDLE; ORMLite stores enums by name
	 * by default, so renaming a constant stops stored rows from matching it.
	 */
	public enum Status {
		/** 闲置 */
		IDLE,
		/** 待下载 */
		WAITING,
		/** 正在链接 */
		CONNECTING,
		/** 已经链接 */
		CONNECT_SUCCESSFUL,
		/** 正在下载 */
		DOWNLOADING,
		/** 暂停下载 */
		PAUSED,
		/** 取消下载 */
		CANCELLED,
		/** 下载完成 */
		COMPLETED,
		/** 链接或者下载错误 */
		ERROR,
        /**删除*/
        DELETED
	}

    /**
     * 标识该下载是否支持断点下载
     */
	@DatabaseField
	public boolean isSupportRange = true;

    /**
     * 标识该音频文件对应的text文件下载的url
     */
    @DatabaseField
    public String textUrl;

    /**
     * 下载对应的文件File的路径
     */
    @DatabaseField
    public String filePath;

    /**
     * Leaves every field at its default; ORMLite uses it to build rows read back from the table.
     */
    public DownloadEntry() {

    }

    public DownloadEntry(String url, String name) {
        this.url = url;
        // The url doubles as the primary key, so two entries for the same url map to one row.
        this.id = url;
        this.name = name;
        // filePath comes from name through the configs rather than from url, so entries with the
        // same name share one path.
        File downloadFile = QuietDownloader.getImpl().getConfigs().getDownloadFile(name);
        this.filePath = downloadFile.getAbsolutePath();
    }

    public DownloadEntry(String id, String newstitle, String newstype, String url, String name) {
        this.id = id;
        this.newstitle = newstitle;
        this.newstype = newstype;
        this.url = url;
        this.name = name;
        File downloadFile = QuietDownloader.getImpl().getConfigs().getDownloadFile(name);
        this.filePath = downloadFile.getAbsolutePath();
    }

    /**
     * Only zeroes currentLength and deletes the file that the config resolves for name. totalLength
     * and status keep their values.
     */
    public void reset() {
        currentLength = 0;
        // 删除文件
        File file = QuietDownloader.getImpl().getConfigs().getDownloadFile(name);
        // The existence check lets reset run before anything was downloaded; the result of delete
        // is ignored.
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Copies only url, name, status, both length counters and range support from oder; the copy's
     * id becomes oder.url and its filePath is resolved again. A custom id, titles, type and the
     * other fields are not carried over, and the receiver's own state is not used.
     */
    public DownloadEntry newEntry(DownloadEntry oder) {
        DownloadEntry entry = new DownloadEntry(oder.url, oder.name);
        entry.status = oder.status;
        entry.currentLength = oder.currentLength;
        entry.totalLength = oder.totalLength;
        entry.isSupportRange = oder.isSupportRange;
        return entry;
    }

    @Override
    public String toString() {
        return "DownloadEntry{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", bookId='" + bookId + '\'' +
                ", url='" + url + '\'' +
                ", newstitle='" + newstitle + '\'' +
                ", newstype='" + newstype + '\'' +
                ", thumbPath='" + thumbPath + '\'' +
                ", currentLength=" + currentLength +
                ", totalLength=" + totalLength +
                ", localPath='" + localPath + '\'' +
                ", playTime=" + playTime +
                ", status=" + status +
                ", isSupportRange=" + isSupportRange +
                ", textUrl='" + textUrl + '\'' +
                ", filePath='" + filePath + '\'' +
                ", isSelected=" + isSelected +
                ", speed='" + speed + '\'' +
                ", totalShowLength=" + totalShowLength +
                '}';
    }

    /**
     * 是否为选中状态,非持久化字段
     */
    public boolean isSelected;

    /**
     * 当前下载文件的实时速度,非持久化字段
     */
    public String speed = "";

    /**
     * 缓存下载整个文件的文件大小
     */
    public long totalShowLength;

}
