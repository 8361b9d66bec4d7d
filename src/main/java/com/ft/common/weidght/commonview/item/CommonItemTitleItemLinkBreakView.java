/*
 * Renders an entry's icon tabs as labels in a NcColumnLineBreakLayout. Construction inflates the
 * layout and binds that single view. The ICommonItemView setData casts the data to AndroidNews,
 * and the private setData hands the entry's NcColumn list straight to the layout.
 */
package com.ft.common.weidght.commonview.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.common.bean.AndroidNews;
import com.ft.common.bean.NcColumn;
import com.ft.common.weidght.commonview.CommonEventDeal;
import com.ft.common.weidght.commonview.ICommonItemData;
import com.ft.slcommon.R;
import com.ft.slcommon.R2;

import java.util.List;

public class CommonItemTitleItemLinkBreakView extends RelativeLayout implements ICommonItemView {

    @BindView(R2.id.linkbreaklayout)
    NcColumnLineBreakLayout linkBreakLayout;

    public CommonItemTitleItemLinkBreakView(Context context) {
        super(context);
        init();
    }
    
    public CommonItemTitleItemLinkBreakView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    public CommonItemTitleItemLinkBreakView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    
    /**
     * Binding must follow inflation, because the linkbreaklayout view is only present afterwards.
     */
    private void init(){
        inflate(getContext(), R.layout.common_layout_title_item_linkbreak,this);

        ButterKnife.bind(this);
    }
    
    private void setData(final AndroidNews news){
        List<NcColumn> list = news.getIconTabs();
        
        linkBreakLayout.setLables(list);
    }
    
    @Override
    public <T extends ICommonItemData> void setData(int position, T data, CommonEventDeal eventDeal) {
        setData((AndroidNews) data);
    }
    
    @Override
    public View getItemView() {
        return this;
    }
}
