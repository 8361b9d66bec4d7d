/*
 * Fills a search result card that has a thumbnail and four text fields, and sets up two tap
 * targets. A tap on the card always uses the four-argument SchemaUtil.skipTo. A tap on a non-empty
 * source label opens the /home/newsvideodetailpro route with newsid when newsType is 4 and
 * videoDire is 2, and otherwise uses the six-argument skipTo. Empty values clear their views, so a
 * reused card shows nothing from an earlier result.
 */
package com.ft.home.widget.search;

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

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.utils.SchemaUtil;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.home.R;
import com.ft.home.bean.SearchEventDeal;
import com.ft.home.bean.SearchIItemData;
import com.ft.home.bean.SearchInfo;
import com.ft.home.bean.SearchNewsBean;

/**
 * 普通新闻列表
 *
 */
public class SearchCommonGXView extends RelativeLayout implements SearchIItemView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_thumb)
    ImageView imgThumb;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Kept from the constructor and used only to inflate the layout.
     */
    private Context mContext;

    public SearchCommonGXView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public SearchCommonGXView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public SearchCommonGXView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    /**
     * Inflation must come before ButterKnife.bind, because binding looks up the ids among the
     * inflated children.
     */
    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.home_view_search_common_gx, this);
        ButterKnife.bind(this);
    }

    /**
     * A null result leaves the card unchanged, including its old listeners and thumbnail.
     */
    private void setData(final SearchInfo searchInfo) {
        if (searchInfo.getResult() != null) {
            final SearchNewsBean result = searchInfo.getResult();
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SchemaUtil.skipTo(result.dataId + "", result.thumbPath, result.dataTitle, result.newsType);
                    }
                });
                if (!TextUtils.isEmpty(result.dataTitle)) {
                    tvTitle.setText(Html.fromHtml(result.dataTitle));
                } else {
                    tvTitle.setText("");
                }
                // GONE removes the image from layout, so text-only results take up no space for
                // it.
                if (!TextUtils.isEmpty(result.thumbPath)) {
                    imgThumb.setVisibility(VISIBLE);
                    // The URL is HOST_RES followed by ToolBox.getThumbPath(thumbPath), drawn with
                    // corners rounded by 3.
                    ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+ToolBox.getThumbPath(result.thumbPath)).setRectCorner(3).into(imgThumb);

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

                    tvType.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Both conditions must hold. For example, newsType 4 with videoDire 2
                            // opens the video detail route, while newsType 4 with videoDire 1
                            // falls through to skipTo.
                            if ((result.newsType == 4 && result.videoDire == 2)) {
                                // Only the data id is passed, as a string under "newsid".
                                ARouter.getInstance().build("/home/newsvideodetailpro").withString("newsid", result.dataId + "").navigation();
                            } else {
                                SchemaUtil.skipTo(result.dataId + "", result.thumbPath, result.dataTitle, result.newsType, result.parentType, result.parentDataId);
                            }
                        }
                    });

                } else {
                    tvType.setText("");
                    tvType.setOnClickListener(null);
                    // Must follow setOnClickListener(null), because setting any listener marks the
                    // view clickable again.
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
     * Casts t to SearchInfo, so any other SearchIItemData type throws ClassCastException. The
     * position and event arguments are ignored.
     */
    @Override
    public <T extends SearchIItemData> void setData(int i, T t, SearchEventDeal type) {
        setData((SearchInfo) t);
    }

    @Override
    public View getItemView() {
        return this;
    }
}
