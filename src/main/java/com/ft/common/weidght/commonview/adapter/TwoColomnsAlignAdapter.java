/*
 * Binds AndroidNews items into a two-column aligned row layout, with BaseRecyclerAdapter calling
 * onCreate to build a Holder and onBind for each item. onBind sets the type label through
 * TypeFilter and hides the title and thumbnail when their values are empty. It loads the thumbnail
 * from the stored HOST_RES prefix plus the thumb path. A tap on the row goes to SchemaUtil.skip
 * with the same image path that was used for display.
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

public class TwoColomnsAlignAdapter extends BaseRecyclerAdapter<AndroidNews> {

    /**
     * Used only to get the LayoutInflater, and held for the adapter's whole lifetime.
     */
    private Context context;


    public TwoColomnsAlignAdapter(Context context) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.common_item_twocolomns_align, null);
        return new Holder(v);
    }

    /**
     * The instanceof check skips binding for any holder that this adapter did not create, so a
     * foreign holder type is left untouched.
     */
    @Override
    public void onBind(RecyclerView.ViewHolder hd, int position, final AndroidNews bean) {
        if (hd instanceof Holder) {
            Holder holder = (Holder) hd;
            TypeFilter.fixTypeView(bean, holder.tvType);

            // Both branches set the visibility because holders are recycled: if the else branch
            // were missing, a row whose item has no title would keep a title that an earlier item
            // had made visible.
            if (TextUtils.isEmpty(bean.getNewsTitle())) {
                holder.tvTitle.setVisibility(View.GONE);
            } else {
                holder.tvTitle.setVisibility(View.VISIBLE);
                holder.tvTitle.setText(bean.getNewsTitle());
            }

            // AndroidNewsImageUtil picks the path from the item. An empty result hides the
            // thumbnail, and that empty path is still passed to the click handler below.
            final String imagePath = AndroidNewsImageUtil.getImagePathByType(bean);

            if (TextUtils.isEmpty(imagePath)) {
                holder.ivThumb.setVisibility(View.GONE);
            } else {
                holder.ivThumb.setVisibility(View.VISIBLE);
                // The URL is the HOST_RES preference string followed by
                // ToolBox.getThumbPath(imagePath). The bitmap is rounded with
                // GlideRoundTransformation(3) before it is shown.
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(imagePath))
                        .bitmapTransformer(new GlideRoundTransformation(3)).into(holder.ivThumb);
            }
            holder.tvReadnum.setText(bean.getReadCount());
            holder.tv_theme.setLables(bean.getThemes());
            // The listener is replaced on every bind, so a recycled row always acts on the bean
            // and imagePath captured for the item it shows now.
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SchemaUtil.skip(bean, imagePath);
                }
            });
        }
    }

    /**
     * Looks up each child view once for each inflated row, so onBind can set them without calling
     * findViewById again.
     */
    class Holder extends BaseRecyclerAdapter.Holder {
        public ImageView ivThumb;
        public TextView tvType;
        public TextView tvTitle;
        public View view;
        public TextView tvReadnum;
        public CommonThemeBreakLayout tv_theme;

        public Holder(View itemView) {
            super(itemView);
            ivThumb = itemView.findViewById(R.id.iv_thumb);
            tvType = itemView.findViewById(R.id.tv_type);
            tvTitle = itemView.findViewById(R.id.tv_title);
            view = itemView.findViewById(R.id.view);
            tvReadnum = itemView.findViewById(R.id.tv_readnum);
            tv_theme = itemView.findViewById(R.id.tv_theme);
        }
    }

}
