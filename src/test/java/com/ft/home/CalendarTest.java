package com.ft.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.ft.putizhou.Host;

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
        Host.idle(500);
        assertTrue(((TextView) a.findViewById(R.id.tv_zl_year)).getText().toString().startsWith("农历"));
        assertTrue(texts(a.findViewById(R.id.calendarview)).stream().anyMatch(t -> t.endsWith("月") || t.startsWith("初")));
    }
}
