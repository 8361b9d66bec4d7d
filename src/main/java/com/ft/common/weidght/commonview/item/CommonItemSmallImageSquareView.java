/*
 * Renders one news entry as a list row with a square thumbnail, title, optional subtitle, read
 * count, type label, theme labels and a pinned mark, and opens the entry on tap. Each constructor
 * inflates the layout and binds its child views. The host list calls the ICommonItemView setData,
 * which casts the data to AndroidNews and passes it to the public setData that fills every view.
 */
package com.ft.common.weidght.commonview.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.image.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.common.bean.AndroidNews;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SchemaUtil;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.common.weidght.commonview.AndroidNewsImageUtil;
import com.ft.common.weidght.commonview.CommonEventDeal;
import com.ft.common.weidght.commonview.ICommonItemData;
import com.ft.common.weidght.commonview.TypeFilter;
import com.ft.slcommon.R;
import com.ft.slcommon.R2;

public class CommonItemSmallImageSquareView extends RelativeLayout implements ICommonItemView {
    
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_theme)
    CommonThemeBreakLayout tvTheme;
    @BindView(R2.id.tv_info)
    TextView tvInfo;
    @BindView(R2.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R2.id.tv_readnum)
    TextView tvReadnum;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.iv_mark)
    ImageView ivMark;
    
    public CommonItemSmallImageSquareView(Context context) {
        super(context);
        init();
    }
    
    public CommonItemSmallImageSquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    public CommonItemSmallImageSquareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    
    public CommonItemSmallImageSquareView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }
    
    /**
     * Inflation must come before ButterKnife.bind, because binding looks up the annotated views by
     * id in the tree that this call adds to the layout.
     */
    private void init(){
        inflate(getContext(), R.layout.common_layout_smallimage_square_view,this);
        ButterKnife.bind(this);
    }
    
    /**
     * Every view is set on each call, including showing or hiding ivMark and tvInfo, so a recycled
     * row never keeps state from the entry it showed before.
     */
    public void setData(final AndroidNews news){
        if (news.isTop()) {
            ivMark.setVisibility(VISIBLE);
        } else {
            ivMark.setVisibility(GONE);
        }
        TypeFilter.fixTypeView(news,tvType);
        tvReadnum.setText(news.getReadCount()+"");
        tvTitle.setText(news.getNewsTitle());
        Logger.e("作文右图===" + news.getNewsTitle() + "-----" + (news.getThemes() == null));
        tvTheme.setLables(news.getThemes());
        
        // The path is computed once and kept final, so the click listener below reuses the same
        // value the thumbnail was built from.
        final String pathByType = AndroidNewsImageUtil.getImagePathByType(news);
        String hostRes = SharedPreferenceUtil.getString("HOST_RES");
        String thumbPath = ToolBox.getThumbPath(pathByType);
        // The URL is the stored HOST_RES prefix joined directly to the thumbnail path, with no
        // separator added; if loading fails, the square default drawable is shown instead.
        ImageLoader.load(hostRes+thumbPath).setError(R.drawable.common_ic_square_default).into(ivThumb);
        
        if (TextUtils.isEmpty(news.getNewsSubtitle())){
            tvInfo.setVisibility(GONE);
        }else {
            tvInfo.setVisibility(VISIBLE);
            tvInfo.setText(news.getNewsSubtitle());
        }
        
        // Setting a new listener on each bind replaces the one captured for the previous entry.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SchemaUtil.skip(news, pathByType);
            }
        });
    }
    
    @Override
    public <T extends ICommonItemData> void setData(int position, T data, CommonEventDeal eventDeal) {
        setData((AndroidNews) data);
    }
    
    @Override
    public View getItemView() {
        return this;
    }
}
