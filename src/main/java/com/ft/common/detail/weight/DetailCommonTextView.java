/*
 * Row view for text content. It inflates its layout once and then shows a BaseContentBean's
 * content parsed as HTML. ViewFactory creates it for VIEW_TYPE_1 and for unknown types.
 */
package com.ft.common.detail.weight;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ft.common.detail.EventDetailDeal;
import com.ft.common.detail.IItemDetailData;
import com.ft.common.detail.IItemDetailView;
import com.ft.common.detail.bean.BaseContentBean;
import com.ft.slcommon.R;

public class DetailCommonTextView extends RelativeLayout implements IItemDetailView {
    private Context mContext;
    private TextView tvContent;

    public DetailCommonTextView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public DetailCommonTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();

    }

    public DetailCommonTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();

    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.common_view_detail_text, this);
        tvContent = findViewById(R.id.tv_content);
    }

    /**
     * Renders content through Html.fromHtml, so markup in the text becomes styled spans instead of
     * literal tags.
     */
    public void setData(BaseContentBean data) {
        tvContent.setText(Html.fromHtml(data.content));
    }




    /**
     * Casts any row data to BaseContentBean; any other data type throws ClassCastException, which
     * VH catches and prints.
     */
    @Override
    public <T extends IItemDetailData> void setData(int position, T data, EventDetailDeal event) {
        setData((BaseContentBean) data);
    }

    /**
     * Returns itself, so the row's View is this layout.
     */
    @Override
    public View getItemView() {
        return this;
    }
}
