/*
 * Shows a search result in the search list through SearchIItemView, with an optional thumbnail, a
 * title, a subtitle line, a source label and a publish time. The constructors store the context
 * and call init, which inflates the layout and binds the five child views through ButterKnife. The
 * public setData casts the item to SearchInfo and hands it to the private setData. That method
 * fills each field, hides the thumbnail when there is no path, and installs click listeners that
 * capture the current result. Tapping the row and tapping the source label both go through
 * SchemaUtil.skipTo, with different argument lists.
 */
package com.ft.home.widget.search;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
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

public class SearchCommonSonglistView extends RelativeLayout implements SearchIItemView {


    @BindView(R2.id.img_thumb)
    ImageView imgThumb;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_title)
    TextView tvTitle;

    private Context mContext;

    public SearchCommonSonglistView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public SearchCommonSonglistView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public SearchCommonSonglistView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        inflate(mContext, R.layout.home_view_search_view_common_songlist, this);
        // Must run after inflate so the lookups find img_thumb, tv_content, tv_type, tv_time and
        // tv_title.
        ButterKnife.bind(this);
    }


    
    private void setData(SearchInfo data) {
        // A missing result leaves the view as the previous call filled it.
        if (data.getResult() == null) {
            return;
        }
        final SearchNewsBean result = data.getResult();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The numeric dataId becomes a String by concatenation, so 15 becomes "15". This
                // four-argument call leaves out the parent fields that the source label passes.
                SchemaUtil.skipTo(result.dataId + "", result.thumbPath, result.dataTitle, result.newsType);
            }
        });

        if (!TextUtils.isEmpty(result.thumbPath)) {
            imgThumb.setVisibility(View.VISIBLE);
            // The URL is the stored HOST_RES preference value followed by whatever
            // ToolBox.getThumbPath returns for thumbPath.
            ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(result.thumbPath))
                    .setRectCorner(3).into(imgThumb);
        } else {
            // No load happens here, so the hidden ImageView can still hold an earlier image until
            // a later call with a path loads a new one.
            imgThumb.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(result.newsSubtitle)) {
            // Html.fromHtml renders markup in newsSubtitle as styled text. The subtitle goes in
            // tv_content and dataTitle goes in tv_title.
            tvContent.setText(Html.fromHtml(result.newsSubtitle));
        } else {
            tvContent.setText("");
        }

        if (!TextUtils.isEmpty(result.dataTitle)) {
            tvTitle.setText(Html.fromHtml(result.dataTitle));
        } else {
            tvTitle.setText("");
        }

        if (!TextUtils.isEmpty(result.sourceDesc)) {
            tvType.setText(result.sourceDesc);
            tvType.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    SchemaUtil.skipTo( result.dataId+"", result.thumbPath,  result.dataTitle,  result.newsType, result.parentType, result.parentDataId);
                }
            });

        } else {
            tvType.setText("");
            // A null listener still leaves the view clickable, so clickability is turned off
            // afterward.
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
        // position and eventDeal are ignored; data must be a non-null SearchInfo.
        setData((SearchInfo)data);
    }

    @Override
    public android.view.View getItemView() {
        return this;
    }

}
