/*
 * Shows two vertical lists of AndroidNews items, a "mine" list and a recommended list, each in a
 * container that is hidden when its list is empty. When the lazy fragment fetches data it asks the
 * presenter to query with TAG_GET_YIGUI. A successful reply rebuilds the mine list from the
 * presenter and the recommended list from the returned data. The mine list is also rebuilt on
 * every resume.
 */
package com.ft.course.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ft.common.bean.AndroidNews;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.view.fragment.BaseLazyFragment;
import com.ft.course.R;
import com.ft.course.R2;
import com.ft.course.adapter.YiGuiItemAdapter;
import com.ft.course.presenter.YiGuiRecommendPresenter;

import java.util.List;

public class YiGuiRecommendFragment extends BaseLazyFragment<YiGuiRecommendPresenter> {

    /**
     * Tag passed with the query and checked again in onRequestSuccess to pick out its reply.
     */
    private static final String TAG_GET_YIGUI = "TAG_GET_YIGUI";//查询义归日课

    @BindView(R2.id.tv_mine)
    TextView tvMine;
    @BindView(R2.id.recylerview_mine)
    RecyclerView recylerviewMine;
    @BindView(R2.id.re_mine)
    RelativeLayout reMine;
    @BindView(R2.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R2.id.recylerview_recommend)
    RecyclerView recylerviewRecommend;
    @BindView(R2.id.re_recommend)
    RelativeLayout reRecommend;

    @Override
    protected int getLayoutId() {
        return R.layout.course_fragment_yigui_recommend;
    }

    @Override
    public void initiatedView() {

    }

    @Override
    public void fetchData() {
        mPresent.queryYiGui(TAG_GET_YIGUI);//查询义归日课
    }

    @Override
    public Object bindPresent() {
        return new YiGuiRecommendPresenter(this);
    }


    @Override
    public boolean canReceive() {
        // Returns false when the context is gone, the host activity is finishing or the fragment
        // is detached, so late replies are not applied to views.
        return mContext == null || this.getActivity().isFinishing() || !isAdded() ? false : true;
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        if (tag == TAG_GET_YIGUI) {
            // A reply with this tag must carry a List of AndroidNews, since the data is cast to
            // that type.
            List<AndroidNews> list = (List<AndroidNews>) data;
            fixMineList();//整理我的列表
            fixRecommendList(list);//整理推荐列表
        }
    }

    /**
     * 整理我的列表
     */
    private void fixMineList() {
        List<AndroidNews> mineList = mPresent.fixMineList();//获取我的列表
        if (CollectionsTool.isEmpty(mineList)) {
            reMine.setVisibility(View.GONE);
        } else {
            reMine.setVisibility(View.VISIBLE);
            // Each call builds a new adapter and layout manager, so a rebuild from onResume
            // replaces the rows rather than adding to them.
            YiGuiItemAdapter mineAdapter = new YiGuiItemAdapter(mContext);
            recylerviewMine.setLayoutManager(new LinearLayoutManager(mContext));
            recylerviewMine.setAdapter(mineAdapter);
            mineAdapter.setData(mineList);
        }
    }

    /**
     * 整理推荐列表
     */
    private void fixRecommendList(List<AndroidNews> list) {
        // An empty or missing list hides the recommended container; the other branch sets the list
        // but leaves the container's visibility unchanged.
        if (CollectionsTool.isEmpty(list)) {
            reRecommend.setVisibility(View.GONE);
        } else {
            recylerviewRecommend.setLayoutManager(new LinearLayoutManager(mContext));

            YiGuiItemAdapter recommendAdapter = new YiGuiItemAdapter(mContext);
            recylerviewRecommend.setAdapter(recommendAdapter);
            recommendAdapter.setData(list);
        }
    }

    @Override
    public void onRequestFail(String tag, String msg) {

    }

    @Override
    public void onNetError(String tag, String msg) {

    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onResume() {
        super.onResume();
        fixMineList();
    }
}
