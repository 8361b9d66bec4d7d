/*
 * Binds chant list rows, showing either a row number or a playing GIF, plus the title and the
 * formatted play time. Clicks on the download icon and the row itself are reported through the
 * adapter's child-click listener.
 */
package com.ft.asks.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.asks.R;
import com.ft.asks.bean.BoDanBean;
import com.ft.video.utils.TimeFormater;

/**
 * 诵经列表adapter
 */
public class AsksSongJingAdapter  extends BaseQuickAdapter<BoDanBean, BaseViewHolder> {
    Context context;
    private int pos = -1;

    public AsksSongJingAdapter(Context context, int item_songjing) {
        super(item_songjing);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Records the position being bound just before super calls convert, which has no position
        // argument of its own.
        pos = position;
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BoDanBean item) {
        TextView tv_num = helper.getView(R.id.tv_num);
        ImageView image_playing = helper.getView(R.id.image_playing);

        if (item.isPlaying()){
            image_playing.setVisibility(View.VISIBLE);
            tv_num.setVisibility(View.GONE);
            // A playing row swaps its number for the animated GIF, so only one of the two views is
            // visible.
            Glide.with(mContext).asGif().load(R.drawable.common_gif_playing).into(image_playing);
        }else{
            image_playing.setVisibility(View.GONE);
            tv_num.setVisibility(View.VISIBLE);
            // Example: the row bound at position 0 shows "1".
            tv_num.setText(pos+1+"");

        }
        if (!TextUtils.isEmpty(item.getNewsTitle())){
            helper.setText(R.id.tv_title,item.getNewsTitle());

        }
        if (!TextUtils.isEmpty(item.getPlayTime()+"")){
            // The play time is multiplied by 1000 before formatMs, so the stored value is treated
            // as seconds.
            helper.setText(R.id.tv_time, TimeFormater.formatMs(item.getPlayTime()*1000));

        }

        // These ids become child-click targets, so the row and download icon report clicks to the
        // listener set on the adapter.
        helper.addOnClickListener(R.id.img_downloadornot);
        helper.addOnClickListener(R.id.lin_item);
    }

}
