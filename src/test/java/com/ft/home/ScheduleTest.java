/*
 * Takes personal schedules through their add, detail and edit screens, and checks both the screens
 * and what the backend stores. addScreen signs in a new user and opens the add screen. pick drives
 * the repeat or reminder picker and hands its answer back. saveAndOpen saves, then finds the new
 * id in the stored day. editor and save make the same round trip for edits. Activities are
 * launched one by one, so each result is passed to its caller explicitly with receiveResult.
 */
package com.ft.home;

import static com.ft.putizhou.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ft.home.view.activity.AddBackLogActivity;
import com.ft.home.view.activity.BackLogDetailActiviy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.GregorianCalendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Personal schedules added, shown, edited and deleted; the repeat and all-day rules. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest extends HomeTestBase {
    /**
     * Set by addScreen and read by stored, so stored queries as the user signed in most recently.
     */
    private static String phone;

    /** Taps a row (repeat or reminder), picks the option on the screen it opens and hands its answer back. */
    private static void pick(Activity screen, int rowId, String option) throws Exception {
        // The row starts its picker for a result; the intent is taken from the shadow and launched
        // directly.
        screen.findViewById(rowId).performClick();
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        Activity picker = launch(started.intent);
        RecyclerView list = picker.findViewById(R.id.recy_list);
        // Only rows already laid out are searched, so the option must be visible on the picker's
        // first screen; every row containing it is clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(option)) {
                list.getChildAt(i).performClick();
            }
        }
        // Clicking an option closes the picker; if no row matched, it is still open and this
        // fails.
        assertTrue(picker.isFinishing());
        // Passes the picker's code and data to the screen's result handling, as a return to it
        // would.
        shadowOf(screen).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Opens the detail screen's editor, as its edit button does. */
    private static Activity editor(Activity detail) throws Exception {
        detail.findViewById(R.id.tv_edit).performClick();
        // The edit button starts the editor for a result; its intent is launched directly.
        return launch(shadowOf(detail).getNextStartedActivityForResult().intent);
    }

    /** Saves the editor and hands its answer back to the detail screen. */
    private static void save(Activity detail, Activity editor) {
        editor.findViewById(R.id.tv_ok).performClick();
        // Waits for the editor to finish, so its result code and intent are set before they are
        // passed on.
        assertTrue(idleUntil(editor::isFinishing, 10000));
        // The editor's own intent identifies which started activity the result answers.
        shadowOf(detail).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    /** What the stand-in holds for the user on a day (what another device of the user would read). */
    private static String stored(String day) throws Exception {
        // Returns the user's stored schedules for a day in yyyyMMdd form, as the raw reply text.
        return asUser(phone, "/do/rest2/api/schedule/queryMySchedule?date=" + day);
    }

    /** Signs in a new user and opens the add screen at a time with a title typed. */
    private static Activity addScreen(GregorianCalendar at, String title) throws Exception {
        phone = login();
        // The calendar extra sets the date and time the add screen starts from.
        Activity add = launch(new Intent(app(), AddBackLogActivity.class).putExtra("calendar", at));
        ((EditText) add.findViewById(R.id.edit_title)).setText(title);
        return add;
    }

    /** Saves the add screen and opens the detail screen of what the stand-in stored under the title on the day. */
    private static Activity saveAndOpen(Activity add, String day, String title) throws Exception {
        add.findViewById(R.id.tv_ok).performClick();
        assertTrue(idleUntil(add::isFinishing, 10000));
        // Takes the number just before the title in the stored JSON: from "id":42,"title":"Morning
        // reading" it gets 42. It therefore relies on id directly preceding title.
        Matcher m = Pattern.compile("\"id\":(\\d+),\"title\":\"" + title + "\"").matcher(stored(day));
        assertTrue(m.find());
        return launch(new Intent(app(), BackLogDetailActiviy.class).putExtra("id", Long.parseLong(m.group(1))));
    }

    @Test
    public void addShowEditAndDeleteARepeatingSchedule() throws Exception {
        // GregorianCalendar months count from 0, so month 11 matches "12" in the day string
        // 20261220.
        Activity add = addScreen(new GregorianCalendar(2026, 11, 20, 9, 30), "Morning reading");
        pick(add, R.id.rela_chongfu, "每月");
        assertEquals("每月", ((TextView) add.findViewById(R.id.tv_cf)).getText().toString());
        Activity detail = saveAndOpen(add, "20261220", "Morning reading");
        TextView repeat = detail.findViewById(R.id.tv_repeat);
        assertTrue(idleUntil(() -> "每月".contentEquals(repeat.getText()), 10000));
        // The time shows the hour without a leading zero.
        assertEquals("9:30", ((TextView) detail.findViewById(R.id.tv_hm)).getText().toString());

        // edit: the repeat screen's "永不" saves as no repeat
        Activity editor = editor(detail);
        // The editor opens with the repeat already saved.
        assertEquals("每月", ((TextView) editor.findViewById(R.id.tv_cf)).getText().toString());
        pick(editor, R.id.rela_chongfu, "永不");
        save(detail, editor);
        assertTrue(idleUntil(() -> "永不".contentEquals(repeat.getText()), 10000));

        // delete after confirming
        detail.findViewById(R.id.tv_delete).performClick();
        // Confirms the delete in the dialog.
        dialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(idleUntil(detail::isFinishing, 10000));
        // The detail reports "delete" under "edit" to its caller.
        assertEquals("delete", shadowOf(detail).getResultIntent().getStringExtra("edit"));
        // The stored day no longer lists the title.
        assertFalse(stored("20261220").contains("Morning reading"));
    }

    @Test
    public void allDayScheduleIsSavedAt2359WithItsDayReminder() throws Exception {
        Activity add = addScreen(new GregorianCalendar(2026, 11, 21, 15, 45), "Day of rest");
        ((Switch) add.findViewById(R.id.switch_date)).setChecked(true);
        pick(add, R.id.rela_remind, "1天前（09:00）");
        Activity detail = saveAndOpen(add, "20261221", "Day of rest");
        String day = stored("20261221");
        // All-day saves as type 1 at time 2359, whatever the 15:45 the screen started with.
        assertTrue(day, day.contains("\"title\":\"Day of rest\",\"type\":1,\"time\":2359"));
        TextView time = detail.findViewById(R.id.tv_hm);
        // An all-day schedule shows 全天 in place of a time.
        assertTrue(idleUntil(() -> "全天".contentEquals(time.getText()), 10000));
        assertEquals("1天前（09:00）", ((TextView) detail.findViewById(R.id.tv_remind)).getText().toString());
        // No repeat was picked, so it shows as 永不.
        assertEquals("永不", ((TextView) detail.findViewById(R.id.tv_repeat)).getText().toString());

        // an edit of the repeat keeps the reminder
        Activity editor = editor(detail);
        // The editor opens with the saved reminder.
        assertEquals("1天前（09:00）", ((TextView) editor.findViewById(R.id.tv_remind)).getText().toString());
        pick(editor, R.id.rela_chongfu, "每年");
        save(detail, editor);
        assertTrue(idleUntil(() -> "每年".contentEquals(((TextView) detail.findViewById(R.id.tv_repeat)).getText()), 10000));
        // Saving a new repeat leaves the reminder as it was.
        assertEquals("1天前（09:00）", ((TextView) detail.findViewById(R.id.tv_remind)).getText().toString());
    }

    @Test
    public void switchingAllDayOffDropsTheReminderPickedForIt() throws Exception {
        Activity add = addScreen(new GregorianCalendar(2026, 11, 22, 8, 15), "Short walk");
        Switch allDay = add.findViewById(R.id.switch_date);
        allDay.setChecked(true);
        pick(add, R.id.rela_remind, "1天前（09:00）");
        // Turning all-day off after picking the day-before reminder clears that reminder; the
        // detail then shows 无 and the start time 8:15.
        allDay.setChecked(false);
        Activity detail = saveAndOpen(add, "20261222", "Short walk");
        assertTrue(idleUntil(() -> "8:15".contentEquals(((TextView) detail.findViewById(R.id.tv_hm)).getText()), 10000));
        assertEquals("无", ((TextView) detail.findViewById(R.id.tv_remind)).getText().toString());
    }

    @Test
    public void deletingInTheEditorClosesTheDetail() throws Exception {
        Activity add = addScreen(new GregorianCalendar(2026, 11, 23, 10, 0), "Letter to write");
        Activity detail = saveAndOpen(add, "20261223", "Letter to write");
        assertTrue(idleUntil(() -> "10:00".contentEquals(((TextView) detail.findViewById(R.id.tv_hm)).getText()), 10000));
        Activity editor = editor(detail);
        editor.findViewById(R.id.tv_delete).performClick();
        dialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(idleUntil(editor::isFinishing, 10000));
        // The editor's delete result is passed to the detail, which closes itself without a second
        // confirm.
        shadowOf(detail).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // the detail of a deleted schedule closes and tells its caller
        assertTrue(detail.isFinishing());
        // The detail reports "delete" to its own caller.
        assertEquals("delete", shadowOf(detail).getResultIntent().getStringExtra("edit"));
        // The stored day no longer lists the deleted title.
        assertFalse(stored("20261223").contains("Letter to write"));
    }
}
