/*
 * Renders a text-only news row with a title, a pinned marker, and a type label with the publish
 * time, and opens the item through SchemaUtil on tap. The constructors inflate the layout and
 * cache the four TextViews. The interface setData casts the data and delegates to the private
 * setData. That method rewrites the visibility of all four views on every bind, so recycled rows
 * carry no stale state. ViewFactory also uses this class for any view type it does not list.
 */
package com.ft.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ft.common.utils.SchemaUtil;
import com.ft.home.R;
import com.ft.home.bean.EventDeal;
import com.ft.home.bean.IItemData;
import com.ft.home.bean.NewsBean;

/**
 * 只有文本展示的数据
 */
public class HomeCommonView extends RelativeLayout implements IItemView {

    private Context mContext;

    private TextView tvContent;
    private TextView tvZD;
    private TextView tvType;
    private TextView tvTime;

    public HomeCommonView(Context context) {
        super(context);
        init(context);
    }

    public HomeCommonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeCommonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflating with this as the parent attaches the layout, which lets initView locate the four
     * TextViews.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
        mLayoutInflater.inflate(R.layout.home_view_common, this);
        initView();
    }

    private void initView() {
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvZD = (TextView) findViewById(R.id.tv_zd);
        tvType = (TextView) findViewById(R.id.tv_type);
        tvTime = (TextView) findViewById(R.id.tv_time);
    }

    /**
     * This method is private, so callers reach it only through the interface overload below.
     */
    private void setData(final NewsBean bean) {
        if (!TextUtils.isEmpty(bean.newsTitle)) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(bean.newsTitle);
        } else {
            tvContent.setVisibility(View.GONE);
        }

        // The two outer branches differ only in tvZD. For example, a topLevel of 0 with a non-null
        // publishTime shows the type and time but no marker. The time text comes from
        // showPublishTime, although the check is on publishTime.
        if (bean.topLevel != null && bean.topLevel > 0) {
            tvZD.setVisibility(View.VISIBLE);
            if (bean.publishTime != null) {
                tvType.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(bean.showPublishTime);
            } else {
                tvType.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
            }
        } else {
            tvZD.setVisibility(View.GONE);
            if (bean.publishTime != null) {
                tvType.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(bean.showPublishTime);
            } else {
                tvType.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
            }
        }

        // The listener is re-set on each bind. The id is turned into a String by concatenating it
        // with an empty string, and thumbPath is passed along even though this row shows no image.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SchemaUtil.skipTo("" + bean.id, bean.thumbPath,
                        bean.newsTitle, bean.newsType);
            }
        });
    }

    /**
     * The cast requires NewsBean data. A mismatched type throws, and VH catches the exception.
     */
    @Override
    public <T extends IItemData> void setData(int p, final T data, EventDeal e) {
        NewsBean bean = (NewsBean) data;
        setData(bean);
    }

    @Override
    public View getItemView() {
        return this;
    }
}
