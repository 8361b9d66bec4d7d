/*
 * A list row for a news item with a thumbnail, title, type label, theme labels, read count,
 * optional subtitle, and a mark for top items. init inflates the layout and binds the annotated
 * fields through ButterKnife, and each constructor calls it. The interface setData casts the item
 * to AndroidNews for the private setData, which fills the views and makes a tap open the item.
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
import com.ft.common.utils.SchemaUtil;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.common.weidght.commonview.AndroidNewsImageUtil;
import com.ft.common.weidght.commonview.CommonEventDeal;
import com.ft.common.weidght.commonview.ICommonItemData;
import com.ft.common.weidght.commonview.TypeFilter;
import com.ft.slcommon.R;

public class CommonItemSmallImageShapeView extends RelativeLayout implements ICommonItemView {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_mark)
    ImageView ivMark;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R.id.tv_theme)
    CommonThemeBreakLayout tv_theme;
    @BindView(R.id.re_content)
    RelativeLayout reContent;
    @BindView(R.id.tv_readnum)
    TextView tvReadnum;

    public CommonItemSmallImageShapeView(Context context) {
        super(context);
        init();
    }

    public CommonItemSmallImageShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonItemSmallImageShapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.common_layout_smallimage_shape_view, this);
        ButterKnife.bind(this);
    }

    private void setData(final AndroidNews data) {
        // Both branches set the mark's visibility, so a reused row never shows a mark that
        // belonged to an earlier top item.
        if (data.isTop()) {
            ivMark.setVisibility(VISIBLE);
        } else {
            ivMark.setVisibility(GONE);
        }
        tvTitle.setText(data.getNewsTitle());
        // The item's themes are passed to the theme layout as they come, and that layout decides
        // how to show them.
        tv_theme.setLables(data.getThemes());
        TypeFilter.fixTypeView(data, tvType);
        //小图
        final String imagePath = AndroidNewsImageUtil.getImagePathByType(data);
        (ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(imagePath))).setRectCorner(3)
                .into(ivThumb);

        tvReadnum.setText(data.getReadCount());
        // A null or empty subtitle hides the info line. Otherwise the line is shown and filled.
        if (TextUtils.isEmpty(data.getNewsSubtitle())) {
            tvInfo.setVisibility(GONE);
        } else {
            tvInfo.setVisibility(VISIBLE);
            tvInfo.setText(data.getNewsSubtitle());
        }

        // The listener captures this item and the same imagePath used for the thumbnail. Each bind
        // replaces the earlier listener.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                SchemaUtil.skip(data, imagePath);
            }
        });
    }

    @Override
    public <T extends ICommonItemData> void setData(int position, T itemData, CommonEventDeal eventDeal) {
        // position and eventDeal are ignored, and an item that is not an AndroidNews throws
        // ClassCastException.
        setData((AndroidNews) itemData);
    }

    @Override
    public View getItemView() {
        return this;
    }
}
