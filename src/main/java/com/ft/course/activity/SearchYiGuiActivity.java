/*
 * Searches a locally held list of entries by title text. onCreate picks a status-bar spacer,
 * attaches the listeners and starts one network fetch of the full list; the fetch prefixes each
 * title with its 1-based position and records its index. The keyboard's search action filters that
 * cached list by substring and shows either the matches or a message with the keyword coloured. No
 * presenter is used, and a search made before the fetch has delivered data finds allList empty and
 * only shows a toast.
 */
package com.ft.course.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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

import com.ft.common.api.CommonApiService;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.bean.AndroidNews;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.course.R;
import com.ft.course.adapter.YiGuiItemAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchYiGuiActivity extends BaseSLActivity {

    @BindView(R.id.v_bt)
    View vBt;
    @BindView(R.id.v_bt1)
    View vBt1;
    @BindView(R.id.image_search)
    ImageView imageSearch;
    @BindView(R.id.edit_keyword)
    EditText editKeyword;
    @BindView(R.id.image_close)
    ImageView imageClose;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.r_content)
    RelativeLayout rContent;
    @BindView(R.id.recylerview)
    RecyclerView recylerview;
    @BindView(R.id.tv_result)
    TextView tvResult;

    /**
     * Full fetched list, replaced wholesale by the network reply and read by every search. It
     * starts empty.
     */
    private List<AndroidNews> allList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_activity_search_yigui);
        ButterKnife.bind(this);
        setTransparent(false);
        // Exactly one of the two spacer views is visible: vBt1 when the reported status bar height
        // exceeds 80, vBt otherwise.
        if (ToolBox.getStatusBarHeight() > 80) {
            vBt1.setVisibility(View.VISIBLE);
            vBt.setVisibility(View.GONE);
        } else {
            vBt1.setVisibility(View.GONE);
            vBt.setVisibility(View.VISIBLE);
        }
        addListener();
        getAllYiguiFromNet();
    }


    private void addListener() {
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text leaves the current results on screen.
                editKeyword.setText("");
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        editKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the search IME action is consumed; returning false for any other action
                // lets the EditText handle it as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = editKeyword.getText().toString().trim();
                    // Blank or whitespace-only input gets a toast and no search runs.
                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtils.showMessageShort("请输入搜索内容");
                        return true;
                    }
                    ToolBox.hideSoftKeyBoard(SearchYiGuiActivity.this);
                    searchByText(keyword);
                    return true;
                }
                return false;
            }
        });

    }

    private void getAllYiguiFromNet() {
        Net.getService(CommonApiService.class)
                .queryYiGui(CommonUrlPath.POST_QUERY_YIGUI_ALL)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<BaseNetBean<List<AndroidNews>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<List<AndroidNews>> listBaseNetBean) {
                        // A null or unsuccessful reply leaves allList as it was, and onError is
                        // empty, so a failed fetch shows nothing to the user.
                        if (listBaseNetBean != null && listBaseNetBean.isSuccess()) {
                            allList = listBaseNetBean.getData();
                            if (!CollectionsTool.isEmpty(allList)) {
                                for (int i = 0; i < allList.size(); i++) {
                                    String title = allList.get(i).getNewsTitle();
                                    // Renumbers titles in place: the third entry "Abc" becomes
                                    // "3.Abc" with index 2, and later searches match against the
                                    // numbered title.
                                    allList.get(i).setNewsTitle((i + 1) + "." + title);
                                    allList.get(i).setIndex(i);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void searchByText(String title) {
        if (CollectionsTool.isEmpty(allList)) {
            ToastUtils.showMessageShort("暂无搜索内容");
            return;
        }
        List<AndroidNews> byTextList = new ArrayList<>();
        // Case-sensitive substring match over every cached title. Entries with an empty or null
        // title never match.
        for (AndroidNews news : allList) {
            String newsTitle = news.getNewsTitle();
            if (!TextUtils.isEmpty(newsTitle) && newsTitle.contains(title)) {
                byTextList.add(news);
            }
        }
        if (CollectionsTool.isEmpty(byTextList)) {
            recylerview.setVisibility(View.GONE);
            tvResult.setVisibility(View.VISIBLE);
            String allText = "暂未找到仪轨：“" + title + "”";
            SpannableString ss = new SpannableString(allText);
            ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#E05A4C"));
            // The colour span covers the first occurrence of the keyword in the message, from its
            // start index through its length.
            ss.setSpan(fcs, allText.indexOf(title), allText.indexOf(title) + title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvResult.setText(ss);
        } else {
            recylerview.setVisibility(View.VISIBLE);
            tvResult.setVisibility(View.GONE);
            // Each search builds a fresh adapter and layout manager. The adapter receives the
            // keyword to highlight, the matches to display and the whole list.
            YiGuiItemAdapter adapter = new YiGuiItemAdapter(this);
            adapter.setSelectText(title);
            recylerview.setLayoutManager(new LinearLayoutManager(this));
            recylerview.setAdapter(adapter);
            adapter.setData(byTextList);
            adapter.setAllList(allList);
        }
    }

    @Override
    public BaseSLPresent bindPresent() {
        // No presenter is created; this activity calls the network service directly.
        return null;
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object obj) {

    }
}
