/*
 * Binds each ReadZhuZuoBean row to its column title and a nested vertical list of its NasBean
 * items, building a new ReadZhuZuoPicAdapter on every bind. Tapping a nested item builds a file
 * URL and a thumbnail URL, then passes them with the item's title and id to the
 * OnItemBookClickListener, if one is set.
 */
package com.ft.asks.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.asks.R;
import com.ft.asks.bean.NasBean;
import com.ft.asks.bean.ReadZhuZuoBean;
import com.ft.common.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class ReadZhuZuoListAdapter extends BaseQuickAdapter<ReadZhuZuoBean, BaseViewHolder> {


    private List<NasBean> list=new ArrayList<>();
    Context context;
    public ReadZhuZuoListAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context=context;

    }

    /**
     * Optional; while it is null, taps on nested items do nothing.
     */
    OnItemBookClickListener onItemBookClickListener;

    public OnItemBookClickListener getOnItemBookClickListener() {
        return onItemBookClickListener;
    }

    public void setOnItemBookClickListener(OnItemBookClickListener onItemBookClickListener) {
        this.onItemBookClickListener = onItemBookClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ReadZhuZuoBean item) {
        RecyclerView recy_list = holder.getView(R.id.recy_list);//获取条目中的二级列表

        // An empty column name clears the title so a recycled row does not show a previous one.
        if (!TextUtils.isEmpty(item.getColumn().getColName())) {
            holder.setText(R.id.tv_title, item.getColumn().getColName());
        } else {
            holder.setText(R.id.tv_title, "");
        }


        // The field is overwritten on every bind and holds the most recently bound row's items.
        list=item.getNas();
        //二级菜单
        ReadZhuZuoPicAdapter readZhuZuoPicAdapter = new ReadZhuZuoPicAdapter(context,R.layout.asks_read_zhuzuo_items_pic);
        LinearLayoutManager secondManager = new LinearLayoutManager(context);
        secondManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list.setLayoutManager(secondManager);
        readZhuZuoPicAdapter.setNewData(list);// 在一级菜单中动态修改数据
        recy_list.setAdapter(readZhuZuoPicAdapter);

        readZhuZuoPicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // File and thumbnail URLs are the "HOST_RES" preference plus the stored path. Only the
                // first of several comma-separated thumb paths is used.
                String fileurl= SharedPreferenceUtil.getString("HOST_RES")+readZhuZuoPicAdapter.getData().get(position).getNews().getFilePath();
                String thumbPath=readZhuZuoPicAdapter.getData().get(position).getNews().getThumbPath();
                // Example: "a.jpg,b.jpg" has its comma at index 5 and becomes "a.jpg". A path with
                // no comma, or with one only at index 0, is kept whole, and a null path is left as
                // it is.
                if (thumbPath!=null&&thumbPath.indexOf(",")>0) thumbPath=thumbPath.substring(0,thumbPath.indexOf(","));
                if (onItemBookClickListener!=null)
                onItemBookClickListener.clickBook(fileurl,readZhuZuoPicAdapter.getData().get(position).getNews().getNewsTitle(),SharedPreferenceUtil.getString("HOST_RES")+thumbPath,readZhuZuoPicAdapter.getData().get(position).getNews().getId());

            }
        });

    }



    /**
     * All four values are strings: file URL, news title, thumbnail URL and news id.
     */
    public interface OnItemBookClickListener {
        void clickBook(String url,String title,String imageurl,String id);
    }
}
