/*
 * Fills a search-result card from a SearchInfo with an HTML title and five text rows, one for each
 * of the first five entries in its merged result collection. The SearchIItemView setData casts to
 * SearchInfo and hands off to the private setData, and getItemView returns the card itself. Each
 * constructor inflates the layout and binds the fields through ButterKnife before any data
 * arrives. Tapping a row sends its entry to MergeViewUtil.go2VideoActivity, and tapping elsewhere
 * on the card passes 5 to SearchResultFragment.setSelection.
 */
package com.ft.home.widget.search;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.common.utils.CollectionsTool;
import com.ft.home.R;
import com.ft.home.R2;
import com.ft.home.bean.SearchEventDeal;
import com.ft.home.bean.SearchIItemData;
import com.ft.home.bean.SearchInfo;
import com.ft.home.bean.SearchNewsBean;
import com.ft.home.bean.SearchNewsMergeBean;
import com.ft.home.view.fragment.SearchResultFragment;

import java.util.List;

public class SearchCommonMergeSongView extends RelativeLayout implements  SearchIItemView {
    /**
     * Context from the constructor; in this class init uses it only to get a LayoutInflater.
     */
    private Context  mContext;

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_more)
    TextView tvMore;
    @BindView(R2.id.tv_line)
    View tvLine;
    @BindView(R2.id.tv_content1)
    TextView tvContent1;
    @BindView(R2.id.tv_content2)
    TextView tvContent2;
    @BindView(R2.id.tv_content3)
    TextView tvContent3;
    @BindView(R2.id.tv_content4)
    TextView tvContent4;
    @BindView(R2.id.tv_content5)
    TextView tvContent5;

    @BindView(R2.id.lin1)
    LinearLayout lin1;
    @BindView(R2.id.re1)
    RelativeLayout re1;
    @BindView(R2.id.re2)
    RelativeLayout re2;
    @BindView(R2.id.re3)
    RelativeLayout re3;
    @BindView(R2.id.re4)
    RelativeLayout re4;
    @BindView(R2.id.re5)
    RelativeLayout re5;

    public SearchCommonMergeSongView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }
    public SearchCommonMergeSongView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }
    public SearchCommonMergeSongView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }
    /**
     * The layout is attached under this view before ButterKnife.bind runs, because every bound id,
     * from tv_title through re5, must already exist as a child.
     */
    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.home_view_search_common_merge_song, this);
        ButterKnife.bind(this);
    }
    /**
     * Without a result collection nothing changes. With fewer than five results the title is
     * updated and the rows' text and click handlers are cleared.
     */
    private void setData(SearchInfo info){
        if(info.getResultCollection()!=null){
            final SearchNewsMergeBean searchNewsBeanList=info.getResultCollection();
            if(!TextUtils.isEmpty(searchNewsBeanList.getTitle())){
                tvTitle.setText(Html.fromHtml(searchNewsBeanList.getTitle()+""));
            }else{
                tvTitle.setText("");
            }
            final List<SearchNewsBean> results=searchNewsBeanList.getResults();
            // Five is the minimum because the rows read the fixed indexes 0 to 4. With four
            // results, results.get(4) would throw, so all rows are cleared instead. Entries after
            // the fifth are not shown.
            if(!CollectionsTool.isEmpty(results)&&results.size()>=5){
                // Taps on re1 to re5 are consumed by their own listeners, so this card listener
                // only handles taps outside those rows.
                this.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SearchResultFragment.setSelection(5);
                    }
                });
                re1.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The list is captured by reference and indexed when the tap happens, so
                        // each row opens whatever entry sits at its index at that moment.
                        MergeViewUtil.go2VideoActivity(results.get(0));
                    }
                });
                re2.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MergeViewUtil.go2VideoActivity(results.get(1));
                    }
                });
                re3.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MergeViewUtil.go2VideoActivity(results.get(2));
                    }
                });
                re4.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MergeViewUtil.go2VideoActivity(results.get(3));
                    }
                });
                re5.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MergeViewUtil.go2VideoActivity(results.get(4));
                    }
                });
                // dataTitle may hold HTML, which Html.fromHtml renders. A null or empty title
                // blanks the row so text from an earlier setData call does not stay.
                if(!TextUtils.isEmpty(results.get(0).dataTitle)){
                    tvContent1.setText(Html.fromHtml(results.get(0).dataTitle+""));
                }else{
                    tvContent1.setText("");
                }
                if(!TextUtils.isEmpty(results.get(1).dataTitle)){
                    tvContent2.setText(Html.fromHtml(results.get(1).dataTitle+""));
                }else{
                    tvContent2.setText("");
                }
                if(!TextUtils.isEmpty(results.get(2).dataTitle)){
                    tvContent3.setText(Html.fromHtml(results.get(2).dataTitle+""));
                }else{
                    tvContent3.setText("");
                }
                if(!TextUtils.isEmpty(results.get(3).dataTitle)){
                    tvContent4.setText(Html.fromHtml(results.get(3).dataTitle+""));
                }else{
                    tvContent4.setText("");
                }
                if(!TextUtils.isEmpty(results.get(4).dataTitle)){
                    tvContent5.setText(Html.fromHtml(results.get(4).dataTitle+""));
                }else{
                    tvContent5.setText("");
                }
            }else{
                // Each row's listener and text are cleared together, so tapping an emptied row
                // cannot open an entry from earlier data. The title set above is kept.
                clearRow(re1,tvContent1);
                clearRow(re2,tvContent2);
                clearRow(re3,tvContent3);
                clearRow(re4,tvContent4);
                clearRow(re5,tvContent5);
            }
        }
    }

    /**
     * Clears one clickable row and the text view that belongs to it.
     */
    private void clearRow(RelativeLayout re, TextView tv){
        re.setOnClickListener(null);
        tv.setText("");
    }

    @Override
    public <T extends SearchIItemData> void setData(int intType, T dataInfo, SearchEventDeal eventDeal) {
        // The cast throws ClassCastException for data that is not a SearchInfo. Null data throws
        // NullPointerException inside the private setData.
        setData((SearchInfo) dataInfo);
    }
    @Override
    public View getItemView() {
        // Returns the card itself as the view to show.
        return this;
    }
}
