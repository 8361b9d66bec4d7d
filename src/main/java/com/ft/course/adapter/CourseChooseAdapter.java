/*
 * Binds rows of courses to choose from: each row shows the news title and an add button styled by
 * the item's hasAdd flag. The button's clicks are routed through the base adapter's child-click
 * mechanism.
 */
package com.ft.course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.course.R;
import com.ft.course.bean.GongKeBean;

/**
 * 课程
 */
public class CourseChooseAdapter extends BaseQuickAdapter<GongKeBean, BaseViewHolder> {
    Context context;
    private int selectItem = -1;
    /**
     * Holds the position most recently passed to onBindViewHolder, stored before delegating to the
     * base class.
     */
    private int pos = -1;

    public CourseChooseAdapter(Context context, int mLayout) {
        super(mLayout);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        pos = position;
        super.onBindViewHolder(holder, position);
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    protected void convert(BaseViewHolder helper, GongKeBean mData) {
        // Registers tv_add so that its taps reach the adapter's OnItemChildClickListener instead
        // of being handled here.
        helper.addOnClickListener(R.id.tv_add);
        // An empty title clears the text, so a recycled row does not keep its old
        // title. getNews() must be non-null.
        if (!TextUtils.isEmpty(mData.getNews().getNewsTitle())) {
            helper.setText(R.id.tv_courseName, mData.getNews().getNewsTitle());
        } else {
            helper.setText(R.id.tv_courseName, "");
        }
        TextView tv_add = helper.getView(R.id.tv_add);
        // If not yet added, the button shows "添加" with red text and a red outline. Once added, it
        // shows "已添加" with white text on a filled red background. Both branches set all three
        // properties, so recycled rows are fully restyled.
        if (!mData.hasAdd) {
            tv_add.setText("添加");
            tv_add.setTextColor(context.getResources().getColor(R.color.common_cbf2715));
            tv_add.setBackground(context.getResources().getDrawable(R.drawable.course_kuang_rectangle_bg_red_15));

        } else {
            tv_add.setText("已添加");
            tv_add.setTextColor(context.getResources().getColor(R.color.common_cffffff));
            tv_add.setBackground(context.getResources().getDrawable(R.drawable.course_rectangle_bg_red_15));
        }
    }


}
