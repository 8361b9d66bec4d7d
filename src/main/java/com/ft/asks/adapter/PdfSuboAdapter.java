/*
 * Shows PDF pages as a grid of numbered thumbnails. Binding sets only the page-number label and
 * the click handler; images are loaded separately through showImage for a range of positions. For
 * each position in the range, showImage calls getBitmap, which checks an LruCache keyed by page
 * index (an eighth of max heap, in KB) and otherwise renders the page through PDFManager at a
 * small size. A bitmap is applied only if its view still shows the same adapter position when the
 * bitmap arrives. Clicks carry the tapped position in the view's tag.
 */
package com.ft.asks.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ft.asks.R;
import com.ft.common.pdfviewer.pdf.PDFManager;
import com.ft.common.utils.Logger;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class PdfSuboAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private PDFManager mPdfManager;
    private LruCache<Integer, Bitmap> mMemoryCache;
    private View.OnClickListener mOnItemClickListener;
    private int count;
    private int [] mStates;

    public PdfSuboAdapter(Context context, PDFManager pdfManager) {
        mPdfManager = pdfManager;
        this.mContext = context;

        //缓存大小为应用最大可用内存的八分之一（单位KB）
        int num = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;

        mMemoryCache = new LruCache<Integer, Bitmap>(num) {
            @Override
            protected int sizeOf(Integer key, Bitmap value) {
                if (value != null) {
                    return value.getByteCount() / 1024;
                }
                return 0;
            }
        };

        // Read once here to size mStates, while getItemCount asks the manager on every call.
        count = mPdfManager.pageCount();

        mStates = new int[count];
    }

    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.asks_item_sudoku_photo, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData(position,(ViewHolder) holder);
    }

    private void bindData(int position, ViewHolder holder) {
        // Labels are 1-based, so position 0 shows "1".
        holder.tvGuideName.setText((position + 1) + "");
        // Rows bound before setOnItemClickListener is called get no click handler until they are
        // bound again.
        if (mOnItemClickListener != null) {
            holder.ima_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag carries the 0-based position so the one shared listener can tell
                    // which page was tapped.
                    v.setTag(position);
                    Logger.e("线程id"+ Thread.currentThread().getId()+"$$$$$$$$$$"+position);
                    mOnItemClickListener.onClick(v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mPdfManager.pageCount();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvGuideName;
        public ImageView ima_pic;

        public ViewHolder(View itemView) {
            super(itemView);

            tvGuideName = (TextView) itemView.findViewById(R.id.tv_count);
            ima_pic = (ImageView) itemView.findViewById(R.id.ima_pic);
        }
    }

    /**
     * Render size is 20 for documents over 300 pages and 30 otherwise; for example, 301 pages give
     * 20 and 300 give 30.
     */
    public Observable<Bitmap> getBitmap(int index) {
        int num;
        if (mPdfManager!=null){
            if (getItemCount()>300){
                num=20;
            }else {
                num=30;
            }
        }else {
            num=30;
        }

        Bitmap bitmap = getBitmapFromMemCache(index);

        // On a miss, the rendered page is cached through setData as it passes through doOnNext; a
        // hit emits the cached bitmap.
        if (bitmap == null) {
            return mPdfManager.getPdfBitmapCustomSize(index, num)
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
     * The first bitmap stored per page is kept.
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

    /**
     * Covers positions from stateRecyclerViewLast through stateRecyclerViewFirst inclusive, so the
     * first argument must be the lower index. Any exception in the loop, such as a position with
     * no laid-out view, silently ends the whole pass.
     */
    public void showImage(RecyclerView mRecyclerview, int stateRecyclerViewLast,int stateRecyclerViewFirst) {
        try {
            Logger.e("--------"+stateRecyclerViewLast+"----"+stateRecyclerViewFirst);
            RecyclerView.LayoutManager layoutManager = mRecyclerview.getLayoutManager();
            for (int i = stateRecyclerViewLast; i <= stateRecyclerViewFirst; i++) {
                final View view = layoutManager.findViewByPosition(i);
                final ImageView ima_pic = (ImageView) view.findViewById(R.id.ima_pic);
                if (ima_pic == null) {
                    continue;
                }
                final int position = i;
                getBitmap(i)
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
                                // Checks that the view still holds this position, since a recycled
                                // view may have been rebound to another page while its bitmap was
                                // loading.
                                if (b!=null && mRecyclerview.getChildAdapterPosition(view) == position){
                                    ima_pic.setImageBitmap(b);
                                }
                            }
                        });
            }
        }catch (Exception e){

        }
    }

    @Override
    public long getItemId(int position) {
        // The item id equals the position.
        return position;
    }
}
