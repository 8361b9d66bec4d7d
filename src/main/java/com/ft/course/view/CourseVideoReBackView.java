/*
 * Shows a horizontal strip of replay video attachments in the continue-learn layout, with two ways
 * to open the full list. setData trims the items for the strip, but it gives the untrimmed list to
 * the full-list screen, both from the adapter's more item and from the whole link. Until setData
 * runs, the link opens the continue-learn screen; setData replaces that listener.
 */
package com.ft.course.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.common.bean.AndroidAttach;
import com.ft.course.R;
import com.ft.course.R2;
import com.ft.course.activity.CourseContinueLearnActivity;
import com.ft.course.activity.CourseRebackVideoActivity;
import com.ft.course.adapter.CourseRebackVideoAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseVideoReBackView extends RelativeLayout {

    @BindView(R2.id.tv_whole)
    TextView tvWhole;
    @BindView(R2.id.recy_list)
    RecyclerView recyList;

    public CourseVideoReBackView(Context context) {
        super(context);
        init();
    }

    public CourseVideoReBackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CourseVideoReBackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    void init() {
        // Only the link and the list are bound, although this is the same layout the
        // continue-learn strip uses.
        View.inflate(getContext(), R.layout.layout_course_continue_learn, this);
        ButterKnife.bind(this);
        tvWhole.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                getContext().startActivity(new Intent(getContext(), CourseContinueLearnActivity.class));
            }
        });
    }
    /**
     * The list must be non-null. Six or more items become the first five plus a new item whose
     * type is set to 1, and the link is shown: eight attachments give the adapter six items. Five
     * or fewer go through as the same list object, and the link is hidden.
     */
    public void setData(final List<AndroidAttach> data){
        List<AndroidAttach> data1=new ArrayList<>();
        if (data.size() > 5) {
            // Show the first five items followed by an extra item of type 1
            data1.add(data.get(0));
            data1.add(data.get(1));
            data1.add(data.get(2));
            data1.add(data.get(3));
            data1.add(data.get(4));
            AndroidAttach androidAttach=new AndroidAttach();
            androidAttach.setType(1);
            data1.add(androidAttach);
            tvWhole.setVisibility(VISIBLE);
        }else {
            tvWhole.setVisibility(GONE);
            data1 = data;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyList.setLayoutManager(linearLayoutManager);
        CourseRebackVideoAdapter courseVideoReBackAdapter = new CourseRebackVideoAdapter(getContext());
        courseVideoReBackAdapter.setData(data1);
        courseVideoReBackAdapter.setListener(new CourseRebackVideoAdapter.RebackVideoClickListener() {
            @Override
            public void clickMore() {
                Intent intent=new Intent(getContext(),CourseRebackVideoActivity.class);
                // The full list is sent, not the trimmed one. The cast needs the list's runtime
                // class to be Serializable, as ArrayList is, or a ClassCastException is thrown.
                intent.putExtra("attach", (Serializable) data);
                getContext().startActivity(intent);
            }
        });
        // This replaces the listener from init, so once data is set the link opens the replay list
        // with every attachment.
        tvWhole.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(),CourseRebackVideoActivity.class);
                intent.putExtra("attach", (Serializable) data);
                getContext().startActivity(intent);
            }
        });
        // A new adapter and a new layout manager replace the old ones on every call.
        recyList.setAdapter(courseVideoReBackAdapter);
    }
}
