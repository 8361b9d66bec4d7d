/*
 * Lets the user pick items from a list fetched by querySysRecitation, starting from a selection
 * passed in under the "data" extra, and returns the picks under the same key. The fetched list is
 * kept in allList; fixList marks the items whose id is already chosen and hands the list to the
 * adapter, and the search box re-filters allList on every edit. The adapter reports ticks and
 * unticks through onItemChoose, which keeps choosedList free of duplicate ids. The right title
 * button returns choosedList with RESULT_OK, and the back button closes with no result.
 */
package com.ft.course.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.common.bean.AndroidNews;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.course.R;
import com.ft.course.R2;
import com.ft.course.adapter.YiGuiHomeworkChooseYiguiAdapter;
import com.ft.course.presenter.YiGuiHomeworkChooseYiguiPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选一规作业的选一规列表
 */
public class YiGuiHomeworkChooseYiguiActivity extends BaseSLActivity<YiGuiHomeworkChooseYiguiPresenter> implements YiGuiHomeworkChooseYiguiAdapter.OnItemChooseListener {
    private static final String TAG_GET_ALLLIST = "TAG_GET_ALLLIST";
    /**
     * The current selection, matched by id rather than by object; it is what the confirm button
     * returns.
     */
    private List<AndroidNews> choosedList;
    @BindView(R2.id.v_bt)
    View vBt;
    @BindView(R2.id.v_bt1)
    View vBt1;
    @BindView(R2.id.re_back)
    RelativeLayout reBack;
    @BindView(R2.id.re_right)
    RelativeLayout reRight;
    @BindView(R2.id.recy_list)
    RecyclerView recyList;
    @BindView(R2.id.edit_search)
    EditText editSearch;

    private YiGuiHomeworkChooseYiguiAdapter adapter;
    private List<AndroidNews> allList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_activity_yiguihomework_choose);
        ButterKnife.bind(this);
        setTransparent(false);
        mPresent.querySysRecitation(TAG_GET_ALLLIST);
        initIntent();
        initTitle();
    }



    private void initTitle() {
        // Exactly one of the two top spacer views is shown, chosen by the status bar height.
        if (ToolBox.getStatusBarHeight() > 80) {
            vBt1.setVisibility(View.VISIBLE);
            vBt.setVisibility(View.GONE);
        } else {
            vBt1.setVisibility(View.GONE);
            vBt.setVisibility(View.VISIBLE);
        }
        reBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YiGuiHomeworkChooseYiguiActivity.this.finish();
            }
        });
        reRight.setVisibility(View.VISIBLE);
        reRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The whole list goes under "data", the same key initIntent reads, so a caller can
                // pass it back later to restore the picks.
                intent.putExtra("data", (Serializable) choosedList);
                YiGuiHomeworkChooseYiguiActivity.this.setResult(Activity.RESULT_OK, intent);
                YiGuiHomeworkChooseYiguiActivity.this.finish();
            }
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs on every edit, so the list narrows as the user types. Because of the
                // trim, a query of only spaces shows the full list.
                String searchtext = editSearch.getText().toString().trim();
                refreshAdapter(searchtext);
            }
        });
    }

    /**
     * Matching is a case-sensitive substring test on the title. If nothing matches, the adapter
     * shows an empty list.
     */
    private void refreshAdapter(String searchtext) {
        if (TextUtils.isEmpty(searchtext)) {
            adapter.setList(allList);
            adapter.setOnItemChooseListener(this);
        } else {
            List<AndroidNews> filterList = new ArrayList<>();
            // The null check covers a search typed before the fetch returns, which then matches
            // nothing.
            for (int i = 0; allList != null && i < allList.size(); i++) {
                AndroidNews androidNews = allList.get(i);
                // filterList holds the same objects as allList, so fixList below sets choosed on
                // the shared items as well.
                if (androidNews.getNewsTitle().contains(searchtext)) {
                    filterList.add(androidNews);
                }
            }
            fixList(filterList);
            // fixList hands only a non-empty list to the adapter, so an empty result has to be set
            // here to clear the old rows.
            if (filterList.isEmpty()) {
                adapter.setList(filterList);
            }
        }
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // Without a passed selection, this starts from an empty list so onItemChoose can add
            // to it.
            if (intent.getSerializableExtra("data") != null) {
                choosedList = (List) intent.getSerializableExtra("data");
            } else {
                choosedList = new ArrayList<>();
            }
        }
        recyList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new YiGuiHomeworkChooseYiguiAdapter(this);
        recyList.setAdapter(adapter);
    }


    @Override
    public YiGuiHomeworkChooseYiguiPresenter bindPresent() {
        return new YiGuiHomeworkChooseYiguiPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        switch (tag) {
            case TAG_GET_ALLLIST:
                if (data != null) {
                    allList = (List) data;
                    // fixList both marks preselected items and shows the list; a null result
                    // leaves allList as it was.
                    fixList(allList);
                }
                break;
        }
    }

    /**
     * Compares every chosen item with every list item by id and sets choosed on each match. It
     * only sets the flag and never clears one. A null or empty list is ignored, so the adapter
     * keeps its current rows.
     */
    private void fixList(List<AndroidNews> alllist2) {
        if (!CollectionsTool.isEmpty(alllist2)) {
            if (!CollectionsTool.isEmpty(choosedList)) {
                for (int i = 0; i < choosedList.size(); i++) {
                    AndroidNews choosed = choosedList.get(i);
                    for (int j = 0; j < alllist2.size(); j++) {
                        if (choosed.getId() == alllist2.get(j).getId()) {
                            alllist2.get(j).setChoosed(true);
                        }
                    }
                }
            }
            adapter.setList(alllist2);
            adapter.setOnItemChooseListener(this);
        }
    }


    @Override
    public void onItemChoose(int position, boolean isChoosed) {
        if (adapter != null) {
            // position indexes the adapter's current list, which may be a filtered subset of
            // allList, so the item is looked up there.
            AndroidNews androidNews = adapter.getData().get(position);
            if (isChoosed) {//选中状态
                // Example: with chosen ids [4, 7], ticking 7 finds it and adds nothing, while
                // unticking 4 finds index 0 and removes it, leaving [7]. Unticking an id that is
                // not in the list does nothing.
                boolean isContain = false;
                if (!CollectionsTool.isEmpty(choosedList)) {
                    for (int j = choosedList.size() - 1; j >= 0; j--) {
                        if (androidNews.getId() == choosedList.get(j).getId()) {
                            isContain = true;
                            break;
                        }
                    }
                }
                if (!isContain) {//不在已选列表中，才加进去
                    choosedList.add(androidNews);
                }
            } else {//取消选中状态
                boolean isContain = false;
                int index = -1;
                if (!CollectionsTool.isEmpty(choosedList)) {
                    for (int j = choosedList.size() - 1; j >= 0; j--) {
                        if (androidNews.getId() == choosedList.get(j).getId()) {
                            index = j;
                            isContain = true;
                            break;
                        }
                    }
                }
                if (isContain && index != -1) {//在已选列表中，才移除
                    choosedList.remove(index);
                }
            }
        }
    }
}
