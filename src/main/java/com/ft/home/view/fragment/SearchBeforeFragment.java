/*
 * Shows the pre-search screen: a row of nine search-type tabs, the stored search history and a
 * list of hot words fetched from the server. onCreateView binds the views and calls initView,
 * which fills btns in tab order, draws the history and starts the hot-word request. The tab
 * indices used in onViewClicked are positions in btns, so the two must keep the same order. Tab
 * clicks move the highlight through updateBtnState and report the new type to the
 * ChangeSearchTypeListener. Taps on history labels and on hot-word labels both arrive at
 * onLableClick and are reported as clickSearchHistroy, and onDestroyView cancels the hot-word
 * request before the bound views are released.
 */
package com.ft.home.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ft.common.api.CommonApiService;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.net.RequestParams;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.view.fragment.BaseSLFragment;
import com.ft.common.weidght.LineBreakLayout;
import com.ft.home.R;
import com.ft.home.R2;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 功能：搜索前
 **/
public class SearchBeforeFragment extends BaseSLFragment implements LineBreakLayout.LableOnClickLinstner {


    @BindView(R2.id.tv_zonghe)
    TextView tvZonghe;
    @BindView(R2.id.tv_wenzhang)
    TextView tvWenzhang;
    @BindView(R2.id.tv_wenji)
    TextView tvWenji;
    @BindView(R2.id.tv_tupian)
    TextView tvTupian;
    @BindView(R2.id.tv_shipin)
    TextView tvShipin;
    @BindView(R2.id.tv_yinpin)
    TextView tvYinpin;
    @BindView(R2.id.tv_kecheng)
    TextView tvKecheng;
    @BindView(R2.id.tv_yigui)
    TextView tvYigui;
    @BindView(R2.id.tv_wenda)
    TextView tvWenda;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it, so onCreateView must
     * have run first.
     */
    Unbinder unbinder;
    @BindView(R2.id.img_delete)
    ImageView imgDelete;
    @BindView(R2.id.lineBreakLayout)
    LineBreakLayout lineBreakLayout;
    @BindView(R2.id.re_history)
    RelativeLayout re_history;
    @BindView(R2.id.re_hot)
    RelativeLayout reHot;
    @BindView(R2.id.lineBreakLayout_hot)
    LineBreakLayout lineBreakLayoutHot;

    /**
     * Index into btns of the highlighted tab. It starts at 0, so the first tab counts as selected
     * before any click, and clicking it first changes nothing.
     */
    private int lastClickPosition = 0;
    /**
     * Index of the tab just clicked; updateBtnState compares it with lastClickPosition, and
     * onViewClicked copies it into lastClickPosition afterwards.
     */
    private int currentClickPosition = 0;
    /**
     * Optional receiver of tab changes and label taps; every call site checks it for null, so the
     * fragment works without one.
     */
    ChangeSearchTypeListener changeSearchTypeListener;
    /**
     * Tab views in index order, with position 0 holding tvZonghe and position 8 holding tvWenda;
     * refilled by initView.
     */
    private List<TextView> btns = new ArrayList<>();
    private List<String> hotWords = new ArrayList<>();
    /**
     * Kept so onDestroyView can cancel the hot-word request before the views it writes to are
     * unbound.
     */
    private Disposable hotWordsDisposable;

    public ChangeSearchTypeListener getChangeSearchTypeListener() {
        return changeSearchTypeListener;
    }

    public void setChangeSearchTypeListener(ChangeSearchTypeListener changeSearchTypeListener) {
        this.changeSearchTypeListener = changeSearchTypeListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment_searchbefore_layout, container, false);
        // Binding must come before initView, because initView reads the bound tab views and
        // layouts.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Cleared first so a second onCreateView on the same instance does not append a second set
        // of views; the add order fixes each tab's index.
        btns.clear();
        btns.add(tvZonghe);
        btns.add(tvWenzhang);
        btns.add(tvWenji);
        btns.add(tvTupian);
        btns.add(tvShipin);
        btns.add(tvYinpin);
        btns.add(tvKecheng);
        btns.add(tvYigui);
        btns.add(tvWenda);

        // History is read at once from preferences, while the hot words arrive later on the main
        // thread.
        refreshSearchHistroy();
        getHotWordsFromNet();

        // Only the history layout gets its label listener here; the hot-word layout gets it once
        // data arrives.
        lineBreakLayout.setLableOnClickLinstner(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public Object bindPresent() {
        return null;
    }

    @Override
    public boolean canReceive() {
        // True only while a context exists, the host activity is not finishing and the fragment is
        // attached.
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
    public void onDestroyView() {
        super.onDestroyView();
        // A hot-word reply arriving after unbind would write to reHot and lineBreakLayoutHot,
        // which are null by then, so the request is cancelled before unbinding.
        if (hotWordsDisposable != null) {
            hotWordsDisposable.dispose();
            hotWordsDisposable = null;
        }
        unbinder.unbind();
    }



    @OnClick({R2.id.tv_zonghe, R2.id.tv_wenzhang, R2.id.tv_wenji, R2.id.tv_tupian, R2.id.tv_shipin, R2.id.tv_yinpin, R2.id.tv_kecheng, R2.id.tv_yigui, R2.id.tv_wenda, R2.id.img_delete})
    public void onViewClicked(View view) {
        // Each tab branch sets the new index, lets updateBtnState restyle and notify, then records
        // it as last so the next click un-highlights it. Example: with tab 0 selected, clicking
        // tvTupian sets current to 3, restyles tabs 3 and 0, and leaves last at 3.
        int id = view.getId();
        if (id == R.id.tv_zonghe) {
            currentClickPosition = 0;
            updateBtnState();
            lastClickPosition = currentClickPosition;
        } else if (id == R.id.tv_wenzhang) {
            currentClickPosition = 1;
            updateBtnState();
            lastClickPosition = currentClickPosition;
        } else if (id == R.id.tv_wenji) {
            currentClickPosition = 2;
            updateBtnState();
            lastClickPosition = currentClickPosition;
        } else if (id == R.id.tv_tupian) {
            currentClickPosition = 3;
            updateBtnState();
            lastClickPosition = currentClickPosition;
        } else if (id == R.id.tv_shipin) {
            currentClickPosition = 4;
            updateBtnState();
            lastClickPosition = currentClickPosition;
        } else if (id == R.id.tv_yinpin) {
            currentClickPosition = 5;
            updateBtnState();
            lastClickPosition = currentClickPosition;
        } else if (id == R.id.tv_kecheng) {
            currentClickPosition = 6;
            updateBtnState();
            lastClickPosition = currentClickPosition;
        } else if (id == R.id.tv_yigui) {
            currentClickPosition = 7;
            updateBtnState();
            lastClickPosition = currentClickPosition;
        } else if (id == R.id.tv_wenda) {
            currentClickPosition = 8;
            updateBtnState();
            lastClickPosition = currentClickPosition;
        } else if (id == R.id.img_delete) {
            //清空历史记录
            SharedPreferenceUtil.putString("SEATCH_SPECIALS", "");
            // The empty string just stored makes refreshSearchHistroy hide the history section.
            refreshSearchHistroy();
        }
    }

    /**
     * Returns early when the clicked tab is already selected, so re-clicking it neither restyles
     * nor calls changeType. Otherwise the new tab gets the highlight colour and background, and
     * the old one gets the plain colour with resource 0, which removes its background.
     */
    private void updateBtnState() {
        if (currentClickPosition == lastClickPosition) return;
        TextView currentBtn = btns.get(currentClickPosition);
        currentBtn.setTextColor(getResources().getColor(R.color.base_cbf2715));
        currentBtn.setBackgroundResource(R.drawable.home_shape_search_bg);

        TextView lastClickBtn = btns.get(lastClickPosition);
        lastClickBtn.setTextColor(getResources().getColor(R.color.common_c666666));
        lastClickBtn.setBackgroundResource(0);


        if (changeSearchTypeListener != null)
            changeSearchTypeListener.changeType(currentClickPosition, currentBtn.getText().toString());
    }

    @Override
    public void onLableClick(String lable) {
        if (changeSearchTypeListener != null)
            changeSearchTypeListener.clickSearchHistroy(lable);
    }

    public interface ChangeSearchTypeListener {
        /**
         * Receives the index of the newly selected tab (0 to 8, the order of btns) and that tab's
         * text; callers pass currentClickPosition here.
         */
        void changeType(int lastClickPosition, String name);

        void clickSearchHistroy(String histroy);

    }


    /**
     * Rebuilds the history labels from the comma-separated preference string. Example: "tea,rice"
     * gives the labels tea and rice, "tea" gives one label, and an empty or absent value hides
     * both the header and the layout. It touches bound views, so it may only run between
     * onCreateView and onDestroyView.
     */
    public void refreshSearchHistroy() {
        lineBreakLayout.removeAllViews();
        String searchHistoryString = SharedPreferenceUtil.getString("SEATCH_SPECIALS");
        if (!TextUtils.isEmpty(searchHistoryString)) {
            List<String> searchHistory = new ArrayList<>();
            if (searchHistoryString.contains(",")) {
                // Arrays.asList gives a fixed-size list, so adding to it would throw. split drops
                // trailing empty parts but keeps leading ones: "a,b," yields a and b, while ",a"
                // yields an empty label and a.
                searchHistory = Arrays.asList(searchHistoryString.split(","));
            } else {
                searchHistory.add(searchHistoryString);
            }

            lineBreakLayout.setLables(searchHistory, true);
            re_history.setVisibility(View.VISIBLE);
            lineBreakLayout.setVisibility(View.VISIBLE);
        } else {
            lineBreakLayout.setLables(new ArrayList<>(), true);
            re_history.setVisibility(View.GONE);
            lineBreakLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 获取热词
     */
    private void getHotWordsFromNet() {
        String url = CommonUrlPath.ULR_HOTWORDS;
        RequestParams requestParams = new RequestParams();
        requestParams.put("size", 10);
        // Runs the request on the io scheduler and delivers the reply on the main thread, which
        // the view updates in onNext need.
        Net.getService(CommonApiService.class).getHotWords(url, requestParams.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<List<String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        hotWordsDisposable = d;
                    }

                    @Override
                    public void onNext(BaseNetBean<List<String>> listBaseNetBean) {
                        // A null, failed or empty reply changes nothing, so reHot keeps whatever
                        // visibility it already had.
                        if (listBaseNetBean != null && listBaseNetBean.isSuccess()) {
                            hotWords = listBaseNetBean.getData();
                            if (!CollectionsTool.isEmpty(hotWords)) {
                                reHot.setVisibility(View.VISIBLE);
                                // Old labels are removed first so a repeated reply does not
                                // duplicate them.
                                lineBreakLayoutHot.removeAllViews();
                                lineBreakLayoutHot.setLables(hotWords, true);
                                // The listener is attached only here, so hot words become tappable
                                // only after a non-empty list has loaded.
                                lineBreakLayoutHot.setLableOnClickLinstner(SearchBeforeFragment.this);
                            }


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

}
