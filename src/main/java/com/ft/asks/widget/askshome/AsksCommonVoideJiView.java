/*
 * Shows one home-page video collection entry. It has a title, a cover sized to the screen width,
 * an episode count such as 共8集, a pinned marker and a publish time. Each constructor inflates and
 * binds the layout through init. setData fills the views from a NewsBean and sets a click listener
 * that navigates with ARouter to a detail route instead of going through SchemaUtil.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.asks.R;
import com.ft.asks.R2;
import com.ft.asks.bean.NewsBean;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;

/**
 * 首页中视频集容器
 */
public class AsksCommonVoideJiView extends RelativeLayout implements IItemView {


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

    public AsksCommonVoideJiView(Context context) {
        super(context);
        init(context);
    }

    public AsksCommonVoideJiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AsksCommonVoideJiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        this.mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.asks_view_common_voideji, this);
        ButterKnife.bind(this);
        initView();
    }

    public void setData(final NewsBean bean) {
        //标题
        if (!TextUtils.isEmpty(bean.getNewsTitle())) {
            tvTitle.setText(bean.getNewsTitle());
        } else {
            tvTitle.setText("");
        }
        //图片
        if (!TextUtils.isEmpty(bean.getThumbPath())) {
            // The cover address joins the HOST_RES preference value with the result of
            // ToolBox.getThumbPath for the stored path.
            ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(bean.getThumbPath())).setRectCorner(3).into(imagePic);
        } else {
            // Clearing the drawable keeps an earlier item's cover from showing when this one has
            // none.
            imagePic.setImageDrawable(null);
        }
        // The height is 9/16 of the display width, truncated. A width of 720 gives 405, and 1080
        // gives 607 from 607.5.
        relaImage.getLayoutParams().height = (int) ((float) ToolBox.getDisplayWith() * 9f / 16f);
        //视频集数
        tvCount.setText("共"+bean.getAttachCount()+"集");
        //时间
        if (!TextUtils.isEmpty(bean.getShowPublishTime())) {
            // The type label and the time are shown only when a publish time exists, and are
            // otherwise hidden together.
            tvType.setVisibility(View.VISIBLE);
            tvTime.setVisibility(VISIBLE);
            tvTime.setText(bean.getShowPublishTime());
        } else {
            tvType.setVisibility(GONE);
            tvTime.setVisibility(View.GONE);
        }
        //置顶
        if(bean.getTopLevel()>0){
            // A top level above zero shows the pinned marker.
            tvZd.setVisibility(View.VISIBLE);
        }else{
            tvZd.setVisibility(View.GONE);
        }


        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is turned into text by concatenation. The title is handled the same way,
                // so a null title reaches the route as the text "null".
                String newsId=bean.getId()+"";
                String title=bean.getNewsTitle()+"";
                // The detail route receives newsId and title as string extras, taken from the bean
                // passed to the latest setData.
                ARouter.getInstance().build("/asks/voidejidetail").withString("newsId", newsId).withString("title",title).navigation();
            }
        });

    }

    @Override
    public <T extends AsksItemData> void setData(int position, T data, AsksEventDeal eventDeal) {
        // data must be a NewsBean or the cast fails, and position and eventDeal are unused.
        setData((NewsBean) data);
    }

    private void initView() {

    }

    @Override
    public View getItemView() {
        return this;
    }
}
