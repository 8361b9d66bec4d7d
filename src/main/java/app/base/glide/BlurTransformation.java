/*
 * Glide transformation that shrinks the bitmap by the sampling factor, then blurs the smaller copy
 * with Gsdfastblur, so the result is smaller than the source. equals, hashCode and the disk cache
 * key all derive from radius and sampling, so Glide treats instances with the same pair as one
 * cache entry.
 */
package app.base.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.ft.common.utils.Gsdfastblur;

import java.security.MessageDigest;

/**
 * Blur: the bitmap is scaled down by sampling, then stack-blurred with radius.
 */
public class BlurTransformation extends BitmapTransformation {
    private static final String ID = "app.base.glide.BlurTransformation";

    private final Context context;
    private final int radius;
    private final int sampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        this.context = context.getApplicationContext();
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division: a 100x30 bitmap with sampling 4 becomes 25x7. Math.max keeps each side
        // at least 1 when sampling exceeds a side.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap scaled = Bitmap.createScaledBitmap(toTransform, width, height, true);
        Bitmap blurred = Gsdfastblur.fastblur(context, scaled, radius);
        // When the blur returns null, the scaled but unblurred bitmap is used instead.
        return blurred != null ? blurred : scaled;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((ID + "(radius=" + radius + ", sampling=" + sampling + ")").getBytes(CHARSET));
    }
}
