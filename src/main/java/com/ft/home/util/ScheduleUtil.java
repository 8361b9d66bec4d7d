/*
 * Supplies the reminder choices for the schedule screens as lists of RemindDateBean, each pairing
 * a label with a minute offset before the event, and maps an offset back to its label. The three
 * static lists are built on first use and then reused. getStringFromTime builds its combined list
 * from the two getters, so the all-day entries come first in the lookup.
 */
package com.ft.home.util;

import com.ft.common.utils.CollectionsTool;
import com.ft.home.bean.RemindDateBean;

import java.util.ArrayList;
import java.util.List;

public class ScheduleUtil {

    private static List<RemindDateBean> allDayList;
    private static List<RemindDateBean> oneDayList;
    private static List<RemindDateBean> wholeList;

    public static List<RemindDateBean> getAllDayDateList() {
        // Rebuilt whenever the cached list is null or empty; otherwise the same list object is
        // returned, so changes a caller makes to it are seen by later callers.
        if (CollectionsTool.isEmpty(allDayList)) {
            allDayList = new ArrayList<>();
            RemindDateBean remindDateBean = new RemindDateBean();
            remindDateBean.setName("无");
            remindDateBean.setTime(0);

            RemindDateBean remindDateBean1 = new RemindDateBean();
            remindDateBean1.setName("当天（09：00）");
            // 548 + 351 = 899 minutes, which is 23:59 minus 09:00 (1439 − 540). All-day schedules
            // are saved with time 2359 in AddBackLogActivity, so 899 minutes before lands at 09:00
            // that day.
            remindDateBean1.setTime(548 + 351);

            RemindDateBean remindDateBean2 = new RemindDateBean();
            remindDateBean2.setName("1天前（09:00）");
            // One day more: 899 + 1440 = 2339 minutes before 23:59 gives 09:00 the previous day.
            remindDateBean2.setTime(899 + 1440);

            RemindDateBean remindDateBean3 = new RemindDateBean();
            remindDateBean3.setName("2天前（09:00）");
            remindDateBean3.setTime(899 + 1440 * 2);

            RemindDateBean remindDateBean4 = new RemindDateBean();
            remindDateBean4.setName("一周前");
            remindDateBean4.setTime(899 + 1440 * 7);

            // The list receives these four entries in this order.
            allDayList.add(remindDateBean);
            allDayList.add(remindDateBean1);
            allDayList.add(remindDateBean2);
            allDayList.add(remindDateBean3);
        }

        return allDayList;
    }

    public static List<RemindDateBean> getOneDayDateList() {
        if (CollectionsTool.isEmpty(oneDayList)) {
            oneDayList = new ArrayList<>();
            RemindDateBean remindDateBean = new RemindDateBean();
            remindDateBean.setName("无");
            // -1 marks no reminder in the timed list, keeping 0 free for a reminder at the event
            // time itself.
            remindDateBean.setTime(-1);

            RemindDateBean remindDateBean1 = new RemindDateBean();
            remindDateBean1.setName("事件发生时");
            remindDateBean1.setTime(0);

            RemindDateBean remindDateBean2 = new RemindDateBean();
            remindDateBean2.setName("5分钟前");
            remindDateBean2.setTime(5);

            RemindDateBean remindDateBean3 = new RemindDateBean();
            remindDateBean3.setName("15分钟前");
            remindDateBean3.setTime(15);

            RemindDateBean remindDateBean4 = new RemindDateBean();
            remindDateBean4.setName("30分钟前");
            remindDateBean4.setTime(30);

            RemindDateBean remindDateBean5 = new RemindDateBean();
            remindDateBean5.setName("1小时前");
            remindDateBean5.setTime(60);

            RemindDateBean remindDateBean6 = new RemindDateBean();
            remindDateBean6.setName("2小时前");
            remindDateBean6.setTime(120);

            RemindDateBean remindDateBean7 = new RemindDateBean();
            remindDateBean7.setName("1天前");
            remindDateBean7.setTime(1440);

            RemindDateBean remindDateBean8 = new RemindDateBean();
            remindDateBean8.setName("2天前");
            remindDateBean8.setTime(1440 * 2);

            RemindDateBean remindDateBean9 = new RemindDateBean();
            remindDateBean9.setName("1周前");
            remindDateBean9.setTime(1440 * 7);

            oneDayList.add(remindDateBean);
            oneDayList.add(remindDateBean1);
            oneDayList.add(remindDateBean2);
            oneDayList.add(remindDateBean3);
            oneDayList.add(remindDateBean4);
            oneDayList.add(remindDateBean5);
            oneDayList.add(remindDateBean6);
            oneDayList.add(remindDateBean7);
            oneDayList.add(remindDateBean8);
            oneDayList.add(remindDateBean9);
        }
        return oneDayList;
    }


    public static String getStringFromTime(Integer getRemindMinu) {
        String returnString = "";
        // Filled once from both getters; later calls reuse it as it stands.
        if (CollectionsTool.isEmpty(wholeList)) {
            wholeList = new ArrayList<>();
            wholeList.addAll(getAllDayDateList());
            wholeList.addAll(getOneDayDateList());
        }
        // Linear search that stops at the first match, so offset 0 yields 无 from the all-day list
        // rather than 事件发生时, and an offset with no entry yields the empty string.
        for (int i = 0; i < wholeList.size(); i++) {
            if (wholeList.get(i).getTime() == getRemindMinu) {
                returnString = wholeList.get(i).getName();
                break;
            }
        }
        return returnString;
    }
}
