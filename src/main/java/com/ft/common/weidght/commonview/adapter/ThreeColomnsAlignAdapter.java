/*
 * Binds news items into aligned three-column cells showing a title, an optional rounded thumbnail
 * and a read count, with the type label always hidden. AndroidNewsImageUtil picks the image path
 * for each news type, and a tap hands the news and that same relative path to SchemaUtil.skip. Row
 * creation and binding go through the onCreate and onBind hooks of BaseRecyclerAdapter.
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

import app.base.image.ImageLoader;

import com.ft.common.bean.AndroidNews;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SchemaUtil;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.common.weidght.BaseRecyclerAdapter;
import com.ft.common.weidght.commonview.AndroidNewsImageUtil;
import com.ft.slcommon.R;

public class ThreeColomnsAlignAdapter extends BaseRecyclerAdapter<AndroidNews> {

    /**
     * Used only to inflate cells.
     */
    private Context context;

    public ThreeColomnsAlignAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.common_item_threecolomns_align, null);
        return new Holder(view);
    }



    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, AndroidNews news) {
        news.getNewsType();
        ((Holder) holder).tvType.setVisibility(View.GONE);


        ((Holder) holder).tvTitle.setText(news.getNewsTitle());

        // Declared final so the click listener can capture it; an empty result hides the thumbnail
        // instead of loading a bare host.
        final String imagePath = AndroidNewsImageUtil.getImagePathByType(news);
        if (TextUtils.isEmpty(imagePath)) {
            ((Holder) holder).ivThumb.setVisibility(View.GONE);
        } else {
            ((Holder) holder).ivThumb.setVisibility(View.VISIBLE);
            // The full url is the HOST_RES value from shared preferences followed by the converted
            // thumbnail path, and it is logged at error level before loading.
            final String path = SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(imagePath);
            Logger.e("缩略图-=="+path);
            ImageLoader.load(path).setRectCorner(3).into(((Holder) holder).ivThumb);
        }
        ((Holder) holder).tvReadnum.setText(news.getReadCount());

        ((Holder) holder).view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the relative image path, not the full url built for display.
                SchemaUtil.skip(news, imagePath);

            }
        });
    }

    class Holder extends RecyclerView.ViewHolder {
        public ImageView ivThumb;
        public TextView tvType, tvTitle, tvReadnum;
        public View view;

        public Holder(View view) {
            super(view);
            ivThumb = (ImageView) view.findViewById(R.id.iv_thumb);
            tvType = (TextView) view.findViewById(R.id.tv_type);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            this.view = view.findViewById(R.id.view);
            tvReadnum = (TextView) view.findViewById(R.id.tv_readnum);
        }
    }
}
