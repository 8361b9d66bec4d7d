/*
 * Binds collected image rows and shows the rela_tanchuang panel only on the row whose position
 * equals the selected index. onBindViewHolder records the position before delegating, so convert,
 * which receives no position, can compare it with selectItem.
 */
package com.ft.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.user.R;
import com.ft.user.bean.CollectDateBean;

public class MyCollect_TuPianAdapter extends BaseQuickAdapter<CollectDateBean, BaseViewHolder> {
    Context context;

    /**
     * Holds the raw position passed to onBindViewHolder, and it is valid only during that call.
     */
    private int pos = -1;

    /**
     * A value of -1 matches no position, so no row shows its panel until setSelectItem is called.
     */
    private int selectItem = -1;


    public MyCollect_TuPianAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;

    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        pos = position;
        super.onBindViewHolder(holder, position);
    }

    /**
     * This triggers no refresh, so the new selection appears only when rows are bound again.
     */
    public void setSelectItem(int item) {
        selectItem = item;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CollectDateBean item) {
        final RelativeLayout rela_tanchuang = helper.getView(R.id.rela_tanchuang);
        helper.addOnClickListener(R.id.rela_item);
        helper.addOnLongClickListener(R.id.rela_item);
        helper.addOnClickListener(R.id.rela_tanchuang);
        helper.addOnClickListener(R.id.lin_share);
        helper.addOnClickListener(R.id.lin_delete);

        if (pos == selectItem) {

            rela_tanchuang.setVisibility(View.VISIBLE);
        } else {
            rela_tanchuang.setVisibility(View.GONE);
        }
    }
}
