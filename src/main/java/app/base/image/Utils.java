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
     * Resolved once, when the class is loaded.
     */
    public final static String DCIM = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();

    public final static String PTZ = "ptz";
    public final static String PATH_SAVE_IMAGE = DCIM + File.separator + PTZ;

    public static File save(File file) throws IOException {

        InputStream fis = new FileInputStream(file);
        String filePath = PATH_SAVE_IMAGE + File.separator;


        // The saved name is the cached file's name plus ".jpg", whatever the real format. An
        // existing file with that name is overwritten.
        String path = file.getName() + ".jpg";
        ImgLog.i("FileUtil saveBitmap", "path = " + path);

        File filePathDirectory = new File(filePath);
        File fileName = new File(filePathDirectory, path);
        if (!filePathDirectory.isDirectory()) {
            ImgLog.i("mkdirs", "" + filePathDirectory.mkdirs());
        }
        if (!fileName.exists()) {
            ImgLog.i("newFile", "" + fileName.createNewFile());
        }

        OutputStream os = new FileOutputStream(fileName);

        int size = 0;
        byte[] buf = new byte[1024];
        // read returns -1 at end of stream. Copying 1 KB at a time keeps memory use flat.
        while ((size = fis.read(buf)) > 0) {
            os.write(buf, 0, size);
        }

        // Streams are closed only after a full copy. close prints any close error and does not
        // rethrow it.
        close(fis);
        close(os);

        return fileName;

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
