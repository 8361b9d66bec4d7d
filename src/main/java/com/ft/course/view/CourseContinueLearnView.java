/*
 * Shows a horizontally scrolling strip of study records under a fixed title, with a link to the
 * full list. The constructors inflate the layout and bind the fields, so the views exist before
 * any setData call. Each setData call trims the records, sets whether the link is visible, and
 * installs a fresh layout manager and adapter.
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

import com.ft.course.R;
import com.ft.course.R2;
import com.ft.course.activity.CourseContinueLearnActivity;
import com.ft.course.adapter.CourseContinueLearnAdapter;
import com.ft.download.core.StudyRecordEntry;

import java.util.ArrayList;
import java.util.List;

public class CourseContinueLearnView extends RelativeLayout {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_whole)
    TextView tvWhole;
    @BindView(R2.id.re_title)
    RelativeLayout reTitle;
    @BindView(R2.id.recy_list)
    RecyclerView recyList;
    @BindView(R2.id.v_line)
    View vLine;
    public CourseContinueLearnView(Context context) {
        super(context);
        init();
    }

    public CourseContinueLearnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CourseContinueLearnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    void init() {
        View.inflate(getContext(), R.layout.layout_course_continue_learn, this);
        ButterKnife.bind(this);
        tvTitle.setText("继续学");
        tvWhole.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The full-list screen is started with a bare intent, so no records travel with
                // it.
                getContext().startActivity(new Intent(getContext(), CourseContinueLearnActivity.class));
            }
        });
    }

    /**
     * The list must be non-null because size() is read at once. Six or more records are cut to the
     * first five plus one new entry whose type is 1 and whose other fields keep their defaults,
     * and the link is shown: seven records give the adapter six items. Five or fewer records go
     * through as the same list object, and the link is hidden.
     */
    public void setData(List<StudyRecordEntry> list){
        List<StudyRecordEntry> data = new ArrayList<>();
        if (list.size() > 5) {
            // Show the first five records followed by an extra entry of type 1
            data.add(list.get(0));
            data.add(list.get(1));
            data.add(list.get(2));
            data.add(list.get(3));
            data.add(list.get(4));
            StudyRecordEntry entry = new StudyRecordEntry();
            entry.type=1;
            data.add(entry);
            tvWhole.setVisibility(View.VISIBLE);
        }else {
            tvWhole.setVisibility(View.GONE);
            data=list;
        }
        // A new layout manager and a new adapter are built on every call, so nothing from an
        // earlier adapter carries over.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyList.setLayoutManager(linearLayoutManager);
        CourseContinueLearnAdapter courseContinueLearnAdapter = new CourseContinueLearnAdapter(getContext());
        courseContinueLearnAdapter.setData(data);
        recyList.setAdapter(courseContinueLearnAdapter);
    }
}
