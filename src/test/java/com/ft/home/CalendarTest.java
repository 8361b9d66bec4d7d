package com.ft.home;

import static com.ft.putizhou.Host.*;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** H6: the month view with Tibetan day labels from calendar.db, switched to lunar labels. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest extends HomeTestBase {

    @Test
    public void monthViewSwitchesFromTibetanToLunar() throws Exception {
        Activity a = open(route("/home/calendar"));
        assertTrue(waitFor(a, "Day 1"));
        assertTrue(waitFor(a, "A plain white day"));
        a.findViewById(R.id.r_yin).performClick();
        TextView year = a.findViewById(R.id.tv_zl_year);
        assertTrue(idleUntil(() -> year.getText().toString().startsWith("农历")
                && texts(a.findViewById(R.id.calendarview)).stream().anyMatch(t -> t.endsWith("月") || t.startsWith("初")), 10000));
    }
}
