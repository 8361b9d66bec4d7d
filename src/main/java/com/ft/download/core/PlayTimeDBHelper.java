/*
 * Opens the named SQLite database through ORMLite at a fixed schema version and makes sure the
 * three entry tables exist. On first creation it creates the tables. On an upgrade it creates any
 * table that is missing and then has DatabaseUtil bring each table's columns in line with its
 * entity class using the ADD operation.
 */
package com.ft.download.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ft.common.utils.Logger;
import com.ft.download.utils.DatabaseUtil;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class PlayTimeDBHelper extends OrmLiteSqliteOpenHelper {

    private static final String DB_NAME = "db_video";
    /**
     * Raising this number is what makes the platform call onUpgrade on a device that holds a
     * database with a lower version.
     */
    private static final int DB_VERSION = 5;

    public PlayTimeDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            Logger.e("学习记录+@@@@@@@@@@@生成表");
            // All three creations share one try block, so a SQLException here is only printed and
            // the tables after the failing one are not created.
            TableUtils.createTableIfNotExists(connectionSource, VideoLastPlayTimeEntry.class);
            TableUtils.createTableIfNotExists(connectionSource, StudyRecordEntry.class);
            TableUtils.createTableIfNotExists(connectionSource, ContinueActionEntry.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            try {
                Logger.e("学习记录+！！！！！！！！！！！！更新表");
                // Tables are created before the column upgrade so that each upgradeTable call
                // below finds its table in place, even on a database that never had it.
                TableUtils.createTableIfNotExists(connectionSource, StudyRecordEntry.class);
                TableUtils.createTableIfNotExists(connectionSource, ContinueActionEntry.class);
                TableUtils.createTableIfNotExists(connectionSource, VideoLastPlayTimeEntry.class);

                DatabaseUtil.upgradeTable(database, connectionSource, VideoLastPlayTimeEntry.class, DatabaseUtil.OPERATION_TYPE.ADD);
                DatabaseUtil.upgradeTable(database, connectionSource, StudyRecordEntry.class, DatabaseUtil.OPERATION_TYPE.ADD);
                DatabaseUtil.upgradeTable(database, connectionSource, ContinueActionEntry.class, DatabaseUtil.OPERATION_TYPE.ADD);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
