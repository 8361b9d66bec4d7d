/*
 * Lays out an entry's icon tabs as a grid whose column count follows the number of tabs. setData
 * picks the count, then installs a new GridLayoutManager, a matching SpaceItemDecoration and a new
 * IconTabAdapter told that count. Finally it hands the tabs to the adapter. SpaceItemDecoration
 * gives the first and last column of each row 17dp outer margins and a count-dependent gap between
 * items.
 */
package com.ft.common.weidght.commonview.item;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.common.bean.AndroidNews;
import com.ft.common.bean.NcColumn;
import com.ft.common.utils.Logger;
import com.ft.common.utils.ToolBox;
import com.ft.common.weidght.commonview.CommonEventDeal;
import com.ft.common.weidght.commonview.ICommonItemData;
import com.ft.common.weidght.commonview.adapter.IconTabAdapter;
import com.ft.slcommon.R;
import com.ft.slcommon.R2;

import java.util.List;

public class CommonItemTitleItemView extends RelativeLayout implements ICommonItemView {

    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;

    public CommonItemTitleItemView(Context context) {
        super(context);
        init();
    }
    
    public CommonItemTitleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    public CommonItemTitleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    
    private void init(){
        inflate(getContext(), R.layout.common_layout_title_item,this);
        
        ButterKnife.bind(this);
    }

    /**
     * A new adapter is assigned here on every bind.
     */
    IconTabAdapter adapter;
    private void setData(final AndroidNews news){
        List<NcColumn> list = news.getIconTabs();
        Logger.e("icontabs==" + list.size());
        
        // Up to five tabs fill one row: 3 tabs give 3 columns, and none give 1. Six to ten tabs
        // take half the count rounded up: 7 give 4, and 8 give 4. More than ten tabs are cut to
        // the first nine, giving 9 / 2 = 4 columns.
        int con = 1;
        if (list.size() <= 5) {
            con = Math.max(1, list.size());
        } else if (list.size() <= 10) {
            if (list.size() % 2 == 0) {
                con = list.size() / 2;
            } else {
                con = (list.size() + 1) / 2;
            }
        } else {
            // Only the first nine tabs reach the adapter.
            list = list.subList(0, 9);
            con = list.size() / 2;
        }
        GridLayoutManager manager = new GridLayoutManager(getContext(), con);
        recyclerview.setLayoutManager(manager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setItemAnimator(null);
        // Any existing decoration is replaced so that it follows the current column count.
        if (recyclerview.getItemDecorationCount() > 0) {
            recyclerview.removeItemDecorationAt(0);
        }
        recyclerview.addItemDecoration(new SpaceItemDecoration(con));
        adapter = new IconTabAdapter(getContext());
        adapter.setSpanSize(con);
        recyclerview.setAdapter(adapter);
        adapter.setData(list);
    }




    @Override
    public <T extends ICommonItemData> void setData(int position, T data, CommonEventDeal eventDeal) {
        setData((AndroidNews) data);
    }
    
    @Override
    public View getItemView() {
        return this;
    }

    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int horiSize;
        private int space;

        /**
         * The gap per item side is 22dp for 3 columns, 21dp for 4 and 11dp for 5; any other count
         * leaves space at 0, so only the outer 17dp margins apply.
         */
        public SpaceItemDecoration(int horiSize) {
            this.horiSize = horiSize;
            if (horiSize == 3) {
                space = ToolBox.dip2px(22);
            } else if (horiSize == 4) {
                space = ToolBox.dip2px(21);
            } else if (horiSize == 5) {
                space = ToolBox.dip2px(11);
            }
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int childLayoutPosition = parent.getChildLayoutPosition(view);
            // The column within the row decides the gaps, so the 17dp margins apply to every
            // row's ends.
            int column = childLayoutPosition % horiSize;
            // With one column, every item is column 0, so it gets the 17dp margin on the left and
            // space, here 0, on the right; the last-column branch is never reached.
            if (column == 0) {
                outRect.left = ToolBox.dip2px(17f);
                outRect.right = space;
            } else if (column == horiSize - 1) {
                outRect.right = ToolBox.dip2px(17f);
                outRect.left = space;
            } else {
                // Middle columns get the gap on both sides; with 4 columns, position 5 is column 1
                // and gets 21dp left and right.
                outRect.right = outRect.left = space;
            }
        }
    }

}
