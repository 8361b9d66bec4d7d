/*
 * Shows continue-reading entries as rows with a title, a thumbnail, an optional read count and a
 * tap that opens the entry through SchemaUtil; a title's ".epub" suffix is cut off. setData swaps
 * in a new list and refreshes everything, and onBindViewHolder then reads entries by position from
 * that list. The showReadCount flag is read at bind time, so changing it affects only rows bound
 * afterwards unless the caller refreshes.
 */
package com.ft.common.weidght.commonview.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.glide.GlideRoundTransformation;
import app.base.image.ImageLoader;

import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SchemaUtil;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.download.core.ContinueActionEntry;
import com.ft.slcommon.R;

import java.util.List;

public class ContinueReadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    private Context context;
    /**
     * Held by reference and null until setData is called; getItemCount treats null as empty.
     */
    private List<ContinueActionEntry> list;

    private boolean showReadCount;


    public void setData(List<ContinueActionEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public ContinueReadAdapter(Context context) {
        this.context = context;
    }

    public boolean isShowReadCount() {
        return showReadCount;
    }

    /**
     * Does not notify the adapter, so visible rows keep their old read-count visibility until they
     * are rebound.
     */
    public void setShowReadCount(boolean showReadCount) {
        this.showReadCount = showReadCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves every view type returned by getItemViewType.
        View view = LayoutInflater.from(context).inflate(R.layout.common_item_continue_read, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ContinueActionEntry news = list.get(position);
        // Writes the whole entry to the error log on every bind.
        Logger.e("数据=="+news.toString());
        if (holder instanceof Holder) {
            if (TextUtils.isEmpty(news.getNewsTitle()))
                ((Holder) holder).tvTitle.setVisibility(View.GONE);
            else {
                ((Holder) holder).tvTitle.setVisibility(View.VISIBLE);
                // The title is cut at the first ".epub", so "Guide.epub" shows "Guide" and
                // "a.epub.epub" shows "a".
                if (news.getNewsTitle().contains(".epub")){
                    ((Holder) holder).tvTitle.setText(news.getNewsTitle().substring(0,news.getNewsTitle().indexOf(".epub")));
                }else {
                    ((Holder) holder).tvTitle.setText(news.getNewsTitle());
                }

            }


            String imgPath = news.getImgThumb();
            ((Holder) holder).ivThumb.setVisibility(View.VISIBLE);
            // The image view is made visible for every row, whether or not a usable url follows.
            String url = ToolBox.getThumbPath(imgPath);
            // Any url containing "http" anywhere is loaded as is; otherwise the HOST_RES value
            // from shared preferences is prepended, so "img/a.jpg" becomes that host followed by
            // "img/a.jpg".
            if (!TextUtils.isEmpty(url))
                if (url.indexOf("http") != -1) {
                    ImageLoader.load(url).bitmapTransformer(new GlideRoundTransformation(3)).into(((Holder) holder).ivThumb);
                } else
                    ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + url).bitmapTransformer(new GlideRoundTransformation(3)).into(((Holder) holder).ivThumb);

            if (showReadCount) {
                ((Holder) holder).tvReadnum.setText( news.getReadCount());
                ((Holder) holder).tvReadnum.setVisibility(View.VISIBLE);
            } else {
                ((Holder) holder).tvReadnum.setVisibility(View.GONE);
            }
            ((Holder) holder).view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id is turned into a string by concatenation, and every row passes 2 as
                    // the type argument, whatever the entry's own type.
                    SchemaUtil.skipTo("" + news.getNewsId(), news.getImgThumb(), news.getNewsTitle(), 2, news.getFilePath(), news.getFileName());
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
       // The entry type becomes the view type; since creation ignores it, this only keeps holders
       // of different types in separate recycling pools.
       return list.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return CollectionsTool.isEmpty(list) ? 0 : list.size();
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
