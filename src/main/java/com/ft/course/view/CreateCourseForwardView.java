/*
 * Shows recommended items in a horizontal picker with a title and formatted play time per row, and
 * reports the chosen item to a listener. Each row also carries the item's file path, so every
 * reported bean includes it. setData builds the rows, preselects a matching id and reports the
 * current row at once. After that, each finished scroll reports again. Set the listener before
 * setData, or the first report is lost.
 */
package com.ft.course.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ft.common.utils.CollectionsTool;
import com.ft.common.weidght.LeftRightPickView;
import com.ft.common.weidght.TextBean;
import com.ft.course.R;
import com.ft.course.bean.RecommendViewBean;
import com.ft.video.utils.TimeFormater;

import java.util.ArrayList;
import java.util.List;

public class CreateCourseForwardView extends RelativeLayout {
    LeftRightPickView pickView;
    private Context mContext;
    /**
     * Holds the list last passed to setData, even an empty or null one, and getData returns it.
     */
    List<RecommendViewBean.RecommendBean> mList;
    public CreateCourseForwardView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public CreateCourseForwardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public CreateCourseForwardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * These accessors are named QX and work on onSelectedQXListener.
     */
    public OnSelectedQXListener getOnSelectedQXListener() {
        return onSelectedQXListener;
    }

    public void setOnSelectedQXListener(OnSelectedQXListener onSelectedQXListener) {
        this.onSelectedQXListener = onSelectedQXListener;
    }

    private OnSelectedQXListener onSelectedQXListener;

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.course_view_createcourse_forward, this);
        pickView = findViewById(R.id.pickView);
    }

    public List<RecommendViewBean.RecommendBean> getData() {
        return mList;
    }
    /**
     * pos stays -1 when recommendBean1 is null or no id matches, and with duplicate ids the last
     * match wins. Rows keep id, title and play time; right is TimeFormater.formatMs of playTime
     * times 1000, so a playTime of 45 is passed as 45000.
     */
    public void setData(List<RecommendViewBean.RecommendBean> list, RecommendViewBean.RecommendBean recommendBean1) {
        mList = list;
        final List<TextBean> mlist = new ArrayList<>();
        // mList is set before this return, so getData reflects an empty list even though the
        // picker keeps its old rows and listener.
        if (CollectionsTool.isEmpty(list)) return;
        int pos = -1;
        for (int i = 0; i < list.size(); i++) {
            RecommendViewBean.RecommendBean recommendBean = list.get(i);
            if(recommendBean1!=null&&recommendBean1.id==recommendBean.id)pos=i;
            TextBean bean = new TextBean();
            bean.left = recommendBean.newsTitle;
            bean.playTime = recommendBean.playTime;
            bean.id = recommendBean.id;
            // The file path goes into the row's mp3 field, and the reports below copy it back into
            // filePath.
            bean.mp3=recommendBean.filePath;
            bean.right = TimeFormater.formatMs(recommendBean.playTime*1000);
            mlist.add(bean);
        }
        pickView.setDataList(mlist, pos);
        // The first report is built from the row at the picker's current index after setDataList.
        // It fills only id, title, play time and file path.
        if (onSelectedQXListener != null) {
            int curIndex = pickView.getCurIndex();
            RecommendViewBean.RecommendBean recommendBean = new RecommendViewBean.RecommendBean();
            recommendBean.id = mlist.get(curIndex).id;
            recommendBean.newsTitle = mlist.get(curIndex).left;
            recommendBean.playTime = mlist.get(curIndex).playTime;
            recommendBean.filePath = mlist.get(curIndex).mp3;
            onSelectedQXListener.onSelectQX(recommendBean);
        }
        // Each call installs a scroll listener bound to this call's rows. Only a finished scroll
        // reports, with the same four fields as the first report.
        pickView.setOnScrollChangedListener(new LeftRightPickView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int curIndex) {

            }

            @Override
            public void onScrollFinished(int curIndex) {
                if (onSelectedQXListener != null) {
                    RecommendViewBean.RecommendBean recommendBean = new RecommendViewBean.RecommendBean();
                    recommendBean.id = mlist.get(curIndex).id;
                    recommendBean.newsTitle = mlist.get(curIndex).left;
                    recommendBean.playTime = mlist.get(curIndex).playTime;
                    recommendBean.filePath = mlist.get(curIndex).mp3;
                    onSelectedQXListener.onSelectQX(recommendBean);
                }
            }
        });
    }
    public interface OnSelectedQXListener {
        void onSelectQX(RecommendViewBean.RecommendBean recommendBean);
    }
}
