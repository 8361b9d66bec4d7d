package com.ft.asks.widget.askshome;

import android.view.View;

/**
 * Contract for list rows. AsksViewFactory returns a proxy, so getItemView is the only way to reach
 * the real View.
 */
public interface IItemView {

  /**
   * AsksViewFactory maps each of these values to a row view. Any other value gets the empty view.
   */
  public int VIEW_TYPE_0 = 0;//置顶头部
  public int VIEW_TYPE_1 = 1;//视频选集
  public int VIEW_TYPE_2 = 2;//图集
  public int VIEW_TYPE_3 = 3;//三图
  public int VIEW_TYPE_4 = 4;//一图
  public int VIEW_TYPE_5 = 5;//单视频
  public int VIEW_TYPE_6 = 6;//空视图
  public int VIEW_TYPE_7 = 7;//大图
  public int VIEW_TYPE_99 = 99;//底部分隔线


  /**
   * 设置数据
   *
   * @param data
   * @param position
   */
  public <T extends AsksItemData> void setData(int position, T data,AsksEventDeal listener);

  /**
   * 就是为了给Item设置外层的规整。
   */
  View getItemView();
}
