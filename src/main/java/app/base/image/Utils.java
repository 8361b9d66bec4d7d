/*
 * Copies a file into a fixed folder under the public DCIM directory and closes streams quietly.
 * GlideImageServiceImpl.download uses it to turn Glide's cached download into a gallery file.
 */
package app.base.image;

import android.os.Environment;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Utils {
    /**
     * Resolved once when the class loads, so the save folder stays fixed for the process.
     */
    public final static String DCIM = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();

    public final static String PTZ = "ptz";
    public final static String PATH_SAVE_IMAGE = DCIM + File.separator + PTZ;

    public static File save(File file) throws IOException {

        InputStream fis = new FileInputStream(file);
        String filePath = PATH_SAVE_IMAGE + File.separator;


        // The name is the source file's name plus .jpg, and an existing file with that name is
        // overwritten.
        String saveName = file.getName() + ".jpg";
        ImgLog.i("FileUtil saveBitmap", "path = " + saveName);

        File filePathDirectory = new File(filePath);
        File savedFile = new File(filePathDirectory, saveName);
        // Missing folders are created. The results of mkdirs and createNewFile are only logged, so
        // a failure surfaces as an exception when the output stream opens.
        if (!filePathDirectory.isDirectory()) {
            ImgLog.i("mkdirs", "" + filePathDirectory.mkdirs());
        }
        if (!savedFile.exists()) {
            ImgLog.i("newFile", "" + savedFile.createNewFile());
        }

        OutputStream os = new FileOutputStream(savedFile);

        int size = 0;
        byte[] buf = new byte[1024];
        while ((size = fis.read(buf)) > 0) {
            os.write(buf, 0, size);
        }

        close(fis);
        close(os);

        return savedFile;

    }

    public static void close(Closeable close) {
        if (close == null) {
            return;
        }
        try {
            close.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
