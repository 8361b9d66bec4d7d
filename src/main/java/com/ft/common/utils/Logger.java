/*
 * Debug logging under one fixed tag. d and e print to logcat only when the APPConfig debug flag is
 * set, splitting long messages into chunks. e also appends the whole message to a daily file in
 * the external cache directory. i does nothing, and e(Throwable) prints the stack trace to logcat
 * only.
 */
package com.ft.common.utils;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.ft.common.APPConfig;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 说明：日志显示类
 */
public class Logger  {

    private static int SDCARD_LOG_FILE_SAVE_DAYS =0;
    private static  String MYLOGFILEName="log.txt";
    //日志文件夹名称
    private static  String MYLOG_PATH_SDCARD_DIR="ptzLog";
    private static SimpleDateFormat myLogSdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat logfile=new SimpleDateFormat("yyyy-MM-dd");

    private static String log = "SLAPP";



    public static void i(String Tag, String info) {
    }

    public static void d(String info) {
        if (APPConfig.getInstance().isDebug()) {
            // Chunk size is 2001 minus the tag length, so with the five-character tag a
            // 4000-character message prints as 1996, 1996 and 8 characters.
            int len =  (2001 - log.length());
            while(info.length()> len){
                String partOfInfo = info.substring(0, len);
                Log.d(log, partOfInfo);
                info = info.substring(len);
            }
            Log.d(log, info);
        }
    }

    public static void e(String info) {
        // Null or empty messages are dropped before the debug flag is even checked.
        if (TextUtils.isEmpty(info)) {
            return;
        }
        if (APPConfig.getInstance().isDebug()) {
            // The unsplit text is kept so the file gets the message as one line.
            String fullInfo = info;

            int len =  (2001 - log.length());
            while(info.length()> len){

                String partOfInfo = info.substring(0, len);
                Log.e(log, partOfInfo);
                info = info.substring(len);
            }

            Log.e(log, info + "");
            writeLogtoFile("error", log, fullInfo);
        }
    }

    public static void e(Throwable e) {
        if (APPConfig.getInstance().isDebug()) {
            Log.e(log, Log.getStackTraceString(e) + "");
        }
    }

    /**
     * Both this method and delFile are static synchronized, so they share the class lock and never
     * use the shared SimpleDateFormat instances at the same time.
     */
    private static synchronized void writeLogtoFile(String logtype , String tag , String text) { // 新建或打开日志文件

        Date nowtime = new Date();
        // The file name is the yyyy-MM-dd date followed by "-log.txt", so each day gets its own
        // file.
        String needWriteFiel = logfile.format(nowtime);
        String needWriteMessage = myLogSdf.format(nowtime) + "    " + logtype
                + "    " + tag + "    " + text;

        File sdCardDir =APPConfig.getInstance().getApplication().getExternalCacheDir();;

        File dirPath = new File (sdCardDir, MYLOG_PATH_SDCARD_DIR);

        if (!dirPath.exists())
            dirPath.mkdirs();

        File file = new File(dirPath.toString(), needWriteFiel + "-" + MYLOGFILEName);

        if (!file.exists()) {
            try {
                // A failure here is ignored; the FileWriter below either creates the file itself
                // or throws an IOException that is printed.
                file.createNewFile();
            } catch (Exception e) {
            }
        }
        try {
            // Opened in append mode so earlier lines of the day are kept.
            FileWriter filerWriter = new FileWriter(file, true);// 后面这个参数代表是不是要接上文件中原来的数据，不进行覆盖
            BufferedWriter bufWriter = new BufferedWriter(filerWriter);
            bufWriter.write(needWriteMessage);
            bufWriter.newLine();
            bufWriter.close();
            filerWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static synchronized void delFile() {// 删除日志文件
        // With SDCARD_LOG_FILE_SAVE_DAYS at 0, getDateBefore returns the current date, so the
        // target is today's date followed by log.txt in the external storage root.
        String needDelFiel = logfile.format(getDateBefore());
        File dir =Environment.getExternalStorageDirectory();

        File file = new File(dir, needDelFiel + MYLOGFILEName);
        if (file.exists()) {
            file.delete();
        }
    }

    private static Date getDateBefore() {
        Date nowtime = new Date();
        Calendar now = Calendar.getInstance();
        now.setTime(nowtime);
        // Calendar is lenient by default, so subtracting more days than the current day of the
        // month rolls back into the previous month.
        now.set(Calendar.DATE, now.get(Calendar.DATE) - SDCARD_LOG_FILE_SAVE_DAYS);
        return now.getTime();
    }
}
