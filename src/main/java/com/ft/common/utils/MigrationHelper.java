/*
 * Table names and columns come from greenDAO's DaoConfig for each DAO class passed in. Existence
 * checks query sqlite_master for the old tables and sqlite_temp_master for the copies. The
 * copy-back step takes the intersection of the new schema's columns with the column names read
 * from each temporary copy. The listener must drop and create every table, since migrate calls it
 * exactly once between the two loops.
 */
package com.ft.common.utils;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * greenDAO upgrade that keeps data: each table is copied to a temp table, all tables are dropped
 * and created again through the listener, and the columns both versions share are copied back.
 */
public class MigrationHelper {

    /**
     * The caller's drop/create hooks. migrate drops with ifExists true, so absent tables are
     * tolerated, then creates with ifNotExists false, since everything was just dropped.
     */
    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            // A DAO whose table is absent from the old schema gets no copy. The second loop then
            // skips it, and its new table starts empty.
            if (tableExists(db, "sqlite_master", table)) {
                // A leftover copy from an earlier run is cleared first so the CREATE below cannot
                // fail on an existing name.
                db.execSQL("DROP TABLE IF EXISTS \"" + table + "_TEMP\"");
                // A TEMPORARY table lives in SQLite's temp schema, which is why the second loop
                // looks it up in sqlite_temp_master. It also survives the drop of all regular
                // tables.
                db.execSQL("CREATE TEMPORARY TABLE \"" + table + "_TEMP\" AS SELECT * FROM \"" + table + "\"");
            }
        }
        // Every drop happens before any create, so the new schema is built from nothing.
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String temp = config.tablename + "_TEMP";
            if (!tableExists(db, "sqlite_temp_master", temp)) {
                continue;
            }
            // The old column names come from the copy's result header, not from the entity.
            List<String> oldColumns = columns(db, temp);
            List<String> shared = new ArrayList<>();
            // The new schema's order drives the copy. A column removed in the new version is left
            // behind, and a column added gets its default: old A,B,C with new A,C,D copies
            // "A","C".
            for (String column : config.allColumns) {
                if (oldColumns.contains(column)) {
                    shared.add("\"" + column + "\"");
                }
            }
            // With no shared column the rows are not copied, but the copy is still dropped below.
            if (!shared.isEmpty()) {
                String cols = android.text.TextUtils.join(",", shared);
                db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + cols + ") SELECT " + cols + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    /**
     * Counts rows of type 'table' with the given name in the given master table, binding the name
     * as an argument.
     */
    private static boolean tableExists(Database db, String master, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + master + " WHERE type = 'table' AND name = ?", new String[]{table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> columns(Database db, String table) {
        List<String> list = new ArrayList<>();
        // LIMIT 0 returns no rows but still carries the column names.
        Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
        try {
            for (String name : cursor.getColumnNames()) {
                list.add(name);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
