/*
 * Home screen that builds a tabbed ViewPager of column pages from a server column list. It also
 * keeps a live-broadcast indicator in sync. Views are bound in onCreateView before anything else.
 * onViewCreated then asks the presenter for version info, fetches live status and columns over
 * direct RxJava calls, and wires the click listeners. Live status arrives two ways: the getLive()
 * request and RxBus events on "REFRESH_LIVE_STATE". Both toggle the same reLiving/ivNoLive pair.
 * Every network subscription is kept in one CompositeDisposable, which onDestroyView clears
 * together with unbinding views and unregistering from RxBus.
 */
package com.ft.home.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.ft.common.APPConfig;
import com.ft.common.api.CommonApiService;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.bean.LiveData;
import com.ft.common.bean.NcColumn;
import com.ft.common.bean.SubColumnsBean;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.net.RequestParams;
import com.ft.common.utils.CalendarUtil;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.RxBus;
import com.ft.common.view.CommonFragmentAdapter;
import com.ft.common.view.fragment.BaseSLFragment;
import com.ft.common.weidght.commonview.fragment.CommonIndexFragment;
import com.ft.common.weidght.indicator.BpTabIndicator2;
import com.ft.common.weidght.indicator.BpTabIndicatorMode;
import com.ft.common.weidght.indicator.OnTabselected;
import com.ft.home.R;
import com.ft.home.bean.UpdateVesionBean;
import com.ft.home.dialog.UpdateDialog;
import com.ft.home.presenter.HomePresenter;
import com.ft.home.view.activity.SearchWholeActivity;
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

/**
 * 首页主界面
 */
public class HomeFragment extends BaseSLFragment<HomePresenter> {
    /**
     * Tag for the presenter's version-update request; it is the only tag onRequestSuccess acts on.
     */
    private final static String TAG_UPDATEVERSION = "TAG_UPDATEVERSION";
    /**
     * Set by ButterKnife.bind in onCreateView; onDestroyView uses it to null the bound views.
     */
    Unbinder unbinder;

    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.re_search)
    RelativeLayout reSearch;
    @BindView(R.id.tabindicator)
    BpTabIndicator2 tabindicator;
    @BindView(R.id.home_index_viewpager)
    ViewPager homeIndexViewpager;
    @BindView(R.id.iv_live)
    ImageView ivLive;
    @BindView(R.id.re_living)
    RelativeLayout reLiving;
    @BindView(R.id.iv_nolive)
    ImageView ivNoLive;
    // 首页顶部的栏目标题
    String[] tabStrings = null;
    /**
     * Created only once a non-empty column list arrives; refresh() checks it for null before
     * reaching the current page.
     */
    private CommonFragmentAdapter adapter;
    /**
     * RxBus stream registered in initTitleBar; it is kept so onDestroyView can unregister the same
     * instance.
     */
    private Observable<String> register;
    /**
     * Collects the Disposable of every network call so that onDestroyView can cancel pending
     * callbacks together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment_home_layout, container, false);
        // Binding must happen before initTitleBar, whose event handler uses the bound live views.
        unbinder = ButterKnife.bind(this, view);
        initTitleBar();
        return view;
    }

    private void initTitleBar() {
        // Events are observed on the main thread because the handler changes view visibility.
        register = RxBus.get().register("REFRESH_LIVE_STATE");
        register.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String str) {
                try {
                    Logger.e("刷新直播状态" + str);
                    // Only the strings "haslive" and "nolive" change the UI; any other value is
                    // logged and ignored.
                    if (str.equals("haslive")) {
                        reLiving.setVisibility(View.VISIBLE);
                        ivNoLive.setVisibility(View.GONE);
                        Glide.with(mContext).asGif().load(R.drawable.common_gif_live_red).into(ivLive);
                    } else if (str.equals("nolive")) {
                        reLiving.setVisibility(View.GONE);
                        ivNoLive.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The version check goes through the presenter, and its answer comes back in
        // onRequestSuccess under TAG_UPDATEVERSION.
        mPresent.queryVersionUpdateInfo(TAG_UPDATEVERSION);
        getLive();
        reSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getContext(), "home_search");
                Intent intent = new Intent(getContext(), SearchWholeActivity.class);
                startActivity(intent);
            }
        });
        reLiving.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/course/zhibolist").navigation();
            }
        });
        ivNoLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/course/zhibolist").navigation();

            }
        });

        // The column request is sent last, after the listeners are attached; its result builds the
        // tabs in initFragmentList.
        getDataFromNet();
        MobclickAgent.onEvent(getActivity(), "page_liulan");


    }

    private void getDataFromNet() {
        String url = CommonUrlPath.COMMON_QUERY_NCCOLUMNS_VARIABLE;
        RequestParams requestParams = new RequestParams();
        // Runs on the io scheduler and delivers to the main thread, so onNext can touch views
        // directly.
        Net.getService(CommonApiService.class).queryHomeVariableColumns(url, requestParams.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<SubColumnsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BaseNetBean<SubColumnsBean> response) {
                        if (response != null && response.isSuccess()) {
                            SubColumnsBean data = response.getData();
                            // The tabs are rebuilt only when the response carries at least one tab
                            // column; an empty list leaves the current pager unchanged.
                            if (!CollectionsTool.isEmpty(data.getTabColumns())) {
                                initFragmentList(data.getTabColumns());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed column request shows the app-config error toast; refresh()
                        // checks the error state and retries this request.
                        APPConfig.getInstance().showAppconfigErrorToast();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * While the app-config error state is set, it refetches the columns. Otherwise it refreshes
     * live status and asks the current page to reload, if that page is a CommonIndexFragment.
     * Exceptions are swallowed.
     */
    public void refresh() {
        try {
            if (APPConfig.getInstance().isAppconfigError()) {
                getDataFromNet();
            } else {
                //刷新的时候 如果有直播中就显示直播图标
                getLive();
                //调用子fragment去获取数据
                if (adapter != null && !CollectionsTool.isEmpty(adapter.getData())) {
                    // The current pager index selects the fragment in the adapter's list, so the
                    // list order must match the tab order built in initFragmentList.
                    Fragment fragment = adapter.getData().get(homeIndexViewpager.getCurrentItem());
                    if (fragment != null && fragment instanceof CommonIndexFragment) {
                        ((CommonIndexFragment) fragment).clickRefresh();
                    }

                }
            }
        } catch (Exception e) {

        }
    }

    private void initFragmentList(List<NcColumn> list) {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        tabStrings = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            NcColumn ncColumn = list.get(i);
            // Only the first column gets true for the second argument (i == 0); the others get
            // false.
            CommonIndexFragment commonIndexFragment = (CommonIndexFragment) CommonIndexFragment.newInstance(ncColumn.getId(), i == 0, ncColumn.getIsDir(), ncColumn.getColContShowType());
            fragmentList.add(commonIndexFragment);
            tabStrings[i] = ncColumn.getColName();
        }
        // The fragments are built first, but the adapter is only set up while the fragment is
        // added and its pager is still bound.
        if (!isAdded() || homeIndexViewpager == null) return;
        // viewpager的适配器
        adapter = new CommonFragmentAdapter(getChildFragmentManager(), fragmentList, tabStrings);
        homeIndexViewpager.setAdapter(adapter);
        // 将指示卡与viewpager绑定
        tabindicator.setViewPager(homeIndexViewpager);
        Logger.e("tabs数量===" + tabStrings.length);
        // More than five tabs use NORMAL mode and five or fewer use DEVIDE; e.g. 6 columns give
        // NORMAL and 4 give DEVIDE.
        if (tabStrings.length > 5) {
            // 设置切换模式
            tabindicator.setBpTabIndicatorMode(BpTabIndicatorMode.NORMAL);
        } else {
            tabindicator.setBpTabIndicatorMode(BpTabIndicatorMode.DEVIDE);
        }
        tabindicator.tabs(tabStrings);
        tabindicator.setSelection(0);
        tabindicator.addTabSelectListener(new OnTabselected() {
            @Override
            public void onTabSelected(int position) {
                // Analytics events fire only for positions 1, 2 and 3; position 0 and any later
                // tab send nothing.
                if (position == 1) {
                    MobclickAgent.onEvent(getActivity(), "page_kanbu");
                } else if (position == 2) {
                    MobclickAgent.onEvent(getActivity(), "page_fozi");
                } else if (position == 3) {
                    MobclickAgent.onEvent(getActivity(), "page_chuancheng");
                }
            }
        });
    }

    @Override
    public HomePresenter bindPresent() {
        return new HomePresenter(this);
    }

    /**
     * 请求成功
     *
     * @param tag
     * @param result
     */
    @Override
    public void onRequestSuccess(String tag, Object result) {
        // Any successful presenter response clears the app-config error flag, so the next
        // refresh() takes the live/child-refresh path.
        APPConfig.getInstance().resetAppconfigError();
        switch (tag) {
            // 获取版本更新信息
            case TAG_UPDATEVERSION:
                if (result != null) {
                    UpdateVesionBean updateVesionBean = (UpdateVesionBean) result;
                    if (updateVesionBean != null) {
                        if (updateVesionBean.isNeedUpdate()) {
                            UpdateDialog updateDialog = new UpdateDialog(mContext, updateVesionBean);
                            updateDialog.show();
                            // The confirm listener is attached after show(); confirming opens the
                            // returned apk URL with an ACTION_VIEW intent.
                            updateDialog.setOnOnConfirmListener(new UpdateDialog.OnConfirmListener() {
                                @Override
                                public void OnClick(View view, String apkurl) {
                                    Logger.e("apkurl===" + apkurl);
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri content_url = Uri.parse(apkurl);
                                    intent.setData(content_url);
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean canReceive() {
        // Always true, so presenter results are delivered regardless of lifecycle state.
        return true;
    }

    @Override
    public void onRequestFail(String tag, String msg) {
        // Both failure paths show the same toast and do not branch on the tag.
        APPConfig.getInstance().showAppconfigErrorToast();
    }

    @Override
    public void onNetError(String tag, String msg) {
        APPConfig.getInstance().showAppconfigErrorToast();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels in-flight column and live requests so their callbacks cannot reach views that
        // unbind() is about to null.
        disposables.clear();
        unbinder.unbind();
        if (register != null) {
            // Unregisters the same Observable instance that initTitleBar registered.
            RxBus.get().unregister("REFRESH_LIVE_STATE", register);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

    }

    private void getLive() {
        // The request URL carries a time query parameter built from CalendarUtil's current date
        // string.
        String url = "https://live-data.example/staticize/live/curric-live-data-APP.json" + "?time=" + CalendarUtil.getCurrentDateYYMMDDHHMM();
        Net.getService(CommonApiService.class).queryLiveList(url)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<LiveData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BaseNetBean<LiveData> result) {
                        if (result != null && result.isSuccess()) {
                            // A non-empty livings list means a broadcast is on: the live badge
                            // with its GIF is shown and the no-live icon is hidden. Otherwise the
                            // reverse happens.
                            if (!CollectionsTool.isEmpty(result.getData().getLivings())) {
                                //有直播
                                if (reLiving != null) {
                                    reLiving.setVisibility(View.VISIBLE);
                                }
                                if (ivNoLive != null) {
                                    ivNoLive.setVisibility(View.GONE);
                                }
                                if (ivLive != null) {
                                    Glide.with(mContext).asGif().load(R.drawable.common_gif_live_red).into(ivLive);
                                }
                            } else {
                                //没有直播
                                if (reLiving != null) {
                                    reLiving.setVisibility(View.GONE);
                                }

                                if (ivNoLive != null) {
                                    ivNoLive.setVisibility(View.VISIBLE);
                                }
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

    /**
     * Hides the search bar; downAnimation shows it again. No animation is run in either case.
     */
    public void upAnimation() {
        reSearch.setVisibility(View.GONE);
    }

    public void downAnimation() {
        reSearch.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
