/*
 * Shows a list of news items from NasBean, each with its title, description, a year-and-month
 * update label and a thumbnail. convert fills one row from the item's news object. It uses the two
 * static helpers getNian and getMonth to split the publish time into year and month.
 */
package com.ft.asks.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import app.base.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.asks.R;
import com.ft.asks.bean.NasBean;
import com.ft.common.utils.SharedPreferenceUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Binds each NasBean to the layout id passed to the constructor; the BaseQuickAdapter base
 * inflates that layout for every row.
 */
public class ReadZhuZuoPicAdapter extends BaseQuickAdapter<NasBean, BaseViewHolder> {
    Context context;

    public ReadZhuZuoPicAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, NasBean item) {
        // An empty title or description leaves that TextView's text as it was, so only present
        // fields are written.
        if (!TextUtils.isEmpty(item.getNews().getNewsTitle())) {
            holder.setText(R.id.tv_title, item.getNews().getNewsTitle());
        }
        if (!TextUtils.isEmpty(item.getNews().getNewsDesc())) {
            holder.setText(R.id.tv_content, item.getNews().getNewsDesc());
        }

        // The label reads as year, then month, then the update marker, e.g. a time of "20230415"
        // (or "20230415093000", whose date part is read) gives "2023年4月更新".
        if (!TextUtils.isEmpty(item.getNews().getPublishTime() + "")) {
            String time = item.getNews().getPublishTime() + "";
            // Only the first eight characters are parsed, because the helpers' pattern is
            // yyyyMMdd.
            if (time.length() > 8) time = time.substring(0, 8);
            // Both helpers parse the same string separately; a parse failure makes either one
            // return "", which gives a label such as "年月更新".
            String nian = getNian(time);
            String month = getMonth(time);
            holder.setText(R.id.tv_time, nian + "年" + month + "月" + "更新");
        }

        ImageView iv_pic = holder.getView(R.id.image_pic);
        if (!TextUtils.isEmpty(item.getNews().getThumbPath())) {
            String path = item.getNews().getThumbPath();
            // The thumb path may hold several comma-separated paths, and only the first is loaded:
            // "a.jpg,b.jpg" loads "a.jpg". A comma at index 0 gives pos 0, so the whole string is
            // used instead.
            int pos = path.indexOf(',');
            if (pos > 0) {
                String pic = path.substring(0, pos);
                // The stored HOST_RES value is prefixed as-is, so it must already end where the
                // relative path begins.
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + pic).setRectCorner(3).into(iv_pic);
            } else {
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + item.getNews().getThumbPath()).setRectCorner(3).into(iv_pic);
            }
        }

    }

    //年
    public static String getNian(String time) {
        // Parses time as yyyyMMdd and returns the calendar year as text, e.g. "20230415" gives
        // "2023". It returns "" if parsing throws.
        String nian = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        Date date = null;
        try {
            date = format.parse(time);
            Calendar cal1 = Calendar.getInstance(); //获取日历
            cal1.setTime(date);
            nian = cal1.get(Calendar.YEAR) + "";
            return nian;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return nian;
    }

    //月
    public static String getMonth(String time) {
        String mm = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        Date date = null;
        try {
            date = format.parse(time);
            Calendar cal1 = Calendar.getInstance(); //获取日历
            cal1.setTime(date);
            // Calendar.MONTH counts from 0, so the +1 turns April (3) into "4".
            mm = (cal1.get(Calendar.MONTH) + 1) + "";
            return mm;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mm;
    }

}
