/*
 * Shows a text search result in the search list through SearchIItemView, with a title, an optional
 * thumbnail, a body text, a source label and a publish time. The constructors keep the context and
 * call init, which inflates the layout and binds the views with ButterKnife. The public setData
 * casts the item to SearchInfo and passes it on to the private setData, which fills the views and
 * sets click listeners that capture the current result. A row tap picks its destination from
 * newsType and videoDire: two cases use ARouter routes and the rest use SchemaUtil.skipTo.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.utils.SchemaUtil;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.home.R;
import com.ft.home.R2;
import com.ft.home.bean.SearchEventDeal;
import com.ft.home.bean.SearchIItemData;
import com.ft.home.bean.SearchInfo;
import com.ft.home.bean.SearchNewsBean;

public class SearchCommonTextContentView extends RelativeLayout implements SearchIItemView {


    @BindView(R2.id.tv_type)
    TextView tvType;

    @BindView(R2.id.tv_time)
    TextView tvTime;

    @BindView(R2.id.img_thumb)
    ImageView imgThumb;

    @BindView(R2.id.tv_title)
    TextView tvTitle;

    @BindView(R2.id.tv_content)
    TextView tvContent;

    private Context mContext;

    public SearchCommonTextContentView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public SearchCommonTextContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public SearchCommonTextContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        inflate(mContext, R.layout.home_view_search_common_textcontent, this);
        // Must follow inflate, or the binding cannot find the five child views.
        ButterKnife.bind(this);
    }


    private void setData(SearchInfo data) {
        // A missing result keeps the text, image and listeners from the previous call.
        if (data.getResult() == null) {
            return;
        }
        final SearchNewsBean result = data.getResult();

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
				// newsType 51 is tested first and sends dataId as a long extra named "id". The
				// video route below sends it as a String named "newsid", so dataId 15 travels as
				// "15" there.
				if (result.newsType == 51) {
                    ARouter.getInstance()
                            .build("/home/newsdetail")
                            .withLong("id", result.dataId)
                            .navigation();

                }
                // videos with videoDire 2 open the dedicated video detail page
                else if (result.newsType == 4 && result.videoDire == 2) {
                    ARouter.getInstance()
                            .build("/home/newsvideodetailpro")
                            .withString("newsid", result.dataId + "")
                            .navigation();
                }
                else {
                    // Every other case falls back to skipTo, including newsType 4 with any
                    // videoDire other than 2, and here skipTo also receives shortcutLink.
                    SchemaUtil.skipTo(result.dataId + "", result.thumbPath, result.dataTitle, result.newsType, result.shortcutLink);
                }
            }
        });


        if (!TextUtils.isEmpty(result.dataTitle)) {
            tvTitle.setText(Html.fromHtml(result.dataTitle));
        } else {
            tvTitle.setText("");
        }

        // The image URL joins the HOST_RES preference value with ToolBox.getThumbPath(thumbPath).
        // An empty path hides the image without loading anything.
        if (!TextUtils.isEmpty(result.thumbPath)) {
            imgThumb.setVisibility(View.VISIBLE);
            ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(result.thumbPath))
                    .setRectCorner(3).into(imgThumb);
        } else {
            imgThumb.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(result.content)) {
            // content is rendered from HTML into styled text. An empty content blanks the field so
            // nothing from the earlier call remains.
            tvContent.setText(Html.fromHtml(result.content));
        } else {
            tvContent.setText("");
        }
        if (!TextUtils.isEmpty(result.sourceDesc)) {
            tvType.setText(result.sourceDesc);
            tvType.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The label tap also passes parentType and parentDataId, unlike the row's
                    // fallback call.
                    SchemaUtil.skipTo(result.dataId + "", result.thumbPath, result.dataTitle, result.newsType, result.parentType, result.parentDataId);
                }
            });
        } else {
            tvType.setText("");
            // Removing the listener does not make the view unclickable, so setClickable(false)
            // follows it.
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
        // position and eventDeal go unused. data must be a non-null SearchInfo for the cast and
        // getResult to succeed.
        setData((SearchInfo)data);
    }

    @Override
    public android.view.View getItemView() {
        return this;
    }
}
