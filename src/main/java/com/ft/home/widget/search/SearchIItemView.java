package com.ft.home.widget.search;

import android.view.View;

import com.ft.home.bean.SearchEventDeal;
import com.ft.home.bean.SearchIItemData;

/**
 * Each value selects an implementation in SearchViewFactory.getViewClass. Types not listed there
 * render as the text content view.
 */
public interface SearchIItemView {
    int VIEW_TYPE_1 = 1;//文章
    int VIEW_TYPE_2 = 2;//听书
    int VIEW_TYPE_3 = 3;//图集
    int VIEW_TYPE_4 = 4;//视频
    int VIEW_TYPE_5 = 5;//单曲
    int VIEW_TYPE_6 = 6;//元冠
    int VIEW_TYPE_7 = 7;//小视频
    int VIEW_TYPE_11 = 11;//课程
    int VIEW_TYPE_12 = 12;//共学
    int VIEW_TYPE_32 = 32;//图鉴
    int VIEW_TYPE_41 = 41;//歌单
    int VIEW_TYPE_42 = 42;//短视频
    int VIEW_TYPE_201 = 201;//图鉴

    int VIEW_TYPE_206 = 206;//单曲

    //融合搜索
    int VIEW_TYPE_99 = 99;//大师说
    int VIEW_TYPE_100 = 100;//图集
    int VIEW_TYPE_101 = 101;//视频
    int VIEW_TYPE_102 = 102;//单曲


    /**
     * Returns the real View that goes into the list, even when this object is a proxy.
     */
    View getItemView();
    <T extends SearchIItemData> void setData(int position, T data, SearchEventDeal mDeal);
}
