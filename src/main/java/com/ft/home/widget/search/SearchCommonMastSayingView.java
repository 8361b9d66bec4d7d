/*
 * Presents one search result as an HTML title, optional thumbnail, HTML body text, source label
 * and publish time, and opens DailyTerminologyActivity when the row is tapped. The layout is
 * inflated and bound when the view is constructed. The public setData casts its item to
 * SearchInfo, and the private setData copies the SearchNewsBean fields into the children and
 * installs the listeners.
 */
package com.ft.home.widget.search;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.ft.home.view.activity.DailyTerminologyActivity;

public class SearchCommonMastSayingView extends RelativeLayout implements SearchIItemView {

    private Context mContext;

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.img_thumb)
    ImageView imgThumb;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.tv_time)
    TextView tvTime;

    public SearchCommonMastSayingView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public SearchCommonMastSayingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public SearchCommonMastSayingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * The inflated layout must be in place before binding, since binding finds the children by id.
     */
    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.home_view_search_common_textcontent, this);
        ButterKnife.bind(this);
    }

    /**
     * A null getResult() leaves the view unchanged. Otherwise every child is set in both branches,
     * so binding again replaces all earlier content and listeners.
     */
    private void setData(final SearchInfo info) {
        if (info.getResult() != null) {
            final SearchNewsBean result = info.getResult();
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The launcher gets mContext cast to Activity, so an Activity context is
                    // required. It also gets publishTime divided by 1000 * 1000 as a string, and
                    // the fixed value calendar.
                    DailyTerminologyActivity.go2DailyTerminologyActivity((Activity) mContext, result.publishTime / (1000 * 1000) + "", "calendar");
                }
            });
            if (!TextUtils.isEmpty(result.dataTitle)) {
                tvTitle.setText(Html.fromHtml(result.dataTitle));
            } else {
                tvTitle.setText("");
            }
            if (!TextUtils.isEmpty(result.thumbPath)) {
                imgThumb.setVisibility(VISIBLE);
                // The image address is the stored HOST_RES string plus ToolBox.getThumbPath of
                // thumbPath.
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(result.thumbPath)).setRectCorner(3).into(imgThumb);
            } else {
                imgThumb.setVisibility(GONE);
            }

            if (!TextUtils.isEmpty(result.content)) {
                tvContent.setText(Html.fromHtml(result.content));
            } else {
                tvContent.setText("");
            }
            if (!TextUtils.isEmpty(result.sourceDesc)) {
                tvType.setText(result.sourceDesc);
                // The source label goes through SchemaUtil.skipTo with parent type and id,
                // independently of the row tap.
                tvType.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SchemaUtil.skipTo(result.dataId+"", result.thumbPath, result.dataTitle, result.newsType,result.parentType, result.parentDataId);
                    }
                });
            } else {
                // Clearing the listener and the clickable flag stops an empty label from answering
                // taps bound for an earlier item.
                tvType.setText("");
                tvType.setOnClickListener(null);
                tvType.setClickable(false);
            }
            if (!TextUtils.isEmpty(result.showPublishTime)) {
                tvTime.setText(result.showPublishTime);
            } else {
                tvTime.setText("");
            }
        }
    }

    /**
     * position and eventBean go unused; the item has to be a SearchInfo or the cast throws.
     */
    @Override
    public <T extends SearchIItemData> void setData(int position, T SearchInfo, SearchEventDeal eventBean) {
        setData((SearchInfo) SearchInfo);
    }


    @Override
    public View getItemView() {
        return this;
    }
}
