/*
 * The contract that ImageLoader and ImageRequest call into. ImageLoader.init creates
 * GlideImageServiceImpl as the implementation. getBitmap returns a cold Observable that fetches
 * only when subscribed.
 */
package app.base.image;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import io.reactivex.Observable;

interface ImageService {

    void init(Context context);

    Drawable get(ImageRequest request);

    void load(ImageRequest request, ImageView targetTV);

    void download(Context context, ImageRequest request, ImageDownLoadCallback callback);

    void pauseLoad(Context context);

    void resumeLoad(Context context);

    void clearMemoryCache(Application application);

    Observable<Bitmap> getBitmap(Context context, String url);
}
