/*
 * Fills a search-result row that shows a group of four video tiles under one title. The list calls
 * the public setData(position, item, handler), which casts the item to SearchInfo and passes it to
 * the private setData. That method reads the SearchNewsMergeBean and writes the title. It then
 * either clears all four tiles, or binds the first four SearchNewsBean entries to their tiles:
 * duration text, caption, sharp thumbnail and blurred thumbnail. A tile click goes through jump,
 * and both jump and isLittleVideo compare sourceDesc with the SHORT_VIDEO preference, so captions
 * and navigation agree on which items count as short videos.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.base.glide.BlurTransformation;
import app.base.image.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.SchemaUtil;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.home.R;
import com.ft.home.R2;
import com.ft.home.bean.SearchEventDeal;
import com.ft.home.bean.SearchIItemData;
import com.ft.home.bean.SearchInfo;
import com.ft.home.bean.SearchNewsBean;
import com.ft.home.bean.SearchNewsMergeBean;
import com.ft.home.view.activity.LittleVideoSearchResultActivity;
import com.ft.home.view.fragment.SearchResultFragment;
import com.ft.video.utils.TimeFormater;

import java.util.List;

public class SearchCommonMergeVideoView extends RelativeLayout implements SearchIItemView {

    /**
     * Context given to the constructor. It is used to inflate the layout and to build each
     * BlurTransformation, and jump casts it to Activity.
     */
    private Context mContext;

    /**
     * Header views. Only tvTitle is written in this class, but tvMore and tvLine are still bound,
     * so the layout must contain them.
     */
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_more)
    TextView tvMore;
    @BindView(R2.id.tv_line)
    View tvLine;

    /**
     * Tile 1: img1 holds the sharp thumbnail, tvVideoTime1 the formatted playTime and tv1 the
     * caption. Tiles 2 to 4 follow the same pattern with their own suffix.
     */
    @BindView(R2.id.img1)
    ImageView img1;
    @BindView(R2.id.tv_video_time1)
    TextView tvVideoTime1;
    @BindView(R2.id.card1)
    CardView card1;
    @BindView(R2.id.tv1)
    TextView tv1;

    @BindView(R2.id.img2)
    ImageView img2;
    @BindView(R2.id.tv_video_time2)
    TextView tvVideoTime2;
    @BindView(R2.id.card2)
    CardView card2;
    @BindView(R2.id.tv2)
    TextView tv2;

    @BindView(R2.id.lin1)
    LinearLayout lin1;

    @BindView(R2.id.img3)
    ImageView img3;
    @BindView(R2.id.tv_video_time3)
    TextView tvVideoTime3;
    @BindView(R2.id.card3)
    CardView card3;
    @BindView(R2.id.tv3)
    TextView tv3;

    @BindView(R2.id.img4)
    ImageView img4;
    @BindView(R2.id.tv_video_time4)
    TextView tvVideoTime4;
    @BindView(R2.id.card4)
    CardView card4;
    @BindView(R2.id.tv4)
    TextView tv4;

    @BindView(R2.id.lin2)
    LinearLayout lin2;

    /**
     * Click targets of the four tiles. setData gives each one a listener that calls jump with its
     * own result, and clearTile removes that listener.
     */
    @BindView(R2.id.re1)
    RelativeLayout re1;
    @BindView(R2.id.re2)
    RelativeLayout re2;
    @BindView(R2.id.re3)
    RelativeLayout re3;
    @BindView(R2.id.re4)
    RelativeLayout re4;

    /**
     * Second image of each tile. It loads the same thumbnail rounded and blurred, and is always
     * cleared together with its sharp counterpart.
     */
    @BindView(R2.id.img11)
    ImageView img11;
    @BindView(R2.id.img22)
    ImageView img22;
    @BindView(R2.id.img33)
    ImageView img33;
    @BindView(R2.id.img44)
    ImageView img44;

    /**
     * Each constructor stores the context before calling init, because init inflates through
     * mContext.
     */
    public SearchCommonMergeVideoView(Context context) {
        super(context);
        mContext=context;
        init();
    }

    public SearchCommonMergeVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        init();
    }

    public SearchCommonMergeVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        mContext=context;
        init();
    }

    /**
     * Inflates the layout into this view itself and then binds the fields. Binding has to come
     * after inflation, because the lookups search the inflated children.
     */
    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.home_view_search_common_merge_video,this);
        ButterKnife.bind(this);
    }

    /**
     * Binds one SearchInfo. A null result collection returns before any view is touched, so the
     * row keeps whatever it showed before.
     */
    private void setData(SearchInfo searchInfo){
        if(searchInfo.getResultCollection()==null){
            return;
        }
        SearchNewsMergeBean searchNewsMergeBean=searchInfo.getResultCollection();
        // The title may contain HTML markup, so it goes through Html.fromHtml. An empty or null
        // title is set to empty text, so no title from an earlier bind remains.
        if(!TextUtils.isEmpty(searchNewsMergeBean.getTitle())){
            tvTitle.setText(Html.fromHtml(searchNewsMergeBean.getTitle()));
        }else{
            tvTitle.setText("");
        }
        List<SearchNewsBean> newsBeans=searchNewsMergeBean.getResults();
        // Fewer than four results sets only the title and clears the tiles and their click
        // handlers. The four get calls below rely on this guard, and results beyond the fourth
        // are ignored.
        if(CollectionsTool.isEmpty(newsBeans)||newsBeans.size()<4){
            clearTile(re1,tvVideoTime1,tv1,img1,img11);
            clearTile(re2,tvVideoTime2,tv2,img2,img22);
            clearTile(re3,tvVideoTime3,tv3,img3,img33);
            clearTile(re4,tvVideoTime4,tv4,img4,img44);
            return;
        }
        // The whole-row click is set only on the full four-tile path, and it calls
        // SearchResultFragment.setSelection(4).
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchResultFragment.setSelection(4);
            }
        });
        // Each result is held in its own local before its listener is created, so every tile's
        // listener captures its own bean.
        SearchNewsBean searchNewsBean1=newsBeans.get(0);
        re1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                jump(searchNewsBean1);
            }
        });
        SearchNewsBean searchNewsBean2=newsBeans.get(1);
        re2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                jump(searchNewsBean2);
            }
        });
        SearchNewsBean searchNewsBean3=newsBeans.get(2);
        re3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                jump(searchNewsBean3);
            }
        });
        SearchNewsBean searchNewsBean4=newsBeans.get(3);
        re4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                jump(searchNewsBean4);
            }
        });

        // playTime is multiplied by 1000 before formatMs; for example, 95 becomes 95000.
        tvVideoTime1.setText(TimeFormater.formatMs(searchNewsBean1.playTime*1000));
        // Items that pass isLittleVideo use content as the caption, and all others use dataTitle.
        // Both go through Html.fromHtml and fall back to empty text.
        if(isLittleVideo(searchNewsBean1)) {
            if (!TextUtils.isEmpty(searchNewsBean1.content)) {
                tv1.setText(Html.fromHtml(searchNewsBean1.content));
            } else {
                tv1.setText("");
            }
        }else{
            if (!TextUtils.isEmpty(searchNewsBean1.dataTitle)) {
                tv1.setText(Html.fromHtml(searchNewsBean1.dataTitle));
            } else {
                tv1.setText("");
            }
        }
        // Without thumbPath, img1 and img11 are cleared. Both loads use the
        // HOST_RES preference plus ToolBox.getThumbPath(thumbPath). The second adds 3 corner
        // rounding and BlurTransformation(mContext,14,5).
        if(!TextUtils.isEmpty(searchNewsBean1.thumbPath)){
            ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+ ToolBox.getThumbPath(searchNewsBean1.thumbPath)).into(img1);
            ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+ ToolBox.getThumbPath(searchNewsBean1.thumbPath)).setRectCorner(3).bitmapTransformer(new BlurTransformation(mContext,14,5)).into(img11);
        }else{
            img1.setImageDrawable(null);
            img11.setImageDrawable(null);
        }

        // Tiles 2 to 4 repeat tile 1's steps exactly, each with its own views and bean.
        tvVideoTime2.setText(TimeFormater.formatMs(searchNewsBean2.playTime*1000));
        if(isLittleVideo(searchNewsBean2)) {
            if (!TextUtils.isEmpty(searchNewsBean2.content)) {
                tv2.setText(Html.fromHtml(searchNewsBean2.content));
            } else {
                tv2.setText("");
            }
        }else{
            if (!TextUtils.isEmpty(searchNewsBean2.dataTitle)) {
                tv2.setText(Html.fromHtml(searchNewsBean2.dataTitle));
            } else {
                tv2.setText("");
            }
        }
        if(!TextUtils.isEmpty(searchNewsBean2.thumbPath)){
            ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+ ToolBox.getThumbPath(searchNewsBean2.thumbPath)).into(img2);
            ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+ ToolBox.getThumbPath(searchNewsBean2.thumbPath)).setRectCorner(3).bitmapTransformer(new BlurTransformation(mContext,14,5)).into(img22);
        }else{
            img2.setImageDrawable(null);
            img22.setImageDrawable(null);
        }

        tvVideoTime3.setText(TimeFormater.formatMs(searchNewsBean3.playTime*1000));
        if(isLittleVideo(searchNewsBean3)) {
            if (!TextUtils.isEmpty(searchNewsBean3.content)) {
                tv3.setText(Html.fromHtml(searchNewsBean3.content));
            } else {
                tv3.setText("");
            }
        }else{
            if (!TextUtils.isEmpty(searchNewsBean3.dataTitle)) {
                tv3.setText(Html.fromHtml(searchNewsBean3.dataTitle));
            } else {
                tv3.setText("");
            }
        }
        if(!TextUtils.isEmpty(searchNewsBean3.thumbPath)){
            ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+ ToolBox.getThumbPath(searchNewsBean3.thumbPath)).into(img3);
            ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+ ToolBox.getThumbPath(searchNewsBean3.thumbPath)).setRectCorner(3).bitmapTransformer(new BlurTransformation(mContext,14,5)).into(img33);
        }else{
            img3.setImageDrawable(null);
            img33.setImageDrawable(null);
        }

        tvVideoTime4.setText(TimeFormater.formatMs(searchNewsBean4.playTime*1000));
        if(isLittleVideo(searchNewsBean4)) {
            if (!TextUtils.isEmpty(searchNewsBean4.content)) {
                tv4.setText(Html.fromHtml(searchNewsBean4.content));
            } else {
                tv4.setText("");
            }
        }else{
            if (!TextUtils.isEmpty(searchNewsBean4.dataTitle)) {
                tv4.setText(Html.fromHtml(searchNewsBean4.dataTitle));
            } else {
                tv4.setText("");
            }
        }
        if(!TextUtils.isEmpty(searchNewsBean4.thumbPath)){
            ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+ ToolBox.getThumbPath(searchNewsBean4.thumbPath)).into(img4);
            ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+ ToolBox.getThumbPath(searchNewsBean4.thumbPath)).setRectCorner(3).bitmapTransformer(new BlurTransformation(mContext,14,5)).into(img44);
        }else{
            img4.setImageDrawable(null);
            img44.setImageDrawable(null);
        }
    }

    /**
     * Resets one tile by dropping its click listener, emptying both texts and removing both
     * images. This way a row with fewer than four results shows no stale tile.
     */
    private void clearTile(RelativeLayout re, TextView time, TextView tv, ImageView img, ImageView blur){
        re.setOnClickListener(null);
        time.setText("");
        tv.setText("");
        img.setImageDrawable(null);
        blur.setImageDrawable(null);
    }

    /**
     * Opens the item behind a tile. newsType 42 goes to a SchemaUtil target built from an id and
     * filePath. newsType 4 goes to the short-video search screen, the video detail route or
     * SchemaUtil. Any other newsType does nothing.
     */
    private void jump(SearchNewsBean searchNewsBean){
        if (searchNewsBean.newsType == 42) {
            String newsId="";
            if(searchNewsBean.contType==2){
                newsId=searchNewsBean.dataNewsId+"";
            }else if(searchNewsBean.contType==1){
                newsId=searchNewsBean.dataId+"";
            }
            SchemaUtil.skipTo(newsId+"@"+searchNewsBean.filePath,searchNewsBean.thumbPath,searchNewsBean.dataTitle,searchNewsBean.newsType.intValue());
        }else if(searchNewsBean.newsType.intValue() == 4){
            // Repeats the isLittleVideo test inline: sourceDesc and the SHORT_VIDEO preference
            // must both be non-empty and equal.
            String shortSource=SharedPreferenceUtil.getString("SHORT_VIDEO");
            if (!TextUtils.isEmpty(searchNewsBean.sourceDesc)&&!TextUtils.isEmpty(shortSource)&&searchNewsBean.sourceDesc.equals(shortSource)){
                // mContext is cast to Activity here, so this branch requires that the view was
                // created with an Activity context.
                LittleVideoSearchResultActivity.go2LittleVideoSearchResultActivity((Activity) mContext, searchNewsBean.dataId+"");
            } else {
                if (searchNewsBean.videoDire == 2) {
                    // videoDire 2 opens the video detail page
                    ARouter.getInstance().build("/home/newsvideodetailpro").withString("newsid", searchNewsBean.dataId + "").navigation();
                    // The return stops the SchemaUtil fallback below from also running.
                    return;
                }
                // Any other newsType 4 item passes dataId, thumbPath, dataTitle and newsType to
                // SchemaUtil.
                SchemaUtil.skipTo(searchNewsBean.dataId+"",searchNewsBean.thumbPath,searchNewsBean.dataTitle,searchNewsBean.newsType.intValue());
            }

        }
    }

    /**
     * Returns true only when sourceDesc is non-empty, the SHORT_VIDEO preference is non-empty, and
     * the two are equal. The preference is read on every call, which means four reads per full
     * bind.
     */
    private boolean isLittleVideo(SearchNewsBean searchNewsBean) {
        String shortSource=SharedPreferenceUtil.getString("SHORT_VIDEO");
        if (!TextUtils.isEmpty(searchNewsBean.sourceDesc)&&!TextUtils.isEmpty(shortSource)&&searchNewsBean.sourceDesc.equals(shortSource))
            return true;
        return false;
    }

    /**
     * Entry point from the list. The unchecked cast throws ClassCastException if the item is not a
     * SearchInfo, and position and searchEventDeal are not used.
     */
    @Override
    public <T extends SearchIItemData> void setData(int position, T t, SearchEventDeal searchEventDeal) {
        setData((SearchInfo) t);
    }

    /**
     * The row is this view itself, so it returns this.
     */
    @Override
    public View getItemView() {
        return this;
    }
}
