/*
 * Binds one reply row inside a comment: its text, its like count and a liked or not-liked icon.
 * The like icon is registered as a child click, which LiuYanAdapter handles by calling addZan or
 * deleteZan and then refreshing this adapter.
 */
package com.ft.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.common.bean.LiuYanListBean;
import com.ft.slcommon.R;

public class LiuYanXiaoBianAdapter extends BaseQuickAdapter<LiuYanListBean, BaseViewHolder> {
    Context context;

    public LiuYanXiaoBianAdapter(Context context, int item) {
        super(item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiuYanListBean item) {

        ImageView zanImg = helper.getView(R.id.ima_dianzan);

        helper.addOnClickListener(R.id.ima_dianzan);


        item.getUserInfo();


        // Missing content is written as empty text, so a recycled row never keeps an earlier
        // reply's text; getComment must be non-null.
        if (!TextUtils.isEmpty(item.getComment().getContent())) {
            helper.setText(R.id.tv_content, item.getComment().getContent());
        } else {
            helper.setText(R.id.tv_content, "");
        }

        if (!TextUtils.isEmpty(item.getLikeCount() + "")) {
            helper.setText(R.id.tv_count, item.getLikeCount() + "");
        }

        if (item.isHasLike()) {
            zanImg.setImageResource(R.drawable.common_ic_yidianzan);
        } else {
            zanImg.setImageResource(R.drawable.common_ic_weidianzan);
        }

    }

}
