/*
 * Shows NcCurriculum entries as rows with the curriculum name and an animated live GIF. A tap on a
 * row opens the live room route through ARouter with that entry's id. The list is replaced as a
 * whole through setData. getItemCount reports zero rows for a null or empty list, so the adapter
 * can be attached before any data arrives.
 */
package com.ft.common.weidght.commonview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.ft.common.bean.NcCurriculum;
import com.ft.common.utils.CollectionsTool;
import com.ft.slcommon.R;

import java.util.List;

public class CommonLiveAdapter extends RecyclerView.Adapter<CommonLiveAdapter.ViewHolder>{


    private List<NcCurriculum> mList;
    private Context mContext ;
    public CommonLiveAdapter(Context context) {
        mContext=context;
    }

    /**
     * The list is stored by reference and may be null, because getItemCount guards for that.
     */
    public void setData(List<NcCurriculum> list){
        mList=list;
        notifyDataSetChanged();
    }

    public OnLiveItemClickListener onLiveItemClickListener;

    public OnLiveItemClickListener getOnLiveItemClickListener() {
        return onLiveItemClickListener;
    }

    public void setOnLiveItemClickListener(OnLiveItemClickListener onLiveItemClickListener) {
        this.onLiveItemClickListener = onLiveItemClickListener;
    }

    public interface OnLiveItemClickListener{
        void onClick(int position);
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the layout params on the item's root view are applied.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.common_item_live,parent,false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindView(holder,mList.get(position),position);
    }

    /**
     * A new click listener is set on each bind. This replaces the one left on a recycled row, so a
     * tap always uses the entry currently bound to that row.
     */
    private void bindView(ViewHolder holder,NcCurriculum liveItemBean,int position){
        holder.tvName.setText(liveItemBean.getCurricName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The route gets the entry id under the key "currlumId", written as the route
                // expects it.
                ARouter.getInstance().build("/course/livenewsroom").withInt("currlumId",liveItemBean.getId()).navigation();
            }
        });
        // The GIF is loaded again on every bind into the recycled image view, tied to the
        // adapter's context.
        Glide.with(mContext).asGif().load(R.drawable.common_gif_live_red).into(holder.imgGif);
    }

    @Override
    public int getItemCount() {
        return CollectionsTool.isEmpty(mList)?0:mList.size();
    }

    /**
     * Looks up the name and GIF views once per inflated row, so binding does no view searches.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        private TextView tvName;
        ImageView imgGif;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName=itemView.findViewById(R.id.tv_name);
            imgGif=itemView.findViewById(R.id.img_gif);
        }
    }
}
