/*
 * Shows the video attachments passed in the Intent as a two-column grid. onCreate reads the
 * serialized AndroidAttach list from the "attach" extra and hands it to CourseRebackVideoAdapter.
 * It also attaches a decoration that spaces items according to how many columns each one spans.
 * The back layout finishes the activity.
 */
package com.ft.course.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.common.bean.AndroidAttach;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.Logger;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.course.R;
import com.ft.course.adapter.CourseRebackVideoAdapter;

import java.util.ArrayList;
import java.util.List;

public class CourseRebackVideoActivity extends BaseSLActivity {


    RelativeLayout re_back;
    RecyclerView recy_list;
    /**
     * Starts empty but is replaced by whatever the "attach" extra holds, which is null when that
     * extra is absent.
     */
    private  List<AndroidAttach> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reback_video);
        setTransparent(false);

        recy_list = findViewById(R.id.recy_list);
        re_back = findViewById(R.id.re_back);

        re_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Unchecked cast: the sender must put a List of AndroidAttach under "attach".
        list = (List<AndroidAttach>) getIntent().getSerializableExtra("attach");

        CourseRebackVideoAdapter adapter = new CourseRebackVideoAdapter(this);
        recy_list.setAdapter(adapter);
        adapter.setData(list);
        // Two spans per row; the decoration below reads span size and index from
        // GridLayoutManager.LayoutParams, so its cast holds only with this layout manager.
        recy_list.setLayoutManager(new GridLayoutManager(this, 2));
        recy_list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                parent.getChildLayoutPosition(view);
                GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                Logger.e("lp====" + lp.getSpanSize() + "--" + lp.getSpanIndex());
                // An item spanning both columns gets no left, right or top offset and sits edge to
                // edge.
                if (lp.getSpanSize() == 2) {
                    outRect.left = 0;
                    outRect.right = 0;
                    outRect.top = 0;
                } else {
                    // Single-span items get a 19 dp top gap and a 17 dp outer margin, with half of
                    // that on the inner side, so the gutter between the columns adds up to 17 dp;
                    // e.g. if dip2px(17f) is 34 px, the left column gets 34 px on the left and 17
                    // px on the right, and the right column gets the mirror image.
                    outRect.top = ToolBox.dip2px(19f);
                    if (lp.getSpanIndex() == 0) {
                        outRect.left = ToolBox.dip2px(17f);
                        outRect.right = ToolBox.dip2px(17f) / 2;
                    } else {
                        outRect.left = ToolBox.dip2px(17f) / 2;
                        outRect.right = ToolBox.dip2px(17f);
                    }
                }
            }
        });
    }

    @Override
    public BaseSLPresent bindPresent() {
        return null;
    }

    @Override
    public void onRequestStart(String requestCode) {

    }

    @Override
    public void onRequestSuccess(String requestCode, Object result) {

    }
}
