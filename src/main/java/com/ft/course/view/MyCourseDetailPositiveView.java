/*
 * Shows a vertical RecyclerView of recommendation items whose check state is kept by
 * RecommendPositiveAdapter. setData hands the list to an adapter that is created once and then
 * reused, and reports the list to the DetailPositiveCheckChangeListener. It then registers a
 * callback that rebuilds the checked subset on every check change and reports that subset. The
 * listener must be set before setData to see the first report, and getData reads the list back
 * from the adapter.
 */
package com.ft.course.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.course.R;
import com.ft.course.adapter.RecommendPositiveAdapter;
import com.ft.course.bean.RecommendViewBean;

import java.util.ArrayList;
import java.util.List;

public class MyCourseDetailPositiveView extends RelativeLayout {

    List<RecommendViewBean.RecommendBean> beans;

    RecommendPositiveAdapter adapter;

    public DetailPositiveCheckChangeListener getDetailPositiveCheckChangeListener() {
        return detailPositiveCheckChangeListener;
    }

    public void setDetailPositiveCheckChangeListener(DetailPositiveCheckChangeListener detailPositiveCheckChangeListener) {
        this.detailPositiveCheckChangeListener = detailPositiveCheckChangeListener;
    }

    DetailPositiveCheckChangeListener detailPositiveCheckChangeListener;

    public interface DetailPositiveCheckChangeListener {
        void onChanged(List<RecommendViewBean.RecommendBean> beans);
    }

    private RecyclerView recyclerView;
    private Context mContext;

    public MyCourseDetailPositiveView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public MyCourseDetailPositiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public MyCourseDetailPositiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.course_view_recommend_positive, this);
        recyclerView = findViewById(R.id.recyclerview);
    }

    public void setData(List<RecommendViewBean.RecommendBean> beans) {
        this.beans = beans;
        // A new LinearLayoutManager is installed on every call, while the adapter below is built
        // only on the first call and reused after that.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        if (adapter == null) {
            adapter = new RecommendPositiveAdapter(mContext);
        }
        adapter.setList(beans);
        // This first report passes the whole list as given, checked or not. Later reports from
        // onChecked pass only the checked entries.
        if (null != detailPositiveCheckChangeListener) {
            detailPositiveCheckChangeListener.onChanged(beans);
        }
        // The callback is registered again on every setData call.
        adapter.setOnRecommendPositiveCheckdListener(new RecommendPositiveAdapter.OnRecommendPositiveCheckdListener() {
            @Override
            public void onChecked() {
                // Filters the adapter's current list in order. With A checked, B unchecked and C
                // checked, the listener gets [A, C]. With nothing checked it gets an empty list,
                // not null.
                List<RecommendViewBean.RecommendBean> beanList = adapter.getData();
                List<RecommendViewBean.RecommendBean> tempList = new ArrayList<>();
                for (int i = 0; i < beanList.size(); i++) {
                    if (beanList.get(i).isChecked) {
                        tempList.add(beanList.get(i));
                    }
                }
                if (null != detailPositiveCheckChangeListener) {
                    detailPositiveCheckChangeListener.onChanged(tempList);
                }
            }
        });
        // The adapter is attached last, so its data and callback are in place before the
        // RecyclerView binds rows.
        recyclerView.setAdapter(adapter);
    }

    public List<RecommendViewBean.RecommendBean> getData() {
        // Returns null until setData has run once, since the adapter is only created there.
        if (null != adapter) {
            return adapter.getData();
        } else {
            return null;
        }
    }


}
