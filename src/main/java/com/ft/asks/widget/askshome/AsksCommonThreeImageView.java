/*
 * Shows one home-page article as a title with a row of three thumbnails, a pinned marker and a
 * publish time. Each constructor runs init, which inflates and binds the layout before any data is
 * set. setData fills the views from a NewsBean and installs a click listener that opens the item
 * through SchemaUtil. The IItemView form of setData forwards to it after a cast.
 */
package com.ft.asks.widget.askshome;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.image.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.asks.R;
import com.ft.asks.R2;
import com.ft.asks.bean.NewsBean;
import com.ft.common.utils.SchemaUtil;
import com.ft.common.utils.SharedPreferenceUtil;

/**
 * 首页中三图文章容器
 */
public class AsksCommonThreeImageView extends RelativeLayout implements IItemView {


    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.imgone)
    ImageView imgone;
    @BindView(R2.id.card_img1)
    RelativeLayout cardImg1;
    @BindView(R2.id.imgtwo)
    ImageView imgtwo;
    @BindView(R2.id.card_img2)
    RelativeLayout cardImg2;
    @BindView(R2.id.imgthree)
    ImageView imgthree;
    @BindView(R2.id.card_img3)
    RelativeLayout cardImg3;
    @BindView(R2.id.lin_content)
    LinearLayout linContent;
    @BindView(R2.id.tv_zd)
    TextView tvZd;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.lin)
    LinearLayout lin;
    private Context mContext;

    public AsksCommonThreeImageView(Context context) {
        super(context);
        init(context);
    }

    public AsksCommonThreeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AsksCommonThreeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }



    private void init(Context context) {
        this.mContext = context;
        // Passing this as the root attaches the inflated children to this layout. Binding must
        // come after, because the field lookups search those children and fail on a missing id.
        LayoutInflater.from(mContext).inflate(R.layout.asks_view_common_three_image, this);
        ButterKnife.bind(this);
        initView();
    }

    public void setData(final NewsBean bean) {

        // bean must not be null. A missing title is written as empty text, so refilling the view
        // does not keep an earlier title.
        if (!TextUtils.isEmpty(bean.getNewsTitle())) {
            tvTitle.setText(bean.getNewsTitle());
        } else {
            tvTitle.setText("");
        }
        if (!TextUtils.isEmpty(bean.getThumbPath())) {
            // The row appears only if the path splits on commas into three or more parts. "a,b,c"
            // loads three images, while "a,b", a path with no comma, or "a,b," (split drops the
            // trailing empty part) hides all three cards. Parts after the third are ignored.
            if(bean.getThumbPath().contains(",")){
                String[] thumbPath=bean.getThumbPath().split(",");
                if(thumbPath.length>=3){
                    cardImg1.setVisibility(VISIBLE);
                    cardImg2.setVisibility(VISIBLE);
                    cardImg3.setVisibility(VISIBLE);
                    // Each relative part is appended to the HOST_RES value read from shared
                    // preferences to form the image address.
                    ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + thumbPath[0]).setRectCorner(3).into(imgone);
                    ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + thumbPath[1]).setRectCorner(3).into(imgtwo);
                    ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + thumbPath[2]).setRectCorner(3).into(imgthree);
                }else{
                    cardImg1.setVisibility(GONE);
                    cardImg2.setVisibility(GONE);
                    cardImg3.setVisibility(GONE);
                }
            }else{
                cardImg1.setVisibility(GONE);
                cardImg2.setVisibility(GONE);
                cardImg3.setVisibility(GONE);
            }


        }else{
            cardImg1.setVisibility(GONE);
            cardImg2.setVisibility(GONE);
            cardImg3.setVisibility(GONE);
        }

        // The type label and the time are shown or hidden together, keyed only on whether a
        // publish time is present.
        if (!TextUtils.isEmpty(bean.getShowPublishTime())) {
            tvType.setVisibility(View.VISIBLE);
            tvTime.setVisibility(VISIBLE);
            tvTime.setText(bean.getShowPublishTime());
        } else {
            tvType.setVisibility(GONE);
            tvTime.setVisibility(View.GONE);
        }

        // Any top level above zero shows the pinned marker, and zero or less hides it.
        if(bean.getTopLevel()>0){
            tvZd.setVisibility(View.VISIBLE);
        }else{
            tvZd.setVisibility(View.GONE);
        }

        // Each call replaces the listener, which keeps this bean. A click therefore opens the item
        // set last and passes the whole comma-separated thumb path.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                SchemaUtil.skipTo(bean.getId()+"",bean.getThumbPath(),bean.getNewsTitle(),bean.getNewsType());
            }
        });

    }

    @Override
    public <T extends AsksItemData> void setData(int position, T data, AsksEventDeal eventDeal) {
        // position and eventDeal are unused, and data must be a NewsBean or the cast throws
        // ClassCastException.
        setData((NewsBean) data);
    }

    private void initView() {

    }

    @Override
    public View getItemView() {
        return this;
    }
}
