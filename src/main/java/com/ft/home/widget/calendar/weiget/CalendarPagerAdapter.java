/*
 * Supplies a ViewPager with one MonthView per MonthBean in a list it shares with its owner, so
 * changes the owner makes to that list appear after notifyDataSetChanged. instantiateItem takes a
 * view from a recycling queue that destroyItem fills, or builds a new one. It then pushes the
 * current attributes, item layout, callback adapter, lulanType and month data into that view. Set
 * attributes and the callback adapter before pages are created, because they are read only there.
 */
package com.ft.home.widget.calendar.weiget;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ft.common.utils.CollectionsTool;
import com.ft.home.R;
import com.ft.home.widget.calendar.bean.AttrsBean;
import com.ft.home.widget.calendar.bean.MonthBean;
import com.ft.home.widget.calendar.listener.CalendarViewAdapter;

import java.util.LinkedList;
import java.util.List;

public class CalendarPagerAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Held by reference, not copied: the owner changes it and then calls notifyDataSetChanged.
     */
    private List<MonthBean> mList;
    private AttrsBean mAttrsBean;
    /**
     * Counts how many more getItemPosition calls will answer POSITION_NONE since the last
     * notifyDataSetChanged.
     */
    private int mChildCount = 0;

    private CalendarViewAdapter calendarViewAdapter;
    private int item_layout;
    private static final int TAG_POSITION_KEY = R.id.tag_current_offset;

    private int lulanType;

    public CalendarPagerAdapter(Context context, int lulanType, List<MonthBean> dateBeans) {
        this.lulanType = lulanType;
        mContext = context;
        mList = dateBeans;
    }

    public List<MonthBean> getSourceDataList(){
        return this.mList;
    }

    @Override
    public void notifyDataSetChanged() {
        // With 3 pages, the next 3 getItemPosition calls return POSITION_NONE, so ViewPager
        // destroys and rebuilds every live page and each one rebinds to the changed list instead
        // of keeping stale month data.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    public int getLulanType() {
        return lulanType;
    }

    public void setLulanType(int lulanType) {
        this.lulanType = lulanType;
    }

    /**
     * Views released by destroyItem wait here and are reused first-in-first-out by
     * instantiateItem.
     */
    private LinkedList<MonthView> cache = new LinkedList<>();
    /**
     * Live pages, keyed by the adapter position they were created at.
     */
    private SparseArray<MonthView> mViews = new SparseArray<>();

    @Override
    public int getCount() {
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        MonthView monthView = null;
        // A reused view is fully reconfigured below, so it shows none of its previous month.
        if (!cache.isEmpty()) {
            monthView = cache.removeFirst();
        } else {
            monthView = new MonthView(container.getContext());
        }

        MonthBean currentMonth = mList.get(position);
        monthView.setAttrsBean(mAttrsBean);
        monthView.setOnCalendarViewAdapter(item_layout,calendarViewAdapter);
        monthView.setLulanType(lulanType);
        monthView.setDateList(currentMonth);
        mViews.put(position,monthView);
        container.addView(monthView);
        return monthView;
    }

    public Object getItem(int position){
        // A null list or an out-of-range position, including a negative one, gives null instead of
        // throwing.
        if(this.mList != null && this.mList.size() > position && position >= 0){
            return this.mList.get(position);
        }
        return null;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        MonthView view = (MonthView) object;
        container.removeView(view);
        // The detached view is kept for the next instantiateItem instead of being discarded.
        cache.addLast(view);
        mViews.remove(position);
    }

    public SparseArray<MonthView> getmViews() {
        return mViews;
    }

    public void setAttrsBean(AttrsBean attrsBean) {
        mAttrsBean = attrsBean;
    }

    public void setOnCalendarViewAdapter(int item_layout, CalendarViewAdapter adapter){
        this.item_layout = item_layout;
        this.calendarViewAdapter = adapter;
    }

}
