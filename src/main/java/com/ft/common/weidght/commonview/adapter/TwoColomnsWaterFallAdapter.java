/*
 * Binds AndroidNews items into a two-column waterfall row layout through BaseRecyclerAdapter's
 * onCreate and onBind hooks. Each bind sets the type label with TypeFilter and shows the title
 * only when it is non-empty. When the item has an image path,
 * AndroidNewsImageUtil.cuteImageViewByNews first adjusts the thumbnail view using the item's thumb
 * type and list position, and then the rounded image is loaded from the HOST_RES prefix plus the
 * thumb path. Row taps call SchemaUtil.skip with the item and that path.
 */
package com.ft.common.weidght.commonview.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.glide.GlideRoundTransformation;
import app.base.image.ImageLoader;

import com.ft.common.bean.AndroidNews;
import com.ft.common.utils.SchemaUtil;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.common.weidght.BaseRecyclerAdapter;
import com.ft.common.weidght.commonview.AndroidNewsImageUtil;
import com.ft.common.weidght.commonview.TypeFilter;
import com.ft.common.weidght.commonview.item.CommonThemeBreakLayout;
import com.ft.slcommon.R;

public class TwoColomnsWaterFallAdapter extends BaseRecyclerAdapter<AndroidNews> {

    /**
     * Used only for inflation, and held as long as the adapter lives.
     */
    private Context context;


    public TwoColomnsWaterFallAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.common_item_twocolomns_waterfall, null);
        return new Holder(v);
    }


    /**
     * Acts only when the holder is this adapter's own Holder type; any other holder is left
     * unbound.
     */
    @Override
    public void onBind(RecyclerView.ViewHolder hd, int position, final AndroidNews bean) {
        if (hd instanceof Holder) {
            Holder holder = (Holder) hd;
            TypeFilter.fixTypeView(bean, holder.tvType);
            // Visibility is set in both branches so that a recycled holder does not carry the
            // previous item's title state over to this item.
            if (!TextUtils.isEmpty(bean.getNewsTitle())) {
                holder.tvTitle.setText(bean.getNewsTitle());
                holder.tvTitle.setVisibility(View.VISIBLE);
            }else {
                holder.tvTitle.setVisibility(View.GONE);
            }
                // An empty path hides the thumbnail and skips both the view adjustment and the
                // load. The same value, empty or not, is captured for the click handler.
                final String image = AndroidNewsImageUtil.getImagePathByType(bean);

            if (TextUtils.isEmpty(image)) {
                holder.ivThumb.setVisibility(View.GONE);
            } else {
                holder.ivThumb.setVisibility(View.VISIBLE);
                // This runs before the load is started, so it works on the view ahead of the image
                // request. It receives position, so the result can differ between rows that have
                // the same thumb type.
                AndroidNewsImageUtil.cuteImageViewByNews(bean.getShowThumbType(), holder.ivThumb, position);
                // The address is the HOST_RES preference string concatenated with
                // ToolBox.getThumbPath(image), and the bitmap is rounded with
                // GlideRoundTransformation(3).
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")  + ToolBox.getThumbPath(image))
                        .bitmapTransformer(new GlideRoundTransformation(3)).into(holder.ivThumb);
            }
            holder.tvReadnum.setText(bean.getReadCount());
            holder.tv_theme.setLables(bean.getThemes());
            // The listener is set again on each bind so that a recycled row opens the bean it
            // currently displays.
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SchemaUtil.skip(bean, image);
                }
            });
        }

    }

    /**
     * Caches the child views of one inflated row; the constructor resolves all of them by id.
     */
    class Holder extends BaseRecyclerAdapter.Holder {
        public ImageView ivThumb;
        public TextView tvType;
        public TextView tvTitle;
        public View view;
        public TextView tvInfo;
        public TextView tvReadnum;
        public CommonThemeBreakLayout tv_theme;

        public Holder(View itemView) {
            super(itemView);
            ivThumb = itemView.findViewById(R.id.iv_thumb);
            tvType = itemView.findViewById(R.id.tv_type);
            tvTitle = itemView.findViewById(R.id.tv_title);
            view = itemView.findViewById(R.id.view);
            tvInfo = itemView.findViewById(R.id.tv_info);
            tvReadnum = itemView.findViewById(R.id.tv_readnum);
            tv_theme = itemView.findViewById(R.id.tv_theme);
        }
    }


}
