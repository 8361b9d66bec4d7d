/*
 * Drives the whole-search screen through the Host helpers: search fills the keyword field and
 * fires the search key, shownPage finds the result page the user sees among each top-level
 * fragment's child fragments, and rows counts what that page's list has loaded. The first test
 * checks the result tabs, the stored history and that a tapped result opens; the second pages
 * through 170 results with onLoadmore and checks that a new search resets the list.
 */
package com.ft.home;

import static com.ft.putizhou.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.home.view.fragment.SearchIndexFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Typing a word and searching shows the result tabs, pages through the results, keeps the word in the history and opens a tapped result. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends HomeTestBase {

    private static void search(Activity a, String word) {
        EditText edit = a.findViewById(R.id.edit_keyword);
        edit.setText(word);
        // TextView.onEditorAction hands the action to the field's editor-action listener, the same
        // route as the keyboard's search key; the 300 ms idle lets the request go out and its
        // reply be handled.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(300);
    }

    private static SearchIndexFragment shownPage(Activity a) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                // Checking the user-visible hint as well as isVisible picks the selected tab page
                // when several result pages are attached at once; null means no such page yet,
                // which the callers' conditions test for.
                if (c instanceof SearchIndexFragment && c.isVisible() && c.getUserVisibleHint()) {
                    return (SearchIndexFragment) c;
                }
            }
        }
        return null;
    }

    private static int rows(SearchIndexFragment f) {
        // Counts the adapter's items, not the rows laid out on screen, so the number is everything
        // loaded so far.
        return ((RecyclerView) f.getView().findViewById(R.id.recyclerview)).getAdapter().getItemCount();
    }

    @Test
    public void searchShowsResultTabsAndHistory() throws Exception {
        Activity a = open(route("/home/wholesearch"));
        search(a, "Article");
        assertTrue(waitFor(a, "This is the text of article 1."));
        assertTrue(idleUntil(() -> texts(a).containsAll(Arrays.asList("综合", "文章", "文集", "图片", "视频", "音频", "资料", "仪轨", "问答")), 10000));
        // The history is read back as one stored string under this key, so contains only proves
        // the word appears somewhere in it.
        assertTrue(SharedPreferenceUtil.getString("SEATCH_SPECIALS").contains("Article"));
        tap(a, "Article 1");
        Activity item = follow();
        assertTrue(texts(item).toString(), waitFor(item, "Article 1"));
    }

    @Test
    public void resultsArePagedAndANewSearchStartsAtPageOne() throws Exception {
        Activity a = open(route("/home/wholesearch"));
        // every item of the stand-in says "plain": 170 results, pages of 50
        search(a, "plain");
        // shownPage is called again inside the condition because on early polls the page may not
        // exist yet and rows would fail on null.
        assertTrue(idleUntil(() -> shownPage(a) != null && rows(shownPage(a)) == 50, 10000));
        SearchIndexFragment page = shownPage(a);
        RefreshLayout layout = page.getView().findViewById(R.id.refreshlayout);
        // Called directly instead of by scrolling; each call adds the next page of 50, so 50, 100,
        // 150, then 170, since the fourth page holds only the last 20.
        page.onLoadmore(layout);
        assertTrue(idleUntil(() -> rows(page) == 100, 10000));
        page.onLoadmore(layout);
        assertTrue(idleUntil(() -> rows(page) == 150, 10000));
        page.onLoadmore(layout);
        assertTrue(idleUntil(() -> rows(page) == 170, 10000));
        page.onLoadmore(layout);
        // the empty fifth page has come when the footer says all is loaded
        assertTrue(idleUntil(() -> find(page.getView(), "我是有底线的") != null, 10000));
        assertEquals(170, rows(page));
        // The new word must replace the 170 rows rather than add to them: the list starting again
        // at page one yields just the 4 matches.
        search(a, "Article");
        assertTrue(idleUntil(() -> shownPage(a) != null && rows(shownPage(a)) == 4, 10000));
    }
}
