/*
 * Shows a pageable month calendar that starts with three months and grows by one month at either
 * end as the user reaches it. The constructor reads XML attributes into an AttrsBean that every
 * page shares. Callers then set the init date, and optionally the range and a single date, before
 * calling init. init builds the previous, current and next months, creates the adapter and starts
 * on the middle page. On reaching the first or last page, onPageSelected loads the neighbouring
 * month from SlCalendarDbManager records on an io thread, and the main thread prepends or appends
 * it to the list the adapter shares. lastClickDate keeps the last chosen day as a month offset
 * from startDate plus a day of month.
 */
package com.ft.home.widget.calendar.weiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ft.common.calendar.SlCalendar;
import com.ft.common.calendar.SlCalendarDbManager;
import com.ft.home.R;
import com.ft.home.widget.calendar.bean.AttrsBean;
import com.ft.home.widget.calendar.bean.DateBean;
import com.ft.home.widget.calendar.bean.MonthBean;
import com.ft.home.widget.calendar.listener.OnPagerChangeListener;
import com.ft.home.widget.calendar.listener.OnSingleChooseListener;
import com.ft.home.widget.calendar.utils.CalendarUtil;
import com.ft.home.widget.calendar.utils.SolarUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CalendarView extends ViewPager {

    /**
     * Pages in calendar order; the same list object is handed to the adapter, and the Rx callbacks
     * change it on the main thread.
     */
    private List<MonthBean>  monthBeanList;
    private CalendarPagerAdapter calendarPagerAdapter;
    private OnPagerChangeListener pagerChangeListener;
    changeMonthListener changeMonthListener;
    private OnSingleChooseListener singleChooseListener;
    /** 当前页 */
    private int currentPosition;

    /**
     * 初始化的时候选中的年月
     */
    private int currentYear;
    private int currentMonth;
    /**
     * [0] is a month position counted from startDate and [1] is the day of month last chosen.
     */
    private int[] lastClickDate=new int[2];

    /**
     * 初始化时界面展示的年月
     */
    private int[] initDate;
    /**
     * 最小可选择年月
     */
    private int[] startDate;
    /**
     * 最大可选择的年月
     */
    private int[] endDate;

    /**
     * Handed to the adapter in init and from there to each page; setLulanType changes it later.
     */
    private int lulanType=2;

    private AttrsBean mAttrsBean;

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public interface changeMonthListener{
        void currentMonth(MonthBean monthBean);
    }

    /**
     * Writes into the shared AttrsBean; month data built afterwards uses the map for day ranges
     * and cells, so call it before init to affect the first three months.
     */
    public CalendarView setSpecifyMap(HashMap<String, String> specifyMap) {
        mAttrsBean.setSpecifyMap(specifyMap);
        return this;
    }

    /**
     * Requires init to have run, since the adapter is created there; notifyDataSetChanged makes
     * every live page rebuild with the new type.
     */
    public CalendarView setLulanType(int lulanType) {
        this.lulanType = lulanType;
        calendarPagerAdapter.setLulanType(lulanType);
        calendarPagerAdapter.notifyDataSetChanged();
        return this;
    }

    public changeMonthListener getChangeMonthListener() {
        return changeMonthListener;
    }

    public void setChangeMonthListener(changeMonthListener changeMonthListener) {
        this.changeMonthListener = changeMonthListener;
    }

    /**
     * Must be called before init, which reads initDate[0] and initDate[1] as the starting year and
     * month.
     */
    public CalendarView setInitDate(String dateStr) {
        this.initDate = CalendarUtil.strToArray(dateStr);
        return this;
    }

    /**
     * A null string falls back to 1900-1 or 2049-12, the same bounds the constructor sets; the
     * arrays are also handed to the AttrsBean.
     */
    public CalendarView setStartEndDate(String startDateStr, String endDateStr) {
        this.startDate = CalendarUtil.strToArray(startDateStr);
        if (startDateStr == null) {
            this.startDate = new int[]{1900, 1};
        }

        this.endDate = CalendarUtil.strToArray(endDateStr);
        if (endDateStr == null) {
            this.endDate = new int[]{2049, 12};
        }

        mAttrsBean.setStartDate(this.startDate);
        mAttrsBean.setEndDate(this.endDate);
        return this;
    }

    /**
     * isIllegal returns true for an acceptable date, so a rejected date is stored as null; for
     * example {2024, 13, 1} fails the month check. Call this after setStartEndDate, because the
     * range check uses startDate and endDate.
     */
    public CalendarView setSingleDate(String dateStr) {
        int[] singleDate = CalendarUtil.strToArray(dateStr);
        if (!isIllegal(singleDate)) {
            singleDate = null;
        }
        mAttrsBean.setSingleDate(singleDate);
        return this;
    }

    public DateBean getSingleDate() {
        // Converts the stored month offset back to a year and month relative to startDate, then
        // builds the DateBean for the stored day.
        int[] yearAndMonth = CalendarUtil.positionToDate(lastClickDate[0], startDate[0], startDate[1]);
        return CalendarUtil.getDateBean(yearAndMonth[0], yearAndMonth[1], lastClickDate[1]);
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAttrsBean = new AttrsBean();
        // Attributes are read before any month is built, so init and the setters see them.
        initAttr(context,attrs);
    }

    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        // Only attributes actually present in the XML are visited, so an absent attribute leaves
        // AttrsBean's own default in place.
        for (int i = 0; i < ta.getIndexCount(); i++) {
            int index = ta.getIndex(i);
            if (index == R.styleable.CalendarView_show_last_next) {
                mAttrsBean.setShowLastNext(ta.getBoolean(index,true));

            } else if (index == R.styleable.CalendarView_show_lunar) {
                mAttrsBean.setShowLunar(ta.getBoolean(index,true));

            } else if (index == R.styleable.CalendarView_show_holiday) {
                mAttrsBean.setShowHoliday(ta.getBoolean(index,true));

            } else if (index == R.styleable.CalendarView_show_term) {
                mAttrsBean.setShowTerm(ta.getBoolean(index,true));

            } else if (index == R.styleable.CalendarView_switch_choose) {
                mAttrsBean.setSwitchChoose(ta.getBoolean(index,true));

            } else if (index == R.styleable.CalendarView_solar_color) {
                mAttrsBean.setColorSolar(ta.getColor(index,mAttrsBean.getColorSolar()));

            } else if (index == R.styleable.CalendarView_solar_size) {
                // The integer attribute goes through CalendarUtil.getTextSize before it is stored,
                // as the lunar size does below.
                mAttrsBean.setSizeSolar(CalendarUtil.getTextSize(context,ta.getInteger(index,mAttrsBean.getSizeSolar())));

            } else if (index == R.styleable.CalendarView_lunar_color) {
                mAttrsBean.setColorLunar(ta.getColor(index,mAttrsBean.getColorLunar()));

            } else if (index == R.styleable.CalendarView_lunar_size) {
                mAttrsBean.setSizeLunar(CalendarUtil.getTextSize(context,ta.getInt(index,mAttrsBean.getSizeLunar())));

            } else if (index == R.styleable.CalendarView_holiday_color) {
                mAttrsBean.setColorHoliday(ta.getColor(index,mAttrsBean.getColorHoliday()));

            } else if (index == R.styleable.CalendarView_choose_color) {
                mAttrsBean.setColorChoose(ta.getColor(index,mAttrsBean.getColorChoose()));

            } else if (index == R.styleable.CalendarView_day_bg) {
                mAttrsBean.setDayBg(ta.getResourceId(index,mAttrsBean.getDayBg()));
            } else if (index == R.styleable.CalendarView_choose_type) {
                mAttrsBean.setChooseType(ta.getInt(index,0));
            }
        }
        ta.recycle();
        // The selectable range defaults to January 1900 through December 2049; setStartEndDate can
        // override it later.
        startDate = new int[]{1900, 1};
        endDate = new int[]{2049, 12};
        mAttrsBean.setStartDate(startDate);
        mAttrsBean.setEndDate(endDate);
    }

    public void init(Context context) {

        monthBeanList = new ArrayList<>();
        // Index 1 is the middle of the three months built next, which are added as previous,
        // current and next.
        currentPosition = 1;
        currentYear = initDate[0];
        currentMonth = initDate[1];
        getInitThreeMonthsData();
        calendarPagerAdapter = new CalendarPagerAdapter(context, lulanType, monthBeanList);
        calendarPagerAdapter.setAttrsBean(mAttrsBean);
        setAdapter(calendarPagerAdapter);

        // Only choose type 0 restores an initial single selection into lastClickDate.
        if (mAttrsBean.getChooseType()==0) {
            //设置初始选择
            int[] singleDate = mAttrsBean.getSingleDate();
            if (singleDate != null) {
                lastClickDate[0] = CalendarUtil.dateToPosition(singleDate[0], singleDate[1], startDate[0], startDate[1]);
                lastClickDate[1] = singleDate[2];
            }
        }

        // This jump happens before the page listener is attached, so it does not run
        // onPageSelected or start a load; the month listener is told about the start month
        // directly instead.
        setCurrentItem(currentPosition,false);
        if(changeMonthListener!=null)
            changeMonthListener.currentMonth(monthBeanList.get(currentPosition));
        this.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Cell 15 of the page's date list is read as that page's year and month.
                int year = monthBeanList.get(position).getDateBeans().get(15).getSolar()[0];
                int month = monthBeanList.get(position).getDateBeans().get(15).getSolar()[1];
                currentPosition = position;
                // Reaching either end loads one more month asynchronously; with three pages,
                // selecting position 2 appends the month after it and selecting 0 prepends the
                // month before.
                if (position == monthBeanList.size() - 1) {
                    initNext(year,month);
                } else if (position == 0) {
                   initPre(year,month);
                }
                if (pagerChangeListener != null) {
                    // The third value is the last chosen day of month, which may have been picked
                    // on a different month's page.
                    pagerChangeListener.onPagerChanged(new int[]{year, month,lastClickDate[1]});
                }
                if(changeMonthListener!=null){
                    changeMonthListener.currentMonth(monthBeanList.get(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Marks all current pages for rebuild so they bind to the finished list.
        calendarPagerAdapter.notifyDataSetChanged();
    }

    private void initNext(int year, int month) {
        Observable.create(new ObservableOnSubscribe<MonthBean>()
        {
            @Override public void subscribe(ObservableEmitter<MonthBean> e) throws Exception {
                // Uses the year and month captured when the page was selected; the database query
                // inside getMonthBeanByTime runs here on an io thread.
                int [] nYearMonth = getNextYearMonth(year, month);
                int nYear = nYearMonth[0];
                int nMonth =nYearMonth[1];

                String[] monthDate = CalendarUtil.getMonthDateFirstAndEnd(nYear, nMonth, mAttrsBean.getSpecifyMap());
                int startDay = Integer.valueOf(monthDate[0]);
                int endDay = Integer.valueOf(monthDate[1]);
                int monthDays = SolarUtil.getMonthDays(nYear, nMonth);
                MonthBean monthBean = getMonthBeanByTime(startDay, endDay, monthDays, nYear, nMonth);
                if (e != null) e.onNext(monthBean);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MonthBean>() {
                    @Override public void accept(MonthBean monthBean) throws Exception {
                        // Appends only if the last page is still the month that started this load.
                        // If the same last page was selected twice, both loads build the same
                        // month; the second finds the last page changed and is dropped, so no
                        // duplicate is added.
                        int[] last = monthBeanList.get(monthBeanList.size() - 1).getDateBeans().get(15).getSolar();
                        if (last[0] != year || last[1] != month) {
                            return;
                        }
                        monthBeanList.add(monthBean);
                        calendarPagerAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    // A failed load adds no page; selecting that end page again starts a new
                    // attempt.
                    @Override public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    private void initPre(int year, int month) {
        Observable.create(new ObservableOnSubscribe<MonthBean>()
        {
            @Override public void subscribe(ObservableEmitter<MonthBean> e) throws Exception {
                // Same steps as the next-month load, for the month before.
                int [] upYearMonth = getUpYearMonth(year, month);
                int upYear = upYearMonth[0];
                int upMonth = upYearMonth[1];
                String[] monthDate = CalendarUtil.getMonthDateFirstAndEnd(upYear, upMonth, mAttrsBean.getSpecifyMap());
                int startDay = Integer.valueOf(monthDate[0]);
                int endDay = Integer.valueOf(monthDate[1]);
                int monthDays = SolarUtil.getMonthDays(upYear, upMonth);
                MonthBean monthBean = getMonthBeanByTime(startDay, endDay, monthDays, upYear, upMonth);
                if (e != null)
                    e.onNext(monthBean);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MonthBean>()
                {
                    @Override public void accept(MonthBean monthBean) throws Exception {
                        int[] first = monthBeanList.get(0).getDateBeans().get(15).getSolar();
                        // Prepends only if the first page is still the month that started this
                        // load.
                        if (first[0] != year || first[1] != month) {
                            return;
                        }
                        monthBeanList.add(0, monthBean);
                        calendarPagerAdapter.notifyDataSetChanged();
                        // 前插一页后重新定位到原来的月份
                        currentPosition = getItemPosition(month, monthBeanList);
                        setCurrentItem(currentPosition,false);
                    }
                }, new Consumer<Throwable>()
                {
                    @Override public void accept(Throwable throwable) throws Exception {
                    }
                });
    }


    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    /**
     * Matches on the month number only, ignoring the year, and returns the first match, or -1 if
     * none is found.
     */
    public int getItemPosition(int currentMonth, List<MonthBean> dateBeans) {
        for (int i = 0; i < dateBeans.size(); i++) {
            if (currentMonth == dateBeans.get(i).getDateBeans().get(15).getSolar()[1]) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // After ViewPager measures its children, the pager takes the first attached child's height
        // so it wraps one month grid instead of filling its height spec.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getAdapter() == null) {
            return;
        }
        // Every child is a MonthView as long as this adapter supplies the pages.
        MonthView monthView = (MonthView) getChildAt(0);
        if (monthView == null) {
            return;
        }
        setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec(monthView.getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    /**
     * Stores the current page's month as an offset from startDate together with the day, the same
     * form init writes and getSingleDate reads.
     */
    public void setLastClickDay(int clickDay) {
        int[] solar = monthBeanList.get(currentPosition).getDateBeans().get(15).getSolar();
        lastClickDate[0]=CalendarUtil.dateToPosition(solar[0], solar[1], startDate[0], startDate[1]);
        lastClickDate[1]=clickDay;
    }

    /**
     * Returns true only when the date passes every check: month 1 to 12, not before startDate or
     * after endDate, a day within the month's length, and within the disable start and end dates
     * when those are set.
     */
    private boolean isIllegal(int[] date) {
        if (date[1] > 12 || date[1] < 1) {
            return false;
        }
        if (CalendarUtil.dateToMillis(date) < CalendarUtil.dateToMillis(startDate)) {
            return false;
        }
        if (CalendarUtil.dateToMillis(date) > CalendarUtil.dateToMillis(endDate)) {
            return false;
        }
        if (date[2] > SolarUtil.getMonthDays(date[0], date[1]) || date[2] < 1) {
            return false;
        }

        // 允许选择范围设置判断
        if (mAttrsBean.getDisableStartDate() != null) {
            if (CalendarUtil.dateToMillis(date) < CalendarUtil.dateToMillis(mAttrsBean.getDisableStartDate())) {
                return false;
            }
        }

        if (mAttrsBean.getDisableEndDate() != null) {
            if (CalendarUtil.dateToMillis(date) > CalendarUtil.dateToMillis(mAttrsBean.getDisableEndDate())) {
                return false;
            }
        }

        return true;
    }

    public void setOnSingleChooseListener(OnSingleChooseListener singleChooseListener) {
        this.singleChooseListener = singleChooseListener;
    }

    public OnSingleChooseListener getSingleChooseListener(){
        return singleChooseListener;
    }

    public void setOnPagerChangeListener(OnPagerChangeListener pagerChangeListener) {
        this.pagerChangeListener = pagerChangeListener;
    }

    /**
     * ViewPager reports the change to onPageSelected, so stepping onto an end page starts loading
     * the next month there.
     */
    public void nextMonth() {
        if (currentPosition < monthBeanList.size() - 1) {
            setCurrentItem(++currentPosition,false);
        }
    }

    public void lastMonth() {
        if (currentPosition > 0) {
            setCurrentItem(--currentPosition,false);
        }
    }

    public void lastYear() {
        // Moves back twelve pages only when at least twelve months are loaded before the current
        // one; otherwise it does nothing.
        if (currentPosition >= 12) {
            setCurrentItem(currentPosition-=12,false);
        }
    }

    /**
     * 按日期范围查询日历数据并生成一个月的数据
     */
    private MonthBean getMonthBeanByTime(int startDay, int endDay, int monthDays, int year, int month  ) {

        // Database rows between the two day keys feed the date cells. The query blocks, so it runs
        // on an io thread for added months and on the caller's thread for init's first three.
        List<SlCalendar> calendarList = SlCalendarDbManager.getInstance().queryCalendarByDay(startDay, endDay);
        List<DateBean>dateBeans = CalendarUtil.getMonthDate(year,month,mAttrsBean.getSpecifyMap(), calendarList);
        MonthBean monthBean = new MonthBean();

        monthBean.setCurrentMonthDays(monthDays);
        monthBean.setDateBeans(dateBeans);

        return monthBean;
    }

    /**
     * 获取前、中、后三个月的数据
     */
    private void getInitThreeMonthsData() {
        // getMonthDateFirstAndEnd gives each month's day range as two numeric strings, which are
        // parsed here and used as query keys.
        String[] initMonthDateFirstAndEnd = CalendarUtil.getMonthDateFirstAndEnd(currentYear, currentMonth, mAttrsBean.getSpecifyMap());
        int initMonthStartDay = Integer.valueOf(initMonthDateFirstAndEnd[0]);
        int initMonthEndDay = Integer.valueOf(initMonthDateFirstAndEnd[1]);
        MonthBean initMonth = getMonthBeanByTime(initMonthStartDay, initMonthEndDay, SolarUtil.getMonthDays(currentYear, currentMonth), currentYear, currentMonth);

        int[] nextYearMonth = getNextYearMonth(currentYear, currentMonth);
        int nextYear = nextYearMonth[0];
        int nextMonth = nextYearMonth[1];

        String[] nextMonthDateFirstAndEnd = CalendarUtil.getMonthDateFirstAndEnd(nextYear, nextMonth, mAttrsBean.getSpecifyMap());
        int nextMonthStartDay = Integer.valueOf(nextMonthDateFirstAndEnd[0]);
        int nextMonthEndDay = Integer.valueOf(nextMonthDateFirstAndEnd[1]);
        MonthBean nextMonth2 = getMonthBeanByTime(nextMonthStartDay, nextMonthEndDay, SolarUtil.getMonthDays(nextYear, nextMonth), nextYear, nextMonth);

        int[] upYearMonth = getUpYearMonth(currentYear, currentMonth);
        int upYear = upYearMonth[0];
        int upMonth = upYearMonth[1];
        String[] upMonthDateFirstAndEnd = CalendarUtil.getMonthDateFirstAndEnd(upYear, upMonth, mAttrsBean.getSpecifyMap());
        int upMonthStartDay = Integer.valueOf(upMonthDateFirstAndEnd[0]);
        int upMonthEndDay = Integer.valueOf(upMonthDateFirstAndEnd[1]);
        MonthBean upMonth2 = getMonthBeanByTime(upMonthStartDay, upMonthEndDay, SolarUtil.getMonthDays(upYear, upMonth), upYear, upMonth);

        // Adding previous, current, then next gives indexes 0, 1, 2, matching currentPosition 1.
        monthBeanList.add(upMonth2);
        monthBeanList.add(initMonth);
        monthBeanList.add(nextMonth2);

    }

    /**
     * Rolls the year forward: 2023 month 12 becomes 2024 month 1; any other month just adds one.
     */
    private int[] getNextYearMonth(int year, int month) {
        int newYear = year;
        int newMonth = month + 1;
        if (month + 1 > 12) {
            newMonth = 1;
            newYear = year + 1;
        }
        return new int[]{newYear, newMonth};
    }

    /**
     * Rolls the year back: 2024 month 1 becomes 2023 month 12; any other month just subtracts one.
     */
    private int[] getUpYearMonth(int year, int month) {
        int newYear = year;
        int newMonth = month - 1;
        if (month - 1 == 0) {
            newMonth = 12;
            newYear = year - 1;
        }
        return new int[]{newYear, newMonth};
    }

}
