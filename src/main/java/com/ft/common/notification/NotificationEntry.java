/*
 * Plain data holder: the full constructor and the setters store values as given, with no checks,
 * and each getter returns its field.
 */
package com.ft.common.notification;

/**
 * Local read/deleted state of one notification of one user (table my_notification); unique is the
 * primary key. The constructor follows the column order of NotificationEntryDao.
 */
public class NotificationEntry {
    private String unique;
    private String id;
    private String userid;
    private boolean isReaded;
    private boolean isDeleted;

    public NotificationEntry(String unique, String id, String userid, boolean isReaded, boolean isDeleted) {
        this.unique = unique;
        this.id = id;
        this.userid = userid;
        this.isReaded = isReaded;
        this.isDeleted = isDeleted;
    }

    /**
     * Leaves all three strings null and both flags false until the setters fill them.
     */
    public NotificationEntry() {
    }

    public String getUnique() {
        return unique;
    }

    public void setUnique(String unique) {
        this.unique = unique;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * The flag accessors are named getIsReaded/setIsReaded and getIsDeleted/setIsDeleted after the
     * fields, not in the boolean isX form.
     */
    public boolean getIsReaded() {
        return isReaded;
    }

    public void setIsReaded(boolean isReaded) {
        this.isReaded = isReaded;
    }

    public boolean getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }
}
