/*
 * Shows one news entry as a row with a left-hand square thumbnail, title, optional subtitle, read
 * count, type label and theme labels, and opens the entry on tap. The constructors inflate the
 * layout and bind the child views. The host list then passes data through the ICommonItemView
 * setData, which casts it to AndroidNews for the private setData.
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
import com.ft.common.utils.SchemaUtil;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.common.weidght.commonview.AndroidNewsImageUtil;
import com.ft.common.weidght.commonview.CommonEventDeal;
import com.ft.common.weidght.commonview.ICommonItemData;
import com.ft.common.weidght.commonview.TypeFilter;
import com.ft.slcommon.R;
import com.ft.slcommon.R2;

public class CommonItemSmallImageSquareViewLeftImage extends RelativeLayout implements ICommonItemView {
    
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_theme)
    CommonThemeBreakLayout tv_theme;
    @BindView(R2.id.tv_info)
    TextView tvInfo;
    @BindView(R2.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R2.id.tv_readnum)
    TextView tvReadnum;
    @BindView(R2.id.tv_type)
    TextView tvType;
    
    
    public CommonItemSmallImageSquareViewLeftImage(Context context) {
        super(context);
        init();
    }

    public CommonItemSmallImageSquareViewLeftImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonItemSmallImageSquareViewLeftImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CommonItemSmallImageSquareViewLeftImage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * The views exist only after inflate, so ButterKnife.bind has to come second.
     */
    private void init(){
        inflate(getContext(), R.layout.common_layout_smallimage_square_view_leftimage,this);
        ButterKnife.bind(this);
    }

    private void setData(final AndroidNews news){
        news.getNewsType();
        // tvType is hidden before TypeFilter.fixTypeView runs, so its starting visibility does not
        // depend on what an earlier bind left.
        tvType.setVisibility(GONE);
        TypeFilter.fixTypeView(news, tvType);
        tvTitle.setText(news.getNewsTitle());


        // The path is computed once and kept final, so the thumbnail and the click handler both
        // use the same value.
        final String pathByType = AndroidNewsImageUtil.getImagePathByType(news);

        String hostRes = SharedPreferenceUtil.getString("HOST_RES");
        String thumbPath = ToolBox.getThumbPath(pathByType);

        // The image URL is the HOST_RES preference value followed directly by the thumbnail path;
        // a failed load falls back to the square default drawable.
        ImageLoader.load(hostRes+thumbPath).setError(R.drawable.common_ic_square_default).into(ivThumb);
        tvReadnum.setText(news.getReadCount());
        tv_theme.setLables(news.getThemes());//主题和话题
        // The subtitle view is collapsed when the text is null or empty and shown otherwise, so a
        // recycled row never keeps an old subtitle visible.
        if (TextUtils.isEmpty(news.getNewsSubtitle())){
            tvInfo.setVisibility(GONE);
        }else {
            tvInfo.setVisibility(VISIBLE);
            tvInfo.setText(news.getNewsSubtitle());
        }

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
