/*
 * Binds one schedule row: the lesson name, a start-end time label, text colours that mark a lesson
 * in progress, and a playing indicator. isLiveing picks the red or grey colours. A separate play
 * status of 2 shows the animated playing icon, the triangle and the live label, and registers the
 * row for the adapter's child-click callback.
 */
package com.ft.course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.course.R;
import com.ft.course.bean.ScheduleContentBean;

public class ClassScheduleCoetnetAdapter extends BaseQuickAdapter<ScheduleContentBean, BaseViewHolder> {
    Context context;
    String startShi, startfen, endshi, endfen, curistart, curiend;

    public ClassScheduleCoetnetAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleContentBean item) {
        // A null or empty name leaves tv_content's existing text in place.
        if (!TextUtils.isEmpty(item.getCurricName())) {
            helper.setText(R.id.tv_content, item.getCurricName());
        }
        // The four time parts are concatenated exactly as returned, with no padding added here.
        helper.setText(R.id.tv_time, item.getStartH() + ":" + item.getStartM() + "-" + item.getEndH() + ":" + item.getEndM());
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView textView = helper.getView(R.id.tv_zhibo);
        ImageView imagePlaying = helper.getView(R.id.image_playing);
        if (item.isLiveing()) {
            tvTime.setTextColor(context.getResources().getColor(R.color.common_cbf2715));
            tvContent.setTextColor(context.getResources().getColor(R.color.common_cbf2715));
        } else {
            tvTime.setTextColor(context.getResources().getColor(R.color.common_c666666));
            tvContent.setTextColor(context.getResources().getColor(R.color.common_c999999));
        }
        // play status 2 means the item is currently playing
        if (item.getPlayStatus() == 2) {
            imagePlaying.setVisibility(View.VISIBLE);
            Glide.with(mContext).asGif().load(R.drawable.common_gif_playing).into(imagePlaying);
            helper.setVisible(R.id.image_sanjiao, true);
            helper.setVisible(R.id.tv_zhibo, true);
            helper.addOnClickListener(R.id.lin_item);
        } else {
            imagePlaying.setVisibility(View.GONE);
            helper.setVisible(R.id.image_sanjiao, false);
            helper.setVisible(R.id.tv_zhibo, false);
        }
    }
}
