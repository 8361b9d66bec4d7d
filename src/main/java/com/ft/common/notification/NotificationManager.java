/*
 * Singleton that opens the "notification.db" greenDAO database and runs notification queries
 * through the session's NotificationEntryDao. Call initGreenDao once before any query. Until then
 * getDaoSession returns null, and each public method then fails inside its own try block. On
 * failure the methods print or log the exception. Insert and delete then do nothing, and the query
 * methods return null.
 */
package com.ft.common.notification;

import android.database.sqlite.SQLiteDatabase;

import com.ft.common.APPConfig;
import com.ft.common.calendar.db.DaoMaster;
import com.ft.common.calendar.db.DaoSession;
import com.ft.common.calendar.db.NotificationEntryDao;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Notification manager, such as add,insert,delete
 */
public class NotificationManager {

    private DaoMaster.DevOpenHelper openHelper;
    private static final String DB_NAME = "notification.db";

    /**
     * Set only by initGreenDao; it stays null if opening the database threw.
     */
    private DaoSession daoSession;
    private static NotificationManager instance;

    /**
     * The whole method is synchronized, so only one instance is ever created, even when threads
     * call it at the same time.
     */
    public static synchronized NotificationManager getInstance() {
        if (instance == null) {
            synchronized (NotificationManager.class) {
                if (instance == null) {
                    instance = new NotificationManager();
                }
            }
        }
        return instance;
    }

    /**
     * Opens the writable database and creates the session. Exceptions are printed, and the session
     * is then left null.
     */
    public void initGreenDao() {
        try {
            openHelper = new DaoMaster.DevOpenHelper(APPConfig.getApplication(),
                    DB_NAME);
            SQLiteDatabase db = openHelper.getWritableDatabase();
            DaoMaster daoMaster = new DaoMaster(db);
            daoSession = daoMaster.newSession();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    private List<NotificationEntry> queryAllHistroy() {
        NotificationEntryDao dao = getDaoSession().getNotificationEntryDao();
        List<NotificationEntry> list = null;
        try {
            list = dao.queryBuilder().list();
        } catch (Exception e) {
        }
        return list;
    }

    public void insertNotification(NotificationEntry entry) {
        try {
            NotificationEntryDao dao = getDaoSession().getNotificationEntryDao();
            if (dao == null) {
                return;
            }
            // insertOrReplace overwrites any stored row that has the same primary key instead of
            // failing.
            dao.insertOrReplace(entry);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteNotification(NotificationEntry entry) {
        try {
            NotificationEntryDao dao = getDaoSession().getNotificationEntryDao();
            // These static flags turn on greenDAO query SQL and value logging for every
            // QueryBuilder in the process, not just this call.
            QueryBuilder.LOG_SQL = true;
            QueryBuilder.LOG_VALUES = true;
            dao.delete(entry);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<NotificationEntry> queryNotificationByUserid(String uid) {
        List<NotificationEntry> list;
        try {
            NotificationEntryDao dao = getDaoSession().getNotificationEntryDao();
            QueryBuilder.LOG_SQL = true;
            QueryBuilder.LOG_VALUES = true;
            // Matches on userid equality; the list comes back empty when no rows match, and null
            // only when an exception was caught.
            list = dao.queryBuilder().where(NotificationEntryDao.Properties.Userid.eq(uid)).list();
        } catch (Exception e) {
            Logger.e(e.toString());
            list = null;
        }
        return list;
    }

    /**
     * Returns the ids of the notifications stored for the given user.
     */
    public Set<String> queryNotificationIdSetByUserid(String uid) {
        try {
            NotificationEntryDao dao = getDaoSession().getNotificationEntryDao();
            QueryBuilder.LOG_SQL = true;
            QueryBuilder.LOG_VALUES = true;
            List<NotificationEntry> list = dao.queryBuilder().where(NotificationEntryDao.Properties.Userid.eq(uid)).list();
            // A HashSet collapses duplicate ids. For example, two entries with id "7" give a set
            // of size one.
            Set<String> idList = new HashSet<>();
            if (!CollectionsTool.isEmpty(list)) {
                for (NotificationEntry entry : list) {
                    idList.add(entry.getId());
                }
            }
            // An empty set means no stored entries for the user; null (below) means the query
            // failed.
            return idList;
        } catch (Exception e) {
            Logger.e(e.toString());
            return null;
        }
    }

    /**
     * Removes every row from the notification table, for all users.
     */
    public void deleteAll(){
        try {
            getDaoSession().getNotificationEntryDao().deleteAll();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

}
