/*
 * Shows a news item's "continue" entries as a horizontal strip under a title, with a link that
 * opens the full list. The public setData casts the item to AndroidNews and hands it to the
 * private setData. The private setData hides the whole view when there are no entries and picks
 * the title text from the event type. It shortens long lists to five entries plus a marker entry,
 * and builds the adapter only once. It then gives the adapter the shortened list, the full list
 * and the title text. init must run first, because every step reads the views it binds.
 */
package com.ft.common.weidght.commonview.item;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.common.bean.AndroidNews;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.ToolBox;
import com.ft.common.weidght.commonview.CommonEventDeal;
import com.ft.common.weidght.commonview.ICommonItemData;
import com.ft.common.weidght.commonview.activity.ContinueReadWholeActivity;
import com.ft.common.weidght.commonview.adapter.ContinueActionAdapter;
import com.ft.download.core.ContinueActionEntry;
import com.ft.slcommon.R;
import com.ft.slcommon.R2;

import java.util.ArrayList;
import java.util.List;

/**
 * A list row that a host fills through ICommonItemView: it passes any ICommonItemData together
 * with a CommonEventDeal, and reads the row back through getItemView.
 */
public class CommonItemContinueView extends RelativeLayout implements ICommonItemView {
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
    /**
     * Stays null until the first bind that has entries, and is reused after that. Because of this,
     * the layout manager and the item decoration are attached to recyList only once, however many
     * times the row is rebound.
     */
    ContinueActionAdapter actionAdapter;

    public CommonItemContinueView(Context context) {
        super(context);
        init();
    }

    public CommonItemContinueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonItemContinueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }



    /**
     * Every constructor calls this method. It inflates the layout into this view before binding,
     * because the bound fields are looked up among the inflated children.
     */
    private void init() {
        inflate(getContext(), R.layout.common_layout_continue_action, this);
        ButterKnife.bind(this);
    }

    /**
     * Both arguments are dereferenced at once, so neither may be null.
     */
    private void setData(final AndroidNews news, CommonEventDeal commonEventDeal) {
        final List<ContinueActionEntry> continueList = news.getContinueList();
        // With an empty list the row is hidden and the method returns before the adapter is
        // touched, so the adapter keeps whatever it showed last.
        if(CollectionsTool.isEmpty(continueList)){
            setVisibility(GONE);
            return;
        }
        // Visibility is set again here because an earlier bind with an empty list may have hidden
        // this same view.
        setVisibility(VISIBLE);

        // Type 2 and type 3 run the same trimming and differ only in the title text. Any other
        // type leaves thiList empty, so the adapter gets no items, and leaves the title and
        // tvWhole as they were.
        int type = commonEventDeal.getType();
        List<ContinueActionEntry> thiList=new ArrayList<>();
        if(type==2){
            // Example: with 8 entries, entries 0 to 4 are copied, a marker is appended to make 6
            // items, and tvWhole is shown. With exactly 5 entries, the list is passed through
            // unchanged and tvWhole is hidden.
            if(continueList.size()>5){
                thiList.add(continueList.get(0));
                thiList.add(continueList.get(1));
                thiList.add(continueList.get(2));
                thiList.add(continueList.get(3));
                thiList.add(continueList.get(4));
                // The marker is a new, otherwise empty entry whose type is 5. It always takes the
                // sixth position.
                ContinueActionEntry continueActionEntry=new ContinueActionEntry();
                continueActionEntry.setType(5);
                thiList.add(continueActionEntry);
                tvWhole.setVisibility(VISIBLE);
            }else{
                tvWhole.setVisibility(GONE);
                // In this branch the adapter receives the list object that the news item holds,
                // not a copy.
                thiList=continueList;

            }
            // The title text is set here and read back further down, both as the adapter's
            // continue string and in the tvWhole click handler.
            tvTitle.setText("继续看");
        }else if(type==3){
            // Same trimming as the type 2 branch: more than five entries become five entries plus
            // a type-5 marker, and tvWhole is shown.
            if(continueList.size()>5){
                thiList.add(continueList.get(0));
                thiList.add(continueList.get(1));
                thiList.add(continueList.get(2));
                thiList.add(continueList.get(3));
                thiList.add(continueList.get(4));
                ContinueActionEntry continueActionEntry=new ContinueActionEntry();
                continueActionEntry.setType(5);
                thiList.add(continueActionEntry);
                tvWhole.setVisibility(VISIBLE);
            }else{
                tvWhole.setVisibility(GONE);
                thiList=continueList;

            }
            tvTitle.setText("继续听");
        }

        // One-time setup: a horizontal LinearLayoutManager, the adapter, and a spacing decoration.
        if(actionAdapter==null){
            actionAdapter = new ContinueActionAdapter(getContext());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyList.setLayoutManager(linearLayoutManager);
            recyList.setAdapter(actionAdapter);
            recyList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // getChildLayoutPosition gives the item's adapter layout position, so only the
                    // very first item gets the wider leading margin.
                    int i = parent.getChildLayoutPosition(view);
                    if(i==0){
                        // The first item gets an 18dp left inset. Every other item gets half of
                        // 14dp on the left, and every item gets half of 14dp on the right.
                        // Neighbouring items therefore sit 14dp apart. For example, if dip2px(14)
                        // is 42px, each side gets 21px (integer division).
                        outRect.left= ToolBox.dip2px(18);
                    }else{
                        outRect.left= ToolBox.dip2px(14)/2;
                    }
                    outRect.right= ToolBox.dip2px(14)/2;
                }
            });
        }


        // Call order: the shown items, then the full list, then the title. The title must already
        // be set above, because it is read back from tvTitle.
        actionAdapter.setData(thiList);
        actionAdapter.setAllList(continueList);
        actionAdapter.setContinueString(tvTitle.getText().toString());
        // The click listener is replaced on every bind and captures this bind's full, untrimmed
        // list and its title. Tapping "whole" therefore opens the activity with every entry, not
        // only the first five.
        tvWhole.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ContinueReadWholeActivity.go2ContinueReadWholeActivity(getContext(),continueList,tvTitle.getText().toString());
            }
        });


    }

    /**
     * position is ignored. Any data that is not an AndroidNews fails the cast with a
     * ClassCastException.
     */
    @Override
    public <T extends ICommonItemData> void setData(int position, T data, CommonEventDeal commonEventDeal) {
        setData((AndroidNews) data,commonEventDeal);
    }

    @Override
    public View getItemView() {
        return this;
    }
}
