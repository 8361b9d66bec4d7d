/*
 * A text-only news row. It shows a top mark, a title in a font loaded from the app's assets, a
 * read count and theme labels. A tap navigates through SchemaUtil.skipTo using the item's id,
 * thumbnail path, title, type and shortcut link. The public setData casts the item to AndroidNews
 * and passes it to the private setData, which fills every view and replaces the click listener.
 */
package com.ft.common.weidght.commonview.item;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.common.bean.AndroidNews;
import com.ft.common.utils.SchemaUtil;
import com.ft.common.weidght.commonview.CommonEventDeal;
import com.ft.common.weidght.commonview.ICommonItemData;
import com.ft.slcommon.R;
import com.ft.slcommon.R2;

/**
 * A row filled through ICommonItemView. Besides the plain views, it binds a CommonThemeBreakLayout
 * that receives the theme labels.
 */
public class CommonItemNoImageView extends RelativeLayout implements ICommonItemView {
    @BindView(R2.id.iv_mark)
    ImageView ivMark;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_readnum)
    TextView tvReadnum;
    @BindView(R2.id.tv_theme)
    CommonThemeBreakLayout tvTheme;
    @BindView(R2.id.re_content)
    RelativeLayout reContent;

    public CommonItemNoImageView(Context context) {
        super(context);
        init();
    }

    public CommonItemNoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonItemNoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CommonItemNoImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Every constructor calls this method. The layout is inflated before binding, because the
     * bound fields are children of that layout.
     */
    private void init() {
        inflate(getContext(), R.layout.common_layout_noimage_view, this);
        ButterKnife.bind(this);
    }


    private void setData(final AndroidNews news) {
        // Visibility is set in both branches, so a reused row does not keep a mark shown for an
        // earlier item.
        if (news.isTop()) {
            ivMark.setVisibility(VISIBLE);
        } else {
            ivMark.setVisibility(GONE);
        }
        // The font is loaded from assets again on every bind. If the asset file is missing,
        // createFromAsset throws.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/fangsongti.ttf");
        tvTitle.setTypeface(font);
        tvTitle.setText(news.getNewsTitle());
        tvReadnum.setText(news.getReadCount());
        // The theme labels go to the custom break layout, which arranges them.
        tvTheme.setLables(news.getThemes());

        // The listener is replaced on every bind and captures this bind's news, so a tap always
        // opens the item currently shown.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is concatenated with an empty string so that skipTo receives it as a
                // String.
                SchemaUtil.skipTo(news.getId() + "",
                        news.getThumbPath(),
                        news.getNewsTitle(),
                        news.getNewsType(),
                        news.getShortcutLink());
            }
        });
    }

    /**
     * position and commonEventDeal are ignored. Data that is not an AndroidNews fails the cast.
     */
    @Override
    public <T extends ICommonItemData> void setData(int position, T data, CommonEventDeal commonEventDeal) {
        setData((AndroidNews) data);
    }

    @Override
    public View getItemView() {
        return this;
    }
}
