/*
 * Renders one search result as a row with an optional thumbnail, an HTML-formatted title, a source
 * label and a publish-time label, and routes taps to a detail screen. Construction inflates the
 * layout into this view and binds its child views. The adapter-facing setData then casts the item
 * to SearchInfo and fills every child from its SearchNewsBean, putting click listeners on the
 * whole row and on the source label.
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

import androidx.cardview.widget.CardView;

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

public class SearchCommonImgListView extends RelativeLayout implements SearchIItemView {
    private Context mContext;

    @BindView(R2.id.img_thumb)
    ImageView imgThumb;
    @BindView(R2.id.cardview)
    CardView cardview;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.tv_time)
    TextView tvTime;

    public SearchCommonImgListView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public SearchCommonImgListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public SearchCommonImgListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Inflation has to come before binding, because binding looks up the children that inflate
     * attaches to this view; a missing child id makes the bind throw rather than leave a field
     * null.
     */
    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.home_view_search_common_imglist, this);
        ButterKnife.bind(this);
    }

    /**
     * Does nothing when getResult() is null, so the view keeps whatever an earlier call put there.
     * Otherwise each field is written in both its empty and non-empty branch, so binding a new
     * item replaces every text, visibility and listener from the previous one.
     */
    private void setData(final SearchInfo info) {
        if (info.getResult() != null) {
            final SearchNewsBean result = info.getResult();
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Results with newsType 4 and videoDire 2 open this route with only the id as
                    // a string. Any other combination, e.g. newsType 4 with videoDire 1, goes
                    // through SchemaUtil.skipTo with id, thumbnail, title and type.
                    if (result.newsType == 4 && result.videoDire == 2) {
                        ARouter.getInstance().build("/home/newsvideodetailpro")
                                .withString("newsid", result.dataId + "")
                                .navigation();
                    } else {
                        SchemaUtil.skipTo(result.dataId + "", result.thumbPath, result.dataTitle, result.newsType);
                    }
                }
            });
            if (!TextUtils.isEmpty(result.thumbPath)) {
                imgThumb.setVisibility(VISIBLE);
                // The image address is the stored HOST_RES string followed by what
                // ToolBox.getThumbPath returns for thumbPath.
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(result.thumbPath)).setRectCorner(3).into(imgThumb);
            } else {
                imgThumb.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(result.dataTitle)) {
                tvContent.setText(Html.fromHtml(result.dataTitle));
            } else {
                tvContent.setText("");
            }
            if (!TextUtils.isEmpty(result.sourceDesc)) {
                tvType.setText(result.sourceDesc);
                // Unlike the row click, this one also passes parentType and parentDataId to
                // skipTo.
                tvType.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        SchemaUtil.skipTo(result.dataId+"", result.thumbPath, result.dataTitle, result.newsType,result.parentType, result.parentDataId);
                    }
                });
            } else {
                // Clearing the listener and the clickable flag stops an empty label from still
                // answering taps set during an earlier binding.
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
     * position and eventBean are unused; the item must be a SearchInfo or the cast throws
     * ClassCastException.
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
