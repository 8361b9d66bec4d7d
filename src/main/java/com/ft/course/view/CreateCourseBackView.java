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

/**
 * Shows recommended items in a horizontal picker, each row labelled with a title and a formatted
 * play time, and reports the chosen item to a listener. setData turns the items into picker rows,
 * preselects the one whose id matches, and at once reports whichever row the picker reports as
 * current. Later picks are reported when a scroll settles. Set the listener before setData to
 * receive that first report.
 */
public class CreateCourseBackView extends RelativeLayout {


    LeftRightPickView pickView;
    private Context mContext;
    /**
     * Holds whatever list was last passed to setData, even an empty or null one, and getData
     * returns it.
     */
    private List<RecommendViewBean.RecommendBean> mList;

    public CreateCourseBackView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public CreateCourseBackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public CreateCourseBackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * These accessors are named QX but read and write onSelectedHXListener.
     */
    public OnSelectedHXListener getOnSelectedQXListener() {
        return onSelectedHXListener;
    }

    public void setOnSelectedQXListener(OnSelectedHXListener onSelectedQXListener) {
        this.onSelectedHXListener = onSelectedQXListener;
    }

    private OnSelectedHXListener onSelectedHXListener;

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.course_view_createcourse_back, this);
        pickView = findViewById(R.id.pickView);
    }

    public List<RecommendViewBean.RecommendBean> getData() {
        return mList;
    }
    /**
     * pos stays -1 when recommendBean1 is null or no id matches. With duplicate ids the last match
     * wins, because the loop never stops early. Each row keeps the id, the title in left and the
     * play time, and right shows TimeFormater.formatMs of playTime times 1000; a playTime of 90 is
     * passed as 90000.
     */
    public void setData(List<RecommendViewBean.RecommendBean> list, RecommendViewBean.RecommendBean recommendBean1) {
        mList = list;
        final List<TextBean> mlist = new ArrayList<>();
        // mList is set before this check, so an empty list is still returned by getData, while the
        // picker keeps its earlier rows and listener.
        if (CollectionsTool.isEmpty(list)) return;
        int pos = -1;
        for (int i = 0; i < list.size(); i++) {
            RecommendViewBean.RecommendBean recommendBean = list.get(i);
            if(recommendBean1!=null&&recommendBean1.id==recommendBean.id)pos=i;
            TextBean bean = new TextBean();
            bean.left = recommendBean.newsTitle;
            bean.playTime = recommendBean.playTime;
            bean.id = recommendBean.id;
            bean.right = TimeFormater.formatMs(recommendBean.playTime*1000);
            mlist.add(bean);
        }
        pickView.setDataList(mlist, pos);
        // The report is a new bean with only id, title and play time filled in. It is rebuilt from
        // the row at the index the picker reports after setDataList.
        if (onSelectedHXListener != null) {
            int curIndex = pickView.getCurIndex();
            RecommendViewBean.RecommendBean recommendBean = new RecommendViewBean.RecommendBean();
            recommendBean.id = mlist.get(curIndex).id;
            recommendBean.newsTitle = mlist.get(curIndex).left;
            recommendBean.playTime = mlist.get(curIndex).playTime;
            onSelectedHXListener.onSelectHX(recommendBean);
        }
        // Each setData call installs a new scroll listener bound to its own row list. Only a
        // finished scroll reports a selection.
        pickView.setOnScrollChangedListener(new LeftRightPickView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int curIndex) {

            }

            @Override
            public void onScrollFinished(int curIndex) {
                if (onSelectedHXListener != null) {
                    RecommendViewBean.RecommendBean recommendBean = new RecommendViewBean.RecommendBean();
                    recommendBean.id = mlist.get(curIndex).id;
                    recommendBean.newsTitle = mlist.get(curIndex).left;
                    recommendBean.playTime = mlist.get(curIndex).playTime;
                    onSelectedHXListener.onSelectHX(recommendBean);
                }
            }
        });
    }
    public interface OnSelectedHXListener {
        void onSelectHX(RecommendViewBean.RecommendBean recommendBean);
    }
}
