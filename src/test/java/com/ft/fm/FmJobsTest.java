/*
 * Exercises the assistant tab and the FM screens, starting from the main screen that MediaTestBase
 * launches before each test. The tests cover the tab's menu grid and one entry's target, a radio
 * list opening a playlist page, "play all" on that page, and the scripture search, both by hot
 * word and by a picked suggestion. Each step waits through the Host helpers, which idle the main
 * looper until the text or condition appears or a timeout ends.
 */
package com.ft.fm;

import static com.ft.putizhou.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ft.fm.activity.JYSearchActivity;
import com.ft.fm.activity.SowingSingleActivity;
import com.ft.asks.activity.KanBuSpeakNewActivity;
import com.ft.fm.fragment.UseFragment;
import com.ft.home.view.activity.JySearchResultDetailActivity;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.Mp3VideoType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The assistant tab and the FM screens, from where a user opens them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FmJobsTest extends MediaTestBase {

    @Test
    public void assistantTabShowsMenusAndOpensOne() throws Exception {
        // main is the activity launched in MediaTestBase's @Before.
        main.findViewById(com.ft.putizhou.R.id.tab_use).performClick();
        // Both the first menu label and the recommended-ritual header must show; on failure the
        // message lists every text on screen.
        assertTrue(texts(main).toString(), idleUntil(() -> shows(main, "Practice counting") && shows(main, "推荐仪轨："), 10000));
        assertTrue(fragments(main).contains(UseFragment.class.getName()));
        RecyclerView menus = main.findViewById(R.id.recy_list);
        // Eight menu entries; position 4 below is the fifth.
        assertEquals(8, menus.getAdapter().getItemCount());
        // "Cards" (CUSTOM_KAN_BU_SHUO) opens the cards screen without sign-in
        menus.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.menu_view).performClick();
        // Only the class of the started intent is checked; the activity is not launched.
        assertEquals(KanBuSpeakNewActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void playlistListOpensPlaylistPage() throws Exception {
        // The list screen receives its channel code and title as string extras.
        Activity list = open(route("/fm/fmcommon").withString("code", "6").withString("name", "Radio"));
        assertTrue(waitFor(list, "Channel one list 1"));
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // Tapping the first playlist row; follow then launches the activity that tap started.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity page = follow();
        assertTrue(page instanceof SowingSingleActivity);
        // Waiting for the third track shows that the page has loaded its tracks.
        assertTrue(waitFor(page, "Channel one list 1 audio 3"));
    }

    @Test
    public void playlistPagePlaysAll() throws Exception {
        Activity page = playlist();
        // The count label for the three tracks of playlist 6101.
        assertTrue(waitFor(page, "共3段"));
        Activity player = playAll(page);
        // Play all sets the list type to SONGLIST and starts at the first track, whose title the
        // player then shows.
        assertEquals(Mp3VideoType.SONGLIST, Mp3PlayerManager.getInstance().getMp3VideoType());
        assertEquals(10061010L, Mp3PlayerManager.getInstance().getCurrentPlayingId());
        assertTrue(waitFor(player, "Channel one list 1 audio 1"));
    }

    @Test
    public void scriptureSearchShowsHotWordsAndResults() throws Exception {
        Activity search = open(route("/fm/jysearch"));
        assertTrue(search instanceof JYSearchActivity);
        // the hot words of the scripture search are those that find scriptures
        assertTrue(waitFor(search, "Scripture"));
        // The hot words leave out "Ritual".
        assertFalse(shows(search, "Ritual"));
        // Tapping a hot word runs the search with it, and the results list fills.
        tap(search, "Scripture");
        assertTrue(texts(search).toString(), waitFor(search, "text of scripture 2"));
        RecyclerView results = search.findViewById(R.id.recyclerview_result);
        // The first result opens its detail screen.
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = follow();
        assertTrue(detail instanceof JySearchResultDetailActivity);
        assertTrue(texts(detail).toString(), waitFor(detail, "Scripture 1"));
    }

    @Test
    public void aPickedSuggestionLeavesOnlyTheResults() throws Exception {
        Activity search = open(route("/fm/jysearch"));
        RecyclerView suggestions = search.findViewById(R.id.recyclerview_hot);
        ((EditText) search.findViewById(R.id.edit_search)).setText("Scripture");
        // Typing into the search box shows the suggestion list; the wait holds until it is visible
        // with three rows.
        assertTrue(idleUntil(() -> suggestions.getVisibility() == View.VISIBLE && suggestions.getChildCount() == 3, 10000));
        tap(suggestions, "Scripture 2");
        assertTrue(texts(search).toString(), waitFor(search, "text of scripture 2"));
        // by the time its detail is read, suggestions asked again for the picked text would have come
        RecyclerView results = search.findViewById(R.id.recyclerview_result);
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(waitFor(follow(), "Scripture 2"));
        // After the pick, the suggestion list is hidden but its adapter still holds three items,
        // and the result panel stays visible.
        assertEquals(View.GONE, suggestions.getVisibility());
        assertEquals(3, suggestions.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.re_search_result).getVisibility());
    }
}
