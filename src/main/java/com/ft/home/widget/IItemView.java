package com.ft.home.widget;

import android.view.View;

import com.ft.home.bean.EventDeal;
import com.ft.home.bean.IItemData;

/**
 * 每个item的view, 此接口应用于配合proxy进行动态代理
 */
public interface IItemView {
    /**
     * These values are the keys ViewFactory.getViewClass maps to item classes. Any value it does
     * not list falls back to HomeCommonView, and 1, 5 and 10 share one class.
     */
    int VIEW_TYPE_1 = 1;
    /**
     * 传小图
     */
    int VIEW_TYPE_2 = 2;
    /**
     * 传三张图
     */
    int VIEW_TYPE_3 = 3;
    /**
     * 传单纯的文本类型
     */
    int VIEW_TYPE_4 = 4;
    /**
     * 传大图
     */
    int VIEW_TYPE_5 = 5;

    /**
     * 视频列表类型
     */
    int VIEW_TYPE_42 = 42;
    /**
     * 视频大图类型
     */
    int VIEW_TYPE_6 = 6;
    /**
     * 新闻大图直播
     */
    int VIEW_TYPE_7 = 7;
    /**
     * 新闻直播左图右文
     */
    int VIEW_TYPE_8 = 8;
    /**
     * 9 and 10 are also mapped in ViewFactory.getViewClass.
     */
    int VIEW_TYPE_9 = 9;
    int VIEW_TYPE_10 = 10;

    /**
     * 获取item的view
     */
    View getItemView();

    /**
     * 刷新界面显示内容
     * @param p     带p区分传进的position
     * @param dt    数据源
     * @param e     事件处理
     * @param <T>   传入的数据结构, 应该指定的是IItemData, 放此处应用于统一化传入的参数
     */
    <T extends IItemData> void setData(int p, final T dt, EventDeal e);
}
