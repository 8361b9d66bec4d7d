/*
 * Shows a reorderable list of Recitation rows whose behaviour depends on an edit flag. setEdit
 * changes the flag and rebinds every row. In edit mode a row shows its delete icon and edit arrow,
 * can be swiped open to reveal its delete button, and starts a drag through OnStartDragListener on
 * long press. Outside edit mode swiping is off and a tap reports the row to
 * DoHomeWorkMineAdapterListener. setData keeps the caller's list itself and getData returns that
 * same object, so changes made through it are what the next bind reads.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.common.utils.CollectionsTool;
import com.ft.common.view.SwipeMenuLayout;
import com.ft.course.R;
import com.ft.course.bean.Recitation;
import com.ft.course.fina.OnStartDragListener;
import com.ft.video.utils.TimeFormater;

import java.util.List;

public class YiGuiDoHomeworkMineAdapter extends RecyclerView.Adapter<YiGuiDoHomeworkMineAdapter.YiGuiHolder> {
    private Context mContext;
    private List<Recitation> list;
    /**
     * Read by onBindViewHolder for every row; change it through setEdit so the visible rows are
     * rebound.
     */
    private boolean isEdit;
    DoHomeWorkMineAdapterListener doHomeWorkMineAdapterListener;
    OnStartDragListener onStartDragListener;
    public YiGuiDoHomeworkMineAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null list is allowed and shows zero rows, because getItemCount checks for empty.
     */
    public void setData(List<Recitation> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<Recitation> getData() {
        return list;
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * The full rebind makes every visible row swap its icons, swipe state and listeners at once.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    public DoHomeWorkMineAdapterListener getDoHomeWorkMineAdapterListener() {
        return doHomeWorkMineAdapterListener;
    }

    public void setDoHomeWorkMineAdapterListener(DoHomeWorkMineAdapterListener doHomeWorkMineAdapterListener) {
        this.doHomeWorkMineAdapterListener = doHomeWorkMineAdapterListener;
    }

    public OnStartDragListener getOnStartDragListener() {
        return onStartDragListener;
    }

    public void setOnStartDragListener(OnStartDragListener onStartDragListener) {
        this.onStartDragListener = onStartDragListener;
    }

    @NonNull
    @Override
    public YiGuiDoHomeworkMineAdapter.YiGuiHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root the inflater drops the layout_ attributes of the item XML's root view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.course_item_yigui_mywork, null);
        return new YiGuiDoHomeworkMineAdapter.YiGuiHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull YiGuiDoHomeworkMineAdapter.YiGuiHolder holder, int position) {
        Recitation recitation = list.get(position);
        // Both branches set every toggled view and listener because a recycled holder keeps
        // whatever its previous bind left.
        if (isEdit) {
            holder.iv_delete.setVisibility(View.VISIBLE);
            holder.ivRightEdit.setVisibility(View.VISIBLE);
            holder.ivRight.setVisibility(View.GONE);
            holder.swipelayout.setSwipeEnable(true);
            // Passing the holder lets the drag helper move this exact row; returning true consumes
            // the long press so no click follows it.
            holder.reWhole.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onStartDragListener!=null) {
                        onStartDragListener.onStartDrag(holder);
                    }
                    return true;
                }
            });
            // The empty listener replaces the tap handler from an earlier non-edit bind, so taps
            // do nothing while editing.
            holder.reWhole.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else {
            holder.iv_delete.setVisibility(View.GONE);
            holder.ivRight.setVisibility(View.VISIBLE);
            holder.ivRightEdit.setVisibility(View.GONE);
            holder.swipelayout.setSwipeEnable(false);
            // Clearing the long-click listener stops a recycled row from starting a drag outside
            // edit mode.
            holder.reWhole.setOnLongClickListener(null);
            holder.reWhole.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (doHomeWorkMineAdapterListener!=null) {
                        doHomeWorkMineAdapterListener.clickItem(position);
                    }
                }
            });
        }
        // Numbering is 1-based from the bound position, so position 2 with title "A" shows "3.A";
        // a row keeps its number until it is rebound.
        holder.tvContent.setText(position + 1 + "." + recitation.getTitle());
        // getPlayTime is taken as seconds and converted to long milliseconds, so 90 becomes 90000L
        // before formatting.
        holder.tvTime.setText(TimeFormater.formatMs(recitation.getPlayTime()*1000L));
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so a row dragged without a rebind deletes its own item.
                int currentPosition = holder.getAdapterPosition();
                if (doHomeWorkMineAdapterListener!=null && currentPosition != RecyclerView.NO_POSITION) {
                    doHomeWorkMineAdapterListener.deleteIem(currentPosition);
                }
            }
        });
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the swipe menu in code makes the delete button reachable by a tap as
                // well as by a swipe.
                holder.swipelayout.smoothExpand();
            }
        });
    }

    @Override
    public int getItemCount() {
        return CollectionsTool.isEmpty(list) ? 0 : list.size();
    }

    /**
     * Looks up the row's views once per inflation so that binds do not repeat findViewById.
     */
    class YiGuiHolder extends RecyclerView.ViewHolder {
        public TextView tvContent;
        public TextView tvTime;
        public RelativeLayout reWhole;
        private ImageView iv_delete,ivRightEdit,ivRight;
        private Button btnDelete;
        private SwipeMenuLayout swipelayout;
        public YiGuiHolder(View itemView) {
            super(itemView);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            reWhole = (RelativeLayout) itemView.findViewById(R.id.re_whole);
            iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
            ivRightEdit = (ImageView) itemView.findViewById(R.id.iv_right_edit);
            ivRight = (ImageView) itemView.findViewById(R.id.iv_right);
            btnDelete = (Button) itemView.findViewById(R.id.btn_delete);
            swipelayout = (SwipeMenuLayout) itemView.findViewById(R.id.swipelayout);
        }
    }
    /**
     * clickItem receives the position the row had when it was bound; deleteIem the row's
     * current position.
     */
    public interface DoHomeWorkMineAdapterListener {
        void deleteIem(int position);
        void clickItem(int position);
    }
}
