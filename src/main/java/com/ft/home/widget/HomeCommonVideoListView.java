/*
 * Renders a news item as a video list row with a title, a pinned marker, a publish time, a 16:9
 * thumbnail card and a count line, and opens the item through SchemaUtil on tap. The constructors
 * inflate the layout and cache the child views once. setData then fills them from a NewsBean on
 * each bind. Its branches set visibility both ways because a recycled row may still show the
 * previous item's state.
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

import androidx.cardview.widget.CardView;

import app.base.image.ImageLoader;

import com.ft.common.utils.SchemaUtil;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.home.R;
import com.ft.home.bean.EventDeal;
import com.ft.home.bean.IItemData;
import com.ft.home.bean.NewsBean;

public class HomeCommonVideoListView extends RelativeLayout implements IItemView {

    private Context mContext;
    private TextView tvContent;
    private TextView tvZD;
    private TextView tvType;
    private TextView tvTime;
    private ImageView img;
    private CardView cardImg;
    private TextView tvNum;

    public HomeCommonVideoListView(Context context) {
        super(context);
        init(context);
    }

    public HomeCommonVideoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeCommonVideoListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors route here. The layout is inflated with this as its parent, so its
     * children become descendants of this view and initView can find them by id.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
        mLayoutInflater.inflate(R.layout.home_view_common_videolist, this);
        initView();
    }

    private void initView() {
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvZD = (TextView) findViewById(R.id.tv_zd);
        tvType = (TextView) findViewById(R.id.tv_type);
        tvTime = (TextView) findViewById(R.id.tv_time);
        img = (ImageView) findViewById(R.id.img);
        cardImg = (CardView) findViewById(R.id.card_img);
        tvNum = (TextView) findViewById(R.id.tv_num);
    }

    /**
     * The bean must be non-null because VH skips binding when data is null. An empty title hides
     * its view instead of leaving the old text in place.
     */
    public void setData(final NewsBean bean) {
        if (!TextUtils.isEmpty(bean.newsTitle)) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(bean.newsTitle);
        } else {
            tvContent.setVisibility(View.GONE);
        }
        // Only topLevel decides whether the pinned marker shows; both branches then apply the same
        // time rule. Type and time are shown only when publishTime is non-null, but the text
        // displayed comes from showPublishTime.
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

        // The card fills the display width at a 16:9 height. For example, a width of 1080 gives
        // (int)(1080*9/16) = 607.
        if (!TextUtils.isEmpty(bean.thumbPath)) {
            cardImg.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams lp = cardImg.getLayoutParams();
            lp.width = ToolBox.getDisplayWith();
            lp.height = (int) (ToolBox.getDisplayWith()*9f/16f);
            // When thumbPath is comma-separated, only the first path is loaded, prefixed with the
            // HOST_RES preference value. For example, "a.jpg,b.jpg" loads HOST_RES + "a.jpg".
            if (bean.thumbPath.contains(",")) {
                String[] paths = bean.thumbPath.split(",");
                String imgUrl = SharedPreferenceUtil.getString("HOST_RES") + paths[0];
                ImageLoader.load(imgUrl)
                        .setRectCorner(3)
                        .into(img);

            } else {
                String imgUrl = SharedPreferenceUtil.getString("HOST_RES") + bean.thumbPath;
                ImageLoader.load(imgUrl)
                        .setRectCorner(3)
                        .into(img);
            }
        } else {
            cardImg.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind, so a recycled row opens the bean captured by
        // this call rather than an older one.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SchemaUtil.skipTo("" + bean.id, bean.thumbPath,
                        bean.newsTitle, bean.newsType);
            }
        });

        // Unlike the other views, tvNum is filled on every bind and never hidden. attachCount is
        // concatenated with a fixed suffix.
        tvNum.setText(bean.attachCount+"集");
    }

    /**
     * This is the entry point from VH. The cast assumes the factory creates this view only for
     * NewsBean data; any other IItemData type throws, and VH catches and prints the exception.
     */
    @Override
    public <T extends IItemData> void setData(int p, final T data, EventDeal e) {
        NewsBean bean = (NewsBean) data;
        setData(bean);
    }

    /**
     * Returning this lets VH hand the real widget to RecyclerView even when the caller holds a
     * proxy.
     */
    @Override
    public View getItemView() {
        return this;
    }
}
