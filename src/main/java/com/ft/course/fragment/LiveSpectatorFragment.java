/*
 * Shows a vertical list of spectators inside a pull-to-refresh layout whose two views are bound
 * from annotated fields. When initiatedView runs, it fills a new adapter with fifteen
 * default-constructed beans. No presenter is bound, fetchData loads nothing, and the request
 * callbacks are empty, so the list never changes after setup.
 */
package com.ft.course.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ft.common.view.fragment.BaseLazyFragment;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;
import com.ft.course.R2;
import com.ft.course.adapter.LiveSpectatorAdapter;
import com.ft.course.bean.LiveSpectatorBean;

import java.util.ArrayList;
import java.util.List;

public class LiveSpectatorFragment extends BaseLazyFragment {

    public static Fragment newInstance(){
        return new LiveSpectatorFragment();
    }

    /**
     * These ids are filled in by the matching binding class before initiatedView runs.
     */
    @BindView(R2.id.recy_list)
    RecyclerView recyList;
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    private LiveSpectatorAdapter liveSpectatorAdapter;
    private List<LiveSpectatorBean> list=new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.course_fragment_livespectator;
    }

    @Override
    public void initiatedView() {
        initView();
    }


    private void initView() {
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyList.setLayoutManager(manager);
        // Clearing first keeps the list at exactly fifteen entries if initView runs again.
        list.clear();
        for(int i=0;i<15;i++){
            LiveSpectatorBean liveSpectatorBean=new LiveSpectatorBean();
            list.add(liveSpectatorBean);
        }
        // Each row uses the course_items_live_guanzhong layout.
        liveSpectatorAdapter=new LiveSpectatorAdapter(getContext(),R.layout.course_items_live_guanzhong);
        recyList.setAdapter(liveSpectatorAdapter);
        liveSpectatorAdapter.setNewData(list);
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void onRequestSuccess(@NonNull String tag, @Nullable Object obj) {

    }

    @Override
    public void onRequestFail(@NonNull String tag, @Nullable String msg) {

    }

    @Override
    public void onRequestStart(@NonNull String tag) {

    }

    @Override
    public void onNetError(@NonNull String tag, @Nullable String msg) {

    }

    @Override
    public boolean canReceive() {
        // True only while a context exists, the activity is not finishing, and the fragment is
        // added.
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }

    @Override
    public Object bindPresent() {
        // Returns null, so this fragment has no presenter to issue requests.
        return null;
    }
}
