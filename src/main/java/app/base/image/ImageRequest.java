/*
 * A mutable request for one image load. Setters return this for chaining, and package-private
 * getters let GlideImageServiceImpl read the settings. obtain() seeds the error, cover and avatar
 * image ids from a Configuration; into(), download() and getBitmap() then hand the request to
 * ImageLoader's shared service. The corner radius is given in dp and stored in pixels through
 * dp2px, whose density factor is computed once and kept in a static field.
 */
package app.base.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;

import app.base.glide.CornerType;

import com.bumptech.glide.load.Transformation;
import com.ft.common.APPConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ImageRequest {
    private int mWidth;
    private int mHeight;
    private boolean fitCenter;
    private boolean centerCrop;
    private int mCoverHolder;
    private boolean blur;
    private boolean avatar;
    private int mError;
    //直接地址
    private String mPath;
    /**
     * Caching is on unless setCache(false) is called. Turning it off makes each load use a
     * time-based signature.
     */
    private boolean cache = true;
    private int mAvatarHolder;
    //是否是本地图片
    private boolean isLocalPath;
    //选中的圆角
    private int mCornerRadius;
    //选中圆角的方向
    private CornerType mType;
    private ImageLoadCallback mCallback;
    private Transformation<Bitmap> bitmapTransformer;
    private ImageDetaultType defaultImgType = ImageDetaultType.IMGTYPE_LIGHT_NORMAL;

    /**
     * -1 means the one-dp pixel factor has not been computed yet.
     */
    private static float oneDP2px = -1;
    private static int oneDP2Px = -1;


    /**
     * The configuration must be non-null. Its int fields are copied, so later edits to the request
     * leave the shared defaults untouched.
     */
    public static ImageRequest obtain(Configuration configuration) {
        ImageRequest imageRequest = new ImageRequest();
        imageRequest.setError(configuration.coverError);
        imageRequest.setCoverHolder(configuration.defaultHolder);
        imageRequest.setAvatarHolder(configuration.avatarHolder);
        return imageRequest;
    }

    int getOverrideWidth() {
        return mWidth;
    }

    int getOverrideHeight() {
        return mHeight;
    }

    /**
     * Avatar requests use the avatar holder; all others get the cover holder, positive or not. The
     * caller treats 0 or less as no placeholder.
     */
    int getHolder() {
         if (isAvatar()) {
            return mAvatarHolder;
        } else if (mCoverHolder > 0) {
            return mCoverHolder;
        }else if (isAvatar()) {
            return mAvatarHolder;
        }
        return mCoverHolder;
    }

    boolean isFitCenter() {
        return fitCenter;
    }

    boolean isCenterCrop() {
        return centerCrop;
    }

    boolean isBlur() {
        return blur;
    }

    boolean isAvatar() {
        return avatar;
    }

    /**
     * Avatars show their avatar holder on error too, so setError only affects non-avatar requests.
     */
    int getError() {
        if (isAvatar()) {
            return mAvatarHolder;
        } else {
            return mError;
        }
    }

    String getPath() {
        return mPath;
    }

    int getAvatarHolder() {
        return mAvatarHolder;
    }

    int rectCorner() {
        return mCornerRadius;
    }

    CornerType cornerType() {
        return mType;
    }

    ImageLoadCallback callback() {
        return mCallback;
    }

    Transformation<Bitmap> getTransformer() {
        return bitmapTransformer;
    }

    /**
     * 指定加载尺寸
     *
     * @param width
     * @param height
     * @return
     */
    public ImageRequest override(int width, int height) {
        // These are pixel sizes passed to Glide's override, and they apply only when both are
        // non-zero.
        this.mWidth = width;
        this.mHeight = height;
        return this;
    }


    public ImageRequest setFitCenter(boolean fitCenter) {
        this.fitCenter = fitCenter;
        return this;
    }

    public ImageRequest setCenterCrop(boolean centerCrop) {
        this.centerCrop = centerCrop;
        return this;
    }

    public ImageRequest setCoverHolder(int holder) {
        this.mCoverHolder = holder;
        return this;
    }

    public ImageRequest setBlur(boolean blur) {
        this.blur = blur;
        return this;
    }

    public ImageRequest setAvatar(boolean avatar) {
        // Avatar mode takes precedence over any transformer or corner settings and switches both
        // the placeholder and the error image to the avatar holder.
        this.avatar = avatar;
        return this;
    }

    /**
     * 图片加载失败时，显示的错误图
     *
     * @param error
     * @return
     */
    public ImageRequest setError(int error) {
        this.mError = error;
        return this;
    }

    public ImageRequest setPath(String path) {
        this.mPath = path;
        return this;
    }

    /**
     * 是否需要磁盘缓存
     *
     * @param value
     * @return
     */
    public ImageRequest setCache(boolean value) {
        this.cache = value;
        return this;
    }

    public boolean getCache() {
        return this.cache;
    }

    /**
     * 指定头像图片
     *
     * @param holder 占位图
     * @return
     */
    public ImageRequest setAvatarHolder(int holder) {
        this.mAvatarHolder = holder;
        return this;
    }

    public ImageRequest bitmapTransformer(Transformation<Bitmap> transformer) {
        // Used only when the request is not an avatar, and then it replaces the rounded-corner
        // transformation.
        this.bitmapTransformer = transformer;
        return this;
    }

    public boolean isLocalPath() {
        return this.isLocalPath;
    }

    public ImageRequest setLocalPath(boolean localPath) {
        // Local paths are passed to Glide unchanged; remote ones get the stored processing query
        // appended.
        this.isLocalPath = localPath;
        return this;
    }

    /**
     * ImageView生效,dp
     *
     * @param radius 参数为dp
     * @return
     */
    public ImageRequest setRectCorner(int radius) {
        return setRectCorner(radius, CornerType.ALL);
    }

    /**
     * ImageView生效
     *
     * @param radius      参数为dp
     * @param cornerTypes 加载图片的角
     * @return
     */
    public ImageRequest setRectCorner(int radius, CornerType cornerTypes) {
        // The radius is converted here, so 8 dp at density 2.0 is stored as 16 px.
        mCornerRadius = dp2px(radius);
        mType = cornerTypes;
        return this;
    }

    /**
     * dp转px
     *
     * @param dp
     * @return
     */
    public static int dp2px(float dp) {

        // Computed on the first call from APPConfig's display metrics and reused afterwards.
        if (oneDP2px == -1) {
            oneDP2px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                    getDisplayMetrics());
        }
        // The product is truncated, not rounded: 1.5 dp at density 1.5 gives 2.25, which becomes
        // 2.
        return (int) (dp * oneDP2px);
    }

    public static DisplayMetrics getDisplayMetrics() {

        return APPConfig.getInstance().getDisplayParams();
    }

    public ImageRequest setCallback(ImageLoadCallback imageLoadCallback) {
        this.mCallback = imageLoadCallback;
        return this;
    }

    public ImageDetaultType getDefaultImgType() {
        return defaultImgType;
    }

    public ImageRequest setDefaultImgType(ImageDetaultType defaultImgType) {
        this.defaultImgType = defaultImgType;
        return this;
    }

    public Observable<Bitmap> getBitmap(Context context) {
        if (ImageLoader.mImageService != null) {
            return ImageLoader.mImageService.getBitmap(context, getPath());
        } else {
            // Without an initialized service, an Observable is still returned, but it signals an
            // error to each subscriber.
            return Observable.create(new ObservableOnSubscribe<Bitmap>() {
                @Override
                public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                    throw new RuntimeException("yc image service is not avaliable");
                }
            });
        }
    }

    public void into(ImageView imageView) {
        // Before ImageLoader.init this does nothing, and no callback fires.
        if (ImageLoader.mImageService != null) {
            ImageLoader.mImageService.load(this, imageView);
        }
    }

    public void download(final Context context, ImageDownLoadCallback callback) {
        // Likewise a no-op before init, and the callback is not called.
        if (ImageLoader.mImageService != null) {
            ImageLoader.mImageService.download(context, this, callback);
        }
    }
}
