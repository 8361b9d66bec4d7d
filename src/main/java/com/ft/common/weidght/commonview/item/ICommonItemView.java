package com.ft.common.weidght.commonview.item;

import android.view.View;

import com.ft.common.weidght.commonview.CommonEventDeal;
import com.ft.common.weidght.commonview.ICommonItemData;

/**
 * 类名称：ICommonItemView
 * 类描述：  item 去耦 为了方便大家和谐 view 添加在这里 例如 IThemeItemView
 */

public interface ICommonItemView {
        /**
         * Item type codes compared with the news type; for example, 43 hides the comment button in
         * CommonItemVideoView.
         */
        int VIEW_TYPE_1 = 1;//图片
        int VIEW_TYPE_2 = 2;//文章链接
        int VIEW_TYPE_3 = 3;//视频
        int VIEW_TYPE_4 = 4;//专题
        int VIEW_TYPE_43 = 43;// 小视频
        int VIEW_TYPE_51 = 51;//要闻日历组合
        int VIEW_TYPE_71 = 71;// 公告
        int VIEW_TYPE_72 = 72;//单条需求
        int VIEW_TYPE_9991 = 9991;//活动模板
        int VIEW_TYPE_9992 = 9992;//抽奖模板
        int VIEW_TYPE_9993 = 9993;//直播
        int VIEW_TYPE_9994 = 9994;//登陆
        int VIEW_TYPE_9995 = 9995;//积分商城
        int VIEW_TYPE_9996 = 9996;//赚积分
        int VIEW_TYPE_9997 = 9997;//个人中心模块 包括任务奖励 再次因为个人中心列表后面的是变动
        int VIEW_TYPE_9998 = 9998;//留白 20dp
        int VIEW_TYPE_9999 = 9999;//天气
        int VIEW_TYPE_4996 = 4996;//主编有话说
        int VIEW_TYPE_4997 = 4997;//综合服务
        int VIEW_TYPE_4998 = 4998;//数字报
        int VIEW_TYPE_4999 = 4999;//转发文章


    <T extends ICommonItemData> void setData(int position, T news, CommonEventDeal eventDeal);

    /**
     * Returns the view to show for the item. This may be null, as in CommonItemViewDefault.
     */
    View getItemView();
}
