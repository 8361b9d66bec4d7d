/*
 * Shows a special-subject block: a title, a pinned mark, a horizontal list of child news entries,
 * and a view-all link that opens the subject's detail page. setData fills the header and list only
 * when the entry has children. When the entry reports more children, it appends a placeholder item
 * whose tap, like the view-all link, routes to the detail page through go2Detail. The layout
 * manager and adapter are rebuilt on every bind.
 */
package com.ft.common.weidght.commonview.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.bean.AndroidNews;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.weidght.commonview.CommonEventDeal;
import com.ft.common.weidght.commonview.ICommonItemData;
import com.ft.common.weidght.commonview.adapter.SpecialSubjectAdapter;
import com.ft.slcommon.R;
import com.ft.slcommon.R2;

import java.util.List;

public class CommonItemSpecialSubjectView extends RelativeLayout implements ICommonItemView {
    
    @BindView(R2.id.iv_mark)
    ImageView ivMark;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_whole)
    TextView tvWhole;
    @BindView(R2.id.re_title)
    RelativeLayout reTitle;
    @BindView(R2.id.recy_list)
    RecyclerView recyList;
    
    public CommonItemSpecialSubjectView(Context context) {
        super(context);
        init();
    }
    
    public CommonItemSpecialSubjectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    public CommonItemSpecialSubjectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    
    private void init(){
        inflate(getContext(), R.layout.common_layout_specialsubject_view,this);
        ButterKnife.bind(this);
    }
    
    
    /**
     * When CollectionsTool reports the child list as empty, the header and list are left as they
     * were and only the view-all listener is set.
     */
    private void setData(final AndroidNews news){
        List<AndroidNews> transferNewses = news.getChildren();
        if (!CollectionsTool.isEmpty(transferNewses)) {
            if (news.isTop()) {
                ivMark.setVisibility(VISIBLE);
            } else {
                ivMark.setVisibility(GONE);
            }
            
            tvTitle.setText(news.getNewsTitle());
            
            // A new horizontal layout manager and adapter are made on each bind rather than
            // reused.
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyList.setLayoutManager(manager);
            
            final SpecialSubjectAdapter adapter = new SpecialSubjectAdapter(getContext());
            recyList.setAdapter(adapter);
        
            Logger.e("news=========" + news.getNewsTitle() + "====" + news.isHasMoreChildren());
            if (news.isHasMoreChildren()) {
                //显示 查看全部
                tvWhole.setVisibility(VISIBLE);
        
                //排除是否含有空节点
                boolean hasNullBean = false;
                // A specialType of -1 marks the placeholder item added below; the scan skips
                // adding it when the list already holds one, for example when a list that has been
                // through this step is bound again.
                for (AndroidNews transferNews : transferNewses) {
                    if (transferNews.getSpecialType() == -1){
                        hasNullBean = true;
                        break;
                    }
                }
                if (!hasNullBean){
                    // The placeholder carries only specialType -1, with no title or id.
                    AndroidNews newsMore = new AndroidNews();
                    newsMore.setSpecialType(-1);
                    transferNewses.add(newsMore);
                }
            } else {
                tvWhole.setVisibility(GONE);
            }
        
            adapter.setData(transferNewses);
            // A tap on the adapter's more item goes to the same detail page as the view-all text.
            adapter.setOnMoreItemClickListener(new SpecialSubjectAdapter.OnMoreItemClickListener() {
                @Override
                public void clickMore() {
                    go2Detail(news);
                }
            });
        }
        
        // This is set even when there are no children, so tapping the view-all text opens the
        // detail page for this entry on every bind.
        tvWhole.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                go2Detail(news);
            }
        });
    }
    
    /**
     * Routes to /common/commonspecialsubject, passing the entry id, turned into a string, as
     * newsId and its title as title.
     */
    private void go2Detail(final AndroidNews news) {
        ARouter.getInstance().build("/common/commonspecialsubject").withString(
                "newsId", news.getId()+"").withString("title", news.getNewsTitle()).navigation();
    }
    
    @Override
    public <T extends ICommonItemData> void setData(int position, T data, CommonEventDeal eventDeal) {
        setData((AndroidNews) data);
    }
    
    @Override
    public View getItemView() {
        return this;
    }
    
}
