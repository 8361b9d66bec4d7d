/*
 * A text-only search result card for courses. setData fills the title, content, source label and
 * time, and sets up two tap targets. A tap anywhere on the card calls the four-argument
 * SchemaUtil.skipTo with id, thumbnail, title and news type. A tap on a non-empty source label
 * calls the six-argument form, which adds the parent type and parent id.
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

import com.ft.common.utils.SchemaUtil;
import com.ft.home.R;
import com.ft.home.bean.SearchEventDeal;
import com.ft.home.bean.SearchIItemData;
import com.ft.home.bean.SearchInfo;
import com.ft.home.bean.SearchNewsBean;

public class SearchCommonCourseView extends RelativeLayout implements SearchIItemView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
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

    public SearchCommonCourseView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public SearchCommonCourseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public SearchCommonCourseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    /**
     * Inflation must come before ButterKnife.bind, because binding looks up the ids among the
     * inflated children.
     */
    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.home_view_search_common_course, this);
        ButterKnife.bind(this);
    }

    /**
     * A null result leaves the card as it was, including its old click listeners.
     */
    private void setData(final SearchInfo searchInfo) {
        if (searchInfo.getResult() != null) {
            final SearchNewsBean result = searchInfo.getResult();
                // The listener is replaced on every bind, so it captures the current result and
                // not one from a reused card.
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SchemaUtil.skipTo(result.dataId + "", result.thumbPath, result.dataTitle, result.newsType);
                    }
                });
                // Title and content are parsed as HTML, source and time are set as plain text, and
                // any empty value becomes "".
                if (!TextUtils.isEmpty(result.dataTitle)) {
                    tvTitle.setText(Html.fromHtml(result.dataTitle));
                } else {
                    tvTitle.setText("");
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

                            SchemaUtil.skipTo(result.dataId + "", result.thumbPath, result.dataTitle, result.newsType, result.parentType, result.parentDataId);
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
