/*
 * Copies a preset calendar database from the app's assets into a target file, but only when that
 * file does not exist yet. Bytes flow from the asset stream through a 1024-byte buffer into the
 * file. On a read or write failure the partly written file is deleted, so a later call sees no
 * file and copies again.
 */
package com.ft.common.calendar;

import android.util.Log;

import com.ft.common.APPConfig;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SlCalendarDbHelper {

    /**
     * 将assets中的预设数据库拷贝到app默认访问的地址
     *
     * @param address 目标数据库文件
     */
    public static void assetsAddress2Databases(File address) {
        //如果已经存在数据库就不拷贝了
        if (address.exists()) {
            // Any existing file counts as already copied, whatever its size, so an existing
            // database is never overwritten.
            return;
        }
        //创建文件
        try {
            // A failure here is only printed; the copy still goes ahead because FileOutputStream
            // creates the file itself when it can.
            address.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }

        BufferedInputStream is = null;
        BufferedOutputStream os = null;
        try {
            //打开assets中的数据库文件的输入流
            APPConfig.getInstance();
            is = new BufferedInputStream (APPConfig.getApplication().getAssets().open("calendar.db"));
            //打开app数据库文件的输出流
            os = new BufferedOutputStream(new FileOutputStream(address));
            Log.e("AddressHelper", "path running");
            byte[] buff = new byte[1024];
            //从输入流中读出数据，然后写入到输出流中
            while (true) {
                final int len = is.read(buff);
                // read returns -1 only at end of stream; earlier reads may fill fewer than 1024
                // bytes, so only len bytes are written.
                if (len == -1) {
                    break;
                }
                os.write(buff, 0, len);
                os.flush();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Removing the partial file keeps the exists check at the top from skipping the copy
            // on the next call.
            address.delete();
        } catch (IOException e) {
            e.printStackTrace();
            address.delete();
        } finally {
            //关闭IO流
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
