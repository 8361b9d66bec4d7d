/*
 * Renders one news item as a card with a title, a pinned marker, a type label and time, a 16:9
 * headline image, an image count, and a video duration with a play icon. setData takes a NewsBean,
 * and the generic IItemView overload casts to it. Each child view is filled or hidden from the
 * bean on every bind, so a reused view does not show the previous item's state. The image width
 * depends on whether eventDeal reports a recommend list. A click opens the item through SchemaUtil
 * with its id, thumbnail, title and type.
 */
package com.ft.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.image.ImageLoader;

import com.ft.common.utils.SchemaUtil;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.home.R;
import com.ft.home.bean.EventDeal;
import com.ft.home.bean.IItemData;
import com.ft.home.bean.NewsBean;
import com.ft.video.utils.TimeFormater;

/**
 * 头图
 */
public class HomeCommonBigImageView extends RelativeLayout implements IItemView {

    private Context mContext;
    private ImageView img;
    private RelativeLayout cardImg;

    private ImageView img_playicon;
    private TextView tvContent, tvZD, tvType, tvTime;
    private TextView tv_count;
    private TextView tvVideoTime;


    public HomeCommonBigImageView(Context context) {
        super(context);
        init(context);
    }

    public HomeCommonBigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeCommonBigImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors come here, inflating the layout into this view before initView looks
     * up its children.
     */
    private void init(Context mContext) {
        this.mContext = mContext;
        LayoutInflater.from(mContext).inflate(R.layout.home_view_common_bigimg, this);
        initView();
    }

    private void initView() {
        tvContent = findViewById(R.id.tv_content);
        tvZD = findViewById(R.id.tv_zd);
        tvType = findViewById(R.id.tv_type);
        tvTime = findViewById(R.id.tv_time);

        img = findViewById(R.id.img);
        cardImg = findViewById(R.id.card_img);

        tvVideoTime = findViewById(R.id.tv_video_time);

        tv_count = findViewById(R.id.tv_count);
        img_playicon = findViewById(R.id.img_playicon);
    }

    @Override
    public View getItemView() {
        return this;
    }

    @Override
    public <T extends IItemData> void setData(int position, T data, EventDeal eventDeal) {
        // The cast throws ClassCastException if the item data is not a NewsBean.
        setData((NewsBean) data, eventDeal);
    }

    public void setData(final NewsBean bean, EventDeal eventDeal) {

        if (!TextUtils.isEmpty(bean.newsTitle)) {
            tvContent.setVisibility(VISIBLE);
            tvContent.setText(bean.newsTitle);
        } else {
            tvContent.setVisibility(GONE);
        }
        // The count text is set for every item but shown only when newsType is 3.
        tv_count.setText("共" + bean.attachCount + "张");
        // The pinned marker shows only for a positive topLevel, and null counts as not pinned. In
        // both branches, type and time appear together only when publishTime is non-null, while
        // the displayed text is showPublishTime.
        if (bean.topLevel != null && bean.topLevel > 0) {
            tvZD.setVisibility(VISIBLE);
            if (bean.publishTime != null) {
                tvType.setVisibility(VISIBLE);
                tvTime.setVisibility(VISIBLE);
                tvTime.setText(bean.showPublishTime);
            } else {
                tvType.setVisibility(GONE);
                tvTime.setVisibility(GONE);
            }
        } else {
            tvZD.setVisibility(GONE);
            if (bean.publishTime != null) {
                tvType.setVisibility(VISIBLE);
                tvTime.setVisibility(VISIBLE);
                tvTime.setText(bean.showPublishTime);
            } else {
                tvType.setVisibility(GONE);
                tvTime.setVisibility(GONE);
            }
        }

        if (!TextUtils.isEmpty(bean.thumbPath)) {//有图
            cardImg.setVisibility(VISIBLE);
            ViewGroup.LayoutParams layoutParams = cardImg.getLayoutParams();

            // Example on a 1080 px wide display: a recommend card is 1080 by 607 (1080 * 9 / 16 =
            // 607.5, truncated). Other cards are 27dp narrower, keep the same ratio and get
            // corners rounded by 3.
            if (eventDeal != null && eventDeal.isRecommend()) {
                layoutParams.width = ToolBox.getDisplayWith();
                layoutParams.height = (int) (ToolBox.getDisplayWith() * 9.0f / 16);
                // The URL is the stored "HOST_RES" prefix followed by ToolBox.getThumbPath of
                // thumbPath.
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(bean.thumbPath)
                ).into(img);
            } else {
                layoutParams.width = ToolBox.getDisplayWith() - ToolBox.dp2px(27.0f);
                layoutParams.height = (int) (layoutParams.width * 9.0f / 16);
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")
                        + ToolBox.getThumbPath(bean.thumbPath)
                ).setRectCorner(3).into(img);
            }

        } else {//没有图
            cardImg.setVisibility(GONE);
        }

        // The listener is replaced on every bind and captures the current bean, so a click always
        // opens the item now shown. The id becomes a string by concatenation.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SchemaUtil.skipTo(bean.id + ""
                        , bean.thumbPath, bean.newsTitle
                        , bean.newsType
                );
            }
        });
        if (bean.newsType == 3) {

            tv_count.setVisibility(VISIBLE);
        } else {
            tv_count.setVisibility(GONE);
        }


        // showType 5 shows the duration and the play icon. playTime is multiplied by 1000 before
        // formatMs, so 90 becomes 90000.
        if (bean.showType == 5) {
            tvVideoTime.setVisibility(View.VISIBLE);
            img_playicon.setVisibility(View.VISIBLE);

            tvVideoTime.setText(TimeFormater.formatMs(bean.playTime * 1000));
        } else {
            tvVideoTime.setVisibility(View.GONE);
            img_playicon.setVisibility(View.GONE);
        }
    }
}
