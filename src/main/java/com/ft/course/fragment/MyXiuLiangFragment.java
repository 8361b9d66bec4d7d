/*
 * Shows one practice record, whose id and title come from the fragment arguments, in two modes: a
 * log view (showType 0) with the total count, an editable history count and a chart web page, and
 * a plan view (showType 1) with the plan dates, the target count and a progress bar with labels
 * that follow it. initData asks the presenter for the record detail and the first page of a report
 * list. Each reply comes back tagged, and onRequestSuccess routes it by that tag. The detail reply
 * is cached in practiceDetailBean and practice, which the render methods fixLogsHistory,
 * fixPlanDetail and fixNoPlanDetail read. The page counter, the list and the plan date strings are
 * shared between the refresh callbacks, the editing handlers and the date picker. Views must be
 * bound before initView runs, because every later step touches them.
 */
package com.ft.course.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.ft.common.utils.CalendarUtil;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.fragment.BaseSLFragment;
import com.ft.common.web.CommonWebView;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;
import com.ft.course.activity.FixQuantityDetailActivity;
import com.ft.course.adapter.XiuLiangBaoShuAdapter;
import com.ft.course.bean.BaoShuContentBean;
import com.ft.course.bean.BaoShuListBean;
import com.ft.course.bean.HistoryCountBean;
import com.ft.course.bean.PracticeContentBean;
import com.ft.course.bean.PracticeDetailBean;
import com.ft.course.presenter.MyXiuLiangPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The tag constants below are passed with each presenter request and compared in onRequestSuccess,
 * onRequestFail and onNetError to tell which request a reply belongs to. The fragment is also the
 * pull-to-refresh and load-more listener and receives the adapter's selection callback.
 */
public class MyXiuLiangFragment extends BaseSLFragment<MyXiuLiangPresenter> implements
        OnRefreshLoadmoreListener,XiuLiangBaoShuAdapter.OnUpdateChoseListener {
    /**
     * Tags the detail query; on success the detail is cached and the active mode is rendered
     * again.
     */
    private static final String TAG_GETDETAIL = "TAG_GETDETAIL";
    /**
     * Tags a first-page list request; on success the list is replaced and the "no more data" state
     * is cleared.
     */
    private static final String TAG_GETBAOSHULIST_SHAXIN = "TAG_GETBAOSHULIST_SHAXIN";
    /**
     * Tags a next-page list request; on success the rows are appended, and on failure the page
     * counter is rolled back.
     */
    private static final String TAG_GETBAOSHULIST_MORE = "TAG_GETBAOSHULIST_MORE";
    /**
     * On success of this tag the fragment shows a toast, returns RESULT_OK with the extra
     * back=delete, and finishes the host activity.
     */
    private static final String TAG_REMOVEXIULIANG = "TAG_REMOVEXIULIANG";


    /**
     * Tags the history-count update; on success the history field leaves edit mode and the detail
     * is fetched again.
     */
    private static final String TAG_UPDATELISHI = "TAG_UPDATELISHI";

    /**
     * Tags the plan update; on success both the detail and the first list page are fetched again.
     */
    private static final String TAG_UPDATE_JIHUA = "TAG_UPDATE_JIHUA";
    @BindView(2131428408)
    TextView tvName;
    @BindView(2131428078)
    RelativeLayout relaRight1;
    @BindView(2131428325)
    TextView tvCurrentNum;
    @BindView(2131428326)
    TextView tvCurrentPercent;
    @BindView(2131427970)
    ProgressBar progressBar;
    @BindView(2131428519)
    TextView tvWholePercent;
    @BindView(2131428518)
    TextView tvWholeNum;
    @BindView(2131428324)
    TextView tvCurrentDay;
    @BindView(2131427841)
    View line1;
    @BindView(2131428427)
    TextView tvPerDayNum;
    @BindView(2131428345)
    TextView tvEndDay;
    @BindView(2131428382)
    TextView tvLeft;
    @BindView(2131427842)
    View line2;
    /**
     * Holds the plan's target count; it stays disabled until editPlan runs, and updatePlan reads
     * it as a string.
     */
    @BindView(2131427576)
    EditText editJihuaCount;

    @BindView(2131428342)
    TextView tvEdit;
    @BindView(2131428352)
    TextView tvFinish;
    @BindView(2131428515)
    TextView tvWancheng1;
    @BindView(2131428291)
    TextView tvAllcount;
    @BindView(2131427543)
    ImageView courseXiuliangEdit1;
    @BindView(2131428034)
    RecyclerView recyList;
    /**
     * Tapping this label opens the date picker for the plan start; the label is disabled outside
     * edit mode.
     */
    @BindView(2131428474)
    TextView tvStartime;
    @BindView(2131428346)
    TextView tvEndtime;

    @BindView(2131427815)
    View linMyplan;
    @BindView(2131428267)
    TextView tv1;
    @BindView(2131428268)
    TextView tv2;
    @BindView(2131427843)
    View line21;
    /**
     * Holds the history count; MyTextWatcher clears a lone leading zero, and updateHistory sends
     * the trimmed text.
     */
    @BindView(2131427567)
    EditText editCount;
    @BindView(2131428395)
    TextView tvLogs;
    @BindView(2131428429)
    TextView tvPlan;
    @BindView(2131427799)
    View linCenter;
    @BindView(2131428557)
    View vLine;
    @BindView(2131427814)
    View linMylogs;
    @BindView(2131427808)
    View linHistroy;
    /**
     * Shows the chart page in log mode; it is configured once in initWebView before any URL is
     * loaded.
     */
    @BindView(2131428594)
    CommonWebView webview;
    @BindView(2131428061)
    BPRefreshLayout refreshlayout;

    //数据源
    private List<BaoShuContentBean> list = new ArrayList<>();

    /**
     * Released in onDestroyView, after which the bound views must no longer be touched.
     */
    Unbinder unbinder;

    private XiuLiangBaoShuAdapter xiuLiangBaoShuAdapter;

    /**
     * Holds the last detail reply; showPlan checks it for null to choose between the plan and
     * no-plan layouts.
     */
    private PracticeDetailBean practiceDetailBean;

    /**
     * Set only from the plan-update reply, and used just to choose the text colors of the plan
     * fields.
     */
    private PracticeContentBean practiceContentBean;

    /**
     * The practice part of the cached detail; fixPlanDetail and fixLogsHistory return early or do
     * nothing while it is null.
     */
    private PracticeContentBean practice;

    /**
     * Filled by fixPlanDetail and passed together to GetInfoListener.getCount.
     */
    private long todayCount, allCount;

    /**
     * startDate and endDate hold eight compact yyyyMMdd digits, so Integer.parseInt in updatePlan
     * always fits in an int. They are set either by the date picker or by fixPlanDetail from the
     * saved plan.
     */
    private String startDate, endDate, jihuacount, historyCount;

    private String idstr,title;

    /**
     * Defaults to 0, so a detail reply that arrives before any tab is tapped renders the log view.
     */
    private int showType;

    boolean isFirst = false;

    private HistoryCountBean historyNum;

    /**
     * Optional host callback; every use is guarded by a null check.
     */
    private GetInfoListener mGetInfoListener;

    /**
     * Latest selection reported by the adapter; save submits only its first entry.
     */
    List<BaoShuContentBean> editList=new ArrayList<>();

    /**
     * getArguments() must be non-null and should carry "id" and "title", because idstr goes into
     * every request and title into the plan heading. initView and initListener run before
     * initData, so the adapter and views exist by the time the request replies touch them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.course_fragment_myxiuliang, container, false);
        unbinder = ButterKnife.bind(this, view);
        idstr = getArguments().getString("id");
        title=getArguments().getString("title");
        initView();
        initListener();
        initData();
        return view;

    }


    //分页参数
    int page = 1;
    int pageNum = 10;

    /**
     * Fires the detail query and the first-page list request together; they complete
     * independently, and each is handled under its own tag.
     */
    private void initData() {
        mPresent.queryMyPracticeInfoById(TAG_GETDETAIL, idstr);
        mPresent.getBaoShuList(TAG_GETBAOSHULIST_SHAXIN, idstr, page, pageNum);
    }

    /**
     * The plan inputs start disabled, and editPlan is what enables them.
     */
    private void initView() {
        editJihuaCount.setEnabled(false);
        tvStartime.setEnabled(false);
        tvEndtime.setEnabled(false);



        //绑定rv
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyList.setLayoutManager(layoutManager);
        // The adapter receives the record id. Its selection callback reaches getChoseValue through
        // the listener set just below.
        xiuLiangBaoShuAdapter = new XiuLiangBaoShuAdapter(getContext(), R.layout.course_item_myxiuliang_baoshu,idstr);
        recyList.setAdapter(xiuLiangBaoShuAdapter);
        xiuLiangBaoShuAdapter.setOnUpdateChoseListener(this);
        recyList.setNestedScrollingEnabled(false);
        // Only the exact value "刷新" triggers a reload of the detail plus page 1, and any other
        // value is ignored. The page counter is reset so that a later load-more continues from
        // page 2.
        xiuLiangBaoShuAdapter.setOnUpdateValueListener(new XiuLiangBaoShuAdapter.OnUpdateValueListener() {
            @Override
            public void getValue(String value) {
                if(value.equals("刷新")){
                    Logger.e("要刷新么");
                    mPresent.queryMyPracticeInfoById(TAG_GETDETAIL, idstr);
                    page=1;
                    //刷新背诵计划列表
                    mPresent.getBaoShuList(TAG_GETBAOSHULIST_SHAXIN, idstr, page, pageNum);

                }
            }
        });

        //刷新控件初始化
        refreshlayout.init();
        refreshlayout.setEnableLoadmore(true);
        refreshlayout.setOnRefreshLoadmoreListener(this);
        initWebView();


    }


    private void initListener() {
        editCount.addTextChangedListener(new MyTextWatcher());
        tvLogs.setOnClickListener(new ShowLogsListener());
        tvPlan.setOnClickListener(new ShowPlanListener());
    }

    //编辑监听
    class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        /**
         * Only a text of exactly one character is checked. Typing "0" into an empty field clears
         * it, so typed counts cannot start with zero, while "10" has length 2 and stays.
         */
        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            if (s.toString().length() == 1) {
                if (text.equals("0")) {
                    s.clear();
                }
            }

        }
    }

    //修量类型  0 修量日志   1 修量计划

    class ShowPlanListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (TextUtils.isEmpty(SharedPreferenceUtil.getString("FIRST_INTO_FIXQUANTITY"))) {
                //首次进入
                linMylogs.setVisibility(View.GONE);
                linHistroy.setVisibility(View.GONE);
                linCenter.setVisibility(View.GONE);
                linMyplan.setVisibility(View.VISIBLE);
                //显示修量计划
                if(mContext instanceof FixQuantityDetailActivity){
                    ((FixQuantityDetailActivity)mContext).showTitle();

                }
            } else {
                //显示修量计划
                showPlan();
            }

        }
    }

    /**
     * Does nothing while no row is selected. Otherwise only the first selected row's count and id
     * are submitted, with no tag, so the reply does not pass through onRequestSuccess's tag
     * branches.
     */
    public void save(){
        if(!CollectionsTool.isEmpty(editList)){
            mPresent.submit(editList.get(0).getPracCount(),editList.get(0).getId());
        }
    }

    /**
     * Switches to log mode: sets showType to 0, highlights the logs tab, shows the log and history
     * blocks, hides the plan blocks, and renders from the cached detail without a new request.
     */
    class ShowLogsListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            showType = 0;
            tvLogs.setTextColor(mContext.getResources().getColor(R.color.base_cffffff));
            tvLogs.setBackgroundResource(R.drawable.course_shape_ceeeeee_11);
            tvPlan.setTextColor(mContext.getResources().getColor(R.color.common_c999999));
            tvPlan.setBackground(null);
            linMylogs.setVisibility(View.VISIBLE);
            linHistroy.setVisibility(View.VISIBLE);
            linCenter.setVisibility(View.GONE);
            linMyplan.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
            fixLogsHistory();
        }
    }

    /**
     * Dispatches each reply by its tag; a tag with no branch here is ignored.
     */
    @Override
    public void onRequestSuccess(String tag, Object result) {
        // The reply is cast and cached. Whichever mode is currently active is then rendered, so
        // the data shows up in the mode the user is in when the reply arrives.
        if (TAG_GETDETAIL.equals(tag)) {
            if (result != null) {
                practiceDetailBean = (PracticeDetailBean) result;
                if (practiceDetailBean != null) {
                    practice = practiceDetailBean.getPractice();
                    if (showType == 0) {
                        fixLogsHistory();
                    } else {
                        fixPlanDetail();
                    }
                } else {
                    if(showType == 1){
                        fixNoPlanDetail();
                    }
                }
            }
        } else if (TAG_UPDATE_JIHUA.equals(tag)) {
            mPresent.queryMyPracticeInfoById(TAG_GETDETAIL, idstr);
            page = 1;

            //刷新背诵计划列表
            mPresent.getBaoShuList(TAG_GETBAOSHULIST_SHAXIN, idstr, page, pageNum);

            if (result != null) {
                practiceContentBean = (PracticeContentBean) result;
                if (!TextUtils.isEmpty(practiceContentBean.getPlanStartDate() + "")) {
                    tvStartime.setTextColor(mContext.getResources().getColor(R.color.common_c282828));

                } else {
                    tvStartime.setTextColor(mContext.getResources().getColor(R.color.common_c999999));

                }
                if (!TextUtils.isEmpty(practiceContentBean.getPlanEndDate() + "")) {
                    tvEndtime.setTextColor(mContext.getResources().getColor(R.color.common_c282828));
                } else {
                    tvEndtime.setTextColor(mContext.getResources().getColor(R.color.common_c999999));
                }
                if (!TextUtils.isEmpty(practiceContentBean.getPlanNum() + "")) {
                    editJihuaCount.setTextColor(mContext.getResources().getColor(R.color.common_c282828));
                } else {
                    editJihuaCount.setTextColor(mContext.getResources().getColor(R.color.common_c999999));

                }


            }
        } else if (TAG_UPDATELISHI.equals(tag)) {
            //更新历史操作成功
            tvWancheng1.setVisibility(View.GONE);
            courseXiuliangEdit1.setVisibility(View.VISIBLE);
            editCount.setEnabled(false);
            editCount.setBackground(null);
            mPresent.queryMyPracticeInfoById(TAG_GETDETAIL, idstr);


        } else if (TAG_GETBAOSHULIST_SHAXIN.equals(tag)) {
            //下拉刷新
            refreshlayout.finishRefresh();
            refreshlayout.resetNoMoreData();
            if (result != null) {
                BaoShuListBean bean = (BaoShuListBean) result;
                if (!CollectionsTool.isEmpty(bean.getData())) {
                    list.clear();
                    list = bean.getData();
                    xiuLiangBaoShuAdapter.setNewData(list);
                    xiuLiangBaoShuAdapter.setPage(1);
                    xiuLiangBaoShuAdapter.notifyDataSetChanged();

                } else {
                    list = new ArrayList<>();
                    xiuLiangBaoShuAdapter.setNewData(list);
                    xiuLiangBaoShuAdapter.setPage(1);
                    xiuLiangBaoShuAdapter.notifyDataSetChanged();
                }
            }


        } else if (TAG_GETBAOSHULIST_MORE.equals(tag)) {
            //上拉加载
            refreshlayout.finishLoadmore();

            if (result != null) {
                BaoShuListBean bean = (BaoShuListBean) result;

                if (!CollectionsTool.isEmpty(bean.getData())) {
                    list.addAll(bean.getData());
                    xiuLiangBaoShuAdapter.setNewData(list);

                } else {
                    refreshlayout.finishLoadmoreWithNoMoreData();
                }
            }
        } else if (TAG_REMOVEXIULIANG.equals(tag)) {
            ToastUtils.showMessageShort("删除成功");
            Intent intent = new Intent();
            intent.putExtra("back", "delete");
            mContext.setResult(Activity.RESULT_OK, intent);
            mContext.finish();

        }
    }

    @Override
    public void onRequestStart(String tag) {
    }

    /**
     * Every failure stops the refresh spinner. A failed next page also stops the load-more spinner
     * and rolls the counter back: if the page 3 request fails, page returns to 2, and the next
     * load-more asks for 3 again.
     */
    @Override
    public void onRequestFail(String tag, String result) {
        refreshlayout.finishRefresh();
        if (TAG_GETBAOSHULIST_MORE.equals(tag)) {
            refreshlayout.finishLoadmore();
            page--;
        }

    }

    /**
     * Handles a network error the same way as onRequestFail, including the page rollback for
     * load-more.
     */
    @Override
    public void onNetError(String tag, String error) {
        refreshlayout.finishRefresh();
        if (TAG_GETBAOSHULIST_MORE.equals(tag)) {
            refreshlayout.finishLoadmore();
            page--;
        }

    }

    /**
     * Returns false when there is no context, the activity is finishing, or the fragment is
     * detached. Otherwise it returns true.
     */
    @Override
    public boolean canReceive() {
        return mContext == null || getActivity().isFinishing() || !isAdded() ? false : true;
    }

    @Override
    public MyXiuLiangPresenter bindPresent() {
        return new MyXiuLiangPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Each clicked view is matched against R.id constants to pick the action: start or finish plan
     * editing, pick a start or end date, or start or finish history editing.
     */
    @OnClick({ 2131428352, 2131428474, 2131428346, 2131428342, 2131428515, 2131427543})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_edit) {
            editPlan();
        } else if (id == R.id.tv_finish) {
            //完成编辑
            updatePlan();
        } else if (id == R.id.tv_startime) {
            //选择日期
            selectDate("", "start");
        } else if (id == R.id.tv_endtime) {
            //选择日期
            selectDate("", "end");
        } else if (id == R.id.course_xiuliang_edit1) {
            //编辑历史完成情况
            editHistory();
        } else if (id == R.id.tv_wancheng1) {
            //完成编辑
            updateHistory();
        }
    }


    /**
     * Enters history edit mode. The field stays editable until the TAG_UPDATELISHI reply arrives.
     */
    void editHistory(){
        courseXiuliangEdit1.setVisibility(View.GONE);
        tvWancheng1.setVisibility(View.VISIBLE);
        editCount.setEnabled(true);
        editCount.setBackground(mContext.getResources().getDrawable(R.drawable.course_f8f8f8_rectangle_bg_3));

    }

    /**
     * An empty field is sent as "0". The view stays in edit mode until the success reply resets
     * it.
     */
    private void updateHistory() {
        historyCount = editCount.getText().toString().trim();
        if (TextUtils.isEmpty(historyCount)) {
            historyCount = "0";
        }

        mPresent.UpdateLiShi(TAG_UPDATELISHI, idstr, historyCount);

    }

    /**
     * The date labels show a prompt here, but startDate and endDate keep their earlier values.
     * Pressing finish without picking new dates therefore resends the dates from fixPlanDetail or
     * from an earlier pick.
     */
    void editPlan(){
        tvEdit.setVisibility(View.GONE);
        tvFinish.setVisibility(View.VISIBLE);
        editJihuaCount.setEnabled(true);
        editJihuaCount.setHint("请填写");
        tvEndtime.setEnabled(true);
        tvStartime.setEnabled(true);
        tvStartime.setText("点击选择时间");
        tvEndtime.setText("点击选择时间");
        tvEndtime.setBackground(mContext.getResources().getDrawable(R.drawable.course_f8f8f8_rectangle_bg_3));
        tvStartime.setBackground(mContext.getResources().getDrawable(R.drawable.course_f8f8f8_rectangle_bg_3));
        editJihuaCount.setBackground(mContext.getResources().getDrawable(R.drawable.course_f8f8f8_rectangle_bg_3));
    }

    /**
     * A request is sent only when both dates and the count are non-empty; otherwise the date
     * labels show the setup prompt and nothing is sent. In both cases edit mode ends at once,
     * before any reply arrives.
     */
    private void updatePlan() {
        jihuacount = editJihuaCount.getText().toString().trim();
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate) && !TextUtils.isEmpty(jihuacount)) {
            mPresent.UpdateJiHua(TAG_UPDATE_JIHUA, idstr, jihuacount, Integer.parseInt(startDate), Integer.parseInt(endDate));

        } else {
            tvStartime.setText("点击编辑按钮设置");
            tvEndtime.setText("点击编辑按钮设置");
        }
        tvEdit.setVisibility(View.VISIBLE);
        tvFinish.setVisibility(View.GONE);
        editJihuaCount.setEnabled(false);
        tvStartime.setEnabled(false);
        tvEndtime.setEnabled(false);
        editJihuaCount.setBackground(null);
        tvStartime.setBackground(null);
        tvEndtime.setBackground(null);

    }

    /**
     * Both callers pass an empty date, so the picker opens on the current day. A string that fails
     * to parse also leaves it on the current day. Calendar months are zero-based, so the month
     * arguments 0 and 11 below mean the first and last months of the range years.
     */
    private void selectDate(String date, String from) {
        ToolBox.hideSoftKeyBoard(mContext);
        Calendar cal = Calendar.getInstance();//使用日历类
        if (!TextUtils.isEmpty(date)) {
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                cal.setTime(dateFormat.parse(date));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Calendar startDate = Calendar.getInstance();
        startDate.set(1990, 0, 1);

        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 11, 28);
        TimePickerBuilder builder = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {

            // One selection yields two strings: yyyy-MM-dd for the label and compact yyyyMMdd for
            // the field that updatePlan parses. The "from" value decides whether the start or the
            // end is set.
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String time1 = sdf.format(date);

                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMdd");
                String time2 = sdf2.format(date);
                Logger.e("time2===" + time2);
                if (from.equals("start")) {
                    MyXiuLiangFragment.this.startDate = time2;
                    tvStartime.setText(time1);
                } else if (from.equals("end")) {
                    MyXiuLiangFragment.this.endDate = time2;
                    tvEndtime.setText(time1);
                }


            }
        });
        // Only the year, month and day columns are enabled, matching the day-only formats used in
        // onTimeSelect.
        builder.setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(20)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.common_c2d2d2e))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.common_c2d2d2e))//取消按钮文字颜色
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDate(cal)
                .isCenterLabel(false) //是否显示标签
                .build()
                .show();

    }

    /**
     * The page number goes up before the request; onRequestFail or onNetError takes it back down
     * if the request fails.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        page++;
        mPresent.getBaoShuList(TAG_GETBAOSHULIST_MORE, idstr, page, pageNum);

    }

    /**
     * Reloads only the list; the detail and the plan view are not fetched again here.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        mPresent.getBaoShuList(TAG_GETBAOSHULIST_SHAXIN, idstr, page, pageNum);

    }

    /**
     * Keeps the adapter's latest selection for save and forwards it to the host listener when one
     * is set.
     */
    @Override
    public void getChoseValue(List<BaoShuContentBean> editList) {
        this.editList=editList;
        if(this.mGetInfoListener != null){
            mGetInfoListener.getList(editList);
        }
    }

    public GetInfoListener getGetInfoListener() {
        return mGetInfoListener;
    }

    public void setGetInfoListener(GetInfoListener mGetInfoListener) {
        this.mGetInfoListener = mGetInfoListener;
    }

    /**
     * Host callback: getCount is fired from fixPlanDetail, and getList from getChoseValue.
     */
    public interface GetInfoListener{

        void getCount(long todayCount,long allCount);
        void getList(List<BaoShuContentBean> editList);

    }

    /**
     * Switches to plan mode and hides the chart. It renders from the cached detail if one exists
     * and shows the empty-plan layout otherwise, without sending a request.
     */
    public void showPlan(){
        showType = 1;

        tvLogs.setTextColor(mContext.getResources().getColor(R.color.common_c999999));
        tvLogs.setBackground(null);

        tvPlan.setTextColor(mContext.getResources().getColor(R.color.base_cffffff));
        tvPlan.setBackgroundResource(R.drawable.course_shape_ceeeeee_11);
        linMylogs.setVisibility(View.GONE);
        linHistroy.setVisibility(View.GONE);
        webview.setVisibility(View.GONE);
        linCenter.setVisibility(View.VISIBLE);
        linMyplan.setVisibility(View.VISIBLE);
        vLine.setVisibility(View.VISIBLE);
        if (practiceDetailBean != null) {
            fixPlanDetail();
        } else {
            fixNoPlanDetail();
        }

    }

    /**
     * Hides the progress block, disables the count field, and puts placeholder text into both date
     * labels. The startDate and endDate fields are left as they were.
     */
    void fixNoPlanDetail(){
        //无计划 的时候背景恢复 为空字段
        linCenter.setVisibility(View.GONE);
        vLine.setVisibility(View.GONE);
        linMyplan.setVisibility(View.VISIBLE);
        editJihuaCount.setEnabled(false);
        editJihuaCount.setHint("请填写");
        editJihuaCount.setBackground(null);
        editJihuaCount.setTextColor(getResources().getColor(R.color.common_c333333));
        tvStartime.setText("点击编辑按钮设置");
        tvStartime.setBackground(null);
        tvStartime.setTextColor(getResources().getColor(R.color.common_c999999));
        tvEndtime.setText("点击编辑按钮设置");
        tvEndtime.setBackground(null);
        tvEndtime.setTextColor(getResources().getColor(R.color.common_c999999));
        tvName.setText("念诵:" + title);
    }

    /**
     * todayCount is read before the null check, but the listener is only notified once practice is
     * present. A start date, end date or target count of zero counts as "no plan". Otherwise the
     * fields are filled and startDate, endDate and jihuacount are stored, so a later finish
     * without edits resends the same plan.
     */
    void fixPlanDetail() {
        tvName.setText("念诵:" + title);
        todayCount = practiceDetailBean.getTodayCount();

        if (practice == null) {
            return;
        }
        allCount = practice.getPracCount();
        if(mGetInfoListener != null){
            mGetInfoListener.getCount(todayCount,allCount);
        }
            int start = practice.getPlanStartDate();
            long currentnum = practice.getRealNum();
            long wholenum = practice.getPlanNum();
            int end = practice.getPlanEndDate();
            if (start == 0 || end == 0 || wholenum == 0) {
                fixNoPlanDetail();
            } else {
                tvStartime.setText(CalendarUtil.longStringToYYMMDD(start + ""));
                tvStartime.setTextColor(mContext.getResources().getColor(R.color.common_c282828));
                startDate = start + "";

                tvEndtime.setText(CalendarUtil.longStringToYYMMDD(end + ""));
                tvEndtime.setTextColor(mContext.getResources().getColor(R.color.common_c282828));
                endDate = end + "";

                editJihuaCount.setText(wholenum + "");
                editJihuaCount.setTextColor(mContext.getResources().getColor(R.color.common_c282828));
                jihuacount = wholenum + "";

                linCenter.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(practiceDetailBean.getPercentage())) {
                    tvCurrentPercent.setText(practiceDetailBean.getPercentage());
                }
                if (!TextUtils.isEmpty(practiceDetailBean.getPerDayNum())) {
                    tvPerDayNum.setText(practiceDetailBean.getPerDayNum());
                }

                tvCurrentNum.setText(currentnum + "");
                tvWholeNum.setText(wholenum + "");
                tvEndDay.setText(CalendarUtil.longStringToYYMMDD(end + ""));
                // Integer percent: a real count of 37 against a plan of 120 gives 3700 / 120 = 30.
                // The zero check above keeps the divisor non-zero.
                progressBar.setProgress((int) (practice.getRealNum() * 100 / practice.getPlanNum()));
                // left is the pixel offset of the progress point along the track, which is the
                // screen width minus 60dp. On a 1080 px screen where 60dp is 180 px, a quarter of
                // the plan gives 900 × 0.25 = 225.
                int left = (int) ((ToolBox.getDisplayWith() - ToolBox.dip2px(60)) * ((practice.getRealNum() * 1.0) / practice.getPlanNum()));
                //进度条  后面的数字适配
                tvCurrentNum.post(new Runnable() {
                    @Override
                    public void run() {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        if (left + tvCurrentNum.getWidth() > ToolBox.getDisplayWith() - ToolBox.dip2px(60)) {
                            layoutParams.leftMargin = ToolBox.getDisplayWith() - ToolBox.dip2px(70) - tvCurrentNum.getWidth();
                        } else {
                            layoutParams.leftMargin = (left - tvCurrentNum.getWidth() / 2) < 0 ? 0 : (left - tvCurrentNum.getWidth() / 2);
                        }
                        tvCurrentNum.setLayoutParams(layoutParams);
                    }
                });

                // Places the current-day label with the same centering and clamping rule as the
                // count label above.
                tvCurrentDay.post(new Runnable() {
                    @Override
                    public void run() {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        if (left + tvCurrentDay.getWidth() > ToolBox.getDisplayWith() - ToolBox.dip2px(60)) {
                            layoutParams.leftMargin = ToolBox.getDisplayWith() - ToolBox.dip2px(70) - tvCurrentDay.getWidth();
                        } else {
                            layoutParams.leftMargin = (left - tvCurrentDay.getWidth() / 2) < 0 ? 0 : (left - tvCurrentDay.getWidth() / 2);
                        }
                        tvCurrentDay.setLayoutParams(layoutParams);
                    }
                });
                // Places the percent label with the same centering and clamping rule.
                tvCurrentPercent.post(new Runnable() {
                    @Override
                    public void run() {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        if (left + tvCurrentPercent.getWidth() > ToolBox.getDisplayWith() - ToolBox.dip2px(60)) {
                            layoutParams.leftMargin = ToolBox.getDisplayWith() - ToolBox.dip2px(70) - tvCurrentPercent.getWidth();
                        } else {
                            layoutParams.leftMargin = (left - tvCurrentPercent.getWidth() / 2) < 0 ? 0 : (left - tvCurrentPercent.getWidth() / 2);
                        }
                        tvCurrentPercent.setLayoutParams(layoutParams);
                    }
                });
                // When the progress point, plus half the current-day label's width, passes the
                // last position at which the end-date label still fits, the end date, whole count
                // and whole percent are hidden; otherwise they are shown.
                tvEndDay.post(new Runnable() {
                    @Override
                    public void run() {
                        int maxMargin = ToolBox.getDisplayWith() - ToolBox.dip2px(60) - tvEndDay.getWidth();
                        int leftMargin = left + tvCurrentDay.getWidth() / 2;
                        if (leftMargin > maxMargin) {
                            tvEndDay.setVisibility(View.GONE);
                            tvWholeNum.setVisibility(View.GONE);
                            tvWholePercent.setVisibility(View.GONE);
                        } else {
                            tvEndDay.setVisibility(View.VISIBLE);
                            tvWholeNum.setVisibility(View.VISIBLE);
                            tvWholePercent.setVisibility(View.VISIBLE);
                        }
                    }
                });


            }
    }

    /**
     * Does nothing until both the detail and its practice part are present. The history field is
     * filled only when the history count is non-empty. The chart URL is built from the stored web
     * root, the access token and the record id.
     */
    void fixLogsHistory() {
        if (practice == null || practiceDetailBean == null) {
        } else {
            if (practice.getPracCount() != 0) {
                tvAllcount.setText(practice.getPracCount() + "");
            } else {
                tvAllcount.setText("0");
            }

            historyNum = practiceDetailBean.getHistoryNum();
            if (historyNum != null) {
                if (!TextUtils.isEmpty(historyNum.getPracCount())) {
                    editCount.setText(historyNum.getPracCount());

                }
            }
            String url = SharedPreferenceUtil.getString("TYPE_WEBROOT") + "/app/ChartQuantity.html?token=" + SharedPreferenceUtil.getString("access_token") + "&id=" + idstr;
            // 地址含访问令牌，日志中不输出令牌
            Logger.e(SharedPreferenceUtil.getString("TYPE_WEBROOT") + "/app/ChartQuantity.html?id=" + idstr);
            webview.loadUrl(url);
            webview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called once from initView, so these settings are in place before fixLogsHistory loads any
     * URL.
     */
    private void initWebView() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //支持js
        webSettings.setJavaScriptEnabled(true);
        //缩放至屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        //不支持缩放
        webSettings.setSupportZoom(false);
        //设置是否显示缩放按钮
        webSettings.setBuiltInZoomControls(false);


        // These named JavaScript interfaces are removed from the web view before any page is
        // loaded.
        webview.removeJavascriptInterface("searchBoxJavaBridge_");
        webview.removeJavascriptInterface("accessibility");
        webview.removeJavascriptInterface("accessibilityTraversal");
        //通过反射允许 file 地址的跨域访问
        try {
            // The lookup runs only on API 16 and later. getMethod throws when the method is absent
            // instead of returning null, so any failure lands in the catch, is printed, and setup
            // continues.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Method method = webview.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", new Class[]{boolean.class});
                if (method != null) {
                    method.invoke(webview.getSettings(), new Object[]{Boolean.valueOf(true)});
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These settings come after the try block, so they are applied even when the reflective
        // call fails.
        webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        webview.getSettings().setDomStorageEnabled(true);
    }

}
