/*
 * Lists ChongFuDateBean names and shows the ima_duihao image only on rows whose name equals the
 * chongfuName given at construction.
 */
package com.ft.home.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.home.R;
import com.ft.home.bean.ChongFuDateBean;

public class ChongFuTimeAdapter extends BaseQuickAdapter<ChongFuDateBean, BaseViewHolder> {
    Context context;
    private String chongfuName;

    public ChongFuTimeAdapter(Context context, int layoutResId,String chongfuName) {
        super(layoutResId);
        this.context = context;
        this.chongfuName=chongfuName;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChongFuDateBean item) {
        helper.setText(R.id.tv_dateName,item.getName());
        // Names are compared exactly. An empty or null chongfuName hides the image on every row,
        // and a duplicated name shows it on each matching row.
        if (!TextUtils.isEmpty(chongfuName)&&chongfuName.equals(item.getName())){
            helper.setGone(R.id.ima_duihao,true);
        }else {
            helper.setGone(R.id.ima_duihao,false);
        }
    }
}
