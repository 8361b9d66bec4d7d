/*
 * Binds category items as rows showing each category name, with a red background and white text
 * for the row whose position equals the selected value, and grey with dark text for all others.
 * onBindViewHolder records each row's position before convert runs, and setPos sets which position
 * counts as selected.
 */
package com.ft.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.home.R;
import com.ft.home.bean.BaoFenLeiBean;

public class Bao_FenLeiAdapter  extends BaseQuickAdapter<BaoFenLeiBean,BaseViewHolder> {

    Context context;
    /**
     * Selected position. At -1 no row matches, so none is highlighted.
     */
    private int postion = -1;
    /**
     * Position of the row being bound, written just before convert runs for that row.
     */
    int pos = -1;
    public Bao_FenLeiAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context=context;
    }
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Set before super, because super calls convert, and convert compares this value.
        pos = position;
        super.onBindViewHolder(holder, position);
    }

    /**
     * Only stores the value. Rows already on screen change highlight only when they are bound
     * again.
     */
    public void setPos(int i){
        this.postion  = i;
    }
    @Override
    protected void convert(BaseViewHolder helper, BaoFenLeiBean item) {

        if (!TextUtils.isEmpty(item.getColName())) {
            helper.setText(R.id.tv_fenLeiNamete, item.getColName());
        } else {
            helper.setText(R.id.tv_fenLeiNamete, "");
        }

        RelativeLayout rela_bg = helper.getView(R.id.rela_bg);
        TextView tv_fenLeiNamete = helper.getView(R.id.tv_fenLeiNamete);
        // Both branches set background and text colour, so a reused view never keeps the previous
        // row's highlight.
        if (pos == postion){
            rela_bg.setBackground(mContext.getResources().getDrawable(R.drawable.home_red_rectangle_bg_15));
            tv_fenLeiNamete.setTextColor(mContext.getResources().getColor(R.color.common_cffffff));
        }else{
            rela_bg.setBackground(mContext.getResources().getDrawable(R.drawable.home_huise_rectangle_bg_15));
            tv_fenLeiNamete.setTextColor(mContext.getResources().getColor(R.color.common_c222222));
        }

    }
}
