/*
 * Shows a news entry as a large-image item with a title, an optional subtitle, a type label, a
 * read count, theme labels and a top marker, and opens the entry on tap. init inflates the layout
 * and binds the fields, then the public setData casts the item to AndroidNews and fills them.
 * AndroidNewsImageUtil picks the image path once, and that same path is used both to load the
 * thumbnail and as the click target, so the two always match.
 */
package com.ft.common.weidght.commonview.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.image.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.common.bean.AndroidNews;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SchemaUtil;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.common.weidght.commonview.AndroidNewsImageUtil;
import com.ft.common.weidght.commonview.CommonEventDeal;
import com.ft.common.weidght.commonview.ICommonItemData;
import com.ft.common.weidght.commonview.TypeFilter;
import com.ft.slcommon.R;
import com.ft.slcommon.R2;

public class CommonItemBigImageView extends RelativeLayout implements ICommonItemView {
    public CommonItemBigImageView(Context context) {
        super(context);
        init();
    }

    public CommonItemBigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonItemBigImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public CommonItemBigImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init();

    }

    private void init() {
        inflate(getContext(), R.layout.common_layout_bigimage_view, this);
        ButterKnife.bind(this);


    }

    @BindView(R2.id.iv_mark)
    ImageView ivMark;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.iv_thumb)
    ImageView ivThumb;

    @BindView(R2.id.tv_type)
    TextView tvType;

    @BindView(R2.id.re_content)
    RelativeLayout reContent;
    @BindView(R2.id.tv_readnum)
    TextView tvReadnum;
    @BindView(R2.id.tv_info)
    TextView tvInfo;
    @BindView(R2.id.tv_theme)
    CommonThemeBreakLayout tv_theme;

    private void setData(final AndroidNews news, CommonEventDeal commonEventDeal) {
        // The rule is the same as in the other items: top entries are marked unless a non-null
        // handler reports that isShowTop is false.
        if (news.isTop()) {
            if (commonEventDeal != null && !commonEventDeal.isShowTop()) {
                ivMark.setVisibility(GONE);
            } else {
                ivMark.setVisibility(VISIBLE);
            }
        } else {
            ivMark.setVisibility(GONE);
        }

        TypeFilter.fixTypeView(news, tvType);
        Logger.e("走到这里了");
        tvReadnum.setText(news.getReadCount());
        // An empty or null subtitle hides the info line entirely instead of leaving a blank row.
        if (TextUtils.isEmpty(news.getNewsSubtitle())) {
            tvInfo.setVisibility(GONE);
        } else {
            tvInfo.setVisibility(VISIBLE);
            tvInfo.setText(news.getNewsSubtitle());
        }
        tvTitle.setText(news.getNewsTitle());
        tv_theme.setLables(news.getThemes());


        final String imagePath = AndroidNewsImageUtil.getImagePathByType(news);

        // The thumbnail URL is the stored HOST_RES prefix plus the ToolBox thumb path, and it is
        // loaded with a corner radius of 3.
        ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(imagePath)).setRectCorner(3).into(ivThumb);


        tvReadnum.setText(news.getReadCount());

        // The listener is replaced on each bind, so a recycled view opens the id and image path of
        // its latest data.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SchemaUtil.skipTo("" + news.getId(), imagePath, news.getNewsTitle(), news.getNewsType(), news.getShortcutLink());
            }
        });
    }

    @Override
    public <T extends ICommonItemData> void setData(int itemType, T item, CommonEventDeal commonEventDeal) {
        // The cast throws if the item is not an AndroidNews.
        setData((AndroidNews) item, commonEventDeal);

    }

    @Override
    public View getItemView() {
        return this;
    }
}
