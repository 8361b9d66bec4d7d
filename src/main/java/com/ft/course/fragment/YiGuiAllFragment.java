/*
 * Loads one list when the lazy base fragment asks for data and shows it in a vertical list.
 * fetchData sends the request with its tag, and onRequestSuccess hands the reply to fixData.
 * fixData builds a fresh adapter only for a non-empty list and logs an analytics event either way.
 * Failures and network errors are ignored.
 */
package com.ft.course.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ft.common.bean.AndroidNews;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.view.fragment.BaseLazyFragment;
import com.ft.course.R;
import com.ft.course.R2;
import com.ft.course.adapter.YiGuiItemAdapter;
import com.ft.course.presenter.YiGuiAllPresenter;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class YiGuiAllFragment extends BaseLazyFragment<YiGuiAllPresenter> {
    private final static String TAG_GET_ALL_YIGUI="TAG_GET_ALL_YIGUI";
    @BindView(R2.id.recylerview)
    RecyclerView recylerview;

    @Override
    protected int getLayoutId() {
        return R.layout.course_fragment_yigui_all;
    }

    @Override
    public void initiatedView() {

    }

    @Override
    public void fetchData() {
        mPresent.queryYiGui(TAG_GET_ALL_YIGUI);
    }

    @Override
    public YiGuiAllPresenter bindPresent() {
        return new YiGuiAllPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        // Compared by reference, so this matches only when the presenter passes back this same
        // constant.
        if(tag==TAG_GET_ALL_YIGUI){
            List<AndroidNews> androidNewses = (List<AndroidNews>) data;
            fixData(androidNewses);
        }

    }

    private void fixData(List<AndroidNews> list){
        // A null or empty list leaves the view without a new adapter; the event below is still
        // sent.
        if(!CollectionsTool.isEmpty(list)){
            recylerview.setLayoutManager(new LinearLayoutManager(mContext));
            YiGuiItemAdapter disableEventAdapter = new YiGuiItemAdapter(mContext);
            recylerview.setAdapter(disableEventAdapter);
            disableEventAdapter.setData(list);
        }
        MobclickAgent.onEvent(getActivity(),"page_yiguiji_quanbu");
    }

    @Override
    public void onRequestFail(String tag, String message) {

    }

    @Override
    public void onNetError(String tag, String message) {

    }

    @Override
    public boolean canReceive() {
        // True only while the context is set, the host activity is not finishing and the fragment
        // is attached.
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }
}
