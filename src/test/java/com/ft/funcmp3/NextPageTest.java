/*
 * Builds a signed-in user's own playlist of 21 audio tracks, then checks how playback crosses from
 * the first page of 20 rows to the 21st track. It creates the list through the add-playlist
 * screen, then fills it with FavUtil collect calls. One test plays row 19 in sequence mode and
 * waits for the player to fetch the next page and move on to index 20. The other opens the list
 * already pointed at index 20 and plays all from there. Both read playback through the shared
 * Mp3PlayerManager singleton.
 */
package com.ft.funcmp3;

import static com.ft.putizhou.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ft.common.utils.FavUtil;
import com.ft.fm.MediaTestBase;
import com.ft.fm.R;
import com.ft.fm.activity.AddBoDanActivity;
import com.ft.fm.activity.FMPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.atomic.AtomicInteger;

import static org.robolectric.Shadows.shadowOf;

/** Auto-advance across pages: at the end of a full page of 20 the player asks for the next page and plays on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NextPageTest extends MediaTestBase {

    /** A playlist of my own holding 21 tracks (the stand-in's audio lists have 3 tracks each). */
    private long playlistOf21() throws Exception {
        // The create screen is launched directly, so its result intent is read from its shadow
        // rather than delivered to a caller.
        Activity create = launch(new Intent(app(), AddBoDanActivity.class));
        ((EditText) create.findViewById(R.id.edit_bodanName)).setText("Long list");
        // Tapping OK saves the new list and closes the screen.
        create.findViewById(R.id.tv_ok).performClick();
        // Waits for the screen to finish, so the result intent holding the new list id is in place
        // before it is read.
        assertTrue(idleUntil(create::isFinishing, 10000));
        // The new playlist's id comes back under "bdid"; if the extra were missing, 0 would be
        // used and the collects below would go to list 0.
        long listId = shadowOf(create).getResultIntent().getLongExtra("bdid", 0);
        // Counts only successful collects. The listener is an anonymous class, so the count is
        // kept in an AtomicInteger rather than a plain local that it could not change.
        AtomicInteger added = new AtomicInteger();
        // Seven source lists of three tracks each give the 21 tracks. Each track id is 10,000,000
        // + list × 10 + j, so list 6101 with j 0 gives 10061010, and list 44101 with j 2 gives
        // 10441012.
        long[] lists = {6101, 6102, 6201, 6202, 11601, 11602, 44101};
        for (long list : lists) {
            for (int j = 0; j < 3; j++) {
                new FavUtil(new FavUtil.FavResultListener() {
                    public void favCheckFaved(String id) { }
                    public void favCheckNotFaved() { }
                    public void delFavSuccess() { }
                    public void delFavFail() { }
                    public void favSuccess(String id) { added.incrementAndGet(); }
                    public void favFail() { }
                    public void fav401() { }
                }).addCollect(String.valueOf(10_000_000L + list * 10 + j), "AUDIO_ATTACH", listId, null);
                // Runs pending main-thread work after each collect call, before the next one is
                // made.
                idle(0);
            }
        }
        // A failed collect never increments the counter, so this times out unless every one of the
        // 21 succeeds.
        assertTrue(idleUntil(() -> added.get() == 21, 20000));
        return listId;
    }

    @Test
    public void theLastTrackOfAFullPageGoesOnToTheNextPage() throws Exception {
        login();
        long listId = playlistOf21();
        // Opened from "create" with no start index, the page loads only its first 20 rows; the
        // wait below checks for exactly 20.
        Activity page = open(route("/fm/sowingsinglist").withLong("playlistId", listId).withString("from", "create"));
        RecyclerView rows = page.findViewById(R.id.recy_list);
        assertTrue(idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 20, 10000));
        // Position 19 is the last row of the full first page, so playing it puts the player at the
        // page's end.
        rows.findViewHolderForAdapterPosition(19).itemView.findViewById(R.id.content).performClick();
        // follow() opens the activity the tap started; here that is the full player.
        FMPlayerActivity player = (FMPlayerActivity) follow();
        Mp3PlayerManager manager = Mp3PlayerManager.getInstance();
        assertTrue(idleUntil(() -> manager.getState() == MusicPlayerState.PLAYING && manager.getCurrentPlayingIndex() == 19, 10000));
        // "sequence" picked in the track list
        player.setModel(3);
        // The player list can grow from 20 to 21 only by fetching the next page. Requiring index
        // 20 as well shows it moved on to the new track rather than looping back to index 0.
        assertTrue(idleUntil(() -> manager.getCurrentList().size() == 21 && manager.getCurrentPlayingIndex() == 20
                && manager.getState() == MusicPlayerState.PLAYING, 20000));
        // Also matches the playing id against the fetched entry, so a right index with a wrong
        // track fails.
        assertEquals(manager.getCurrentList().get(20).getId(), manager.getCurrentPlayingId());
    }

    @Test
    public void continuingAtTheTwentyFirstTrackLoadsAndPlaysIt() throws Exception {
        login();
        long listId = playlistOf21();
        // "continue" on a list last played at its 21st track
        Activity page = open(route("/fm/sowingsinglist").withLong("playlistId", listId).withString("from", "create").withInt("index", 20));
        RecyclerView rows = page.findViewById(R.id.recy_list);
        // With a start index of 20, the page shows all 21 rows on its first load, not the 20 of a
        // first page.
        assertTrue(idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 21, 10000));
        // lin_all starts play-all; the player must begin at the given index 20, not at the top of
        // the list.
        page.findViewById(R.id.lin_all).performClick();
        assertTrue(follow() instanceof FMPlayerActivity);
        Mp3PlayerManager manager = Mp3PlayerManager.getInstance();
        assertTrue(idleUntil(() -> manager.getState() == MusicPlayerState.PLAYING && manager.getCurrentPlayingIndex() == 20, 10000));
    }
}
