/*
 * Shows one home-page photo gallery entry. It has a title, a cover sized to the screen width, a
 * picture count such as 共12张 for twelve, a pinned marker and a publish time. init inflates and
 * binds the layout in each constructor. setData fills everything from a NewsBean and sets a click
 * listener that opens the item through SchemaUtil.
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

/**
 * 首页中图集容器
 */
public class AsksCommonTuJiView extends RelativeLayout implements IItemView {


    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.image_pic)
    ImageView imagePic;
    @BindView(R2.id.tv_count)
    TextView tvCount;
    @BindView(R2.id.tv_zd)
    TextView tvZd;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.lin)
    LinearLayout lin;
    @BindView(R2.id.rela_image)
    RelativeLayout relaImage;
    private Context mContext;

    public AsksCommonTuJiView(Context context) {
        super(context);
        init(context);
    }

    public AsksCommonTuJiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AsksCommonTuJiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }



    private void init(Context context) {
        this.mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.asks_view_common_tuji, this);
        ButterKnife.bind(this);
        initView();
    }

    public void setData(final NewsBean bean) {

        // The image container is made 9/16 as tall as the display width, truncated to whole
        // pixels. A width of 1080 gives 607.5, which is stored as 607.
        relaImage.getLayoutParams().height = (int) ((float) ToolBox.getDisplayWith() * 9f / 16f);
        //标题
        if (!TextUtils.isEmpty(bean.getNewsTitle())) {
            tvTitle.setText(bean.getNewsTitle());
        } else {
            tvTitle.setText("");
        }
        //图片
        if (!TextUtils.isEmpty(bean.getThumbPath())) {
            // The cover address is the HOST_RES preference value followed by whatever
            // ToolBox.getThumbPath returns for the stored path.
            ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(bean.getThumbPath())).setRectCorner(3).into(imagePic);
        } else {
            // With no path the old picture is cleared, so an earlier cover does not linger.
            imagePic.setImageDrawable(null);
        }
        //图集数量
        tvCount.setText("共"+bean.getAttachCount()+"张");
        //时间
        if (!TextUtils.isEmpty(bean.getShowPublishTime())) {
            // The type label and the time share one visibility, driven by whether a publish time
            // exists.
            tvType.setVisibility(View.VISIBLE);
            tvTime.setVisibility(VISIBLE);
            tvTime.setText(bean.getShowPublishTime());
        } else {
            tvType.setVisibility(GONE);
            tvTime.setVisibility(View.GONE);
        }
        //置顶
        if(bean.getTopLevel()>0){
            // Only a top level above zero shows the pinned marker.
            tvZd.setVisibility(View.VISIBLE);
        }else{
            tvZd.setVisibility(View.GONE);
        }

        //跳转
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is replaced on each setData and reads this bean when clicked,
                // passing the thumb path unchanged.
                SchemaUtil.skipTo(bean.getId()+"",bean.getThumbPath(),bean.getNewsTitle(),bean.getNewsType());
            }
        });

    }

    @Override
    public <T extends AsksItemData> void setData(int position, T data, AsksEventDeal eventDeal) {
        // data must be a NewsBean, and position and eventDeal are ignored.
        setData((NewsBean) data);
    }

    private void initView() {

    }

    @Override
    public View getItemView() {
        return this;
    }
}
