/*
 * Glide bitmap transformation that rescales the decoded image by a chosen ImageView scale type
 * without rounding any corners. FIT_XY shrinks each axis independently, CENTER_CROP scales
 * uniformly to cover the target and centers it in a pooled bitmap of exactly the target size, and
 * every other type shrinks uniformly to the target width or returns the input unchanged. The disk
 * cache key combines a fixed ID with the scale type name.
 */
package app.base.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * glide处理几种缩放bitmap
 */
public class ScaleBitmap extends BitmapTransformation {
    private static final String ID = "com.yiche.root.glide.ScaleBitmap";

    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);
    private ImageView.ScaleType mScaleType;


    public ScaleBitmap(ImageView.ScaleType scaleType) {
        this.mScaleType = scaleType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // 图片源
        Bitmap source = toTransform;
        int source_w = source.getWidth();
        int source_h = source.getHeight();

        // 图片源
        Bitmap bitmap = source;
        // 缩放比例
        float sx = 1.0f;
        float sy = 1.0f;

        // 移动，当中心点和屏幕中心点不一致时，需要移动，居中显示
        float mx = 0;
        float my = 0;
        switch (mScaleType) {
            case FIT_XY:
                //Fit XY 放大缩小正常显示
                sx = source_w >= outWidth ? outWidth * 1.0f / source_w : sx;
                sy = source_h >= outHeight ? outHeight * 1.0f / source_h : sy;

                break;
            case CENTER_CROP:
                //居中裁剪显示
                if (source_w * outHeight > outWidth * source_h) {
                    sx = sy = (float) outHeight / (float) source_h;
                    mx = (outWidth - (source_w * sx)) * 0.5f;
                } else {
                    sx = sy = (float) outWidth / (float) source_w;
                    my = (outHeight - (source_h * sy)) * 0.5f;
                }
                // Both offsets get an extra half pixel, including the axis that needed no
                // centering.
                mx += 0.5f;
                my += 0.5f;
                break;
            case FIT_START:
            case FIT_CENTER:
            default:
                //默认 按宽度等比缩小显示
                if (source_w >= outWidth) {
                    sx = sy = outWidth * 1.0f / source_w;
                } else {
                    return bitmap;
                }
                break;
        }
        // 矩阵，用于缩放图片
        Matrix m = new Matrix();
        m.postScale(sx, sy);


        m.postTranslate(mx, my);
        if (mScaleType == ImageView.ScaleType.CENTER_CROP) {
            // Only CENTER_CROP draws into a target-sized pooled bitmap, which clips the overflow;
            // the config falls back to ARGB_8888 when the source reports none.
            Bitmap result = pool.get(outWidth, outHeight,
                    source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(source, m, new Paint(Paint.FILTER_BITMAP_FLAG));
            return result;
        }
        // 生成图片
        bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, true);
        return bitmap;
    }





    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        messageDigest.update(String.valueOf(mScaleType).getBytes(CHARSET));
    }
}
