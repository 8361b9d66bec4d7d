/*
 * Shows a day-by-day pager of sayings merged with local calendar data, and loads more days in
 * batches as the user nears either end. The start date comes from the intent's "time" extra,
 * clamped to today. initView builds a date window and asks the presenter for it, and
 * onRequestSuccess sends each reply by tag to a merge method. Each merge queries the calendar
 * database for the same window, attaches the saying whose publish time equals each calendar date
 * (or a blank bean), and prepends or appends the result to mList, which the adapter shows.
 * onPageSelected decides when to request an earlier or later batch, using the drag direction
 * recorded by onPageScrolled and onPageScrollStateChanged.
 */
package com.ft.home.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ft.common.bean.MasterSayingBean;
import com.ft.common.calendar.SlCalendar;
import com.ft.common.calendar.SlCalendarDbManager;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.DateUtil;
import com.ft.common.utils.Logger;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.utils.WebUrlUtils;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.NoScrollErrorViewPager;
import com.ft.home.R;
import com.ft.home.R2;
import com.ft.home.adapter.DailyTerminologyPagerAdapter;
import com.ft.home.presenter.DailyTerminologyPresenter;
import com.ft.home.widget.calendar.utils.CalendarUtil;
import com.ft.putizhou.interfaces.ShareDialogClick;
import com.ft.putizhou.interfaces.ShareType;
import com.ft.putizhou.model.ExtraBtnType;
import com.ft.putizhou.model.ShareRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * beginTime and endTime are shared between each request and its reply handler. The merge methods
 * query the database with whatever window is stored when the reply arrives, so that window must
 * not change between sending a request and handling its reply.
 */
public class DailyTerminologyActivity extends BaseSLActivity<DailyTerminologyPresenter> implements ViewPager.OnPageChangeListener {
    @BindView(R2.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R2.id.iv_right_more)
    ImageView ivRightMore;
    @BindView(R2.id.viewpager)
    NoScrollErrorViewPager viewpager;
    @BindView(R2.id.re_title)
    RelativeLayout reTitle;
    @BindView(R2.id.iv_right_bz)
    ImageView ivRightBz;
    DailyTerminologyPagerAdapter mAdapter;
    /**
     * Set just before the initial request so that fixDataInit can log how long the request took.
     */
    private long requestStartTime;
    /**
     * Index of the visible page, set by the initial merge and by onPageSelected. The share button
     * uses it to pick the bean to share.
     */
    private int currentIndex;
    /**
     * Today's date string, and the upper bound for every window. Dates are compared through
     * Integer.valueOf, so each date string here must be numeric, and its integer order must match
     * date order.
     */
    private String maxTime=DateUtil.getStringToday();
    /**
     * Window of the most recent request, passed both to the presenter and to the database query in
     * the matching merge.
     */
    private String beginTime, endTime;
    /**
     * Backing list for the adapter, kept in date order: earlier batches are inserted at the front
     * and later ones appended.
     */
    private ArrayList<MasterSayingBean> mList = new ArrayList<>();
    /**
     * Tags that choose which merge runs for a reply: the initial window, an earlier batch or a
     * later batch.
     */
    private static final String TAG_CURRENT_THREEDAYS = "TAG_CURRENT_THREEDAYS";
    private static final String TAG_PRE_DAY = "TAG_PRE_DAY";
    private static final String TAG_NEXT_DAY = "TAG_NEXT_DAY";
    /**
     * Solar date of the page that should be shown. After an earlier batch is prepended, fixPreData
     * searches for this date to restore the page.
     */
    private String currentDay;
    /**
     * Page index captured when a drag starts, compared in onPageScrolled to find the drag
     * direction.
     */
    private int oldPositon;
    /**
     * Drag-direction flag, written in onPageScrolled and read in onPageSelected to choose which
     * batch to load.
     */
    private boolean isLeft;
    private String from;

    /**
     * The time value must parse as an integer, because initView compares it numerically. A null or
     * non-numeric value throws NumberFormatException there.
     */
    public static void go2DailyTerminologyActivity(Activity activity, String time, String from) {
        Intent intent = new Intent(activity, DailyTerminologyActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_daily_terminology);
        // Binding must come before initView, which uses viewpager and ivRightMore straight away.
        ButterKnife.bind(this);
        setTransparent(false);
        initView();
        MobclickAgent.onEvent(this,"page_todayFrench");
    }

    private void initView() {
        currentDay = getIntent().getStringExtra("time");
        // A day on or after today is clamped to today, and the window then runs from 10 steps
        // before today up to today. Otherwise the window runs from 9 steps before the requested
        // day to one step after it. Either way the requested day lies inside the window.
        if(Integer.valueOf(currentDay)>=Integer.valueOf(maxTime)){
            currentDay=maxTime;
            endTime=maxTime;
            beginTime=CalendarUtil.getSpecifiedDayBefore(maxTime,10);
        }else {
            beginTime=CalendarUtil.getSpecifiedDayBefore(currentDay,9);
            endTime = CalendarUtil.getSpecifiedDayAfter(currentDay);
        }
        from = getIntent().getStringExtra("from");
        mAdapter = new DailyTerminologyPagerAdapter(this);
        viewpager.setAdapter(mAdapter);
        // Keeps up to three pages on each side of the current one attached.
        viewpager.setOffscreenPageLimit(3);
        viewpager.addOnPageChangeListener(this);
        // ButterKnife.bind has already attached a click listener to this view, and this call
        // replaces it. Share clicks are therefore handled here and never reach onViewClicked.
        ivRightMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first reply there is no data, so the click is ignored.
                if (CollectionsTool.isEmpty(mAdapter.getData())) {
                    return;
                }
                final MasterSayingBean masterSayingBean = mAdapter.getData().get(currentIndex);
                if (masterSayingBean == null) {
                    return;
                }
                // Falls back to a fixed text when the bean has no content, such as a blank bean
                // made for a day without a saying.
                String desc = "分享法语";//分享文字
                if (!TextUtils.isEmpty(masterSayingBean.getContent())) {
                    desc = masterSayingBean.getContent();
                }
                ShareRequest request = new ShareRequest().content(desc).title("今日法语");
                request.imgUrl(ToolBox.excuteShareImageThumb(masterSayingBean.getBackground()));
                // The link is the base URL followed by the saying's id, and the copy button puts
                // the same string on the clipboard.
                request.link(WebUrlUtils.URL_FAYU() + masterSayingBean.getId());
                request.customBtn(ExtraBtnType.WECHAT, ExtraBtnType.WECHAT_MOMENT, ExtraBtnType.QQ,
                        ExtraBtnType.QZONE, ExtraBtnType.WEIBO, ExtraBtnType.INDEX_COPY)
                        .shareType(ShareType.TYPE_WEB).shareDialogClick(new ShareDialogClick() {
                    @Override
                    public void onShareViewClick(int index) {
                        // Only the copy index is acted on in this callback; any other index does
                        // nothing here.
                        if (index == ExtraBtnType.INDEX_COPY.getIndex()) {
                             copyUrl(WebUrlUtils.URL_FAYU() + masterSayingBean.getId());
                        }
                    }
                }).excute(DailyTerminologyActivity.this);
            }
        });
        // Runs after the adapter is attached, because the reply handler pushes data into it.
        initData();
    }

    private void copyUrl(String text) {
        ToolBox.copy(this,text);
        ToastUtils.showMessageShort("复制成功");
    }

    private void initData() {
        requestStartTime = System.currentTimeMillis();
        // The reply comes back through onRequestSuccess with TAG_CURRENT_THREEDAYS and is handled
        // by fixDataInit.
        mPresent.getMasterSayingToday(TAG_CURRENT_THREEDAYS, beginTime, endTime);
    }

    @Override
    public DailyTerminologyPresenter bindPresent() {
        return new DailyTerminologyPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {
    }

    @Override
    public void onRequestSuccess(String tag, Object o) {
        // Null replies and unknown tags are ignored, so an empty batch leaves mList and the
        // visible page unchanged.
        switch (tag) {
            case TAG_CURRENT_THREEDAYS:
                if (o != null)
                    fixDataInit(o);
                break;
            case TAG_PRE_DAY:
                if (o != null)
                    fixPreData(o);
                break;
            case TAG_NEXT_DAY:
                if (o != null)
                    fixNextData(o);
                break;
        }
    }

    /**
     * Merges the initial window. Sayings are indexed by publish time, then each calendar row from
     * beginTime to endTime yields one page, using the matching saying or a new bean so that days
     * without a saying still appear. The row whose solar date equals currentDay sets currentIndex,
     * and the pager jumps there without animation. If no row matches, currentIndex keeps its
     * previous value, which is 0 on first load.
     */
    private void fixDataInit(Object o) {
        Logger.e("接口访问耗费时间=="+(System.currentTimeMillis()-requestStartTime));
        // The presenter must deliver a List of MasterSayingBean for this tag.
        List<MasterSayingBean> masterSayingBeans = (List<MasterSayingBean>) o;
        long time = System.currentTimeMillis();
        List<SlCalendar> slCalendar = SlCalendarDbManager.getInstance().queryCalendarByDay(Integer.valueOf(beginTime), Integer.valueOf(endTime));
        Logger.e("数据库耗费时间=="+(System.currentTimeMillis()-time));
        long time2 = System.currentTimeMillis();
        List<MasterSayingBean> data = new ArrayList<>();
        Map<String, MasterSayingBean> map = new HashMap<>();
        if (!CollectionsTool.isEmpty(masterSayingBeans)) {
            for (MasterSayingBean masterSayingBean : masterSayingBeans) {
                // If two sayings share a publish time, the later one in the reply replaces the
                // earlier one.
                map.put(masterSayingBean.getPublishTime(), masterSayingBean);
            }
        }
        if (!CollectionsTool.isEmpty(slCalendar)) {
            for (int i = 0; i < slCalendar.size(); i++) {
                SlCalendar bean = slCalendar.get(i);
                // A saying matches only when its publishTime is exactly the string form of the
                // calendar row's stdDate.
                MasterSayingBean masterSayingBean = map.get(bean.getStdDate() + "");
                if (masterSayingBean == null) {
                    masterSayingBean = new MasterSayingBean();
                }
                // Calendar fields overwrite those on the bean, so a saying from the reply receives
                // its calendar data from the database.
                masterSayingBean.setTibetDesc(bean.tibetDesc);
                masterSayingBean.setTibetYear(bean.tibetYear);
                masterSayingBean.setTibetMonth(bean.tibetMonth);
                masterSayingBean.setTibetDate(bean.tibetDate);
                // Of the array string2Array returns for the date string, index 1 is used as the
                // month and index 2 as the day.
                int[] ints = com.ft.common.utils.CalendarUtil.string2Array(bean.stdDate + "");
                masterSayingBean.setDay(ints[2]);
                masterSayingBean.setMonth(ints[1]);
                masterSayingBean.setSolarDay(bean.stdDate + "");
                data.add(masterSayingBean);
                if (masterSayingBean.getSolarDay().equals(currentDay)) {
                    currentIndex = i;
                }
            }
        }
        // Appends rather than replaces, so mList must be empty before this first merge; otherwise
        // currentIndex would not line up with mList.
        mList.addAll(data);
        mAdapter.setData(mList);
        viewpager.setCurrentItem(currentIndex, false);
    }

    /**
     * Merges an earlier batch by putting it in front of the existing pages. Prepending shifts
     * every existing index, so the page to show is found again by searching mList for currentDay
     * instead of reusing currentIndex.
     */
    private void fixPreData(Object o) {
        List<MasterSayingBean> masterSayingBeans = (List<MasterSayingBean>) o;
        List<SlCalendar> slCalendar = SlCalendarDbManager.getInstance().queryCalendarByDay(Integer.valueOf(beginTime), Integer.valueOf(endTime));
        Map<String, MasterSayingBean> map = new HashMap<>();
        List<MasterSayingBean> list = new ArrayList<>();
        if (!CollectionsTool.isEmpty(masterSayingBeans)) {
            for (MasterSayingBean masterSayingBean : masterSayingBeans) {
                map.put(masterSayingBean.getPublishTime(), masterSayingBean);
            }
        }
        if (!CollectionsTool.isEmpty(slCalendar)) {
            for (int i = 0; i < slCalendar.size(); i++) {
                SlCalendar bean = slCalendar.get(i);
                MasterSayingBean masterSayingBean = map.get(bean.getStdDate() + "");
                if (masterSayingBean == null) {
                    masterSayingBean = new MasterSayingBean();
                }
                masterSayingBean.setTibetDesc(bean.tibetDesc);
                masterSayingBean.setTibetYear(bean.tibetYear);
                masterSayingBean.setTibetMonth(bean.tibetMonth);
                masterSayingBean.setTibetDate(bean.tibetDate);
                int[] ints = com.ft.common.utils.CalendarUtil.string2Array(bean.stdDate + "");
                masterSayingBean.setDay(ints[2]);
                masterSayingBean.setMonth(ints[1]);
                masterSayingBean.setSolarDay(bean.stdDate + "");
                list.add(masterSayingBean);
            }
        }
        if (!CollectionsTool.isEmpty(list)) {
            // The batch is walked backwards and each item is inserted at 0, which keeps it in
            // order. For example, batch [a, b, c] placed before existing [d] gives [a, b, c, d].
            for (int i = list.size() - 1; i >= 0; i--) {
                mList.add(0, list.get(i));
            }
        }
        mAdapter.setData(mList);
        // If currentDay is not found, the pager keeps its current index, which now points at a
        // different day.
        if (!CollectionsTool.isEmpty(mList)) {
            for (int i = 0; i < mList.size(); i++) {
                if (currentDay.equals(mList.get(i).getSolarDay())) {
                    viewpager.setCurrentItem(i, false);
                    return;
                }
            }
        }
    }

    /**
     * Merges a later batch by appending it, so existing indices stay valid and the pager is simply
     * pointed back at currentIndex.
     */
    private void fixNextData(Object o) {
        List<MasterSayingBean> masterSayingBeans = (List<MasterSayingBean>) o;
        List<SlCalendar> slCalendar = SlCalendarDbManager.getInstance().queryCalendarByDay(Integer.valueOf(beginTime), Integer.valueOf(endTime));
        Map<String, MasterSayingBean> map = new HashMap<>();
        if (!CollectionsTool.isEmpty(masterSayingBeans)) {
            for (MasterSayingBean masterSayingBean : masterSayingBeans) {
                map.put(masterSayingBean.getPublishTime(), masterSayingBean);
            }
        }
        List<MasterSayingBean> data = new ArrayList<>();
        if (!CollectionsTool.isEmpty(slCalendar)) {
            for (int i = 0; i < slCalendar.size(); i++) {
                SlCalendar bean = slCalendar.get(i);
                MasterSayingBean masterSayingBean = map.get(bean.getStdDate() + "");
                if (masterSayingBean == null) {
                    masterSayingBean = new MasterSayingBean();
                }
                masterSayingBean.setTibetDesc(bean.tibetDesc);
                masterSayingBean.setTibetYear(bean.tibetYear);
                masterSayingBean.setTibetMonth(bean.tibetMonth);
                masterSayingBean.setTibetDate(bean.tibetDate);
                int[] ints = com.ft.common.utils.CalendarUtil.string2Array(bean.stdDate + "");
                masterSayingBean.setDay(ints[2]);
                masterSayingBean.setMonth(ints[1]);
                masterSayingBean.setSolarDay(bean.stdDate + "");
                data.add(masterSayingBean);
            }
        }
        mList.addAll(data);
        mAdapter.setData(mList);
        viewpager.setCurrentItem(currentIndex, false);
    }

    /**
     * Handles the back button and the calendar button. iv_right_more is listed here, but its
     * clicks go to the listener set in initView.
     */
    @OnClick({R2.id.iv_left_back, R2.id.iv_right_more, R2.id.iv_right_bz})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.iv_left_back) {
            finish();
        } else if (i == R.id.iv_right_bz) {
            startActivity(new Intent(this, CalendarActivity.class));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // ViewPager reports the left-most visible page as the position. While dragging toward
        // higher indices, the position stays equal to the drag-start page, so isLeft is true.
        // While dragging back toward lower indices, it drops by one, so isLeft is false.
        if (oldPositon == position) {
            isLeft = true;
        } else {
            isLeft = false;
        }
    }

    @Override
    public void onPageSelected(int position) {
        // currentIndex and currentDay both follow the selected page, so that sharing and any later
        // re-positioning use it.
        currentIndex = position;
        MasterSayingBean em = mList.get(currentIndex);
        int size = mAdapter.getData().size();
        currentDay = em.getSolarDay();
        Logger.e(currentIndex + "-------" + currentDay + isLeft);
        // Reaching index 2 while moving toward lower indices loads the batch before the first
        // loaded day. That batch ends one step before mList's first solar day and starts eleven
        // steps before it, and fixPreData prepends the reply.
        if (!isLeft && currentIndex == 2) {
            String solarDay = mList.get(0).getSolarDay();
            endTime = CalendarUtil.getSpecifiedDayBefore(solarDay, 1);
            beginTime = CalendarUtil.getSpecifiedDayBefore(solarDay, 11);
            mPresent.getMasterSayingToday(TAG_PRE_DAY, beginTime, endTime);
        } else if (isLeft && currentIndex == size - 1) {
                String solarDay = mList.get(size - 1).getSolarDay();
                beginTime = CalendarUtil.getSpecifiedDayAfter(solarDay, 1);
                endTime = CalendarUtil.getSpecifiedDayAfter(solarDay, 11);
            if(Integer.valueOf(beginTime)> Integer.valueOf(maxTime)){
                beginTime=null;
            }
            // The end of the window is capped at today, so no later day is requested.
            if (Integer.valueOf(endTime)> Integer.valueOf(maxTime)){
                endTime=maxTime;
            }
                mPresent.getMasterSayingToday(TAG_NEXT_DAY, beginTime, endTime);

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 1 is ViewPager.SCROLL_STATE_DRAGGING. The page at the start of the drag is stored
        // for the direction test in onPageScrolled.
        if (state == 1) {
            oldPositon = viewpager.getCurrentItem();
        }
    }
}
