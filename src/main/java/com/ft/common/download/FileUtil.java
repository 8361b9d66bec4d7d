/*
 * Small file helpers for appending text, reading a first line, and copying an input stream into a
 * file whose path is returned. Errors are swallowed or logged, so callers learn of a failure only
 * from a null or empty result.
 */
package com.ft.common.download;

import com.ft.common.utils.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

    /**
     * 追加写入新内容到文件
     *
     * @param file
     * @param newStr 新写入数据
     */
    public static void writeLine(File file, String newStr) {
        try {
            // Text is appended as given and no line separator is added, so callers must include
            // their own.
            if (!file.exists()) file.createNewFile();
            try (FileWriter writer = new FileWriter(file, true)) {
                writer.write(newStr);
            }
        } catch (IOException ioe) {

        }
    }


    /**
     * 读取文件第一行
     *
     * @param file
     * @return
     */
    public static String readLine(File file) {
        String line = null;
        try {
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                // Returns null for an empty file, a missing file or any read error.
                line = reader.readLine();
            }
        } catch (IOException ioe) {

        }
        return line;
    }




    public static String writeToFile(InputStream inputStream, String filePath) throws IOException {
        FileOutputStream fileOutputStream = null;
        try {
            File f = createFile(filePath);
            fileOutputStream = new FileOutputStream(f);
            byte[] byteData = new byte[1024];
            int length;
            while ((length = inputStream.read(byteData)) != -1) {
                fileOutputStream.write(byteData, 0, length);
            }
            // The input stream is closed here only on success; on failure it is left for the
            // caller to close.
            inputStream.close();
            return f.getAbsolutePath();
        } catch (Throwable throwable) {
            Logger.e("\u5199\u5165\u6587\u4ef6\u9519\u8bef" + throwable.getMessage());
        } finally {
            if (fileOutputStream != null)
                fileOutputStream.close();
        }
        // An empty string signals that creating or writing the file failed.
        return "";
    }


    //生成文件
    private static File createFile(String folderPath) {
        File file = new File(folderPath);
        try {
            // Parent directories are not created. If creation fails, the error is only logged and
            // the File is still returned, so the FileOutputStream that writeToFile opens on it can
            // fail.
            file.createNewFile();
        } catch (IOException e) {
            Logger.e("\u751f\u6210\u6587\u4ef6\u9519\u8bef" + e.getMessage());
        }
        return file;
    }
}
