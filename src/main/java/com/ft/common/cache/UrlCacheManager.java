/*
 * Keeps one shared cache of URL responses in the greenDAO database urlCache.db. initGreenDao must
 * run once before any other call: it opens the file through Helper and stores the session that
 * every method reads. Each operation fetches UrlCaCheEntryDao from that session, turns on greenDAO
 * SQL logging and runs one insert, delete or query. Every exception is caught, so a failure shows
 * only as a log, a skipped write or a null result. Until initGreenDao succeeds the session is
 * null, and every call ends in that catch.
 */
package com.ft.common.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ft.common.APPConfig;
import com.ft.common.calendar.db.DaoMaster;
import com.ft.common.calendar.db.DaoSession;
import com.ft.common.calendar.db.UrlCaCheEntryDao;
import com.ft.common.utils.Logger;
import com.ft.common.utils.MigrationHelper;

import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * @description: 缓存统一管理
 **/

public class UrlCacheManager {
    private static final String DB_NAME = "urlCache.db";
    private DaoSession daoSession;
    private DaoMaster.DevOpenHelper openHelper;
    private static UrlCacheManager instance = null;

    /**
     * Creates the instance on the first call; because the method is synchronized, concurrent first
     * calls still produce only one instance.
     */
    public static synchronized UrlCacheManager getInstance() {
        if (instance == null) {
            synchronized (UrlCacheManager.class) {
                if (instance == null) {
                    instance = new UrlCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化greendao
     */
    public void initGreenDao() {
        try {
            openHelper = new Helper(APPConfig.getApplication(), DB_NAME);
            SQLiteDatabase writableDatabase = openHelper.getWritableDatabase();
            // If opening fails, the exception is only printed and daoSession stays null.
            daoSession = new DaoMaster(writableDatabase).newSession();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取管理者
    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * 写入url 缓存
     */
    public void insertUrlCache(UrlCaCheEntry urlCaCheEntry) {
        try {
            UrlCaCheEntryDao urlCaCheEntryDao = getDaoSession().getUrlCaCheEntryDao();
            if (urlCaCheEntryDao == null) {
                return;
            }
            Logger.e("写入缓存getKey==" + urlCaCheEntry.getKey());
            Logger.e("写入缓存getParams==" + urlCaCheEntry.getParams());
            Logger.e("写入缓存getUrl==" + urlCaCheEntry.getUrl());
            Logger.e("写入缓存getValue==" + urlCaCheEntry.getValue());
            // These are static greenDAO flags, so turning them on logs the SQL and bound values of
            // every query builder in the process, not just this one.
            QueryBuilder.LOG_SQL = true;
            QueryBuilder.LOG_VALUES = true;
            // Key is the primary key, so an entry whose key is already stored replaces the old row
            // instead of adding a second one.
            urlCaCheEntryDao.insertOrReplace(urlCaCheEntry);
        } catch (Exception e) {
            Logger.e("写入缓存出现错误" + e);
        }
    }

    /**
     * 删除urlCaCheEntry
     */
    public void deleteUrlCache(UrlCaCheEntry urlCaCheEntry) {
        try {
            UrlCaCheEntryDao urlCaCheEntryDao = getDaoSession().getUrlCaCheEntryDao();
            QueryBuilder.LOG_SQL = true;
            QueryBuilder.LOG_VALUES = true;
            urlCaCheEntryDao.delete(urlCaCheEntry);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 该 url 下的缓存条数等于 length 时，删除第一条
     *
     * @param length 最多保存几个 值
     */
    public void deleteUrlCacheByUrl(String url, int length) {
        try {
            UrlCaCheEntryDao urlCaCheEntryDao = getDaoSession().getUrlCaCheEntryDao();
            List<UrlCaCheEntry> urlCaCheEntriesList = urlCaCheEntryDao.queryBuilder().where(UrlCaCheEntryDao.Properties.Url.eq(url)).list();
            // Deletes the first row the query returns only when the count equals length exactly.
            // With length 5, five rows drop to four, while four or six rows, or a length of 0,
            // delete nothing.
            if (urlCaCheEntriesList.size() == length && length != 0) {
                urlCaCheEntryDao.delete(urlCaCheEntriesList.get(0));
                urlCaCheEntriesList.remove(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据 唯一key 查询urlCaCheEntry
     *
     * @param key
     * @return
     */
    public UrlCaCheEntry queryUrlCaCheEntryByKey(String key) {
        try {
            Logger.e("查询缓存key===" + key);
            UrlCaCheEntryDao urlCaCheEntryDao = getDaoSession().getUrlCaCheEntryDao();
            QueryBuilder.LOG_SQL = true;
            QueryBuilder.LOG_VALUES = true;
            // unique returns null when no row matches; more than one match would throw, but the
            // primary key on key rules that out.
            UrlCaCheEntry urlCaCheEntry = urlCaCheEntryDao.queryBuilder().where(UrlCaCheEntryDao.Properties.Key.eq(key)).unique();
            if (urlCaCheEntry != null) {
                Logger.e("读取缓存getKey==" + urlCaCheEntry.getKey());
                Logger.e("读取缓存getParams==" + urlCaCheEntry.getParams());
                Logger.e("读取缓存getUrl==" + urlCaCheEntry.getUrl());
                Logger.e("读取缓存getValue==" + urlCaCheEntry.getValue());
            }
            return urlCaCheEntry;
        } catch (Exception e) {
            Logger.e("读取缓存出现错误" + e.toString());
            return null;
        }
    }

    /**
     * 查询所有urlCaCheEntry
     */
    public List<UrlCaCheEntry> queryAll() {
        try {
            UrlCaCheEntryDao urlCaCheEntryDao = getDaoSession().getUrlCaCheEntryDao();
            QueryBuilder.LOG_SQL = true;
            QueryBuilder.LOG_VALUES = true;
            List<UrlCaCheEntry> urlCaCheEntries = urlCaCheEntryDao.queryBuilder().list();
            Logger.e("所有缓存个数==" + urlCaCheEntries.size());
            return urlCaCheEntries;
        } catch (Exception e) {
            Logger.e(e.toString());
            // A null result means the query failed, while an empty list means the table has no
            // rows.
            return null;
        }
    }


    /**
     * 处理升级逻辑类
     */
    class Helper extends DaoMaster.DevOpenHelper {
        public Helper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Replaces DevOpenHelper's drop-everything upgrade. Only when the version rises is the
            // work handed to MigrationHelper.migrate, with callbacks that drop and create all
            // tables through DaoMaster and with UrlCaCheEntryDao named as the table to migrate.
            if (newVersion > oldVersion) {
                MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
                    @Override
                    public void onCreateAllTables(Database db, boolean ifNotExists) {
                        DaoMaster.createAllTables(db, ifNotExists);
                    }

                    @Override
                    public void onDropAllTables(Database db, boolean ifExists) {
                        DaoMaster.dropAllTables(db, ifExists);
                    }
                }, UrlCaCheEntryDao.class);
            }
        }
    }
}
