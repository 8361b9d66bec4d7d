package com.ft.home;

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
import com.ft.putizhou.Host;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** H2: typing a word and searching shows the result tabs, pages through the results and keeps the word in the history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends HomeTestBase {

    private static void search(Activity a, String word) {
        EditText edit = a.findViewById(R.id.edit_keyword);
        edit.setText(word);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.idle(300);
    }

    private static SearchIndexFragment shownPage(Activity a) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof SearchIndexFragment && c.isVisible() && c.getUserVisibleHint()) {
                    return (SearchIndexFragment) c;
                }
            }
        }
        return null;
    }

    private static int rows(SearchIndexFragment f) {
        return ((RecyclerView) f.getView().findViewById(R.id.recyclerview)).getAdapter().getItemCount();
    }

    @Test
    public void searchShowsResultTabsAndHistory() throws Exception {
        Activity a = open(route("/home/wholesearch"));
        search(a, "Article");
        assertTrue(waitFor(a, "This is the text of article 1."));
        assertTrue(texts(a).containsAll(java.util.Arrays.asList("综合", "文章", "文集", "图片", "视频", "音频", "资料", "仪轨", "问答")));
        assertTrue(SharedPreferenceUtil.getString("SEATCH_SPECIALS").contains("Article"));
    }

    @Test
    public void resultsArePagedAndANewSearchStartsAtPageOne() throws Exception {
        Activity a = open(route("/home/wholesearch"));
        // every item of the stand-in says "plain": 149 results, pages of 50
        search(a, "plain");
        Host.idleUntil(() -> shownPage(a) != null && rows(shownPage(a)) > 0, 20000);
        SearchIndexFragment page = shownPage(a);
        assertEquals(50, rows(page));
        RefreshLayout layout = page.getView().findViewById(R.id.refreshlayout);
        page.onLoadmore(layout);
        Host.idleUntil(() -> rows(page) == 100, 20000);
        page.onLoadmore(layout);
        Host.idleUntil(() -> rows(page) == 149, 20000);
        page.onLoadmore(layout);
        Host.idle(1000);
        assertEquals(149, rows(page));
        search(a, "Article");
        Host.idleUntil(() -> shownPage(a) != null && rows(shownPage(a)) == 4, 20000);
        assertEquals(4, rows(shownPage(a)));
    }
}
