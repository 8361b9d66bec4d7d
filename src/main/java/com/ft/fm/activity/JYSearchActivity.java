/*
 * Runs a search screen whose layout follows the edit box. Typing hides the hot-word and history
 * panels and asks the presenter for suggestions, while clearing the box brings those panels back.
 * A search can start from the keyboard action, a suggestion, a hot word or a history label; each
 * one hands the term to mPresent.addJykSearchString and requests the first page of results. Every
 * presenter reply comes back through onRequestSuccess, keyed by one of the three tag constants,
 * which then switches between the result list, the empty view and the suggestion list. The
 * isClickItem flag stops the text watcher from reacting when a tapped term is written into the
 * box.
 */
package com.ft.fm.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.bean.AndroidNews;
import com.ft.common.bean.JySearchResult;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.LineBreakLayout;
import com.ft.fm.R;
import com.ft.fm.R2;
import com.ft.fm.adapter.JYSearchResultAdapter;
import com.ft.fm.adapter.JYSearchResultHotAdapter;
import com.ft.fm.presenter.JYSearchPresenter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JYSearchActivity extends BaseSLActivity<JYSearchPresenter> {
    /**
     * Request tags. Each is passed with a presenter call and comes back as the url argument of
     * onRequestSuccess, where the switch uses it to decide how to cast and show the data.
     */
    static final String TAG_GETHOTWORDS = "TAG_GETHOTWORDS";
    static final String TAG_GETSUGGEST = "TAG_GETSUGGEST";
    static final String TAG_QUERYLIST = "TAG_QUERYLIST";
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.iv_search)
    ImageView ivSearch;
    @BindView(R2.id.edit_search)
    EditText editSearch;
    @BindView(R2.id.lineBreakLayout_hot)
    LineBreakLayout lineBreakLayoutHot;
    @BindView(R2.id.lineBreakLayout_history)
    LineBreakLayout lineBreakLayoutHistory;
    @BindView(R2.id.recyclerview_hot)
    RecyclerView recyclerviewHot;
    @BindView(R2.id.recyclerview_result)
    RecyclerView recyclerviewResult;
    @BindView(R2.id.re_history)
    View reHistory;
    @BindView(R2.id.re_hot)
    View reHot;
    @BindView(R2.id.re_search_result)
    RelativeLayout reSearchResult;
    @BindView(R2.id.re_whole)
    RelativeLayout reWhole;
    @BindView(R2.id.re_editsearch)
    RelativeLayout reEditsearch;
    @BindView(R2.id.re_empty)
    RelativeLayout reEmpty;
    @BindView(R2.id.tv_hot)
    TextView tvHot;
    @BindView(R2.id.tv_history)
    TextView tvHistory;
    @BindView(R2.id.img_delete)
    ImageView imgDelete;
    /**
     * Every search resets page to 1, so each query fetches only the first 50 results.
     */
    private int page = 1;
    private int pageSize = 50;
    private List<String> hotWords = new ArrayList<>();
    private JYSearchResultAdapter jySearchResultAdapter;
    private JYSearchResultHotAdapter jySearchResultHotAdapter;
    /**
     * True from a tap on a suggestion, hot word or history label until search finishes. While it
     * is set, the text watcher ignores the change caused by setEditText.
     */
    private boolean isClickItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initListener and fixSearchHistory, which use the bound
        // views. initAdapter must run before any suggestion reply, which uses
        // jySearchResultHotAdapter; suggestions are only requested once the text changes.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_activity_jysearch);
        ButterKnife.bind(this);
        setTransparent(false);
        initListener();
        fixSearchHistory();
        getHotWordsFromNet();
        initAdapter();
        MobclickAgent.onEvent(JYSearchActivity.this, "btn_search_kanbushuo");
    }

    /**
     * 从网络获取hotWords列表
     */
    private void getHotWordsFromNet() {
        mPresent.getHotWords(TAG_GETHOTWORDS, "10");
    }


    private void initListener() {
        editSearch.addTextChangedListener(new JykEditTextWatcher());
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId,
                                                  KeyEvent event) {
                        // Only the keyboard search action is handled and consumed. Returning false
                        // for other actions leaves them to the default handling.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            //点击搜索的时候隐藏软键盘
                            String data = editSearch.getText().toString().trim();
                            // The term is trimmed first, so input made only of spaces counts as
                            // empty and shows a prompt instead of searching.
                            if (!TextUtils.isEmpty(data)) {
                                ToolBox.hideSoftKeyBoard(JYSearchActivity.this);
                                mPresent.addJykSearchString(data);
                                search(data);
                            } else {
                                ToastUtils.showMessageShort("请输入搜索内容");
                            }
                            return true;
                        }
                        return false;
                    }
                }
        );
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing an empty value makes fixSearchHistory take its empty branch, which hides
                // the history panel.
                SharedPreferenceUtil.putString("SEATCH_SPECIALS_JYK", "");
                fixSearchHistory();
            }
        });
    }

    @Override
    public JYSearchPresenter bindPresent() {
        return new JYSearchPresenter(this);
    }

    @Override
    public void onRequestStart(String url) {

    }

    @Override
    public void onRequestSuccess(String url, Object data) {
        // Dispatches on the tag the request was made with; unknown tags are ignored.
        switch (url) {
            case TAG_GETSUGGEST:
                //更新查询词
                List<String> suggestWords = (List) data;
                // Suggestions are shown only while neither the result list nor the empty view is
                // visible. A suggestion reply that arrives after a search has finished therefore
                // does not cover its outcome.
                if (!CollectionsTool.isEmpty(suggestWords)
                        && reSearchResult.getVisibility() != View.VISIBLE
                        && reEmpty.getVisibility() != View.VISIBLE) {
                    jySearchResultHotAdapter.setData(suggestWords);
                    recyclerviewHot.setVisibility(View.VISIBLE);
                }
                break;
            case TAG_GETHOTWORDS:
                // Replaces the hot-word list and redraws the hot panel, which stays hidden if the
                // list is empty.
                hotWords = (List<String>) data;
                fixSearchHot();
                break;
            case TAG_QUERYLIST:
                JySearchResult jySearchResult = (JySearchResult) data;
                // A non-empty result hides suggestions, hot words and history and switches the
                // page to its white result style. A fresh adapter is created for every result set.
                if (!CollectionsTool.isEmpty(jySearchResult.getData())) {
                    reSearchResult.setVisibility(View.VISIBLE);
                    recyclerviewHot.setVisibility(View.GONE);
                    reHot.setVisibility(View.GONE);
                    reHistory.setVisibility(View.GONE);
                    reWhole.setBackgroundColor(getResources().getColor(R.color.base_cffffff));
                    reEditsearch.setBackgroundResource(R.drawable.common_bg_cf3f3f3_15);
                    ivBack.setImageResource(R.drawable.ic_black_back);
                    jySearchResultAdapter = new JYSearchResultAdapter(this);
                    recyclerviewResult.setLayoutManager(new LinearLayoutManager(JYSearchActivity.this));
                    recyclerviewResult.setAdapter(jySearchResultAdapter);
                    jySearchResultAdapter.setData(jySearchResult.getData());
                    jySearchResultAdapter.setOnclickItemListener(new JYSearchResultAdapter.OnclickItemListener() {
                        @Override
                        public void clickItem(int position) {
                            // Looks the item up in the adapter's current data and opens the detail
                            // route with the news item's data id.
                            JySearchResult.JySearchInfo jySearchInfo = jySearchResultAdapter.getdata().get(position);
                            AndroidNews result = jySearchInfo.getResult();
                            long id = result.getDataId();
                            ARouter.getInstance().build("/home/jysearchresultdetail")
                                    .withLong("id", id)
                                    .navigation();
                        }

                        @Override
                        public void clickResource(int position) {

                        }
                    });
                } else {
                    // With no results, the empty view replaces the panels, using the same white
                    // style as a result page.
                    reEmpty.setVisibility(View.VISIBLE);
                    recyclerviewHot.setVisibility(View.GONE);
                    reHot.setVisibility(View.GONE);
                    reHistory.setVisibility(View.GONE);
                    reWhole.setBackgroundColor(getResources().getColor(R.color.base_cffffff));
                    reEditsearch.setBackgroundResource(R.drawable.common_bg_cf3f3f3_15);
                    ivBack.setImageResource(R.drawable.ic_black_back);
                }
                break;
            default:
                break;
        }
    }

    /*************************************  adapter  *************************************/
    private void initAdapter() {
        // Created once; later calls keep the existing adapter and its click listener.
        if (jySearchResultHotAdapter == null) {
            jySearchResultHotAdapter = new JYSearchResultHotAdapter(this);
            recyclerviewHot.setLayoutManager(new LinearLayoutManager(JYSearchActivity.this));
            recyclerviewHot.setAdapter(jySearchResultHotAdapter);
            jySearchResultHotAdapter.setOnclickItemListener(new OnItemClickListener());
        }
    }

    /**
     * Handles taps on the suggestion list, reading the term from the adapter's current data at the
     * tapped position.
     */
    class OnItemClickListener implements JYSearchResultHotAdapter.OnclickItemListener {
        @Override
        public void clickItem(int position) {
            // The flag is set before setEditText, so the text watcher returns early instead of
            // hiding panels and requesting suggestions for the tapped term.
            isClickItem = true;
            ToolBox.hideSoftKeyBoard(JYSearchActivity.this);
            String s = jySearchResultHotAdapter.getdata().get(position);
            mPresent.addJykSearchString(s);
            setEditText(s);
            search(s);
        }
    }

    /**
     * 热门搜索添加lableLayout控件
     */
    private void fixSearchHot() {
        if (CollectionsTool.isEmpty(hotWords)) {
            reHot.setVisibility(View.GONE);
        } else {
            lineBreakLayoutHot.removeAllViews();
            lineBreakLayoutHot.setLables(hotWords, true);
            reHot.setVisibility(View.VISIBLE);
            lineBreakLayoutHot.setLableOnClickLinstner(new LineBreakLayout.LableOnClickLinstner() {
                @Override
                public void onLableClick(String str) {
                    isClickItem = true;
                    ToolBox.hideSoftKeyBoard(JYSearchActivity.this);
                    mPresent.addJykSearchString(str);
                    setEditText(str);
                    search(str);
                }
            });
        }
    }

    private void hideSearchSuggest() {
        recyclerviewHot.setVisibility(View.GONE);
    }

    /**
     * Besides hiding the panels, switches the edit box to the background used while typing.
     */
    private void hideHotAndHistory() {
        reHot.setVisibility(View.GONE);
        reHistory.setVisibility(View.GONE);
        reSearchResult.setVisibility(View.GONE);
        reEditsearch.setBackgroundResource(R.drawable.fm_shape_cffffff_15);
    }

    /**
     * Restores the default page background and back icon that a result or empty reply replaced.
     */
    private void hideSearchResult() {
        reSearchResult.setVisibility(View.GONE);
        reWhole.setBackgroundResource(R.drawable.fm_bg_jysearch);
        ivBack.setImageResource(R.drawable.fm_ic_jyback);
    }

    private void hideEmptyView() {
        reEmpty.setVisibility(View.GONE);
    }

    /**
     * 搜索历史添加lableLayout控件
     */
    public void fixSearchHistory() {
        lineBreakLayoutHistory.removeAllViews();
        // History is kept as one comma-separated string. For example, "a,b" becomes the labels a
        // and b, while "a" with no comma becomes the single label a.
        String s = SharedPreferenceUtil.getString("SEATCH_SPECIALS_JYK");
        Logger.e("s===" + s);
        if (!TextUtils.isEmpty(s)) {
            List<String> lables = new ArrayList<>();
            if (s.contains(",")) {
                lables = Arrays.asList(s.split(","));
            } else {
                lables.add(s);
            }
            lineBreakLayoutHistory.setLables(lables, true);
            reHistory.setVisibility(View.VISIBLE);
            lineBreakLayoutHistory.setLableOnClickLinstner(new LineBreakLayout.LableOnClickLinstner() {
                @Override
                public void onLableClick(String str) {
                    isClickItem = true;
                    ToolBox.hideSoftKeyBoard(JYSearchActivity.this);
                    mPresent.addJykSearchString(str);
                    setEditText(str);
                    search(str);
                }
            });
        } else {
            List<String> lables = new ArrayList<>();
            lineBreakLayoutHistory.setLables(lables, true);
            reHistory.setVisibility(View.GONE);
        }
    }

    /**
     * editText添字符
     *
     * @param str
     */
    private void setEditText(String str) {
        editSearch.setText(str);
        // Places the cursor after the last character, so further typing appends to the inserted
        // term.
        editSearch.setSelection(str.length());
    }

    class JykEditTextWatcher implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // For non-empty text, unless a tapped term caused this change, it hides results, the
            // empty view, hot words and history, then asks for suggestions for the full text.
            if (s != null && !TextUtils.isEmpty(s)) {
                if (isClickItem) {
                    return;
                }
                String charSequence = s.toString();
                hideSearchResult();
                hideEmptyView();
                hideHotAndHistory();
                //输入的时候查询关联词
                if (!TextUtils.isEmpty(charSequence)) {
                    mPresent.getSuggest(TAG_GETSUGGEST, charSequence);
                }
            } else {
                //lableLayout的展示
                fixSearchHot();
                // For empty text, history is reread from storage so its labels match what is
                // currently stored, and the suggestion, result and empty views are hidden.
                fixSearchHistory();
                hideSearchSuggest();
                hideSearchResult();
                hideEmptyView();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * 搜对应数据
     *
     * @param data
     */
    private void search(String data) {
        // Each search starts again at page 1. isClickItem is cleared afterwards so later typing is
        // watched again.
        page = 1;
        mPresent.getSearchResultNews(TAG_QUERYLIST, page, pageSize, data);
        isClickItem = false;
    }
}
