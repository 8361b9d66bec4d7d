/*
 * Runs a question-and-answer chat screen. At start it asks the presenter for recommended questions
 * and a greeting. Each typed, tapped or chosen question goes through addTiWen, and
 * onRequestSuccess turns the presenter's results, routed by tag, into LiaoTianBean rows that
 * WenWenAdapter shows. The shared list keeps the newest row at index 0 and the RecyclerView lays
 * out in reverse, so new rows appear at the bottom and older history pages, appended at the end,
 * are drawn at the top. Pulling the refresh header loads one more history page, and a
 * soft-keyboard listener plus a touch check move the input panel and close the keyboard.
 */
package com.ft.asks.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.utils.TextUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.asks.R;
import com.ft.asks.R2;
import com.ft.asks.adapter.WenWenAdapter;
import com.ft.asks.adapter.Wen_FenLeiAdapter;
import com.ft.asks.adapter.Wen_TiShiAdapter;
import com.ft.asks.bean.HistoryBean;
import com.ft.asks.bean.HistoryDateBean;
import com.ft.asks.bean.LiaoTianBean;
import com.ft.asks.bean.WenTagBean;
import com.ft.asks.presenter.AsksWenYiWenPresent;
import com.ft.asks.utils.SoftKeyBoardListener;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.ContainsEmojiEditText;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Receives the presenter's request callbacks by tag and also acts as WenWenAdapter's listener for
 * values chosen inside a chat row.
 */
public class WenWenActivity1 extends BaseSLActivity<AsksWenYiWenPresent> implements OnRefreshLoadmoreListener, WenWenAdapter.OnGetChoseListener {


    @BindView(R2.id.image_balck)
    ImageView imageBalck;
    @BindView(R2.id.recy_list)
    RecyclerView recyList;
    @BindView(R2.id.recy_list_fenlei)
    RecyclerView recyListFenlei;
    @BindView(R2.id.image_questionList)
    TextView imageQuestionList;
    @BindView(R2.id.rela_input)
    RelativeLayout relaInput;
    @BindView(R2.id.recy_list_tishi)
    RecyclerView recyListTishi;
    @BindView(R2.id.rela_tanchu)
    LinearLayout relaTanchu;
    @BindView(R2.id.edit_input)
    ContainsEmojiEditText editInput;
    @BindView(R2.id.rela_title)
    LinearLayout rela_title;
    @BindView(R2.id.btn_ok)
    Button btnOk;
    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    @BindView(R2.id.v_bt)
    View vBt;
    @BindView(R2.id.v_bt1)
    View vBt1;

    RelativeLayout parentLayout;
    LinearLayoutManager linearLayoutManager;
    /**
     * Request tags: each presenter call passes one, and onRequestSuccess and onNetError pick their
     * branch by comparing the returned tag with these strings.
     */
    private static final String TAG_GETTUIJIANLIST = "TAG_GETTUIJIANLIST";
    private static final String TAG_GETLSIT = "TAG_GETLSIT";
    private static final String TAG_GETLSIT_MORE = "TAG_GETLSIT_MORE";
    private static final String TAG_TIWEN = "TAG_TIWEN";
    private static final String TAG_WENHOUYU = "TAG_WENHOUYU";
    private Wen_FenLeiAdapter wen_fenLeiAdapter;
    private WenWenAdapter wenWenAdapter;

    private String sessionId;
    private Wen_TiShiAdapter wen_tiShiAdapter;
    private List<WenTagBean> tagList = new ArrayList<WenTagBean>();
    private List<WenTagBean> tishiList = new ArrayList<WenTagBean>();
    /**
     * Chat rows shared with wenWenAdapter; index 0 is the newest row, and history rows are added
     * at the end as older items.
     */
    private List<LiaoTianBean> list = new ArrayList<>();
    private List<HistoryBean> data = new ArrayList<>();
    private List<HistoryBean> datamore = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asks_activity_wen_wen);
        ButterKnife.bind(this);
        // When the status bar height reported by ToolBox exceeds 80, the spacer vBt1 is shown in
        // place of vBt.
        if (ToolBox.getStatusBarHeight() > 80) {
            vBt1.setVisibility(View.VISIBLE);
            vBt.setVisibility(View.GONE);
        }
        setTransparent(false);
        initView();
        JianKongJianPan();

        initData();

    }

    private void initData() {
        // The two requests are independent; their results arrive separately in onRequestSuccess
        // under their own tags, so the greeting and the recommendation row can fill in either
        // order.
        mPresent.queryRecommendQuestions(TAG_GETTUIJIANLIST);
        mPresent.queryWenHouYu(TAG_WENHOUYU);

    }

    /**
     * Set when the keyboard is shown, so that keyBoardHide rebuilds the refresh layout's params
     * only after a matching show and not on every hide event.
     */
    private boolean isShouldUpdate = false;

    /**
     * 监控键盘
     */
    private void JianKongJianPan() {

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                isShouldUpdate = true;

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relaTanchu.getLayoutParams();
                // A bottom margin equal to the keyboard height keeps the input panel sitting just
                // above the keyboard.
                layoutParams.bottomMargin = height;
                relaTanchu.setLayoutParams(layoutParams);
                relaTanchu.setVisibility(View.VISIBLE);
                editInput.requestFocus();

                // Fresh params replace the old rules, so the chat area spans from the title bar
                // down to the input panel while the keyboard is up.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
                params.addRule(RelativeLayout.ABOVE, R.id.rela_tanchu);
                params.addRule(RelativeLayout.BELOW, R.id.rela_title);
                refreshlayout.setLayoutParams(params);
                // Position 0 holds the newest row, so scrolling there keeps the latest message in
                // view after the resize.
                recyList.scrollToPosition(0);
            }

            @Override
            public void keyBoardHide(int height) {

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relaTanchu.getLayoutParams();
                layoutParams.bottomMargin = 0;
                relaTanchu.setLayoutParams(layoutParams);
                relaTanchu.setVisibility(View.GONE);
                editInput.clearFocus();
                if (isShouldUpdate) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    );
                    // Restores the resting layout: the chat area sits between the title bar and
                    // the recommended-question row.
                    params.addRule(RelativeLayout.ABOVE, R.id.recy_list_fenlei);
                    params.addRule(RelativeLayout.BELOW, R.id.rela_title);
                    refreshlayout.setLayoutParams(params);
                    recyList.scrollToPosition(0);
                    isShouldUpdate = false;
                }

            }

        });
    }

    private void initView() {
        //加载内容部分
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // With reverse layout, position 0 is drawn at the bottom, and stacking from the end keeps
        // a short list pinned to the bottom like a chat.
        linearLayoutManager.setStackFromEnd(true);
        linearLayoutManager.setReverseLayout(true);
        recyList.setLayoutManager(linearLayoutManager);
        wenWenAdapter = new WenWenAdapter(this, list);
        recyList.setAdapter(wenWenAdapter);
        wenWenAdapter.setOnGetChoseListener(this);


        // The refresh header is used to load older history; pulling it calls onRefresh.
        refreshlayout.init();//头部加载更多
        // Loading more at the bottom is turned off, so onLoadmore is not used for paging.
        refreshlayout.setEnableLoadmore(false);
        refreshlayout.setOnRefreshLoadmoreListener(this);
        parentLayout = (RelativeLayout) findViewById(R.id.parent);


        //初始化推荐问部分
        LinearLayoutManager toolslayoutManager = new LinearLayoutManager(this);
        toolslayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyListFenlei.setLayoutManager(toolslayoutManager);
        wen_fenLeiAdapter = new Wen_FenLeiAdapter(this, R.layout.asks_items_wen_fenlei);
        recyListFenlei.setAdapter(wen_fenLeiAdapter);
        wen_fenLeiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped recommendation is sent as a question together with its knowledge id.
                String questionStr = wen_fenLeiAdapter.getData().get(position).getUtterance();
                String khId = wen_fenLeiAdapter.getData().get(position).getKnowledgeId();
                addTiWen(questionStr, khId);

            }
        });


    }

    /**
     * Time of the last row whose timestamp was shown; starting at 0 makes the first row always
     * show its time.
     */
    private long startime = 0;

    public void addTiWen(String questionStr, String knowledgeId) {
        LiaoTianBean bean = new LiaoTianBean();
        long nowtime = System.currentTimeMillis();
        // A timestamp is shown only when more than 180000 ms (three minutes) have passed since the
        // last shown one: a question at t, another 2 minutes later gets "0", and one 4 minutes
        // after t gets "1" and resets startime.
        if (nowtime - startime > 180000) {
            startime = nowtime;
            bean.setIsshow("1");
        } else {
            bean.setIsshow("0");
        }
        bean.setItemtype("right");
        bean.setAnswer(questionStr);
        bean.setTime(nowtime);
        // The question row goes in at index 0 before the request is sent; sessionId is null until
        // the first answer arrives and then carries the id from the latest answer.
        list.add(0, bean);
        mPresent.toAsks(TAG_TIWEN, sessionId, questionStr, knowledgeId);
    }

    @Override
    public AsksWenYiWenPresent bindPresent() {
        return new AsksWenYiWenPresent(this);
    }

    @Override
    public void onRequestStart(String tag) {
    }


    @Override
    public void onRequestSuccess(String tag, Object object) {
        if (tag.equals(TAG_TIWEN)) {
            if (object != null) {
                // The answer gets the same three-minute timestamp check as questions, since both
                // share startime.
                LiaoTianBean bean = (LiaoTianBean) object;
                long nowtime = System.currentTimeMillis();
                if (nowtime - startime > 180000) {
                    startime = nowtime;
                    bean.setIsshow("1");
                } else {
                    bean.setIsshow("0");
                }
                bean.setItemtype("left");
                bean.setTime(nowtime);
                list.add(0, bean);
                // Storing the answer's session id makes the next question continue the same
                // session.
                sessionId = bean.getSessionId();
                wenWenAdapter.notifyDataSetChanged();
                recyList.scrollToPosition(0);


            }
        } else if (tag.equals(TAG_GETLSIT)) {
            // The refresh is finished before the null check, so the header stops spinning even
            // when no data comes back.
            refreshlayout.finishRefresh();
            if (object != null) {
                HistoryDateBean dateBean = (HistoryDateBean) object;
                data = dateBean.getData();
                for (int i = 0; i < data.size(); i++) {
                    LiaoTianBean bean = new LiaoTianBean();
                    bean.setAnswer(data.get(i).getAnswer());
                    bean.setIsshow("0");//不显示时间
                    bean.setItemtype("left");
                    // An answer type of 3 marks a row that offers recommendations instead of a
                    // plain answer.
                    if (data.get(i).getAnsType() == 3) {
                        bean.setType("recommends");
                    } else {
                        bean.setType("answer");
                    }
                    if (!TextUtils.isEmpty(data.get(i).getRecommends())) {
                        // The recommends text is parsed as a JSON array of objects, and only each
                        // object's "title" value is kept for the row.
                        JSONArray recommendArr = JSON.parseArray(data.get(i).getRecommends());
                        List<String> recommendSList = new ArrayList<>();
                        for (Map map : (Iterable<Map>) (Iterable) recommendArr) {
                            recommendSList.add(map.get("title").toString());
                        }
                        bean.setRecommends(recommendSList);
                    }
                    // Each history item adds its answer before its question; in the reversed
                    // layout the question is therefore drawn above its answer.
                    list.add(bean);
                    LiaoTianBean qbean = new LiaoTianBean();
                    qbean.setAnswer(data.get(i).getQuestion());
                    qbean.setIsshow("0");//不显示时间
                    qbean.setItemtype("right");
                    qbean.setType("answer");
                    list.add(qbean);
                }

                wenWenAdapter.notifyDataSetChanged();
                recyList.scrollToPosition(0);

            }
        } else if (tag.equals(TAG_GETLSIT_MORE)) {
            refreshlayout.finishRefresh();
            if (object != null) {
                HistoryDateBean dateBean = (HistoryDateBean) object;
                // Taken before appending, this is the index of the oldest row already shown; with
                // 5 rows it is 4.
                final int finalPos = list.size() - 1;
                datamore = dateBean.getData();
                if (!CollectionsTool.isEmpty(datamore)) {
                    for (int i = 0; i < datamore.size(); i++) {
                        LiaoTianBean bean = new LiaoTianBean();
                        bean.setAnswer(datamore.get(i).getAnswer());
                        bean.setIsshow("0");//不显示时间
                        bean.setItemtype("left");
                        if (datamore.get(i).getAnsType() == 3) {
                            bean.setType("recommends");
                        } else {
                            bean.setType("answer");
                        }
                        if (!TextUtils.isEmpty(datamore.get(i).getRecommends())) {
                            JSONArray recommendArr = JSON.parseArray(datamore.get(i).getRecommends());
                            List<String> recommendSList = new ArrayList<>();
                            for (Map map : (Iterable<Map>) (Iterable) recommendArr) {
                                recommendSList.add(map.get("title").toString());
                            }
                            bean.setRecommends(recommendSList);
                        }
                        list.add(bean);
                        LiaoTianBean qbean = new LiaoTianBean();
                        qbean.setAnswer(datamore.get(i).getQuestion());
                        qbean.setIsshow("0");//不显示时间
                        qbean.setItemtype("right");
                        qbean.setType("answer");
                        list.add(qbean);
                    }

                    wenWenAdapter.notifyDataSetChanged();
                    // After a 1000 ms delay the list scrolls back to that row, so the reader stays
                    // at the point they were reading instead of jumping into the older page.
                    refreshlayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            recyList.scrollToPosition(finalPos);
                        }
                    }, 1000);

                } else {
                    // An empty page means no older history, so the pull-to-refresh header is
                    // turned off.
                    refreshlayout.setEnableRefresh(false);
                }
            }
        } else if (tag.equals(TAG_GETTUIJIANLIST)) {
            if (object != null) {
                // The result replaces the recommendation list wholesale and is handed to the
                // horizontal adapter.
                tagList = (List<WenTagBean>) object;
                wen_fenLeiAdapter.setNewData(tagList);
                wen_fenLeiAdapter.notifyDataSetChanged();
            }

        } else if (tag.equals(TAG_WENHOUYU)) {
            if (object != null) {
                String wenhouyu = (String) object;
                if (!TextUtils.isEmpty(wenhouyu)) {
                    LiaoTianBean bean = new LiaoTianBean();
                    bean.setIsshow("0");
                    bean.setItemtype("left");
                    bean.setType("answer");
                    bean.setAnswer(wenhouyu);
                    // The greeting goes in at index 0 like a new answer, with its timestamp
                    // hidden.
                    list.add(0, bean);
                    wenWenAdapter.notifyDataSetChanged();
                    recyList.scrollToPosition(0);
                }
            }

        }
    }

    @OnClick({R2.id.image_balck, R2.id.image_questionList, R2.id.rela_input, R2.id.btn_ok})
    public void onViewClicked(View view) {
        // Dispatches by view id; ButterKnife binds this method to the four ids listed in the
        // annotation.
        int i = view.getId();
        if (i == R.id.image_balck) {//后退
            finish();
        } else if (i == R.id.image_questionList) {//跳转历史问题页面
            Intent intent = new Intent(this, QuestionListActivity.class);
            startActivity(intent);

        } else if (i == R.id.rela_input) {//点击按钮出现键盘 重点：要让输入框出现键盘显示状态
            showKeyBoard();

        } else if (i == R.id.btn_ok) {//添加问题
            // Input is trimmed first, so text of only spaces counts as empty and only shows the
            // prompt.
            content = editInput.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showMessageShort("请输入问题");
                return;
            }
            // Typed questions carry an empty knowledge id, and the input box is cleared only after
            // the question has been sent.
            addTiWen(content, "");
            editInput.setText("");

        }
    }


    /**
     * 显示系统键盘
     */

    private void showKeyBoard() {
        // The box takes focus before the keyboard is requested so the keyboard opens on this
        // input.
        editInput.requestFocus();
        ((InputMethodManager) (editInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))).showSoftInput(editInput, 0);
    }


    /**
     * 关闭软键盘
     */
    private void closeKeyBoard() {
        // The input's own window token is used, since getCurrentFocus() may be null right after
        // clearFocus(); the catch ignores any failure, so a tap never crashes here.
        try {
            editInput.clearFocus();
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(editInput.getWindowToken(), 0);
        } catch (Exception e) {

        }
    }


    private String content;

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

    }

    /**
     * page counts history pages already requested; pageNum is the page size sent with each
     * request.
     */
    int page = 0;
    int pageNum = 10;

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The page number is raised before the request; onNetError lowers it again on failure, so
        // a later pull asks for the same page.
        page++;
        mPresent.queryHistoryList(TAG_GETLSIT_MORE, page, pageNum);
    }

    @Override
    public void onNetError(String tag, String msg) {
        // The header is stopped for every failed request, but only a failed history page rolls
        // back the page counter.
        super.onNetError(tag, msg);
        refreshlayout.finishRefresh();
        if (TAG_GETLSIT_MORE.equals(tag)) {
            page--;
        }
    }


    @Override
    public void getChoseValue(String value) {
        // Empty values from the adapter are ignored; others are sent as a question with no
        // knowledge id.
        if (!TextUtils.isEmpty(value)) {
            addTiWen(value, "");
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a touch is checked; a touch anywhere outside the input panel closes
        // the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (!inRangeOfView(relaTanchu, ev)) {
                closeKeyBoard();
            }

        }
        // The event is always passed on, so closing the keyboard never swallows the tap.
        return super.dispatchTouchEvent(ev);
    }


    //定义判断触摸的位置在不在控件的方法
    private boolean inRangeOfView(LinearLayout inputLayout, MotionEvent ev) {
        // The panel's on-screen position gives its left and top edges, and its width and height
        // give the others.
        int[] location = new int[2];
        inputLayout.getLocationOnScreen(location);

        int x = location[0];
        int y = location[1];
        // Edges count as inside; a touch exactly on the border keeps the keyboard open.
        if (ev.getX() < x || ev.getX() > (x + inputLayout.getWidth()) || ev.getY() < y || ev.getY() > (y + inputLayout.getHeight())) {
            return false;
        }
        return true;
    }


}
