/*
 * Shows a reading column: a header with name, description, cover image and segment count, and a
 * paged list of audio segments that can be played. onCreate binds views and then calls initData,
 * which asks the presenter for the column info and for page 1 of the list. Results return through
 * onRequestSuccess, keyed by the three tag constants. Pull-to-refresh reloads page 1, and
 * load-more fetches the next page, rolling the page number back on failure. Playback changes from
 * the shared Mp3PlayerManager arrive as UpdateUI events over EventBus and decide which row is
 * marked as playing. Tapping a row or lin_all hands the whole list to ReadJingZhouPlayManager and
 * opens the player route.
 */
package com.ft.asks.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.image.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.asks.R;
import com.ft.asks.R2;
import com.ft.asks.adapter.AsksSongJingAdapter;
import com.ft.asks.bean.BoDanBean;
import com.ft.asks.bean.BoDanDataBean;
import com.ft.asks.bean.ReadColumnBean;
import com.ft.asks.presenter.ReadJingZhouPresent;
import com.ft.common.utils.ChangeTitleUtil;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.Mp3VideoType;
import com.ft.funcmp3.MusicEntry;
import com.ft.funcmp3.MusicPlayerState;
import com.ft.funcmp3.UpdateUI;
import com.ft.funcmp3.manager.ReadJingZhouPlayManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 读经周
 */
public class ReadJingZhouActivity extends BaseSLActivity<ReadJingZhouPresent> implements OnRefreshLoadmoreListener {

    @BindView(R2.id.refreshlayout)
    BPRefreshLayout refreshlayout;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.iamge_pic)
    ImageView iamgePic;
    @BindView(R2.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.tv_count)
    TextView tvCount;
    @BindView(R2.id.image_balck)
    ImageView imageBalck;
    @BindView(R2.id.image_shre)
    ImageView imageShre;
    @BindView(R2.id.lin_all)
    LinearLayout linAll;
    @BindView(R2.id.tv_duanCount)
    TextView tvDuanCount;
    @BindView(R2.id.rela_title)
    View rela_title;
    @BindView(R2.id.v_bt)
    View vBt;

    /**
     * Found with findViewById in initView rather than by a binding annotation.
     */
    private RecyclerView recy_list;
    /**
     * Holds the adapter's rows: a refresh points it at the newly returned page, and load-more
     * appends to it.
     */
    private List<BoDanBean> list = new ArrayList<>();

    /**
     * 1-based page of the last list request; it is incremented before a load-more and decremented
     * when that request fails.
     */
    int page  = 1;

    /**
     * 请求年颂整个信息的唯一标致
     */
    private static final String TAG_GETNIANSONGINFO = "TAG_GETNIANSONGINFO";
    /**
     * 请求年颂列表的唯一标致
     */
    private static final String TAG_GETNIANSONGLIST = "TAG_GETNIANSONGLIST";
    /**
     * 请求年颂整更多的唯一标致
     */
    private static final String TAG_GETNIANSONGLIST_MORE = "TAG_GETNIANSONGLIST_MORE";


    private AsksSongJingAdapter asksSongJingAdapter;

    /**
     * Column info from the first request. It is null until that response arrives, and beginPlay
     * then passes a null background image.
     */
    ReadColumnBean readColumnBean;
    /**
     * Id of the segment last marked as playing; the PLAYING event compares against it to skip
     * redundant relabeling.
     */
    private long currentIndexId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asks_activity_read_jing_zhou);
        // Must run before the ChangeTitleUtil calls and initView, because they read the bound
        // fields.
        ButterKnife.bind(this);
        ChangeTitleUtil.changeTitleBackground(rela_title);
        ChangeTitleUtil.changeStatusBarHeight(vBt);
        setTransparent(true);
        // initView runs before initData so the refresh layout and adapter exist before any
        // response arrives.
        initView();
        initData();

        // Pairs with the unregister in onDestroy, and setRegist(true) is reset to false there as
        // well.
        EventBus.getDefault().register(this);
        Mp3PlayerManager.getInstance().setRegist(true);
    }

    private void initData() {
        mPresent.getReadColumnInfo(TAG_GETNIANSONGINFO);
        // Requests page 1 with 10 rows. It uses the same tag as pull-to-refresh, so both replace
        // the list.
        mPresent.getMasterReadPageList(TAG_GETNIANSONGLIST, page, 10);
    }

    private void initView() {
        recy_list = findViewById(R.id.recy_list);
        //创建默认的线性LayoutManager
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list.setLayoutManager(llm);

        // The layout is initialised before load-more is enabled and this activity is attached as
        // the listener for both gestures.
        refreshlayout.init();
        refreshlayout.setEnableLoadmore(true);
        refreshlayout.setOnRefreshLoadmoreListener(this);

        asksSongJingAdapter = new AsksSongJingAdapter(this, R.layout.asks_read_jingzhou_items);
        recy_list.setAdapter(asksSongJingAdapter);

        asksSongJingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Clicks on the download icon are caught but do nothing; only a click on the whole
                // row starts playback at that position.
                if (id == R.id.img_downloadornot) {

                } else if (id == R.id.lin_item) {
                    beginPlay(position);
                }
            }
        });
    }

    @Override
    public void onRequestSuccess(String requestTag, Object data) {
        // The tag decides how data is cast: to column info for the info tag, and to a
        // BoDanDataBean page for both list tags.
        switch (requestTag) {
            case TAG_GETNIANSONGINFO:
                if (data != null) {
                    readColumnBean = (ReadColumnBean) data;
                    if (!TextUtils.isEmpty(readColumnBean.getColName())) {
                        tvTitleName.setText(readColumnBean.getColName());
                    }
                    if (!TextUtils.isEmpty(readColumnBean.getColDesc())) {
                        tvContent.setText(readColumnBean.getColDesc());
                    }
                    if (!TextUtils.isEmpty(readColumnBean.getThumbPath())) {
                        String thumbPath = readColumnBean.getThumbPath();
                        // Only the part before the first comma is loaded, so "a.jpg,b.jpg" gives
                        // index 5 and loads "a.jpg". A comma at index 0, or no comma at all, falls
                        // to the else branch, which loads the whole string.
                        int index = thumbPath.indexOf(',');
                        if (index > 0) {
                            String substring = thumbPath.substring(0, index);
                            // Paths are relative: the host stored under "HOST_RES" is prefixed,
                            // and the image is drawn with corner radius 3.
                            ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + substring).setRectCorner(3).into(iamgePic);
                        } else {
                            ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + readColumnBean.getThumbPath()).setRectCorner(3).into(iamgePic);
                        }

                    }
                }
                break;
            case TAG_GETNIANSONGLIST:
                // The refresh indicator stops whether or not data came back.
                refreshlayout.finishRefresh();
                if (data != null) {
                    BoDanDataBean boDanDataBean = (BoDanDataBean) data;
                    if (!TextUtils.isEmpty(boDanDataBean.getTotalRows() + "")) {
                        // The same total row count is written to two text views in two formats.
                        tvCount.setText("(共" + boDanDataBean.getTotalRows() + "段)");
                        tvDuanCount.setText("共" + boDanDataBean.getTotalRows() + "段");
                    }
                    list.clear();
                    // The field now refers to the response's own list, so later load-more pages
                    // are appended to it.
                    list = boDanDataBean.getData();
                    // Rows are marked against the player's current id so a segment that is already
                    // playing stays highlighted after a reload. For example, if the player's id is
                    // 42, only the row with id 42 gets playing=true.
                    currentIndexId = Mp3PlayerManager.getInstance().getCurrentPlayingId();
                    for (int i = 0; i<list.size(); i++){
                        if (list.get(i).getId()==currentIndexId){
                            list.get(i).setPlaying(true);
                        } else {
                            list.get(i).setPlaying(false);
                        }
                    }
                    asksSongJingAdapter.setNewData(list);
                }

                break;
            case TAG_GETNIANSONGLIST_MORE:
                refreshlayout.finishLoadmore();
                if (data != null) {
                    BoDanDataBean boDanDataBean = (BoDanDataBean) data;
                    // Appends to the rows from the last refresh, so the adapter receives every
                    // page loaded so far.
                    list.addAll(boDanDataBean.getData());
                    currentIndexId = Mp3PlayerManager.getInstance().getCurrentPlayingId();
                    for (int i = 0; i<list.size(); i++){
                        if (list.get(i).getId()==currentIndexId){
                            list.get(i).setPlaying(true);
                        } else {
                            list.get(i).setPlaying(false);
                        }
                    }
                    asksSongJingAdapter.setNewData(list);
                } else {
                    // A null page ends paging. page is not rolled back here, and onRefresh's
                    // resetNoMoreData re-enables load-more.
                    refreshlayout.finishLoadmoreWithNoMoreData();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFail(String requestTag, String error) {
        // finishRefresh runs for every tag; only a load-more failure also rolls the page back.
        super.onRequestFail(requestTag, error);
        refreshlayout.finishRefresh();
        if (TAG_GETNIANSONGLIST_MORE.equals(requestTag)) {
            refreshlayout.finishLoadmore();
            // Rolls back so the next load-more asks for the same page: if page 2 fails, page drops
            // to 1, and the next load-more requests 2 again.
            page--;
        }
    }

    @Override
    public void onNetError(String requestTag, String error) {
        super.onNetError(requestTag, error);
        refreshlayout.finishRefresh();
        // Handles a network error with the same rollback as a request failure.
        if (TAG_GETNIANSONGLIST_MORE.equals(requestTag)) {
            refreshlayout.finishLoadmore();
            page--;
        }
    }

    @Override
    public ReadJingZhouPresent bindPresent() {
        return new ReadJingZhouPresent(this);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is incremented before the request is sent, and the failure callbacks undo it.
        page++;
        mPresent.getMasterReadPageList(TAG_GETNIANSONGLIST_MORE, page, 10);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the no-more-data state that a null load-more page sets, then restarts at page 1.
        refreshlayout.resetNoMoreData();
        page = 1;
        mPresent.getMasterReadPageList(TAG_GETNIANSONGLIST, page, 10);
    }

    @OnClick({R2.id.image_balck, R2.id.image_shre, R2.id.lin_all})
    public void onViewClicked(View view) {
        // The share click is caught with no action; lin_all starts playback from the first row.
        int id = view.getId();
        if (id == R.id.image_balck) {
            finish();
        } else if (id == R.id.image_shre) {

        } else if (id == R.id.lin_all) {
            // beginPlay returns early on an empty list, so position 0 is used only when at least
            // one row exists.
            beginPlay(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateUI ui) {
        MusicPlayerState state = ui.getState();
        Logger.e("state==" + state);
        // BEGIN marks only the row whose id matches the player's current id. PAUSED and FINISHED
        // clear every mark. PLAYING relabels only when the id has changed.
        if (state == MusicPlayerState.BEGIN) {
            // A null adapter or empty data returns early, so the loops below always have rows to
            // walk.
            if (asksSongJingAdapter == null){
                return;
            }
            if (CollectionsTool.isEmpty(asksSongJingAdapter.getData())){
                return;
            }
            List<BoDanBean> data = asksSongJingAdapter.getData();
            long currentPlayingId = Mp3PlayerManager.getInstance().getCurrentPlayingId();
            for (int i= 0; i < data.size(); i++) {
                if (data.get(i).getId() == currentPlayingId){
                    data.get(i).setPlaying(true);
                } else {
                    data.get(i).setPlaying(false);
                }
            }
            asksSongJingAdapter.setNewData(data);

        } else if (state == MusicPlayerState.PAUSED) {
            if (asksSongJingAdapter == null){
                return;
            }
            if (CollectionsTool.isEmpty(asksSongJingAdapter.getData())){
                return;
            }
            List<BoDanBean> data = asksSongJingAdapter.getData();
            for (int i= 0; i < data.size(); i++) {
                data.get(i).setPlaying(false);
            }
            asksSongJingAdapter.setNewData(data);

        } else if (state == MusicPlayerState.FINISHED) {
            if (asksSongJingAdapter == null){
                return;
            }
            if (CollectionsTool.isEmpty(asksSongJingAdapter.getData())){
                return;
            }
            List<BoDanBean> data = asksSongJingAdapter.getData();
            for (int i= 0; i < data.size(); i++) {
                data.get(i).setPlaying(false);
            }
            asksSongJingAdapter.setNewData(data);

        } else if (state == MusicPlayerState.PLAYING) {
            // An event with an unchanged id returns at once, so repeated PLAYING events do not
            // rebuild the list.
            if (currentIndexId == Mp3PlayerManager.getInstance().getCurrentPlayingId()){
                return;
            }else {
                // The id is cached before the adapter checks, so it is remembered even when the
                // list is empty.
                currentIndexId = Mp3PlayerManager.getInstance().getCurrentPlayingId();

                if (asksSongJingAdapter == null){
                    return;
                }
                if (CollectionsTool.isEmpty(asksSongJingAdapter.getData())){
                    return;
                }
                List<BoDanBean> data = asksSongJingAdapter.getData();
                for (int i= 0; i < data.size(); i++) {
                    if (data.get(i).getId() == currentIndexId){
                        data.get(i).setPlaying(true);
                    } else {
                        data.get(i).setPlaying(false);
                    }
                }
                asksSongJingAdapter.setNewData(data);

            }
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes both registrations made in onCreate.
        EventBus.getDefault().unregister(this);
        Mp3PlayerManager.getInstance().setRegist(false);
        super.onDestroy();
    }

    /**
     * 播放音频
     */
    private void beginPlay(int position) {
        // Every adapter row is converted, not just those from position on, so the player gets the
        // full list plus an index into it.
        List<MusicEntry> alllist = new ArrayList<>();
        List<BoDanBean> data = asksSongJingAdapter.getData();
        if (CollectionsTool.isEmpty(data)){
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            BoDanBean mains_bean = data.get(i);
            MusicEntry music_bean = new MusicEntry();
            music_bean.setName(mains_bean.getNewsTitle());
            music_bean.setUrl(mains_bean.getFilePath());
            music_bean.setLength(mains_bean.getPlayTime());
            music_bean.setId(mains_bean.getId());
            // Every entry gets the same background image, which is null until the column info has
            // loaded.
            music_bean.setBgImgpath(readColumnBean != null ? readColumnBean.getThumbPath() : null);
            alllist.add(music_bean);
        }
        ReadJingZhouPlayManager.getInstance().setCurrentReadJingZhouList(alllist);
        ReadJingZhouPlayManager.getInstance().setCurrentReadJingZhouIndex(position);
        // position must be a valid index into data; it is also stored as the playlist index above.
        ReadJingZhouPlayManager.getInstance().setCurrentPlayId(data.get(position).getId());

        // If the tapped segment is already the player's current one, the play type is left
        // unchanged; any other segment requests a change.
        if (Mp3PlayerManager.getInstance().getCurrentPlayingId() == data.get(position).getId()) {
            Mp3PlayerManager.getInstance().setShouldChangePlayType(false);
        } else {
            Mp3PlayerManager.getInstance().setShouldChangePlayType(true);
        }

        // The new current id is set only after the comparison above, which needs the old value.
        Mp3PlayerManager.getInstance().setCurrentPlayingId(data.get(position).getId());
        Mp3PlayerManager.getInstance().setMp3VideoType(Mp3VideoType.READ_JINGZHOU);
        // Opens the player screen by route path; what it plays comes from the managers configured
        // above.
        ARouter.getInstance().build("/fm/fmplayer").navigation();
    }

    @Override
    public void onRequestStart(String requestTag) {

    }
}
