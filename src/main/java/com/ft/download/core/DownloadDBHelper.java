/*
 * Opens the SQLite database ft_downloader at schema version 3 through ORMLite and keeps the
 * downloadentry table in step with DownloadEntry. onCreate builds that table on a fresh install,
 * and onUpgrade passes existing databases to DatabaseUtil.upgradeTable with the ADD operation.
 * Exceptions in either step are printed and swallowed, so they do not stop the helper from
 * opening.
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

class DownloadDBHelper extends OrmLiteSqliteOpenHelper {

    /**
     * 数据库名称
     */
    private static final String DB_NAME = "ft_downloader";

    /**
     * 数据库版本号
     */
    private static final int DB_VERSION = 3;

    /**
     * Raising DB_VERSION is what makes the platform call onUpgrade on devices that hold an older
     * database.
     */
    public DownloadDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, DownloadEntry.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newsversion) {
        Logger.e("下载的数据库版本号对比:oldVersion==" + oldVersion + "newsversion===" + newsversion);
        if (newsversion > oldVersion) {
            try {
                DatabaseUtil.upgradeTable(sqLiteDatabase, connectionSource, DownloadEntry.class, DatabaseUtil.OPERATION_TYPE.ADD);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
