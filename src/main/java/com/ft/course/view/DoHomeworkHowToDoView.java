/*
 * Inflates a layout holding a horizontal list of homework items and a "more" row, and fills the
 * list from whatever is passed to setData. Each constructor stores the context and runs initView,
 * which finds the child views and makes the "more" row open HomeWorkMoreListActivity. setData
 * decides whether that row is visible, then installs a fresh layout manager and adapter, so it can
 * be called again with new data.
 */
package com.ft.course.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.common.utils.ToolBox;
import com.ft.course.R;
import com.ft.course.activity.HomeWorkMoreListActivity;
import com.ft.course.adapter.DoWorkHow2DoAdapter;
import com.ft.course.bean.How2WorkBean;

import java.util.List;

public class DoHomeworkHowToDoView extends RelativeLayout {
    private Context mContext;
    private RelativeLayout  rela_more;
    private TextView tvMore;
    private RecyclerView recyclerView;

    public DoHomeworkHowToDoView(Context context) {
        super(context);
        mContext=context;
        initView();
    }

    public DoHomeworkHowToDoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        initView();
    }

    public DoHomeworkHowToDoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches the layout's children directly to this view,
        // which is why the findViewById calls below can find them.
        LayoutInflater.from(mContext).inflate(R.layout.course_view_howtodohomework,this);
        recyclerView=findViewById(R.id.recyclerview);
        tvMore = findViewById(R.id.tv_more);
        rela_more = findViewById(R.id.rela_more);
        rela_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //更多
                mContext.startActivity(new Intent(mContext, HomeWorkMoreListActivity.class));
            }
        });
    }

    public void setData(List<How2WorkBean.WorkBean> list) {
        // The list must not be null, since size() is called on it. Five or more items show the
        // "more" row and four or fewer hide it, but the whole list still goes to the adapter; for
        // example, six items show the row and all six entries.
        if (list.size()<=4){
            rela_more.setVisibility(GONE);
        }else {
            rela_more.setVisibility(VISIBLE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // The spacing decoration is added only once, so repeated setData calls do not stack extra
        // gaps. ToolBox.dip2px turns 7 dp into pixels.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration(ToolBox.dip2px(7)));
        }
        DoWorkHow2DoAdapter adapter = new DoWorkHow2DoAdapter(this.mContext);
        adapter.setList(list);
        recyclerView.setAdapter(adapter);
    }
}
