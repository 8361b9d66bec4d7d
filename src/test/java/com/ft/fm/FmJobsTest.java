package com.ft.fm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ft.fm.activity.FMPlayerActivity;
import com.ft.fm.activity.JYSearchActivity;
import com.ft.fm.activity.SowingSingleActivity;
import com.ft.asks.activity.KanBuSpeakNewActivity;
import com.ft.fm.fragment.UseFragment;
import com.ft.home.view.activity.JySearchResultDetailActivity;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.Mp3VideoType;
import com.ft.funcmp3.MusicPlayerState;
import com.ft.putizhou.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The assistant tab and the FM screens (jobs F1-F4, F6), from where a user opens them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FmJobsTest extends MediaTestBase {

    @Test
    public void assistantTabShowsMenusAndOpensOne() throws Exception {
        main.findViewById(com.ft.putizhou.R.id.tab_use).performClick();
        assertTrue(texts(main).toString(), Host.idleUntil(() -> shows(main, "Practice counting") && shows(main, "推荐仪轨："), 10000));
        assertTrue(Host.fragments(main).contains(UseFragment.class.getName()));
        RecyclerView menus = main.findViewById(R.id.recy_list);
        assertEquals(8, menus.getAdapter().getItemCount());
        // "Cards" (CUSTOM_KAN_BU_SHUO) opens the cards screen without sign-in
        menus.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.menu_view).performClick();
        assertEquals(KanBuSpeakNewActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void playlistListOpensPlaylistPage() throws Exception {
        Activity list = open(route("/fm/fmcommon").withString("code", "6").withString("name", "Radio"));
        assertTrue(Host.idleUntil(() -> shows(list, "Channel one list 1"), 10000));
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity page = follow();
        assertTrue(page instanceof SowingSingleActivity);
        assertTrue(Host.idleUntil(() -> shows(page, "Channel one list 1 audio 3"), 10000));
    }

    @Test
    public void playlistPagePlaysAll() throws Exception {
        Activity page = open(route("/fm/sowingsinglist").withLong("playlistId", 6101));
        assertTrue(Host.idleUntil(() -> shows(page, "共3段") && shows(page, "Channel one list 1 audio 2"), 10000));
        page.findViewById(R.id.lin_all).performClick();
        Activity player = follow();
        assertTrue(player instanceof FMPlayerActivity);
        assertTrue(Host.idleUntil(() -> Mp3PlayerManager.getInstance().getState() == MusicPlayerState.PLAYING, 10000));
        assertEquals(Mp3VideoType.SONGLIST, Mp3PlayerManager.getInstance().getMp3VideoType());
        assertEquals(10061010L, Mp3PlayerManager.getInstance().getCurrentPlayingId());
        assertTrue(shows(player, "Channel one list 1 audio 1"));
    }

    @Test
    public void scriptureSearchShowsHotWordsAndResults() throws Exception {
        Activity search = open(route("/fm/jysearch"));
        assertTrue(search instanceof JYSearchActivity);
        assertTrue(Host.idleUntil(() -> shows(search, "Ritual"), 10000));
        EditText edit = search.findViewById(R.id.edit_search);
        edit.setText("Scripture");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(texts(search).toString(), Host.idleUntil(() -> shows(search, "text of scripture 2"), 10000));
        RecyclerView results = search.findViewById(R.id.recyclerview_result);
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(JySearchResultDetailActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
    }
}
