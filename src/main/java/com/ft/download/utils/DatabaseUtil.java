package com.ft.download.utils;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Table upgrades for the ORMLite helpers (DownloadDBHelper, PlayTimeDBHelper).
 */
public class DatabaseUtil {

    public enum OPERATION_TYPE {
        /** The entity gained fields: the table gets their columns and keeps its rows. */
        ADD
    }

    /**
     * Renames the entity's table, creates it anew from the entity class and copies the columns
     * that both have over, then drops the old one. New columns start with their defaults.
     */
    public static void upgradeTable(SQLiteDatabase db, ConnectionSource connectionSource, Class<?> clazz, OPERATION_TYPE type) throws SQLException {
        String table = DatabaseTableConfig.extractTableName(connectionSource.getDatabaseType(), clazz);
        String temp = table + "_temp";
        db.execSQL("ALTER TABLE `" + table + "` RENAME TO `" + temp + "`");
        TableUtils.createTable(connectionSource, clazz);
        List<String> columns = columns(db, temp);
        columns.retainAll(columns(db, table));
        String cols = "`" + TextUtils.join("`,`", columns) + "`";
        db.execSQL("INSERT INTO `" + table + "` (" + cols + ") SELECT " + cols + " FROM `" + temp + "`");
        db.execSQL("DROP TABLE `" + temp + "`");
    }

    private static List<String> columns(SQLiteDatabase db, String table) {
        List<String> list = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(`" + table + "`)", null);
        while (cursor.moveToNext()) {
            list.add(cursor.getString(cursor.getColumnIndex("name")));
        }
        cursor.close();
        return list;
    }
}
