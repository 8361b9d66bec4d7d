/*
 * Renders one news item as a single-video card in the asks list: a 16:9 thumbnail with its play
 * duration, the title, an optional publish time and a pinned marker. Each constructor runs init,
 * which inflates the layout into this view, binds the fields through ButterKnife, then calls
 * initView. The list binds through the generic setData, which casts to NewsBean and hands off to
 * the typed setData. A click passes the item to SchemaUtil.skipTo.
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
import com.ft.video.utils.TimeFormater;

public class AsksCommonVoideSingleView extends RelativeLayout implements IItemView{
    @BindView(R2.id.rela_image)
    RelativeLayout relaImage;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.image_pic)
    ImageView imagePic;
    @BindView(R2.id.tv_videotime)
    TextView tvVideotime;
    @BindView(R2.id.tv_zd)
    TextView tvZd;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.lin)
    LinearLayout lin;

    private Context mContext;

    public AsksCommonVoideSingleView(Context context) {
        super(context);
        init(context);
    }

    public AsksCommonVoideSingleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AsksCommonVoideSingleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    /**
     * Inflating must come before ButterKnife.bind, because binding looks the child views up by id
     * and fails if they are not there yet.
     */
    private void init(Context context){
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.asks_view_common_voideslingle,this);
        ButterKnife.bind(this);
        initView();
    }

    public void setData(final NewsBean bean){
        // Keeps the image area at 16:9 of the display width; for a width of 1080 the height is
        // 1080*9/16 = 607.5, truncated to 607.
        relaImage.getLayoutParams().height= (int) (ToolBox.getDisplayWith()*9f/16f);
        if(!TextUtils.isEmpty(bean.getNewsTitle())){
            tvTitle.setText(bean.getNewsTitle());
        }else{
            tvTitle.setText("");
        }

        // Every branch resets its view, so a recycled card never keeps the previous item's title,
        // picture or visibility.
        if(!TextUtils.isEmpty(bean.getThumbPath())){
            ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+ToolBox.getThumbPath(bean.getThumbPath())).setRectCorner(3)
                    .into(imagePic);
        }else{
            imagePic.setImageDrawable(null);
        }
        // Play time is multiplied by 1000 before formatting, so a value of 75 is passed on as
        // 75000 ms.
        tvVideotime.setText(TimeFormater.formatMs(bean.getPlayTime()*1000));
        if(!TextUtils.isEmpty(bean.getShowPublishTime())){
            tvType.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(bean.getShowPublishTime());
        }else{
            tvType.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
        }
        if(bean.getTopLevel()>0){
            tvZd.setVisibility(View.VISIBLE);
        }else{
            tvZd.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind and captures this bean, so a click always opens
        // the item bound last.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SchemaUtil.skipTo(bean.getId()+"",bean.getThumbPath(),bean.getNewsTitle(),bean.getNewsType());
            }
        });
    }

    @Override
    public <T extends AsksItemData> void setData(int position, T data, AsksEventDeal listener) {
        // Data that is not a NewsBean throws ClassCastException here; AsksVH catches and logs it.
        NewsBean bean = (NewsBean) data;
        setData(bean);
    }

    private void initView(){
    }

    @Override
    public View getItemView() {
        return this;
    }
}
