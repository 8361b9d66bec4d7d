/*
 * Builds the course tab screen: a collapsing app bar with a search bar, a three-page ViewPager
 * driven by a tab indicator, and a live-session strip filled from a JSON endpoint. getLive fills
 * or hides the live strip. It runs at view creation, on each REFRESH_LIVE_STATE_COURSE bus event,
 * and from refresh, which also asks the visible page to reload. onOffsetChanged fades the search
 * toolbar's background as the app bar collapses. Views are bound in onCreateView and released in
 * onDestroyView, after pending live requests are cleared and the bus tag is unregistered.
 */
package com.ft.course.fragment;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.ft.common.api.CommonApiService;
import com.ft.common.bean.LiveData;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.utils.CalendarUtil;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.RxBus;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.CommonFragmentAdapter;
import com.ft.common.view.fragment.BaseSLFragment;
import com.ft.common.weidght.indicator.BpTabIndicator2;
import com.ft.common.weidght.indicator.BpTabIndicatorMode;
import com.ft.course.R;
import com.ft.course.R2;
import com.ft.course.activity.ZhiBoListActivity;
import com.ft.course.adapter.CourseLiveAdapter;
import com.ft.course.presenter.CourseFragmentPresenter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CourseFragment extends BaseSLFragment<CourseFragmentPresenter> implements AppBarLayout.OnOffsetChangedListener {

    private static final String TAG_IMGS = "TAG_IMGS";
    @BindView(R2.id.recylerview_live)
    RecyclerView recylerviewLive;
    @BindView(R2.id.iv_search)
    ImageView ivSearch;
    @BindView(R2.id.re_search)
    RelativeLayout reSearch;
    @BindView(R2.id.home_tb_search_bg)
    Toolbar homeTbSearchBg;
    @BindView(R2.id.collapsingtobar)
    CollapsingToolbarLayout collapsingtobar;
    @BindView(R2.id.TabLayout)
    BpTabIndicator2 tabLayout;
    @BindView(R2.id.appbar)
    AppBarLayout appbar;
    @BindView(R2.id.include_toolbar_search)
    View include_toolbar_search;
    @BindView(R2.id.viewpager)
    ViewPager viewpager;
    /**
     * Created on the first non-empty live result and reused after that; set to null in
     * onDestroyView so the next view gets a fresh adapter and item decoration.
     */
    CourseLiveAdapter adapter;
    /**
     * Stream from the RxBus tag REFRESH_LIVE_STATE_COURSE; kept so onDestroyView can unregister it
     * under the same tag.
     */
    Observable<Object> liveRegister;

    @BindView(R2.id.iv_live)
    ImageView ivLive;
    @BindView(R2.id.re_living)
    RelativeLayout reLiving;
    @BindView(R2.id.iv_nolive)
    ImageView ivNoLive;
    private Unbinder unbinder;
    /**
     * Tab labels; index i labels the fragment at index i in fragments, so both lists must keep the
     * same order and length.
     */
    private String[] titles = {"推荐", "资料列表", "我的资料"};
    private CommonFragmentAdapter mPagerAdapter;
    private List<Fragment> fragments;
    /**
     * Holds each live-list request so onDestroyView can cancel them before the views are unbound;
     * clear() leaves the container usable for the next view.
     */
    private final CompositeDisposable liveDisposables = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.course_fragment_layout, container, false);
        // Binding must happen before initView, which touches the bound views; the returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        appbar.addOnOffsetChangedListener(this);
        fragments = new ArrayList<>();
        fragments.add(new CourseRecommendFragment());
        fragments.add(new CourseSeriesFragmentNew());
        fragments.add(new CourseMineFragment());
        // The same titles array feeds both the pager adapter and the tab indicator, so tab i and
        // page i line up.
        mPagerAdapter = new CommonFragmentAdapter(getChildFragmentManager(), fragments, titles);
        viewpager.setAdapter(mPagerAdapter);
        // The pager gets its adapter before the indicator attaches to it, and the indicator then
        // starts on page 0.
        tabLayout.setViewPager(viewpager);
        tabLayout.setBpTabIndicatorMode(BpTabIndicatorMode.DEVIDE);
        tabLayout.tabs(titles);
        tabLayout.setSelection(0);
        getLive();
        // Each event on this tag reloads the live strip on the main thread. Exceptions from
        // getLive are caught and printed instead of reaching the subscriber's error path.
        liveRegister = RxBus.get().register("REFRESH_LIVE_STATE_COURSE");
        liveRegister.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                try {
                    getLive();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Both the live strip and the no-live image open ZhiBoListActivity, so the entry works
        // whichever one getLive made visible.
        reLiving.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ZhiBoListActivity.class);
                startActivity(intent);
            }
        });
        ivNoLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ZhiBoListActivity.class);
                startActivity(intent);
            }
        });
        // Logs the page_xuexi analytics event once per view creation.
        MobclickAgent.onEvent(getActivity(), "page_xuexi");
    }

    /**
     * Requests the live JSON and switches between the live strip (reLiving plus the list) and the
     * ivNoLive image. A failed or unsuccessful response changes nothing, so the previous state
     * stays on screen.
     */
    private void getLive() {
        String datetime = CalendarUtil.getCurrentDateYYMMDDHHMM();
        // The time query parameter comes from CalendarUtil, so the request URL changes whenever
        // that string does.
        String api = "https://cdn.example/staticize/live/curric-live-data-APP.json" + "?time=" + datetime;

        Net.getService(CommonApiService.class)
                .queryLiveList(api)

                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<LiveData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        liveDisposables.add(d);
                    }

                    @Override
                    public void onNext(BaseNetBean<LiveData> netbean) {
                        if (netbean != null && netbean.isSuccess()) {
                            LiveData data = netbean.getData();
                            // Example: two livings show the strip, hide ivNoLive and bind both
                            // rows; an empty list takes the else branch and hides the strip and
                            // list.
                            if (!CollectionsTool.isEmpty(data.getLivings())) {
                                reLiving.setVisibility(View.VISIBLE);
                                ivNoLive.setVisibility(View.GONE);
                                Glide.with(mContext).asGif().load(R.drawable.common_gif_live_red).into(ivLive);
                                recylerviewLive.setVisibility(View.VISIBLE);
                                // The layout manager and the 18 dp bottom spacing are set up only
                                // alongside a new adapter. Decorations accumulate, so adding one
                                // per response would widen the gap on every refresh.
                                if (adapter == null) {
                                    adapter = new CourseLiveAdapter(mContext);
                                    recylerviewLive.setLayoutManager(new LinearLayoutManager(mContext));
                                    recylerviewLive.addItemDecoration(new RecyclerView.ItemDecoration() {
                                        @Override
                                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                            super.getItemOffsets(outRect, view, parent, state);
                                            outRect.bottom = ToolBox.dip2px(18);
                                        }
                                    });
                                }
                                // Setting the same adapter again and then passing the new list
                                // through setData replaces the rows shown.
                                recylerviewLive.setAdapter(adapter);
                                adapter.setData(data.getLivings());
                            } else {
                                reLiving.setVisibility(View.GONE);
                                ivNoLive.setVisibility(View.VISIBLE);
                                recylerviewLive.setVisibility(View.GONE);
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

    @Override
    public CourseFragmentPresenter bindPresent() {
        return new CourseFragmentPresenter(this);
    }

    @Override
    public void onRequestSuccess(String tag, Object o) {
        switch (tag) {

        }
    }

    @Override
    public void onRequestFail(String tag, String errorInfo) {

    }

    /**
     * Returns true only when mContext is set, the host activity is not finishing and the fragment
     * is added.
     */
    @Override
    public boolean canReceive() {
        if (mContext == null || getActivity().isFinishing() || !isAdded()) {
            return false;
        }
        return true;
    }

    @Override
    public void onNetError(String tag, String errorInfo) {

    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending live requests are disposed before unbinding, so a late response cannot reach
        // views that unbind sets to null.
        liveDisposables.clear();
        // Dropping the adapter makes the next successful response build a new one and add the item
        // decoration to the new RecyclerView.
        adapter = null;
        unbinder.unbind();
        if (liveRegister != null) {
            // The tag must match the one registered in initView.
            RxBus.get().unregister("REFRESH_LIVE_STATE_COURSE", liveRegister);
        }
    }


    /**
     * Bound to re_search; it records the home_search event and navigates to the /home/wholesearch
     * route.
     */
    @OnClick(R2.id.re_search)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.re_search) {
            MobclickAgent.onEvent(getContext(), "home_search");
            ARouter.getInstance().build("/home/wholesearch").navigation();
        }
    }

    /**
     * Reloads the live strip, then calls fetchData on whichever of the three pages is current; for
     * example, page index 1 reloads the CourseSeriesFragmentNew. Only the live reload happens when
     * the adapter or its data is missing or empty.
     */
    public void refresh() {
        getLive();
        if (mPagerAdapter == null
                || CollectionsTool.isEmpty(mPagerAdapter.getData())) {
            return;
        }
        Object object = mPagerAdapter.getData().get(viewpager.getCurrentItem());
        if (object == null) {//防止加载TabLayout的时候挂在报错
            return;
        }
        if (object instanceof CourseRecommendFragment) {
            CourseRecommendFragment courseRecommendFragment = ((CourseRecommendFragment) object);
            courseRecommendFragment.fetchData();
        } else if (object instanceof CourseSeriesFragmentNew) {
            CourseSeriesFragmentNew couserSeriesFragmentNew = ((CourseSeriesFragmentNew) object);
            couserSeriesFragmentNew.fetchData();
        } else if (object instanceof CourseMineFragment) {
            CourseMineFragment courseMineFragment = ((CourseMineFragment) object);
            courseMineFragment.fetchData();
        }
    }

    /**
     * AppBarLayout reports offsets from 0 when expanded down to minus the total scroll range, so
     * the absolute value is the collapsed distance, capped at that range.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        verticalOffset = Math.abs(verticalOffset);

        int totalScrollRange = appBarLayout.getTotalScrollRange();
        if (verticalOffset > totalScrollRange) {
            verticalOffset = totalScrollRange;
        }
        double clampedOffset = verticalOffset > totalScrollRange ? totalScrollRange : verticalOffset;
        // Example: with a range of 300 and an offset of -150, the distance is 150 and the fraction
        // is 0.5, giving a colour halfway from transparent (0) to white. At -300 the bar is opaque
        // white, and at 0 it is fully transparent.
        float fraction = (float) percentage((int) clampedOffset, totalScrollRange);
        int currentColor = (int) new ArgbEvaluator().evaluate(fraction, 0, Color.WHITE);
        homeTbSearchBg.setBackgroundColor(currentColor);
    }

    /**
     * Divides as doubles, so 150 and 300 give 0.5 rather than integer 0. With num2 at 0 the result
     * is NaN or infinity, not an exception.
     */
    public double percentage(int num1, int num2) {
        double dividend = num1 * 1.0d;
        double divisor = num2 * 1.0d;
        return dividend / divisor;
    }
}
