/*
 * Describes a chainable title-bar builder. Every setter returns a TitleHelper, so calls can be
 * joined in one expression. The getters return the current title strings or views instead.
 * getView(Context) supplies the view that holds the bar, and getLayout exposes a layout inside it.
 */
package com.ft.common.weidght;

import android.content.Context;
import android.view.View;

/**
 * 标题工具类
 */
public interface TitleHelper {

    /**
     * 设置文本标题
     */
    TitleHelper title(String title);

    /**
     * Shows an editable title field and sets its hint.
     */
    TitleHelper titleEdit(String hint);

    /**
     * 返回按钮  带图标
     */
    TitleHelper defaultStyle();

    /**
     * 设置左边图标
     */
    TitleHelper leftIvResource(int ivId);

    /**
     * 设置左边点击事件
     */
    TitleHelper leftIvClick(View.OnClickListener listener);

    /**
     * 设置View背景
     */
    TitleHelper background(int color);

    /**
     * 设置右边图标
     */
    TitleHelper rightIvResource(int ivId);

    /**
     * Takes a View visibility constant for the right icon.
     */
    TitleHelper rightIvVisiable(int visiable);

    /**
     * Takes a View visibility constant for the top views.
     */
    TitleHelper topIvVisiable(int VISIABLE);

    /**
     * 设置右边点击事件
     */
    TitleHelper rightIvClick(View.OnClickListener listener);


    /**
     * 设置右边标题
     */
    TitleHelper rightTvText(String title);


    /*
    * 设置右边的图标文字
    * */
    TitleHelper rightIvTv(int ivId, String title);


    /*
     * 设置右边的图标文字 文字颜色
     * */

    TitleHelper rightIvTvTextColor(int color);

    /*
    * 设置右边的图标文字 显示隐藏
    * */
    TitleHelper rightIvTvVisible(int visible);

    /*
    * 设置右边的图标文字 点击事件
    * */
    TitleHelper rightIvTvClick(View.OnClickListener listener);


    /**
     * 设置右边标题点击事件
     */
    TitleHelper rightTvClick(View.OnClickListener listener);

    /**
     * 设置右边标题显示隐藏
     */
    TitleHelper rightTvVisiable(int visiable);

    /**
     * 设置右边标题文字颜色
     */
    TitleHelper rightTvTextColor(int color);

    /**
     * 设置标题颜色
     */
    TitleHelper setTitleColor(int color);

    /**
     * True shows the text title and false removes it from layout.
     */
    TitleHelper showOrhideTitle(boolean show);

    /**
     * Returns the fixed title text.
     */
    String getTitleText();

    /**
     * Returns the text typed into the editable title.
     */
    String getTitleEditText();

    View getView(Context context);

    /**
     * Returns a layout inside the title bar rather than the view from getView.
     */
    View getLayout();

    /**
     * 设置标题图片
     */
    TitleHelper titleImageRes(int ivId);

    /**
     * 底部线显隐
     */
    TitleHelper lineVisible(int visiable);

}
