/*
 * Shows a letter-grouped list of area codes with a side index and returns the chosen code to the
 * caller. initView loads the area codes from DataSource once and builds both the index letters and
 * the flat item list from them. mCodeList is kept so that index taps can find positions. Tapping
 * an item finishes with RESULT_OK and the code; tapping a letter scrolls to that letter's first
 * item.
 */
package com.ft.user.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.user.R;
import com.ft.user.areacode.AreaCode;
import com.ft.user.areacode.AreaCodeAdapter;
import com.ft.user.areacode.AreaCodeDividerDecoration;
import com.ft.user.areacode.AreaCodeIndexDecoration;
import com.ft.user.areacode.AreaCodeItem;
import com.ft.user.areacode.DataSource;
import com.ft.user.areacode.IndexView;
import com.ft.user.areacode.LinearLayoutManagerWithSmoothScroller;
import com.ft.user.areacode.SimpleRecyclerViewAdapter;

import java.util.List;

public class ChooseAreaCodeActivity extends BaseSLActivity {
    private RecyclerView mRecyclerView;
    private AreaCodeAdapter areaCodeAdapter;
    IndexView indexView;
    private List<AreaCodeItem> mCodeList;
    private ImageView image_balck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_choose_area_code);
        initView();

    }

    private void initView() {
        mRecyclerView = findViewById(R.id.recycler_view);
        indexView = findViewById(R.id.index_view);
        image_balck=findViewById(R.id.image_balck);
        image_balck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult leaves the result as RESULT_CANCELED, so the caller
                // gets no code.
                finish();
            }
        });
        final LinearLayoutManager layoutManager = new LinearLayoutManagerWithSmoothScroller(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // selectedIndex's smoothScrollToPosition is carried out by this layout manager.
        mRecyclerView.setLayoutManager(layoutManager);
        // 分组 Decoration - 字母索引
        AreaCodeIndexDecoration decoration = new AreaCodeIndexDecoration(100,
                0xfff1f4f6,
                32,
                ContextCompat.getColor(this, R.color.common_c222222));
        // Decorations are drawn in the order they are added, so group headers are drawn before
        // dividers.
        mRecyclerView.addItemDecoration(decoration);
        // 列表项分割线
        mRecyclerView.addItemDecoration(new AreaCodeDividerDecoration(
                new ColorDrawable(ContextCompat.getColor(this, R.color.common_cd2d2d2)),
                24, 24));
        // 索引View数据
        List<AreaCode> areaCodeList = DataSource.getAreaCodeList(this);
        // The index letters and the adapter items come from the same areaCodeList, so each letter
        // can be matched against the items' group names.
        indexView.setIndexList(DataSource.getIndexList(areaCodeList));
        areaCodeAdapter = new AreaCodeAdapter();
        // mCodeList is assigned before the index listener is registered, so selectedIndex never
        // sees it unset.
        mCodeList = DataSource.getAreaCodeItemList(areaCodeList);
        areaCodeAdapter.updateData(mCodeList);
        mRecyclerView.setAdapter(areaCodeAdapter);
        areaCodeAdapter.setItemClickListener(new SimpleRecyclerViewAdapter.OnItemClickListener<AreaCodeItem>() {
            @Override
            public void onItemClick(int position, AreaCodeItem areaCodeItem) {
                AreaCode areaCode = areaCodeItem.data;
                Log.e("",areaCode.getCode());
                Intent intent = new Intent();
                // The caller reads the code from the "data" extra.
                intent.putExtra("data", areaCode.getCode());
                ChooseAreaCodeActivity.this.setResult(RESULT_OK, intent);
                finish();
            }
        });
        indexView.setOnSelectedListener(new IndexView.OnSelectedListener() {
            @Override
            public void onSelected(String index) {
                selectedIndex(index);
            }
        });
    }






    /**
     * Finds the first item whose group name equals the tapped letter. For example, with groups A,
     * A, B and index "B", the position is 2. A letter with no items leaves -1, and nothing
     * scrolls.
     */
    private void selectedIndex(String index) {
        // 获取该分组首个普通类型数据的位置
        int selectPosition = -1;
        for (int i = 0; i < mCodeList.size(); i++) {
            if (mCodeList.get(i).getGroupName().equals(index)) {
                selectPosition = i;
                break;
            }
        }
        if (-1 == selectPosition) return;
        mRecyclerView.smoothScrollToPosition(selectPosition);
    }

    @Override
    public BaseSLPresent bindPresent() {
        // No presenter backs this screen, so the request callbacks below are left empty.
        return null;
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {

    }
}
