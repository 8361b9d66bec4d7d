/*
 * Checks the calendar month view and its data store. One test opens the view with Tibetan day
 * labels and a day's note, taps the lunar option, and waits for the lunar year header and lunar
 * cell labels. The other writes one calendar row, reopens the calendar database, and reads the row
 * back by its date.
 */
package com.ft.home;

import static com.ft.putizhou.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.ft.common.calendar.SlCalendar;
import com.ft.common.calendar.SlCalendarDbManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The month view with Tibetan day labels from calendar.db, switched to lunar labels. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest extends HomeTestBase {

    @Test
    public void monthViewSwitchesFromTibetanToLunar() throws Exception {
        Activity a = open(route("/home/calendar"));
        assertTrue(waitFor(a, "Day 1"));
        assertTrue(waitFor(a, "A plain white day"));
        // r_yin switches the day labels to lunar.
        a.findViewById(R.id.r_yin).performClick();
        TextView year = a.findViewById(R.id.tv_zl_year);
        // Passes once the year header starts with 农历 and any cell ends in 月 or starts with 初, the
        // forms lunar month and day names take.
        assertTrue(idleUntil(() -> year.getText().toString().startsWith("农历")
                && texts(a.findViewById(R.id.calendarview)).stream().anyMatch(t -> t.endsWith("月") || t.startsWith("初")), 10000));
    }

    @Test
    public void aStoredCalendarDayIsStillThereOnTheNextStart() {
        SlCalendarDbManager db = SlCalendarDbManager.getInstance();
        SlCalendar day = new SlCalendar();
        day.setId(990001L);
        day.setStdDate(4102444800000L);
        day.setTibetDate("Stored day");
        // The row is written first, so the lookup after reopening can find it only if it was
        // stored.
        db.insertSlCalendar(day);
        db.initGreenDao(0); // the next start opens calendar.db again
        assertEquals("Stored day", db.queryTibetDayByDay(4102444800000L));
    }
}
