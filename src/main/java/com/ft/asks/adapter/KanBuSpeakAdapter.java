/*
 * Binds CardBean text into a card layout through BaseQuickAdapter and can capture the card at one
 * chosen position as a Bitmap. setPotion chooses that position; when the position being bound
 * matches it, convert snapshots the rela_jiequ view through its drawing cache and passes the
 * result to the registered OnChangeBitmapListener.
 */
package com.ft.asks.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.asks.R;
import com.ft.asks.bean.CardBean;

public class KanBuSpeakAdapter extends BaseQuickAdapter<CardBean, BaseViewHolder> {
    /**
     * Position of the bind in progress, stored by onBindViewHolder because convert receives only
     * the item.
     */
    private int position;
    private Bitmap mbitmap;
    Context context;
    /**
     * Position to capture; -1 matches no row, so nothing is captured until setPotion is called.
     */
    private int pos = -1;

    public KanBuSpeakAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

        // Stored before super runs, because super calls convert, which reads this value.
        this.position = position;
        super.onBindViewHolder(holder, position);
    }

    public void setPotion(int pos) {
        this.pos = pos;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardBean item) {
        RelativeLayout view = helper.getView(R.id.rela_jiequ);
        helper.setText(R.id.tv_title, item.getNewsDesc());
        // The "摘自" line is set only when there is a subtitle; otherwise tv_isform is cleared so
        // it does not keep text a recycled holder already had.
        if (!TextUtils.isEmpty(item.getNewsSubtitle())) {
            helper.setText(R.id.tv_isform, "摘自" + item.getNewsSubtitle());
        } else {
            helper.setText(R.id.tv_isform, "");
        }

        // The snapshot is taken every time the chosen row is bound, so each rebind sends a fresh
        // bitmap.
        if (pos == position) {
            mbitmap = getScreenshot(view);
            if (mbitmap != null && onChangeBitmapListener != null) {
                onChangeBitmapListener.onBitmapChange(mbitmap);
            }
        }
    }

    /**
     * 获取 view 的截图
     */
    public static Bitmap getScreenshot(View view) {
        // The drawing cache has to be enabled and built before getDrawingCache returns anything; a
        // null cache means no screenshot and no callback.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap cache = view.getDrawingCache();
        if (cache == null) {
            return null;
        }
        return Bitmap.createBitmap(cache);
    }

    public void setOnChangeBitmapListener(OnChangeBitmapListener listener) {
        // Only one listener is kept; a later call replaces it, and null stops the reports.
        onChangeBitmapListener = listener;
    }

    private OnChangeBitmapListener onChangeBitmapListener;

    //截图回调
    public interface OnChangeBitmapListener {
        void onBitmapChange(Bitmap bitmap);
    }

}
