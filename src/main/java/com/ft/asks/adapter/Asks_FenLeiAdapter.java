package com.ft.asks.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.asks.R;
import com.ft.asks.bean.AsksFenLeiBean;

/**
 * Binds category chips and highlights the one whose position matches the value given to setPos.
 * The highlighted chip gets a red background with white text, while the others get grey with dark
 * text.
 */
public class Asks_FenLeiAdapter   extends BaseQuickAdapter<AsksFenLeiBean,BaseViewHolder> {
    Context context;
    /**
     * Position of the row being bound, written in onBindViewHolder just before super calls
     * convert.
     */
    int pos = -1;
    /**
     * Index of the highlighted category, set by setPos; it starts at 0, so the first row is
     * highlighted until setPos is called.
     */
    private int postion;

    public Asks_FenLeiAdapter(Context context, int asks_item_fenlei) {
        super(asks_item_fenlei);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        pos = position;
        super.onBindViewHolder(holder, position);
    }

    /**
     * Stores the highlighted index without notifying, so the caller must refresh the list for
     * colours to change.
     */
    public void setPos(int postion) {
        this.postion = postion;



    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AsksFenLeiBean item) {
        if (!TextUtils.isEmpty(item.getColName())){
            helper.setText(R.id.tv_fenLeiNamete,item.getColName());

        } else {
            // The name is cleared when empty, so a recycled chip does not keep an earlier
            // category's text.
            helper.setText(R.id.tv_fenLeiNamete,"");
        }

        RelativeLayout rela_bg = helper.getView(R.id.rela_bg);
        TextView tv_fenLeiNamete = helper.getView(R.id.tv_fenLeiNamete);
        // Example: after setPos(2) and a refresh, only the third chip (position 2) is drawn red
        // with white text.
        if (pos==postion){
            rela_bg.setBackground(mContext.getResources().getDrawable(R.drawable.asks_red_rectangle_bg_15));
            tv_fenLeiNamete.setTextColor(mContext.getResources().getColor(R.color.common_cffffff));
        }else{
            rela_bg.setBackground(mContext.getResources().getDrawable(R.drawable.asks_huise_rectangle_bg_15));
            tv_fenLeiNamete.setTextColor(mContext.getResources().getColor(R.color.common_c222222));

        }

    }
}
