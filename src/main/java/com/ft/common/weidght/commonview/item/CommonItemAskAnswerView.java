/*
 * Shows one news entry as a list item with a title, a description line and a top marker, and opens
 * the news detail page for its id on tap. The host calls the ICommonItemView setData, which casts
 * the item to AndroidNews and fills the views bound in init. getItemView hands back the view
 * itself for placement in a list.
 */
package com.ft.common.weidght.commonview.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.bean.AndroidNews;
import com.ft.common.weidght.NoPaddingTextview;
import com.ft.common.weidght.commonview.CommonEventDeal;
import com.ft.common.weidght.commonview.ICommonItemData;
import com.ft.slcommon.R;
import com.ft.slcommon.R2;

/**
 * ask answer
 */
public class CommonItemAskAnswerView extends RelativeLayout implements ICommonItemView {
    public CommonItemAskAnswerView(Context context) {
        super(context);
        init();
    }

    public CommonItemAskAnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonItemAskAnswerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public CommonItemAskAnswerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init();

    }

    /**
     * Every constructor ends here; the layout is inflated into this view before ButterKnife binds
     * the fields, since binding first would find no views to assign.
     */
    private void init() {
        inflate(getContext(), R.layout.common_layout_askanswer_view, this);
        ButterKnife.bind(this);

    }

    @BindView(R2.id.iv_mark)
    ImageView ivMark;
    @BindView(R2.id.tv_title)
    NoPaddingTextview tvTitle;
    @BindView(R2.id.tv_info)
    TextView tvInfo;

    private void setData(final AndroidNews news, CommonEventDeal commonEventDeal) {
        // The mark shows only for top items. Even then it is hidden when a handler is given and
        // its isShowTop returns false; a null handler leaves top items marked.
        if (news.isTop()) {
            if (commonEventDeal != null && !commonEventDeal.isShowTop()) {
                ivMark.setVisibility(GONE);
            } else {
                ivMark.setVisibility(VISIBLE);
            }
        } else {
            ivMark.setVisibility(GONE);
        }

        tvInfo.setText(news.getNewsDesc());
        tvTitle.setText(news.getNewsTitle());


        // The listener is replaced on each call, so a reused view always routes to the id of the
        // news bound last.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/home/newsdetail")
                        .withLong("id", news.getId())
                        .navigation();
            }
        });

    }

    @Override
    public <T extends ICommonItemData> void setData(int itemType, T item, CommonEventDeal commonEventDeal) {
        // The cast throws ClassCastException if the item is not an AndroidNews.
        setData((AndroidNews) item, commonEventDeal);

    }

    @Override
    public View getItemView() {
        return this;
    }
}
