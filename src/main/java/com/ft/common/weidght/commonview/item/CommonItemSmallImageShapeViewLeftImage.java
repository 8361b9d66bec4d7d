/*
 * A list row for a news item with a thumbnail on the left, title, type label, read count and
 * optional subtitle, which opens the item when tapped. init inflates the layout and then binds the
 * annotated fields through ButterKnife, and each constructor runs it. The interface setData casts
 * the item to AndroidNews. The public setData can also be called directly with an AndroidNews; it
 * fills the views and sets the click listener.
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

public class CommonItemSmallImageShapeViewLeftImage extends RelativeLayout implements ICommonItemView {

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
    @BindView(R.id.re_content)
    RelativeLayout reContent;

    public CommonItemSmallImageShapeViewLeftImage(Context context) {
        super(context);
        init();
    }

    public CommonItemSmallImageShapeViewLeftImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonItemSmallImageShapeViewLeftImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CommonItemSmallImageShapeViewLeftImage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.common_layout_smallimage_shape_view_leftimage, this);
        ButterKnife.bind(this);
    }

    /**
     * Binding changes the item itself, because its thumb type is set to "Vertical" before the
     * image path is looked up. Any later use of the same item sees that value.
     */
    public void setData(final AndroidNews data) {
        data.getNewsType();
        TypeFilter.fixTypeView(data, tvType);

        tvTitle.setText(data.getNewsTitle());
        // This comes before AndroidNewsImageUtil.getImagePathByType, so if that call reads the
        // thumb type, it sees "Vertical" here.
        data.setShowThumbType("Vertical");

        //小图
        final String imagePath = AndroidNewsImageUtil.getImagePathByType(data);
        (ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(imagePath))).setRectCorner(3)
                .into(ivThumb);

        tvReadnum.setText(data.getReadCount());

        // A null or empty subtitle hides the info line, and any other value shows it with the
        // text.
        if (TextUtils.isEmpty(data.getNewsSubtitle())) {
            tvInfo.setVisibility(GONE);
        } else {
            tvInfo.setVisibility(VISIBLE);
            tvInfo.setText(data.getNewsSubtitle());
        }

        // The listener opens this item with the thumbnail's imagePath. A later bind replaces it,
        // so a reused row never opens a stale item.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SchemaUtil.skip(data, imagePath);
            }
        });
    }

    @Override
    public <T extends ICommonItemData> void setData(int position, T itemData, CommonEventDeal eventDeal) {
        // position and eventDeal are unused, and an item that is not an AndroidNews throws
        // ClassCastException.
        setData((AndroidNews) itemData);
    }

    @Override
    public View getItemView() {
        return this;
    }
}
