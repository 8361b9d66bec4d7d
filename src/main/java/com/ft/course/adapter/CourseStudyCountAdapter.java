/*
 * Lists study-count rows, each showing a practice's title, thumbnail, total count and daily count,
 * plus an input for how many segments were done today. Text typed into a row is written back into
 * that row's practice bean and turns the row's 包书 button on or off: the button is enabled only
 * while the field is non-empty. setEdit switches every row between two modes. In normal mode a tap
 * reports the row through OnclickItemListener. In edit mode input is disabled, colours are greyed
 * and a long press hands the holder to OnStartDragListener. getData exposes the same list the rows
 * are bound from.
 */
package com.ft.course.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.image.ImageLoader;

import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.course.R;
import com.ft.course.bean.CourseCountBean;
import com.ft.course.fina.OnStartDragListener;
import com.ft.course.utils.MoneyFormat;

import java.util.List;

public class CourseStudyCountAdapter extends RecyclerView.Adapter<CourseStudyCountAdapter.Holder> {
    private Context mContext;
    /**
     * The list passed to setData itself; typed counts are stored into its beans.
     */
    List<CourseCountBean> mList;
    /**
     * Whether rows draw in edit (drag) mode; it is read on every bind.
     */
    boolean isEdit;
    OnStartDragListener onStartDragListener;

    private OnclickItemListener onclickItemListener; //item点击事件

    public CourseStudyCountAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<CourseCountBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public OnclickItemListener getOnclickItemListener() {
        return onclickItemListener;
    }

    public void setOnclickItemListener(OnclickItemListener onclickItemListener) {
        this.onclickItemListener = onclickItemListener;
    }

    public OnStartDragListener getOnStartDragListener() {
        return onStartDragListener;
    }

    public void setOnStartDragListener(OnStartDragListener onStartDragListener) {
        this.onStartDragListener = onStartDragListener;
    }

    public boolean isEdit() {
        return isEdit;
    }

    /**
     * Rebinds every row so the new mode takes effect at once.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    /**
     * Returns the bound list itself, so a caller that reorders it after a drag changes the row
     * order on the next refresh.
     */
    public List<CourseCountBean> getData() {
        return mList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(
                LayoutInflater.from(mContext).inflate(R.layout.course_items_study_tongji, null)
        );
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        bindHolder(holder, position, mList.get(position));
    }

    private void bindHolder(final Holder holder, final int position, final CourseCountBean item) {
        // Detaches the watcher from this holder's previous bind first. Otherwise the setText calls
        // below would fire it and write this item's text into the bean of the item the view showed
        // before.
        if (holder.watcher != null) {
            holder.edit_todayCount.removeTextChangedListener(holder.watcher);
        }
        //今天背了多少段
        if (item.getPractice() != null && TextUtils.isEmpty(item.getPractice().getRiCount())){
            holder.edit_todayCount.setText("");
        } else if (item.getPractice() != null) {
            holder.edit_todayCount.setText(item.getPractice().getRiCount());
        }
        // Appending "" turns the count into text, so the 日 label is set for any todayCount: for
        // example, 5 shows 日5.
        if (!TextUtils.isEmpty(item.getTodayCount() + "")){
            holder.tv_riCount.setText("日" + item.getTodayCount());
        }
        //背完一套都有多少段
        if (item.getPractice() != null) {
            if (!TextUtils.isEmpty(item.getPractice().getPracCount() + "")){
                holder.tv_allCount.setText("总" + item.getPractice().getPracCount());
            }
            //title  thumbpath
            if (!TextUtils.isEmpty(item.getPractice().getPracTitle())){
                holder.tv_courseName.setText(item.getPractice().getPracTitle());
            }
            // Only the part before the first comma is loaded. For example, "a.jpg,b.jpg" gives
            // index 5, so HOST_RES + "a.jpg" is loaded; with no comma, or a comma at index 0, the
            // whole string is used.
            if (!TextUtils.isEmpty(item.getPractice().getThumbPath())) {
                String substring ;
                String thumbPath = item.getPractice().getThumbPath();
                int index = thumbPath.indexOf(',');
                if (index > 0) {
                     substring = thumbPath.substring(0, index);
                    ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + substring).setRectCorner(3).into(holder.image_pic);
                }else {
                    ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + item.getPractice().getThumbPath()).setRectCorner(3).into(holder.image_pic);
                }
            } else {
                // A practice without a thumbnail gets the default drawable, so a recycled row
                // drops the old image.
                holder.image_pic.setImageDrawable(mContext.getDrawable(R.drawable.mp3_ic_default_bg));
            }
        }

        //在您没有输入数字的时候 不能点击 包书
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                int length = s.toString().length();
                // A lone "0" is rejected by clearing the field, and the clear runs this watcher
                // again with empty text, which disables the button. "10" passes, because only a
                // one-character "0" is checked.
                if (length == 1 && string.equals("0")) {
                    s.clear();
                } else {
                    // tv_dCount mirrors the input as converted by MoneyFormat.toChineseCharI.
                    holder.tv_dCount.setText(MoneyFormat.toChineseCharI(s.toString()));
                    // Only non-empty text is saved, so clearing the field leaves the previously
                    // saved riCount in the bean.
                    if (!TextUtils.isEmpty(s.toString()) && item.getPractice() != null) {
                        item.getPractice().setRiCount(s.toString());
                    }
                    // The 包书 button is enabled with the red background whenever the field is
                    // non-empty, and disabled with the grey background when it is empty.
                    if (length != 0) {
                        holder.tv_baoshu.setEnabled(true);
                        holder.tv_baoshu.setTextColor(mContext.getResources().getColor(R.color.common_cffffff));
                        holder.tv_baoshu.setBackground(mContext.getResources().getDrawable(R.drawable.course_kuang_rectangle_bg_red_5));

                    } else {
                        holder.tv_baoshu.setEnabled(false);
                        holder.tv_baoshu.setTextColor(mContext.getResources().getColor(R.color.common_c999999));
                        holder.tv_baoshu.setBackground(mContext.getResources().getDrawable(R.drawable.course_kuang_rectangle_bg_ededed_5));

                    }
                }
            }
        };
        holder.edit_todayCount.addTextChangedListener(holder.watcher);
        // Runs the watcher once on the current text so the button and tv_dCount match the bound
        // value without waiting for an edit.
        holder.watcher.afterTextChanged(holder.edit_todayCount.getText());

        // In edit mode the colours set here replace the ones the watcher just set, and the
        // disabled field cannot be typed into. The row's tap is removed, so only a long press,
        // which starts a drag, responds.
        if (isEdit) {
            holder.img_edit.setVisibility(View.VISIBLE);
            holder.tv_b.setTextColor(mContext.getResources().getColor(R.color.base_cdddddd));
            holder.tv_baoshu.setTextColor(mContext.getResources().getColor(R.color.base_cdddddd));
            holder.tv_dCount.setTextColor(mContext.getResources().getColor(R.color.base_cdddddd));
            holder.edit_todayCount.setHintTextColor(mContext.getResources().getColor(R.color.base_cdddddd));
            holder.edit_todayCount.setEnabled(false);
            holder.content.setOnClickListener(null);
            holder.content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onStartDragListener != null) {
                        onStartDragListener.onStartDrag(holder);
                    }
                    // Returning true consumes the long press, so the row handles no further click
                    // from the same touch.
                    return true;
                }
            });
        } else {
            holder.content.setOnLongClickListener(null);
            // Normal mode removes the drag handler and adds a tap that reports the position
            // captured at this bind.
            holder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onclickItemListener != null) {
                        onclickItemListener.clickItem(position);
                    }
                }
            });
            holder.img_edit.setVisibility(View.GONE);
            holder.tv_b.setTextColor(mContext.getResources().getColor(R.color.common_c999999));
            holder.tv_baoshu.setTextColor(mContext.getResources().getColor(R.color.common_c999999));
            holder.tv_dCount.setTextColor(mContext.getResources().getColor(R.color.common_c999999));
            holder.edit_todayCount.setEnabled(true);
            holder.edit_todayCount.setHintTextColor(mContext.getResources().getColor(R.color.common_c999999));
        }
        // This is set in both modes, but a disabled button takes no taps, so it fires only while
        // the field is non-empty.
        holder.tv_baoshu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onclickItemListener != null) {
                    onclickItemListener.clickBaoShu(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows.
        return CollectionsTool.isEmpty(mList) ? 0 : mList.size();
    }

    class Holder extends RecyclerView.ViewHolder {


        ImageView image_pic;//图片
        TextView tv_allCount;//背完一套有多少段
        EditText edit_todayCount;//今天背了多少
        TextView tv_riCount;//日29
        TextView tv_courseName;//课程名称
        TextView tv_dCount;//二十三
        TextView tv_baoshu;//包书按钮  只有输入了数字 才可以点击
        TextView tv_b;//背
        View content;//选择的章节
        ImageView img_edit;//课程的编辑
        /**
         * The watcher currently attached to edit_todayCount, or null before the first bind.
         */
        TextWatcher watcher;

        public Holder(View itemView) {
            super(itemView);
            edit_todayCount = (EditText) itemView.findViewById(R.id.edit_todayCount);
            tv_dCount = (TextView) itemView.findViewById(R.id.tv_dCount);
            tv_riCount = (TextView) itemView.findViewById(R.id.tv_riCount);
            tv_allCount = (TextView) itemView.findViewById(R.id.tv_allCount);
            tv_courseName = (TextView) itemView.findViewById(R.id.tv_courseName);
            image_pic = (ImageView) itemView.findViewById(R.id.image_pic);
            tv_baoshu = (TextView) itemView.findViewById(R.id.tv_baoshu);
            content = itemView.findViewById(R.id.content);
            img_edit = (ImageView) itemView.findViewById(R.id.img_edit);
            tv_b = (TextView) itemView.findViewById(R.id.tv_b);
        }
    }

    /**
     * Callbacks for the row tap, which exists only in normal mode, and for the 包书 button; both
     * receive the position captured when the row was bound.
     */
    public interface OnclickItemListener {
        void clickItem(int pos);

        void clickBaoShu(int pos);
    }
}
