/*
 * Lists the stored study records from PlayTimeDbManager in a two-column grid, with a back button
 * that closes the screen. The records are read once when the screen is created and handed to the
 * adapter. An item decoration spaces the grid: items spanning both columns get no margins, and
 * single-column items get a top gap plus a margin on their outer side. There is no presenter, and
 * the request callbacks do nothing.
 */
package com.ft.course.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.Logger;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.course.R;
import com.ft.course.R2;
import com.ft.course.adapter.CourseContinueLearnAdapter;
import com.ft.download.core.PlayTimeDbManager;
import com.ft.download.core.StudyRecordEntry;

import java.util.List;

public class CourseContinueLearnActivity extends BaseSLActivity {

    @BindView(R2.id.recylerview)
    RecyclerView recylerview;
    @BindView(R2.id.re_back)
    RelativeLayout re_back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_activity_continue_learn);
        ButterKnife.bind(this);
        setTransparent(false);
        re_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
        // Read once here; the grid shows this snapshot of the records.
        List<StudyRecordEntry> list= PlayTimeDbManager.getImpl().queryAllStudyRecords();

        // Span count 2 is what the decoration tests against to recognise full-width items.
        recylerview.setLayoutManager(new GridLayoutManager(this,2));
        CourseContinueLearnAdapter adapter=new CourseContinueLearnAdapter(this);
        adapter.setData(list);
        recylerview.setAdapter(adapter);
        recylerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view,
                                       RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildLayoutPosition(view);
                GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view
                        .getLayoutParams();
                Logger.e("lp===="+lp.getSpanSize()+"--"+lp.getSpanIndex());
                // full-width items get no spacing; two-column items get outer margins
                if (lp.getSpanSize()==2){
                    outRect.left = 0;
                    outRect.right =0;
                    outRect.top = 0;
                }else {
                    // 19dp above each half-width item, converted to pixels.
                    outRect.top = ToolBox.dip2px(19.0F);
                    // Span index 0 is the left column and gets a 17dp left margin; the right
                    // column gets 17dp on its right. Inner edges get no offset, so the margins
                    // appear only on the grid's outer sides.
                    if (lp.getSpanIndex()==0){
                        outRect.left = ToolBox.dip2px(17.0F);
                    }else {
                        outRect.right = ToolBox.dip2px(17.0F);
                    }
                }
            }
        });
    }

    @Override
    public BaseSLPresent bindPresent() {
        // No presenter backs this screen, so no requests are made and the callbacks below stay
        // empty.
        return null;
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object value) {

    }
}
