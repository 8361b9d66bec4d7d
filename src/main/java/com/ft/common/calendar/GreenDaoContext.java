/*
 * Wraps the application context so that a database named by the caller lives under the app's
 * external DCIM files directory. Before that path is returned, the file is passed to
 * SlCalendarDbHelper.assetsAddress2Databases. Both openOrCreateDatabase overloads resolve their
 * path through getDatabasePath, so every open repeats that step. If building the external path
 * throws, the default internal path from the superclass is used instead. The type given at
 * construction decides whether an existing file is deleted first.
 */
package com.ft.common.calendar;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.ft.common.APPConfig;
import com.ft.common.utils.Logger;

import java.io.File;

//需要将DB放到SD卡中
public class GreenDaoContext extends ContextWrapper {
    private Context mContext;
    private int type = 0;//类型，如果为1，则先删除已有数据库再拷贝

    /**
     * Wraps the application object held by APPConfig, so both the base context and mContext refer
     * to it.
     */
    public GreenDaoContext(int type) {
        super(APPConfig.getApplication());
        APPConfig.getInstance();
        mContext = APPConfig.getApplication();
        this.type = type;
    }

    /**
     * 重写获取数据库文件路径的方法
     */
    @Override
    public File getDatabasePath(String name) {
        File result = null;
        try {
            APPConfig.getInstance();
            // getExternalFilesDir can return null when external storage is unavailable; getPath
            // then throws, and the catch block below falls back to the internal path.
            File sdCardDir = APPConfig.getApplication().getExternalFilesDir(Environment.DIRECTORY_DCIM);
            StringBuffer dbfile = new StringBuffer();
            // Example: name "cal.db" gives "<external DCIM files dir>/cal.db".
            dbfile.append(sdCardDir.getPath()).append(File.separator).append(name);
            File dirFile = new File(dbfile.toString());
            Logger.e("dbpath==" + dirFile);
            //判断文件是否存在，不存在则创建该文件
            if (!dirFile.exists()) {
                SlCalendarDbHelper.assetsAddress2Databases(dirFile);
                result = dirFile;
            } else {
                // When the external file already exists, it is seeded and returned. With type 1,
                // the old file there is deleted first.
                File file = dirFile;
                // The not-exists branch above ignores type; only here, and in the fallback, does
                // type 1 remove the old file.
                if (file.exists() && type == 1) {
                    file.delete();
                }
                SlCalendarDbHelper.assetsAddress2Databases(file);
                result = file;
            }
        } catch (Exception e) {
            // Internal default path from ContextWrapper, treated with the same delete-then-pass
            // rule.
            File file = super.getDatabasePath(name);
            if (file.exists() && type == 1) {
                file.delete();
            }
            SlCalendarDbHelper.assetsAddress2Databases(file);
            result = file;
        }


        //返回数据库文件对象
        return result;
    }

    /**
     * 重写创建数据库的方法
     **/
    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        // mode is not used; the path comes from getDatabasePath, so the helper step runs on each
        // open.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        // On failure the exception is logged and rethrown; corruption goes to errorHandler.
        SQLiteDatabase database = null;
        try {
            // errorHandler goes to SQLite, which calls it when it finds the file corrupted.
            database = SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getPath(), factory, errorHandler);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        return database;

    }
}
