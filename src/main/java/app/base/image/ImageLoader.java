/*
 * Static entry point: init() stores the default Configuration, creates the Glide-backed
 * ImageService and sets ImgLog's switch. load() then starts an ImageRequest seeded from those
 * defaults. init() must run before load(), because ImageRequest.obtain reads the stored
 * configuration.
 */
package app.base.image;

import android.app.Application;
import android.content.Context;

/**
 * ImageLoader,图片加载框架类
 */
public class ImageLoader {

    private static Configuration mDefaultConfig;

    /**
     * Package-private so ImageRequest can hand itself to the service. Until init() it is null, so
     * into() and download() do nothing and getBitmap() yields an error.
     */
    static ImageService mImageService;


    public static void init(Context context, Configuration defaultConfig) {
        if (defaultConfig == null) {
            ImgLog.e("you need to config default imageloader");
        }
        ImageLoader.mDefaultConfig = defaultConfig;
        mImageService = new GlideImageServiceImpl();
        mImageService.init(context);

        ImgLog.showLog(defaultConfig.debuggable);
    }

    public static ImageRequest load(String path) {
        return ImageRequest.obtain(mDefaultConfig).setPath(path);
    }

    public static ImageRequest load(String path, boolean useCache) {
        return ImageRequest.obtain(mDefaultConfig).setPath(path).setCache(useCache);
    }

    public static void pauseLoad(Context context) {
        // Application contexts are skipped, and any error from Glide is only printed.
        if (!(context instanceof Application) && mImageService != null) {
            try {
                mImageService.pauseLoad(context);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public static void resumeLoad(Context context) {
        if (!(context instanceof Application) && mImageService != null) {
            try {
                mImageService.resumeLoad(context);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public static void clearMemoryCache(Application context) {
        mImageService.clearMemoryCache(context);
    }

}
