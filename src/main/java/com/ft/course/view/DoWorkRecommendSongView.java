/*
 * Shows at most four recommended songs in a two-column grid, with a "more" row that opens
 * RecommendSongListActivity. Constructors store the context and inflate the layout through
 * initView. setData trims the list, sets the "more" row's visibility, and installs a new grid
 * layout manager and adapter on every call.
 */
package com.ft.course.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.common.utils.ToolBox;
import com.ft.course.R;
import com.ft.course.activity.RecommendSongListActivity;
import com.ft.course.adapter.DoWorkRecommendSongAdapter;
import com.ft.course.bean.DoWorkRecommendSongBean;

import java.util.List;

public class DoWorkRecommendSongView extends RelativeLayout {
    private Context mContext;
    private TextView tvMore;
    private RelativeLayout rela_more;
    private RecyclerView recyclerView;

    public DoWorkRecommendSongView(Context context) {
        super(context);
        mContext=context;
        initView();
    }

    public DoWorkRecommendSongView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        initView();
    }

    public DoWorkRecommendSongView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.course_view_dowork_recommendsong,this);
        recyclerView=findViewById(R.id.recyclerview);
        tvMore = findViewById(R.id.tv_more);
        rela_more = findViewById(R.id.rela_more);
        rela_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //更多
                mContext.startActivity(new Intent(mContext, RecommendSongListActivity.class));

            }
        });
    }

    public void setData(List<DoWorkRecommendSongBean.RecommendSongBean> list) {
        // The list must not be null. With five or more items only the first four are kept, which
        // fills two rows of the two-column grid, and the "more" row is shown; for example, seven
        // items leave items 0 to 3. subList is a view over the caller's list, not a copy.
        if (list.size()<=4){
            rela_more.setVisibility(GONE);
        }else {
            list = list.subList(0,4);
            rela_more.setVisibility(VISIBLE);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The decoration is added only on the first call, so reloading does not widen the 7 dp
        // gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration(ToolBox.dip2px(7)));
        }
        DoWorkRecommendSongAdapter adapter = new DoWorkRecommendSongAdapter(mContext);
        adapter.setList(list);
        recyclerView.setAdapter(adapter);
    }
}
