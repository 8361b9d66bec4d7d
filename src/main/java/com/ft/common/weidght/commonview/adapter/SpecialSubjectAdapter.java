/*
 * Shows special-subject news items plus rows for a "more" action, choosing the row kind from each
 * item's special type. Type 0 rows show a type label, title, rounded host-prefixed thumbnail, read
 * count, optional subtitle and theme labels, and open the item through SchemaUtil on tap. Any
 * other type inflates the more layout, whose tap goes to an optional OnMoreItemClickListener.
 * getItemViewType, onCreateViewHolder and onBindViewHolder must agree on this split, so a new kind
 * needs changes in all three.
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

import com.ft.common.bean.AndroidNews;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.SchemaUtil;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.common.weidght.commonview.TypeFilter;
import com.ft.common.weidght.commonview.item.CommonThemeBreakLayout;
import com.ft.slcommon.R;

import java.util.List;

public class SpecialSubjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<AndroidNews> mList;
    /**
     * Optional callback for the more row; while it is null, taps on that row do nothing.
     */
    OnMoreItemClickListener onMoreItemClickListener;

    public OnMoreItemClickListener getOnMoreItemClickListener() {
        return onMoreItemClickListener;
    }

    public void setOnMoreItemClickListener(OnMoreItemClickListener onMoreItemClickListener) {
        this.onMoreItemClickListener = onMoreItemClickListener;
    }

    /**
     * Called with no arguments, since the more row carries no item data of its own.
     */
    public interface OnMoreItemClickListener {
        void clickMore();

    }

    public SpecialSubjectAdapter(Context context) {
        this.context = context;

    }

    public void setData(List<AndroidNews> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The special type doubles as the view type: 0 selects a subject row, and any other value,
        // such as 1 or -1, selects a more row.
        return mList.get(position).getSpecialType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.common_layout_specialsubject_item, null);
            return new Holder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.common_item_continue_action_more, null);
            return new MoreHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // The holder class, not the item, decides how to bind, so a more row never reads its
        // AndroidNews.
        if (holder instanceof Holder)
            bindView(mList.get(i), (Holder) holder);
        else if (holder instanceof MoreHolder) {
            ((MoreHolder) holder).view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checked at tap time, so a listener set after binding still receives clicks.
                    if (onMoreItemClickListener != null) {
                        onMoreItemClickListener.clickMore();
                    }
                }
            });
        }
    }

    private void bindView(AndroidNews news, Holder holder) {
        TypeFilter.fixTypeView(news, holder.tvType);
        holder.tvTitle.setText(news.getNewsTitle());
        // The thumbnail path is converted by ToolBox and prefixed with the HOST_RES value from
        // shared preferences, then rounded with radius 3.
        ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(news.getThumbPath())).bitmapTransformer(new GlideRoundTransformation(3)).into(holder.ivThumb);
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The numeric id becomes a string by concatenation and is passed with the
                // thumbnail, title, news type, file path, file name and description.
                SchemaUtil.skipTo(news.getId() + "", news.getThumbPath(), news.getNewsTitle(), news.getNewsType(), news.getFilePath(), news.getFileName(), news.getNewsDesc());
            }
        });
        holder.tvReadNum.setText(news.getReadCount());
        // An empty or null subtitle removes the view from layout, which also hides text left over
        // from a recycled row.
        if (!TextUtils.isEmpty(news.getNewsSubtitle())) {
            holder.tvSubtitle.setVisibility(View.VISIBLE);
            holder.tvSubtitle.setText(news.getNewsSubtitle());
        } else {
            holder.tvSubtitle.setVisibility(View.GONE);
        }
        // The theme labels are handed to CommonThemeBreakLayout exactly as getThemes returns them.
        holder.tvTheme.setLables(news.getThemes());


    }

    @Override
    public int getItemCount() {
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }

    /**
     * Holds only the clickable view of the more row.
     */
    class MoreHolder extends RecyclerView.ViewHolder {

        public View view;

        public MoreHolder(View view) {
            super(view);
            this.view = view.findViewById(R.id.view);
        }
    }

    class Holder extends RecyclerView.ViewHolder {
        public ImageView ivThumb;
        public TextView tvType, tvTitle, tvInfo, tvReadNum, tvSubtitle;
        public CommonThemeBreakLayout tvTheme;
        public View view;

        public Holder(View view) {
            super(view);
            ivThumb = (ImageView) view.findViewById(R.id.iv_thumb);
            tvType = (TextView) view.findViewById(R.id.tv_type);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            this.view = view.findViewById(R.id.view);
            tvInfo = (TextView) view.findViewById(R.id.tv_info);
            tvReadNum = (TextView) view.findViewById(R.id.tv_readnum);
            tvSubtitle = (TextView) view.findViewById(R.id.tv_subtitle);
            tvTheme = (CommonThemeBreakLayout) view.findViewById(R.id.tv_theme);
        }
    }
}
