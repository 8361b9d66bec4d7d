/*
 * A lazily created singleton that routes reads and writes for the three entry tables through DAOs
 * taken from one PlayTimeDBHelper. initDBHelper must run before any data method, because every DAO
 * lookup goes through mDBHelper. Every data method except getDao is synchronized on the singleton,
 * so calls from different threads run one at a time. Errors are not thrown: lookups return null or
 * an empty list, deletes by id return -1, and writes and deletes by time do nothing.
 */
package com.ft.download.core;

import android.content.Context;

import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PlayTimeDbManager {
    private static final String TAG = PlayTimeDbManager.class.getSimpleName();
    private PlayTimeDBHelper mDBHelper;
    private static PlayTimeDbManager instance;

    private PlayTimeDbManager() {
    }

    /**
     * Builds the instance on the first call; it has no helper until initDBHelper is called.
     */
    public static PlayTimeDbManager getImpl() {
        if (instance == null) {
            instance = new PlayTimeDbManager();
        }
        return instance;
    }

    public void initDBHelper(Context context) {
        // Using the application context keeps the helper from holding an Activity; calling this
        // again replaces the helper.
        mDBHelper = new PlayTimeDBHelper(context.getApplicationContext());
    }

    /**
     * 新增或者是更新一条数据
     */
    public synchronized void newOrUpdateVideoLastTime(VideoLastPlayTimeEntry videoLastPlayTimeEntry) {
        if (videoLastPlayTimeEntry == null) {
            return;
        }

        // Entries with lastTime below 2000 are not stored: for example, 1500 is dropped and 2000
        // is saved.
        if (videoLastPlayTimeEntry != null && videoLastPlayTimeEntry.lastTime < 2 * 1000) {
            return;
        }
        try {
            Logger.e("存入音频信息=="+videoLastPlayTimeEntry.toString());
            Dao<VideoLastPlayTimeEntry, String> bookmarkDao = mDBHelper.getDao(VideoLastPlayTimeEntry.class);
            // createOrUpdate inserts when no row has this entry's id and otherwise overwrites that
            // row, so there is at most one row per id.
            bookmarkDao.createOrUpdate(videoLastPlayTimeEntry);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据ID查询视频播放时间记录
     */
    public synchronized VideoLastPlayTimeEntry queryById(String id) {
        try {
            Dao<VideoLastPlayTimeEntry, String> historyDao = mDBHelper.getDao(VideoLastPlayTimeEntry.class);
            // queryForId returns null when no row matches, so a null result means either that the
            // id was not found or that the query failed.
            return historyDao.queryForId(id);
        } catch (SQLException e) {
            com.ft.download.utils.Logger.e(TAG, e.getMessage());
            return null;
        }
    }


    /**
     * Not synchronized and lets SQLException reach the caller, so work that the caller does on
     * this DAO runs outside this class's lock.
     */
    public Dao<VideoLastPlayTimeEntry, String> getDao() throws SQLException {
        return mDBHelper.getDao(VideoLastPlayTimeEntry.class);
    }

    public synchronized int deleteLastPlayTimeById(String id) {
        try {
            Dao<VideoLastPlayTimeEntry, String> historyDao = mDBHelper.getDao(VideoLastPlayTimeEntry.class);
            // deleteById returns the number of rows removed, which is 0 when the id is absent; the
            // -1 below only marks a SQLException.
            return historyDao.deleteById(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 插入或者更新学习记录
     *
     * @param entry study record
     */
    public synchronized void newOrUpdateStudyRecord(StudyRecordEntry entry) {
        Logger.e("newOrUpdateStudyRecord11111111");
        if (entry == null) {
            return;
        }

        try {
            Dao<StudyRecordEntry, String> bookmarkDao = mDBHelper.getDao(StudyRecordEntry.class);
            bookmarkDao.createOrUpdate(entry);
            Logger.e("newOrUpdateStudyRecord33333");
        } catch (SQLException e) {
            // A failure is only logged, so the caller cannot tell whether the record was saved.
            Logger.e("newOrUpdateStudyRecord" + e.toString());
        }

    }

    public synchronized List<StudyRecordEntry> queryAllStudyRecords() {
        try {
            Dao<StudyRecordEntry, String> recordDao = mDBHelper.getDao(StudyRecordEntry.class);
            // Sorts descending on the timeMillonseconds column, so the newest record comes first.
            return recordDao.queryBuilder().orderBy("timeMillonseconds", false).query();
        } catch (SQLException e) {
            com.ft.download.utils.Logger.e(TAG, e.getMessage());
            return new ArrayList<StudyRecordEntry>();
        }
    }

    public synchronized int deleteStudyRecordById(String id) {
        try {
            Dao<StudyRecordEntry, String> recordDao = mDBHelper.getDao(StudyRecordEntry.class);
            return recordDao.deleteById(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public synchronized void deleteStudyRecordsByTime(long timeDay) {
        try {
            Dao<StudyRecordEntry, String> recordDao = mDBHelper.getDao(StudyRecordEntry.class);
            // Selects rows whose timeDay is strictly less than the argument: passing 20 removes
            // rows with timeDay 19 or lower and keeps those with 20.
            List<StudyRecordEntry> list = recordDao.queryBuilder().where().lt("timeDay", timeDay).query();
            // When no row matches, the delete call is skipped.
            if (!CollectionsTool.isEmpty(list)) {
                recordDao.delete(list);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    public synchronized void newOrUpdateContinueActionEntry(ContinueActionEntry entry) {
        if (entry == null) {
            return;
        }

        try {
            Dao<ContinueActionEntry, String> bookmarkDao = mDBHelper.getDao(ContinueActionEntry.class);
            bookmarkDao.createOrUpdate(entry);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    public synchronized void deleteContinueActionEntryByTime(long timeDay) {
        try {
            Dao<ContinueActionEntry, String> recordDao = mDBHelper.getDao(ContinueActionEntry.class);
            // Uses the same strict less-than cutoff on timeDay as deleteStudyRecordsByTime.
            List<ContinueActionEntry> list = recordDao.queryBuilder().where().lt("timeDay", timeDay).query();
            if (!CollectionsTool.isEmpty(list)) {
                recordDao.delete(list);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    public synchronized int deleteContinueActionEntryById(String id) {
        try {
            Dao<ContinueActionEntry, String> recordDao = mDBHelper.getDao(ContinueActionEntry.class);
            return recordDao.deleteById(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public synchronized List<ContinueActionEntry> queryAllContinueActionEntries(Integer... types) {
        try {
            Dao<ContinueActionEntry, String> recordDao = mDBHelper.getDao(ContinueActionEntry.class);
            // The cast passes each type as its own IN value; for example, types 1 and 3 return
            // rows whose type is 1 or 3, newest first.
            return recordDao.queryBuilder().orderBy("timeMillonseconds", false).where().in("type", (Object[]) types).query();
        } catch (SQLException e) {
            com.ft.download.utils.Logger.e(TAG, e.getMessage());
            return new ArrayList<ContinueActionEntry>();
        }
    }

    public synchronized ContinueActionEntry queryContinueAntionEntryById(String id) {
        try {
            Dao<ContinueActionEntry, String> continueActionEntryDao = mDBHelper.getDao(ContinueActionEntry.class);
            // Returns null when the id is missing and also after a SQLException.
            return continueActionEntryDao.queryForId(id);
        } catch (SQLException e) {
            com.ft.download.utils.Logger.e(TAG, e.getMessage());
            return null;
        }
    }

}
