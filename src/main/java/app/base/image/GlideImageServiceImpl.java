/*
 * Implements ImageService with the generated Glide API (GlideApp) and RxJava. load() builds one
 * Glide request per ImageRequest with size, one transformation, a cache signature, a placeholder
 * background and an error drawable, then attaches ImageRequestListener so the request's callback
 * hears of the result. download() and getBitmap() run blocking Glide fetches on the io scheduler;
 * download() then saves the file through Utils.save and reports back on the main thread. Pause,
 * resume and memory clearing forward to Glide when given a non-null context.
 */
package app.base.image;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import app.base.glide.GlideApp;
import app.base.glide.GlideRequest;
import app.base.glide.RoundRectCorTest;

import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;
import com.ft.common.utils.SharedPreferenceUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class GlideImageServiceImpl implements ImageService {

    @Override
    public void init(Context context) {
        if (context != null) {
            // Lets Glide use a larger share of memory for its caches than the default category.
            GlideApp.get(context).setMemoryCategory(MemoryCategory.HIGH);

        }
    }


    @Override
    public Drawable get(ImageRequest request) {
        return null;
    }

    @Override
    public void load(ImageRequest request, ImageView targetTV) {
        Log.e("load", "load");
        imageLoad(request, targetTV);
    }

    @Override
    public void download(final Context context, final ImageRequest imageRequest, final ImageDownLoadCallback callback) {
        // Without a context or a request there is nothing to fetch, so the callback hears of
        // failure at once and no stream is created.
        if (context == null || imageRequest == null) {
            if (callback != null) {
                callback.onDownloadFailed();
            }
            return;
        }
        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                if (context != null) {
                    // downloadOnly(...).get() blocks until Glide has the original-size file in its
                    // disk cache, which is why this runs under subscribeOn(Schedulers.io()).
                    File rawFile = GlideApp.with(context).load(imageRequest.getPath()).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    // An IOException from the copy is thrown out of subscribe and reaches the
                    // error consumer below, not the success path.
                    emitter.onNext(Utils.save(rawFile));
                } else {
                    if (callback != null) {
                        callback.onDownloadFailed();

                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<File>() {
            @Override
            public void accept(File file) throws Exception {
                if (file != null && context != null) {
                    // The media scan broadcast makes the saved file visible to gallery apps.
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));

                    if (callback != null) {
                        callback.onDownloadSuccess(file.getAbsolutePath());
                    }
                } else {
                    if (callback != null) {
                        callback.onDownloadFailed();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // Every fetch or save failure ends here, on the main thread because of observeOn,
                // and is reported as a plain download failure.
                e.printStackTrace();
                if (callback != null) {
                    callback.onDownloadFailed();
                }
            }
        });
    }

    @Override
    public void pauseLoad(Context context) {
        if (context != null) {
            GlideApp.with(context).pauseRequests();
        }
    }

    @Override
    public void resumeLoad(Context context) {
        if (context != null) {
            GlideApp.with(context).resumeRequests();
        }
    }

    @Override
    public void clearMemoryCache(Application context) {
        if (context != null) {
            GlideApp.get(context).clearMemory();
        }
    }

    @Override
    public Observable<Bitmap> getBitmap(final Context context, final String url) {
        // The Observable is cold: nothing is fetched until it is subscribed to. The blocking
        // submit().get() then runs on the io scheduler, and callers choose their own observeOn.
        return Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                Bitmap bitmap = null;
                try {
                    bitmap = GlideApp.with(context)
                            .asBitmap()
                            .load(url)
                            .submit()
                            .get();
                } catch (Throwable e) {
                    // Errors are only printed here. The null check below turns any failed fetch
                    // into a RuntimeException, which reaches the subscriber as onError.
                    e.printStackTrace();
                }
                if (bitmap == null) {
                    throw new RuntimeException("excute ImageService getBitmap ,[" + url + "] is not avaliable");
                }
                emitter.onNext(bitmap);
            }
        }).subscribeOn(Schedulers.io());
    }


    private boolean isCenterCrop(ImageView imageView) {
        if (imageView != null && imageView.getScaleType() == ImageView.ScaleType.CENTER_CROP) {
            return true;
        }

        return false;
    }

    private boolean isFitCenter(ImageView imageView) {
        if (imageView != null && imageView.getScaleType() == ImageView.ScaleType.FIT_CENTER) {
            return true;
        }
        return false;
    }

    private void imageLoad(ImageRequest imageRequest, ImageView targetTV) {
        // A missing view, request or view context makes the call a no-op, and the callback is not
        // invoked in that case.
        if (targetTV == null || imageRequest == null || targetTV.getContext() == null) {
            return;
        }

        try {
            String url = imageRequest.getPath();
            int overrideWidth, overrideHeight;
            // Only remote paths get the extra query. a.jpg gets '?' and a.jpg?v=1 gets '&' before
            // the string stored under IMG_PROCESS.
            if (!imageRequest.isLocalPath()) {//云存储图片
                int queryStart = url.indexOf('?');
                url = url + (queryStart < 0 ? "?" : "&") + SharedPreferenceUtil.getString("IMG_PROCESS");

            }
            GlideRequest<Drawable> drawableGlideRequest = GlideApp.with(targetTV).load(url);

            overrideWidth = imageRequest.getOverrideWidth();
            overrideHeight = imageRequest.getOverrideHeight();
            // Both sides must be non-zero for the size to be overridden. With either side at 0,
            // Glide sizes the image from the target view.
            if (overrideWidth != 0 && overrideHeight != 0) {
                drawableGlideRequest.override(overrideWidth, overrideHeight);
            }

            // Only one transformation is applied, chosen in this order: circle crop for avatars,
            // then the caller's transformer, otherwise RoundRectCorTest. RoundRectCorTest is built
            // from the pixel corner radius, the corner type and the view's scale type.
            if (imageRequest.isAvatar()) {
                //头像
                drawableGlideRequest.apply(RequestOptions.circleCropTransform());
            } else if (imageRequest.getTransformer() != null) {

                drawableGlideRequest.apply(RequestOptions.bitmapTransform(imageRequest.getTransformer()));
            } else {
                //其他
                ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
                if (targetTV != null) {
                    scaleType = targetTV.getScaleType();
                }
                RoundRectCorTest transformation;
                transformation = new RoundRectCorTest(imageRequest.rectCorner(), imageRequest.cornerType(), scaleType);

                drawableGlideRequest.apply(RequestOptions.bitmapTransform(transformation));
            }

            // A time-based signature gives each load a fresh cache key, so an earlier cached copy
            // is not reused.
            if (!imageRequest.getCache()) {
                drawableGlideRequest.signature(new ObjectKey(System.currentTimeMillis()));
            }

            // The placeholder is set as the view's background rather than through Glide, and
            // ImageRequestListener clears it once an image arrives. A holder of 0 or less leaves
            // the background unchanged.
            if (imageRequest.getHolder() > 0 && targetTV != null) {
                targetTV.setBackgroundResource(imageRequest.getHolder());
            }
            drawableGlideRequest.error(imageRequest.getError()).listener(new ImageRequestListener(imageRequest.callback())).into(targetTV);

        } catch (Exception e) {
            // Exceptions while the request is built, such as a null path on the remote branch,
            // reach the request's callback as a load failure.
            e.printStackTrace();
            ImageLoadCallback callback = imageRequest.callback();
            if (callback != null) {
                callback.onLoadFailed();
            }
        }
    }

    /**
     * Bridges Glide's RequestListener to ImageLoadCallback. A null callback is allowed, and
     * Glide's default handling then goes ahead.
     */
    public static class ImageRequestListener implements RequestListener<Drawable> {
        private ImageLoadCallback mCallback;

        public ImageRequestListener(ImageLoadCallback callback) {
            mCallback = callback;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            if (mCallback != null) {
                mCallback.onLoadFailed();
            }
            // Returning false lets Glide go on to show the error drawable set in imageLoad.
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            // For an ImageView target, the placeholder background is made transparent so it stops
            // showing around the loaded image.
            if (target instanceof DrawableImageViewTarget) {
                ImageView view = ((DrawableImageViewTarget) target).getView();
                if (view != null) {
                    ImgLog.i("view: width:[" + view.getMeasuredWidth() + "],height[" + view.getMeasuredHeight() + "]");

                    //设置背景透明
                    view.setBackgroundColor(Color.TRANSPARENT);
                }
            }
            ImgLog.i("resource: width:[" + resource.getIntrinsicWidth() + "],height[" + resource.getIntrinsicHeight() + "]");

            if (mCallback != null) {
                // The callback's answer is passed back: true tells Glide the resource was handled
                // and keeps it from setting the drawable into the view.
                return mCallback.onResourceReady(resource);
            }
            return false;
        }
    }

}
