/*
 * Builds one month page's cells from a MonthBean and lays them out as a square grid sized from the
 * width alone. setAttrsBean, setOnCalendarViewAdapter and setLulanType must be called before
 * setDateList, because createCell reads their values once when it builds each cell. A tap goes
 * through the parent CalendarView: the page may turn, the choice is written into the AttrsBean
 * shared by all pages, and every sibling page then re-marks its cells from that one value.
 */
package com.ft.home.widget.calendar.weiget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ft.home.widget.calendar.bean.AttrsBean;
import com.ft.home.widget.calendar.bean.DateBean;
import com.ft.home.widget.calendar.bean.MonthBean;
import com.ft.home.widget.calendar.listener.CalendarViewAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * One month page of CalendarView: 6 rows of 7 square day cells, each showing the solar day and,
 * below it, the lunar label (lulanType 1) or the Tibetan day (lulanType 2). The chosen day
 * (AttrsBean.singleDate) is marked; a tap chooses a day, and a day of the month before or after
 * also turns the page to it.
 */
public class MonthView extends ViewGroup {

    /**
     * Shared with the other pages of the parent; choose() writes singleDate into it.
     */
    private AttrsBean mAttrsBean;
    private int itemLayout;
    private CalendarViewAdapter calendarViewAdapter;
    /**
     * 1 shows the lunar label; any other value shows the Tibetan day.
     */
    private int lulanType;
    /**
     * Index i matches child i and cellTexts[i]; refreshChoose relies on all three staying aligned.
     */
    private List<DateBean> dateBeans;
    /** {solar, lower} text views of each cell. */
    private TextView[][] cellTexts;

    public MonthView(Context context) {
        super(context);
    }

    public void setAttrsBean(AttrsBean attrsBean) {
        mAttrsBean = attrsBean;
    }

    public void setOnCalendarViewAdapter(int itemLayout, CalendarViewAdapter calendarViewAdapter) {
        this.itemLayout = itemLayout;
        this.calendarViewAdapter = calendarViewAdapter;
    }

    public void setLulanType(int lulanType) {
        this.lulanType = lulanType;
    }

    public void setDateList(MonthBean monthBean) {
        // Drops the previous month's cells, so child indexes line up again with the new dateBeans.
        removeAllViews();
        dateBeans = monthBean.getDateBeans();
        cellTexts = new TextView[dateBeans.size()][];
        for (int i = 0; i < dateBeans.size(); i++) {
            addView(createCell(i, dateBeans.get(i)));
        }
        // Fresh cells carry no text colour yet; this sets the colours and the chosen-day mark.
        refreshChoose();
    }

    private View createCell(int index, final DateBean bean) {
        View cell;
        if (calendarViewAdapter != null) {
            // Not attached here; setDateList adds the cell, which keeps its index in step with
            // dateBeans.
            cell = LayoutInflater.from(getContext()).inflate(itemLayout, this, false);
            // The adapter must return two views, solar first; refreshChoose indexes both.
            cellTexts[index] = calendarViewAdapter.convertView(cell, bean);
        } else {
            LinearLayout box = new LinearLayout(getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            cellTexts[index] = new TextView[]{new TextView(getContext()), new TextView(getContext())};
            // Default layout only: the lower line starts at 10sp, and a positive sizeLunar
            // overrides it below.
            cellTexts[index][1].setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            box.addView(cellTexts[index][0]);
            box.addView(cellTexts[index][1]);
            cell = box;
        }
        TextView solar = cellTexts[index][0];
        TextView lower = cellTexts[index][1];
        solar.setText(String.valueOf(bean.getSolar()[2]));
        lower.setText(lulanType == 1 ? bean.getLunar() : bean.getZang());
        lower.setVisibility(lulanType == 1 && !mAttrsBean.isShowLunar() ? GONE : VISIBLE);
        if (mAttrsBean.getSizeSolar() > 0) {
            solar.setTextSize(TypedValue.COMPLEX_UNIT_PX, mAttrsBean.getSizeSolar());
        }
        if (mAttrsBean.getSizeLunar() > 0) {
            lower.setTextSize(TypedValue.COMPLEX_UNIT_PX, mAttrsBean.getSizeLunar());
        }
        // Neighbouring-month cells are dimmed to 40%; INVISIBLE rather than GONE keeps their slot,
        // since onLayout places cells by index.
        if (bean.getType() != 1) {
            cell.setAlpha(0.4f);
            cell.setVisibility(mAttrsBean.isShowLastNext() ? VISIBLE : INVISIBLE);
        }
        cell.setOnClickListener(v -> choose(v, bean));
        return cell;
    }

    private void choose(View view, DateBean bean) {
        // Assumes the parent is a CalendarView; the cast throws otherwise.
        CalendarView calendarView = (CalendarView) getParent();
        // A type-0 or type-2 cell is never marked on this page, because refreshChoose marks only
        // type-1 cells; the mark appears on the neighbouring page this call turns to.
        if (bean.getType() == 0) {
            calendarView.lastMonth();
        } else if (bean.getType() == 2) {
            calendarView.nextMonth();
        }
        calendarView.setLastClickDay(bean.getSolar()[2]);
        mAttrsBean.setSingleDate(bean.getSolar());
        // Every page is refreshed, because the old mark may sit on a page other than this one.
        for (int i = 0; i < calendarView.getChildCount(); i++) {
            ((MonthView) calendarView.getChildAt(i)).refreshChoose();
        }
        if (calendarView.getSingleChooseListener() != null) {
            calendarView.getSingleChooseListener().onSingleChoose(view, bean);
        }
    }

    /**
     * Marks the cell of the chosen day, if this page's month holds it, and unmarks the others.
     */
    private void refreshChoose() {
        for (int i = 0; i < getChildCount(); i++) {
            DateBean bean = dateBeans.get(i);
            // Compares by content: a singleDate of {2024, 3, 5} matches the cell whose solar is
            // {2024, 3, 5}, even when the two are different arrays.
            boolean chosen = bean.getType() == 1 && Arrays.equals(bean.getSolar(), mAttrsBean.getSingleDate());
            // A null background clears a mark left by an earlier choice.
            getChildAt(i).setBackground(chosen ? chosenBackground() : null);
            cellTexts[i][0].setTextColor(chosen ? mAttrsBean.getColorChoose() : mAttrsBean.getColorSolar());
            cellTexts[i][1].setTextColor(chosen ? mAttrsBean.getColorChoose() : mAttrsBean.getColorLunar());
        }
    }

    /**
     * Builds a new drawable on each call, so no two marked cells share one instance.
     */
    private Drawable chosenBackground() {
        if (mAttrsBean.getDayBg() != 0) {
            return getResources().getDrawable(mAttrsBean.getDayBg());
        }
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(0xffbf2715);
        return circle;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division: a width of 1080 px gives 154 px cells and leaves 2 px unused at the
        // right edge.
        int cellSize = width / 7;
        int cellSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // Rows are rounded up, so 42 children give (42 + 6) / 7 = 6 rows; heightMeasureSpec is not
        // consulted.
        setMeasuredDimension(width, cellSize * ((getChildCount() + 6) / 7));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellSize = getWidth() / 7;
        for (int i = 0; i < getChildCount(); i++) {
            // Row-major order: cell 9 lands in row 1, column 2.
            int left = i % 7 * cellSize;
            int top = i / 7 * cellSize;
            getChildAt(i).layout(left, top, left + cellSize, top + cellSize);
        }
    }
}
