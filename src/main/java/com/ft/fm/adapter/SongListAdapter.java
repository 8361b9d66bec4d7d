/*
 * Lists MusicEntry songs with their name and duration, and highlights one row as the current song.
 * onBindViewHolder records the row's position before convert runs, and convert compares that
 * position with selectItem to choose between the playing style and the normal style.
 */
package com.ft.fm.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.common.utils.Logger;
import com.ft.fm.R;
import com.ft.funcmp3.MusicEntry;
import com.ft.video.utils.TimeFormater;

public class SongListAdapter extends BaseQuickAdapter<MusicEntry, BaseViewHolder> {
    Context context;

    public SongListAdapter(Context activity, int item_song_list) {
        super(item_song_list);
        this.context = activity;
    }

    /**
     * Starts at 0, so the first row is highlighted until setSelectItem is called.
     */
    private int selectItem;
    private int pos=-1;

    public void setSelectItem(int selectItem) {
        // Rebinding every row clears the highlight from the old row and applies it to the new one.
        this.selectItem = selectItem;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int i) {
        // convert receives no position, so the position is stored here before super calls convert.
        pos=i;
        super.onBindViewHolder(holder,i);
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicEntry item) {
        ImageView ivBo = helper.getView(R.id.image_bo);
        TextView tvSongName = helper.getView(R.id.tv_songName);
        TextView tvPersonName = helper.getView(R.id.tv_persopnName);
        TextView tvTime = helper.getView(R.id.tv_time);

        tvSongName.setText(item.getName());//歌名
        Logger.e("时长==="+item.getLength());
        // Length is taken as seconds and the 1000L factor makes the multiplication long, so 215
        // becomes 215000 ms before formatting.
        tvTime.setText(TimeFormater.formatMs(item.getLength()*1000L));//时长
        if (pos==selectItem){
            ivBo.setVisibility(View.VISIBLE);
            // The selected row shows an animated playing GIF and uses a single highlight color for
            // all three text views.
            Glide.with(context).asGif().load(R.drawable.common_gif_playing).into(ivBo);
            tvSongName.setTextColor(mContext.getResources().getColor(R.color.fm_cef350));
            tvPersonName.setTextColor(mContext.getResources().getColor(R.color.fm_cef350));
            tvTime.setTextColor(mContext.getResources().getColor(R.color.fm_cef350));
        }else {
            // Every other branch resets the visibility and all three colors, since a reused row
            // may have been the highlighted one.
            ivBo.setVisibility(View.GONE);
            tvSongName.setTextColor(mContext.getResources().getColor(R.color.common_c222222));
            tvPersonName.setTextColor(mContext.getResources().getColor(R.color.common_c999999));
            tvTime.setTextColor(mContext.getResources().getColor(R.color.common_c666666));
        }
    }
}
