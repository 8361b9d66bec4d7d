/*
 * Opens this package's greenDAO database and hands out sessions to it. OpenHelper creates the url
 * cache, history and notification tables when the database is first created, and DevOpenHelper
 * drops and recreates those same three on upgrade, losing their rows. The constructor registers
 * four DAO classes, including SlCalendarDao, into the config map that every newSession passes to a
 * new DaoSession.
 */
package com.ft.common.calendar.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1) for the DAOs of this package. sys_calendar is not created
 * here: that table comes with the shipped calendar.db.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the open helpers and to the superclass; raising it makes DevOpenHelper wipe
     * the three tables on the next open.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        UrlCaCheEntryDao.createTable(db, ifNotExists);
        HistroyEntryDao.createTable(db, ifNotExists);
        NotificationEntryDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        UrlCaCheEntryDao.dropTable(db, ifExists);
        HistroyEntryDao.dropTable(db, ifExists);
        NotificationEntryDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // The drop must come before onCreate, because onCreate passes ifNotExists false and
            // would fail on tables that still exist; sys_calendar is not dropped, so its data
            // survives.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(UrlCaCheEntryDao.class);
        // Registered so that sessions can query sys_calendar, though createAllTables and
        // dropAllTables never touch that table.
        registerDaoClass(SlCalendarDao.class);
        registerDaoClass(HistroyEntryDao.class);
        registerDaoClass(NotificationEntryDao.class);
    }

    @Override
    public DaoSession newSession() {
        // With the Session identity scope, loading the same key twice in one session returns the
        // same entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
