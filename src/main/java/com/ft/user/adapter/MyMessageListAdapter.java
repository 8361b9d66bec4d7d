package com.ft.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.user.R;
import com.ft.user.bean.MessageDataBean;

/**
 *  消息中心列表适配器
 */
public class MyMessageListAdapter extends BaseQuickAdapter<MessageDataBean, BaseViewHolder> {

    Context context;

    public MyMessageListAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    /**
     * Unread messages show the dot. Title and content are set only when non-empty, so empty text,
     * or a null message, leaves what the layout or a recycled row already shows.
     */
    @Override
    protected void convert(BaseViewHolder helper, MessageDataBean item) {
        ImageView image_dian = helper.getView(R.id.image_dian);
        if (item.isReaded()) {
            image_dian.setVisibility(View.GONE);
        } else {
            image_dian.setVisibility(View.VISIBLE);
        }
        if (item.getMessage() != null) {
            if (!TextUtils.isEmpty(item.getMessage().getTitle())) {
                helper.setText(R.id.tv_title, item.getMessage().getTitle());
            }
            if (!TextUtils.isEmpty(item.getMessage().getContent())) {
                helper.setText(R.id.tv_content, item.getMessage().getContent());
            }
        }
    }
}
