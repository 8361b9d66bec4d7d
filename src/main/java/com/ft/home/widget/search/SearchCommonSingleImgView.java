/*
 * Fills a search-result row for a single item. The row has a card sized to the screen width at
 * 16:9, a sharp and a blurred copy of the thumbnail, a source label and a publish time. The list
 * calls the public setData(position, item, handler), which casts the item to SearchInfo and passes
 * it to the private setData. That method reads one SearchNewsBean from getResult and writes every
 * view from it. Tapping the row and tapping the source label open different SchemaUtil targets
 * built from the same bean.
 */
package com.ft.home.widget.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.base.glide.BlurTransformation;
import app.base.image.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.common.utils.SchemaUtil;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.home.R;
import com.ft.home.R2;
import com.ft.home.bean.SearchEventDeal;
import com.ft.home.bean.SearchIItemData;
import com.ft.home.bean.SearchInfo;
import com.ft.home.bean.SearchNewsBean;

public class SearchCommonSingleImgView extends RelativeLayout implements SearchIItemView {


    @BindView(R2.id.img_thumb)
    ImageView imgThumb;
    @BindView(R2.id.img_thumb1)
    ImageView img_thumb1;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.tv_time)
    TextView tvTime;

    @BindView(R2.id.card)
    CardView card;

    /**
     * Context from the constructor, used to inflate the layout and to build the
     * BlurTransformation.
     */
    private Context mContext;

    /**
     * Each constructor stores the context before init, because init inflates through mContext.
     */
    public SearchCommonSingleImgView(Context context) {
        super(context);
        mContext=context;
        init();
    }

    public SearchCommonSingleImgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        init();
    }

    public SearchCommonSingleImgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        mContext=context;
        init();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.home_view_search_common_singleimg,this);
        ButterKnife.bind(this);
    }

    /**
     * A null result returns before any view changes, so the row keeps its earlier content.
     */
    private void setData(SearchInfo searchInfo){
        if(searchInfo.getResult()==null){
            return;
        }

        // The card width is set to the display width and the height to 9/16 of it, truncated; for
        // example, 1080 gives 607. The LayoutParams object is changed in place.
        ViewGroup.LayoutParams layoutParams=card.getLayoutParams();
        layoutParams.width=ToolBox.getDisplayWith();
        layoutParams.height=(int)(ToolBox.getDisplayWith()*9.0f/16.0f);
        // Elevation of 3 dp, converted to pixels by ToolBox.dp2px.
        card.setElevation(ToolBox.dp2px(3.0f));
        final SearchNewsBean searchNewsBean=searchInfo.getResult();

        // A row click passes dataNewsId, thumbPath, sourceDesc, contSubType and shortcutLink to
        // SchemaUtil.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                SchemaUtil.skipTo(searchNewsBean.dataNewsId+"",searchNewsBean.thumbPath,searchNewsBean.sourceDesc,searchNewsBean.contSubType.intValue(),searchNewsBean.shortcutLink);
            }
        });

        // A missing thumbPath hides imgThumb and clears img_thumb1.
        if(!TextUtils.isEmpty(searchNewsBean.thumbPath)) {
            imgThumb.setVisibility(VISIBLE);
            ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(searchNewsBean.thumbPath)).into(imgThumb);
            // Same URL as imgThumb, built from the HOST_RES preference and ToolBox.getThumbPath,
            // but rounded by 3 and blurred before going into img_thumb1.
            ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(searchNewsBean.thumbPath)).setRectCorner(3).bitmapTransformer(new BlurTransformation(mContext, 14, 5)).into(img_thumb1);
        }else{
            imgThumb.setVisibility(GONE);
            img_thumb1.setImageDrawable(null);
        }

        if(!TextUtils.isEmpty(searchNewsBean.sourceDesc)){
            tvType.setText(searchNewsBean.sourceDesc);
            // A label click passes dataId, thumbPath, dataTitle, newsType, parentType and
            // parentDataId, which is a different target from the row click.
            tvType.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    SchemaUtil.skipTo(searchNewsBean.dataId + "", searchNewsBean.thumbPath, searchNewsBean.dataTitle, searchNewsBean.newsType.intValue(), searchNewsBean.parentType, searchNewsBean.parentDataId.longValue());
                }
            });
        }else{
            tvType.setText("");
            tvType.setOnClickListener(null);
            // setOnClickListener makes a view clickable even when given null, so clickable is
            // cleared afterwards. A non-clickable label lets the tap fall through to the row's
            // listener.
            tvType.setClickable(false);
        }
        // The publish time is shown as given, without HTML parsing, and becomes empty text when
        // missing.
        if(!TextUtils.isEmpty(searchNewsBean.showPublishTime)){
            tvTime.setText(searchNewsBean.showPublishTime);
        }else{
            tvTime.setText("");
        }
    }

    /**
     * Unchecked cast: an item that is not a SearchInfo throws ClassCastException. position and
     * searchEventDeal are ignored.
     */
    @Override
    public <T extends SearchIItemData> void setData(int position, T t, SearchEventDeal searchEventDeal) {
        setData((SearchInfo) t);
    }

    @Override
    public View getItemView() {
        return this;
    }

}
