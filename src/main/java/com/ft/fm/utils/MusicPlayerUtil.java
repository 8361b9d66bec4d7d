/*
 * Builds the list of sleep-timer choices on the first call and returns that same cached, mutable
 * list on every later call, so all callers share one instance and see any change made to it.
 */
package com.ft.fm.utils;

import com.ft.common.bean.DingShiBean;

import java.util.ArrayList;
import java.util.List;

public class MusicPlayerUtil {
    /**
     * 返回当前定时器列表
     */
    public static List<DingShiBean> getTimingList() {
        // The list is built only while the field is still null. The entries keep this order, so
        // index 0 is the off entry and index 5 is the finish-the-current-audio entry.
        if (null == timingList) {
            timingList = new ArrayList<>();
            DingShiBean bean1 = new DingShiBean();
            bean1.setTimeString("不开启");
            bean1.setTime(-1);
            DingShiBean bean2 = new DingShiBean();
            bean2.setTimeString("5分钟");
            // Each time value is the label's minutes times 60, so the 5-minute entry stores 300.
            // The -1 above marks the off entry, and Integer.MAX_VALUE below goes with the
            // finish-the-current-audio label.
            bean2.setTime(60 * 5);
            DingShiBean bean3 = new DingShiBean();
            bean3.setTimeString("10分钟");
            bean3.setTime(60 * 10);
            DingShiBean bean4 = new DingShiBean();
            bean4.setTimeString("20分钟");
            bean4.setTime(60 * 20);
            DingShiBean bean5 = new DingShiBean();
            bean5.setTimeString("30分钟");
            bean5.setTime(60 * 30);
            DingShiBean bean6 = new DingShiBean();
            bean6.setTimeString("播完当前声音");
            bean6.setTime(Integer.MAX_VALUE);
            timingList.add(bean1);
            timingList.add(bean2);
            timingList.add(bean3);
            timingList.add(bean4);
            timingList.add(bean5);
            timingList.add(bean6);
        }
        return timingList;
    }

    private static List<DingShiBean> timingList;
}
