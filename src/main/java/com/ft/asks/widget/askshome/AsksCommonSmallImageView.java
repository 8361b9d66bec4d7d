/*
 * Small-thumbnail news item view that inflates its layout into itself, binds child views with
 * ButterKnife and fills them from a NewsBean. setData sets or clears the title and either loads
 * the thumbnail with setRectCorner(3) or clears the image. It toggles the publish time and the
 * tvZd marker and sets a click listener that opens the item through SchemaUtil.skipTo. No
 * container is resized here; sizes come from the layout.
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
import com.ft.common.utils.ToolBox;

//小图展示
public class AsksCommonSmallImageView extends RelativeLayout implements IItemView {
    private Context mContext;

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.image_pic)
    ImageView imagePic;
    @BindView(R2.id.card_img)
    RelativeLayout cardImg;
    @BindView(R2.id.tv_zd)
    TextView tvZd;
    @BindView(R2.id.lin)
    LinearLayout lin;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.tv_time)
    TextView tvTime;

    public AsksCommonSmallImageView(Context context) {
        super(context);
        init(context);
    }

    public AsksCommonSmallImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AsksCommonSmallImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.asks_view_common_smallimage, this);
        // Must follow inflation, because the bound ids are found among the children just inflated.
        ButterKnife.bind(this);
        initView();
    }

    public void setData(NewsBean bean) {
        if (!TextUtils.isEmpty(bean.getNewsTitle())){
            tvTitle.setText(bean.getNewsTitle());
        } else {
            // Clearing to an empty string keeps an earlier title from lingering.
            tvTitle.setText("");
        }
        // An empty thumb path loads nothing and clears the image view; otherwise
        // ToolBox.getThumbPath's result is appended to the HOST_RES value.
        if (!TextUtils.isEmpty(bean.getThumbPath())){
            ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+ToolBox.getThumbPath(bean.getThumbPath()))
                      .setRectCorner(3)
                      .into(imagePic);
        } else {
            // Clearing avoids showing a previous item's picture.
            imagePic.setImageDrawable(null);
        }

        // The type and time labels share visibility; when hidden, tvTime keeps its former text.
        if (!TextUtils.isEmpty(bean.getShowPublishTime())){
            tvType.setVisibility(VISIBLE);
            tvTime.setVisibility(VISIBLE);
            tvTime.setText(bean.getShowPublishTime());
        } else {
            tvType.setVisibility(GONE);
            tvTime.setVisibility(GONE);
        }
        // A top level of 0 or less hides tvZd.
        if (bean.getTopLevel() > 0) {
            tvZd.setVisibility(VISIBLE);
        } else {
            tvZd.setVisibility(GONE);
        }

        // Each setData installs a new listener over the old one, capturing this bean.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                SchemaUtil.skipTo(bean.getId() + "", bean.getThumbPath(), bean.getNewsTitle(), bean.getNewsType());
               
            }
        });
    }

    @Override
    public <T extends AsksItemData> void setData(int position, T data, AsksEventDeal eventDeal) {
        // Throws ClassCastException for items that are not NewsBean.
        NewsBean itemData = (NewsBean) data;
        setData(itemData);
    }

    private void initView() {
        
    }

    @Override
    public View getItemView() {
        return this;
    }

    
}
