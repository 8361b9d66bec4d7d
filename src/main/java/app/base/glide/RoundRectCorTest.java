/*
 * Glide bitmap transformation that first fits the decoded image to the target size according to an
 * ImageView scale type, then repaints it onto an ARGB_8888 bitmap whose chosen corners are
 * rounded. transform picks Glide's center crop, its own downscale for FIT_XY, or Glide's fit
 * center, and hands the result to roundCrop. roundCrop paints through a clamped BitmapShader, and
 * drawRoundRect dispatches on the corner type to helpers that combine rounded boxes of side 2r
 * with plain rectangles, so only the selected corners stay curved. equals and updateDiskCacheKey
 * both combine radius, corner type and scale type, so each configuration gets its own cache
 * entries.
 */
package app.base.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class RoundRectCorTest extends BitmapTransformation {
    /**
     * These bytes open the disk cache key, so changing the string makes earlier cached results
     * unreachable.
     */
    private static final String ID = "com.yiche.root.glide.RoundRectCor";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);
    /**
     * 圆弧圆角半径
     */
    private final int roundingRadius;
    /**
     * 直径
     */
    private final int mDiameter;
    private final ImageView.ScaleType scaleType;
    /**
     * Assigned only in the constructor; drawRoundRect switches on it, so a null value would throw
     * NullPointerException there.
     */
    private CornerType mType;

    public RoundRectCorTest(int roundingRadius, CornerType type, ImageView.ScaleType scaleType) {
        this.roundingRadius = roundingRadius;
        // Side of the square box drawn around a single rounded corner, e.g. radius 10 gives a 20
        // px box.
        mDiameter = roundingRadius * 2;
        this.mType = type;
        this.scaleType = scaleType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        //bitmap处理伸缩显示
        Bitmap bitmap;
        // Only CENTER_CROP and FIT_XY get their own branch; FIT_START, FIT_END, CENTER,
        // CENTER_INSIDE, MATRIX and a null scale type all fall through to fitCenter.
        if (isCenterCrop()) {
            //居中裁剪显示
            bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        } else if (isFitXY()) {
            //FitXY(放大或缩小),使用自己的
            bitmap = scaleBitmap(toTransform, outWidth, outHeight);
        } else {
            //fitCenter显示,默认,不做显示处理 居中缩放
            bitmap = TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
        }
        //bitmap进行圆角弧处理
        return roundCrop(pool, bitmap);
    }

    private boolean isFitXY() {
        return scaleType == ImageView.ScaleType.FIT_XY;
    }

    /**
     * CENTER_CROP 中心裁剪显示
     */
    private boolean isCenterCrop() {
        return scaleType == ImageView.ScaleType.CENTER_CROP;
    }

    /**
     * Fit XY 放大缩小正常显示
     */
    private Bitmap scaleBitmap(Bitmap source, int newW, int newH) {
        // Each axis is only ever scaled down, and independently of the other, so the aspect ratio
        // can change: a 400x100 source into 200x200 gets sx 0.5 and sy 1 and becomes 200x100,
        // while a source smaller on both axes keeps its size.
        int source_w = source.getWidth();
        int source_h = source.getHeight();

        // 图片源   
        Bitmap bitmapSourec = source;
        // 缩放比例   
        float sx = 1.0f;
        float sy = 1.0f;
        sx = source_w >= newW ? newW * 1.0f / source_w : sx;
        sy = source_h >= newH ? newH * 1.0f / source_h : sy;
        // 矩阵，用于缩放图片   
        Matrix m = new Matrix();
        m.postScale(sx, sy);

        // 不做平移
        float mx = 0;
        float my = 0;
        // With zero offsets the matrix stays a pure scale; the new bitmap is created directly
        // rather than taken from the pool.
        m.postTranslate(mx, my);
        // 生成图片   
        Bitmap bitmap = Bitmap.createBitmap(bitmapSourec, 0, 0, bitmapSourec.getWidth(), bitmapSourec.getHeight(), m,
                true);
        return bitmap;
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        // A null bitmap or a radius of zero or less skips rounding and returns the fitted bitmap
        // with square corners.
        if (source == null || roundingRadius <= 0) {
            return source;
        }
        // The target is sized from the fitted bitmap, not from outWidth and outHeight, because
        // fitCenter and scaleBitmap can return something smaller than the target.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            //回收池中没有获取到bitmap时,手动创建一个
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // Because result and source have the same size, the CLAMP shader maps source pixels one to
        // one onto the canvas, so overlapping shapes just repaint identical pixels and only the
        // areas no shape covers differ from the source.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        drawRoundRect(canvas, paint, source.getWidth(), source.getHeight());
        return result;
    }

    /**
     * Key string built from the class name and the radius only; corner type and scale type do not
     * appear in it.
     */
    public String getId() {
        return getClass().getName() + Math.round(roundingRadius);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RoundRectCorTest) {
            RoundRectCorTest other = (RoundRectCorTest) o;
            // Two instances are equal only when radius, scale type and corner type all match.
            return roundingRadius == other.roundingRadius
                    && scaleType == other.scaleType
                    && mType == other.mType;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses only ID and radius, both fixed or compared in equals, so equal instances always get
        // equal hash codes.
        return Util.hashCode(ID.hashCode(), Util.hashCode(roundingRadius));
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);

        //update roundingRadius
        byte[] radiusData = ByteBuffer.allocate(4).putInt(roundingRadius).array();
        messageDigest.update(radiusData);
        messageDigest.update((String.valueOf(mType) + String.valueOf(scaleType)).getBytes(CHARSET));
    }


    private void drawRoundRect(Canvas canvas, Paint paint, float width, float height) {
        switch (mType) {
            case ALL://全部
                // ALL and the default branch draw the same full rounded rectangle with all four
                // corners curved.
                RectF oval = new RectF(0, 0, width, height);
                canvas.drawRoundRect(oval, roundingRadius, roundingRadius, paint);
                break;
            case TOP_LEFT://左上
                drawTopLeftRoundRect(canvas, paint, width, height);
                break;
            case TOP_RIGHT://右上
                drawTopRightRoundRect(canvas, paint, width, height);
                break;

            case BOTTOM_LEFT://左下
                drawBottomLeftRoundRect(canvas, paint, width, height);
                break;
            case BOTTOM_RIGHT://右下
                drawBottomRightRoundRect(canvas, paint, width, height);
                break;
            case TOP://上
                drawTopRoundRect(canvas, paint, width, height);
                break;
            case BOTTOM://下
                drawBottomRoundRect(canvas, paint, width, height);
                break;
            case LEFT://左
                drawLeftRoundRect(canvas, paint, width, height);
                break;
            case RIGHT://右
                drawRightRoundRect(canvas, paint, width, height);
                break;
            case OTHER_TOP_LEFT://非左上
                drawOtherTopLeftRoundRect(canvas, paint, width, height);
                break;
            case OTHER_TOP_RIGHT://非右上
                drawOtherTopRightRoundRect(canvas, paint, width, height);
                break;
            case OTHER_BOTTOM_LEFT://非左下
                drawOtherBottomLeftRoundRect(canvas, paint, width, height);
                break;
            case OTHER_BOTTOM_RIGHT://非右下
                drawOtherBottomRightRoundRect(canvas, paint, width, height);
                break;
            case DIAGONAL_FROM_TOP_LEFT://左上和右下
                drawDiagonalFromTopLeftRoundRect(canvas, paint, width, height);
                break;
            case DIAGONAL_FROM_TOP_RIGHT://左下和右上
                drawDiagonalFromTopRightRoundRect(canvas, paint, width, height);
                break;
            default:
                RectF rect = new RectF(0, 0, width, height);
                canvas.drawRoundRect(rect, roundingRadius, roundingRadius, paint);
                break;
        }

    }

    /**
     * 左上圆角
     * <p/>
     * 上圆角+左圆角+全部直角
     */
    private void drawTopLeftRoundRect(Canvas canvas, Paint paint, float width, float height) {
        // 左上角的圆角
        RectF oval = new RectF(0, 0, mDiameter, mDiameter);
        // With r 10 on a 100x80 image: the 20x20 box curves the top-left corner, the strip x
        // 0..10, y 10..80 fills the left edge below it, and x 10..100 at full height covers the
        // rest, so its other three corners stay square.
        canvas.drawRoundRect(oval, roundingRadius, roundingRadius, paint);
        // 矩形左半边
        canvas.drawRect(new RectF(0, roundingRadius, roundingRadius, height), paint);
        // 矩形右半边
        canvas.drawRect(new RectF(roundingRadius, 0, width, height), paint);
    }

    /**
     * 右上圆角
     * <p/>
     * 上圆角+右圆角+全部直角
     * mask层遮罩显示,透明区可以显示图片(对桩就好)
     */
    private void drawTopRightRoundRect(Canvas canvas, Paint paint, float width, float height) {
        /**
         * RoundRect（RectF rect, float rx, float ry, Paint paint）
         * 其中rect代表弧形的所在的矩形，rx代表弧形的x轴半径,ry代表弧形的y轴半径，paint是启用的画笔。
         */
        //画出右上角圆弧
        RectF rect = new RectF(width - mDiameter, 0, width, mDiameter);
        // Mirror of the top-left case: the box sits at x width-2r..width, the left rectangle
        // covers everything up to width-r, and the right strip starts at y r so it does not fill
        // the curved corner.
        canvas.drawRoundRect(rect, roundingRadius, roundingRadius, paint);
        //绘制左半边直角矩形 参数依次为left,top,right,bottom
        canvas.drawRect(new RectF(0, 0, width - roundingRadius, height), paint);
        //绘制右半边直角矩形
        canvas.drawRect(new RectF(width - roundingRadius, roundingRadius, width, height), paint);
    }

    /**
     * 左下圆角
     * <p/>
     * 左圆角+下圆角+全部直角
     */
    private void drawBottomLeftRoundRect(Canvas canvas, Paint paint, float width, float height) {
        RectF rect = new RectF(0, height - mDiameter, mDiameter, height);
        // The box curves the bottom-left corner, and the two rectangles cover everything except
        // the r by r square at that corner.
        canvas.drawRoundRect(rect, roundingRadius, roundingRadius, paint);
        // 矩形左半边
        canvas.drawRect(new RectF(0, 0, mDiameter, height - roundingRadius), paint);
        // 矩形右半边
        canvas.drawRect(new RectF(roundingRadius, 0, width, height), paint);
    }

    /**
     * 右下圆角
     * <p/>
     * 右圆角+下圆角+全部直角
     */
    private void drawBottomRightRoundRect(Canvas canvas, Paint paint, float width, float height) {
        RectF rect = new RectF(width - mDiameter, height - mDiameter, width, height);
        // The right strip stops at height-r so the bottom-right corner is left to the curved box.
        canvas.drawRoundRect(rect, roundingRadius, roundingRadius, paint);
        // 矩形左半边
        canvas.drawRect(new RectF(0, 0, width - roundingRadius, height), paint);
        // 矩形右半边
        canvas.drawRect(new RectF(width - roundingRadius, 0, width, height - roundingRadius), paint);
    }

    /**
     * 上圆角,或切割成上下两半均可
     * <p/>
     * 上圆角+全部直角
     */
    private void drawTopRoundRect(Canvas canvas, Paint paint, float width, float height) {
        RectF rect = new RectF(0, 0, width, mDiameter);
        // The rounded band of height 2r curves both top corners; its lower rounded corners are
        // hidden because the rectangle below starts at y r.
        canvas.drawRoundRect(rect, roundingRadius, roundingRadius, paint);
        // 矩形下半边
        canvas.drawRect(new RectF(0, roundingRadius, width, height), paint);
    }

    /**
     * 左圆角，或切割成左右两半均可
     * <p/>
     * 左圆角+全部直角
     */
    private void drawLeftRoundRect(Canvas canvas, Paint paint, float width, float height) {
        RectF rect = new RectF(0, 0, mDiameter, height);
        // A full-height band 2r wide curves both left corners; the rectangle from x r onward
        // squares off the band's right side.
        canvas.drawRoundRect(rect, roundingRadius, roundingRadius, paint);
        // 矩形右半边
        canvas.drawRect(new RectF(roundingRadius, 0, width, height), paint);
    }

    /**
     * 下圆角或切割成上下两半均可
     * <p/>
     * 下圆角+全部直角
     */
    private void drawBottomRoundRect(Canvas canvas, Paint paint, float width, float height) {
        RectF rect = new RectF(0, height - mDiameter, width, height);
        // Band of height 2r along the bottom; the rectangle above ends at height-r so it leaves
        // both bottom corners curved.
        canvas.drawRoundRect(rect, roundingRadius, roundingRadius, paint);
        // 矩形上半边
        canvas.drawRect(new RectF(0, 0, width, height - roundingRadius), paint);
    }

    /**
     * 右圆角，或切割成左右两半均可
     * <p/>
     * 右圆角+全部直角
     */
    private void drawRightRoundRect(Canvas canvas, Paint paint, float width, float height) {
        RectF rect = new RectF(width - mDiameter, 0, width, height);
        // Band 2r wide along the right edge; the left rectangle stops at width-r so it leaves both
        // right corners curved.
        canvas.drawRoundRect(rect, roundingRadius, roundingRadius, paint);
        // 矩形左半边
        canvas.drawRect(new RectF(0, 0, width - roundingRadius, height), paint);
    }

    /**
     * 非左上角圆角
     * <p/>
     * 下圆角+右圆角+左上直角
     */
    private void drawOtherTopLeftRoundRect(Canvas canvas, Paint paint, float width, float height) {
        // Bottom band and right band each curve their own corners; the rectangle up to width-r,
        // height-r fills the top-left square so that corner stays sharp.
        RectF rect = new RectF(0, height - mDiameter, width, height);
        canvas.drawRoundRect(rect, roundingRadius, roundingRadius, paint);

        rect = new RectF(width - mDiameter, 0, width, height);
        canvas.drawRoundRect(rect, roundingRadius, roundingRadius, paint);
        canvas.drawRect(new RectF(0, 0, width - roundingRadius, height - roundingRadius), paint);
    }

    /**
     * 非右上角圆角
     * <p/>
     * 左圆角+下圆角+右上直角
     */
    private void drawOtherTopRightRoundRect(Canvas canvas, Paint paint, float width, float height) {
        RectF rect = new RectF(0, 0, mDiameter, height);
        // Left band and bottom band curve three corners; the rectangle from x r to width, ending
        // at height-r, squares off the top-right corner only.
        canvas.drawRoundRect(rect, roundingRadius, roundingRadius, paint);

        rect = new RectF(0, height - mDiameter, width, height);
        canvas.drawRoundRect(rect, roundingRadius, roundingRadius, paint);

        canvas.drawRect(new RectF(roundingRadius, 0, width, height - roundingRadius), paint);
    }

    /**
     * 非左下角圆角
     * <p/>
     * 上圆角+右圆角+左下直角
     */
    private void drawOtherBottomLeftRoundRect(Canvas canvas, Paint paint, float width, float height) {
        RectF rect = new RectF(0, 0, width, mDiameter);
        // Top band and right band curve three corners; the rectangle from y r to height, ending at
        // width-r, squares off the bottom-left corner only.
        canvas.drawRoundRect(rect, roundingRadius, roundingRadius, paint);
        rect = new RectF(width - mDiameter, 0, width, height);
        canvas.drawRoundRect(rect, roundingRadius, roundingRadius, paint);
        canvas.drawRect(new RectF(0, roundingRadius, width - roundingRadius, height), paint);
    }

    /**
     * 非右下角圆角
     * <p/>
     * 上圆角+左圆角+右下直角
     */
    private void drawOtherBottomRightRoundRect(Canvas canvas, Paint paint, float width, float height) {
        RectF rect = new RectF(0, 0, width, mDiameter);
        // Top band and left band curve three corners; the rectangle from r,r to the far edges
        // squares off the bottom-right corner only.
        canvas.drawRoundRect(rect, roundingRadius, roundingRadius, paint);
        rect = new RectF(0, 0, mDiameter, height);
        canvas.drawRoundRect(rect, roundingRadius, roundingRadius, paint);
        canvas.drawRect(new RectF(roundingRadius, roundingRadius, width, height), paint);
    }

    /**
     * 左上和右下圆角
     * <p/>
     * 左上角  和 右下角圆角
     */
    private void drawDiagonalFromTopLeftRoundRect(Canvas canvas, Paint paint, float width, float height) {
        // The two rectangles together cover everything except the r by r squares at top-left and
        // bottom-right, which only the curved boxes fill; each rectangle also covers one of the
        // other two corners so they stay square.
        RectF rect = new RectF(0, 0, mDiameter, mDiameter);
        canvas.drawRoundRect(rect, roundingRadius, roundingRadius, paint);

        rect = new RectF(width - mDiameter, height - mDiameter, width, height);
        canvas.drawRoundRect(rect, roundingRadius, roundingRadius, paint);

        canvas.drawRect(new RectF(0, roundingRadius, width - roundingRadius, height), paint);
        canvas.drawRect(new RectF(roundingRadius, 0, width, height - roundingRadius), paint);
    }

    /**
     * 左下和右上圆角
     * <p/>
     * 右上角 和左下角圆角
     */
    private void drawDiagonalFromTopRightRoundRect(Canvas canvas, Paint paint, float width, float height) {
        // Same scheme as the other diagonal: the two rectangles leave out only the top-right and
        // bottom-left squares, which the boxes round off.
        RectF rect = new RectF(width - mDiameter, 0, width, mDiameter);
        canvas.drawRoundRect(rect, roundingRadius, roundingRadius, paint);

        rect = new RectF(0, height - mDiameter, mDiameter, height);
        canvas.drawRoundRect(rect, roundingRadius, roundingRadius, paint);
        canvas.drawRect(new RectF(0, 0, width - roundingRadius, height - roundingRadius), paint);
        canvas.drawRect(new RectF(roundingRadius, roundingRadius, width, height), paint);
    }
}
