/*
 * Shows a month calendar for one selected day and, below it, a detail panel in either Chinese
 * lunar or Tibetan form for that day. The selected day lives in cDate as {year, month 1-12, day}.
 * initData sets up the calendar view from cDate, and each tap on a day replaces cDate, redraws the
 * panel through refreshCalendarContent and asks the presenter for zodiac info and white-day text.
 * Those answers come back in onRequestSuccess, keyed by tag. lalunType picks which panel layout is
 * used, and the two tabs switch it and re-render. A wheel date picker, opened from the year label,
 * rewrites cDate as its wheels move and rebuilds the page through initData when it closes.
 */
package com.ft.home.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ft.common.calendar.SlCalendar;
import com.ft.common.calendar.SlCalendarDbManager;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.home.R;
import com.ft.home.R2;
import com.ft.home.adapter.CalendarSchesuleAdapter;
import com.ft.home.bean.ScheduleItemHL;
import com.ft.home.presenter.CalendarPresenter;
import com.ft.home.widget.calendar.bean.DateBean;
import com.ft.home.widget.calendar.bean.MonthBean;
import com.ft.home.widget.calendar.listener.OnPagerChangeListener;
import com.ft.home.widget.calendar.listener.OnSingleChooseListener;
import com.ft.home.widget.calendar.utils.CalendarUtil;
import com.ft.home.widget.calendar.utils.LunarUtil;
import com.ft.home.widget.calendar.weiget.CalendarView;
import com.ft.home.widget.calendar.weiget.WeekView;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日历主界面
 */
public class CalendarActivity extends BaseSLActivity<CalendarPresenter> implements CalendarSchesuleAdapter.OnItemClickListener {

    //农历类型：1 农历，2 藏历
    int lalunType = 2;

    /**
     * Replaced with a new instance on every initData call, including the one run after the picker
     * closes.
     */
    private CalendarSchesuleAdapter adapter;

    //当前选中的日期
    private int[] cDate = CalendarUtil.getCurrentDate();
    /**
     * A new picker is built on every tap of the year label, and its inner listeners call back
     * through this field to return data and dismiss.
     */
    private TimePickerView pvTime;

    //藏历年等描述
    private String tibetMonthDesc;
    private int clickPosition;

    /**
     * Holds the last white-day text the presenter returned. refreshCalendarTibet shows it again,
     * so it can still hold the previous day's text until the new request answers.
     */
    private String whiteDay;
    /**
     * onRequestSuccess compares tags with ==, so the presenter must hand back these same String
     * objects for the branches to match.
     */
    private static final String TAG_GET_SCHEDULE_HL = "TAG_GET_SCHEDULE_HL";
    private static final String TAG_GET_WHITE_DAY = "TAG_GET_WHITE_DAY";

    /**
     * Built once when the activity object is created, so a later change to the stored web root is
     * not seen by this screen.
     */
    private String whiteDayUrl = SharedPreferenceUtil.getString("TYPE_WEBROOT") + "/calendar/zodiac.html";

    @BindView(R2.id.re_back)
    RelativeLayout reBack;
    @BindView(R2.id.vBt)
    View vBt;
    @BindView(R2.id.vBt1)
    View vBt1;
    @BindView(R2.id.tvMaster)
    TextView tvMaster;
    @BindView(R2.id.rZang)
    RelativeLayout rZang;
    @BindView(R2.id.rYin)
    RelativeLayout rYin;
    @BindView(R2.id.re_year)
    RelativeLayout reYear;
    @BindView(R2.id.tvYear)
    TextView tvYear;
    @BindView(R2.id.viewLeft)
    View viewLeft;
    @BindView(R2.id.tvZang)
    TextView tvZang;
    @BindView(R2.id.tvYin)
    TextView tvYin;
    @BindView(R2.id.viewRight)
    View viewRight;
    @BindView(R2.id.calendarview)
    CalendarView calendarview;
    @BindView(R2.id.weekview)
    WeekView weekview;
    @BindView(R2.id.tv_info_hl)
    TextView tv_info_hl;
    @BindView(R2.id.tv_hl_year)
    TextView tv_hl_year;
    @BindView(R2.id.view_line)
    View view_line;
    @BindView(R2.id.re_hl)
    RelativeLayout re_hl;
    @BindView(R2.id.tvZlYear)
    TextView tvZlYear;
    @BindView(R2.id.tvZlDay)
    TextView tvZlDay;
    @BindView(R2.id.tvZlContent)
    TextView tvZlContent;
    @BindView(R2.id.re_custom)
    RelativeLayout reCustom;
    @BindView(R2.id.view_line1)
    View viewLine1;
    @BindView(R2.id.view_line2)
    View viewLine2;
    @BindView(R2.id.tvCustom1)
    TextView tvCustom1;
    @BindView(R2.id.tvCustom2)
    TextView tvCustom2;
    @BindView(R2.id.re_whiteDay)
    RelativeLayout reWhiteDay;
    @BindView(R2.id.tvWhiteDay)
    TextView tvWhiteDay;
    @BindView(R2.id.tvSee)
    TextView tvSee;
    /**
     * This view is not bound by ButterKnife. It is assigned only when the picker builds its custom
     * layout, so it stays null until the picker has been opened once.
     */
    TextView tvCenter;
    @BindView(R2.id.re_master)
    RelativeLayout reMaster;
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.re_ask)
    RelativeLayout reAsk;
    @BindView(R2.id.scroll)
    NestedScrollView scroll;
    @BindView(R2.id.lin_recylist)
    LinearLayout lin_recylist;

    /**
     * The layout must be set and ButterKnife bound before initTitle and initData touch any of the
     * bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_calendar);
        ButterKnife.bind(this);
        initTitle();
        MobclickAgent.onEvent(this, "page_calendar");
        initData();
    }

    private void initTitle() {
        // A status bar taller than 80 shows the taller spacer vBt1 in place of vBt, so the title
        // bar clears the status bar.
        if (ToolBox.getStatusBarHeight() > 80) {
            vBt1.setVisibility(View.VISIBLE);
            vBt.setVisibility(View.GONE);
        } else {
            vBt1.setVisibility(View.GONE);
            vBt.setVisibility(View.VISIBLE);
        }
        reBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvMaster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    //跳转到详情
                    DailyTerminologyActivity.go2DailyTerminologyActivity(CalendarActivity.this, getCurrentTimeYMD(), "calendar");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        //藏历
        rZang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(CalendarActivity.this, "btn_changenongli");
                // Acts only when switching away from the other mode. Tapping the tab that is
                // already active does nothing.
                if (lalunType == 1) {
                    lalunType = 2;
                    calendarview.setLulanType(lalunType);
                    ToastUtils.showMessageShort("已切换到藏历");
                    exchange2Zang();
                    // Reuses the tibetMonthDesc kept from the last zodiac response, so switching
                    // tabs sends no new request.
                    showHl();
                    refreshCalendarContent();
                }
            }
        });
        rYin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(CalendarActivity.this, "btn_changenongli");
                if (lalunType == 2) {
                    lalunType = 1;
                    calendarview.setLulanType(lalunType);
                    ToastUtils.showMessageShort("已切换到农历");
                    exchange2Yin();
                    hideHl();
                    refreshCalendarContent();
                }
            }
        });
        reYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initTimePicker();
                MobclickAgent.onEvent(CalendarActivity.this, "btn_tedingriqi");
            }
        });
        reMaster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calendar months are 0-based, hence the minus one. The hour, minute and second
                // fields keep the current time, and only the date part is passed on after
                // longString2YYMMDD2 converts the 14-digit string.
                Calendar calendar2 = Calendar.getInstance();
                calendar2.set(cDate[0], cDate[1] - 1, cDate[2]);
                Date selectDate = calendar2.getTime();
                String time = getTime(selectDate);
                String publishTine = com.ft.common.utils.CalendarUtil.longString2YYMMDD2(time);
                ARouter.getInstance().build("/home/todayMaster")
                        .withString("publishTime", publishTine)
                        .navigation();

            }
        });
        reAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uses the same date conversion as the master entry above, for a different
                // route.
                Calendar calendar2 = Calendar.getInstance();
                calendar2.set(cDate[0], cDate[1] - 1, cDate[2]);
                Date selectDate = calendar2.getTime();
                String time = getTime(selectDate);
                String publishTine = com.ft.common.utils.CalendarUtil.longString2YYMMDD2(time);
                ARouter.getInstance().build("/home/todayAsk")
                        .withString("publishTime", publishTine)
                        .navigation();
            }
        });

        //查看白日传说
        tvSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/common/webview")
                        .withString("url", whiteDayUrl)
                        .navigation();
                MobclickAgent.onEvent(CalendarActivity.this, "btn_chakan");
            }
        });
    }

    /**
     * 更新农历
     */
    private void refreshCalendarLunar() {
        // solarToLunar takes a 1-based month. When it returns null, the three lunar text views
        // keep whatever they showed before.
        String[] lunar = LunarUtil.solarToLunar(cDate[0], cDate[1], cDate[2]);
        if (lunar != null) {
            tvZlYear.setText("农历" + com.ft.common.utils.CalendarUtil.Data2GanZhi(lunar[0] + "") + "年");
            tvZlDay.setText(lunar[1] + lunar[2]);
            tvZlContent.setText(LunarUtil.getTermString(cDate[0], cDate[1], cDate[2]));
        }
        // The lunar panel never shows the custom description rows or the white-day row.
        reCustom.setVisibility(View.GONE);
        viewLine1.setVisibility(View.GONE);

        reWhiteDay.setVisibility(View.GONE);
        viewLine2.setVisibility(View.GONE);
    }

    /**
     * 更新藏历
     */
    private void refreshCalendarTibet() {
        String currentTime = getCurrentTimeYMD();
        // The key is the zero-padded yyyyMMdd of cDate read as a long. For example, month 3 and
        // day 5 become 03 and 05 after the four-digit year.
        SlCalendar slCalendar = SlCalendarDbManager.getInstance().querySlCalendarByDay(Long.parseLong(currentTime));
        reWhiteDay.setVisibility(View.VISIBLE);
        viewLine2.setVisibility(View.VISIBLE);
        if (slCalendar != null) {
            tvZlYear.setText(slCalendar.getTibetYear());
            tvZlDay.setText(slCalendar.getTibetMonth() + slCalendar.getTibetDate());
            tvZlContent.setText(slCalendar.getTibetDesc());
            // The custom row is shown when either of the two descriptions has text. An empty one
            // is still set, which leaves its text view blank.
            if (!TextUtils.isEmpty(slCalendar.getCustomDesc1()) || !TextUtils.isEmpty(slCalendar.getCustomDesc2())) {
                reCustom.setVisibility(View.VISIBLE);
                viewLine1.setVisibility(View.VISIBLE);
                tvCustom1.setText(slCalendar.getCustomDesc1());
                tvCustom2.setText(slCalendar.getCustomDesc2());
            } else {
                reCustom.setVisibility(View.GONE);
                viewLine1.setVisibility(View.GONE);
            }
        } else {
            tvZlYear.setText("");
            tvZlDay.setText("");
            tvZlContent.setText("");
            reCustom.setVisibility(View.GONE);
            viewLine1.setVisibility(View.GONE);
        }
        tvWhiteDay.setText(whiteDay);
    }

    /**
     * Each call builds and shows a fresh picker dialog. While it is open, every wheel change
     * rewrites cDate, and closing it always rebuilds the page through initData.
     */
    private void initTimePicker() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // Starts the wheels at the selected day, again moving the month to Calendar's 0-based
        // form.
        selectedDate.set(cDate[0], cDate[1] - 1, cDate[2]);
        // Keeps a reference to the array that cDate held when the picker opened, so onDismiss can
        // put it back after a cancel.
        final int[] heldDate = cDate;
        // A one-element array so the anonymous listeners can set the flag. It is read in onDismiss
        // to tell a confirm from a cancel.
        final boolean[] confirmed = {false};
        Calendar startDate = Calendar.getInstance();
        // The wheels can move only within this range, which is narrower than the calendar view's
        // own range set in initData.
        startDate.set(1901, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 11, 28);
        // Called each time returnData runs. refreshCenterText then rewrites cDate from the wheel
        // date and updates the center line.
        pvTime = new TimePickerBuilder(CalendarActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                refreshCenterText(date);
            }
        })
                .setLayoutRes(R.layout.home_view_calendar_dialog, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        RelativeLayout reConfirm = v.findViewById(R.id.re_confirm);
                        RelativeLayout reCancle = v.findViewById(R.id.re_cancle);
                        // Stores the dialog's center text view in the field so refreshCenterText
                        // can write to it.
                        tvCenter = v.findViewById(R.id.tv_center);
                        TextView tvBack2Today = v.findViewById(R.id.tv_back2Today);

                        Calendar calendar2 = Calendar.getInstance();
                        calendar2.set(cDate[0], cDate[1] - 1, cDate[2]);
                        Date date = calendar2.getTime();
                        // Fills the center line for the starting day when the layout is built.
                        // This call also rewrites cDate from that date.
                        refreshCenterText(date);
                        reConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData pushes the wheel date into cDate. The flag must be
                                // set before dismiss, because onDismiss reads it to keep the
                                // chosen day.
                                pvTime.returnData();
                                confirmed[0] = true;
                                pvTime.dismiss();
                            }
                        });
                        reCancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closing without setting the flag makes onDismiss restore the
                                // held date.
                                pvTime.dismiss();
                            }
                        });
                        tvBack2Today.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //回到今天
                                Calendar calendar = Calendar.getInstance();
                                // Moves the wheels to today. refreshCenterText then sets cDate to
                                // today directly, without waiting for a wheel change event.
                                pvTime.setDate(calendar);
                                refreshCenterText(new Date());
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("", "月", "日", "", "", "")
                .setDividerColor(getResources().getColor(R.color.common_f2f4f5))
                .setContentTextSize(20)
                .setLineSpacingMultiplier(3)
                .setItemVisibleCount(3)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isDialog(true)
                .setTextColorCenter(getResources().getColor(R.color.base_cbf2715))
                .setTextColorOut(getResources().getColor(R.color.common_c999999))
                .setOutSideCancelable(true)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Logger.e("当前被选中了" + date);
                        // Calling returnData on every change keeps cDate and the center line in
                        // step with the wheels while the dialog is still open.
                        pvTime.returnData();
                    }
                })
                .build();
        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                //对话框消失了
                Logger.e("选中日期" + cDate[0] + "." + cDate[1] + "." + cDate[2]);
                // Every wheel change has already rewritten cDate through returnData and
                // refreshCenterText. Closing by cancel or by an outside tap puts back the date
                // held before the picker opened.
                if (!confirmed[0]) {
                    cDate = heldDate;
                }
                // Runs whether the user confirmed or not. It sets the title, re-inits the calendar
                // view at cDate and sends both requests again.
                initData();
            }
        });
        // The back key does not close the dialog, so it closes only through confirm, cancel or an
        // outside tap.
        pvTime.setKeyBackCancelable(false);
        pvTime.show(tvYear, false);
    }

    /**
     * 获取完整日期
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Produces 14 digits, year through seconds, which the stringYMDHMS2Array and
        // longString2YYMMDD2 helpers take as input.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        Logger.e(format.format(date));
        return format.format(date);
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public CalendarPresenter bindPresent() {
        return new CalendarPresenter(this);
    }

    @Override
    public void onRequestSuccess(String tag, Object response) {
        // The tag is compared by reference to the constants passed in requestHL and
        // requestWhiteDay.
        if (tag == TAG_GET_SCHEDULE_HL) {
            //日历汉历信息
            if (response != null) {
                ScheduleItemHL item = (ScheduleItemHL) response;
                if (item != null) {
                    if (TextUtils.isEmpty(item.zodiacDesc)) {
                        tv_info_hl.setVisibility(View.GONE);
                    } else {
                        tv_info_hl.setVisibility(View.VISIBLE);
                        tv_info_hl.setText(item.zodiacDesc);
                    }
                    if (TextUtils.isEmpty(item.zodiacName)) {
                        tv_hl_year.setVisibility(View.GONE);
                    } else {
                        tv_hl_year.setVisibility(View.VISIBLE);
                        tv_hl_year.setText(item.zodiacName);
                    }
                    // The container is shown when either field has text. The showHl or hideHl call
                    // below sets its visibility again.
                    if (!TextUtils.isEmpty(item.zodiacDesc) || !TextUtils.isEmpty(item.zodiacName)) {
                        re_hl.setVisibility(View.VISIBLE);
                    } else {
                        re_hl.setVisibility(View.GONE);
                    }
                    // The description is stored even in lunar mode, so a later switch to the
                    // Tibetan tab can show it through showHl.
                    if (TextUtils.isEmpty(item.tibetMonthDesc)) {
                        tibetMonthDesc = "";
                    } else {
                        tibetMonthDesc = item.tibetMonthDesc;
                    }
                    // In Tibetan mode showHl makes re_hl visible even when both zodiac fields were
                    // empty. In lunar mode hideHl hides it.
                    if (lalunType == 2) {
                        //藏历
                        showHl();
                    } else {
                        hideHl();
                    }
                } else {
                    hideHl();
                }
            } else {
                hideHl();
            }
        } else if (tag == TAG_GET_WHITE_DAY) {
            // A null response leaves whiteDay and the white-day text unchanged.
            if (response != null) {
                whiteDay = (String) response;
                if (!TextUtils.isEmpty(whiteDay)) {
                    tvWhiteDay.setText(whiteDay);
                } else {
                    tvWhiteDay.setText("");
                }
            }
        }
    }

    @Override
    public void onRequestStart(String tag) {

    }

    /**
     * Called from onCreate and again each time the picker closes. Every call creates a new
     * adapter, registers new listeners and re-inits the calendar view at cDate.
     */
    private void initData() {
        tvYear.setText(cDate[0] + "年" + cDate[1] + "月");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CalendarSchesuleAdapter(this);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        calendarview.setChangeMonthListener(new CalendarView.changeMonthListener() {
            @Override
            public void currentMonth(MonthBean currMonth) {
                // Fills the list below the calendar with the days of the shown month that carry a
                // Tibetan description.
                List<DateBean> monthDates = currMonth.getDateBeans();
                List<DateBean> listArr = new ArrayList<>();
                if (CollectionsTool.isEmpty(monthDates)) {
                    lin_recylist.setVisibility(View.GONE);
                    return;
                }
                int size = monthDates.size();
                for (int i = 0; i < size; i++) {
                    DateBean dateBean = monthDates.get(i);
                    // Type 1 marks days of the shown month itself. Other types are skipped even
                    // when they have a description.
                    if (dateBean.getType() == 1) {
                        //说明在当前月
                        if (!TextUtils.isEmpty(dateBean.getZangDesc())) {
                            listArr.add(dateBean);
                        }
                    }
                }
                if (!CollectionsTool.isEmpty(listArr)) {
                    // The list is filled 500 ms later on the calling thread's looper. If a newer
                    // month arrives within that delay, both posted updates still run in order.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setData(listArr);
                            lin_recylist.setVisibility(View.VISIBLE);
                        }
                    }, 500);
                } else {
                    // An empty result hides the list at once. An update that is still pending can
                    // show it again when it fires.
                    lin_recylist.setVisibility(View.GONE);
                }
            }
        });
        // Dates are passed as unpadded "year.month" and "year.month.day" strings built from cDate.
        calendarview.setStartEndDate("1885.1", "2050.12")
                .setInitDate(cDate[0] + "." + cDate[1])
                .setSingleDate(cDate[0] + "." + cDate[1] + "." + cDate[2])
                .init(this);

        calendarview.setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public void onPagerChanged(int[] date) {
                // Paging only changes the title. cDate and the detail panel stay on the selected
                // day, and any Tibetan suffix added by showHl is dropped from the title.
                tvYear.setText(date[0] + "年" + date[1] + "月");
            }
        });
        calendarview.setOnSingleChooseListener(new OnSingleChooseListener() {
            @Override
            public void onSingleChoose(View view, DateBean date) {
                Logger.e("点击走了一次");
                // Copies the tapped day's solar year, month and day into a new array, which
                // becomes the selected day for the panel and both requests.
                cDate = new int[]{date.getSolar()[0], date.getSolar()[1], date.getSolar()[2]};
                refreshCalendarContent();
                requestHL();
                requestWhiteDay();
            }
        });
        // The first render of the panel and the first requests for the selected day.
        refreshCalendarContent();
        requestHL();
        requestWhiteDay();
    }

    /**
     * Only the values 1 and 2 are handled. Any other value leaves the panel as it is.
     */
    private void refreshCalendarContent() {
        if (lalunType == 1) {
            refreshCalendarLunar();
        } else if (lalunType == 2) {
            refreshCalendarTibet();
        }
    }


    private void requestHL() {
        // Builds the zero-padded yyyyMMdd of cDate. For example, month 3 and day 5 become 03 and
        // 05 after the year.
        StringBuffer sb = new StringBuffer();
        sb.append(cDate[0]);
        if (cDate[1] < 10) {
            sb.append("0");
        }
        sb.append(cDate[1]);
        if (cDate[2] < 10) {
            sb.append("0");
        }
        sb.append(cDate[2]);
        mPresent.getMySchedulesHL(TAG_GET_SCHEDULE_HL, sb.toString());
    }

    private void requestWhiteDay() {
        // This uses the same yyyyMMdd building as requestHL.
        StringBuffer sb = new StringBuffer();
        sb.append(cDate[0]);
        if (cDate[1] < 10) {
            sb.append("0");
        }
        sb.append(cDate[1]);
        if (cDate[2] < 10) {
            sb.append("0");
        }
        sb.append(cDate[2]);
        mPresent.getWhiteDay(TAG_GET_WHITE_DAY, sb.toString());
    }

    /**
     * Used as the Tibetan table key and as the date passed to the daily terminology screen.
     */
    private String getCurrentTimeYMD() {
        StringBuffer sb = new StringBuffer();
        sb.append(cDate[0]);
        if (cDate[1] < 10) {
            sb.append("0");
        }
        sb.append(cDate[1]);
        if (cDate[2] < 10) {
            sb.append("0");
        }
        sb.append(cDate[2]);
        return sb.toString();
    }

    /**
     * 隐藏汉历部分
     */
    private void hideHl() {
        // Removes the full-width parenthesized suffix that showHl appends. For example,
        // "Y年3月（desc）" becomes "Y年3月".
        String s = tvYear.getText().toString();
        if (s.contains("（") && s.contains("）")) {
            int i = s.indexOf("（");
            s = s.substring(0, i);
            tvYear.setText(s);
        }
        view_line.setVisibility(View.GONE);
        re_hl.setVisibility(View.GONE);
    }

    /**
     * 显示藏历
     */
    private void showHl() {
        //更改年份信息
        String s = tvYear.getText().toString();
        // Strips any old suffix first, so repeated calls do not stack descriptions. With an empty
        // tibetMonthDesc the title is left without one.
        if (s.contains("（") && s.contains("）")) {
            int i = s.indexOf("（");
            s = s.substring(0, i);
        }
        if (TextUtils.isEmpty(tibetMonthDesc)) {
            tvYear.setText(s);
        } else {
            StringBuffer sb = new StringBuffer();
            sb.append(s).append("（").append(tibetMonthDesc).append("）");
            tvYear.setText(sb.toString());
        }

        view_line.setVisibility(View.VISIBLE);
        re_hl.setVisibility(View.VISIBLE);
    }

    /**
     * 切换至阴历(农历)
     */
    private void exchange2Yin() {
        // viewLeft and viewRight mark the active tab, and the active tab's label gets the darker
        // color.
        viewLeft.setVisibility(View.GONE);
        viewRight.setVisibility(View.VISIBLE);
        tvYin.setTextColor(getResources().getColor(R.color.common_c333333));
        tvZang.setTextColor(getResources().getColor(R.color.common_c999999));
    }

    /**
     * 切换到藏历
     */
    private void exchange2Zang() {
        // This is the mirror image of exchange2Yin, marking the Tibetan tab as active.
        viewLeft.setVisibility(View.VISIBLE);
        viewRight.setVisibility(View.GONE);
        tvYin.setTextColor(getResources().getColor(R.color.common_c999999));
        tvZang.setTextColor(getResources().getColor(R.color.common_c333333));
    }

    /**
     * 刷新中间的日期内容
     */
    private void refreshCenterText(Date date) {
        // This is how the picker changes the selected day: cDate is replaced by the year, month
        // and day parsed from the formatted date.
        String ddd = getTime(date);
        cDate = com.ft.common.utils.CalendarUtil.stringYMDHMS2Array(ddd);
        // The line is cleared first, so a day with no lunar or Tibetan data shows an empty center
        // line.
        tvCenter.setText("");
        if (lalunType == 1) {
            String[] lunar = LunarUtil.solarToLunar(cDate[0], cDate[1], cDate[2]);
            if (lunar != null && tvCenter != null) {
                tvCenter.setText("农历" + com.ft.common.utils.CalendarUtil.Data2GanZhi(lunar[0] + "") + "年 " + lunar[1] + lunar[2] + " " + com.ft.common.utils.CalendarUtil.getDayWeek(date));
            }
        } else {
            // The key is built from the picker's date the same way refreshCalendarTibet builds it
            // from cDate.
            String currentTime = com.ft.common.utils.CalendarUtil.longString2YYMMDD2(getTime(date));
            SlCalendar slCalendar = SlCalendarDbManager.getInstance().querySlCalendarByDay(Long.parseLong(currentTime));
            if (slCalendar != null && tvCenter != null) {
                // A stored year equal to the text "null" is treated as missing, and the center
                // line is left empty.
                if (!slCalendar.getTibetYear().equals("null")) {
                    tvCenter.setText(slCalendar.getTibetYear() + " " + slCalendar.getTibetMonth() + slCalendar.getTibetDate() + " "
                            + com.ft.common.utils.CalendarUtil.getDayWeek(date));
                }
            }
        }
    }
}
