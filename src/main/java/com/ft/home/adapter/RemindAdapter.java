/*
 * Lists RemindDateBean names and passes true to setGone for ima_duihao only on the row whose name
 * equals the remind string given at construction.
 */
package com.ft.home.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.home.R;
import com.ft.home.bean.RemindDateBean;

public class RemindAdapter extends BaseQuickAdapter<RemindDateBean, BaseViewHolder> {

    Context context;
    private String remind;

    public RemindAdapter(Context context, int layoutResId,String remind) {
        super(layoutResId);
        this.context = context;
        this.remind = remind;
    }

    @Override
    protected void convert(BaseViewHolder helper, RemindDateBean item) {
        helper.setText(R.id.tv_dateName, item.getName());
        // An empty or null remind matches no row, so every row gets false. The emptiness check
        // also keeps equals from being called on null.
        if (!TextUtils.isEmpty(remind) && remind.equals(item.getName())){
            helper.setGone(R.id.ima_duihao,true);
        }else {
            helper.setGone(R.id.ima_duihao,false);
        }
    }
}
