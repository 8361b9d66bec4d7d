/*
 * Binds each NotificationInfoBean to a message row showing an unread dot, a type icon, a title,
 * content and a send time. It registers re_content and btnDelete as child click targets for the
 * adapter's owner. Every displayed value is read from item.getMessage() on each bind.
 */
package com.ft.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.common.bean.NotificationInfoBean;
import com.ft.common.utils.CalendarUtil;
import com.ft.user.R;

/**
 *  消息列表适配器
 */
public class MyNotificationListAdapter extends BaseQuickAdapter<NotificationInfoBean, BaseViewHolder> {

    /**
     * Stored but not read in convert.
     */
    Context context;

    public MyNotificationListAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NotificationInfoBean item) {
        ImageView image_dian = helper.getView(R.id.image_dian);
        // Types 0 and 1 both use user_ic_message_sys, and types 3 and 6 both use
        // user_ic_message_zixun. A type outside 0–6 leaves the background untouched, so a recycled
        // row keeps its earlier icon.
        ImageView image_type = helper.getView(R.id.image_type);
        // Both branches set visibility, because a recycled row would otherwise keep the last
        // item's dot state.
        if (item.getMessage().isReaded()) {
            image_dian.setVisibility(View.GONE);
        } else {
            image_dian.setVisibility(View.VISIBLE);
        }
        // 按消息类型选择图标
        if(item.getMessage().getMsgType() == 0){
            image_type.setBackgroundResource(R.drawable.user_ic_message_sys);
        }else if(item.getMessage().getMsgType() == 1){
            image_type.setBackgroundResource(R.drawable.user_ic_message_sys);
        }else if(item.getMessage().getMsgType() == 2){
            image_type.setBackgroundResource(R.drawable.user_ic_message_liuyan);
        }else if(item.getMessage().getMsgType() == 3){
            image_type.setBackgroundResource(R.drawable.user_ic_message_zixun);
        }else if(item.getMessage().getMsgType() == 4){
            image_type.setBackgroundResource(R.drawable.user_ic_message_course);
        }else if(item.getMessage().getMsgType() == 5){
            image_type.setBackgroundResource(R.drawable.user_ic_message_zhibo);
        }else if(item.getMessage().getMsgType() == 6){
            image_type.setBackgroundResource(R.drawable.user_ic_message_zixun);
        }

        helper.setText(R.id.tv_title, item.getMessage().getTitle());
        helper.setText(R.id.tv_content, item.getMessage().getContent());
        // The time is written only when sendTime is non-empty. Otherwise the time text is cleared.
        if (!TextUtils.isEmpty(item.getMessage().getSendTime())) {
            // The raw sendTime string is formatted by CalendarUtil.longString2YYMMDD and prefixed
            // with "发布于 ".
            helper.setText(R.id.tv_time,"发布于 "+CalendarUtil.longString2YYMMDD(item.getMessage().getSendTime()));
        } else {
            helper.setText(R.id.tv_time, "");
        }
        // Both ids feed the same item-child click listener, which tells a body tap from a delete
        // by the clicked view's id.
        helper.addOnClickListener(R.id.re_content);
        helper.addOnClickListener(R.id.btnDelete);
    }
}
