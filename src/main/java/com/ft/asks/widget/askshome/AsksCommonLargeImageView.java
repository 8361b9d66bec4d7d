/*
 * Large-picture news item view that inflates its layout into itself, binds child views with
 * ButterKnife and fills them from a NewsBean. setData sets the title and either loads the
 * thumbnail with setRectCorner(3) or clears it. It sizes the image container to a 16:9 box across
 * the display width and shows the picture count. It toggles the publish time and the tvZd marker,
 * and makes the whole view open the item through SchemaUtil.skipTo. The IItemView setData casts to
 * NewsBean and delegates.
 */
package com.ft.asks.widget.askshome;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

//大图展示
public class AsksCommonLargeImageView extends RelativeLayout implements IItemView {
    private Context mContext;

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.image_pic)
    ImageView imagePic;
    @BindView(R2.id.tv_count)
    TextView tvCount;
    @BindView(R2.id.rela_image)
    RelativeLayout relaImage;
    @BindView(R2.id.tv_zd)
    TextView tvZd;
    @BindView(R2.id.lin)
    LinearLayout lin;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.tv_time)
    TextView tvTime;

    public AsksCommonLargeImageView(Context context) {
        super(context);
        init(context);
    }

    public AsksCommonLargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AsksCommonLargeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.asks_view_common_largertu, this);
        // Binding has to come after inflation so the bound ids exist among this view's children.
        ButterKnife.bind(this);
        initView();
    }

    public void setData(NewsBean bean) {
        if (!TextUtils.isEmpty(bean.getNewsTitle())){
            tvTitle.setText(bean.getNewsTitle());
        } else {
            // An empty title clears the text so the view shows no stale title.
            tvTitle.setText("");
        }
        // An empty thumb path loads nothing and clears the image; otherwise the result of ToolBox.getThumbPath is
        // appended to the HOST_RES preference value.
        if (!TextUtils.isEmpty(bean.getThumbPath())){
            ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+ ToolBox.getThumbPath(bean.getThumbPath()))
                      .setRectCorner(3)
                      .into(imagePic);
        } else {
            // Clearing keeps an earlier item's picture from staying on screen.
            imagePic.setImageDrawable(null);
        }
        // The params object is changed in place: with a display width of 1080, the height becomes
        // (int)(1080 × 9 / 16) = 607, with the fraction dropped.
        ViewGroup.LayoutParams layoutParams = relaImage.getLayoutParams();
        layoutParams.height= (int) (ToolBox.getDisplayWith()*9f/16f);


        // Shows the count between 共 and 张, e.g. an attach count of 5 gives 共5张.
        tvCount.setText("共"+bean.getAttachCount()+"张");

        // The type and time labels show or hide together; tvTime's text is only updated when they
        // are shown.
        if (!TextUtils.isEmpty(bean.getShowPublishTime())){
            tvType.setVisibility(VISIBLE);
            tvTime.setVisibility(VISIBLE);
            tvTime.setText(bean.getShowPublishTime());
        } else {
            tvType.setVisibility(GONE);
            tvTime.setVisibility(GONE);
        }
        // Only a top level above zero shows tvZd.
        if (bean.getTopLevel() > 0) {
            tvZd.setVisibility(VISIBLE);
        } else {
            tvZd.setVisibility(GONE);
        }

        // Replaces any earlier listener; the captured bean's id, thumb path, title and type go to
        // SchemaUtil.skipTo.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                SchemaUtil.skipTo(bean.getId() + "", bean.getThumbPath(), bean.getNewsTitle(), bean.getNewsType());

            }
        });
        
    }

    @Override
    public <T extends AsksItemData> void setData(int position, T data, AsksEventDeal eventDeal) {
        // Items that are not NewsBean throw ClassCastException.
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
