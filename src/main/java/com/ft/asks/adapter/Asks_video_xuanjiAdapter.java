/*
 * Binds episode rows, each with a title, a formatted duration and a rounded thumbnail. The row
 * whose position equals the value given to setPos gets the highlight title colour. The highlighted
 * index and the bound position are held in two fields that are compared in convert.
 */
package com.ft.asks.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.asks.R;
import com.ft.asks.bean.AttachsBean;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.video.utils.TimeFormater;

/**
 * 选集列表adapter
 */
public class Asks_video_xuanjiAdapter  extends BaseQuickAdapter<AttachsBean,BaseViewHolder> {
    Context context;
    /**
     * Index of the highlighted episode, set by setPos; at -1 no row matches, so nothing is
     * highlighted.
     */
    int pos = -1;
    /**
     * Position of the row being bound, written in onBindViewHolder just before super calls
     * convert.
     */
    private int postion;

    public Asks_video_xuanjiAdapter(Context context, int asks_recyclerview_itme_videoon) {
        super(asks_recyclerview_itme_videoon);
        this.context = context;
    }
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        postion = position;
        super.onBindViewHolder(holder, position);
    }

    /**
     * Stores the highlighted index without notifying; the list needs a refresh for colours to
     * change.
     */
    public void setPos(int pos) {
        this.pos = pos;

    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, AttachsBean item) {
        ImageView image_pic = helper.getView(R.id.image_pic);

        if (!TextUtils.isEmpty(item.getFileTitle())){
            helper.setText(R.id.tv_title,item.getFileTitle());

        }

        if (!TextUtils.isEmpty(item.getPlayTime()+"")){
            // The duration is multiplied by 1000 before formatMs, so the stored play time is
            // treated as seconds.
            helper.setText(R.id.tv_videotime, TimeFormater.formatMs(item.getPlayTime()*1000));

        }
        if (!TextUtils.isEmpty(item.getThumbPath())){
            String thumbPath = item.getThumbPath();
            // The text before the first comma is loaded, e.g. "v1.jpg,v2.jpg" loads "v1.jpg"; with
            // no comma, or a comma at index 0, the whole string is used.
            int i = thumbPath.indexOf(',');
            if (i>0){
                String substring = thumbPath.substring(0, i);
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+substring).setRectCorner(3).into(image_pic);

            }else {

                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + item.getThumbPath()).setRectCorner(3).into(image_pic);
            }
        }
        ImageView image_playing = helper.getView(R.id.image_playing);
        TextView tv_title = helper.getView(R.id.tv_title);
        Logger.e("pos=="+pos+"--"+postion);
        // The title colour is set in both branches, so recycled rows lose an earlier highlight.
        // Example: after setPos(1), only the row bound at position 1 gets the highlight colour.
        if (pos==postion){
            tv_title.setTextColor(mContext.getResources().getColor(R.color.common_cbf2715));

        }else {
            tv_title.setTextColor(mContext.getResources().getColor(R.color.common_c222222));

        }
    }
}
