/*
 * News item with three thumbnails. Its views are looked up once after inflation. setData shows or
 * hides the title, the tvZD label and the tvType and tvTime pair from the NewsBean. It shows the
 * three image cards only when thumbPath lists at least three comma-separated paths. A tap on the
 * item passes the news id, paths, title and type to SchemaUtil.skipTo, and the three cards are
 * always shown or hidden together.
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

public class HomeCommonThreeImageView extends RelativeLayout implements IItemView {
    private CardView cardImg1;
    private CardView cardImg2;
    private CardView cardImg3;
    private ImageView imgOne;
    private ImageView imgThree;
    private ImageView imgTwo;
    private Context mContext;
    private TextView tvContent;
    private TextView tvTime;
    private TextView tvType;
    private TextView tvZD;

    public HomeCommonThreeImageView(Context context) {
        super(context);
        init(context);
    }

    public HomeCommonThreeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeCommonThreeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Children are looked up in initView, so inflation must happen first.
     */
    private void init(Context context) {
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.home_view_common_threeimg, this);
        initView();
    }

    private void initView() {
        this.tvContent = (TextView) findViewById(R.id.tv_content);
        this.tvZD = (TextView) findViewById(R.id.tv_zd);
        this.tvType = (TextView) findViewById(R.id.tv_type);
        this.tvTime = (TextView) findViewById(R.id.tv_time);
        this.imgOne = (ImageView) findViewById(R.id.imgone);
        this.imgTwo = (ImageView) findViewById(R.id.imgtwo);
        this.imgThree = (ImageView) findViewById(R.id.imgthree);
        this.cardImg1 = (CardView) findViewById(R.id.card_img1);
        this.cardImg2 = (CardView) findViewById(R.id.card_img2);
        this.cardImg3 = (CardView) findViewById(R.id.card_img3);
    }

    public void setData(final NewsBean bean) {
        if (!TextUtils.isEmpty(bean.newsTitle)) {
            this.tvContent.setVisibility(View.VISIBLE);
            this.tvContent.setText(bean.newsTitle);
        } else {
            this.tvContent.setVisibility(View.GONE);
        }
        // A topLevel that is null or at most zero hides tvZD, and anything above zero shows it.
        // Both branches handle the time alike, showing showPublishTime whenever publishTime is
        // non-null.
        if (bean.topLevel == null || bean.topLevel.intValue() <= 0) {
            this.tvZD.setVisibility(View.GONE);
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
            // A value without a comma counts as a single image and hides all three cards.
            if (bean.thumbPath.contains(",")) {
                String[] arr = bean.thumbPath.split(",");
                // String.split drops trailing empty strings. So "a,b," gives two parts and hides
                // the cards, while "a,b,c,d" gives four and loads only the first three.
                if (arr.length >= 3) {
                    this.cardImg1.setVisibility(View.VISIBLE);
                    this.cardImg2.setVisibility(View.VISIBLE);
                    this.cardImg3.setVisibility(View.VISIBLE);
                    // Each path is appended to the string stored under HOST_RES and loaded with
                    // setRectCorner(3).
                    ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + arr[0]).setRectCorner(3).into(this.imgOne);
                    ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + arr[1]).setRectCorner(3).into(this.imgTwo);
                    ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + arr[2]).setRectCorner(3).into(this.imgThree);
                } else {
                    // Fewer than three parts hide every card rather than showing a partial row.
                    // The image views keep whatever they last loaded but stay hidden.
                    this.cardImg1.setVisibility(View.GONE);
                    this.cardImg2.setVisibility(View.GONE);
                    this.cardImg3.setVisibility(View.GONE);
                }
            } else {
                this.cardImg1.setVisibility(View.GONE);
                this.cardImg2.setVisibility(View.GONE);
                this.cardImg3.setVisibility(View.GONE);
            }
        } else {
            this.cardImg1.setVisibility(View.GONE);
            this.cardImg2.setVisibility(View.GONE);
            this.cardImg3.setVisibility(View.GONE);
        }
        // Set on every call, this listener replaces the previous one and reads the bean captured
        // for this call.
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
