/*
 * Renders a playlist of audio items as RecyclerView rows and reports row taps, download taps and
 * delete taps to a caller-supplied listener by adapter position. The caller feeds items through
 * setData or addData and sets the ordering direction, the total count and the ownership flag. The
 * order and total drive the number shown on each non-playing row, and the ownership flag decides
 * whether the row's swipe-out delete menu can be used. Each bind reads the item's playing,
 * downloaded, duration and listen-progress fields to pick visibility, text, colour and icons.
 */
package com.ft.fm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.view.SwipeMenuLayout;
import com.ft.fm.R;
import com.ft.fm.bean.AudioBroadcastBean;
import com.ft.video.utils.TimeFormater;

import java.util.List;

/**
 * 播单列表
 */
public class SowingSingleAdapter extends RecyclerView.Adapter<SowingSingleAdapter.Holder> {
    private Context mContext;
    /**
     * Shared with the caller: setData keeps the passed list itself and addData appends into it, so
     * changes made to that list outside show after the next refresh.
     */
    List<AudioBroadcastBean> mList;
    private OnclickItemListener onclickItemListener;
    /**
     * Only the value 1 counts rows up from 1; any other value, including the default 0, counts
     * down from allSize.
     */
    private int orderDirect;//排序方式，1：顺序；其他：逆序
    /**
     * Used only for descending numbering, e.g. allSize 50 with 20 loaded rows numbers them 50 down
     * to 31.
     */
    private int allSize;    //歌曲总数量
    private boolean isCreatedBySelf;    //是否是我自己创建的,用于决定侧滑菜单

    public SowingSingleAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public boolean isCreatedBySelf() {
        return isCreatedBySelf;
    }

    /**
     * Unlike the other setters this triggers no notifyDataSetChanged, so rows already bound keep
     * their swipe state until they are rebound.
     */
    public void setCreatedBySelf(boolean createdBySelf) {
        isCreatedBySelf = createdBySelf;
    }

    /**
     * Each of these setters refreshes the whole list so the visible numbering is recomputed.
     */
    public void setOrderDirect(int orderDirect) {
        this.orderDirect = orderDirect;
        notifyDataSetChanged();
    }

    public void setAllSize(int allSize) {
        this.allSize = allSize;
        notifyDataSetChanged();
    }

    public void setData(List<AudioBroadcastBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Appends into the list held from setData, so setData has to run first; the full refresh
     * rebinds every row.
     */
    public void addData(List<AudioBroadcastBean> list) {
        this.mList.addAll(list);
        notifyDataSetChanged();
    }

    public OnclickItemListener getOnclickItemListener() {
        return onclickItemListener;
    }

    public void setOnclickItemListener(OnclickItemListener onclickItemListener) {
        this.onclickItemListener = onclickItemListener;
    }

    public List<AudioBroadcastBean> getdata() {
        return mList;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fm_items_bodan_ge, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AudioBroadcastBean broadcastBean = mList.get(position);
        bindHolder(holder, position, broadcastBean);
    }

    private void bindHolder(Holder holder, int position, AudioBroadcastBean broadcastBean) {
        holder.tv_songName.setText(broadcastBean.getNewsTitle());
        // A playing row swaps its number for the animated gif and takes the highlight colour;
        // otherwise the gif is hidden and the number shows. Both branches reset visibility and
        // colour because holders are recycled between rows.
        if (broadcastBean.isPlaying()) {
            holder.image_playing.setVisibility(View.VISIBLE);
            //加载gif
            Glide.with(mContext).asGif().load(R.drawable.common_gif_playing).into(holder.image_playing);
            holder.tv_num.setVisibility(View.GONE);
            holder.tv_songName.setTextColor(mContext.getResources().getColor(R.color.base_cbf2715));
        } else {
            holder.image_playing.setVisibility(View.GONE);
            holder.tv_num.setVisibility(View.VISIBLE);
            // With allSize 10, position 0 shows 1 when orderDirect is 1 and 10 otherwise; position
            // 9 shows 10 or 1.
            if (orderDirect == 1) {
                holder.tv_num.setText("" + (position + 1));
            } else {
                holder.tv_num.setText("" + (allSize - position));
            }
            holder.tv_songName.setTextColor(mContext.getResources().getColor(R.color.common_c222222));
        }
        if (broadcastBean.isDownloaded()) {
            holder.img_downloadornot.setImageResource(R.drawable.fm_ic_song_downloaded);
        } else {
            holder.img_downloadornot.setImageResource(R.drawable.fm_ic_song_download);
        }
        // The stored play time is multiplied by 1000 before formatting, e.g. 90 becomes 90000 for
        // TimeFormater.formatMs.
        holder.tv_time.setText(TimeFormater.formatMs(broadcastBean.getPlayTime() * 1000));
        Logger.e("播放百分比==" + broadcastBean.getPercent());
        // Null or empty progress hides both the progress icon and its text. Matching is exact: "0"
        // reads as not yet heard, "100%" as finished, and any other string, such as "0%" or "45%",
        // is shown as it is.
        if (TextUtils.isEmpty(broadcastBean.getPercent())) {
            holder.iv_playtime.setVisibility(View.GONE);
            holder.tv_publishtime.setVisibility(View.GONE);
        } else {
            holder.iv_playtime.setVisibility(View.VISIBLE);
            holder.tv_publishtime.setVisibility(View.VISIBLE);
            if (broadcastBean.getPercent().equals("0")) {
                holder.tv_publishtime.setText("尚未收听");
            } else if (broadcastBean.getPercent().equals("100%")) {
                holder.tv_publishtime.setText("已完成");
            } else {
                holder.tv_publishtime.setText(broadcastBean.getPercent());
            }
        }
        // Listeners capture the position and bean from this bind; the adapter keeps no per-row
        // state beyond the list.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onclickItemListener != null) {
                    onclickItemListener.clickItem(position);
                }
            }
        });
        holder.img_downloadornot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on an item already downloaded are ignored; the check reads the bean at tap
                // time.
                if (!broadcastBean.isDownloaded()) {
                    if (onclickItemListener != null) {
                        onclickItemListener.download(position);
                    }
                }
            }
        });
        // Only user-created lists allow swiping to reveal the delete button; otherwise swiping is
        // disabled and this bind sets no delete listener.
        if (isCreatedBySelf) {
            holder.swipelayout.setSwipeEnable(true);
            holder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The menu is closed first so the row returns to its normal state before the
                    // listener handles the delete.
                    holder.swipelayout.smoothClose();
                    if (onclickItemListener != null) {
                        onclickItemListener.clickDelete(position);
                    }
                }
            });
        } else {
            holder.swipelayout.setSwipeEnable(false);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows, so nothing is bound before setData.
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }

    /**
     * Each callback receives the adapter position captured when the row was bound.
     */
    public interface OnclickItemListener {
        void clickItem(int position);

        void download(int position);

        void clickDelete(int position);
    }

    /**
     * Looks up every child view once at creation so bindHolder only has to set content.
     */
    class Holder extends RecyclerView.ViewHolder {
        private ImageView image_playing, img_downloadornot, iv_playtime;
        private TextView tv_num, tv_songName, tv_time, tv_publishtime;
        private LinearLayout content;
        private Button btnDelete;
        private SwipeMenuLayout swipelayout;

        public Holder(View view) {
            super(view);
            image_playing = view.findViewById(R.id.image_playing);
            img_downloadornot = view.findViewById(R.id.img_downloadornot);
            tv_num = view.findViewById(R.id.tv_num);
            tv_songName = view.findViewById(R.id.tv_songName);
            tv_time = view.findViewById(R.id.tv_time);
            tv_publishtime = view.findViewById(R.id.tv_publishtime);
            this.swipelayout = view.findViewById(R.id.swipelayout);
            this.btnDelete = view.findViewById(R.id.btnDelete);
            this.content = view.findViewById(R.id.content);
            iv_playtime = view.findViewById(R.id.iv_playtime);
        }
    }
}
