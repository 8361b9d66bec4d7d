/*
 * Displays one short-video search result with an optional thumbnail, HTML body text, source label,
 * publish time and a duration label; a tap on the row opens LittleVideoSearchResultActivity. The
 * layout is inflated and bound at construction. The public setData casts its item to SearchInfo,
 * and the private setData fills the children and listeners from the SearchNewsBean.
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

import androidx.cardview.widget.CardView;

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
import com.ft.home.view.activity.LittleVideoSearchResultActivity;
import com.ft.video.utils.TimeFormater;

public class SearchCommonLittleVideoView extends RelativeLayout implements SearchIItemView {

    private Context mContext;

    @BindView(R2.id.img_thumb)
    ImageView imgThumb;
    @BindView(R2.id.tv_video_time)
    TextView tvVideoTime;
    @BindView(R2.id.cardview)
    CardView cardview;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.tv_time)
    TextView tvTime;

    public SearchCommonLittleVideoView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public SearchCommonLittleVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public SearchCommonLittleVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Inflating first is needed because binding looks up children by id inside this view.
     */
    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.home_view_search_common_littlevideo, this);
        ButterKnife.bind(this);
    }

    /**
     * Skips everything when getResult() is null. Each child is otherwise set in both branches, so
     * a reused view drops the previous item's text, image visibility and listeners.
     */
    private void setData(final SearchInfo info) {
        if (info.getResult() != null) {
            final SearchNewsBean result = info.getResult();
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mContext is cast to Activity here, so this view needs an Activity context
                    // for the row tap; the id is sent as a string.
                    LittleVideoSearchResultActivity.go2LittleVideoSearchResultActivity((Activity) mContext, result.dataId + "");
                }
            });
            if (!TextUtils.isEmpty(result.thumbPath)) {
                imgThumb.setVisibility(VISIBLE);
                // HOST_RES from shared preferences is put in front of
                // ToolBox.getThumbPath(thumbPath) to form the image address.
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
                tvType.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SchemaUtil.skipTo(result.dataId+"", result.thumbPath, result.dataTitle, result.newsType,result.parentType, result.parentDataId);
                    }
                });
            } else {
                // Dropping the listener and the clickable flag prevents an empty label from
                // handling taps from a former binding.
                tvType.setText("");
                tvType.setOnClickListener(null);
                tvType.setClickable(false);
            }
            if (!TextUtils.isEmpty(result.showPublishTime)) {
                tvTime.setText(result.showPublishTime);
            } else {
                tvTime.setText("");
            }

            // playTime is multiplied by 1000 before formatMs, e.g. 75 becomes 75000. Unlike the
            // other fields, this label is written without an emptiness check.
            tvVideoTime.setText(TimeFormater.formatMs(result.playTime * 1000));
        }
    }

    /**
     * Ignores position and eventBean; a non-SearchInfo item fails at the cast.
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
