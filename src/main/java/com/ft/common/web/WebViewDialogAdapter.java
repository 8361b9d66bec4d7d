/*
 * Feeds a RecyclerView with one tappable cell per WebShareBean, showing its name and an icon taken
 * from an image path or a drawable id. configBtns swaps in a new list and redraws. Each bind wires
 * the cell's click to the shared OnItemClick with that bean's code.
 */
package com.ft.common.web;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.image.ImageLoader;

import com.ft.common.utils.Logger;
import com.ft.common.utils.ResUtils;
import com.ft.slcommon.R;

import java.util.ArrayList;
import java.util.List;

public class WebViewDialogAdapter extends RecyclerView.Adapter<WebViewDialogAdapter.ViewHolder> {
    private List<WebShareBean> btns = new ArrayList<>();
    private OnItemClick mClick;

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list appear
     * only after another notify. The list must be non-null, because size() is logged first.
     */
    public void configBtns(List<WebShareBean> btns) {
        Logger.e("收到btns" + btns.size());
        this.btns = btns;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.common_item_webviewdialog, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(WebViewDialogAdapter.ViewHolder viewHolder, int position) {
        viewHolder.bindData(mClick, btns.get(position));
    }

    @Override
    public int getItemCount() {
        return btns.size();
    }

    public void setOnItemClick(OnItemClick mClick) {
        this.mClick = mClick;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private View mRootView;
        private TextView tvTitle;
        private ImageView ivIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            mRootView = itemView;
            ivIcon = (ImageView) mRootView.findViewById(R.id.iv_icon);
            tvTitle = (TextView) mRootView.findViewById(R.id.tv_func);
        }

        /**
         * The click listener is replaced on every bind and captures this bean, so a recycled
         * holder reports the code of the item it now shows, through the OnItemClick passed at bind
         * time.
         */
        public void bindData(OnItemClick mClick, WebShareBean extraBtnType) {
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClick != null) {
                        mClick.onItemClick(extraBtnType.getCode());
                    }
                }
            });
            tvTitle.setText(extraBtnType.getName());
            tvTitle.setTextColor(ResUtils.getColor(R.color.base_c222222));
            // When both an image path and a resource id are set, the resource is applied after the
            // path load is requested. When neither is set, ivIcon is not cleared and keeps
            // whatever image it last held.
            if (!TextUtils.isEmpty(extraBtnType.getImagePath())) {
                ImageLoader.load(extraBtnType.getImagePath()).into(ivIcon);
            }
            if (extraBtnType.getRes() != 0) {
                ivIcon.setImageResource(extraBtnType.getRes());
            }
        }
    }


    public interface OnItemClick {
        void onItemClick(String code);

    }
}
