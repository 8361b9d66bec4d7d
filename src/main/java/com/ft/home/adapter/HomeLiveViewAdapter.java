/*
 * Lists LiveItemBean entries by name, each row with an animated playing indicator, and passes the
 * tapped row's position to an OnLiveItemClickListener. The list comes in through setData and is
 * read by reference on each bind.
 */
package com.ft.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ft.common.utils.CollectionsTool;
import com.ft.home.R;
import com.ft.home.bean.LiveItemBean;

import java.util.List;

public class HomeLiveViewAdapter extends RecyclerView.Adapter<HomeLiveViewAdapter.ViewHolder>{
    private Context mContext;
    private List<LiveItemBean> mList;

    /**
     * Replaces the list reference and redraws all rows. Passing null gives an empty list.
     */
    public void setData(List<LiveItemBean> list){
        mList = list;
        notifyDataSetChanged();
    }

    public OnLiveItemClickListener onLiveItemClickListener;

    public OnLiveItemClickListener getOnLiveItemClickListener() {
        return onLiveItemClickListener;
    }

    public void setOnLiveItemClickListener(OnLiveItemClickListener onLiveItemClickListener) {
        this.onLiveItemClickListener = onLiveItemClickListener;
    }

    /**
     * Receives the row position. The caller resolves it against its own copy of the list, since
     * the adapter offers no getter for it.
     */
    public interface OnLiveItemClickListener{
        public void onClick(int i);
    }

    public HomeLiveViewAdapter(Context context){
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_item_live_more,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Binding is handed to bindView so the position can be captured as final for the click
        // listener.
        bindView(viewHolder,mList.get(i),i);
    }


    private void bindView(ViewHolder viewHolder, LiveItemBean data, final int i) {
        viewHolder.tvName.setText(data.getCurricName());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLiveItemClickListener != null){
                    onLiveItemClickListener.onClick(i);
                }
            }
        });
        // The GIF drawable is requested again on every bind, and Glide replaces any earlier
        // request on the same ImageView.
        Glide.with(mContext).asGif().load(R.drawable.common_gif_playing).into(viewHolder.imgGif);
    }

    @Override
    public int getItemCount() {
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tvName;
        ImageView imgGif;
        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            imgGif = (ImageView)itemView.findViewById(R.id.img_gif);
        }
    }
}
