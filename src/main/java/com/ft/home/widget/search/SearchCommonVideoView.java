/*
 * Shows a video or album search result in the search list through SearchIItemView, with a title,
 * an optional thumbnail, a body text, a source label, a publish time, a duration label and an item
 * count. The constructors store the context and call init, which inflates the layout and binds
 * seven views with ButterKnife. The public setData casts the item to SearchInfo and passes it to
 * the private setData, which fills the views and sets click listeners that capture the current
 * result. newsType decides the row tap's target id, whether the duration shows and whether the
 * count shows.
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
import com.ft.video.utils.TimeFormater;

public class SearchCommonVideoView extends RelativeLayout implements SearchIItemView {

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
  @BindView(R2.id.tv_video_time)
  TextView tvVideoTime;
  @BindView(R2.id.tv_num)
  TextView tvNum;
  private Context mContext;

  public SearchCommonVideoView(Context context) {
    super(context);
    mContext = context;
    init();
  }

  public SearchCommonVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;
    init();
  }

  public SearchCommonVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    mContext = context;
    init();
  }

  private void init() {
    inflate(mContext, R.layout.home_view_search_common_video, this);
    // Binding must follow inflate so all seven ids resolve.
    ButterKnife.bind(this);
  }


  private void setData(SearchInfo data) {
    // A missing result leaves every view as the previous call set it.
    if (data.getResult() == null) {
      return;
    }
    final SearchNewsBean result = data.getResult();
    setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        // newsId stays empty for any newsType other than 42 or 4, and for newsType 42 when
        // contType is neither 1 nor 2. It is passed to skipTo as it is.
        String newsId = "";
        // For example, newsType 42 with contType 2 and dataNewsId 7 gives "7", while contType 1
        // with dataId 15 gives "15".
        if (result.newsType == 42) {
          // contType decides whether the news id or the data id identifies the album
          if (result.contType == 2) {
            newsId = result.dataNewsId + "";
          } else if (result.contType == 1) {
            newsId = result.dataId + "";
          }
        } else if (result.newsType == 4) {
          newsId = result.dataId + "";
          if (result.videoDire == 2) {
            ARouter.getInstance()
                .build("/home/newsvideodetailpro")
                .withString("newsid", result.dataId + "")
                .navigation();
            // The return keeps skipTo below from also running after the ARouter navigation.
            return;
          }
        }
        SchemaUtil.skipTo(newsId, result.thumbPath, result.dataTitle, result.newsType);
      }
    });

    if (!TextUtils.isEmpty(result.dataTitle)) {
      tvTitle.setText(Html.fromHtml(result.dataTitle));
    } else {
      tvTitle.setText("");
    }

    if (!TextUtils.isEmpty(result.thumbPath)) {
      imgThumb.setVisibility(View.VISIBLE);
      // The URL is the HOST_RES preference value followed by ToolBox.getThumbPath(thumbPath). An
      // empty path hides the image and loads nothing.
      ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(result.thumbPath))
          .setRectCorner(3).into(imgThumb);
    } else {
      imgThumb.setVisibility(View.GONE);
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
          // The label tap uses dataId and the parent fields for any newsType, unlike the row tap.
          SchemaUtil.skipTo(result.dataId + "", result.thumbPath, result.dataTitle, result.newsType, result.parentType, result.parentDataId);
        }
      });
    } else {
      tvType.setText("");
      tvType.setOnClickListener(null);
      // A null listener leaves the view clickable, so clickability is switched off after it.
      tvType.setClickable(false);
    }

    if (!TextUtils.isEmpty(result.showPublishTime)) {
      tvTime.setText(result.showPublishTime);
    } else {
      tvTime.setText("");
    }
    if (result.newsType == 4) {
      tvVideoTime.setVisibility(View.VISIBLE);
    } else {
      tvVideoTime.setVisibility(View.GONE);
    }
    // The text is set even when the label is hidden. playTime is multiplied by 1000 before
    // formatMs, so a playTime of 90 passes 90000.
    tvVideoTime.setText(TimeFormater.formatMs(result.playTime * 1000));
    if (result.newsType == 42) {
      // The count shows only for newsType 42, as attachCount followed by a fixed suffix.
      tvNum.setText(result.attachCount + "集");
      tvNum.setVisibility(View.VISIBLE);
    } else {
      tvNum.setVisibility(View.GONE);
    }
  }


  @Override
  public <T extends SearchIItemData> void setData(int position, T data, SearchEventDeal eventDeal) {
    // position and eventDeal are not used; data must be a non-null SearchInfo.
    setData((SearchInfo) data);
  }

  @Override
  public android.view.View getItemView() {
    return this;
  }

}
