/*
 * A list row for a news item with a thumbnail on the left, title, type label, read count and
 * optional subtitle, which opens the item when tapped. init inflates the layout and then binds the
 * annotated fields through ButterKnife, so every constructor calls it before setData can be used.
 * The interface setData casts the item to AndroidNews and hands it to the private setData. That
 * method fills the views and sets the row's click listener.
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

public class CommonItemSmallImageHorizontalViewLeftImage extends RelativeLayout
        implements ICommonItemView {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R.id.tv_readnum)
    TextView tvReadnum;
    @BindView(R.id.re)
    RelativeLayout re;
    @BindView(R.id.re_content)
    RelativeLayout reContent;

    public CommonItemSmallImageHorizontalViewLeftImage(Context context) {
        super(context);
        init();
    }

    public CommonItemSmallImageHorizontalViewLeftImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonItemSmallImageHorizontalViewLeftImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CommonItemSmallImageHorizontalViewLeftImage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.common_layout_smallimage_horizontal_view_leftimage, this);
        ButterKnife.bind(this);
    }

    private void setData(final AndroidNews data) {
        data.getNewsType();
        // The label is hidden before TypeFilter.fixTypeView runs, so any visibility that call sets
        // takes effect. If the call sets none, the label stays hidden.
        tvType.setVisibility(GONE);
        TypeFilter.fixTypeView(data, tvType);
        tvTitle.setText(data.getNewsTitle());
        //小图
        final String imagePath = AndroidNewsImageUtil.getImagePathByType(data);
        (ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(imagePath))).setRectCorner(3)
                .into(ivThumb);

        tvReadnum.setText(data.getReadCount());
        // A null or empty subtitle hides the info line. Otherwise the line is shown and filled, so
        // a reused row never keeps an old subtitle on view.
        if (TextUtils.isEmpty(data.getNewsSubtitle())) {
            tvInfo.setVisibility(GONE);
        } else {
            tvInfo.setVisibility(VISIBLE);
            tvInfo.setText(data.getNewsSubtitle());
        }

        // The handler captures the same imagePath that built the thumbnail URL, which is the
        // HOST_RES preference string joined with the thumb path. Binding again replaces this
        // listener, so a reused row opens its newest item.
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
