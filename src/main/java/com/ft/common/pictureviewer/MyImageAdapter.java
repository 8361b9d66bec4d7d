/*
 * Pages a list of image URLs in a ViewPager, with one inflated layout per page that holds a
 * PhotoView, a SubsamplingScaleImageView for tall images and a loading overlay. instantiateItem
 * wires the click handlers first. loadImage then fetches the drawable with Glide, switches the
 * overlay through the three view-state helpers and compares image and screen aspect ratios to show
 * either the long-image view or the PhotoView. A tap on either image finishes the host Activity. A
 * long press fetches the bitmap again, tries to decode a QR code from it and passes any non-empty
 * text to the listener set by setOnUpdateValueListener.
 */
package com.ft.common.pictureviewer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import app.base.glide.GlideApp;
import app.base.image.ImageLoader;
import app.base.utils.GalleryTransformer;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.ft.common.longimage.ImageSource;
import com.ft.common.longimage.ImageViewState;
import com.ft.common.longimage.SubsamplingScaleImageView;
import com.ft.common.photoview.PhotoView;
import com.ft.common.utils.ImageUtils;
import com.ft.common.utils.Logger;
import com.ft.slcommon.R;

import io.reactivex.functions.Consumer;

import java.util.List;

public class MyImageAdapter extends PagerAdapter {
    private Context context;
    private List<String> imageUrls;

    public MyImageAdapter(List<String> imageUrls, Context context) {
        this.imageUrls = imageUrls;
        this.context = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RelativeLayout relativeLayout = null;
        // position ranges over 0..getCount()-1, so the list must not be null once pages are
        // requested.
        final String url = imageUrls.get(position);
        // Inflated with attachToRoot false because the layout is added to the container by hand
        // below, as PagerAdapter requires.
        relativeLayout = (RelativeLayout) LayoutInflater.from(container.getContext()).
                inflate(R.layout.common_item_picturegallery, container, false);
        PhotoView photoView = relativeLayout.findViewById(R.id.photoview);
        SubsamplingScaleImageView longImg = relativeLayout.findViewById(R.id.long_image);
        RelativeLayout rl = relativeLayout.findViewById(R.id.rl_loading);
        ProgressBar pb = relativeLayout.findViewById(R.id.pb_loading);
        TextView tvLoadFail = relativeLayout.findViewById(R.id.tv_load_fail);
        // Listeners are set before loading starts, so the retry text works even if the first load
        // fails at once.
        setOnclick(photoView, longImg, url, rl, pb, tvLoadFail);
        loadImage(photoView, longImg, url, rl, pb, tvLoadFail);
        container.addView(relativeLayout);
        // The page layout itself is the key object, which is why isViewFromObject compares by
        // identity and destroyItem removes that same object.
        return relativeLayout;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of throwing.
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public MyImageAdapter.OnLongClickGetValueListener getmOnUpdateValueListener() {
        return mOnUpdateValueListener;
    }

    /**
     * When this is null, decoded QR results from long presses are dropped.
     */
    public MyImageAdapter.OnLongClickGetValueListener mOnUpdateValueListener;

    public void setOnUpdateValueListener(MyImageAdapter.OnLongClickGetValueListener onUpdateValueListener) {
        this.mOnUpdateValueListener = onUpdateValueListener;
    }

    private void setOnclick(final PhotoView photoView, final SubsamplingScaleImageView longImage, final String url, final RelativeLayout rl, final ProgressBar pb, final TextView tvLoadFail) {
        tvLoadFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retrying reruns the whole load, resetting the overlay to the spinner state
                // first.
                loadImage(photoView, longImage, url, rl, pb, tvLoadFail);
            }
        });
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish runs only when the adapter was built with an Activity context; otherwise
                // a tap does nothing.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
        longImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                excuteLongClickResult(url);
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
        longImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                excuteLongClickResult(url);
                return true;
            }
        });
    }


    private void loadImage(PhotoView photoView, SubsamplingScaleImageView longImage, String url, RelativeLayout rl, ProgressBar pb, TextView tvLoadFail) {
        // Shows the overlay with the spinner and hides the failure text before the request starts.
        startLoadingView(rl, pb, tvLoadFail);
        // Both listener methods return false, so Glide still delivers the result to the target
        // below after the overlay is updated.
        GlideApp.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                loadingFailView(rl, pb, tvLoadFail);
                // 点击失败提示重新加载
                tvLoadFail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadImage(photoView, longImage, url, rl, pb, tvLoadFail);
                    }
                });
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                loadingSuccessView(rl);
                return false;
            }
        })
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .load(url)
                .transform(new GalleryTransformer())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        try {
                            // A null drawable is treated as a failure because its width and height
                            // can't be read.
                            if (resource == null) {//无法获取到宽高，加载失败
                                loadingFailView(rl, pb, tvLoadFail);
                            } else {
                                loadingSuccessView(rl);
                                int imageWidth = resource.getIntrinsicWidth();
                                int imageHeight = resource.getIntrinsicHeight();
                                // Example: a 1080x1920 screen gives 0.5625; a 540x3000 image gives
                                // 0.18, which is lower, so it counts as a long image.
                                float screenRatio = getScreenWidth(context) * 1.0f / getScreenHeight(context);
                                float imageRatio = imageWidth * 1.0f / imageHeight;
                                // A drawable that isn't a BitmapDrawable throws here and goes to
                                // the catch, which shows the image in the PhotoView instead.
                                Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                                if (screenRatio > imageRatio) {   //长图
                                    float minScale = scale(imageWidth, imageHeight);
                                    displayLongPic(bitmap, longImage, minScale);//将图片压缩到相对于的比例，然后再放大2倍显示细节，不然显示的会很小
                                    photoView.setVisibility(View.GONE);
                                    longImage.setVisibility(View.VISIBLE);
                                } else {
                                    // Images as wide as the screen's ratio or wider are loaded
                                    // again by URL straight into the PhotoView, with zoom up to
                                    // 5x.
                                    longImage.setVisibility(View.GONE);
                                    photoView.setVisibility(View.VISIBLE);
                                    ImageLoader.load(url).into(photoView);
                                    photoView.setMaximumScale(5f);
                                }

                            }
                        } catch (Exception e) {
                            // Any failure while measuring or showing the long image falls back to
                            // the ordinary PhotoView.
                            longImage.setVisibility(View.GONE);
                            photoView.setVisibility(View.VISIBLE);
                            ImageLoader.load(url).into(photoView);
                            e.printStackTrace();
                        }
                    }
                });
    }


    private void displayLongPic(Bitmap bitmap, SubsamplingScaleImageView longImage, float minScale) {
        //设置最小缩放比例
        longImage.setQuickScaleEnabled(true);
        longImage.setZoomEnabled(true);
        longImage.setPanEnabled(true);
        longImage.setDoubleTapZoomDuration(100);
        longImage.setMinimumScaleType(2);
        longImage.setDoubleTapZoomDpi(2);
        //设置最大可放大倍数，否则太窄的图，放大时会锯齿
        longImage.setMaxScale(minScale + 2);
        ImageViewState imageViewState = new ImageViewState(0, new PointF(0, 0), 0);
        // The cached bitmap already decoded by Glide is handed over, so the long view needs no
        // second download.
        longImage.setImage(ImageSource.cachedBitmap(bitmap), imageViewState);
    }

    /**
     * Failure state: overlay visible, spinner hidden, retry text shown. Null views are skipped, so
     * a layout without one still works.
     */
    private void loadingFailView(final RelativeLayout rl, ProgressBar pb, TextView tvLoadFail) {
        if (rl != null) {
            rl.setVisibility(View.VISIBLE);
        }
        if (pb != null) {
            pb.setVisibility(View.GONE);
        }
        if (tvLoadFail != null) {
            tvLoadFail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Success only hides the overlay; the spinner and failure text keep whatever state they had
     * inside it.
     */
    private void loadingSuccessView(final RelativeLayout rl) {
        if (rl != null) {
            rl.setVisibility(View.GONE);
        }
    }

    private void startLoadingView(final RelativeLayout rl, ProgressBar pb, TextView tvLoadFail) {
        if (rl != null) {
            rl.setVisibility(View.VISIBLE);
        }
        if (pb != null) {
            pb.setVisibility(View.VISIBLE);
        }
        if (tvLoadFail != null) {
            tvLoadFail.setVisibility(View.GONE);
        }
    }

    /**
     * 计算缩放比例
     */
    private float scale(int imageWidth, int imageHeight) {
        int screenWidth = getScreenWidth(context);
        int screenHeight = getScreenHeight(context);
        float scale = 1.0f;
        if (imageWidth > screenWidth && imageHeight > screenHeight) {
            scale = screenWidth * 1.0f / imageWidth;
        } else if (imageWidth < screenWidth && imageHeight < screenHeight) {
            scale = screenWidth * 1.0f / imageWidth;

        } else if (imageWidth <= screenWidth && imageHeight > screenHeight) {
            scale = screenWidth * 1.0f / imageWidth;

        } else if (imageWidth > screenWidth && imageHeight <= screenHeight) {
            scale = screenWidth * 1.0f / imageWidth;

        }
        return scale;
    }

    private int getScreenWidth(Context context) {
        // Without a context this returns -1, which flows into the ratio and scale maths as a
        // negative width.
        if (context == null) {
            return -1;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    private int getScreenHeight(Context context) {
        if (context == null) {
            return -1;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }


    /**
     * Loads the URL again as a Bitmap and reports only a successful, non-empty QR decode. Load
     * errors reach the second consumer, which takes no action.
     */
    private void excuteLongClickResult(String url) {
        ImageLoader.load(url)
                .getBitmap(context).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) {
                Bitmap smallBitmap = ImageUtils.createBitmapThumbnail(bitmap);
                // The thumbnail is used only as a check that the bitmap could be processed;
                // decoding runs on the full-size bitmap.
                if (smallBitmap != null) {
                    String result = QRCodeDecoder.syncDecodeQRCode(bitmap);
                    Logger.e("识别结果是==" + result);
                    if (!TextUtils.isEmpty(result)) {
                        if (mOnUpdateValueListener != null) {
                            // The second argument is the decoded QR text, not the image URL.
                            mOnUpdateValueListener.getValue(bitmap, result);
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }


    /**
     * Receives the long-pressed bitmap together with the text decoded from its QR code.
     */
    public interface OnLongClickGetValueListener {
        void getValue(Bitmap bitmap, String url);
    }
}
