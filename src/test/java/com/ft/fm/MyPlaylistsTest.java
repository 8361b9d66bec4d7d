/*
 * Signs in, plays playlist 6101 and pauses on its first track. It then opens the player's
 * add-to-playlist dialog by reflection and creates a new playlist through AddBoDanActivity, whose
 * result is handed back to the player. The paused track is added to that list, deleted from the
 * list's page, and a reopened page shows zero tracks. rows reads the dialog's list each time it is
 * needed.
 */
package com.ft.fm;

import static com.ft.putizhou.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ft.common.weidght.bodan.Add2BDDialog;
import com.ft.fm.activity.AddBoDanActivity;
import com.ft.fm.activity.FMPlayerActivity;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.MusicPlayerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/** My playlists: a new playlist made from the player, a track added to it, then removed from it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyPlaylistsTest extends MediaTestBase {

    private static RecyclerView rows(android.app.Dialog d) {
        return d.findViewById(R.id.recyclerview);
    }

    @Test
    public void createAPlaylistAddATrackAndRemoveIt() throws Exception {
        login();
        FMPlayerActivity player = playAll(playlist());
        // paused, so that the track added below stays the current one
        player.findViewById(R.id.image_bofang).performClick();
        assertTrue(idleUntil(() -> Mp3PlayerManager.getInstance().getState() == MusicPlayerState.PAUSED, 5000));
        // Name of the current track, read after the pause so it matches the track that the dialog
        // adds.
        String track = Mp3PlayerManager.getInstance().getCurrentList().get(Mp3PlayerManager.getInstance().getCurrentPlayingIndex()).getName();

        // "add to playlist" of the player's more sheet
        ReflectionHelpers.callInstanceMethod(player, "showAddBdDialog");
        // The dialog instance is read from the player's "dialog" field.
        Add2BDDialog dialog = ReflectionHelpers.getField(player, "dialog");
        assertTrue(idleUntil(() -> rows(dialog).getAdapter().getItemCount() == 2, 10000));
        // Two rows load first; the row at position 0 asks for AddBoDanActivity for a result rather
        // than adding the track.
        rows(dialog).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lin_content).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(player).getNextStartedActivityForResult();
        assertEquals(AddBoDanActivity.class.getName(), asked.intent.getComponent().getClassName());
        // Robolectric only records the request, so the test launches the create screen itself.
        Activity create = launch(asked.intent);
        ((EditText) create.findViewById(R.id.edit_bodanName)).setText("Evening list");
        create.findViewById(R.id.tv_ok).performClick();
        assertTrue(idleUntil(create::isFinishing, 10000));
        Intent made = shadowOf(create).getResultIntent();
        // The new list's id comes back in "bdid"; 0 if the extra is absent.
        long listId = made.getLongExtra("bdid", 0);
        // Handing the result back makes the dialog reload, with the new list as a third row at
        // position 2.
        shadowOf(player).receiveResult(asked.intent, Activity.RESULT_OK, made);
        assertTrue(idleUntil(() -> rows(dialog).getAdapter().getItemCount() == 3, 5000));
        // the dialog takes one tap a second
        idle(1100);
        RecyclerView list = rows(dialog);
        assertTrue(idleUntil(() -> list.findViewHolderForAdapterPosition(2) != null, 5000));
        // Tapping the new list adds the current track to it, and the dialog closes.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.re_content).performClick();
        assertTrue(idleUntil(() -> !dialog.isShowing(), 10000));

        // Opens the list's page with from "create", as for a user's own list.
        Activity mine = open(route("/fm/sowingsinglist").withLong("playlistId", listId).withString("from", "create"));
        assertTrue(idleUntil(() -> shows(mine, track) && shows(mine, "共1段"), 10000));
        RecyclerView tracks = mine.findViewById(R.id.recy_list);
        // Deletes the only track through its row's delete button.
        tracks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDelete).performClick();
        assertTrue(idleUntil(() -> tracks.getAdapter().getItemCount() == 0, 10000));

        // A fresh page confirms the count reported by the server, not just the emptied adapter.
        Activity again = open(route("/fm/sowingsinglist").withLong("playlistId", listId).withString("from", "create"));
        assertTrue(idleUntil(() -> shows(again, "共0段"), 10000));
    }
}
