/*
 * Runs a question-and-answer chat screen whose questions are sent into an embedded H5 page by
 * calling its JavaScript send function. Recommended questions and a greeting are requested from
 * the presenter at start-up, and history pages are requested on pull-to-refresh. Every reply comes
 * back through onRequestSuccess, keyed by the tag it was requested with, and fills the reversed
 * native chat list. A soft-keyboard listener moves the input panel and resizes the list. The
 * WebView exposes a "ptz" bridge so the page can close the screen or ask for a token refresh.
 */
package com.ft.asks.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import com.ft.common.utils.Logger;
import com.ft.common.utils.SchemaUtil;
import com.ft.common.utils.SharedPreferenceUtil;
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
 * 类描述：问问的聊天界面
 */
public class WenWenActivity extends BaseSLActivity<AsksWenYiWenPresent> implements OnRefreshLoadmoreListener, WenWenAdapter.OnGetChoseListener {
    /**
     * Each tag goes to the presenter with a request and comes back in onRequestSuccess or
     * onNetError to say which request answered, so the values only need to differ from one
     * another.
     */
    private static final String TAG_GETLSIT = "TAG_GETLSIT";//获取历史记录
    private static final String TAG_GETLSIT_MORE = "TAG_GETLSIT_MORE";//获取历史记录-加载更多
    private static final String TAG_TIWEN = "TAG_TIWEN";//提问
    private static final String TAG_GETTUIJIANLIST = "TAG_GETTUIJIANLIST";//推荐的问题列表
    private static final String TAG_WENHOUYU = "TAG_WENHOUYU";//问候语
    @BindView(R.id.image_balck)
    ImageView imageBalck;
    @BindView(R.id.image_questionList)
    TextView imageQuestionList;
    @BindView(R.id.recy_list_tishi)
    RecyclerView recyListTishi;
    @BindView(R.id.recy_list)
    RecyclerView recyList;
    @BindView(R.id.edit_input)
    ContainsEmojiEditText editInput;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.rela_input)
    RelativeLayout relaInput;
    @BindView(R.id.rela_tanchu)
    LinearLayout relaTanchu;
    @BindView(R.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    @BindView(R.id.recy_list_fenlei)
    RecyclerView recyListFenlei;
    @BindView(R.id.rela_title)
    LinearLayout rela_title;
    /**
     * vBt and vBt1 are alternative spacers, and onCreate keeps exactly one of them visible, chosen
     * by status bar height.
     */
    @BindView(R.id.v_bt)
    View vBt;
    @BindView(R.id.v_bt1)
    View vBt1;
    @BindView(R.id.webview)
    WebView webview;

    /**
     * tagList:推荐的问题
     * tishiList:提示
     * list：回答数据list
     * wen_tiShiAdapter：提示的adapter
     * wenWenAdapter：聊天的adapter
     * wen_fenLeiAdapter：分类的adapter
     */
    private List<WenTagBean> tagList = new ArrayList<>();
    private List<WenTagBean> tishiList = new ArrayList<>();
    /**
     * Chat items with the newest at index 0, because the layout is reversed: new answers are
     * inserted at 0 and older history is appended at the end.
     */
    private List<LiaoTianBean> list = new ArrayList<>();
    private Wen_FenLeiAdapter wen_fenLeiAdapter;

    private Wen_TiShiAdapter wen_tiShiAdapter;
    private WenWenAdapter wenWenAdapter;

    /**
     * Time of the last answer that showed its timestamp; starting at 0 makes the first answer
     * always show its time.
     */
    private long startime = 0;

    /**
     * Session id of the most recent answer received under TAG_TIWEN.
     */
    private String sessionId;
    private String content;
    LinearLayoutManager linearLayoutManager;
    RelativeLayout parentLayout;
    //打开软键盘是否更新其他控件
    private boolean isShouldUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asks_activity_wen_wen);
        ButterKnife.bind(this);
        // On devices whose status bar is taller than 80 pixels the alternate spacer vBt1 replaces
        // vBt.
        if (ToolBox.getStatusBarHeight() > 80) {
            vBt1.setVisibility(View.VISIBLE);
            vBt.setVisibility(View.GONE);
        }
        setTransparent(false);
        // initView runs before initData because the request handlers use wenWenAdapter and
        // wen_fenLeiAdapter, which are created there.
        initView();
        JianKongJianPan();
        initData();
        initWebView();
    }

    private void initData() {
        // Both results arrive in onRequestSuccess: the list fills the category row and the
        // greeting becomes the first chat item.
        mPresent.queryRecommendQuestions(TAG_GETTUIJIANLIST);
        mPresent.queryWenHouYu(TAG_WENHOUYU);
    }

    //软键盘弹起与隐藏的监听
    private void JianKongJianPan() {
        // The listener reports the keyboard height, which is used to lift the input panel above
        // the keyboard.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                isShouldUpdate = true;
                //输入框的margin-底
                RelativeLayout.LayoutParams RelableParams = (RelativeLayout.LayoutParams) relaTanchu.getLayoutParams();
                // A bottom margin equal to the keyboard height keeps the panel just above the
                // keyboard, for example 800 pixels for an 800-pixel keyboard.
                RelableParams.bottomMargin = height;
                relaTanchu.setLayoutParams(RelableParams);
                relaTanchu.setVisibility(View.VISIBLE);
                //触发焦点
                editInput.requestFocus();
                // The refresh layout is re-anchored between the title and the popup panel, so the
                // chat list shrinks instead of sitting under the panel, and position 0 (the newest
                // message) is scrolled into view.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.ABOVE, R.id.rela_tanchu);
                params.addRule(RelativeLayout.BELOW, R.id.rela_title);
                refreshlayout.setLayoutParams(params);
                recyList.scrollToPosition(0);
            }

            @Override
            public void keyBoardHide(int height) {
                // Undoes keyBoardShow: the margin drops to 0 and the panel is hidden.
                RelativeLayout.LayoutParams RelableParams = (RelativeLayout.LayoutParams) relaTanchu.getLayoutParams();
                //输入框的margin-底
                RelableParams.bottomMargin = 0;
                relaTanchu.setLayoutParams(RelableParams);
                relaTanchu.setVisibility(View.GONE);
                editInput.clearFocus();
                // The layout is restored only after a show has changed it, and the flag is cleared
                // so repeated hide events do not rebuild the params again.
                if (isShouldUpdate) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    params.addRule(RelativeLayout.ABOVE, R.id.recy_list_fenlei);
                    params.addRule(RelativeLayout.BELOW, R.id.rela_title);
                    refreshlayout.setLayoutParams(params);
                    recyList.scrollToPosition(0);
                    isShouldUpdate = false;
                }
            }
        });
    }

    /**
     * 初始化列表控件
     */
    private void initView() {
        //问问聊天
        linearLayoutManager = new LinearLayoutManager(this);
        // With reverse layout and stack from end, index 0 is drawn at the bottom, so scrolling to
        // position 0 shows the newest message and higher indexes appear further up.
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        linearLayoutManager.setStackFromEnd(true);
        linearLayoutManager.setReverseLayout(true);
        recyList.setLayoutManager(linearLayoutManager);
        wenWenAdapter = new WenWenAdapter(this, list);
        recyList.setAdapter(wenWenAdapter);
        wenWenAdapter.setOnGetChoseListener(this);
        refreshlayout.init();
        // Load-more is off; older history is fetched by pull-down refresh in onRefresh instead.
        refreshlayout.setEnableLoadmore(false);
        refreshlayout.setOnRefreshLoadmoreListener(this);
        parentLayout = (RelativeLayout) findViewById(R.id.parent);
        //分类
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyListFenlei.setLayoutManager(manager1);

        wen_fenLeiAdapter = new Wen_FenLeiAdapter(this, R.layout.asks_items_wen_fenlei);
        recyListFenlei.setAdapter(wen_fenLeiAdapter);
        // Tapping a category chip sends that item's utterance to the page as a question.
        wen_fenLeiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String content = wen_fenLeiAdapter.getData().get(position).getUtterance();
                String keyId = wen_fenLeiAdapter.getData().get(position).getKnowledgeId();
                addTiWen(content, keyId);
            }
        });
    }

    /**
     * 提问
     *
     * @param content
     * @param keyId
     */
    public void addTiWen(String content, String keyId) {
        // JSON.toJSONString quotes and escapes the text, so He said "hi" becomes {'utterance':"He
        // said \"hi\""}, a valid JavaScript object literal argument.
        String msg = "{'utterance':" + JSON.toJSONString(content) + "}";
        Logger.e("msg==" + msg);
        //H5
        webview.loadUrl("javascript:send(" + msg + ")");
    }

    @Override
    public AsksWenYiWenPresent bindPresent() {
        return new AsksWenYiWenPresent(this);
    }

    @Override
    public void onRequestSuccess(String code, Object o) {
        if (code.equals(TAG_TIWEN)) {
            //-----------提问
            if (o != null) {
                LiaoTianBean bean = (LiaoTianBean) o;
                long curtime = System.currentTimeMillis();
                // The window is 3 * 60 * 1000 = 180000 ms: an answer arriving 200000 ms after the
                // last timestamped one shows its time and becomes the new reference, while one
                // arriving after 60000 ms does not.
                if (curtime - startime > 3 * 60 * 1000) {
                    startime = curtime;
                    bean.setIsshow("1");
                } else {
                    bean.setIsshow("0");
                }
                bean.setItemtype("left");
                bean.setTime(curtime);
                // Inserting at 0 places the answer at the bottom of the reversed list.
                list.add(0, bean);
                sessionId = bean.getSessionId();
                wenWenAdapter.notifyDataSetChanged();
                recyList.scrollToPosition(0);
            }
        } else if (code.equals(TAG_GETLSIT)) {
            //-----------获取历史记录
            refreshlayout.finishRefresh();
            if (o != null) {
                HistoryDateBean bean = (HistoryDateBean) o;
                data = bean.getData();
                for (int i = 0; i < data.size(); i++) {
                    LiaoTianBean answerBean = new LiaoTianBean();
                    answerBean.setAnswer(data.get(i).getAnswer());
                    answerBean.setIsshow("0");
                    answerBean.setItemtype("left");
                    // An answer type of 3 marks a recommendation answer, which the adapter renders
                    // as type "recommends".
                    if (data.get(i).getAnsType() == 3) {
                        answerBean.setType("recommends");
                    } else {
                        answerBean.setType("answer");
                    }
                    if (!TextUtils.isEmpty(data.get(i).getRecommends())) {
                        // Recommends is a JSON array of objects, and only each "title" is kept:
                        // [{"title":"A"},{"title":"B"}] becomes ["A","B"].
                        JSONArray arrayhot = JSON.parseArray(data.get(i).getRecommends());
                        List<String> hointList = new ArrayList<>();
                        for (Object object : arrayhot) {
                            hointList.add(((Map) object).get("title").toString());
                        }
                        answerBean.setRecommends(hointList);
                    }
                    list.add(answerBean);
                    LiaoTianBean resultBean = new LiaoTianBean();
                    resultBean.setAnswer(data.get(i).getQuestion());
                    resultBean.setIsshow("0");
                    resultBean.setItemtype("right");
                    resultBean.setType("answer");
                    list.add(resultBean);
                }
                wenWenAdapter.notifyDataSetChanged();
                recyList.scrollToPosition(0);
            }
        } else if (code.equals(TAG_GETLSIT_MORE)) {
            //-----------获取历史记录 -加载更多
            refreshlayout.finishRefresh();
            if (o != null) {
                HistoryDateBean bean = (HistoryDateBean) o;
                // Index of the oldest item shown before this page is appended; for 21 items it is
                // 20, and scrolling there after 1 second keeps the view near where the user was.
                final int finalPos = list.size() - 1;
                datamore = bean.getData();
                if (!CollectionsTool.isEmpty(datamore)) {
                    for (int i = 0; i < datamore.size(); i++) {
                        LiaoTianBean answerBean = new LiaoTianBean();
                        answerBean.setAnswer(datamore.get(i).getAnswer());
                        answerBean.setIsshow("0");
                        answerBean.setItemtype("left");
                        if (datamore.get(i).getAnsType() == 3) {
                            answerBean.setType("recommends");
                        } else {
                            answerBean.setType("answer");
                        }
                        if (!TextUtils.isEmpty(datamore.get(i).getRecommends())) {
                            JSONArray arrayhot = JSON.parseArray(datamore.get(i).getRecommends());
                            List<String> hointList = new ArrayList<>();
                            for (Object object : arrayhot) {
                                hointList.add(((Map) object).get("title").toString());
                            }
                            answerBean.setRecommends(hointList);
                        }
                        list.add(answerBean);
                        LiaoTianBean resultBean = new LiaoTianBean();
                        resultBean.setAnswer(datamore.get(i).getQuestion());
                        resultBean.setIsshow("0");
                        resultBean.setItemtype("right");
                        resultBean.setType("answer");
                        list.add(resultBean);
                    }
                    wenWenAdapter.notifyDataSetChanged();
                    refreshlayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            recyList.scrollToPosition(finalPos);
                        }
                    }, 1000);
                } else {
                    // An empty page means there is no older history, so pull-to-refresh is
                    // switched off.
                    refreshlayout.setEnableRefresh(false);
                }
            }
        } else if (code.equals(TAG_GETTUIJIANLIST)) {
            //推荐的问题列表
            if (o != null) {
                tagList = (List<WenTagBean>) o;
                // The adapter receives the presenter's list as its new data.
                wen_fenLeiAdapter.setNewData(tagList);
                wen_fenLeiAdapter.notifyDataSetChanged();
            }
        } else if (code.equals(TAG_WENHOUYU)) {
            //问候语
            if (o != null) {
                String content = (String) o;
                if (!TextUtils.isEmpty(content)) {
                    LiaoTianBean answerBean = new LiaoTianBean();
                    answerBean.setIsshow("0");
                    answerBean.setItemtype("left");
                    answerBean.setType("answer");
                    answerBean.setAnswer(content);
                    // The greeting goes in at index 0, so it shows as the newest, bottom message.
                    list.add(0, answerBean);
                    wenWenAdapter.notifyDataSetChanged();
                    recyList.scrollToPosition(0);
                }
            }
        }
    }

    /**
     * Handles back, the question list, the input area that opens the keyboard, and send.
     */
    @OnClick({R.id.image_balck, R.id.image_questionList, R.id.rela_input, R.id.btn_ok})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.image_balck) {//返回
            onBackPressed();
        } else if (id == R.id.image_questionList) {//问题清单
            startActivity(new Intent(this, QuestionListActivity.class));
        } else if (id == R.id.rela_input) {
            showKeyBoard();
        } else if (id == R.id.btn_ok) {//发送
            // Text is trimmed, so input made only of spaces is rejected with a prompt and nothing
            // is sent.
            content = editInput.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showMessageShort("请输入问题");
                return;
            }
            addTiWen(content, "");
            //清空输入框
            editInput.setText("");
        }
    }

    //----------软键盘
    //弹出软键盘
    private void showKeyBoard() {
        // Focus is requested first because showSoftInput acts on the focused view.
        editInput.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editInput.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editInput, 0);
    }

    //关闭软键盘
    private void closeKeyBoard() {
        // Any exception from clearing focus or hiding the keyboard is ignored.
        try {
            editInput.clearFocus();
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).
                    hideSoftInputFromWindow(editInput.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // page starts at 0, so the first pull requests page 1, then 2, and so on, pageNum records
        // at a time.
        page++;
        mPresent.queryHistoryList(TAG_GETLSIT_MORE, page, pageNum);
    }

    /**
     * 历史记录及分页的参数
     */
    private List<HistoryBean> data = new ArrayList<>();
    private List<HistoryBean> datamore = new ArrayList<>();
    /**
     * Current history page; onNetError steps it back when a load-more request fails.
     */
    int page = 0;
    int pageNum = 10;

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRequestStart(String code) {

    }

    @Override
    public void onNetError(String code, String msg) {
        super.onNetError(code, msg);
        // Only the load-more request advanced page, so only its failure steps it back, which lets
        // the next pull retry the same page; the refresh spinner is stopped for every failure.
        if (TAG_GETLSIT_MORE.equals(code)) {
            page--;
        }
        refreshlayout.finishRefresh();
    }

    @Override
    public void getChoseValue(String value) {
        // Recommended questions chosen in a chat item are sent like typed ones; empty values are
        // ignored.
        if (!TextUtils.isEmpty(value)) {
            addTiWen(value, "");
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch-down outside the popup panel closes the keyboard, and the event is still passed
        // on so the touched view handles it as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (!inRangeOfView(relaTanchu, ev)) {
                closeKeyBoard();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean inRangeOfView(LinearLayout view, MotionEvent ev) {
        // Bounds test with inclusive edges: for a panel at x = 0 and 1080 wide, a touch at x =
        // 1080 still counts as inside.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int y = location[1];
        int x = location[0];
        if (ev.getX() < ((float) (x)) || ev.getX() > (((float) (x + view.getWidth())))
                || ev.getY() < ((float) y) || ev.getY() > (((float) (y + view.getHeight())))) {
            return false;
        }
        return true;
    }

    /**
     * Built during field initialisation, before onCreate, from the root and token stored at
     * that time; refreshWebView replaces the token with the current one. It always contains '?'.
     */
    String url = SharedPreferenceUtil.getString("TYPE_WEBROOT") + "/app/problem_app.html?token=" + SharedPreferenceUtil.getString("access_token");

    /**
     * Configures the WebView for the H5 chat page, exposes the bridge, sets the token cookie and
     * loads url.
     */
    private void initWebView() {
        WebSettings ws = webview.getSettings();
        // 适应屏幕，内容将自动缩放
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 支持js
        ws.setJavaScriptEnabled(true);
        // 设置内置的缩放控件。若为false，则该WebView不可缩放
        ws.setBuiltInZoomControls(false);
        ws.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        ws.setSupportZoom(false);// 不支持缩放
        // 开启DOM storage API功能
        ws.setDomStorageEnabled(true);
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存：
        // The page reaches JavaScriptInterface as the global object ptz, and only its
        // @JavascriptInterface methods can be called.
        webview.addJavascriptInterface(new JavaScriptInterface(), "ptz");
        // 链接在当前WebView中打开
        webview.setWebViewClient(new MyWebViewClient());
        // The cookie is set only when a token is stored; the URL carries the token either way.
        String token = SharedPreferenceUtil.getString("access_token");
        if (!android.text.TextUtils.isEmpty(token)) {
            ToolBox.setCookie(token, url);
        }
        webview.loadUrl(url);
        // 不输出token
        Logger.e("链接==" + url.substring(0, url.indexOf('?')));
        // 忽略下载
        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                        long contentLength) {

            }
        });
    }

    /**
     * JS交互
     */
    public class JavaScriptInterface {
        /**
         * Called from the page to close the screen.
         */
        @JavascriptInterface
        public void hideWebview(String... param) {
            //直接关闭
            finish();
        }

        @JavascriptInterface
        public void verifyToken(String... param1) {
            if (isLogIn()) {
                //已经登录。刷新页面
                refreshWebView();
            } else {
                SchemaUtil.jumpWithResult(WenWenActivity.this, "/user/login", new SchemaUtil.OnActivityResultInterface() {
                    @Override
                    public void activityResult(Intent data) {
                        refreshWebView();
                    }
                });
            }
        }

        @JavascriptInterface
        public void whoOpenThis(String... param1) {

        }

    }

    /**
     * 带上当前token刷新页面。
     */
    private void refreshWebView() {
        // The Handler is bound to the main looper, so loadUrl runs on the UI thread as WebView
        // requires, even when this is called from a bridge thread.
        if (!android.text.TextUtils.isEmpty(url)) {
            //切换到主线程刷新页面
            new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // Rebuilds url from its base with the token currently stored, so the reload
                    // carries a single current token and still equals url.
                    url = url.substring(0, url.indexOf('?')) + "?token=" + SharedPreferenceUtil.getString("access_token");
                    webview.loadUrl(url);
                }
            }.sendEmptyMessage(0);
        }
    }

    /**
     * 判断链接是否与页面地址属于同一主机
     */
    private boolean isSameHost(String link) {
        // Hosts are compared case-insensitively; if url has no host the result is false, so every
        // link is treated as external.
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(link).getHost());
    }

    /**
     * 本站点击的链接加上preview参数后在当前WebView中打开，其他链接交给系统打开
     */
    public class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view1, String url) {
            Logger.e("点击的链接是" + url);
            // Links to another host go to the system viewer, and a failure such as no app to
            // handle them is ignored. Returning true keeps the WebView from loading them itself.
            if (!isSameHost(url)) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                }
                return true;
            }
            // Same-host links reload with a preview flag and the right separator: .../page?id=5
            // becomes .../page?id=5&preview=1, and .../page becomes .../page?preview=1.
            String split = url.contains("?") ? "&" : "?";
            webview.loadUrl(url + split + "preview=1");
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url1) {
            Logger.e("onPageFinished+++++++" + url1);
            super.onPageFinished(view, url1);


        }

        @Override
        public void onPageStarted(WebView view, String url1, Bitmap facicon) {
            // The category row and input bar show only when the started page is exactly url. Any
            // other page hides them.
            if (url1.equals(url)) {
                // A page opened from a link carries preview=1, so it never equals url and hides
                // the category row and input bar.
                recyListFenlei.setVisibility(View.VISIBLE);
                relaInput.setVisibility(View.VISIBLE);
            } else {
                recyListFenlei.setVisibility(View.GONE);
                relaInput.setVisibility(View.GONE);
            }
            super.onPageStarted(view, url1, facicon);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's own history and leaves the screen only when there
        // is none.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
