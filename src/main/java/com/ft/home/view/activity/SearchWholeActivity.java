/*
 * Runs a search screen that swaps among three fragments stacked in one container: a pre-search
 * panel, a suggestion list and a results page. Typing in the keyword box drives the switch through
 * the text watcher. The keyboard search action, a history click or a suggestion click each go to
 * the results and record the keyword. Each switch hides all three fragments and then shows one.
 * Searched keywords are kept in shared preferences as one comma-joined string, newest first. The
 * type chosen in the pre-search panel is passed to the results fragment with each search.
 */
package com.ft.home.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.home.R;
import com.ft.home.view.fragment.SearchBeforeFragment;
import com.ft.home.view.fragment.SearchEditListFragment;
import com.ft.home.view.fragment.SearchResultFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class SearchWholeActivity extends BaseSLActivity implements SearchBeforeFragment.ChangeSearchTypeListener,
    SearchEditListFragment.SearchEditListOnItemClickListener {
  EditText editKeyword;
  ImageView imageClose;
  TextView tvCancle;
  private SearchBeforeFragment searchBeforeFragment;
  private SearchEditListFragment searchEditListFragment;
  private SearchResultFragment searchResultFragment;
  /**
   * Search category set by changeType, 0 by default; it is handed to the results fragment whenever
   * changeFragment shows index 2.
   */
  private int searchType = 0;
  private String searchText;
  /**
   * Raised while a history entry is written into the edit box, so the text watcher does not switch
   * to the suggestion list; addSearchString clears it at its end.
   */
  private boolean isClickSearch;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.home_activity_search_whole);
    setTransparent(false);
    initView();
    // The text is filled in before initListener attaches the watcher, so a keyword passed in the
    // intent does not switch fragments and the pre-search panel stays visible.
    searchText = getIntent().getStringExtra("searchText");
    if (!TextUtils.isEmpty(searchText)) {
      editKeyword.setText(searchText);
      editKeyword.setSelection(searchText.length());
    }
    initListener();
  }

  private void initView() {
    editKeyword = findViewById(R.id.edit_keyword);
    imageClose = findViewById(R.id.image_close);
    tvCancle = findViewById(R.id.tv_cancle);
    // Fragments restored from the saved state are reused rather than added again.
    searchBeforeFragment = (SearchBeforeFragment) getSupportFragmentManager().findFragmentByTag("0");
    searchEditListFragment = (SearchEditListFragment) getSupportFragmentManager().findFragmentByTag("1");
    searchResultFragment = (SearchResultFragment) getSupportFragmentManager().findFragmentByTag("2");
    // Tags "0", "1" and "2" match the indexes used by changeFragment. The fresh set is skipped
    // only when all three are found; otherwise new instances are created and added.
    if (searchBeforeFragment != null && searchEditListFragment != null && searchResultFragment != null) {
      return;
    }
    // One transaction adds all three fragments, and only the pre-search panel is left visible.
    searchBeforeFragment = new SearchBeforeFragment();
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.add(R.id.framelayout, searchBeforeFragment, "0");
    searchEditListFragment = new SearchEditListFragment();
    transaction.add(R.id.framelayout, searchEditListFragment, "1");
    transaction.hide(searchEditListFragment);
    searchResultFragment = new SearchResultFragment();
    transaction.add(R.id.framelayout, searchResultFragment, "2");
    transaction.hide(searchResultFragment);
    transaction.commit();
  }

  private void initListener() {
    // Relies on initView having run first, since both fragment fields are dereferenced here.
    searchBeforeFragment.setChangeSearchTypeListener(this);
    searchEditListFragment.setSearchEditListOnItemClickListener(this);
    imageClose.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        editKeyword.setText("");
      }
    });
    tvCancle.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    editKeyword.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        if (isClickSearch) {
          return;
        }
        // Clearing the box returns to the pre-search panel and reloads its history, which
        // addSearchString may have changed. Any other text shows suggestions for the trimmed
        // keyword; typing "ab " refreshes the list with "ab".
        if (s == null || s.length() == 0) {
          changeFragment(0, "");
          searchBeforeFragment.refreshSearchHistroy();
        } else {
          String keyword = editKeyword.getText().toString().trim();
          changeFragment(1, keyword);
        }
      }
    });

    editKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard search action is consumed. An empty or all-space keyword shows a toast
        // and goes no further. Otherwise the keyboard is hidden, the results are shown for the
        // trimmed keyword, and the keyword moves to the front of the history.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          String keyword = editKeyword.getText().toString().trim();
          if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showMessageShort("请输入搜索内容");
            return true;
          }
          MobclickAgent.onEvent(SearchWholeActivity.this, "btn_search");
          ToolBox.hideSoftKeyBoard(SearchWholeActivity.this);
          changeFragment(2, keyword);
          addSearchString(keyword);
          return true;
        }
        return false;
      }
    });
  }

  /**
   * Index 0, 1 or 2 picks the pre-search panel, the suggestion list or the results. hideFragments
   * commits its own transaction first, so a value outside that range leaves all three hidden. The
   * keyword goes to the suggestion list for index 1, and together with searchType to the results
   * for index 2.
   */
  private void changeFragment(int index, String keyword) {
    hideFragments();
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    if (index == 0) {

      transaction.show(searchBeforeFragment);
    } else if (index == 1) {
      transaction.show(searchEditListFragment);
      searchEditListFragment.refreshList(keyword);
    } else if (index == 2) {
      transaction.show(searchResultFragment);
      searchResultFragment.setString(keyword, searchType);
    }
    transaction.commit();
  }

  private void hideFragments() {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    if (searchBeforeFragment != null) {
      transaction.hide(searchBeforeFragment);
    }
    if (searchEditListFragment != null) {
      transaction.hide(searchEditListFragment);
    }
    if (searchResultFragment != null) {
      transaction.hide(searchResultFragment);
    }
    transaction.commit();
  }

  @Override public BaseSLPresent bindPresent() {
    return null;
  }

  @Override public void onRequestSuccess(String apiTag, Object data) {

  }

  @Override public void onRequestStart(String apiTag) {

  }

  /**
   * Type 0 restores the generic hint, and any other type builds the hint from key. The stored type
   * applies to the next search, not to results already shown.
   */
  @Override public void changeType(int type, String key) {
    if (type == 0) {
      editKeyword.setHint("搜索关键词");
    } else {
      editKeyword.setHint("搜索" + key);
    }
    searchType = type;

  }

  /**
   * isClickSearch is raised before setText, so the watcher returns early instead of showing
   * suggestions; addSearchString lowers it again.
   */
  @Override public void clickSearchHistroy(String content) {
    isClickSearch = true;
    editKeyword.setText(content);
    editKeyword.setSelection(content.length());
    ToolBox.hideSoftKeyBoard(SearchWholeActivity.this);
    changeFragment(2, content);
    addSearchString(content);
  }

  /**
   * This does not raise isClickSearch, so setText first makes the watcher show the suggestion
   * list, and the following changeFragment(2, ...) then replaces it with results.
   */
  @Override public void onItemClick(String string) {
    Logger.e(string);
    editKeyword.setText(string);
    editKeyword.setSelection(string.length());
    ToolBox.hideSoftKeyBoard(SearchWholeActivity.this);
    changeFragment(2, string);
    addSearchString(string);
  }

  /**
   * Rebuilds the history list from the stored string, removes the first equal entry, puts the
   * keyword in front and writes the list back joined by commas. For stored "b,a,c" and keyword
   * "a": [b, a, c] becomes [b, c], then [a, b, c], and is saved as "a,b,c". The loop breaks right
   * after the removal, so the iterator is not advanced over the changed list.
   */
  private void addSearchString(String string) {
    String s = SharedPreferenceUtil.getString("SEATCH_SPECIALS");
    List<String> strings = new ArrayList<>();
    if (!TextUtils.isEmpty(s)) {
      if (s.contains(",")) {
        String[] split = s.split(",");
        List<String> strings1 = Arrays.asList(split);
        strings = new ArrayList<>(strings1);
      } else {
        strings.add(s);
      }
    }
    if (!CollectionsTool.isEmpty(strings)) {
      Iterator<String> iterator = strings.iterator();
      while (iterator.hasNext()) {
        String string1 = iterator.next();
        if (string1.equals(string)) {
          strings.remove(string1);
          break;
        }
      }
    }

    strings.add(0, string);
    // When the insert brings the list to eleven entries, the last and oldest one is dropped, so
    // ten stored keywords plus one new keyword still leave ten.
    if (strings.size() == 11) {
      strings.remove(10);
    }
    StringBuffer buffer = new StringBuffer();
    for (int i = 0; i < strings.size(); i++) {
      if (i == 0) {
        buffer.append(strings.get(i));

      } else {
        buffer.append("," + strings.get(i));
      }
    }
    SharedPreferenceUtil.putString("SEATCH_SPECIALS", buffer.toString());
    isClickSearch = false;
  }
}
