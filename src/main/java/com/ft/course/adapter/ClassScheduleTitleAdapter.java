/*
 * Binds one row per schedule day: a month-and-day label, a weekday label, and a nested vertical
 * list of that day's lessons. When the week is flagged as current, convert compares the item's
 * date with today's yyyyMMdd string, shows the line view only on today's row, sets the shared
 * isCurrentDaty flag and reports that row's position to the OnChoseClickListener. fixData runs
 * later in the same convert call and reads that flag, so the date check must come first. fixData
 * pads each lesson's times and marks it live against the hour and minute read in convert. Tapping
 * a lesson's lin_item opens LiveIngActivity with the lesson id parsed as an int.
 */
package com.ft.course.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.common.utils.DateUtil;
import com.ft.common.utils.Logger;
import com.ft.course.R;
import com.ft.course.activity.LiveIngActivity;
import com.ft.course.bean.ClassScheduleBean;
import com.ft.course.bean.ScheduleContentBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ClassScheduleTitleAdapter extends BaseQuickAdapter<ClassScheduleBean, BaseViewHolder> {
    Context context;
    private boolean isCurrentWeek;
    /**
     * Per-bind flag shared between convert and fixData. It is true only while the row for today's
     * date is being bound, and is reset at the start of each bind when the week is current.
     */
    private boolean isCurrentDaty = false;
    private RecyclerView recy_list;
    private OnChoseClickListener onChoseClickListener;


    public ClassScheduleTitleAdapter(Context context, int mLayout) {
        super(mLayout);
        this.context = context;
    }

    public boolean isCurrentWeek() {
        return isCurrentWeek;
    }

    public void setCurrentWeek(boolean currentWeek) {
        isCurrentWeek = currentWeek;
    }

    public OnChoseClickListener getOnOneClickListener() {
        return onChoseClickListener;
    }

    public void setOnChoseClickListener(OnChoseClickListener onChoseClickListener) {
        this.onChoseClickListener = onChoseClickListener;
    }


    @Override
    protected void convert(BaseViewHolder helper, ClassScheduleBean item) {
        // Outside the current week no row is today, so the line view is hidden and fixData marks
        // every lesson as not live.
        if (isCurrentWeek) {
            isCurrentDaty = false;
            // A date of -1 skips the comparison, so the flag stays false and the line view keeps
            // whatever visibility it already had.
            if (item.getDate() != -1) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                Calendar cal = Calendar.getInstance(Locale.CHINA);
                cal.setTimeInMillis(System.currentTimeMillis());
                String dateTime = dateFormat.format(cal.getTime());
                // The int date is turned into text and compared with today's yyyyMMdd string, so
                // it must be stored as an eight-digit number in that same order to ever match.
                if (dateTime.equals(item.getDate() + "")) {
                    helper.setGone(R.id.line, true);
                    isCurrentDaty = true;
                    if (onChoseClickListener != null) {
                        // The listener fires on every bind of today's row, including rebinds after
                        // scrolling, not only once.
                        onChoseClickListener.onChoseclick(helper.getLayoutPosition());
                    }
                } else {
                    helper.setGone(R.id.line, false);
                    isCurrentDaty = false;
                }
            }
        } else {
            helper.setGone(R.id.line, false);
        }
        // DateUtil.getMonth receives the same date text; its first two entries are used as month
        // and day.
        String stringArr[] = DateUtil.getMonth(item.getDate() + "");
        String monthDay = stringArr[0] + "月" + stringArr[1] + "日";
        helper.setText(R.id.tv_riqi, monthDay);

        // The time is read once per row, so every lesson in that row is judged against the same
        // moment.
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int min = cal.get(Calendar.MINUTE);
        Logger.e("hour===" + hour);
        Logger.e("minute===" + min);
        if (item.getWeek() != -1) {
            String week = "";
            // 0 is Sunday through 6 for Saturday; any other value gives an empty label.
            switch (item.getWeek()) {
                case 0:
                    week = "周日";
                    break;
                case 1:
                    week = "周一";
                    break;
                case 2:
                    week = "周二";
                    break;
                case 3:
                    week = "周三";
                    break;
                case 4:
                    week = "周四";
                    break;
                case 5:
                    week = "周五";
                    break;
                case 6:
                    week = "周六";
                    break;
            }
            helper.setText(R.id.tv_week, week);
        }
        // A new layout manager and content adapter are created on every bind, so the nested list
        // is rebuilt from scratch each time.
        recy_list = helper.getView(R.id.recy_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recy_list.setLayoutManager(layoutManager);
        final ClassScheduleCoetnetAdapter classScheduleCoetnetAdapter = new ClassScheduleCoetnetAdapter(context, R.layout.course_items_schedule_content);
        recy_list.setAdapter(classScheduleCoetnetAdapter);
        classScheduleCoetnetAdapter.setNewData(fixData(item.getCurrics(), hour, min));
        classScheduleCoetnetAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.lin_item) {
                    // The position is within the nested adapter's data. Integer.parseInt throws
                    // NumberFormatException if the lesson id is not a plain integer.
                    LiveIngActivity.go2LiveBroadcastActivity((Activity) mContext, Integer.parseInt(classScheduleCoetnetAdapter.getData().get(position).getId()));
                }
            }
        });
    }

    /**
     * Times are HHmm integers. For example, 930 gives h1 = 9 and m1 = 30, padded to "09" and "30";
     * 1405 gives "14" and "05". The beans from currics are changed in place and the same objects
     * are returned in a new list; an empty input gives an empty list.
     */
    private List<ScheduleContentBean> fixData(List<ScheduleContentBean> currics, int hour, int minute) {
        List<ScheduleContentBean> list = new ArrayList<>();

        for (int i = 0; i < currics.size(); i++) {
            ScheduleContentBean bean = currics.get(i);
            int st = bean.getCurricStartTime();
            int h1 = st / 100;
            String startH = h1 + "";
            if (h1 < 10) {
                startH = "0" + startH;
            }
            int m1 = st % 100;
            String startM = m1 + "";
            if (m1 < 10) {
                startM = "0" + startM;
            }
            int et = bean.getCurricEndTime();
            int h2 = et / 100;
            String endH = h2 + "";
            if (h2 < 10) {
                endH = "0" + endH;
            }
            int m2 = et % 100;
            String endM = m2 + "";
            if (m2 < 10) {
                endM = "0" + endM;
            }
            bean.setStartH(startH);
            bean.setStartM(startM);
            bean.setEndH(endH);
            bean.setEndM(endM);
            if (isCurrentWeek) {
                if (isCurrentDaty) {
                    // On today's row a lesson is live from its start hour and minute up to and
                    // including its end hour and minute.
                    if (hour == h2) {
                        // Example for a 930 to 1045 lesson: at 10:20 the hour equals h2, 20 <= 45
                        // and 10 > 9, so it is live; at 10:50 the minute is past m2, so it is not.
                        if (minute <= m2 && (hour > h1 || minute >= m1)) {
                            /*通过时间判断直播状态*/
                            bean.setLiveing(true);
                        } else {
                            bean.setLiveing(false);
                        }
                    }  else if(hour < h2){
                        // Still for 930 to 1045: at 9:20 the hour equals h1 and 20 < 30, so it is
                        // not live; at 9:40 it is live.
                        if (hour < h1 || (hour == h1 && minute < m1)) {
                            bean.setLiveing(false);
                        } else {
                            /*通过时间判断直播状态*/
                            bean.setLiveing(true);
                        }
                    }else {
                        // Once the hour passes the end hour the lesson is over.
                        bean.setLiveing(false);
                    }

                } else {
                    bean.setLiveing(false);
                }
            } else {
                bean.setLiveing(false);
            }
            list.add(bean);
        }
        return list;
    }


    public interface OnChoseClickListener {
        void onChoseclick(int position);
    }
}
