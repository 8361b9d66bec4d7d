/*
 * Feeds a RecyclerView with a mixed chat stream of messages and time labels. Each item's getType()
 * number selects both the row layout and the holder class, and it also fixes which bean subclass
 * bindLeft, bindRight or bindTime casts the item to. Types 1 and 2 must therefore be LiveMessage
 * objects and type 3 a LiveTimeBean. The adapter shares one list with its caller: setData installs
 * it and addData appends to it, and both refresh every visible row.
 */
package com.ft.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.image.ImageLoader;

import com.ft.common.utils.CollectionsTool;
import com.ft.course.R;
import com.ft.course.bean.LiveBaseBean;
import com.ft.course.bean.LiveMessage;
import com.ft.course.bean.LiveTimeBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class LiveChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Holds the caller's own list object, so additions made through addData are visible to whoever
     * passed the list in.
     */
    private List<LiveBaseBean> mList;

    private Context mContext;

    public void setData(List<LiveBaseBean> list) {
        // The list is stored without copying, and passing null simply makes getItemCount report
        // zero.
        mList = list;
        notifyDataSetChanged();
    }

    public LiveChatAdapter(Context context) {
        this.mContext = context;
    }

    public void addData(LiveBaseBean baseBean) {
        // Lets addData work before setData has been called; the first message creates a private
        // list.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.add(baseBean);
        // A full refresh rebinds every visible row, not only the newly appended one at the end.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // An empty or null list yields type 0, which matches none of the three branches in
        // onCreateViewHolder.
        if (mList != null && mList.size() != 0) {
            // The bean's own number decides the row type, e.g. an item whose getType() returns 3
            // is drawn with the time layout.
            return mList.get(position).getType();
        } else {
            return 0;
        }
    }

    // View types: 1 = left message, 2 = right message, 3 = time label
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        if (i == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.course_item_live_left, null);
            return new HolderLeft(view);
        } else if (i == 2) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.course_item_live_right, null);
            return new HolderRight(view);
        } else if (i == 3) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.course_item_live_time, null);
            return new HolderTime(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // getItemViewType is asked again for each branch, so the holder cast always matches the
        // holder class that onCreateViewHolder built for the same type.
        if (getItemViewType(i) == 1) {
            LiveBaseBean baseBean = mList.get(i);
            bindLeft((HolderLeft) viewHolder, baseBean);
        } else if (getItemViewType(i) == 2) {
            LiveBaseBean baseBean = mList.get(i);
            bindRight((HolderRight) viewHolder, baseBean);
        } else if (getItemViewType(i) == 3) {
            LiveBaseBean baseBean = mList.get(i);
            bindTime((HolderTime) viewHolder, baseBean);
        }
    }

    private void bindLeft(HolderLeft holderLeft, LiveBaseBean liveBaseBean) {
        try {
            // Type 1 rows are expected to be LiveMessage objects; avatar, name and text come from
            // its user and message parts.
            LiveMessage bean = (LiveMessage) liveBaseBean;
            ImageLoader.load(bean.getUser().getUserImage()).into(holderLeft.imgLeft);
            holderLeft.tvNameLeft.setText(bean.getUser().getUserName());
            holderLeft.tvContentLeft.setText(bean.getMessage().getMessageCont());
        } catch (Exception e) {

        }
    }

    private void bindRight(HolderRight holderRight, LiveBaseBean liveBaseBean) {
        try {
            // Mirrors bindLeft for type 2 rows, writing into the right-aligned holder's views
            // instead.
            LiveMessage bean = (LiveMessage) liveBaseBean;
            ImageLoader.load(bean.getUser().getUserImage()).into(holderRight.imgRight);
            holderRight.tvNameRight.setText(bean.getUser().getUserName());
            holderRight.tvContentRight.setText(bean.getMessage().getMessageCont());
        } catch (Exception e) {

        }

    }

    private void bindTime(HolderTime holderTime, LiveBaseBean liveBaseBean) {
        try {
            // Type 3 rows carry only a time string, which is shown as a separator label.
            LiveTimeBean bean = (LiveTimeBean) liveBaseBean;
            holderTime.tvTime.setText(bean.getTime());
        } catch (Exception e) {

        }

    }

    @Override
    public int getItemCount() {
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }

    /**
     * Caches the three view lookups for a left row once per holder, so rebinding a recycled row
     * does no findViewById work.
     */
    class HolderLeft extends RecyclerView.ViewHolder {
        private CircleImageView imgLeft;
        private TextView tvContentLeft;
        private TextView tvNameLeft;

        public HolderLeft(View v) {
            super(v);
            imgLeft = v.findViewById(R.id.img_user_left);
            tvContentLeft = v.findViewById(R.id.tv_content_left);
            tvNameLeft = v.findViewById(R.id.tv_username_left);
        }
    }

    class HolderRight extends RecyclerView.ViewHolder {
        private CircleImageView imgRight;
        private TextView tvContentRight;
        private TextView tvNameRight;

        public HolderRight(View v) {
            super(v);
            imgRight = v.findViewById(R.id.img_user_right);
            tvContentRight = v.findViewById(R.id.tv_content_right);
            tvNameRight = v.findViewById(R.id.tv_username_right);
        }
    }

    class HolderTime extends RecyclerView.ViewHolder {
        private TextView tvTime;

        public HolderTime(View v) {
            super(v);
            tvTime = v.findViewById(R.id.tv_time);
        }
    }
}
