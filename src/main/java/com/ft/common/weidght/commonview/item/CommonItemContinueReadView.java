/*
 * Shows a preview of up to three continue-reading entries in a three-column grid, with a link to
 * the full list when there are more. setData reads the entry's continue list and hides the whole
 * item when it is empty. Otherwise it trims the list to the first three and feeds that to an
 * adapter that is created on the first bind and reused afterwards. The link opens
 * ContinueReadWholeActivity with the untrimmed list and the current title.
 */
package com.ft.common.weidght.commonview.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.common.bean.AndroidNews;
import com.ft.download.core.ContinueActionEntry;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.weidght.commonview.CommonEventDeal;
import com.ft.common.weidght.commonview.ICommonItemData;
import com.ft.common.weidght.commonview.activity.ContinueReadWholeActivity;
import com.ft.common.weidght.commonview.adapter.ContinueReadAdapter;
import com.ft.slcommon.R;
import com.ft.slcommon.R2;

import java.util.ArrayList;
import java.util.List;

/**
 * 继续读
 */


public class CommonItemContinueReadView extends RelativeLayout implements ICommonItemView {
    public CommonItemContinueReadView(Context context) {
        super(context);
        init();
    }

    public CommonItemContinueReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonItemContinueReadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.common_layout_continue_read, this);
        ButterKnife.bind(this);
    }

    @BindView(R2.id.iv_mark)
    ImageView ivMark;
    @BindView(R2.id.tv_title)
    TextView tvTitle;


    @BindView(R2.id.tv_whole)
    TextView tvWhole;
    @BindView(R2.id.re_title)
    RelativeLayout reTitle;
    @BindView(R2.id.recy_list)
    RecyclerView recyList;


    ContinueReadAdapter actionAdapter;

    /**
     * A null or empty continue list hides the whole item. A non-empty list sets it back to
     * VISIBLE.
     */
    private void setData(final AndroidNews news, CommonEventDeal commonEventDeal) {
        final List<ContinueActionEntry> continueList = news.getContinueList();
        if (CollectionsTool.isEmpty(continueList)) {
            setVisibility(GONE);
            return;
        }
        // A recycled view may have been set GONE by an earlier empty bind, so it has to be made
        // visible again here.
        setVisibility(VISIBLE);
        List<ContinueActionEntry> list = new ArrayList<>();

        // With five entries, only indexes 0 to 2 go to the grid and the link is shown. With three
        // or fewer, the original list is used as is and the link is hidden.
        if (continueList.size() > 3) {//大于三条
            list.add(continueList.get(0));
            list.add(continueList.get(1));
            list.add(continueList.get(2));
            tvWhole.setVisibility(VISIBLE);
        } else {
            tvWhole.setVisibility(GONE);
            list = continueList;
        }
        tvTitle.setText("继续读");

        // The adapter, grid layout manager and read-count flag are set up only once per view;
        // later binds only swap the data.
        if (actionAdapter == null) {
            actionAdapter = new ContinueReadAdapter(getContext());
            recyList.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyList.setAdapter(actionAdapter);
            actionAdapter.setShowReadCount(false);
        }
        actionAdapter.setData(list);

        tvWhole.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity gets the full continueList, not the trimmed preview, plus the title
                // text read back from tvTitle.
                ContinueReadWholeActivity.go2ContinueReadWholeActivity(CommonItemContinueReadView.this.getContext(), continueList, tvTitle.getText().toString());
            }
        });


    }

    @Override
    public <T extends ICommonItemData> void setData(int itemType, T item, CommonEventDeal commonEventDeal) {
        setData((AndroidNews) item, commonEventDeal);

    }

    @Override
    public View getItemView() {
        return this;
    }
}
