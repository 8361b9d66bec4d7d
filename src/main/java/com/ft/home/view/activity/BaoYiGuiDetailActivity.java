/*
 * Shows one collection: a header built from the launching intent's extras, then a paged list of
 * rows fetched through the presenter, which answers through onRequestSuccess or onRequestFail with
 * the tag it was given. onCreate reads the extras, binds views and styles the title bar, then runs
 * initView before initData, so the adapter and refresh listener exist before the first page
 * arrives. The page counter and the data list are shared state: refresh resets page to 1,
 * load-more advances it, and a failed load-more steps it back. Row buttons open a PDF viewer, a
 * video screen or the audio player, and tapping a row opens a detail screen.
 */
package com.ft.home.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.image.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ft.common.bean.AndroidNews;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.common.utils.ToastUtils;
import com.ft.common.utils.ToolBox;
import com.ft.common.utils.WebUrlUtils;
import com.ft.common.view.activity.BaseSLActivity;
import com.ft.common.weidght.TitleHelper;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.Mp3VideoType;
import com.ft.funcmp3.MusicEntry;
import com.ft.funcmp3.MusicRequestUtil;
import com.ft.funcmp3.ServiceRequestGetUrlCallBack;
import com.ft.funcmp3.manager.YiGuiDetailPlayManager;
import com.ft.home.R;
import com.ft.home.adapter.BaoYiGuiDetailAdapter;
import com.ft.home.bean.BaoYiGuiDetailBean;
import com.ft.home.bean.FuJianBean;
import com.ft.home.bean.YiGuiDetailDataBean;
import com.ft.home.presenter.BaoYiGuiDetailPresenter;
import com.ft.putizhou.interfaces.ShareDialogClick;
import com.ft.putizhou.interfaces.ShareType;
import com.ft.putizhou.model.ExtraBtnType;
import com.ft.putizhou.model.ShareRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 包仪轨要列表页面
 */
public class BaoYiGuiDetailActivity extends BaseSLActivity< BaoYiGuiDetailPresenter> implements  OnRefreshLoadmoreListener {
    /**
     * Each request carries one of these tags and the callbacks echo it back. With TAG_REFRESH the
     * response replaces the list, and with TAG_MORE it is appended; the first load also uses
     * TAG_MORE.
     */
    private static final String TAG_REFRESH = "TAG_REFRESH";
    private static final String TAG_MORE = "TAG_MORE";
    @BindView(R.id.iamge_pic)
    ImageView iamgePic;
    @BindView(R.id.rela_left)
    RelativeLayout relaLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * The collection id from the "id" extra. It is sent with every page query, ends the share link
     * and becomes the play manager's subject id.
     */
    private  String idstr;
    @BindView(R.id.recy_list)
    RecyclerView recyList;
    @BindView(R.id.refreshlayout)
    BPRefreshLayout refreshlayout;

    private BaoYiGuiDetailAdapter baoYiGuiDetailAdapter;
     /**
      * The 1-based number of the last requested page. onLoadmore increments it before the request,
      * and onRequestFail decrements it for TAG_MORE, so a retry asks for the same page.
      */
     int page=1;
     int pageSize=20;
    private String title,thumbPath,desc;
    TitleHelper titleHelper;
    /**
     * The rows shown by the adapter. onRequestSuccess replaces or extends this list, and beginPlay
     * and the row-tap handler read it.
     */
    List<BaoYiGuiDetailBean> data=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_bao_yi_gui);
        // Any of these extras may be null; initView and share check them with TextUtils.isEmpty
        // before use.
        this.idstr=getIntent().getStringExtra("id");
        this.title=getIntent().getStringExtra("title");
        this.thumbPath=getIntent().getStringExtra("thumbPath");
        this.desc=getIntent().getStringExtra("desc");
        // Binding must happen before titleStyle and initView, which use the bound views.
        ButterKnife.bind(this);
        titleHelper = titleStyle();
        titleHelper.defaultStyle()
                .topIvVisiable(View.VISIBLE)
                .background(R.color.common_cbf2715)
                .setTitleColor(getResources().getColor(R.color.common_cffffff))
                .leftIvResource(R.drawable.common_white_left_sanjiao)
                .leftIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .rightIvResource(R.drawable.common_ic_more)
                .rightIvClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        share();
                    }
                });
        setTransparent(true);
        // initView must come first: the adapter and refresh listener have to exist before
        // initData's response is delivered.
        initView();
        initData();
    }

    private void initView(){
        if (!TextUtils.isEmpty(thumbPath)){
            // thumbPath may hold several comma-separated paths, and only the first is shown, after
            // the host stored under HOST_RES. For example, "a.jpg,b.jpg" loads HOST_RES + "a.jpg".
            if (thumbPath.contains(",")){
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+thumbPath.split(",")[0])
                        .setRectCorner(3)
                        .into(iamgePic);
            }else {
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+thumbPath).setRectCorner(3)
                        .into(iamgePic);
            }
        }

        if (!TextUtils.isEmpty(title)){
            tvTitleName.setText(title);
        }
        if (!TextUtils.isEmpty(desc)){
            tvContent.setText(desc);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyList.setLayoutManager(linearLayoutManager);
        baoYiGuiDetailAdapter=new BaoYiGuiDetailAdapter(this,R.layout.home_bao_yihui_detail_items);
        recyList.setAdapter(baoYiGuiDetailAdapter);
        recyList.setNestedScrollingEnabled(false);
        refreshlayout.init();
        refreshlayout.setOnRefreshLoadmoreListener(this);
        refreshlayout.setEnableLoadmore(true);
        baoYiGuiDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId()==R.id.lin_text){
                    // For the text button, the last attachment of sub-type "404" supplies the file
                    // title and thumbnail. When that thumbnail is empty, the collection's
                    // thumbPath is used. The viewer URL comes separately, from the row's attachs
                    // map under the same key.
                    List<FuJianBean> list =baoYiGuiDetailAdapter.getData().get(position).getAttachList();
                    String filetitle="",thumpath="";
                    if (!CollectionsTool.isEmpty(list)){
                        for (int i=0;i<list.size();i++){
                            if (list.get(i).getAttachSubType().equals("404")){
                                filetitle=list.get(i).getFileTitle();
                                thumpath=list.get(i).getThumbPath();
                                if (TextUtils.isEmpty(thumpath)){
                                    thumpath=thumbPath;
                                }
                            }
                        }
                    }
                    // The viewer opens only when isFastDoubleClick returns false. Its title is a
                    // type label and the file title joined by "%".
                    if (!isFastDoubleClick()) {
                        ARouter.getInstance().build("/asks/pdfviewer")
                                .withString("thumbpath", thumpath)
                                .withString("urlpath", baoYiGuiDetailAdapter.getData().get(position).attachs.get("404"))
                                .withString("title", "文本%" + filetitle)
                                .navigation();
                    }
                }else if (view.getId()==R.id.lin_ppt){
                    // The same lookup as the text button, using sub-type "405" and a "PPT" label.
                    List<FuJianBean> list =baoYiGuiDetailAdapter.getData().get(position).getAttachList();
                    String filetitle="",thumpath="";
                    if (!CollectionsTool.isEmpty(list)){
                        for (int i=0;i<list.size();i++){
                            if (list.get(i).getAttachSubType().equals("405")){
                                filetitle=list.get(i).getFileTitle();
                                thumpath=list.get(i).getThumbPath();
                                if (TextUtils.isEmpty(thumpath)){
                                    thumpath=thumbPath;
                                }
                            }
                        }
                    }
                    if (!isFastDoubleClick()) {
                        ARouter.getInstance().build("/asks/pdfviewer")
                                .withString("thumbpath", thumpath)
                                .withString("urlpath", baoYiGuiDetailAdapter.getData().get(position).attachs.get("405"))
                                .withString("title", "PPT%" + filetitle)
                                .navigation();
                    }
                }else if (view.getId()==R.id.lin_voice){
                    //音频
                    List<BaoYiGuiDetailBean> list = baoYiGuiDetailAdapter.getData();
                    // index first counts the rows before the tapped one that have no "401"
                    // attachment. position minus that count is the tapped row's place among rows
                    // that do have one, which matches the order of beginPlay's play list. Example:
                    // rows 0 and 2 have audio and row 1 does not; tapping row 2 counts 1, so index
                    // = 2 - 1 = 1, the second entry.
                    int index = 0;
                    for (int i = 0; i < position; i++) {
                        List<FuJianBean> tem = list.get(i).getAttachList();
                        boolean hasVoice = false;
                        if (!CollectionsTool.isEmpty(tem)) {
                            // j advances only on a miss; a match sets hasVoice and leaves the
                            // loop.
                            for (int j = 0; j < tem.size(); ) {
                                if (tem.get(j).getAttachSubType().equals("401")) {
                                    hasVoice = true;
                                    break;
                                } else {
                                    j++;
                                }
                            }
                        }


                        if (!hasVoice) {
                            index++;
                        }
                    }

                    // Playback starts from the first "401" attachment of the tapped row. If the
                    // row has none, the loop ends and nothing happens.
                    List<FuJianBean> tem = list.get(position).getAttachList();
                    for (int j = 0; j < tem.size(); ) {

                        if (tem.get(j).getAttachSubType().equals("401")) {
                            index = position - index;
                            Logger.e("点击的第几个" + index);
                            beginPlay(tem.get(j), index);
                            break;
                        } else {
                            j++;
                        }

                    }


                } else if (view.getId() == R.id.lin_video) {
                    //视频的
                    List<FuJianBean> list =baoYiGuiDetailAdapter.getData().get(position).getAttachList();
                    String filetitle="",thumpath="",oripath="";
                    if (!CollectionsTool.isEmpty(list)){
                        for (int i=0;i<list.size();i++){
                            if (list.get(i).getAttachSubType().equals("406")){
                                filetitle=list.get(i).getFileTitle();
                                thumpath=list.get(i).getThumbPath();
                                oripath=list.get(i).getOriFilePath();
                                if (TextUtils.isEmpty(thumpath)){
                                    thumpath=thumbPath;
                                }
                            }
                        }
                    }
                    if (oripath.startsWith("http://")||oripath.startsWith("https://")){
                        go2Video(oripath,filetitle,thumpath);
                    } else {
                        // filetitle and thumpath are reassigned in the loop, so final copies are
                        // needed for the anonymous callback to capture them.
                        String finalFiletitle = filetitle;
                        String finalThumpath = thumpath;
                        MusicRequestUtil.getMp3Url(oripath, new ServiceRequestGetUrlCallBack() {
                            @Override
                            public void requestSuess(String url) {
                                go2Video(url,finalFiletitle,finalThumpath);
                            }

                            @Override
                            public void requesetSuccess() {

                            }

                            @Override
                            public void requestFail() {

                            }
                        });
                    }

                }
            }
        });
        baoYiGuiDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(BaoYiGuiDetailActivity.this, YiGuiAccessoryDatailActivity.class);
                intent.putExtra("currPosition",position);
                // The page number is passed as a string, and the current position indexes the
                // allNews list built below.
                intent.putExtra("page",page+"");
                // The detail page receives the loaded rows' ids as its allNews with the tapped
                // position, by which its previous/next move.
                ArrayList<AndroidNews> allNews=new ArrayList<>();
                for (BaoYiGuiDetailBean bean:data){
                    AndroidNews news=new AndroidNews();
                    // Long.parseLong requires each loaded row's news id to be a numeric string; a
                    // non-numeric id throws NumberFormatException here.
                    news.setId(Long.parseLong(bean.getNews().getId()));
                    allNews.add(news);
                }
                intent.putExtra("allNews",allNews);
                intent.putExtra("thumbPath", thumbPath);
                intent.putExtra("baoNewsId", idstr);
                intent.putExtra("newsId", baoYiGuiDetailAdapter.getData().get(position).getNews().getId());
                intent.putExtra("title",baoYiGuiDetailAdapter.getData().get(position).getNews().getNewsTitle());
                startActivity(intent);
            }
        });
        //设置id
        YiGuiDetailPlayManager.getInstance().setSubjectId(idstr);
    }


    private void initData(){
        // The first page goes out under TAG_MORE, so it is appended to the empty list. If it
        // fails, page drops from 1 to 0, and the next load-more asks for page 1 again.
        mPresent.queryPageRituaByColumnId(TAG_MORE, idstr,page,pageSize);
    }

    @Override
    public BaoYiGuiDetailPresenter bindPresent() {
        return new BaoYiGuiDetailPresenter(this);
    }
    @Override
    public void onNetError(String type, String msg) {
        // Network errors go through onRequestFail, so they get the same cleanup as other failed
        // requests.
        onRequestFail(type, msg);
    }

    @Override
    public void onRequestFail(String type, String msg) {
        super.onRequestFail(type, msg);
        // finishRefresh runs for either tag. Only a failed load-more also finishes the load-more
        // state and undoes the increment made by onLoadmore.
        refreshlayout.finishRefresh();
        if (TAG_MORE.equals(type)){
            refreshlayout.finishLoadmore();
            page=page-1;
        }
    }

    @Override
    public void onRequestStart(String type) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        // Responses are told apart by tag. If a result is null or has no rows, the list stays as
        // it was; otherwise the adapter receives the whole list again through setNewData.
        if (tag.equals(TAG_REFRESH)){
            refreshlayout.finishRefresh();
            if (data!=null) {
                YiGuiDetailDataBean yiGuiDetailDataBean=(YiGuiDetailDataBean) data;
                if (!CollectionsTool.isEmpty(yiGuiDetailDataBean.getData())){
                    // The old list is emptied, then the field points at the response's own list,
                    // which later load-more responses append to.
                    this.data.clear();
                    this.data=yiGuiDetailDataBean.getData();
                    baoYiGuiDetailAdapter.setNewData(this.data);
                }
            }
        }else if (tag.equals(TAG_MORE)){
            refreshlayout.finishLoadmore();
            if (data!=null) {
                YiGuiDetailDataBean yiGuiDetailDataBean=(YiGuiDetailDataBean) data;
                if (!CollectionsTool.isEmpty(yiGuiDetailDataBean.getData())){
                    this.data.addAll(yiGuiDetailDataBean.getData());
                    baoYiGuiDetailAdapter.setNewData(this.data);
                }
            }
        }
    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // page is advanced before the request, and onRequestFail rolls it back if this load fails.
        page=page+1;
        mPresent.queryPageRituaByColumnId(TAG_MORE, idstr,page,pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh restarts from page 1, and its response replaces the list rather than extending
        // it.
        page=1;
        mPresent.queryPageRituaByColumnId(TAG_REFRESH, idstr,page,pageSize);
    }

    /**
     * Builds the play list from data, with one MusicEntry for each row that has a "401"
     * attachment, taken from the last such attachment in that row. Each entry uses the row's news
     * title as its name and the collection thumbnail as its background. Rows without that sub-type
     * add nothing, so index from the click handler addresses this filtered list.
     */
    private void beginPlay(FuJianBean detailNew,int index) {
        List<MusicEntry> list = new ArrayList<>();
        // With no loaded rows, nothing is changed and the player is not opened.
        if (CollectionsTool.isEmpty(data)) {
            return;
        }
        // total counts every loaded row, not just the rows with audio, and is passed to the
        // manager as the whole size.
        int total = 0;
        total += data.size();
        for (int i = 0; i < data.size(); i++) {
            BaoYiGuiDetailBean yiGuiDetailBean = data.get(i);
            String itemTitle = yiGuiDetailBean.getNews().getNewsTitle();
            List<FuJianBean> tem = yiGuiDetailBean.getAttachList();
            if (CollectionsTool.isEmpty(tem))
                continue;
            MusicEntry musicEntry =null;
            for (int j = 0 ; j < tem.size(); j++) {
                FuJianBean yiguiMore = tem.get(j);
                if (yiguiMore.getAttachSubType().equals("401")) {
                    musicEntry=new MusicEntry();
                    musicEntry.setName(itemTitle);
                    musicEntry.setUrl(yiguiMore.getOriFilePath());
                    musicEntry.setLength(yiguiMore.getPlayTime());
                    // The attachment id must be numeric, because Long.parseLong throws on anything
                    // else.
                    musicEntry.setId(Long.parseLong(yiguiMore.getId()));
                    musicEntry.setBgImgpath(thumbPath);
                    musicEntry.setTextUrl(yiguiMore.getCapthPath());
                    Logger.e("仪轨音频附件" + musicEntry.toString());
                }
            }

            if (musicEntry!=null){
                list.add(musicEntry);
            }

        }
        YiGuiDetailPlayManager.getInstance().setCurrentYiGuiList(list);
        YiGuiDetailPlayManager.getInstance().setWholeSize(total);
        YiGuiDetailPlayManager.getInstance().setCurrentYiGuiIndex(index);
        YiGuiDetailPlayManager.getInstance().setSubjectId(idstr+"");
        // If the tapped attachment is already the current playing id, shouldChangePlayType is set
        // to false, otherwise to true. The current id and the YIGUI type are then set before the
        // player route opens.
        if (Mp3PlayerManager.getInstance().getCurrentPlayingId() == (Long.parseLong(detailNew.getId()))) {
            Mp3PlayerManager.getInstance().setShouldChangePlayType(false);
        } else {
            Mp3PlayerManager.getInstance().setShouldChangePlayType(true);
        }

        Mp3PlayerManager.getInstance().setCurrentPlayingId(Long.parseLong
                (detailNew.getId()));
        Mp3PlayerManager.getInstance().setMp3VideoType
                (Mp3VideoType.YIGUI);

        ARouter.getInstance().build("/fm/fmplayer").navigation();
    }
    /**
     * 分享
     */
    private void share()
    {
        // desc is the share text when present; otherwise a fixed fallback string is used.
        String content = !TextUtils.isEmpty(desc) ? desc : "分享仪轨集";
        ShareRequest shareRequest = new ShareRequest();
        Logger.e("图片路径=="+thumbPath);
        // The image is the first comma-separated entry of thumbPath, passed through
        // excuteShareImageThumb. No image is set when thumbPath is empty.
        if (!TextUtils.isEmpty(thumbPath)){
            shareRequest.imgUrl(ToolBox.excuteShareImageThumb(thumbPath.contains(",")?thumbPath.split(",")[0]:thumbPath));
        }
        shareRequest.link(WebUrlUtils.URL_YiGUIJI() + idstr)
                .content(content)
                .title(title)
                .customBtn(ExtraBtnType.WECHAT, ExtraBtnType.WECHAT_MOMENT, ExtraBtnType.QQ, ExtraBtnType.QZONE, ExtraBtnType.WEIBO, ExtraBtnType.INDEX_COPY)
                .shareType(ShareType.TYPE_WEB)
                .shareDialogClick(new ShareDialogClick() {
                    @Override
                    public void onShareViewClick(int index) {
                        // Only the copy button is handled here. It copies the same link that is
                        // shared and shows a short toast.
                        if (index == ExtraBtnType.INDEX_COPY.getIndex()) {
                            ToolBox.copy(BaoYiGuiDetailActivity.this, WebUrlUtils.URL_YiGUIJI() + idstr);
                            ToastUtils.showMessageShort("已复制");
                        }
                    }
                })
                .excute(this);
    }

    /**
     * Opens the video route with url passed under both "urlPath" and "url". It does nothing when
     * isFastDoubleClick returns true.
     */
    private void go2Video(String url,String title,String imagepath){
        if (!isFastDoubleClick()) {
            Logger.e(url);
            Logger.e(title);
            Logger.e(imagepath);

            ARouter.getInstance().build("/home/video")
                    .withString("urlPath", url)
                    .withString("title", title)
                    .withString("url", url)
                    .withString("thumb",imagepath)
                    .navigation();
        }
    }
}
