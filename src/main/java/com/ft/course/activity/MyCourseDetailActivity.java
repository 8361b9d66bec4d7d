/*
 * Shows one course in three parts: a single leading item, a list of middle items and a single
 * closing item. The user picks which parts to play, and can play, edit or download them. onCreate
 * registers a download observer and asks the presenter for the course named by the "id" extra.
 * onRequestSuccess then fills the three views and rebuilds downloadList, whose download state
 * drives the download icon. Check callbacks from the views recompute wholeTime, and the speed
 * dialog rescales that total. Downloads go straight to QuietDownloader for URLs and host-relative
 * paths, or first resolve a video id through getVideoUrl.
 */
package com.ft.course.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.APPConfig;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.dialog.SpeedDialog;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.net.RequestParams;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.NetWatchdog;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.course.R;
import com.ft.course.R2;
import com.ft.course.api.CourseApiService;
import com.ft.course.bean.CourseDetailBean;
import com.ft.course.bean.RecommendViewBean;
import com.ft.course.presenter.MyCourseDetailActivityPresenter;
import com.ft.course.view.MyCourseDetailBackView;
import com.ft.course.view.MyCourseDetailForwradView;
import com.ft.course.view.MyCourseDetailPositiveView;
import com.ft.download.core.DownloadEntry;
import com.ft.download.core.QuietDownloader;
import com.ft.download.notify.DataUpdatedWatcher;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.Mp3VideoType;
import com.ft.funcmp3.MusicEntry;
import com.ft.funcmp3.manager.CoursePlayManager;
import com.ft.video.utils.TimeFormater;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyCourseDetailActivity extends BaseSLActivity<MyCourseDetailActivityPresenter>
        implements MyCourseDetailForwradView.QXSelectedListener,MyCourseDetailBackView.HXSelectedListener,MyCourseDetailPositiveView.DetailPositiveCheckChangeListener {
    /**
     * Tag passed to the presenter with the course request and matched again in onRequestSuccess.
     */
    private static final String TAG_GETCOURSE_BYTD = "TAG_GETCOURSE_BYTD";
    @BindView(R2.id.image_balck)
    ImageView imageBalck;
    @BindView(R2.id.forwardview)
    MyCourseDetailForwradView forwardview;
    @BindView(R2.id.positiveview)
    MyCourseDetailPositiveView positiveview;
    @BindView(R2.id.backview)
    MyCourseDetailBackView backview;
    @BindView(R2.id.rela_title)
    View rela_title;
    @BindView(R2.id.tv_begin)
    TextView tvBegin;
    @BindView(R2.id.tv_speed)
    TextView tvSpeed;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.r_content)
    RelativeLayout rContent;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_edit)
    ImageView tvEdit;
    @BindView(R2.id.v_bt)
    View vBt;
    @BindView(R2.id.v_bt1)
    View vBt1;
    @BindView(R2.id.image_download)
    ImageView imageDownload;
    private long courseId;
    /**
     * Label shown in tvSpeed and passed to SpeedDialog as the current value. It starts as "1x".
     */
    private String beisu = "1x";
    /**
     * Playback rate given to Mp3PlayerManager when playback starts. The speed dialog sets it
     * together with beisu.
     */
    private float speed = 1f;
    /**
     * Sum of playTime for the checked items, set by refreshView. It is multiplied by 1000 before
     * formatting, and the speed dialog divides it by the chosen rate.
     */
    long wholeTime;
    /**
     * Middle items reported by positiveview through onChanged. It starts empty, so the middle part
     * counts as zero in refreshView until the first onChanged.
     */
    private List<RecommendViewBean.RecommendBean> chooseList = new ArrayList<>();
    /**
     * Every item of the loaded course, in the order leading, middle, closing, whether checked or
     * not. This is the list that gets downloaded and checked for completion.
     */
    private List<RecommendViewBean.RecommendBean> downloadList = new ArrayList<>();
    /**
     * Raw thumbnail path from the launching Intent. It may hold several comma-separated paths.
     */
    private String thumbPath;
    private QuietDownloader mQuietDownloader;

    /**
     * Starts this screen for a result with request code 101, so the caller can react when the
     * screen finishes with RESULT_OK after a delete.
     */
    public static void go2MyCourseDetailActivity(Activity context,long id,String thumbPath ){
        Intent intent=new Intent(context,MyCourseDetailActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("thumbPath",thumbPath);
        context.startActivityForResult(intent,101);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_activity_recommend_song);
        mQuietDownloader = QuietDownloader.getImpl();
        // watcher is an instance field, so it is initialized before onCreate runs and is non-null
        // here. It is removed again in onDestroy.
        mQuietDownloader.addObserver(watcher);
        ButterKnife.bind(this);
        forwardview.setListener(this);
        // The status bar height picks which of two spacer views is shown. A height of 90 shows
        // vBt1 and hides vBt.
        if (ToolBox.getStatusBarHeight() > 80) {
            vBt1.setVisibility(View.VISIBLE);
            vBt.setVisibility(View.GONE);
        } else {
            vBt1.setVisibility(View.GONE);
            vBt.setVisibility(View.VISIBLE);
        }
        positiveview.setDetailPositiveCheckChangeListener(this);
        backview.setListener(this);
        // This only reads the extras and starts the request. The views are filled in later, in
        // onRequestSuccess.
        httpGetRecommend();
    }

    @Override
    protected void onDestroy() {
        // Unregisters so the downloader stops calling back into this destroyed activity.
        mQuietDownloader.removeObserver(watcher);
        super.onDestroy();
    }

    @Override
    public MyCourseDetailActivityPresenter bindPresent() {
        return new MyCourseDetailActivityPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        // Each tag is first mapped to a case number. Any tag other than TAG_GETCOURSE_BYTD leaves
        // -1 and is ignored.
        int respode = -1;
        switch (tag) {
            case TAG_GETCOURSE_BYTD:
                respode = 0;
                break;
        }
        switch (respode) {
            case 0:
                if(data==null)return;
                CourseDetailBean bean = (CourseDetailBean) data;
                // The list is rebuilt from scratch on every load, so a reload after an edit drops
                // the old items. Each part is added only when present.
                downloadList.clear();
                if (bean.pre != null){
                    forwardview.setData(bean.pre);
                    downloadList.add(bean.pre);
                }
                if (!CollectionsTool.isEmpty(bean.suts)){
                    positiveview.setData(bean.suts);
                    downloadList.addAll(bean.suts);
                }
                if (bean.fin != null){
                    backview.setData(bean.fin);
                    downloadList.add(bean.fin);
                }
                if (bean.playlist != null){
                    tvTitle.setText(bean.playlist.title);
                }
                // The icon state depends on downloadList, so it is refreshed only after the list
                // is rebuilt.
                refreshUploadState();
                break;
        }


    }

    @OnClick({R2.id.tv_edit, R2.id.tv_begin, R2.id.tv_speed, R2.id.image_balck})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_edit) {
            // Each part may be null if its view is missing or holds no data. The edit screen
            // receives the current view data and the title as shown.
            RecommendViewBean.RecommendBean pre =forwardview!=null?forwardview.getData():null;
            RecommendViewBean.RecommendBean fin = backview!=null?backview.getData():null;
            List<RecommendViewBean.RecommendBean> sus =positiveview!=null?positiveview.getData():null;
            String title = tvTitle.getText().toString();
            MyCourseEditActivity.go2MyCourseEditActivity(this,pre,fin,sus,title,courseId);
        } else if (id == R.id.tv_begin) {
            beginPlay();
        } else if(id == R.id.tv_speed){
            // The dialog opens on the current label. Each choice sets the label, the rate and the
            // shown total time together.
            SpeedDialog speedDialog=new SpeedDialog(this,beisu);
            speedDialog.setOnUpdateValueListener(new SpeedDialog.OnUpdateValueListener() {
                @Override
                public void getValue(String value) {
                    if(value.equals("2x")){
                        beisu="2X";
                        speed=2f;
                        // At 2x the total is halved, so 300 becomes 150, and that value is then
                        // multiplied by 1000 for display.
                        tvTime.setText("共" + TimeFormater.formatMs((wholeTime/2)*1000 ));

                    }else if(value.equals("1.5x")){
                        beisu="1.5X";
                        speed=1.5f;
                        // The other rates divide the total by the rate and truncate to a long. At
                        // 1.5x, 300 becomes 200; at 0.75x it becomes 400.
                        long time=new Double(wholeTime/1.5).longValue();
                        tvTime.setText("共" + TimeFormater.formatMs(time*1000 ));

                    }else if(value.equals("1.25x")){
                        beisu="1.25X";
                        speed=1.25f;
                        long time=new Double(wholeTime/1.25).longValue();
                        tvTime.setText("共" + TimeFormater.formatMs(time*1000 ));
                    }else if(value.equals("1x")){
                        beisu="1X";
                        speed=1f;
                        tvTime.setText("共" + TimeFormater.formatMs(wholeTime*1000 ));
                    }else if(value.equals("0.75x")){
                        beisu="0.75X";
                        speed=0.75f;
                        long time=new Double(wholeTime/0.75).longValue();
                        tvTime.setText("共" + TimeFormater.formatMs(time*1000 ));

                    }else if(value.equals("0.5x")){
                        beisu="0.5X";
                        speed=0.5f;
                        long time=new Double(wholeTime/0.5).longValue();
                        tvTime.setText("共" + TimeFormater.formatMs(time*1000 ));
                    }
                    // A value matching none of the branches leaves beisu and speed unchanged and
                    // only shows the label again.
                    tvSpeed.setText(beisu);
                }
            });
            speedDialog.show();
        } else if(id == R.id.image_balck){
            finish();
        }
    }

    private void beginPlay() {
        // Builds one background image path for all entries: the first comma-separated part of
        // thumbPath, prefixed with the HOST_RES setting. For example, "a.jpg,b.jpg" becomes
        // HOST_RES + "a.jpg". An empty thumbPath is used unchanged.
        String host = SharedPreferenceUtil.getString("HOST_RES");
        String bgImgPath = thumbPath;
        if(!TextUtils.isEmpty(thumbPath)){
            String s = thumbPath;
            if(thumbPath.contains(",")){
                int i = thumbPath.indexOf(",");
                s = thumbPath.substring(0,i);
            }
            bgImgPath = host + s;
        }
        // The queue order is the checked leading item, then the checked middle items in list
        // order, then the checked closing item.
        List<MusicEntry>musicEntries=new ArrayList<>();
        if(forwardview!=null&&forwardview.getData()!=null){
            if(forwardview.getData().isChecked){
                MusicEntry musicEntry=new MusicEntry();
                musicEntry.setName(forwardview.getData().newsTitle);
                musicEntry.setUrl(forwardview.getData().filePath);
                musicEntry.setLength(forwardview.getData().playTime);
                musicEntry.setId(forwardview.getData().id);
                musicEntry.setBgImgpath(bgImgPath);
                musicEntry.setQXZXHX(true);
                musicEntry.setTextUrl(forwardview.getData().captionPath);
                musicEntries.add(musicEntry);
            }
        }
        if(positiveview!=null&&!CollectionsTool.isEmpty(positiveview.getData())){
            List<RecommendViewBean.RecommendBean> data = positiveview.getData();
            for(int i=0;i<data.size();i++){
                RecommendViewBean.RecommendBean recommendBean = data.get(i);
                if(recommendBean.isChecked){
                    MusicEntry musicEntry2=new MusicEntry();
                    musicEntry2.setName(recommendBean.newsTitle);
                    musicEntry2.setUrl(recommendBean.filePath);
                    musicEntry2.setLength(recommendBean.playTime);
                    musicEntry2.setId(recommendBean.id);
                    musicEntry2.setBgImgpath(bgImgPath);
                    musicEntry2.setQXZXHX(true);
                    musicEntry2.setTextUrl(recommendBean.captionPath);
                    musicEntries.add(musicEntry2);
                }
            }
        }
        if(backview!=null&&backview.getData()!=null){
            if(backview.getData().isChecked){
                MusicEntry musicEntry3=new MusicEntry();
                musicEntry3.setName(backview.getData().newsTitle);
                musicEntry3.setUrl(backview.getData().filePath);
                musicEntry3.setLength(backview.getData().playTime);
                musicEntry3.setId(backview.getData().id);
                musicEntry3.setBgImgpath(bgImgPath);
                musicEntry3.setTextUrl(backview.getData().captionPath);
                musicEntry3.setQXZXHX(true);
                musicEntries.add(musicEntry3);
            }
        }
        // If nothing is checked, a toast is shown and the player is not started.
        if(musicEntries.size() == 0){
            ToastUtils.showMessageShort("请选择需要播放的音频文件");
            return;
        }
        //点击播放
            Mp3PlayerManager.getInstance().setCurrentSpeed(speed);
            // The rate and type are set on the player, and the queue is installed starting at
            // index 0, before routing to the player screen.
            CoursePlayManager.getInstance().setCurrentCourseList(musicEntries);
            CoursePlayManager.getInstance().setCurrentCourseIndex(0);
            Mp3PlayerManager.getInstance().setShouldChangePlayType(true);
            Mp3PlayerManager.getInstance().setMp3VideoType(Mp3VideoType.COURSE);
            ARouter.getInstance().build("/fm/fmplayer").navigation();
    }

    private void httpGetRecommend() {
        // The extras are read again on each call, so a refresh after an edit requests the same
        // course. A missing id gives 0.
        courseId = getIntent().getLongExtra("id",0);
        thumbPath = getIntent().getStringExtra("thumbPath");
        mPresent.getCourseById(TAG_GETCOURSE_BYTD,courseId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is handled. "update" reloads the course; "delete" returns
        // RESULT_OK to this screen's caller and closes the screen.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String detail_result = data.getStringExtra("edit");
                    if (!TextUtils.isEmpty(detail_result)) {
                        if(detail_result.equals("update")){
                            //刷新数据
                            httpGetRecommend();
                        }else if(detail_result.equals("delete")){
                            setResult(RESULT_OK,new Intent());
                            finish();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void selectedHX(boolean isChecked, RecommendViewBean.RecommendBean bean) {
        // A check change on the leading or closing item only triggers a recompute of the total,
        // because refreshView reads check state from the views.
        refreshView();
    }

    @Override
    public void selectedQX(boolean isChecked, RecommendViewBean.RecommendBean bean) {
        refreshView();
    }

    @Override
    public void onChanged(List<RecommendViewBean.RecommendBean> chooseList) {
        // Stores the middle selection so that refreshView can sum it.
        this.chooseList = chooseList;
        Logger.e("走了么");
        refreshView();
    }
    /**
     * The leading and closing items count only when checked, and every item in chooseList counts.
     * For example, 120 + 60 + (200 + 100) gives 480.
     */
    private void refreshView(){
        long preTime = 0;
        if(forwardview!=null&&forwardview.getData()!=null){
            if(forwardview.getData().isChecked){
                preTime = forwardview.getData().playTime;
            }
        }
        long backTime = 0;
        if(backview!=null&&backview.getData()!=null){
            if(backview.getData().isChecked){
                backTime = backview.getData().playTime;
            }
        }
        long susTime = 0 ;
        if(positiveview!=null&&!CollectionsTool.isEmpty(chooseList)){
            for(int i=0;i<chooseList.size();i++){
                susTime += chooseList.get(i).playTime;
            }
        }
        wholeTime = preTime + backTime + susTime;
        tvTime.setText("共" + TimeFormater.formatMs(wholeTime*1000 ));
    }
    private void downLoad(){
        // Skips items with an empty filePath, and items after them are still queued.
        if(CollectionsTool.isEmpty(downloadList))return;
        for(int i=0;i<downloadList.size();i++){
            RecommendViewBean.RecommendBean recommendBean=downloadList.get(i);
            String filePath = recommendBean.filePath;
            if(TextUtils.isEmpty(filePath))continue;
            Logger.e(filePath);
            if(!filePath.startsWith("/") &&!filePath.startsWith("http://")&&!filePath.startsWith("https://")){
                getVideoUrl(filePath,recommendBean);
            }else{
                if(filePath.startsWith("/")){
                    filePath = SharedPreferenceUtil.getString("HOST_RES") + filePath;
                }
                startDownload(filePath,recommendBean);
            }
        }
    }

    /**
     * The file name is the id, an underscore and the last path segment. Id 7 with ".../b.mp3"
     * gives "7_b.mp3", and a path with no "/" gives "7_".
     */
    private void startDownload(String filePath,RecommendViewBean.RecommendBean recommendBean) {
        String lastName = "";
        if(filePath.contains("/")){
            String[] split = filePath.split("/");
            lastName = split[split.length - 1];
        }
        String name = recommendBean.id + "_" + lastName;
        DownloadEntry entry = new DownloadEntry();
        entry.id = recommendBean.id + "";
        entry.newstitle = recommendBean.newsTitle;
        entry.newstype = "voice";
        entry.url = filePath;
        entry.name = name;
        entry.totalShowLength = recommendBean.fileSize;
        // Uses the item's own thumbnail, passed through ToolBox.getThumbPath, when it has one, and
        // otherwise this screen's thumbPath. Both are prefixed with HOST_RES.
        if(!TextUtils.isEmpty(recommendBean.thumbPath)){
            entry.thumbPath = SharedPreferenceUtil.getString("HOST_RES")+ ToolBox.getThumbPath(recommendBean.thumbPath);
        }else{
            entry.thumbPath = SharedPreferenceUtil.getString("HOST_RES") + thumbPath;
        }
        mQuietDownloader.download(entry);
    }

    /**
     * Only a COMPLETED update refreshes the icon. Other status updates are ignored.
     */
    private DataUpdatedWatcher watcher = new DataUpdatedWatcher() {
        @Override
        public void notifyUpdate(DownloadEntry entry) {
            if(entry.status == DownloadEntry.Status.COMPLETED){
                refreshUploadState();
            }
        }
    };


    /**
     * Everything counts as downloaded only when downloadList is non-empty and each item's
     * queryById entry exists with status COMPLETED. The first missing or unfinished item stops the
     * scan, and an empty list counts as not downloaded.
     */
    private void refreshUploadState() {
        boolean isAllDownload = false;
        if(!CollectionsTool.isEmpty(downloadList)){
            isAllDownload = true;
            for (int i = 0; i < downloadList.size(); i++) {
                RecommendViewBean.RecommendBean recommendBean=downloadList.get(i);
                DownloadEntry entry= mQuietDownloader.queryById(recommendBean.id+"");
                if(entry!=null&&entry.status==DownloadEntry.Status.COMPLETED){
                    continue;
                }else {
                    isAllDownload = false;
                    break;
                }

            }
        }
        if(isAllDownload){

            imageDownload.setImageResource(R.drawable.course_ic_downloaded);
        }else{
            imageDownload.setImageResource(R.drawable.course_ic_download_black);
        }
        // The listener is replaced on each refresh and captures this snapshot. Once everything is
        // downloaded, a tap does nothing.
        boolean finalIsAllDownload = isAllDownload;
        imageDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!finalIsAllDownload){
                    APPConfig.getInstance();
                    // On 4G, when the stored preference calls for it, a toast is shown and the
                    // flag is stored as "2". The download goes ahead in either case.
                    if(NetWatchdog.is4GConnected(APPConfig.getApplication())&&SharedPreferenceUtil.shouldContinueOrShow4GDialogInDownload()){
                        ToastUtils.showMessageShort(APPConfig.getContext().getString(com.ft.funcmp3.R.string.wifito4g_toast));
                        SharedPreferenceUtil.putString("ACCESS_WIFIDIALOG_DOWNLOAD","2");
                    }
                    downLoad();
                    ToastUtils.showMessageShort("已加入下载队列中,详情查看我的下载页面");
                }
            }
        });
    }

    private void getVideoUrl(String vd,RecommendViewBean.RecommendBean recommendBean){
        RequestParams requestParams = new RequestParams();
        requestParams.put("vid",vd);
        // Both subscription and observation run on io threads, so startDownload for resolved ids
        // runs off the main thread. A failed response or an error queues nothing for that item.
        Net.getService(CourseApiService.class)
                .getVideoUrl(CommonUrlPath.POST_GET_VIDEOURL,requestParams.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<BaseNetBean<String >>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseNetBean<String> response) {
                        if(response!=null&&response.isSuccess()){
                            String data = response.getData();
                            // The returned data is used as the download URL as is, without the
                            // HOST_RES prefix.
                            startDownload(data,recommendBean);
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
