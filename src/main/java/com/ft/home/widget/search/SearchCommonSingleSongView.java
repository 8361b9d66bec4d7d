/*
 * Shows one search result in the search list through SearchIItemView, with its dataTitle, a source
 * label and a publish time. Each constructor stores the context and calls init, which inflates the
 * layout into this view and binds the three text fields through ButterKnife, so the fields are set
 * before any setData call. The public setData casts the item to SearchInfo and passes it to the
 * private setData. That method fills the fields and replaces the click listeners with ones that
 * capture the current result.
 */
package com.ft.home.widget.search;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.common.utils.SchemaUtil;
import com.ft.home.R;
import com.ft.home.R2;
import com.ft.home.bean.SearchEventDeal;
import com.ft.home.bean.SearchIItemData;
import com.ft.home.bean.SearchInfo;
import com.ft.home.bean.SearchNewsBean;

public class SearchCommonSingleSongView extends RelativeLayout implements SearchIItemView {

    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    /**
     * Kept only so init can inflate the layout with the constructor's context.
     */
    private Context mContext;

    public SearchCommonSingleSongView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public SearchCommonSingleSongView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public SearchCommonSingleSongView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        inflate(mContext, R.layout.home_view_search_common_voice, this);
        // Must follow inflate: binding looks up tv_content, tv_type and tv_time among the children
        // just added, and fails if any of them is missing.
        ButterKnife.bind(this);
    }


    private void setData(SearchInfo data) {
        // With no result, the view keeps whatever text and listeners an earlier call left on it.
        if (data.getResult() == null) {
            return;
        }
        final SearchNewsBean result = data.getResult();
        // A new listener replaces the old one on each call, so a click always acts on the result
        // from the latest call. The whole bean goes to MergeViewUtil.go2VideoActivity.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                MergeViewUtil.go2VideoActivity(result);
            }
        });

        if (!TextUtils.isEmpty(result.dataTitle)) {
            tvContent.setText(Html.fromHtml(result.dataTitle));
        } else {
            // Clears text left from an earlier call, since the same view can be filled more than
            // once.
            tvContent.setText("");
        }

        if (!TextUtils.isEmpty(result.sourceDesc)) {
            tvType.setText(result.sourceDesc);
            tvType.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    SchemaUtil.skipTo(result.dataId + "", result.thumbPath, result.dataTitle, result.newsType, result.parentType, result.parentDataId);
                }
            });
        } else {
            tvType.setText("");
            // setOnClickListener, even with null, leaves the view clickable, so
            // setClickable(false) must come after it to stop the label taking taps.
            tvType.setOnClickListener(null);
            tvType.setClickable(false);
        }

        if (!TextUtils.isEmpty(result.showPublishTime)) {
            tvTime.setText(result.showPublishTime);
        } else {
            tvTime.setText("");
        }

    }


    @Override
    public <T extends SearchIItemData> void setData(int position, T data, SearchEventDeal eventDeal) {
        // position and eventDeal are unused. data must be a non-null SearchInfo, or the cast or
        // the getResult call throws.
        setData((SearchInfo)data);
    }

    @Override
    public android.view.View getItemView() {
        return this;
    }
}
