package app.base.utils;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Keeps the whole picture at full size, scaling it down only when a side exceeds the 4096 px
 * texture limit, so tall pictures can be measured and shown as long images.
 */
public class GalleryTransformer extends BitmapTransformation {
    private static final String ID = "app.base.utils.GalleryTransformer";
    private static final int MAX_SIDE = 4096;

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        if (width <= MAX_SIDE && height <= MAX_SIDE) {
            return toTransform;
        }
        float scale = (float) MAX_SIDE / Math.max(width, height);
        return Bitmap.createScaledBitmap(toTransform, Math.round(width * scale), Math.round(height * scale), true);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GalleryTransformer;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
    }
}
