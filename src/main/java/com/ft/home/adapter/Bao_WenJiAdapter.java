/*
 * Renders each document-collection column as a titled block with a three-column grid from
 * Bao_WenJiSecondAdapter. convert sets the title when present, exposes lin_more as a child click,
 * and gives the column's EassBean list to a new inner adapter. A cell tap is forwarded to the
 * OnBaoWenjiOnClickListener set on this adapter, carrying the element's file path, file name and
 * thumbnail path. The receiver decides what to do with them, and with no listener set, taps do
 * nothing.
 */
package com.ft.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.home.R;
import com.ft.home.bean.BaoBean;
import com.ft.home.bean.EassBean;

import java.util.ArrayList;
import java.util.List;

public class Bao_WenJiAdapter extends BaseQuickAdapter<BaoBean, BaseViewHolder> {

    Context context;
    /**
     * Assigned through setOnBaoWenjiOnClickListener and read at tap time rather than bind time, so
     * setting it after rows are bound still takes effect.
     */
    OnBaoWenjiOnClickListener onBaoWenjiOnClickListener;
    private List<EassBean> list = new ArrayList<>();

    public Bao_WenJiAdapter(Context context, int layoutResId) {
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

        // Overwritten on each bind, so it reflects only the last bound column.
        list = item.getEass();

        final Bao_WenJiSecondAdapter bao_wenJiSecondAdapter = new Bao_WenJiSecondAdapter(context, R.layout.home_item_bao_wenji_content);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        bao_wenJiSecondAdapter.setNewData(list);
        recyclerView.setAdapter(bao_wenJiSecondAdapter);
        bao_wenJiSecondAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onBaoWenjiOnClickListener != null) {
                    // The file path is passed exactly as returned, with no HOST_RES prefix added.
                    String filename = bao_wenJiSecondAdapter.getData().get(position).getElement().getFileName();
                    String filepath = bao_wenJiSecondAdapter.getData().get(position).getElement().getFilePath();

                    // Both of the last two callback arguments are read from getThumbPath, so they
                    // carry the same value.
                    String filepath_2 = bao_wenJiSecondAdapter.getData().get(position).getElement().getThumbPath();
                    String filepath_3 = bao_wenJiSecondAdapter.getData().get(position).getElement().getThumbPath();
                    onBaoWenjiOnClickListener.OnCLickWenji(filepath, filename, filepath_2, filepath_3);
                }
            }
        });

    }

    /**
     * The callback receives, in order, the file path, the file name, and two thumbnail-path
     * arguments.
     */
    public interface OnBaoWenjiOnClickListener {
        void OnCLickWenji(String filepath, String filename, String filepath_2, String filepath_3);
    }
}
