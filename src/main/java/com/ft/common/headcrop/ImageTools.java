/*
 * Writes a bitmap to a PNG file on external storage, and decodes an image file into a bitmap
 * reduced to roughly a target size. Both save overloads first check that external storage is
 * mounted and otherwise do nothing. On failure they delete the file and print the stack trace
 * instead of reporting it. The decode method reads the image size in one pass, decodes again with
 * a sample size, and returns null on any failure.
 */
package com.ft.common.headcrop;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;

/**
 * 自定义转换图片文件大小
 ***/
public final class ImageTools {
    /**
     * 保存图片到SD卡(PNG)
     *
     * @param path        SD卡路径
     * @param photoName   文件名字
     */
    public static void savePhotoToSDCard(Bitmap photoBitmap, String path,
                                         String photoName) {
        // If storage is not mounted the method returns without creating the file or telling the
        // caller.
        if (checkSDCardAvailable()) {
            File photoFile = new File(path, photoName); // 在指定路径下创建文件
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(photoFile);
                // A null bitmap skips compression, but opening the stream has already created or
                // emptied the file, so an empty file remains.
                if (photoBitmap != null) {
                    // PNG is lossless, so the quality of 100 has no effect; flush runs only when
                    // compress reports success.
                    if (photoBitmap.compress(Bitmap.CompressFormat.PNG, 100,
                            fileOutputStream)) {
                        fileOutputStream.flush();
                    }
                }
            } catch (Exception e) {
                // Removes the partly written file so a failed save leaves nothing at that path.
                photoFile.delete();
                e.printStackTrace();
            } finally {
                try {
                    fileOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

    }

    /**
     * 保存图片到SD卡(PNG)
     *
     * @param photoFile   指定路径下创建文件
     */
    public static void savePhotoToSDCard(Bitmap photoBitmap, File photoFile) {
        if (checkSDCardAvailable()) {
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(photoFile);
                if (photoBitmap != null) {
                    if (photoBitmap.compress(Bitmap.CompressFormat.PNG, 100,
                            fileOutputStream)) {
                        fileOutputStream.flush();
                    }
                }
            } catch (Exception e) {
                photoFile.delete();
                e.printStackTrace();
            } finally {
                try {
                    fileOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

    }

    /**
     * 检查SDCard是否可用
     */
    public static boolean checkSDCardAvailable() {
        return android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
    }


    /**
     * 转换文件
     *
     * @param imagePath 待转化出来的文件
     * @param w         要转换成的宽度
     * @param h         要转换成的高度
     * @return 返回转换好的Bitmap
     */
    public static final Bitmap convertToBitmap(String imagePath, int w, int h) {
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // 设置成了true,不占用内存，只获取bitmap宽高
            BitmapFactory.decodeFile(imagePath, opts);
            int width = opts.outWidth; // 获取图片的原始宽度
            int height = opts.outHeight; // 获取图片原始高度
            float wScale = 0;

            float hScale = 0;
            // Both ratios stay 0 when the image already fits both limits; the decoder treats a
            // sample size of 0 as 1, so the image then decodes at full size.
            if (width > w || height > h) {
                // 如果宽度大的话根据宽度固定大小缩放
                wScale = (float) width / w;
                // 如果高度高的话根据高度固定大小缩放
                hScale = (float) height / h;
            }
            opts.inJustDecodeBounds = false; // 设置成了false,表示占用内存
            // For example, a 4000x3000 image with w=h=1000 gives ratios 4.0 and 3.0, so scale is 4
            // and the result is 1000x750. A 3000x2000 image gives 3, which the decoder rounds down
            // to 2, yielding 1500x1000, wider than w.
            int scale = (int) Math.max(wScale, hScale);
            opts.inSampleSize = scale;
            // If this decode fails it returns null, getWidth below throws, and the catch leads to
            // the null return.
            Bitmap decoded = BitmapFactory.decodeFile(imagePath, opts);
            WeakReference<Bitmap> weak = new WeakReference<Bitmap>(decoded);
            return Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), null, true);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


}
