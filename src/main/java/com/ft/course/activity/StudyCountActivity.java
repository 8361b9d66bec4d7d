/*
 * Runs the practice-count screen. The header shows streak days, total count, today's count and
 * avatar, and below it is a list of practice rows, each of which can report its pending daily
 * count. refresh() asks StudyCountPresenter for the header stats and the list, and every reply
 * comes back through onRequestSuccess, which branches on the request tag. A report goes
 * clickBaoShu, practiceCount, success dialog, then the detail screen, whose returned extras
 * activityResult folds back into the row. Sort mode (openEdit to closeEdit) attaches an
 * ItemTouchHelper for long-press dragging, and commitSortResult sends the new id order.
 */
package com.ft.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.image.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;
import com.ft.course.adapter.CourseStudyCountAdapter;
import com.ft.course.bean.CourseCountBean;
import com.ft.course.bean.CourseCountContentBean;
import com.ft.course.bean.MyXiuLiangBean;
import com.ft.course.dialog.BaoShuSuccessDialog;
import com.ft.course.fina.OnStartDragListener;
import com.ft.course.presenter.StudyCountPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx_activity_result2.RxActivityResult;

public class StudyCountActivity extends BaseSLActivity<StudyCountPresenter> implements OnRefreshListener,OnStartDragListener {
    /**
     * Tags passed with each presenter call; onRequestSuccess, onRequestFail and onNetError compare
     * against them to tell which request answered.
     */
    private final static String TAG_GETXIULIANGINFO = "TAG_GETXIULIANGINFO";
    private final static String TAG_GETXIULIANGLIST_REFRESH = "TAG_GETXIULIANGLIST_REFRESH";
    private final static String TAG_GETXIULIANGLIST_MORE = "TAG_GETXIULIANGLIST_MORE";
    private final static String TAG_BAOSH = "TAG_BAOSH";
    private final static String TAG_SORTMYPRACTICE = "TAG_SORTMYPRACTICE";

    @BindView(R.id.refreshlayout)
    BPRefreshLayout refreshlayout;

    private RecyclerView recy_list;
    private CourseStudyCountAdapter courseStudyCountAdapter;

    private CircleImageView iv_head;
    private TextView tv_jianChiDays;
    private TextView tv_gongkeCount;
    private TextView tv_todayCount;


    @BindView(R.id.btn_save)
    Button btnSave;


    /**
     * Rows last handed to the adapter; a list refresh replaces this reference with the server's
     * list, and the load-more branch appends to it.
     */
    private List<CourseCountBean> list = new ArrayList<>();
    private int page = 1;
    /**
     * Refresh always asks for page 1 with up to 9999 rows in a single request, and load-more is
     * switched off in initView.
     */
    private int pageSize = 9999;

    /**
     * Adapter index of the row whose report is in flight, set in clickBaoShu and read by the
     * TAG_BAOSH branch and the dialog's dismiss handler; -1 until the first report.
     */
    private int pos = -1;

    /**
     * The reported row's riCount string; the TAG_BAOSH branch shows it in the dialog and adds it
     * to the row's counts.
     */
    private String baoShuCount;

    /**
     * Blocks a second report while one is pending. Set to false before practiceCount and back to
     * true when the TAG_BAOSH request succeeds or fails.
     */
    private boolean baoShuRequestOk = true;
    private MyXiuLiangBean myXiuLiangBean;

    /**
     * Non-null only between openEdit and closeEdit, which is the only time onStartDrag may be
     * called.
     */
    private ItemTouchHelper helper;
    /**
     * Set by onMove when a drag swaps rows and cleared by the touch listener on ACTION_UP.
     */
    private boolean isDraySwapPosition;

    @BindView(R.id.tv_addCourse)
    TextView tvAddCourse;
    @BindView(R.id.tv_sort)
    TextView tvSort;


    //编辑模式下的提交布局
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_activity_study_count);
        MobclickAgent.onEvent(this, "page_studyCount");
        // Binding must come before initTitle, which sets listeners on the bound tvAddCourse,
        // tvSort and tvConfirm, and initView must build the adapter before any request reply uses
        // it.
        ButterKnife.bind(this);
        initTitle();
        setTransparent(false);
        initView();
        initData();
    }

    private void initTitle() {
        titleStyle().defaultStyle().topIvVisiable(View.VISIBLE)
                .background(R.color.common_cffffff)
                .title("记修量").setTitleColor(getResources().getColor(R.color.common_c333333))
                .leftIvResource(R.drawable.common_ic_black_back).leftIvClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //增加课程
        tvAddCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StudyCountActivity.this, ChooseCourseActivity.class));
            }
        });

        //排序
        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openEdit();
            }
        });


        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commitSortResult();
            }
        });

    }


    /**
     * Puts the adapter in edit mode, swaps the sort button for the confirm button, and disables
     * pull-to-refresh and load-more while rows are being reordered.
     */
    private void openEdit() {
        courseStudyCountAdapter.setEdit(true);
        tvSort.setVisibility(View.GONE);
        tvConfirm.setVisibility(View.VISIBLE);

        refreshlayout.setEnabled(false);
        refreshlayout.setEnableRefresh(false);
        refreshlayout.setEnableLoadmore(false);

        //排序模式下允许拖动和长按
        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Drag is limited to vertical moves. RIGHT is set as the swipe direction, but
                // swiping is turned off in isItemViewSwipeEnabled.
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.RIGHT);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                // Swaps entries of the adapter's backing list in place, so getData() always holds
                // the on-screen order that commitSortResult sends; dragging row 2 above row 1
                // swaps indices 2 and 1.
                Collections.swap(courseStudyCountAdapter.getData(), source.getAdapterPosition(), target.getAdapterPosition());
                courseStudyCountAdapter.notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
                isDraySwapPosition = true;
                return false;
            }


            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }
        });

        helper.attachToRecyclerView(recy_list);
        // Lets the adapter call onStartDrag; closeEdit removes this listener, so that call is only
        // reached while helper exists.
        courseStudyCountAdapter.setOnStartDragListener(this);
    }


    /**
     * Called only from the TAG_SORTMYPRACTICE success branch; a failed sort request leaves edit
     * mode open so the user can confirm again.
     */
    private void closeEdit() {
        courseStudyCountAdapter.setEdit(false);
        tvSort.setVisibility(View.VISIBLE);
        tvConfirm.setVisibility(View.GONE);


        refreshlayout.setEnabled(true);
        refreshlayout.setEnableRefresh(true);
        // Load-more stays off, as in initView.
        refreshlayout.setEnableLoadmore(false);

        // Detaching removes the drag handling from recy_list before the helper reference is
        // dropped.
        helper.attachToRecyclerView(null);
        helper = null;
        courseStudyCountAdapter.setOnStartDragListener(null);
    }

    private void initData() {
        refresh();

    }

    /**
     * Fires two independent requests, header stats and list, each of which fills its own views
     * when its reply arrives.
     */
    private void refresh() {
        page = 1;
        mPresent.queryMyPracticeState(TAG_GETXIULIANGINFO);
        mPresent.queryPageAcPractice(TAG_GETXIULIANGLIST_REFRESH, page, pageSize);
    }

    private void initView() {
        recy_list = (RecyclerView) findViewById(R.id.recy_list);
        iv_head = (CircleImageView) findViewById(R.id.iv_head);
        tv_jianChiDays = (TextView) findViewById(R.id.tv_jianChiDays);
        tv_gongkeCount = (TextView) findViewById(R.id.tv_gongkeCount);
        tv_todayCount = (TextView) findViewById(R.id.tv_todayCount);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list.setLayoutManager(manager);
        courseStudyCountAdapter = new CourseStudyCountAdapter(this);
        recy_list.setAdapter(courseStudyCountAdapter);

        //开始报数点击事件
        courseStudyCountAdapter.setOnclickItemListener(new CourseStudyCountAdapter.OnclickItemListener() {
            @Override
            public void clickItem(int position) {
                toDetail(position);
            }

            @Override
            public void clickBaoShu(int position) {
                //正在请求 放弃
                if (!baoShuRequestOk) {
                    return;
                }

                //今日报数量
                if (!TextUtils.isEmpty(courseStudyCountAdapter.getData().get(position).getPractice().getRiCount() + "")) {
                    //将今日报数量set进去
                    baoShuCount = courseStudyCountAdapter.getData().get(position).getPractice().getRiCount();
                    pos = position;
                    if (!TextUtils.isEmpty(baoShuCount)) {
                        baoShuRequestOk = false;
                        // riCount must hold a decimal integer here, for example "108" is sent as
                        // 108. The flag stays false until a success, failure or network-error
                        // callback for TAG_BAOSH.
                        mPresent.practiceCount(TAG_BAOSH, courseStudyCountAdapter.getData().get(position).getPractice().getId(), Long.parseLong(baoShuCount));
                    }
                }


            }
        });

        // Returns false so every touch still reaches the RecyclerView and the ItemTouchHelper; it
        // only clears the drag flag when the finger lifts.
        recy_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP && isDraySwapPosition) {
                    isDraySwapPosition = false;
                }
                return false;
            }
        });


        refreshlayout.init();
        // Only pull-to-refresh stays active, and it calls onRefresh.
        refreshlayout.setEnableLoadmore(false);
        refreshlayout.setOnRefreshListener(this);
    }


    @Override
    public StudyCountPresenter bindPresent() {
        return new StudyCountPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        if (TAG_GETXIULIANGINFO.equals(tag)) {
            if (data != null) {
                myXiuLiangBean = (MyXiuLiangBean) data;
                if (!TextUtils.isEmpty(myXiuLiangBean.getDays() + "")) {
                    tv_jianChiDays.setText(myXiuLiangBean.getDays() + "");
                }
                if (!TextUtils.isEmpty(myXiuLiangBean.getPracticeNum() + "")) {
                    tv_gongkeCount.setText(myXiuLiangBean.getPracticeNum() + "");
                }
                if (!TextUtils.isEmpty(myXiuLiangBean.getTodayPracticeNum() + "")) {
                    tv_todayCount.setText(myXiuLiangBean.getTodayPracticeNum() + "");
                }
                if (!TextUtils.isEmpty(myXiuLiangBean.getHeadimgurl())) {
                    ImageLoader.load(myXiuLiangBean.getHeadimgurl()).into(iv_head);
                }

            }

        } else if (TAG_GETXIULIANGLIST_REFRESH.equals(tag)) {
            // The spinner is stopped before the null check, so it finishes even when the reply
            // carries no data.
            refreshlayout.resetNoMoreData();
            refreshlayout.finishRefresh();
            if (data != null) {
                list.clear();
                CourseCountContentBean courseCountContentBean = (CourseCountContentBean) data;
                if (courseCountContentBean != null && courseCountContentBean.getData() != null) {
                    // The server's list replaces the local one by reference, and the adapter gets
                    // that same list.
                    list = courseCountContentBean.getData();
                    courseStudyCountAdapter.setData(list);
                }
            }

        } else if (TAG_GETXIULIANGLIST_MORE.equals(tag)) {
            // Appends a further page, or marks the end of the data when the page comes back empty.
            refreshlayout.finishLoadmore();
            CourseCountContentBean courseCountContentBean = (CourseCountContentBean) data;
            if (courseCountContentBean != null) {
                if (!CollectionsTool.isEmpty(courseCountContentBean.getData())) {
                    list.addAll(courseCountContentBean.getData());
                    courseStudyCountAdapter.setData(list);
                } else {
                    refreshlayout.finishLoadmoreWithNoMoreData();
                }
            }
        } else if (TAG_BAOSH.equals(tag)) {
            // Clears the flag before showing the dialog, so another row can be reported right
            // away.
            baoShuRequestOk = true;
            BaoShuSuccessDialog baoShuSuccessDialog = new BaoShuSuccessDialog(StudyCountActivity.this, baoShuCount);
            // Dismissing the dialog opens the detail screen for the same row, with the same extras
            // as toDetail, and its result goes to activityResult.
            baoShuSuccessDialog.setOnDismissListener(new BaoShuSuccessDialog.OnDismissListener() {
                @Override
                public void getDismiss() {
                    // Any exception while building or starting the detail intent is caught and
                    // ignored, so the dismissal just closes the dialog.
                    try {
                        Intent intent = new Intent(StudyCountActivity.this, FixQuantityDetailActivity.class);//传值
                        intent.putExtra("id", courseStudyCountAdapter.getData().get(pos).getPractice().getId());//传值
                        intent.putExtra("pracType", courseStudyCountAdapter.getData().get(pos).getPractice().getPracType() + "");
                        intent.putExtra("newsid", courseStudyCountAdapter.getData().get(pos).getPractice().getNewsId());//传值newsId
                        intent.putExtra("title", courseStudyCountAdapter.getData().get(pos).getPractice().getPracTitle());
                        intent.putExtra("pos", pos + "");//传值
                        RxActivityResult.on(StudyCountActivity.this).startIntent(intent)
                                .map(result -> result.data())
                                .subscribe(resultIntent -> activityResult(resultIntent),//接收返回来的值
                                        new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                            }
                                        });
                    } catch (Exception e) {

                    }
                }
            });
            baoShuSuccessDialog.show();

            if (!TextUtils.isEmpty(courseStudyCountAdapter.getData().get(pos).getTodayCount())) {
                Logger.e("走了么11");
                // Adds the reported amount to the row's counts; with todayCount "5", pracCount
                // "120" and baoShuCount "3", the row ends with "8" and "123".
                int todyCount = (Integer.parseInt(courseStudyCountAdapter.getData().get(pos).getTodayCount())) + (Integer.parseInt(baoShuCount));
                courseStudyCountAdapter.getData().get(pos).setTodayCount(todyCount + "");
            }

            if (!TextUtils.isEmpty(courseStudyCountAdapter.getData().get(pos).getPractice().getPracCount())) {
                Logger.e("走了么22");
                int allCount = (Integer.parseInt(courseStudyCountAdapter.getData().get(pos).getPractice().getPracCount())) + (Integer.parseInt(baoShuCount));
                courseStudyCountAdapter.getData().get(pos).getPractice().setPracCount(allCount + "");
            }
            // Clearing the pending count makes clickBaoShu ignore this row until a new count is
            // entered.
            courseStudyCountAdapter.getData().get(pos).getPractice().setRiCount("");

            // The list has no header row: the reported row is at pos.
            courseStudyCountAdapter.notifyItemChanged(pos);

        } else if (TAG_SORTMYPRACTICE.equals(tag)) {
            //排序成功
            closeEdit();
        }

    }

    /**
     * Handles the detail screen's result. A "back" extra of "delete" reloads everything; otherwise
     * the returned today and total counts overwrite the row named by the "pos" extra. A null
     * intent does nothing.
     */
    private void activityResult(Intent data) {
        if (data != null) {
            if (!TextUtils.isEmpty(data.getStringExtra("back"))
                    && data.getStringExtra("back").equals("delete")) {//删除成功
                refresh();
            } else {
                Logger.e("回调了？？");
                String todyCount = data.getStringExtra("todyCount");
                String allCount = data.getStringExtra("allCount");
                // "pos" is the string index sent when the detail screen was launched, so it names
                // the row as it was at that moment.
                int posi = Integer.parseInt(data.getStringExtra("pos"));
                if (!TextUtils.isEmpty(todyCount)) {
                    Logger.e("走了么11111todatyCount==" + todyCount);
                    courseStudyCountAdapter.getData().get(posi).setTodayCount(todyCount + "");
                }

                if (!TextUtils.isEmpty(allCount)) {
                    Logger.e("走了么22222allCount===" + allCount);
                    courseStudyCountAdapter.getData().get(posi).getPractice().setPracCount(allCount + "");
                }
                courseStudyCountAdapter.getData().get(posi).getPractice().setRiCount("");
                courseStudyCountAdapter.notifyItemChanged(posi);
            }
        }
    }

    /**
     * Only logs; the detail screen's result reaches activityResult through the RxActivityResult
     * subscription.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e("回调了？？1111");
        Logger.e("resultCode===" + resultCode);
        if (resultCode == RESULT_OK) {
            Logger.e("回调了？？22222");
            if (requestCode == 111) {
                Logger.e("回调了？？3333");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads header and list each time the screen comes to the front, for example after
        // returning from ChooseCourseActivity or DataBackUpActivity.
        refresh();
    }

    @Override
    public void onRequestFail(String tag, String code) {
        super.onRequestFail(tag, code);
        // Re-enables reporting so the user can retry, and the spinner is stopped whatever the tag.
        if (TAG_BAOSH.equals(tag)) {
            baoShuRequestOk = true;
        }
        refreshlayout.finishRefresh();
    }

    @Override
    public void onNetError(String tag, String code) {
        super.onNetError(tag, code);
        // Same handling as onRequestFail for network errors.
        if (TAG_BAOSH.equals(tag)) {
            baoShuRequestOk = true;
        }
        refreshlayout.finishRefresh();
    }

    @OnClick({R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                startActivity(new Intent(this, DataBackUpActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Pull-to-refresh reloads only the list; unlike refresh() it leaves the header stats as they
     * were.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mPresent.queryPageAcPractice(TAG_GETXIULIANGLIST_REFRESH, page, pageSize);
    }


    @Override
    protected void onDestroy() {
        Logger.e("走了onDestroy");
        super.onDestroy();
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Starts a drag on the helper created in openEdit.
        helper.startDrag(viewHolder);
    }

    /**
     * 点击item后进入详情
     */
    private void toDetail(int position) {
        Intent intent = new Intent(this, FixQuantityDetailActivity.class);//传值
        intent.putExtra("id", courseStudyCountAdapter.getData().get(position).getPractice().getId());//传值
        intent.putExtra("pracType", courseStudyCountAdapter.getData().get(position).getPractice().getPracType() + "");
        intent.putExtra("newsid", courseStudyCountAdapter.getData().get(position).getPractice().getNewsId());//传值newsId
        intent.putExtra("title", courseStudyCountAdapter.getData().get(position).getPractice().getPracTitle());
        // activityResult reads a "pos" extra from the result to pick which row to update.
        intent.putExtra("pos", position + "");//传值
        RxActivityResult.on(this).startIntent(intent)
                .map(result -> result.data())
                .subscribe(resultIntent -> activityResult(resultIntent),//接收返回来的值
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        });
    }

    /**
     * 提交排序后的顺序
     */
    private void commitSortResult() {
        List<CourseCountBean> data = courseStudyCountAdapter.getData();
        List<String> requestData = new ArrayList<>();
        // Collects practice ids in the current adapter order, so rows A, B, C dragged to B, A, C
        // send B's, A's, then C's id.
        for (int i = 0; i < data.size(); i++) {
            requestData.add(data.get(i).getPractice().getId());
        }
        mPresent.sortMyPractice(TAG_SORTMYPRACTICE, requestData);
    }
}
