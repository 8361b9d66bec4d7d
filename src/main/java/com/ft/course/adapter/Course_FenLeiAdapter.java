/*
 * Shows category names as rounded cells, drawing the cell at the selected position red with white
 * text and every other cell grey with dark text. The selection is set with setPos.
 * onBindViewHolder records which position is being bound so that convert can compare the two.
 */
package com.ft.course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.course.R;
import com.ft.course.bean.CourseFenLeiBean;

public class Course_FenLeiAdapter extends BaseQuickAdapter<CourseFenLeiBean, BaseViewHolder> {
    int pos = -1;

    Context context;

    public Course_FenLeiAdapter(Context context, int layoutResId ) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        // This must be set before calling super, because the base class calls convert during this
        // call and convert reads pos.
        pos = positions;
        super.onBindViewHolder(holder, positions);
    }

    private int postion;

    /**
     * Only stores the selection; cells change their look once the caller refreshes them.
     */
    public void setPos(int pos) {
        this.postion = pos;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseFenLeiBean item) {
        // A null or empty name is shown as an empty string, so a recycled cell drops the old name.
        if (!TextUtils.isEmpty(item.getContent())){
            helper.setText(R.id.tv_fenLeiNamete,item.getContent());
        } else {
            helper.setText(R.id.tv_fenLeiNamete,"");
        }
        RelativeLayout rela_bg =  helper.getView(R.id.rela_bg);
        TextView tv_fenLeiNamete = helper.getView(R.id.tv_fenLeiNamete);
        // For example, after setPos(2) only the cell bound at position 2 is drawn red.
        if (pos==postion){
            rela_bg.setBackground(mContext.getResources().getDrawable(R.drawable.course_red_rectangle_bg_15));
            tv_fenLeiNamete.setTextColor(mContext.getResources().getColor(R.color.common_cffffff));

        }else {
            rela_bg.setBackground(mContext.getResources().getDrawable(R.drawable.course_huise_rectangle_bg_15));
            tv_fenLeiNamete.setTextColor(mContext.getResources().getColor(R.color.common_c222222));

        }


    }

}
