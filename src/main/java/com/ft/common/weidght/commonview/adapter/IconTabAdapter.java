/*
 * Shows column shortcuts, each with the column name and a host-prefixed icon with corner radius 3.
 * A tap opens the short-video list when the column's name equals the SHORT_VIDEO value in shared
 * preferences, and the general column page otherwise. For positions 0 to 3 the tap also records a
 * Umeng analytics event.
 */
package com.ft.common.weidght.commonview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.image.ImageLoader;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.bean.NcColumn;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.slcommon.R;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class IconTabAdapter extends RecyclerView.Adapter<IconTabAdapter.Holder> {

    private Context context;
    private List<NcColumn> mList;
    private int spanSize;


    public IconTabAdapter(Context context) {
        this.context = context;

    }

    /**
     * Replaces the list shown; a null list shows no icons.
     */
    public void setData(List<NcColumn> list) {
        mList = list;
        notifyDataSetChanged();
    }


    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.common_item_title_icontab, null);
        Holder holder = new Holder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {


        NcColumn news = mList.get(position);

        holder.tvIconTab.setText(news.getColName());
        ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + ToolBox.getThumbPath(news.getThumbPath())).setRectCorner(3).into(holder.ivIconTab);

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // equals is called on the column's own name, so that name must be non-null for the
                // tap to work.
                if (news.getColName().equals(SharedPreferenceUtil.getString("SHORT_VIDEO"))){
                    // The short-video list receives the column code as its type.
                    ARouter.getInstance().build("/home/littlevideolist").withString("type",news.getColCode()).navigation();
                }else {
                    // Any other column is passed whole as a Serializable extra.
                    ARouter.getInstance().build("/common/commonindex").withSerializable("column",news).navigation();

                }

                // The position is the one captured at bind time; taps at position 4 or later
                // record no event.
                if (position==0){
                    MobclickAgent.onEvent(context, "page_dushu");
                } else if (position==1){
                    MobclickAgent.onEvent(context, "page_shuji");
                }else  if (position==2){
                    MobclickAgent.onEvent(context, "page_shipin");
                }else  if (position==3){
                    MobclickAgent.onEvent(context, "page_fm");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }


    class Holder extends RecyclerView.ViewHolder {
        public ImageView ivIconTab;
        public TextView tvIconTab;
        public View view;

        public Holder(View view) {
            super(view);
            ivIconTab = (ImageView) view.findViewById(R.id.iv_icontab);
            tvIconTab = (TextView) view.findViewById(R.id.tv_icontab);

            this.view = view.findViewById(R.id.view);
        }
    }
}
