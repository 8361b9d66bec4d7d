/*
 * Shows homework items as rows with a title, a visible play icon and a thumbnail, and opens
 * DoHomeWorkDetailActivity for the tapped item. setList replaces the data and redraws everything.
 * Each bind loads the first image named in the item's thumbPath, prefixed with a host taken from
 * shared preferences. The click listener carries that item into the new screen.
 */
package com.ft.course.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.image.ImageLoader;

import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.course.R;
import com.ft.course.activity.DoHomeWorkDetailActivity;
import com.ft.course.bean.How2WorkBean;

import java.util.List;

public class DoWorkHow2DoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<How2WorkBean.WorkBean> mList;
    private Context mContext;
    /**
     * Read once, when the adapter is built, so this instance does not see later changes to the
     * stored host.
     */
    private String imageHost = SharedPreferenceUtil.getString("HOST_RES");

    public DoWorkHow2DoAdapter(Context context) {
        this.mContext = context;
    }

    public void setList(List<How2WorkBean.WorkBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.course_item_dowork_how, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindData(mList.get(i), (Holder) viewHolder);
    }

    private void bindData(final How2WorkBean.WorkBean bean, Holder holder) {
        holder.tvName.setText(bean.newsTitle);
        holder.ivPlay.setVisibility(View.VISIBLE);
        String thumbPath = bean.thumbPath;
        if (!TextUtils.isEmpty(thumbPath)) {
            // thumbPath can list several images separated by commas, and only the first is shown.
            // For example, "a.jpg,b.jpg" loads the host followed by "a.jpg".
            if(thumbPath.contains(","))
            {
                thumbPath = thumbPath.substring(0,thumbPath.indexOf(","));
            }
            ImageLoader.load(imageHost + thumbPath).into(holder.ivImg);
        } else {
            // Clearing the image keeps a reused holder from showing an earlier item's thumbnail
            // when this item has none.
            holder.ivImg.setImageDrawable(null);
        }

        holder.reItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the id as a string under "newsId" and the whole bean under "workBean".
                // For the second extra to compile, How2WorkBean.WorkBean must be a type
                // Intent.putExtra accepts, such as Serializable or Parcelable.
                Intent intent = new Intent(mContext, DoHomeWorkDetailActivity.class);

                intent.putExtra("newsId", bean.id + "");
                intent.putExtra("workBean", bean);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        private ImageView ivImg,ivPlay;
        private TextView tvName;
        private RelativeLayout reItem;

        public Holder(View itemView) {
            super(itemView);
            ivImg = (ImageView) itemView.findViewById(R.id.iv_img);
            ivPlay = itemView.findViewById(R.id.iv_play);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            reItem = (RelativeLayout) itemView.findViewById(R.id.re_item);
        }
    }
}
