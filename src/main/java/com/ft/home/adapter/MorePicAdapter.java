/*
 * Shows groups of picture news, where each MorePicDataBean row gets a column title and a nested
 * vertical list of its PicNewsAndSizes entries. Tapping a nested entry opens the /asks/picviewer
 * route with that entry's news id and title.
 */
package com.ft.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.home.R;
import com.ft.home.bean.MorePicDataBean;
import com.ft.home.bean.PicNewsAndSizes;

import java.util.ArrayList;
import java.util.List;

public class MorePicAdapter extends BaseQuickAdapter<MorePicDataBean,BaseViewHolder> {
    /**
     * Holds only the nested adapter of the most recently bound row. convert overwrites it on each
     * bind, as it does with list.
     */
    private MorePicSecondAdapter morePicSecondAdapter;
    Context context;
    private List<PicNewsAndSizes> list=new ArrayList<>();
    public MorePicAdapter(Context context,int layoutResId) {
        super(layoutResId);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MorePicDataBean item) {
        RecyclerView recy_list=helper.getView(R.id.recy_list);
        // The title is set only when the column and its name exist; otherwise the text view is cleared.
        if (item.getColumn()!=null&&!TextUtils.isEmpty(item.getColumn().getColName())){
            helper.setText(R.id.tv_title,item.getColumn().getColName());
        }else {
            helper.setText(R.id.tv_title,"");
        }
        // A new nested adapter and layout manager are built on every bind, so a recycled row never
        // keeps the previous group's entries.
        list=item.getNewsAndSizes();
        morePicSecondAdapter=new MorePicSecondAdapter(context,R.layout.home_item_more_pic_content);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recy_list.setLayoutManager(linearLayoutManager);
        morePicSecondAdapter.setNewData(list);
        recy_list.setAdapter(morePicSecondAdapter);

        morePicSecondAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the nested adapter passed to the callback, so the position indexes
                // the tapped group's entries, not the outer list.
                String id=((PicNewsAndSizes) adapter.getData().get(position)).getNews().getId();
                String title=((PicNewsAndSizes) adapter.getData().get(position)).getNews().getNewsTitle();
                ARouter.getInstance().build("/asks/picviewer")
                        .withString("newsId", id)
                        .withString("title", title)
                        .navigation();
            }
        });

    }
}
