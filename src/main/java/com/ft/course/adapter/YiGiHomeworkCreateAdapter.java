/*
 * Shows an ordered list of AndroidNews items for building homework, each row numbered from 1 with
 * its title and play time. Tapping iv_delete expands the row's swipe menu, and the revealed delete
 * button reports the row's current adapter position to YiGuiiHomeworkCreateListener. Long-pressing
 * a row hands its holder to OnStartDragListener to start a drag. The adapter never removes or
 * moves items itself: the caller owns the list given to setData and must change it and notify.
 */
package com.ft.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ft.common.bean.AndroidNews;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.view.SwipeMenuLayout;
import com.ft.course.R;
import com.ft.course.fina.OnStartDragListener;
import com.ft.video.utils.TimeFormater;

import java.util.List;

public class YiGiHomeworkCreateAdapter  extends RecyclerView.Adapter<YiGiHomeworkCreateAdapter.YiGuiHolder> {
    private Context mContext;
    private List<AndroidNews> list ;




    public YiGiHomeworkCreateAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list reference and redraws every row; getData returns that same
     * reference, so changes the caller makes through it show up here.
     */
    public void setData(List<AndroidNews> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<AndroidNews> getData(){
        return list;
    }


   YiGuiiHomeworkCreateListener  yiGuiiHomeworkCreateListener;

    public YiGuiiHomeworkCreateListener getYiGuiiHomeworkCreateListener() {
        return yiGuiiHomeworkCreateListener;
    }

    public void setYiGuiiHomeworkCreateListener(YiGuiiHomeworkCreateListener yiGuiiHomeworkCreateListener) {
        this.yiGuiiHomeworkCreateListener = yiGuiiHomeworkCreateListener;
    }

    OnStartDragListener onStartDragListener;

    public OnStartDragListener getOnStartDragListener() {
        return onStartDragListener;
    }

    public void setOnStartDragListener(OnStartDragListener onStartDragListener) {
        this.onStartDragListener = onStartDragListener;
    }

    @Override
    public YiGuiHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.course_item_yiguihomework_create, null);
        return new YiGuiHolder(view);
    }

    @Override
    public void onBindViewHolder(final YiGuiHolder holder, final int position) {
        final AndroidNews androidNews = list.get(position);
        // position+1 is evaluated as an int before the string joins, so position 0 shows as "1.".
        holder.tvContent.setText(position+1 + "." + androidNews.getNewsTitle());
        // Play time is multiplied by 1000 before formatMs, so it is treated as seconds.
        holder.tvTime.setText(TimeFormater.formatMs(androidNews.getPlayTime()*1000));
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentPosition = holder.getAdapterPosition();
                // NO_POSITION means the row was removed or is waiting for layout, so no position
                // is reported.
                if(yiGuiiHomeworkCreateListener !=null && currentPosition != RecyclerView.NO_POSITION) {
                    // The position is read from the holder at click time, so it follows moves
                    // that were notified without a rebind.
                    yiGuiiHomeworkCreateListener.deleteIem(currentPosition);
                }
            }
        });
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the swipe menu so btnDelete becomes reachable; the icon does not delete
                // anything itself.
                holder.swipelayout.smoothExpand();

            }
        });
        holder.reWhole.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if(onStartDragListener != null){
                    onStartDragListener.onStartDrag(holder);
                }
                // Returning true consumes the long press so no ordinary click follows the drag
                // start.
                return true;
            }
        });


    }

    @Override
    public int getItemCount() {
        // Reports 0 whenever CollectionsTool considers the list empty.
        return CollectionsTool.isEmpty(list)?0:list.size();
    }

    class YiGuiHolder extends RecyclerView.ViewHolder{
        public TextView tvContent;
        public TextView tvTime;
        public RelativeLayout reWhole;
        private Button btnDelete;

        private ImageView iv_delete;
        private SwipeMenuLayout swipelayout;

        public YiGuiHolder(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
            reWhole = itemView.findViewById(R.id.re_whole);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            btnDelete = itemView.findViewById(R.id.btn_delete);
            swipelayout = itemView.findViewById(R.id.swipelayout);

        }
    }
    public interface  YiGuiiHomeworkCreateListener{

        /**
         * Receives the adapter position of the row whose delete button was tapped.
         */
        void deleteIem(int position);
    }
}
