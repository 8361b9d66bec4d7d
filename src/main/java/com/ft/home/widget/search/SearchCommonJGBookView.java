/*
 * Shows one search result with an HTML title, optional thumbnail, HTML body text, source label and
 * publish time, and sends row taps to the /asks/kanbucidi route through ARouter. Construction
 * inflates the layout and binds the children. The public setData casts the item to SearchInfo, and
 * the private setData fills the children from its SearchNewsBean and attaches a row click and a
 * source-label click.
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
import com.ft.home.R2;
import com.ft.home.bean.SearchEventDeal;
import com.ft.home.bean.SearchIItemData;
import com.ft.home.bean.SearchInfo;
import com.ft.home.bean.SearchNewsBean;

public class SearchCommonJGBookView extends RelativeLayout implements SearchIItemView {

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

    public SearchCommonJGBookView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public SearchCommonJGBookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public SearchCommonJGBookView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Binding must follow inflation, since it looks up children that inflation adds to this view.
     */
    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.home_view_search_common_jgbook, this);
        ButterKnife.bind(this);
    }

    /**
     * With a null getResult() no field or listener is touched. Otherwise every child gets a value
     * in both branches, empty string or GONE included, so a view bound again shows nothing of the
     * previous item.
     */
    private void setData(final SearchInfo info) {
        if (info.getResult() != null) {
            final SearchNewsBean result = info.getResult();
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The title extra is sourceDesc with HTML tags removed by ToolBox.delHTMLTag,
                    // or an empty string when sourceDesc is empty; it is computed at tap time, not
                    // at bind time.
                    String newsTitle = "";
                    if (!TextUtils.isEmpty(result.sourceDesc)) {
                        newsTitle = ToolBox.delHTMLTag(result.sourceDesc);
                    }
                    // parentDataId is added as an extra only when it is non-null and parentType is
                    // 1. For example, parentType 2 with a non-null parentDataId takes the else
                    // branch and sends just newsType, newsId and mulutitle. Numbers go into the
                    // extras as strings by concatenation with an empty string.
                    if (info.getResult().parentDataId != null && info.getResult().parentType == 1) {
                        ARouter.getInstance().build("/asks/kanbucidi")
                                .withString("newsType", result.newsType + "")
                                .withString("newsId", result.dataId + "")
                                .withString("parentDataId", info.getResult().parentDataId + "")
                                .withString("mulutitle", newsTitle)
                                .navigation();
                    } else {
                        ARouter.getInstance().build("/asks/kanbucidi")
                                .withString("newsType", result.newsType + "")
                                .withString("newsId", result.dataId + "")
                                .withString("mulutitle", newsTitle)
                                .navigation();
                    }
                }
            });
            if (!TextUtils.isEmpty(result.dataTitle)) {
                tvTitle.setText(Html.fromHtml(result.dataTitle));
            } else {
                tvTitle.setText("");
            }
            if (!TextUtils.isEmpty(result.thumbPath)) {
                imgThumb.setVisibility(VISIBLE);
                // The address is the stored HOST_RES string followed by ToolBox.getThumbPath of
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
                // This label opens its target through SchemaUtil.skipTo with parent type and id,
                // separately from the row's route.
                tvType.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        SchemaUtil.skipTo(result.dataId+"", result.thumbPath, result.dataTitle, result.newsType,result.parentType, result.parentDataId);
                    }
                });
            } else {
                // Removing the listener and the clickable flag keeps an empty label from acting on
                // taps left over from an earlier item.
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
     * position and eventBean are ignored; a non-SearchInfo item throws ClassCastException at the
     * cast.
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
