/*
 * Shows audio items in a download picker list, one row per AudioBroadcastBean, using the row
 * layout id passed to the constructor. Each row gets the item's title, a checkbox that mirrors the
 * item's selection flag, and the file size in megabytes.
 */
package com.ft.fm.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.fm.R;
import com.ft.fm.bean.AudioBroadcastBean;

import java.text.DecimalFormat;

public class DownloadMoreSongAdapter extends BaseQuickAdapter<AudioBroadcastBean, BaseViewHolder> {
    Context context;
    private int pos = -1;

    public DownloadMoreSongAdapter(Context activity, int item_xiazai_more_song) {
        super(item_xiazai_more_song);
        this.context = activity;

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int i) {
        pos = i;
        super.onBindViewHolder(holder,i);
    }

    @Override
    protected void convert(BaseViewHolder helper, AudioBroadcastBean item) {
        if (!TextUtils.isEmpty(item.getNewsTitle()))
            helper.setText(R.id.tv_title, item.getNewsTitle());//标题
        // The checkbox is set in both branches because rows are reused, and a reused row would
        // otherwise keep the previous item's check state.
        if (item.getSelect()) {
            helper.setChecked(R.id.checkbox, true);//是否被选中
        } else {
            helper.setChecked(R.id.checkbox, false);//是否被选中
        }
        if (!TextUtils.isEmpty(item.getFileSize() + "")) {
            DecimalFormat df = new DecimalFormat("0.00");//格式化小数
            // Casting to float before dividing keeps the fraction; for example 1572864 bytes /
            // 1048576 = 1.5, which the "0.00" pattern shows as "1.50M".
            float num = (float) item.getFileSize() / (1024 * 1024);
            helper.setText(R.id.tv_size, df.format(num) + "M");//文件大小
        }
    }
}
