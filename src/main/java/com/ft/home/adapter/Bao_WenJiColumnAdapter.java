/*
 * Builds each document column row with a title, a lin_more child click, and a three-column grid
 * from Bao_WenJiSecondAdapter over the row's EassBean list. A cell tap reports only a file path
 * and a file name. The reported path is already joined to the HOST_RES value from shared
 * preferences. Taps are dropped when no OnBaoWenjiOnClickListener has been set.
 */
package com.ft.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.home.R;
import com.ft.home.bean.BaoBean;
import com.ft.home.bean.EassBean;

import java.util.ArrayList;
import java.util.List;

public class Bao_WenJiColumnAdapter extends BaseQuickAdapter<BaoBean, BaseViewHolder> {

    Context context;
    /**
     * This listener is checked when a cell is tapped, so it can be assigned after binding.
     */
    OnBaoWenjiOnClickListener onBaoWenjiOnClickListener;
    private List<EassBean> list = new ArrayList<>();

    public Bao_WenJiColumnAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    public OnBaoWenjiOnClickListener getOnBaoWenjiOnClickListener() {
        return onBaoWenjiOnClickListener;
    }

    public void setOnBaoWenjiOnClickListener(OnBaoWenjiOnClickListener onBaoWenjiOnClickListener) {
        this.onBaoWenjiOnClickListener = onBaoWenjiOnClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaoBean item) {
        final RecyclerView recyclerView = helper.getView(R.id.recy_list);
        helper.addOnClickListener(R.id.lin_more);
        if (!TextUtils.isEmpty(item.getColumn().getColName())) {
            helper.setText(R.id.tv_title, item.getColumn().getColName());
        }
        // Overwritten on each bind, so it holds only the latest column's list.
        list = item.getEass();
        final Bao_WenJiSecondAdapter bao_wenJiSecondAdapter = new Bao_WenJiSecondAdapter(context, R.layout.home_item_bao_wenji_content);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        bao_wenJiSecondAdapter.setNewData(list);
        recyclerView.setAdapter(bao_wenJiSecondAdapter);
        bao_wenJiSecondAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onBaoWenjiOnClickListener != null) {
                    String filename = bao_wenJiSecondAdapter.getData().get(position).getElement().getFileName();
                    // The full path is built here by plain concatenation: a HOST_RES value R and a
                    // file path p give R + p, with no separator inserted.
                    String filepath = SharedPreferenceUtil.getString("HOST_RES") +
                                      bao_wenJiSecondAdapter.getData().get(position).getElement().getFilePath();
                    onBaoWenjiOnClickListener.OnCLickWenji(filepath, filename);
                }
            }
        });
    }

    /**
     * This interface is separate from the same-named one in Bao_WenJiAdapter and takes two
     * strings: the prefixed file path and the file name.
     */
    public interface OnBaoWenjiOnClickListener {
        void OnCLickWenji(String filepath, String filename);
    }
}
