/*
 * Renders each sub-column as a titled block with a three-column grid that shows at most three news
 * items. convert sets the title when one is present and registers lin_more as a child click for
 * this adapter's listener. It trims the column's news list and hands it to a new
 * Bao_PicThridAdapter. Taps on an item's rela_center view open the picture viewer with that news
 * item's id and title.
 */
package com.ft.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.home.R;
import com.ft.home.bean.BaoNewsBean;
import com.ft.home.bean.BaoSubBean;

import java.util.ArrayList;
import java.util.List;

public class Bao_PicSecondAdapter extends BaseQuickAdapter<BaoSubBean, BaseViewHolder> {

    Context context;
    private List<BaoNewsBean> list = new ArrayList<>();

    public Bao_PicSecondAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaoSubBean item) {
     final RecyclerView recyclerView = helper.getView(R.id.recy_list);
        if (!TextUtils.isEmpty(item.getColumn().getColName())) {
            helper.setText(R.id.tv_title, item.getColumn().getColName());
        }
        helper.addOnClickListener(R.id.lin_more);
        // This shared field is overwritten on each bind and ends up pointing at the trimmed list
        // of the latest row.
        list = item.getNews();
        // Caps the grid at three items: a column with 5 news items gives subList(0, 3), which is
        // items 0, 1 and 2. subList is a view backed by the bean's list, and lists of 3 or fewer
        // pass through unchanged.
        if(list.size() > 3){
            list = list.subList(0, 3);
        }
        final Bao_PicThridAdapter  bao_picThridAdapter = new Bao_PicThridAdapter(context, R.layout.home_item_bao_pic_content);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));

        bao_picThridAdapter.setNewData(list);
        recyclerView.setAdapter(bao_picThridAdapter);
        // The data read here is the trimmed list, so position always maps to one of the first
        // three news items.
        bao_picThridAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rela_center) {
                    String newsId = bao_picThridAdapter.getData().get(position).getId();
                    String title = bao_picThridAdapter.getData().get(position).getNewsTitle();
                    ARouter.getInstance().build("/asks/picviewer")
                            .withString("newsId", newsId)
                            .withString("title", title)
                            .navigation();
                }
            }
        });

    }
}
