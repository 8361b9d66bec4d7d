/*
 * Runs a home screen that shows today's date and calendar text, a background image from the master
 * saying, a most-used or recommended ritual entry and a grid of function menus loaded from the
 * server. onCreateView binds the views, sizes the scroll area and the top banner from the screen
 * height, and loads the menu grid once. onResume calls refresh, which reloads the local calendar
 * and the master saying each time the user comes back to the screen. Network results come through
 * RxJava subscriptions that run on an IO thread and deliver on the main thread, and the
 * subscriptions tied to views share one CompositeDisposable that is cleared when the view is
 * destroyed. Menu taps go through clickMenu, and some of them pass a login check before
 * switchMethodActicity routes them with ARouter.
 */
package com.ft.fm.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.image.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.api.CommonApiService;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.bean.AcAppMenu;
import com.ft.common.bean.AndroidNews;
import com.ft.common.bean.MasterSayingBean;
import com.ft.common.bean.NcColumn;
import com.ft.common.calendar.SlCalendar;
import com.ft.common.calendar.SlCalendarDbManager;
import com.ft.common.histroy.BrowserHistroyManager;
import com.ft.common.histroy.HistroyEntry;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.CalendarUtil;
import com.ft.common.utils.ChangeTitleUtil;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.SchemaUtil;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.fragment.BaseSLFragment;
import com.ft.common.weidght.NoPaddingTextview;
import com.ft.fm.R;
import com.ft.fm.R2;
import com.ft.fm.adapter.UseMenuAdapter;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UseFragment extends BaseSLFragment {
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound view
     * fields can only be used between those two calls.
     */
    Unbinder unbinder;
    /**
     * Holds the menu, recommended-ritual and master-saying subscriptions. clear disposes them but,
     * unlike dispose, lets the same container take new subscriptions when the view is created
     * again.
     */
    private final CompositeDisposable viewDisposables = new CompositeDisposable();
    @BindView(R2.id.tv_today_master)
    TextView tvTodayMaster;
    @BindView(R2.id.iv_title)
    ImageView ivTitle;
    @BindView(R2.id.tv_day)
    NoPaddingTextview tvDay;
    @BindView(R2.id.tv_month)
    TextView tvMonth;
    @BindView(R2.id.re_day)
    RelativeLayout reDay;
    @BindView(R2.id.tv_desc)
    TextView tvDesc;
    @BindView(R2.id.tv_customdesc)
    TextView tvCustomdesc;
    @BindView(R2.id.re_image)
    RelativeLayout reImage;
    @BindView(R2.id.view_line)
    View viewLine;
    @BindView(R2.id.tv_yigui)
    TextView tvYigui;
    @BindView(R2.id.re_yigui)
    LinearLayout reYigui;
    @BindView(R2.id.recy_list)
    RecyclerView recy_list;
    @BindView(R2.id.ll_scroll)
    LinearLayout ll_scroll;
    @BindView(R2.id.refreshlayout)
    NestedScrollView refreshlayout;
    @BindView(R2.id.tv_yiguiji)
    TextView tv_yiguiji;
    @BindView(R2.id.view_top)
    View topView;
    @BindView(R2.id.tv_yigui_title)
    TextView tv_yigui_title;

    /**
     * 创建 UseFragment 实例
     */
    public static UseFragment newInstance() {
        // The fragment is given an empty Bundle, and nothing in this class reads arguments from
        // it.
        Bundle args = new Bundle();

        UseFragment fragment = new UseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_fragment_use, container, false);
        // Binding has to happen before getAppMenus and the layout changes below, because all of
        // them use bound fields.
        unbinder = ButterKnife.bind(this, view);
        // Menus load only here and not in refresh, so the grid is fetched once for each created
        // view. The next two lines scale the scroll area to 660/896 and the top view to 236/896 of
        // the display height. On a 1792-pixel display that gives 1320 and 472 pixels. The first
        // uses integer math, multiplying before dividing and truncating, and the second uses float
        // math cast back to int.
        getAppMenus();
        ((LinearLayout.LayoutParams) ll_scroll.getLayoutParams()).height = ToolBox.getDisplayHeight(mContext) * 660 / 896;
        ((LinearLayout.LayoutParams) topView.getLayoutParams()).height = (int) (ToolBox.getDisplayHeight(mContext) * 236f / 896f);
        // Tapping anywhere on the top view opens the calendar page, the same target used by re_day
        // and re_image.
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/home/calendar").navigation();
            }
        });
        // Logs the screen view as an analytics event each time the view is created.
        MobclickAgent.onEvent(getActivity(), "page_zhushou");
        return view;
    }

    /**
     * No presenter is used here. Requests go through Net directly with their own observers, so the
     * base request callbacks below are left empty.
     */
    @Override
    public BaseSLPresent bindPresent() {
        return null;
    }

    @Override
    public boolean canReceive() {
        // Evaluation short-circuits from left to right, so a null mContext returns false before
        // getActivity is reached. The fragment must also still be added.
        return mContext != null && !getActivity().isFinishing() && isAdded();
    }

    @Override
    public void onRequestStart(String url) {

    }

    @Override
    public void onRequestSuccess(String url, Object result) {

    }

    @Override
    public void onRequestFail(String url, String msg) {

    }

    @Override
    public void onNetError(String url, String msg) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing pending requests before unbinding stops their onNext callbacks from writing to
        // views that are being released.
        viewDisposables.clear();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume keeps the day number, calendar text and saying image current
        // when the user returns, for example on a new day.
        refresh();
    }

    @OnClick({R2.id.tv_today_master, R2.id.re_day, R2.id.tv_yiguiji, R2.id.re_image, R2.id.tv_today_ask})
    public void onViewClicked(View view) {
        // tv_today_master is handled by its own if. The else-if chain below covers the other four
        // ids, including tv_today_ask, which has no bound field.
        int id = view.getId();
        if (id == R.id.tv_today_master) {
            ARouter.getInstance().build("/home/todayMaster").navigation();
        }
        if (id == R.id.tv_today_ask) {
            ARouter.getInstance().build("/home/todayAsk").navigation();
        } else if (id == R.id.re_day) {
            ARouter.getInstance().build("/home/calendar").navigation();
        } else if (id == R.id.re_image) {
            ARouter.getInstance().build("/home/calendar").navigation();
        } else if (id == R.id.tv_yiguiji) {
            ARouter.getInstance().build("/course/yiguilist").navigation();
            // The analytics event is sent only for the ritual list entry.
            MobclickAgent.onEvent(getContext(),"page_yiguiji");
        }
    }

    private void loginWithResult(String buttonKey) {
        // A logged-in user goes straight to the target. Anyone else is sent to the login page, and
        // the target opens from the result callback.
        if (isLogIn()) {
            switchMethodActicity(buttonKey);
            return;
        } else {
            // The callback passes the same key on to switchMethodActicity. The returned Intent is
            // not read.
            SchemaUtil.jumpWithResult(mContext, "/user/login", new SchemaUtil.OnActivityResultInterface() {
                @Override
                public void activityResult(Intent data) {
                    switchMethodActicity(buttonKey);
                }
            });
        }
    }

    private void switchMethodActicity(String buttonKey) {
        // A null or empty key does nothing.
        if (TextUtils.isEmpty(buttonKey)) {
            return;
        }
        // Keys arrive from clickMenu through loginWithResult. "btn_timePractice" matches a case
        // that does nothing, and unknown keys are ignored.
        switch (buttonKey) {
            case "btn_wenyiwen":
                MobclickAgent.onEvent(getContext(), "btn_wenyiwen");
                // 问一问
                ARouter.getInstance().build("/asks/wenwen").navigation();
                break;
            case "btn_jxl":
                ARouter.getInstance().build("/course/studycount").navigation();
                break;
            case "btn_timePractice":
                break;
            case "btn_baoshu":
                // 报数
                ARouter.getInstance().build("/user/baoshu").navigation();
                break;
        }
    }

    /**
     * Calendar data is loaded first, and that step can start the recommended-ritual request. The
     * saying request runs independently after it.
     */
    public void refresh() {
        initCanlendar();
        getMasterSayingToday();
    }

    public void initCanlendar() {
        // Looks up today's row in the local calendar database. If there is none, the method
        // returns early and the views keep whatever date and text they already show.
        SlCalendar slCalendar = SlCalendarDbManager.getInstance().querySlCalendarByDay(CalendarUtil.getCurrentDateYYMMDD());
        if (slCalendar == null) {
            return;
        }
        // The third element of the current date is used as the day number. The text is only
        // written when it is empty or different, so showing 5 on the 6th becomes 6, while an
        // existing 6 is left alone.
        int[] currentDates = CalendarUtil.getCurrentDate();
        tvMonth.setText(CalendarUtil.getCurrentDayMonthEnglish());
        if (!TextUtils.isEmpty(tvDay.getText().toString())) {
            if (!tvDay.getText().toString().equals(currentDates[2] + "")) {
                tvDay.setText(currentDates[2] + "");
            }
        } else {
            tvDay.setText(currentDates[2] + "");
        }
        // Java string concatenation turns a null month or date into the text null, so the contains
        // check below blanks the line in that case.
        String tibetDate = "藏历" + slCalendar.getTibetMonth() + slCalendar.getTibetDate();
        if (TextUtils.isEmpty(tibetDate)) {
            return;
        }
        if (tibetDate.contains("null")) {
            tibetDate = "";
        }
        tvCustomdesc.setText(tibetDate);
        String tibetDesc0 = slCalendar.getTibetDesc();
        String customDesc0 = slCalendar.getCustomDesc0();
        // The Tibetan description is shown unless it is empty or the literal text null; otherwise
        // the custom description is shown. In both branches setText is skipped when the view
        // already shows the same text.
        if (!TextUtils.isEmpty(tibetDesc0) && !tibetDesc0.equals("null")) {
            if (!TextUtils.isEmpty(tvDesc.getText().toString())) {
                if (!tvDesc.getText().toString().equals(tibetDesc0)) {
                    tvDesc.setText(tibetDesc0);
                }
            } else {
                tvDesc.setText(tibetDesc0);
            }
        } else {
            if (!TextUtils.isEmpty(tvDesc.getText().toString())) {
                if (!tvDesc.getText().toString().equals(customDesc0)) {
                    tvDesc.setText(customDesc0);
                }
            } else {
                tvDesc.setText(customDesc0);
            }
        }
        //获取最常用仪轨
        List<AndroidNews> allList = fixMineYiGuiList();
        if (!CollectionsTool.isEmpty(allList)) {
            tv_yigui_title.setText("最常用：");
            tvYigui.setText(allList.get(0).getNewsTitle());
            // The click sends the first item's id, position 0 and the whole list, so the detail
            // page can move through the other history entries.
            reYigui.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/home/yiguiaccessorydetail")
                            .withString("newsId", allList.get(0).getId() + "")
                            .withInt("currPosition", 0)
                            .withSerializable("allNews", (Serializable) allList)
                            .navigation();
                }
            });
        } else {
            //查询推荐仪轨
            getRecommendYigui();
        }
    }

    //从浏览记录中提取最常用仪轨，没有记录时返回 null
    public List<AndroidNews> fixMineYiGuiList() {
        try {
            // The list is built fresh, so the value returned is always an ArrayList, and that is
            // what makes the Serializable cast in initCanlendar valid.
            List<AndroidNews> allList = new ArrayList<>();
            // Reads history entries of type 5 in the order the query returns them and keeps at
            // most the first 10. For example, 14 entries give 10 items and 3 entries give 3.
            // subList is a view backed by the queried list.
            List<HistroyEntry> histroyEntries = BrowserHistroyManager.getInstance().queryHistroyByTypeOrderDesc(5);
            if (!CollectionsTool.isEmpty(histroyEntries)) {
                List<HistroyEntry> currentHistroys = null;
                if (histroyEntries.size() > 10) {
                    currentHistroys = histroyEntries.subList(0, 10);
                } else {
                    currentHistroys = histroyEntries;
                }
                for (HistroyEntry histroyEntry : currentHistroys) {
                    AndroidNews androidNews = new AndroidNews();
                    // Each entry id is parsed as a long. A non-numeric id throws and lands in the
                    // catch below.
                    androidNews.setId(Long.parseLong(histroyEntry.getEntryId()));
                    androidNews.setNewsTitle(histroyEntry.getTitle());
                    androidNews.setPlayTime(histroyEntry.getPlayTime());
                    allList.add(androidNews);
                }
            } else {
                // No history at all returns null instead of an empty list, and the caller treats
                // both the same way.
                return null;
            }
            return allList;
        } catch (Exception e) {
            // Any failure throws away the partly built list and returns null, which makes
            // initCanlendar fall back to a recommendation.
            return null;
        }
    }

    /**
     * 查询推荐仪轨
     */
    private void getRecommendYigui() {
        // This is the fallback for when there is no history. On success the first recommended
        // ritual replaces the label and entry text with the recommended wording.
        String url = CommonUrlPath.POST_QUERY_YIGUI_RECOMMEND;
        Net.getService(CommonApiService.class).queryYiGui(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<List<AndroidNews>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so the request is disposed in onDestroyView and never updates
                        // views that have been unbound.
                        viewDisposables.add(d);

                    }

                    @Override
                    public void onNext(BaseNetBean<List<AndroidNews>> listBaseNetBean) {
                        // A failed, null or empty response leaves the previous label, text and
                        // click listener in place.
                        if (listBaseNetBean != null && listBaseNetBean.isSuccess()) {
                            final List<AndroidNews> allList = listBaseNetBean.getData();
                            if (!CollectionsTool.isEmpty(allList)) {
                                tv_yigui_title.setText("推荐仪轨：");
                                tvYigui.setText(allList.get(0).getNewsTitle());
                                reYigui.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ARouter.getInstance().build("/home/yiguiaccessorydetail")
                                                .withString("newsId", allList.get(0).getId() + "")
                                                .withInt("currPosition", 0)
                                                .withSerializable("allNews", (Serializable) allList)
                                                .navigation();
                                        // This analytics event is sent only from a click on the
                                        // recommended entry, not from the history-based one.
                                        MobclickAgent.onEvent(getContext(),"page_zuichangyong");
                                    }
                                });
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
     * 查询当前天数的大师的话
     */
    private void getMasterSayingToday() {
        String url = CommonUrlPath.QUEST_LIST_MASTER_SAYING;
        RequestParams requestParams = new RequestParams();
        // The request is sent with an empty parameter map, so the server decides which saying
        // belongs to today.
        Net.getService(CommonApiService.class).queryListMasterSaying(url, requestParams.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<List<MasterSayingBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept with the other view subscriptions so that onDestroyView cancels it.
                        viewDisposables.add(d);

                    }

                    @Override
                    public void onNext(BaseNetBean<List<MasterSayingBean>> masterSayingBeans) {
                        if (masterSayingBeans != null && masterSayingBeans.isSuccess()) {
                            if (masterSayingBeans.getData() != null) {
                                List<MasterSayingBean> msgList = masterSayingBeans.getData();
                                if (!CollectionsTool.isEmpty(msgList)) {
                                    // Only the first saying is used, and only its background,
                                    // which is loaded into the title image.
                                    final MasterSayingBean masterSayingBean = msgList.get(0);
                                    // The background path is appended to the host string stored
                                    // under "HOST_RES". If that preference is missing, the URL is
                                    // just the path.
                                    ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + masterSayingBean.getBackground()).into(ivTitle);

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
     * 查询功修栏目
     */
    private void queryGongXiuColumn() {
        // queryGongXiuColumn in the API service is shared by all four column queries with
        // different URLs. Each returns an NcColumn and, on success, opens the common index page
        // with it.
        String url = CommonUrlPath.COMMON_QUERY_GONGXIUCOLUMN;
        RequestParams requestParams = new RequestParams();
        Net.getService(CommonApiService.class).queryGongXiuColumn(url, requestParams.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<NcColumn>>() {

                    // Unlike the view-related requests, these column subscriptions are not added
                    // to viewDisposables.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<NcColumn> ncColumnBaseNetBean) {
                        // Navigation only happens when the response exists, reports success and
                        // carries a column. Otherwise the tap has no visible effect.
                        if (ncColumnBaseNetBean != null && ncColumnBaseNetBean.isSuccess() && ncColumnBaseNetBean.getData() != null) {
                            final NcColumn ncColumn = ncColumnBaseNetBean.getData();
                            ARouter.getInstance().build("/common/commonindex")
                                    .withSerializable("column", ncColumn)
                                    .navigation();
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
     * 查询念佛机栏目
     */
    private void queryNfjColumn() {
        // Follows the same flow as queryGongXiuColumn with the nianfoji column URL and is reached
        // from CUSTOM_NIAN_FO_JI.
        String url = CommonUrlPath.COMMON_QUERY_NIANFOJICOLUMN;
        RequestParams requestParams = new RequestParams();
        Net.getService(CommonApiService.class).queryGongXiuColumn(url, requestParams.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<NcColumn>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<NcColumn> ncColumnBaseNetBean) {
                        if (ncColumnBaseNetBean != null && ncColumnBaseNetBean.isSuccess() && ncColumnBaseNetBean.getData() != null) {
                            final NcColumn ncColumn = ncColumnBaseNetBean.getData();
                            ARouter.getInstance().build("/common/commonindex")
                                    .withSerializable("column", ncColumn)
                                    .navigation();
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
     * 查询报名报数栏目
     */
    private void queryBMBSColumn() {
        // Follows the same flow with the baoming-baoshu column URL and is reached from
        // CUSTOM_BAO_MING_BAO_SHU.
        String url = CommonUrlPath.COMMON_QUERY_BMBSCOLUMN;
        RequestParams requestParams = new RequestParams();
        Net.getService(CommonApiService.class).queryGongXiuColumn(url, requestParams.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<NcColumn>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<NcColumn> ncColumnBaseNetBean) {
                        if (ncColumnBaseNetBean != null && ncColumnBaseNetBean.isSuccess() && ncColumnBaseNetBean.getData() != null) {
                            final NcColumn ncColumn = ncColumnBaseNetBean.getData();
                            ARouter.getInstance().build("/common/commonindex")
                                    .withSerializable("column", ncColumn)
                                    .navigation();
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
     * 查询观修图集栏目
     */
    private void queryGXTJColumn() {
        // Follows the same flow with the guanxiu-tuji column URL and is reached from
        // CUSTOM_GUAN_XIU_TU_JI.
        String url = CommonUrlPath.COMMON_QUERY_GXTJCOLUMN;
        RequestParams requestParams = new RequestParams();
        Net.getService(CommonApiService.class).queryGongXiuColumn(url, requestParams.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<NcColumn>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<NcColumn> ncColumnBaseNetBean) {
                        if (ncColumnBaseNetBean != null && ncColumnBaseNetBean.isSuccess() && ncColumnBaseNetBean.getData() != null) {
                            final NcColumn ncColumn = ncColumnBaseNetBean.getData();
                            ARouter.getInstance().build("/common/commonindex")
                                    .withSerializable("column", ncColumn)
                                    .navigation();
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
     * 查询功能入口菜单
     */
    private void getAppMenus() {
        // Called once from onCreateView. A failed or empty response leaves the grid without a
        // layout manager or adapter.
        String url = CommonUrlPath.QUERY_APPMENUS;
        Net.getService(CommonApiService.class).queryAppMenus(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<List<AcAppMenu>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so that a menu response arriving after onDestroyView is
                        // dropped instead of touching recy_list.
                        viewDisposables.add(d);

                    }

                    @Override
                    public void onNext(BaseNetBean<List<AcAppMenu>> listBaseNetBean) {
                        if (listBaseNetBean != null && listBaseNetBean.isSuccess()) {
                            List<AcAppMenu> allList = listBaseNetBean.getData();
                            if (!CollectionsTool.isEmpty(allList)) {
                                fixMenus(allList);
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

    private void fixMenus(final List<AcAppMenu> allList) {
        // Sets up a three-column grid and a new adapter each time menus arrive. Items fill the
        // grid row by row, three to a row.
        recy_list.setLayoutManager(new GridLayoutManager(mContext, 3));
        UseMenuAdapter useMenuAdapter = new UseMenuAdapter(mContext);
        recy_list.setAdapter(useMenuAdapter);
        useMenuAdapter.setData(allList);
        useMenuAdapter.setOnclickItemListener(new UseMenuAdapter.OnclickItemListener() {
            @Override
            public void clickItem(int position) {
                // The clicked position indexes the same list given to the adapter, so the
                // adapter's order has to match allList.
                AcAppMenu acAppMenu = allList.get(position);
                // menuType 1 treats menuUrl as an internal key for clickMenu, and menuType 2 opens
                // it in the web view with menuName as the title. Any other type is ignored.
                if (acAppMenu.getMenuType() == 1) {
                    clickMenu(acAppMenu.getMenuUrl());
                } else if (acAppMenu.getMenuType() == 2) {
                    //外部链接
                    ARouter.getInstance().build("/common/webview")
                            .withString("url", acAppMenu.getMenuUrl())
                            .withString("title", acAppMenu.getMenuName())
                            .navigation();
                }
            }
        });
    }


    /**
     * 点击菜单
     */
    private void clickMenu(String menuType) {
        // The switch matches the key passed from menuUrl. Two keys go through the login check,
        // four first fetch a column and navigate when it arrives, and unknown keys do nothing.
        switch (menuType) {
            case "CUSTOM_QIU_JIA_CI":
                // 求加持
                if (ChangeTitleUtil.shouldChangeView()) {
                    ARouter.getInstance().build("/asks/bedblessingnewyear").navigation();
                } else {
                    ARouter.getInstance().build("/asks/bedblessing").navigation();
                }
                MobclickAgent.onEvent(getContext(), "btn_into_bedBlessing");
                break;
            case "CUSTOM_WEN_YI_WEN":
                // 问一问
                loginWithResult("btn_wenyiwen");
                break;
            case "CUSTOM_XI_SHI_XIU":
                MobclickAgent.onEvent(getContext(), "btn_timePractice");
                ARouter.getInstance().build("/course/timepractice").navigation();
                break;
            case "CUSTOM_JI_XIU_LIANG":
                // 积修量
                loginWithResult("btn_jxl");
                break;
            case "CUSTOM_KAN_BU_SHUO":
                MobclickAgent.onEvent(getContext(), "btn_kanbuSpeak");
                ARouter.getInstance().build("/asks/kbspeak").navigation();
                break;
            case "CUSTOM_ZAI_XIAN_NIAN_SONG":
                // Navigation happens only later, in the column response callback; the analytics
                // event is sent right away whether or not the request succeeds.
                queryGongXiuColumn();
                MobclickAgent.onEvent(getContext(), "btn_zaixianniansong");
                break;
            case "CUSTOM_NIAN_FO_JI":
                queryNfjColumn();
                break;
            case "CUSTOM_BAO_MING_BAO_SHU":
                queryBMBSColumn();
                MobclickAgent.onEvent(getContext(), "btn_baomingbaoshu");
                break;
            case "CUSTOM_GUAN_XIU_TU_JI":
                queryGXTJColumn();
                break;
        }
    }
}
