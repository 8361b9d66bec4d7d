/*
 * Lists the chosen positive items vertically, with an add button and a delete action on each row.
 * Add clicks, and deletes reported by the adapter, are passed on to an OnPositiveClickListener.
 * The adapter is created on the first setData and reused afterwards, so getData reads the
 * adapter's live list, including rows removed since.
 */
package com.ft.course.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.course.R;
import com.ft.course.adapter.CourseCreateCoursePositiveAdapter;
import com.ft.course.bean.RecommendViewBean;

import java.util.List;

public class CreateCoursePositiveView extends RelativeLayout implements CourseCreateCoursePositiveAdapter.OnPositiveDeleteClickListener {

    private TextView add_zx;
    private Context mContext;
    private RecyclerView recyclerView;

    public CreateCoursePositiveView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public CreateCoursePositiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public CreateCoursePositiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public OnPositiveClickListener getOnPositiveClickListener() {
        return onPositiveClickListener;
    }

    public void setOnPositiveClickListener(OnPositiveClickListener onPositiveClickListener) {
        this.onPositiveClickListener = onPositiveClickListener;
    }

    /**
     * May be null. Both the add click and onDelete check for null before calling it.
     */
    OnPositiveClickListener onPositiveClickListener;

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.course_view_createcourse_positive, this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        add_zx = (TextView) findViewById(R.id.add_zx);
        add_zx.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onPositiveClickListener != null) {
                    onPositiveClickListener.onAddClick();
                }
            }
        });
    }

    CourseCreateCoursePositiveAdapter adapter;
    List<RecommendViewBean.RecommendBean> beans;
    /**
     * The adapter survives between calls, but a new layout manager is set and the adapter is
     * attached again each time. beans is stored here, but getData reads from the adapter, not from
     * this field.
     */
    public void setData(List<RecommendViewBean.RecommendBean> beans) {
        this.beans = beans;
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        if (adapter == null) adapter = new CourseCreateCoursePositiveAdapter(mContext);
        adapter.setList(beans);
        adapter.setOnPositiveDeleteClickListener(this);
        recyclerView.setAdapter(adapter);
    }
    /**
     * Returns null until setData has run once.
     */
    public List<RecommendViewBean.RecommendBean> getData() {
       if(adapter!=null)return adapter.getData();
       return null;
    }

    @Override
    public void onDelete(int position) {
        // Removes the row from the adapter's own list in place, then redraws every row. The
        // position must lie inside that list, or remove throws IndexOutOfBoundsException.
        adapter.getData().remove(position);
        adapter.notifyDataSetChanged();
        if (onPositiveClickListener != null) {
            // delete() carries no position, so the host learns what remains by calling getData.
            onPositiveClickListener.delete();
        }
    }

    public interface OnPositiveClickListener {
        void onAddClick();

        void delete();
    }
}
