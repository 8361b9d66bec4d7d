/*
 * Shows a weekly class schedule. It computes the Monday–Sunday range of a week as yyyyMMdd
 * strings, puts that range in a label, and asks the presenter for the entries under a fixed tag.
 * The reply arrives in onRequestSuccess and replaces the adapter data. The previous and next
 * buttons move the integer week offset `cur`, and each range is recalculated from the stored
 * Monday and Sunday of the current week. Those base dates are set only by getTime, so it must run
 * before any offset week is requested; pull-to-refresh resets to the current week, and only the
 * current week scrolls to today's entry after loading.
 */
package com.ft.course.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.DateUtil;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;
import com.ft.course.R2;
import com.ft.course.adapter.ClassScheduleTitleAdapter;
import com.ft.course.bean.ClassScheduleBean;
import com.ft.course.presenter.ClassSchedulePresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ClassScheduleActivity extends BaseSLActivity<ClassSchedulePresenter> implements OnRefreshLoadmoreListener, ClassScheduleTitleAdapter.OnChoseClickListener {
    /**
     * Passed to the presenter with each request and matched in onRequestSuccess, so only schedule
     * replies replace the list.
     */
    private static final String TAG_GETKECHENGBIAO = "TAG_GETKECHENGBIAO";
    @BindView(R2.id.lin_shang)
    LinearLayout linShang;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.lin_xia)
    LinearLayout linXia;
    @BindView(R2.id.recy_list)
    RecyclerView recyList;
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    private ClassScheduleTitleAdapter classScheduleTitleAdapter;
    /**
     * Kept equal to `cur == 0`; it is handed to the adapter and decides whether the list scrolls
     * to today after loading.
     */
    private boolean isCurrentWeek = true;
    /**
     * Week offset from the current week: -2 means two weeks back and 1 means next week.
     */
    private int cur = 0;
    /**
     * Sunday and Monday of the current week in yyyyMMdd form, written by getTime and used as the
     * fixed base for every offset week.
     */
    private String currentStaday;
    private String currentMonday;
    /**
     * The range of the week on screen, sent to the presenter as integers.
     */
    private String startDate;
    private String endDate;
    private List<ClassScheduleBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_activity_class_schedule);
        ButterKnife.bind(this);
        setTransparent(true);
        titleStyle().defaultStyle().topIvVisiable(View.VISIBLE).background(R.color.common_cbf2715)
                .title("课程表")
                .setTitleColor(getResources().getColor(R.color.common_cffffff))
                .leftIvResource(R.drawable.common_white_left_sanjiao)
                .leftIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        initView();
        // The first load always covers the current week.
        getTime();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyList.setLayoutManager(linearLayoutManager);
        classScheduleTitleAdapter = new ClassScheduleTitleAdapter(this, R.layout.course_items_shcedule_time);
        recyList.setAdapter(classScheduleTitleAdapter);
        refreshlayout.init();
        refreshlayout.setOnRefreshLoadmoreListener(this);
        // Only pull-to-refresh is used; onLoadmore does nothing.
        refreshlayout.setEnableLoadmore(false);
        classScheduleTitleAdapter.setOnChoseClickListener(this);
    }

    @Override
    public ClassSchedulePresenter bindPresent() {
        return new ClassSchedulePresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestFail(String tag, String msg) {
        super.onRequestFail(tag, msg);
        // Stops the refresh indicator so a failed request does not leave it spinning.
        refreshlayout.finishRefresh();
    }

    @Override
    public void onNetError(String tag, String msg) {
        super.onNetError(tag, msg);
        refreshlayout.finishRefresh();
    }

    @Override
    public void onRequestSuccess(String tag, Object value) {
        if (TAG_GETKECHENGBIAO.equals(tag)) {
            // A null reply keeps the previous list, and the refresh indicator is only finished
            // inside this branch.
            if (value != null) {
                // The old list is emptied, then the field is pointed at the presenter's list,
                // which is also the list handed to the adapter.
                list.clear();
                list = (List<ClassScheduleBean>) value;
                // Set before the new data so the adapter renders the rows with the right week
                // flag.
                classScheduleTitleAdapter.setCurrentWeek(isCurrentWeek);
                classScheduleTitleAdapter.setNewData(list);
                classScheduleTitleAdapter.notifyDataSetChanged();

                if (isCurrentWeek){
                    // scroll to today's entry once the list is laid out
                    refreshlayout.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!CollectionsTool.isEmpty(list)){
                                // Today is formatted with the same yyyyMMdd pattern the entries
                                // use, so a string comparison with each entry's date finds it.
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                                Calendar c=Calendar.getInstance(Locale.CHINA);
                                c.setTimeInMillis(System.currentTimeMillis());
                                String currentDBTime = simpleDateFormat.format(c.getTime());
                                // Scrolls to the first matching entry only; if no entry is dated
                                // today, the list stays where it is.
                                for (int i = 0; i < list.size(); i++) {
                                    if (currentDBTime.equals(list.get(i).getDate()+"")){
                                        recyList.smoothScrollToPosition(i);
                                        break;
                                    }
                                }
                            }
                        }
                    });
                }

                refreshlayout.finishRefresh();
            }
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Any offset is discarded, so a refresh always reloads the current week.
        cur = 0;
        isCurrentWeek = true;
        getTime();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

    }

    @OnClick({R2.id.lin_shang, R2.id.lin_xia})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.lin_shang) {
            cur--;
            // Recomputed on every press so that stepping back to offset 0 turns scroll-to-today on
            // again.
            isCurrentWeek = cur == 0;
            getNextTime();
        } else if (view.getId() == R.id.lin_xia) {
            cur++;
            isCurrentWeek = cur == 0;
            getNextTime();
        }
    }

    public void getTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        Calendar c=Calendar.getInstance(Locale.CHINA);
        // Because the week starts on Monday, setting DAY_OF_WEEK to SUNDAY below lands six days
        // after that Monday rather than on the Sunday before it.
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setTimeInMillis(System.currentTimeMillis());
        //周日是1，周一是2
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        startDate = simpleDateFormat.format(c.getTime());
        currentMonday = startDate;
        c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        endDate = simpleDateFormat.format(c.getTime());
        currentStaday = endDate;
        // The label joins the first two elements DateUtil.getMonth returns for each end of the
        // range, as month and day.
        tvTime.setText(DateUtil.getMonth(startDate)[0] + "月" +  DateUtil.getMonth(startDate)[1] + "日—"+DateUtil.getMonth(endDate)[0] + "月" +  DateUtil.getMonth(endDate)[1] + "日");
        getClaaScheduleList(startDate, endDate);

    }
    /**
     * Offsets are applied to the stored current-week dates, not to the range on screen, so each
     * press recomputes an absolute range: with cur -2, both ends move back by 14 days. If a date
     * helper returns an empty string, getClaaScheduleList sends no request.
     */
    private void getNextTime() {
        if (cur==0) {
            getTime();
        }else if (cur<0){
            startDate = getSpecifiedDayBefore(currentMonday,Math.abs(cur)*7);
            endDate = getSpecifiedDayBefore(currentStaday,Math.abs(cur)*7);
        }else if (cur>0){
            startDate = getSpecifiedDayAfter(currentMonday,cur*7);
            endDate = getSpecifiedDayAfter(currentStaday,cur*7);
        }
        tvTime.setText(DateUtil.getMonth(startDate)[0] + "月" +  DateUtil.getMonth(startDate)[1] + "日—"+DateUtil.getMonth(endDate)[0] + "月" +  DateUtil.getMonth(endDate)[1] + "日");
        getClaaScheduleList(startDate, endDate);

    }



    /**
     * Both strings must be yyyyMMdd digits; an empty string skips the request, and a non-numeric
     * one makes parseInt throw NumberFormatException.
     */
    public void getClaaScheduleList(String startTime, String endTime) {
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            mPresent.queryCurriclumList(TAG_GETKECHENGBIAO, Integer.parseInt(startTime), Integer.parseInt(endTime));
        }
    }


    /**
     * Subtracts num days by setting the day of month to day - num; the lenient Calendar rolls the
     * month and year, so day 3 minus 7 normalizes to a date late in the previous month. A parse
     * failure returns an empty string.
     */
    public String getSpecifiedDayBefore(String strTime ,int num) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyyMMdd").parse(strTime));
            int day = calendar.get(Calendar.DATE);
            calendar.set(Calendar.DATE, day - num);
            return new SimpleDateFormat("yyyyMMdd").format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * Adds num days the same way; a day of month beyond the month's length rolls into the next
     * month, and a parse failure returns an empty string.
     */
    public String getSpecifiedDayAfter(String strTime ,int num) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyyMMdd").parse(strTime));
            int day = calendar.get(Calendar.DATE);
            calendar.set(Calendar.DATE, day + num);
            return new SimpleDateFormat("yyyyMMdd").format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void onChoseclick(int position) {

    }
}
