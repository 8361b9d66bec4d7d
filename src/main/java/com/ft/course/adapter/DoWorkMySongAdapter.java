/*
 * Lists the user's own songs, each with a thumbnail, title and duration plus edit and delete
 * buttons. Each row has three click targets: delete, edit and the row itself. Each one forwards
 * the row position to a single DoWorkMySongOnItemClickListener, and the adapter never changes its
 * list itself. The caller sets the data with setList and can read it back through getData, which
 * lets a reported position be matched to its bean.
 */
package com.ft.course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.image.ImageLoader;

import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.course.R;
import com.ft.course.bean.DoWorkMySongBean;
import com.ft.video.utils.TimeFormater;

import java.util.List;

public class DoWorkMySongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DoWorkMySongBean.MySongBean> mList;
    private Context mContext;
    /**
     * Read once, when the adapter is built, so this instance does not see later changes to the
     * stored host.
     */
    private String imageHost = SharedPreferenceUtil.getString("HOST_RES");
    private DoWorkMySongOnItemClickListener doWorkMySongOnItemClickListener;

    public DoWorkMySongAdapter(Context context) {
        this.mContext = context;
    }

    public void setList(List<DoWorkMySongBean.MySongBean> list) {
        // Keeps the caller's list object itself, so changes the caller makes to it show up here
        // after the next notify.
        this.mList = list;
        notifyDataSetChanged();
    }

    public List<DoWorkMySongBean.MySongBean> getData(){
        return mList;
    }

    public DoWorkMySongOnItemClickListener getDoWorkMySongOnItemClickListener() {
        return doWorkMySongOnItemClickListener;
    }

    public void setDoWorkMySongOnItemClickListener(DoWorkMySongOnItemClickListener doWorkMySongOnItemClickListener) {
        this.doWorkMySongOnItemClickListener = doWorkMySongOnItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.course_item_dowork_mysong, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindData(mList.get(i), (Holder) viewHolder, i);
    }

    private void bindData(DoWorkMySongBean.MySongBean bean, Holder holder, final int position) {
        holder.tvName.setText(bean.title);
        // playTime is treated as seconds and multiplied by 1000 before formatting: 45 becomes
        // 45000 ms.
        holder.tvTime.setText(TimeFormater.formatMs(bean.playTime * 1000));
        String thumbPath = bean.thumbPath;
        if (!TextUtils.isEmpty(thumbPath)) {
            // Only the part before the first comma is used. For example, "x.png,y.png" loads the
            // host followed by "x.png".
            if (thumbPath.contains(",")) {
                thumbPath = thumbPath.substring(0, thumbPath.indexOf(","));
            }
            ImageLoader.load(imageHost + thumbPath).into(holder.ivImg);
        } else {
            // Without this, a recycled holder would keep the previous song's thumbnail.
            holder.ivImg.setImageDrawable(null);
        }

        // The three listeners are replaced on every bind, so a reused holder reports the position
        // of the item it now shows. If no listener has been set, the clicks do nothing.
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doWorkMySongOnItemClickListener != null) {
                    doWorkMySongOnItemClickListener.delete(position);
                }
            }
        });
        holder.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doWorkMySongOnItemClickListener != null) {
                    doWorkMySongOnItemClickListener.edit(position);
                }
            }
        });
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doWorkMySongOnItemClickListener != null) {
                    doWorkMySongOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        private ImageView ivImg;
        private TextView tvName;
        private TextView tvTime;
        private RelativeLayout item;
        private Button btnEdit, btnDelete;

        public Holder(View itemView) {
            super(itemView);
            ivImg = (ImageView) itemView.findViewById(R.id.iv_img);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            btnEdit = itemView.findViewById(R.id.btn_edit);
            btnDelete = itemView.findViewById(R.id.btn_delete);
            item = (RelativeLayout) itemView.findViewById(R.id.item);
        }
    }

    /**
     * Each callback receives the position captured when the row was bound. Removing or editing
     * data is left to the implementer. After changing the list, the implementer has to call one of
     * this adapter's notify methods for the rows to update.
     */
    public interface DoWorkMySongOnItemClickListener {
        void edit(int position);

        void delete(int position);

        void onItemClick(int positon);
    }


}
