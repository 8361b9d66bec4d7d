/*
 * News item with at most one thumbnail. Its views are found by id once after inflation. setData
 * shows or hides the title, the tvZD label, the tvType and tvTime pair and the image card
 * according to the NewsBean fields. It then makes a tap on the item hand the news to
 * SchemaUtil.skipTo. Every call sets each visibility, so nothing stays shown from a previous item.
 */
package com.ft.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.base.image.ImageLoader;

import com.ft.common.utils.SchemaUtil;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.home.R;
import com.ft.home.bean.EventDeal;
import com.ft.home.bean.IItemData;
import com.ft.home.bean.NewsBean;

public class HomeCommonSmallImageView extends RelativeLayout implements IItemView {
    private CardView cardImg;
    private ImageView img;
    private Context mContext;
    private TextView tvContent;
    private TextView tvTime;
    private TextView tvType;
    private TextView tvZD;

    public HomeCommonSmallImageView(Context context) {
        super(context);
        init(context);
    }

    public HomeCommonSmallImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeCommonSmallImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * mContext is stored before inflating. initView must run after inflation, because it looks the
     * children up in this layout.
     */
    private void init(Context context) {
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.home_view_common_smallimg, this);
        initView();
    }

    private void initView() {
        this.tvContent = (TextView) findViewById(R.id.tv_content);
        this.tvZD = (TextView) findViewById(R.id.tv_zd);
        this.tvType = (TextView) findViewById(R.id.tv_type);
        this.tvTime = (TextView) findViewById(R.id.tv_time);
        this.img = (ImageView) findViewById(R.id.img);
        this.cardImg = (CardView) findViewById(R.id.card_img);
    }

    public void setData(final NewsBean bean) {
        if (!TextUtils.isEmpty(bean.newsTitle)) {
            this.tvContent.setVisibility(View.VISIBLE);
            this.tvContent.setText(bean.newsTitle);
        } else {
            this.tvContent.setVisibility(View.GONE);
        }
        // A null topLevel, or one of zero or less, hides tvZD: topLevel 1 shows it and 0 hides it.
        // Both branches then handle the time the same way.
        if (bean.topLevel == null || bean.topLevel.intValue() <= 0) {
            this.tvZD.setVisibility(View.GONE);
            // Visibility depends on publishTime being non-null, but the text shown comes from
            // showPublishTime.
            if (bean.publishTime != null) {
                this.tvType.setVisibility(View.VISIBLE);
                this.tvTime.setVisibility(View.VISIBLE);
                this.tvTime.setText(bean.showPublishTime);
            } else {
                this.tvType.setVisibility(View.GONE);
                this.tvTime.setVisibility(View.GONE);
            }
        } else {
            this.tvZD.setVisibility(View.VISIBLE);
            if (bean.publishTime != null) {
                this.tvType.setVisibility(View.VISIBLE);
                this.tvTime.setVisibility(View.VISIBLE);
                this.tvTime.setText(bean.showPublishTime);
            } else {
                this.tvType.setVisibility(View.GONE);
                this.tvTime.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(bean.thumbPath)) {
            this.cardImg.setVisibility(View.VISIBLE);
            // When there are several comma-separated paths, only the first is loaded. For
            // "a.jpg,b.jpg", "a.jpg" is appended to the string stored under HOST_RES.
            if (bean.thumbPath.contains(",")) {
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + bean.thumbPath.split(",")[0]).setRectCorner(3).into(this.img);
            } else {
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + bean.thumbPath).setRectCorner(3).into(this.img);
            }
        } else {
            this.cardImg.setVisibility(View.GONE);
        }
        // The listener is replaced on every call and reads the bean captured for that call, so a
        // tap acts on the latest item. The id becomes a string by concatenation with an empty
        // string.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SchemaUtil.skipTo(bean.id + "", bean.thumbPath, bean.newsTitle, bean.newsType);
            }
        });
    }

    @Override
    public <T extends IItemData> void setData(final int position, T data, EventDeal eventDeal) {
        setData((NewsBean) data);
    }

    @Override
    public View getItemView() {
        return this;
    }
}
