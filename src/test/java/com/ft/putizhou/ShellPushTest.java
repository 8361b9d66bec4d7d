/*
 * Checks how tapped push notifications are routed. A JpushBean built by push either rides into
 * RouterActivity and is followed through the start, or goes straight to
 * NotificationSchemaUtil.dealPushNotification. Either way, the intent started next is inspected.
 * msgType picks the kind of screen, and for types 2, 3 and 6 newsType picks the screen within it.
 * Each test first marks a later run and waits for the stored config.
 */
package com.ft.putizhou;

import static com.ft.putizhou.ShellRun.assertOpens;
import static com.ft.putizhou.Host.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ft.common.notification.NotificationManager;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.jpush.JpushBean;
import com.ft.jpush.NotificationSchemaUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A tapped push notification, and NotificationSchemaUtil's msgType and newsType routing. */
@RunWith(RobolectricTestRunner.class)
public class ShellPushTest {

    @Before
    public void laterRun() {
        ShellRun.seenBefore();
        ShellRun.configLoaded();
    }

    private static JpushBean push(int msgType, int newsType, String newsId) {
        JpushBean bean = new JpushBean();
        // The nanoTime suffix gives each bean a distinct msgId, so the read-state check finds this
        // notification and not one stored by an earlier test.
        bean.setMsgId("m" + System.nanoTime());
        bean.setMsgType(msgType);
        bean.setNewsType(newsType);
        bean.setNewsId(newsId);
        return bean;
    }

    /** The screen dealPushNotification opened for the bean, or null. */
    private static Intent deal(JpushBean bean) {
        NotificationSchemaUtil.dealPushNotification(bean);
        // A short 300 ms wait keeps the many null cases below quick.
        return started(300);
    }

    @Test
    public void tappedNotificationGoesThroughTheStartToItsScreen() throws Exception {
        JpushBean bean = push(2, 1, "11101");
        // The bean reaches RouterActivity as its pushBean extra.
        Intent tap = new Intent(Host.app(), RouterActivity.class).putExtra("pushBean", bean);
        ShellRun.follow(tap, MainActivity.class);
        Intent detail = started(5000);
        assertOpens(detail, "NewsDetailActivity");
        assertEquals(11101L, detail.getLongExtra("id", 0));
        // Screens opened from a push of msgType 2 carry formNotification set to notification.
        assertEquals("notification", detail.getStringExtra("formNotification"));
        // the notification is stored as read
        String user = SharedPreferenceUtil.getString("ACCESS_USERID");
        // Read ids are kept per user, looked up by the stored ACCESS_USERID.
        assertTrue(NotificationManager.getInstance().queryNotificationIdSetByUserid(user).contains(bean.getMsgId()));
    }

    @Test
    public void msgTypeTwoOpensTheContentOfItsNewsType() {
        // newsType 51 adds from=wenwen to the article screen; 31 is checked only for lacking that
        // extra.
        Intent i = deal(push(2, 51, "11101"));
        assertOpens(i, "NewsDetailActivity");
        assertEquals("wenwen", i.getStringExtra("from"));
        assertEquals("notification", i.getStringExtra("formNotification"));
        i = deal(push(2, 31, "11101"));
        assertNull(i.getStringExtra("from"));

        // newsType 4 opens the video detail with the id as a long.
        i = deal(push(2, 4, "11101"));
        assertOpens(i, "NewsVideoDetailActivity");
        assertEquals(11101L, i.getLongExtra("id", 0));

        assertOpens(deal(push(2, 3, "11201")), "ImageListActivity");
        assertOpens(deal(push(2, 12, "23101")), "GongXiuDetailActivity");

        // newsType 32 also copies the bean's parentDataId into the extra of that name.
        JpushBean kan = push(2, 32, "11101");
        kan.setParentDataId("311");
        i = deal(kan);
        assertOpens(i, "AsksKanBuCiDiDetailActivity");
        assertEquals("311", i.getStringExtra("parentDataId"));

        // newsType 41 reads the id as a long playlistId and still marks the screen as opened from
        // a notification.
        i = deal(push(2, 41, "6101"));
        assertOpens(i, "SowingSingleActivity");
        assertEquals(6101L, i.getLongExtra("playlistId", 0));
        assertEquals("notification", i.getStringExtra("formNotification"));

        assertOpens(deal(push(2, 42, "11201")), "VideoJiDetailActivity");
        // types outside the list, and ids that are not numbers where a number is read, open nothing
        assertNull(deal(push(2, 6, "5101")));
        assertNull(deal(push(2, 1, "abc")));
    }

    @Test
    public void otherMsgTypesOpenTheirScreens() {
        // msgType 1 needs no id and opens the notification list.
        assertOpens(deal(push(1, 0, null)), "MyNotificationActivity");

        Intent i = deal(push(3, 6, "5101"));
        assertOpens(i, "YiGuiAccessoryDatailActivity");
        assertEquals("5101", i.getStringExtra("newsId"));
        // This msgType 3 screen gets no formNotification extra, unlike the msgType 2 screens.
        assertNull(i.getStringExtra("formNotification"));
        assertOpens(deal(push(3, 11, "211")), "CurriculumSystemDetailActivity");
        assertOpens(deal(push(3, 201, "11201")), "SinglePicViewerActivity");

        // msgType 4 reads columnId as the int seriesId; once it is null, nothing opens.
        JpushBean series = push(4, 0, null);
        series.setColumnId("211");
        i = deal(series);
        assertOpens(i, "CurriculumSystemMain_NewActivity");
        assertEquals(211, i.getIntExtra("seriesId", 0));
        series.setColumnId(null);
        assertNull(deal(series));

        // msgType 5 reads liveCurriclumId as the int currlumId; an empty string opens nothing.
        JpushBean live = push(5, 0, null);
        live.setLiveCurriclumId("1");
        i = deal(live);
        assertOpens(i, "LiveIngActivity");
        assertEquals(1, i.getIntExtra("currlumId", 0));
        live.setLiveCurriclumId("");
        assertNull(deal(live));

        // msgType 6 keeps the title, stripped of its HTML
        JpushBean course = push(6, 3, "11201");
        course.setNewsTitle("<b>Picture set</b>");
        i = deal(course);
        assertOpens(i, "ImageListActivity");
        assertEquals("Picture set", i.getStringExtra("title"));

        // msgType 0 matches no branch and opens nothing, even with a newsType that msgType 2 would
        // open.
        assertNull(deal(push(0, 1, "11101")));
    }
}
