/*
 * Binds OtherXiuLiangBean items into rows through BaseQuickAdapter. Each row shows the user's
 * avatar, a display name, the weekly practice count with a suffix, the like count and a relative
 * time built from the week's stats time. The caller supplies the row layout id.
 */
package com.ft.course.adapter;

import android.content.Context;
import android.text.TextUtils;

import app.base.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.common.utils.DateUtil;
import com.ft.common.utils.TimeUtil;
import com.ft.course.R;
import com.ft.course.bean.OtherXiuLiangBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;

public class SeeOtherXiuLiangAdapter extends BaseQuickAdapter<OtherXiuLiangBean, BaseViewHolder> {

    Context context;

    public SeeOtherXiuLiangAdapter(Context context, int layoutId) {
        super(layoutId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherXiuLiangBean item) {
        CircleImageView iv_head = helper.getView(R.id.iv_head);
        if (!TextUtils.isEmpty(item.getUser().getHeadimgurl())) {
            ImageLoader.load(item.getUser().getHeadimgurl()).into(iv_head);
        } else {
            // Clears the avatar so a recycled row does not keep the previous user's picture.
            iv_head.setImageDrawable(null);
        }
        // Display name falls back from operator name to nickname to a masked mobile number
        if (!TextUtils.isEmpty(item.getUser().getOpName())) {
            helper.setText(R.id.tv_name, item.getUser().getOpName());
        } else if (!TextUtils.isEmpty(item.getUser().getWeixinNickname())) {
            helper.setText(R.id.tv_name, item.getUser().getWeixinNickname());
        } else if (!TextUtils.isEmpty(item.getUser().getMobileNo())) {
            // Keeps the first three and last four characters, e.g. "13812345678" becomes
            // "138****5678"; the number must have at least four characters for both substring
            // calls.
            helper.setText(R.id.tv_name, item.getUser().getMobileNo().substring(0, 3) + "****" + item.getUser().getMobileNo().substring(item.getUser().getMobileNo().length() - 4, item.getUser().getMobileNo().length()));
        } else {
            helper.setText(R.id.tv_name, "");
        }

        if (!TextUtils.isEmpty(item.getPracWeek().getPracCount() + "")) {
            helper.setText(R.id.tv_bian, item.getPracWeek().getPracCount() + "遍");
        } else {
            helper.setText(R.id.tv_bian, "0" + "遍");
        }
        if (!TextUtils.isEmpty(item.getLikeCount() + "")) {
            helper.setText(R.id.tv_count, item.getLikeCount() + "");
        }

        if (!TextUtils.isEmpty(item.getPracWeek().getStatsTime())) {
            // The stats time string is parsed by DateUtil.strToDate2 and turned into display text
            // by TimeUtil.getTimeFormatText.
            Date date = DateUtil.strToDate2(item.getPracWeek().getStatsTime());
            String timeFormatText = TimeUtil.getTimeFormatText(date);
            helper.setText(R.id.tv_time, timeFormatText);
        }
    }
}
