/*
 * Fills a search-result card from a SearchInfo with an HTML title and four thumbnails, one for
 * each of the first four entries in its merged result collection. Data arrives through the
 * SearchIItemView setData(int, T, SearchEventDeal), which casts to SearchInfo and hands off to the
 * private setData. getItemView returns the card itself. Every constructor inflates the layout and
 * binds the fields through ButterKnife before any data arrives. Tapping an image opens that entry
 * through SchemaUtil.skipTo, and tapping elsewhere on the card passes 3 to
 * SearchResultFragment.setSelection.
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

import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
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
import com.ft.home.view.fragment.SearchResultFragment;

import java.util.List;

public class SearchCommonMergeImageView extends RelativeLayout implements  SearchIItemView {
    /**
     * Context from the constructor; in this class init uses it only to get a LayoutInflater.
     */
    private Context  mContext;

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.img1)
    ImageView img1;
    @BindView(R2.id.img2)
    ImageView img2;
    @BindView(R2.id.img3)
    ImageView img3;
    @BindView(R2.id.img4)
    ImageView img4;
    public SearchCommonMergeImageView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }
    public SearchCommonMergeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }
    public SearchCommonMergeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }
    /**
     * The layout is inflated with this view as an attached parent, so tv_title and img1 to img4
     * become its children. ButterKnife.bind runs after this because its required lookups would
     * fail on an empty view.
     */
    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.home_view_search_common_merge_image, this);
        ButterKnife.bind(this);
    }
    /**
     * Without a result collection nothing changes. With fewer than four results the title is
     * updated and the images and their click handlers are cleared.
     */
    private void setData(SearchInfo info){
        if(info.getResultCollection()!=null){
            SearchNewsMergeBean searchNewsBeanList=info.getResultCollection();
            if(!TextUtils.isEmpty(searchNewsBeanList.getTitle())){
                // The title may carry HTML markup, which Html.fromHtml renders as styled text.
                // TextUtils.isEmpty is true for null and for "", and either case blanks the title
                // so text from an earlier setData call does not stay.
                tvTitle.setText(Html.fromHtml(searchNewsBeanList.getTitle()+""));
            }else{
                tvTitle.setText("");
            }
            final List<SearchNewsBean> results=searchNewsBeanList.getResults();
            // Four is the minimum because the images read the fixed indexes 0 to 3. With three
            // results, for example, results.get(3) would throw, so the card takes the clearing
            // branch instead. Entries after the fourth are never shown.
            if(!CollectionsTool.isEmpty(results)&&results.size()>=4){
                // The four image listeners below consume taps on their own images, so this card
                // listener only fires for taps outside them.
                this.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SearchResultFragment.setSelection(3);
                    }
                });
                img1.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener captures the final results list and indexes it when the tap
                        // happens. Appending "" turns dataNewsId into the String that skipTo
                        // takes.
                        SchemaUtil.skipTo(results.get(0).dataNewsId+"",results.get(0).thumbPath,results.get(0).sourceDesc,results.get(0).contSubType,results.get(0).shortcutLink);
                    }
                });
                img2.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SchemaUtil.skipTo(results.get(1).dataNewsId+"",results.get(1).thumbPath,results.get(1).sourceDesc,results.get(1).contSubType,results.get(1).shortcutLink);
                    }
                });
                img3.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SchemaUtil.skipTo(results.get(2).dataNewsId+"",results.get(2).thumbPath,results.get(2).sourceDesc,results.get(2).contSubType,results.get(2).shortcutLink);
                    }
                });
                img4.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SchemaUtil.skipTo(results.get(3).dataNewsId+"",results.get(3).thumbPath,results.get(3).sourceDesc,results.get(3).contSubType,results.get(3).shortcutLink);
                    }
                });
                // The URL is the HOST_RES preference followed by ToolBox.getThumbPath(thumbPath).
                // An empty thumbPath skips the load and clears the image.
                if(!TextUtils.isEmpty(results.get(0).thumbPath)){
                    Logger.e(SharedPreferenceUtil.getString("HOST_RES")+ ToolBox.getThumbPath(results.get(0).thumbPath));
                    ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+ ToolBox.getThumbPath(results.get(0).thumbPath)).setRectCorner(3).into(img1);
                }else{
                    // Clearing the drawable keeps a thumbnail from an earlier setData call from
                    // staying in this slot.
                    img1.setImageDrawable(null);
                }
                if(!TextUtils.isEmpty(results.get(1).thumbPath)){
                    ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+ ToolBox.getThumbPath(results.get(1).thumbPath)).setRectCorner(3).into(img2);
                }else{
                    img2.setImageDrawable(null);
                }
                if(!TextUtils.isEmpty(results.get(2).thumbPath)){
                    ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+ ToolBox.getThumbPath(results.get(2).thumbPath)).setRectCorner(3).into(img3);
                }else{
                    img3.setImageDrawable(null);
                }
                if(!TextUtils.isEmpty(results.get(3).thumbPath)){
                    ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+ ToolBox.getThumbPath(results.get(3).thumbPath)).setRectCorner(3).into(img4);
                }else{
                    img4.setImageDrawable(null);
                }
            }else{
                // Listeners are cleared together with drawables, so tapping an emptied image
                // cannot open an entry from earlier data. The title set above is kept.
                clearImage(img1);
                clearImage(img2);
                clearImage(img3);
                clearImage(img4);
            }
        }
    }
    /**
     * Removes both the click handler and the picture from one image. It is called only when there
     * are too few results.
     */
    private void clearImage(ImageView img){
        img.setOnClickListener(null);
        img.setImageDrawable(null);
    }
    @Override
    public <T extends SearchIItemData> void setData(int intType, T dataInfo, SearchEventDeal eventDeal) {
        // The cast throws ClassCastException when dataInfo is not a SearchInfo. A null dataInfo
        // passes the cast but then throws NullPointerException at getResultCollection in the
        // private setData.
        setData((SearchInfo) dataInfo);
    }
    @Override
    public View getItemView() {
        // The card serves as its own item view, so callers place this object directly.
        return this;
    }
}
