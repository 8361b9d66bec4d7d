/*
 * Keeps a browsing history in a local SQLite database through greenDAO, behind one shared
 * instance. initGreenDao must run first: it opens or creates histroy.db and builds the DaoSession,
 * and until it succeeds getDaoSession returns null. The public methods insert, delete and query
 * HistroyEntry rows by entry id, day or type. Each catches its own exceptions, so a failure
 * becomes a no-op or a null list instead of an error. Schema upgrades go through the inner helper.
 */
package com.ft.common.histroy;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ft.common.APPConfig;
import com.ft.common.calendar.db.DaoMaster;
import com.ft.common.calendar.db.DaoSession;
import com.ft.common.calendar.db.HistroyEntryDao;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.MigrationHelper;

import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

public class BrowserHistroyManager {
    private static BrowserHistroyManager instance;

    private DaoMaster.DevOpenHelper openHelper;

    private static final String DB_NAME = "histroy.db";

    private DaoSession daoSession;

    /**
     * Because the method is synchronized, concurrent first calls cannot build two instances.
     */
    public static synchronized BrowserHistroyManager getInstance(){
        if(instance==null){
            synchronized (BrowserHistroyManager.class){
                if(instance==null){
                    instance = new BrowserHistroyManager();
                }
            }
        }
        return instance;
    }

    /**
     * getWritableDatabase creates the file, or runs the helper's onUpgrade when the schema version
     * has risen, before the session is built. Any exception is printed and leaves daoSession as it
     * was, which is null on a first call.
     */
    public void initGreenDao() {
        try {
            openHelper = new Helper(APPConfig.getApplication(), DB_NAME);
            SQLiteDatabase db = openHelper.getWritableDatabase();
            DaoMaster daoMaster = new DaoMaster(db);
            daoSession = daoMaster.newSession();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public DaoSession getDaoSession(){
        return daoSession;
    }

    private List<HistroyEntry> queryAllHistroy(){
        // This call sits outside the try, so before initGreenDao it throws to the caller; only a
        // failing query is swallowed, returning null.
        HistroyEntryDao noteDao = getDaoSession().getHistroyEntryDao();
        List<HistroyEntry> allNotes = null;
        try{
            allNotes = noteDao.queryBuilder().list();
        }catch (Exception e){

        }
        return allNotes;
    }

    public void insertHistroy(HistroyEntry entry){
        try{
            HistroyEntryDao entryDao = getDaoSession().getHistroyEntryDao();
            if(entryDao==null)return;
            // unique() matches on entryId; if several rows share that id it throws, the catch
            // prints the error, and nothing is inserted.
            HistroyEntry oldEntry = entryDao.queryBuilder().where(HistroyEntryDao.Properties.EntryId.eq(entry.getEntryId())).unique();
            if(oldEntry!=null){
                // The stored count wins over the caller's: an old row with viewCount 3 makes this
                // entry save with 4. A new entryId keeps whatever the caller set.
                entry.setViewCount(oldEntry.getViewCount()+1);
            }
            entryDao.insertOrReplace(entry);
        }catch (Exception e){

            e.printStackTrace();
        }
    }

    public void deleteHistroys(long timeDay){
        try{
            HistroyEntryDao entryDao = getDaoSession().getHistroyEntryDao();
            // These are static greenDAO flags, so setting them turns on SQL and value logging for
            // every later query in the process.
            QueryBuilder.LOG_SQL = true;
            QueryBuilder.LOG_VALUES = true;
            // The comparison is strict, so rows whose TimeDay equals timeDay survive; matches are
            // loaded first, then removed together in one transaction.
            List<HistroyEntry> list = entryDao.queryBuilder().where(HistroyEntryDao.Properties.TimeDay.lt(timeDay)).list();
            entryDao.deleteInTx(list);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void deleteHistroy(HistroyEntry entry){
        try{
            HistroyEntryDao entryDao = getDaoSession().getHistroyEntryDao();
            QueryBuilder.LOG_SQL = true;
            QueryBuilder.LOG_VALUES = true;
            entryDao.delete(entry);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public List<HistroyEntry> queryHistroyByDay(long startTime,long endTime){
        List<HistroyEntry> histroyEntries = null;
        try {
            HistroyEntryDao entryDao = getDaoSession().getHistroyEntryDao();
            QueryBuilder.LOG_SQL = true;
            QueryBuilder.LOG_VALUES = true;
            // between includes both ends, so rows at startTime and endTime are returned, newest
            // timeMillionTime first.
            histroyEntries = entryDao.queryBuilder().where(HistroyEntryDao.Properties.TimeDay.between(startTime,endTime)).orderDesc(HistroyEntryDao.Properties.TimeMillionTime).list();

            // No matches still return an empty list; null comes back only when the query throws.
            if(CollectionsTool.isEmpty(histroyEntries)){
                Logger.e("histroyEntries111111 == null");
            }else {
                for(int i=0;i<histroyEntries.size();i++){
                    Logger.e("histroyEntries11111"+histroyEntries.get(i).toString());
                }
            }
        }catch (Exception e){
            Logger.e( e.toString());
        }
        return histroyEntries;
    }

    public List<HistroyEntry> queryHistroyByDay(long time){
        List<HistroyEntry> histroyEntries = null;
        try {
            HistroyEntryDao entryDao = getDaoSession().getHistroyEntryDao();
            QueryBuilder.LOG_SQL = true;
            QueryBuilder.LOG_VALUES = true;
            // Exact match on TimeDay, with the same ordering and logging as the range overload.
            histroyEntries = entryDao.queryBuilder().where(HistroyEntryDao.Properties.TimeDay.eq(time)).orderDesc(HistroyEntryDao.Properties.TimeMillionTime).list();

            if(CollectionsTool.isEmpty(histroyEntries)){
                Logger.e("histroyEntries == null");
            }else {
                for(int i=0;i<histroyEntries.size();i++){
                    Logger.e("histroyEntries"+histroyEntries.get(i).toString());
                }
            }
        }catch (Exception e){
            Logger.e( e.toString());
        }
        return histroyEntries;
    }

    /**
     * 按类型查询，浏览次数降序
     */
    public List<HistroyEntry> queryHistroyByTypeOrderDesc(int type){
        List<HistroyEntry> histroyEntries = null;
        try {
            HistroyEntryDao entryDao = getDaoSession().getHistroyEntryDao();
            QueryBuilder.LOG_SQL = true;
            QueryBuilder.LOG_VALUES = true;
            histroyEntries = entryDao.queryBuilder().where(HistroyEntryDao.Properties.Type.eq(type)).orderDesc(HistroyEntryDao.Properties.ViewCount).list();

            if(CollectionsTool.isEmpty(histroyEntries)){
                Logger.e("histroyEntries111111 == null");
            }else {
                for(int i=0;i<histroyEntries.size();i++){
                    Logger.e("histroyEntries11111"+histroyEntries.get(i).toString());
                }
            }
        }catch (Exception e){
            Logger.e( e.toString());
        }
        return histroyEntries;
    }

    public void deleteAll(){
        try{
            HistroyEntryDao entryDao = getDaoSession().getHistroyEntryDao();
            entryDao.deleteAll();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    class Helper extends DaoMaster.DevOpenHelper {

        public Helper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // 更新表结构
            if(newVersion>oldVersion){
                // The listener lets MigrationHelper drop and recreate every table DaoMaster
                // defines, and HistroyEntryDao names the table being migrated.
                MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
                    @Override
                    public void onCreateAllTables(Database db, boolean ifNotExists) {
                        DaoMaster.createAllTables(db, ifNotExists);
                    }
                    @Override
                    public void onDropAllTables(Database db, boolean ifExists) {
                        DaoMaster.dropAllTables(db, ifExists);
                    }
                }, HistroyEntryDao.class);

            }
        }
    }
}
