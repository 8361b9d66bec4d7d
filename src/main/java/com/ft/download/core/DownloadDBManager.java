/*
 * Wraps ORMLite access to DownloadEntry records behind one lazily created, process-wide instance.
 * Each method fetches the DAO from the helper, makes one call and catches SQLException. Every
 * public method is synchronized on the instance, so calls from download threads and the main
 * thread run one at a time.
 */
package com.ft.download.core;

import com.ft.common.APPConfig;
import com.ft.download.utils.Logger;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The downloadentry table of the ft_downloader database (DownloadDBHelper). Errors are logged;
 * queries then return an empty list or null.
 */
public class DownloadDBManager {
    private static final String TAG = DownloadDBManager.class.getSimpleName();
    private static DownloadDBManager instance;
    private final DownloadDBHelper mDBHelper;

    private DownloadDBManager() {
        mDBHelper = new DownloadDBHelper(APPConfig.getApplication());
    }

    public static synchronized DownloadDBManager getImpl() {
        if (instance == null) {
            instance = new DownloadDBManager();
        }
        return instance;
    }

    private Dao<DownloadEntry, String> dao() throws SQLException {
        return mDBHelper.getDao(DownloadEntry.class);
    }

    public synchronized void newOrUpdate(DownloadEntry entry) {
        try {
            // createOrUpdate inserts when no row has the entry's id and otherwise overwrites the
            // stored row, so callers pass the complete entry.
            dao().createOrUpdate(entry);
        } catch (SQLException e) {
            Logger.e(TAG, e.getMessage());
        }
    }

    /**
     * Every entry, in the order they were first stored.
     */
    public synchronized List<DownloadEntry> queryAll() {
        try {
            return dao().queryForAll();
        } catch (SQLException e) {
            Logger.e(TAG, e.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * The entries whose download has completed.
     */
    public synchronized List<DownloadEntry> queryAllDownloaded() {
        try {
            return dao().queryForEq("status", DownloadEntry.Status.COMPLETED);
        } catch (SQLException e) {
            Logger.e(TAG, e.getMessage());
            return new ArrayList<>();
        }
    }

    public synchronized DownloadEntry queryById(String id) {
        try {
            // Returns null both when no row has this id and when the query fails, so callers
            // cannot tell the two cases apart.
            return dao().queryForId(id);
        } catch (SQLException e) {
            Logger.e(TAG, e.getMessage());
            return null;
        }
    }

    public synchronized void deleteById(String id) {
        try {
            // Deleting an id that has no row does not raise an error here.
            dao().deleteById(id);
        } catch (SQLException e) {
            Logger.e(TAG, e.getMessage());
        }
    }
}
