/*
 * Shows search suggestions for the text being typed. The host calls refreshList with the current
 * text; the first such call after the view exists creates the adapter and wires item taps. Every
 * call then passes the text to the adapter and requests suggestions from the server with size 10.
 * Each new request cancels the previous one so only the latest text's reply reaches the list,
 * onDestroy cancels whatever is pending, and tapping a row hands its string to the
 * SearchEditListOnItemClickListener.
 */
package com.ft.home.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ft.common.api.CommonApiService;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.view.fragment.BaseSLFragment;
import com.ft.home.R;
import com.ft.home.adapter.SearchEditListAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 功能：搜索联想词
 **/
public class SearchEditListFragment extends BaseSLFragment {
    /**
     * Set in onCreateView; refreshList does nothing while it is null.
     */
    RecyclerView recyclerview;
    /**
     * Created by the first refreshList call after the view exists, then reused.
     */
    SearchEditListAdapter adapter;
    SearchEditListOnItemClickListener searchEditListOnItemClickListener;
    /**
     * Subscription of the latest suggestion request only.
     */
    private Disposable suggestDisposable;

    public SearchEditListOnItemClickListener getSearchEditListOnItemClickListener() {
        return searchEditListOnItemClickListener;
    }

    public void setSearchEditListOnItemClickListener(SearchEditListOnItemClickListener searchEditListOnItemClickListener) {
        this.searchEditListOnItemClickListener = searchEditListOnItemClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment_search_editlist_layout, container, false);
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        return view;
    }

    @Override
    public BaseSLPresent bindPresent() {
        return null;
    }


    @Override
    public boolean canReceive() {
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {

    }

    @Override
    public void onRequestFail(String tag, String msg) {

    }

    @Override
    public void onNetError(String tag, String msg) {

    }

    @Override
    public void onDestroy() {
        // Cancels a pending request so its reply is not delivered to the adapter after the
        // fragment is gone.
        if (suggestDisposable != null) suggestDisposable.dispose();
        super.onDestroy();
    }

    /**
     * Example: typing "te" then "tea" calls this twice. The adapter is created once, its search
     * string becomes "tea", and the "te" request is cancelled when the "tea" request subscribes.
     */
    public void refreshList(String wd) {

        if (recyclerview == null) return;
        if (adapter == null) {
            adapter = new SearchEditListAdapter(mContext);
            recyclerview.setAdapter(adapter);
            adapter.setOnLiveItemClickListener(new SearchEditListAdapter.OnLiveItemClickListener() {
                @Override
                public void onClick(int pos) {
                    // pos indexes the adapter's current data, so the reported key is the
                    // suggestion shown in that row.
                    if (searchEditListOnItemClickListener != null)
                        searchEditListOnItemClickListener.onItemClick(adapter.getData().get(pos));
                }
            });
        }
        adapter.setSearchString(wd);
        getSuggest(wd);
    }

    private void getSuggest(String wd) {
        String url = CommonUrlPath.ULR_SUGGEST;
        RequestParams requestParams = new RequestParams();
        requestParams.put("size", 10);
        requestParams.put("text", wd);
        Net.getService(CommonApiService.class).getSuggest(url, requestParams.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<List<String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Cancelling the earlier subscription here drops replies for older text
                        // that have not yet arrived.
                        if (suggestDisposable != null) suggestDisposable.dispose();
                        suggestDisposable = d;
                    }

                    @Override
                    public void onNext(BaseNetBean<List<String>> listBaseNetBean) {
                        // Failed or empty replies leave the previous suggestions in place.
                        if (listBaseNetBean != null && listBaseNetBean.isSuccess()) {
                            List<String> mData = listBaseNetBean.getData();
                            if (!CollectionsTool.isEmpty(mData))
                                adapter.setData(mData);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public interface SearchEditListOnItemClickListener {
        void onItemClick(String key);
    }


}
