/*
 * Checks where SchemaUtil.skipTo sends each kind of content and what it hands on, under
 * Robolectric. Every test wraps one skipTo call in opened(), which yields the Intent that call
 * started, then checks that Intent's route through assertRoute or reads its extras. The longer
 * overloads add a jumpType and the id it jumps to, or a file path and a web URL. Each branch is
 * checked from the receiving screen's side, by the extra name and type that screen reads.
 */
package com.ft.common;

import static com.ft.common.CommonJobsTest.assertRoute;
import static com.ft.common.CommonJobsTest.opened;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ft.common.utils.SchemaUtil;
import com.ft.download.core.ContinueActionEntry;
import com.ft.download.core.PlayTimeDbManager;
import com.ft.putizhou.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SchemaUtil.skipTo: which screen each newsType and jumpType opens, and what it hands on. */
@RunWith(RobolectricTestRunner.class)
public class SchemaUtilDispatchTest {

    @Before
    public void config() {
        Host.ready();
        // The play-time database must be ready before any test stores or reads a resume position,
        // and newsType 41 looks one up.
        PlayTimeDbManager.getImpl().initDBHelper(Host.app());
    }

    @Test
    public void eachNewsTypeOpensItsScreen() {
        // Each row pairs a newsType with the route it must open; 1, 31 and 82 all land on the same
        // news detail.
        Object[][] table = {
                {1, "/home/newsdetail"}, {31, "/home/newsdetail"}, {82, "/home/newsdetail"},
                {3, "/asks/picviewer"}, {4, "/home/newsvideodetail"}, {6, "/home/yiguiaccessorydetail"},
                {10, "/home/todayMaster"}, {11, "/course/cursysdetail"}, {12, "/course/gongxiudetail"},
                {13, "/course/curmain"}, {32, "/asks/kanbucidi"}, {41, "/fm/sowingsinglist"},
                {42, "/asks/voidejidetail"}, {43, "/common/videoBroadCast"}, {51, "/home/todayAsk"},
                {52, "/home/jysearchresultdetail"}, {73, "/common/theme"}, {81, "/common/bookinfo"},
                {201, "/asks/singlepicviewer"}, {250, "/home/newsvideodetailpro"}};
        for (Object[] row : table) {
            int type = (Integer) row[0];
            // Id, image path and title are the same for every row, so a wrong route can only come
            // from the type.
            assertRoute((String) row[1], opened(() -> SchemaUtil.skipTo("11101", "/files/img/11101.png", "<b>Title</b>", type)));
        }
    }

    @Test
    public void extrasCarryTheIdInTheFormEachScreenReads() {
        // The id goes in as a string but each screen reads its own type: "11101" comes out as long
        // 11101 for type 1, and "211" as int seriesId 211 for type 13.
        assertEquals(11101L, opened(() -> SchemaUtil.skipTo("11101", "", "A", 1)).getLongExtra("id", 0));
        assertEquals(211, opened(() -> SchemaUtil.skipTo("211", "", "S", 13)).getIntExtra("seriesId", 0));
        Intent theme = opened(() -> SchemaUtil.skipTo("11801", "", "<p>Topic</p>", 73));
        assertEquals("11801", theme.getStringExtra("newsId"));
        // The theme screen gets the title with its markup stripped, so "<p>Topic</p>" is read as
        // "Topic".
        assertEquals("Topic", theme.getStringExtra("title"));
    }

    @Test
    public void audioListResumesAtTheStoredPosition() {
        ContinueActionEntry entry = new ContinueActionEntry();
        entry.setNewsId("11601");
        // Type 3 and last position 2 under newsId 11601 make the stored entry that the audio list
        // must resume from.
        entry.setType(3);
        entry.setLastPosition(2);
        PlayTimeDbManager.getImpl().newOrUpdateContinueActionEntry(entry);
        Intent list = opened(() -> SchemaUtil.skipTo("11601", "", "L", 41));
        assertEquals(11601L, list.getLongExtra("playlistId", 0));
        assertEquals(2, list.getIntExtra("index", -1));
        // Nothing is stored for 11602, and the index read back is the -1 default given here.
        assertEquals(-1, opened(() -> SchemaUtil.skipTo("11602", "", "L", 41)).getIntExtra("index", -1));
    }

    @Test
    public void jumpTypeTwoOpensTheColumn() {
        // The added arguments are the jumpType and the id it jumps to; with jumpType 2, newsType
        // 11 still opens the series page while newsType 1 opens the column index.
        assertRoute("/course/curmain", opened(() -> SchemaUtil.skipTo("211", "", "S", 11, 2, 211)));
        Intent column = opened(() -> SchemaUtil.skipTo("11", "", "F", 1, 2, 11));
        assertRoute("/common/commonindex", column);
        assertEquals("Featured", ((com.ft.common.bean.NcColumn) column.getSerializableExtra("column")).getColName());
        // jumpType 1 keeps the newsType's own route, the news detail.
        assertRoute("/home/newsdetail", opened(() -> SchemaUtil.skipTo("11", "", "F", 1, 1, 11101)));
    }

    @Test
    public void webPagesWithoutAFilePathFetchTheShortcutLinkOrTakeTheWebUrl() {
        // Type 61 with an empty file path fetches a shortcut link and its title comes back as
        // "Article 1"; with a web URL as the seventh argument, that URL is passed on as it is.
        Intent fetched = opened(() -> SchemaUtil.skipTo("11101", "", "W", 61, ""));
        assertRoute("/common/webview", fetched);
        assertEquals("Article 1", fetched.getStringExtra("title"));
        Intent web = opened(() -> SchemaUtil.skipTo("1", "", "W", 61, "", "", "http://stub.local/page/b.html"));
        assertEquals("http://stub.local/page/b.html", web.getStringExtra("url"));
    }
}
