/*
 * Renders one search result as a row of four text views and sends taps to detail screens. Each
 * constructor stores the context, then inflates the layout into this RelativeLayout and binds its
 * views, so the text views exist before any data arrives. The interface setData casts the item to
 * SearchInfo and fills title, content, source and time from its result. It also attaches click
 * handlers that capture that result.
 */
package com.ft.home.widget.search;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.utils.SchemaUtil;
import com.ft.home.R;
import com.ft.home.R2;
import com.ft.home.bean.SearchEventDeal;
import com.ft.home.bean.SearchIItemData;
import com.ft.home.bean.SearchInfo;
import com.ft.home.bean.SearchNewsBean;

public class SearchCommonYGView extends RelativeLayout implements SearchIItemView  {

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.tv_time)
    TextView tvTime;

    /**
     * Read by init, which every constructor calls only after assigning this field.
     */
    private Context mContext;

    public SearchCommonYGView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public SearchCommonYGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public SearchCommonYGView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.home_view_search_common_yg, this);
        ButterKnife.bind(this);
    }

    /**
     * Does nothing when the result is null, so the row keeps whatever it showed last.
     */
    private void setData(SearchInfo mSearchInfo){
        if(mSearchInfo.getResult()!= null){
            final SearchNewsBean result = mSearchInfo.getResult();
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only newsType 4 with videoDire 2 opens the video detail route, passing the
                    // id as a string; every other combination goes through SchemaUtil with id,
                    // thumbnail, title and type.
                    if(result.newsType == 4 && result.videoDire == 2){
                        ARouter.getInstance().build("/home/newsvideodetailpro").withString("newsid",""+result.dataId).navigation();
                    }else{
                        SchemaUtil.skipTo(result.dataId + "", result.thumbPath, result.dataTitle, result.newsType);
                    }
                }
            });

            if(!TextUtils.isEmpty(result.dataTitle)){
                // Title and content pass through Html.fromHtml, so markup in them is rendered
                // rather than shown as text; empty values clear the view so a reused row drops the
                // previous item's text.
                tvTitle.setText(Html.fromHtml(result.dataTitle));
            }else {
                tvTitle.setText("");
            }

            if(!TextUtils.isEmpty(result.content)){
                tvContent.setText(Html.fromHtml(result.content));
            }else {
                tvContent.setText("");
            }

            if(!TextUtils.isEmpty(result.sourceDesc)){
                tvType.setText(result.sourceDesc);
                tvType.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SchemaUtil.skipTo(result.dataId + "", result.thumbPath, result.dataTitle, result.newsType,result.parentType,result.parentDataId);
                    }
                });
            }else {
                tvType.setText("");
                // Setting a listener made the label clickable, and clearing it does not undo that,
                // so both are reset to keep rows without a source from responding to taps.
                tvType.setOnClickListener(null);
                tvType.setClickable(false);
            }

            if(!TextUtils.isEmpty(result.showPublishTime)){
                tvTime.setText(result.showPublishTime);
            }else {
                tvTime.setText("");
            }
        }
    }

    @Override
    public <T extends SearchIItemData> void setData(int position, T data, SearchEventDeal mDeal) {
        // Throws ClassCastException when data is not a SearchInfo; SearchVH catches it.
        setData((SearchInfo)data);
    }

    @Override
    public View getItemView() {
        return this;
    }
}
