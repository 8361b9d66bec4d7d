/*
 * Shows each page of a PDF, rendered through PDFManager, as a zoomable full-screen image in a
 * RecyclerView. Only the position equal to showIndex gets a page bitmap when bound. For that
 * position, fetchData subscribes to getBitmap and, on the main thread, puts the bitmap into either
 * the SubsamplingScaleImageView or the PhotoView, chosen by the isLandSpace flag and the page's
 * aspect ratio. getBitmap first checks an LruCache keyed by page index. On a miss it renders the
 * page at a size derived from the screen and the page count, and caches the result as it passes
 * through. Clicks on either view go to the single OnPhotoClickListener.
 */
package com.ft.asks.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ft.asks.R;
import com.ft.common.longimage.ImageSource;
import com.ft.common.longimage.ImageViewState;
import com.ft.common.longimage.SubsamplingScaleImageView;
import com.ft.common.pdfviewer.pdf.PDFManager;
import com.ft.common.pdfviewer.pdf.utils.ScreenUtil;
import com.ft.common.photoview.OnPhotoTapListener;
import com.ft.common.photoview.PhotoView;
import com.ft.common.utils.Logger;
import com.ft.common.utils.ToolBox;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class PdfPhotoImageAdapter extends RecyclerView.Adapter<PdfPhotoImageAdapter.Viewholder> {

    private Context mContext;
    private PDFManager mPDFManager;
    /**
     * Position whose page bitmap is requested on bind; every other position is bound without an
     * image request.
     */
    private int showIndex;
    /**
     * Maps page index to rendered bitmap and is shared by every fetchData call on this adapter;
     * capacity and entry sizes are in KB.
     */
    private LruCache<Integer, Bitmap> mMemoryCache;
    /**
     * When true, fetchData always uses longPhotoView, whatever the image's shape.
     */
    private boolean isLandSpace;
    OnPhotoClickListener onPhotoClickListener;
    RecyclerView recyclerView;

    public int getShowIndex() {
        return showIndex;
    }

    /**
     * Rebinds only the new position, which is enough to start its load; setting the current value
     * again does nothing.
     */
    public void setShowIndex(int showIndex) {
        if (this.showIndex == showIndex) {
            return;
        }
        this.showIndex = showIndex;
        notifyItemChanged(showIndex);
    }

    public OnPhotoClickListener getOnPhotoClickListener() {
        return onPhotoClickListener;
    }

    public void setOnPhotoClickListener(OnPhotoClickListener onPhotoClickListener) {
        this.onPhotoClickListener = onPhotoClickListener;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public boolean isLandSpace() {
        return isLandSpace;
    }

    /**
     * Rebinds every row because fetchData picks the target view from this flag.
     */
    public void setLandSpace(boolean landSpace) {
        isLandSpace = landSpace;
        notifyDataSetChanged();
    }

    public interface OnPhotoClickListener{
        void onPhotoClick();
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent; the Viewholder constructor then sets re_content to
        // MATCH_PARENT in both directions.
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_viewpage_image, null);
        return new Viewholder(view);
    }

    public PdfPhotoImageAdapter(Context context, PDFManager pdfManager) {
        mPDFManager = pdfManager;
        this.mContext = context;

        //缓存大小为应用最大可用内存的四分之一（单位KB）
        int num = (int) (Runtime.getRuntime().maxMemory() / 1024) / 4;

        // Example: a 256 MB max heap is 262144 KB, so the cache holds 65536 KB, and each entry
        // counts as its bitmap's byte count divided by 1024.
        mMemoryCache = new LruCache<Integer, Bitmap>(num) {
            @Override
            protected int sizeOf(Integer key, Bitmap value) {
                // A null value counts as zero KB toward the capacity.
                if (value != null) {
                    return value.getByteCount() / 1024;
                }
                return 0;
            }
        };
    }

    @Override
    public void onBindViewHolder(final Viewholder viewholder, final int position) {
        // Only the showIndex position starts a load, but the click listeners below are set for
        // every position.
        if (showIndex == position) {
            fetchData(viewholder.photoView, viewholder.longPhotoView, position);
        }
        if (viewholder.photoView != null) {
            viewholder.photoView.setMaximumScale(5f);
            viewholder.photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView view, float x, float y) {

                }
            });
            viewholder.photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onPhotoClickListener!=null){
                        onPhotoClickListener.onPhotoClick();
                    }
                }
            });
        }
        if (viewholder.longPhotoView != null) {
            viewholder.longPhotoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onPhotoClickListener!=null){
                        onPhotoClickListener.onPhotoClick();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Queried on each call, so the count follows the PDF's current page count.
        return mPDFManager.pageCount();
    }

    /**
     * Holds both image views for one page; fetchData makes one visible and sets the other to GONE.
     */
    public class Viewholder extends RecyclerView.ViewHolder {

        private PhotoView photoView;
        private SubsamplingScaleImageView longPhotoView;
        private RelativeLayout re_content;

        public Viewholder(View itemView) {
            super(itemView);
            photoView = (PhotoView) itemView.findViewById(R.id.ivLargeImage);
            longPhotoView = (SubsamplingScaleImageView) itemView.findViewById(R.id.ivlongimage);
            re_content = (RelativeLayout) itemView.findViewById(R.id.re_content);

            //未开启硬件加速时使用软件绘制
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!v.isHardwareAccelerated()) {
                        photoView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    }
                    if (!v.isHardwareAccelerated()) {
                        longPhotoView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            // Replaces re_content's layout params so the page fills the item.
            re_content.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Results arrive on the main thread. Errors from getBitmap end in an empty onError, and a null
     * bitmap or a missing view leaves the item unchanged.
     */
    private void fetchData(PhotoView photoView,SubsamplingScaleImageView longPhotoView,int position) {
        if (isLandSpace){
            getBitmap(position)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Bitmap>() {
                        @Override
                        public void onCompleted() {
                        }
                        @Override
                        public void onError(Throwable e) {
                        }
                        @Override
                        public void onNext(Bitmap b) {
                            try {
                                if (b!=null){
                                    if (photoView!=null&&longPhotoView!=null){
                                        longPhotoView.setVisibility(View.VISIBLE);
                                        photoView.setVisibility(View.GONE);

                                        // Gesture and scale settings are applied on every load
                                        // because the holder may be a recycled one.
                                        longPhotoView.setQuickScaleEnabled(true);
                                        longPhotoView.setZoomEnabled(true);
                                        longPhotoView.setPanEnabled(true);
                                        longPhotoView.setDoubleTapZoomDuration(200);
                                        longPhotoView.setMinimumScaleType(3);
                                        longPhotoView.setDoubleTapZoomDpi(2);
                                        longPhotoView.setMaxScale(4.0f);

                                        longPhotoView.setImage(ImageSource.cachedBitmap(b),new ImageViewState(0, new PointF(0, 0), 0));

                                    }
                                }
                            }catch (Exception e){
                                // Exceptions while configuring the views are logged and not
                                // rethrown, so one page cannot stop the list.
                                Logger.e("!!!!!!!!!!!!!!!!!"+e.toString());
                            }

                        }
                    });

        }else {
            getBitmap(position)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Bitmap>() {
                        @Override
                        public void onCompleted() {
                        }
                        @Override
                        public void onError(Throwable e) {
                        }
                        @Override
                        public void onNext(Bitmap b) {
                            try {
                                if (b!=null){
                                    if (photoView!=null&&longPhotoView!=null){
                                        //根据图片宽高判断使用photoView还是longPhotoView
                                        float imgRatio=b.getWidth()*1f/b.getHeight();
                                        float screenRatio= ToolBox.getDisplayWith() *1f/ToolBox.getDisplayHeight();
                                        if (imgRatio<screenRatio){
                                            longPhotoView.setVisibility(View.VISIBLE);
                                            photoView.setVisibility(View.GONE);

                                            longPhotoView.setQuickScaleEnabled(true);
                                            longPhotoView.setZoomEnabled(true);
                                            longPhotoView.setPanEnabled(true);
                                            longPhotoView.setDoubleTapZoomDuration(200);
                                            longPhotoView.setMinimumScaleType(3);
                                            longPhotoView.setDoubleTapZoomDpi(2);
                                            longPhotoView.setMaxScale(4.0f);

                                            longPhotoView.setImage(ImageSource.cachedBitmap(b),new ImageViewState(0, new PointF(0, 0), 0));
                                        }else {
                                            longPhotoView.setVisibility(View.GONE);
                                            photoView.setVisibility(View.VISIBLE);

                                            // Pages at least as wide, relative to their height, as
                                            // the screen use PhotoView.
                                            photoView.setImageBitmap(b);
                                        }
                                    }
                                }

                            }catch (Exception e){
                            }
                        }
                    });
        }
    }

    /**
     * Builds the render size passed to getPdfBitmapCustomSize from the two values of
     * ScreenUtil.getScreenSize, then serves from the cache or renders.
     */
    public Observable<Bitmap> getBitmap(int index) {
        int screenSize1;
        // Example with sizes [1080, 2160]: one page gives 2160*7/8 = 1890; several pages give
        // 2160*7/12 = 1260. With [2160, 1080] and several pages, the result is 2160*7/24 = 630.
        if (getItemCount()==1){
            if (ScreenUtil.getScreenSize(mContext)[0]>ScreenUtil.getScreenSize(mContext)[1]){
                screenSize1=ScreenUtil.getScreenSize(mContext)[0];
            }else {
                screenSize1=ScreenUtil.getScreenSize(mContext)[1];
            }
            screenSize1=(screenSize1*7)/8;
        }else {
            if (ScreenUtil.getScreenSize(mContext)[0]>ScreenUtil.getScreenSize(mContext)[1]){
                screenSize1=(ScreenUtil.getScreenSize(mContext)[0]*7)/24;
            }else {
                screenSize1=(ScreenUtil.getScreenSize(mContext)[1]*7)/12;
            }
        }

        int defaultScreenWidth = screenSize1;

        // A cache hit skips rendering and returns an Observable that emits the cached bitmap.
        Bitmap bitmap = getBitmapFromMemCache(index);

        if (bitmap == null) {
            // On a miss, doOnNext stores the rendered bitmap through setData before the subscriber
            // receives it.
            return mPDFManager.getPdfBitmapCustomSize(index, defaultScreenWidth)
                    .doOnNext(new Action1<Bitmap>() {
                        @Override
                        public void call(Bitmap bitmap) {
                            setData(index, bitmap);
                        }
                    })
                    .doOnError(new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                        }
                    });
        } else {
            return Observable.just(getBitmapFromMemCache(index));
        }
    }

    /**
     * The first bitmap stored for a key is kept, and later ones for the same key are dropped.
     */
    public void addBitmapToMemoryCache(Integer key, Bitmap bitmap) {
        if (getBitmapFromMemCache(key) == null) {
            mMemoryCache.put(key, bitmap);
        }
    }

    public Bitmap getBitmapFromMemCache(Integer key) {
        return mMemoryCache.get(key);
    }

    private void setData(int index, Bitmap bitmap) {
        addBitmapToMemoryCache(index, bitmap);
    }
}
