/*
 * List adapter that can show only the first limitCount rows until it is expanded. getItemCount
 * compares the size of the list given to the constructor with limitCount and checks the bToggle
 * flag. toggleExpand sets that flag and calls notifyDataSetChanged so the count is read again.
 * convert binds nothing and leaves row binding to subclasses.
 */
package com.ft.asks.view.expandablelist;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础适配器，实现限制行数的默认展开、点击按钮折叠、展开功能
 */

public class BaseExpAdapter<T> extends BaseQuickAdapter<T,BaseViewHolder> {

    private List<T> mList = new ArrayList<>();

    private boolean bToggle = false; //是否展开
    /**
     * The constructor always replaces this default with its own argument.
     */
    private int limitCount = 8; //限制行数，默认为8

    public BaseExpAdapter(int layoutResId, List<T> data,int limitCount) {
        super(layoutResId, data);
        this.limitCount = limitCount;
        mList = data;
    }

    /**
     * 在接口中手动控制显示的项数
     */
    @Override
    public int getItemCount() {
        super.getItemCount();
        int size = mList.size();
        //如果记录数小于限制行，就全部显示；
        //如果展开则全部显示；
        //如果折叠，只显示限制行数
        if (size <= limitCount) {
            return super.getItemCount();
        } else if (bToggle) {
            return super.getItemCount();
        } else {
            return limitCount;
        }
    }
    @Override
    protected void convert( BaseViewHolder helper, T item) {

    }


    /**
     * 本方法用于控制adapter展开或折叠。
     * 改变变量状态，重新调用getItemCount并刷新列表
     *
     * @param toggle 是否展开
     */
    public void toggleExpand(boolean toggle) {
        bToggle = toggle;
        notifyDataSetChanged();
    }


}
