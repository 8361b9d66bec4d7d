/*
 * Turns a news item's type code, or an incoming shared link, into navigation to the matching app
 * screen, mostly through ARouter route paths. The skipTo overloads form a chain: each wider
 * overload handles its own special types (61 web page, 2 downloadable book, 201 picture with
 * original file) and passes everything else to a narrower one, ending at the four-argument
 * overload, which maps the remaining codes to routes and posts a read count. skip first fetches
 * the audio attachments of type-41 items and either starts playback directly or falls back to that
 * chain. Book opening shares static fields across skipTo, showBook, download, the download watcher
 * and createBook: the fields are set before showBook runs and read again when the download
 * finishes, and a later call overwrites them. jumpToDetil routes shared URIs by substring match,
 * and jumpWithResult starts a routed activity and hands its result intent to a callback.
 */
package com.ft.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.APPConfig;
import com.ft.common.api.CommonApiService;
import com.ft.common.api.CommonRequestUtil;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.bean.AndroidAttach;
import com.ft.common.bean.AndroidNews;
import com.ft.common.dialog.LoadingDialog;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.net.RequestParams;
import com.ft.common.pdfviewer.pdf.utils.FileUtils;
import com.ft.download.core.ContinueActionEntry;
import com.ft.download.core.DownloadEntry;
import com.ft.download.core.PlayTimeDbManager;
import com.ft.download.core.QuietDownloader;
import com.ft.download.notify.DataUpdatedWatcher;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.Mp3VideoType;
import com.ft.funcmp3.MusicEntry;
import com.ft.funcmp3.manager.SowingSinglePlayManager;
import com.ft.video.R;
import com.koolearn.android.kooreader.KooReader;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import rx_activity_result2.RxActivityResult;

public class SchemaUtil {
    /**
     * Assigned by the six-argument skipTo for type 2 only; showBook, download and createBook read
     * it, so they depend on that assignment having happened first.
     */
    private static QuietDownloader mQuietDownloader;
    public static final String SCHEMA = "ptzapp";
    public static final String HOST = "app.example";
    /**
     * State of the book currently being opened, written by the six-argument skipTo and showBook
     * and read later by createBook; fileTitle is the last path segment of the download URL and is
     * the key the watcher compares download entries against.
     */
    static String fileTitle,bookId,bookName,bookThumb,bookFilePath,bookFileName,fileThumbPath;
    /**
     * Created and shown by download; dismissed by the watcher when the download fails or pauses,
     * or by createBook before the book opens.
     */
    static LoadingDialog loadingDialog;
    /**
     * Local file that the downloader maps fileTitle to; the watcher opens it once the matching
     * download completes.
     */
    static File downLoadPdfFile;
    /**
     * jumpType 2 opens a course series for type 11, with newsid narrowed to int, or the common
     * index page for any other type; jumpType 1 goes through the type-code chain, using newsid as
     * the string id; any other jumpType navigates nowhere.
     */
    public static void skipTo( String id, String thumbPath, String title,int newsType,int jumpType,long newsid) {
        if (jumpType == 2){
            if (newsType == 11){
                ARouter.getInstance().build("/course/curmain").withInt("seriesId", (int) newsid).navigation();
            }else {
                SchemaPresenter.toCommonIndex(newsid);
            }
        }else if (jumpType == 1){
            skipTo(newsid+"",thumbPath,title,newsType);
        }
    }

    /**
     * Strips HTML tags from the title, then picks a route by newsType; a type with no branch
     * navigates nowhere but still posts a read count. Any exception, such as a
     * NumberFormatException when a branch parses a non-numeric id, is swallowed, and because
     * addReadCount is inside the try it is then skipped too.
     */
    public static void skipTo(String id,String thumbPath,String title,int newsType){
        try {
            if (!TextUtils.isEmpty(title)){
                title = ToolBox.delHTMLTag(title);
            }
            // Types 31, 1 and 82 share the plain news detail page, which needs the id as a long.
            if (newsType == 31 || newsType == 1 || newsType == 82 ){
                ARouter.getInstance().build("/home/newsdetail").withLong("id",Long.parseLong(id)).navigation();
            }else if (newsType == 3) {
                ARouter.getInstance().build("/asks/picviewer").withString("newsId",id).withString("title",title).navigation();
            }else if (newsType == 4){
                ARouter.getInstance().build("/home/newsvideodetail")
                        .withString("isform","home").withLong("id",Long.parseLong(id)).navigation();
            }else if (newsType == 6) {
                ARouter.getInstance().build("/home/yiguiaccessorydetail")
                        .withString("isform","banner").withString("newsId",id)
                        .withString("title",title).withString("imgPath",thumbPath).navigation();
            }else if (newsType == 11) {
                ARouter.getInstance().build("/course/cursysdetail")
                        .withString("isform","banner").withString("newsId",id)
                        .withString("title",title).withString("imgPath",thumbPath).navigation();
            }else if (newsType == 12) {
               ARouter.getInstance().build("/course/gongxiudetail").withString("newsId",id).withString("thumbPath",thumbPath).navigation();
            }else if (newsType == 32) {
                ARouter.getInstance().build("/asks/kanbucidi").withString("newsType",newsType+"").withString("newsId",id).withString("mulutitle",title).navigation();
            }else if (newsType == 41) {
                // A saved playback record for this playlist id makes the list open at its last
                // position; without one the page gets only the playlist id.
                ContinueActionEntry mContinueActionEntry = PlayTimeDbManager.getImpl().queryContinueAntionEntryById(id);
                if (mContinueActionEntry != null){
                    ARouter.getInstance().build("/fm/sowingsinglist").withLong("playlistId",Long.parseLong(id)).withInt("index",mContinueActionEntry.getLastPosition()).navigation();
                }else {
                    ARouter.getInstance().build("/fm/sowingsinglist").withLong("playlistId",Long.parseLong(id)).navigation();
                }
            }else if (newsType == 201){
                ARouter.getInstance().build("/asks/singlepicviewer")
                        .withString("newsId",id).withString("title",title)
                        .withString("thumbPath",thumbPath).navigation();
            }else if (newsType == 42) {
                ARouter.getInstance().build("/asks/voidejidetail").withString("newsId",id).withString("title",title).navigation();
            }else if (newsType == 81) {
                ARouter.getInstance().build("/common/bookinfo").withString("newsId",id).navigation();
            }else if (newsType == 43) {
                ARouter.getInstance().build("/common/videoBroadCast").withString("newsId",id).navigation();
            }else if (newsType == 10) {
                ARouter.getInstance().build("/home/todayMaster").withString("newsId",id).navigation();
            }else if (newsType == 51) {
                ARouter.getInstance().build("/home/todayAsk").withString("newsId",id).navigation();
            }else if (newsType == 52) {
                ARouter.getInstance().build("/home/jysearchresultdetail")
                        .withLong("id",Long.parseLong(id)).navigation();
            }else if (newsType == 13){
                // Unlike the jumpType overload, which casts a long, this parses the string id, so
                // a value outside int range throws and is swallowed below.
                ARouter.getInstance().build("/course/curmain").withInt("seriesId", Integer.parseInt(id)).navigation();
            }else if (newsType == 73){
                ARouter.getInstance().build("/common/theme").withSerializable("newsId",id).withString("title",title).navigation();
            }else if (newsType == 250){
                ARouter.getInstance().build("/home/newsvideodetailpro").withString("newsid",id).navigation();
            }
            // Reached by every type whose branch did not throw, so the server counts a read even
            // for types with no route.
            CommonRequestUtil.addReadCount(id,newsType+"");
        }catch (Exception e){}
    }

    /**
     * Type 2 is a downloadable book whose fileType holds the file path or URL; every other type
     * drops fileName and continues to the five-argument overload.
     */
    public static void skipTo(String id,String thumbPath,String title,int newsType,String fileType,String fileName){
        if (newsType == 2) {
            mQuietDownloader = QuietDownloader.getImpl();
            // Registers the shared watcher so the downloader reports progress of the book download
            // that showBook may start below.
            mQuietDownloader.addObserver(watcher);
            fileThumbPath = ToolBox.getThumbPath(thumbPath);
            bookId = id;
            bookName = title;
            bookThumb = fileThumbPath;
            bookFilePath = fileType;
            bookFileName = fileName;
            // Resource host prefix, used only when fileType is a relative path: "books/a.epub"
            // becomes the host prefix followed by "books/a.epub", while any value containing
            // "http" is used unchanged.
            String nUrl = SharedPreferenceUtil.getString("HOST_RES");
            // An empty path stops here after the book fields are already set and the watcher
            // registered, and no read count is posted.
            if (TextUtils.isEmpty(fileType))return;
            if (fileType.contains("http")){
                showBook(fileType,fileName);
            }else {
                showBook(nUrl+fileType,fileName);
            }
            CommonRequestUtil.addReadCount(id,newsType+"");
        }else {
            skipTo(id,thumbPath,title,newsType,fileType);
        }
    }

    /**
     * Type 61 opens webUrl in the in-app web view; every other type drops webUrl and goes to the
     * six-argument overload.
     */
    public static void skipTo(String id,String thumbPath,String title,int newsType,String fileType,String fileName,String webUrl){
        if (newsType == 61) {
            Logger.e("跳转到网页"+title);
            ARouter.getInstance().build("/common/webview").withString("url",webUrl).withString("title",title).navigation();
            CommonRequestUtil.addReadCount(id,newsType+"");
        }else {
            skipTo(id,thumbPath,title,newsType,fileType,fileName);
        }

    }

    /**
     * Type 201 adds the original file path as an extra, which the four-argument overload does not;
     * type 61 uses fileType as the page URL; any other type goes on to the four-argument overload.
     */
    public static void skipTo(String id,String thumbPath,String title,int newsType,String fileType){
        if (newsType == 201) {
            ARouter.getInstance().build("/asks/singlepicviewer")
                    .withString("newsId",id)
                    .withString("title",title)
                    .withString("thumbPath",thumbPath)
                    .withString("orifilePath",fileType)
                    .navigation();
            CommonRequestUtil.addReadCount(id,newsType+"");
        }else if (newsType == 61){
            if (TextUtils.isEmpty(fileType)){
                // With no URL the id is handed to SchemaPresenter to open the page, and this
                // branch posts no read count.
                SchemaPresenter.toCommonWebviewActivity(id);
            }else {
                ARouter.getInstance().build("/common/webview").withString("url",fileType).withString("title",title).navigation();
                CommonRequestUtil.addReadCount(id,newsType+"");
            }
        }else {
            skipTo(id,thumbPath,title,newsType);
        }
    }

    /**
     * Type-41 items first query their attachment list on an IO thread and handle the reply on the
     * main thread; every other type goes straight into the seven-argument skipTo.
     */
    public static void skip(AndroidNews andoidnews,String mThumbPath){
            Logger.e("当前newstype=="+andoidnews.getNewsType());
            if (andoidnews.getNewsType() == 41){
                String url = CommonUrlPath.COMMON_GET_ATTACH;
                RequestParams params = new RequestParams();
                params.put("newsId",andoidnews.getId());
                Net.getService(CommonApiService.class).queryAttachList(url,params.paramsMap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseNetBean<List<AndroidAttach>>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(BaseNetBean<List<AndroidAttach>> listBaseNetBean) {
                                // Exactly one attachment plays at once; several go through the
                                // chain, which for type 41 opens the playlist page; an
                                // unsuccessful reply or an empty list does nothing.
                                if (listBaseNetBean!=null&&listBaseNetBean.isSuccess()){
                                    List<AndroidAttach> listBeans = listBaseNetBean.getData();
                                    if (!CollectionsTool.isEmpty(listBeans)){
                                        if (listBeans.size() == 1) {
                                            beginPlay(andoidnews,listBeans);
                                        }else {
                                            skipTo(andoidnews.getId()+"",mThumbPath,andoidnews.getNewsTitle(),andoidnews.getNewsType(),andoidnews.getFilePath(),andoidnews.getFileName(),andoidnews.getShortcutLink());
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed request still opens the item through the chain, so the
                                // user lands on the playlist page instead of nowhere.
                                skipTo(andoidnews.getId()+"",mThumbPath,andoidnews.getNewsTitle(),andoidnews.getNewsType(),andoidnews.getFilePath(),andoidnews.getFileName(),andoidnews.getShortcutLink());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }else {
                skipTo(andoidnews.getId()+"",mThumbPath,andoidnews.getNewsTitle(),andoidnews.getNewsType(),andoidnews.getFilePath(),andoidnews.getFileName(),andoidnews.getShortcutLink());
            }

    }

    /**
     * Builds a one-entry playlist from the first attachment and installs it in
     * SowingSinglePlayManager at index 0, with the news id, titles, image and attachment count
     * describing the list, then opens the player page.
     */
    private static void beginPlay(AndroidNews andoidnews,List<AndroidAttach> listBeans){
        List<MusicEntry> tempList = new ArrayList<>();
        AndroidAttach mAndroidAttach = listBeans.get(0);
        MusicEntry tempMusicEntry = new MusicEntry();
        tempMusicEntry.setName(mAndroidAttach.getOriFileName());
        tempMusicEntry.setUrl(mAndroidAttach.getOriFilePath());
        tempMusicEntry.setLength(mAndroidAttach.getPlayTime());
        tempMusicEntry.setTextUrl(mAndroidAttach.getCapthPath());
        tempMusicEntry.setId(mAndroidAttach.getId());
        // fall back to the news thumbnail when the attachment has none
        tempMusicEntry.setBgImgpath(TextUtils.isEmpty(mAndroidAttach.getThumbPath()) ? andoidnews.getThumbPath() : mAndroidAttach.getThumbPath());
        tempList.add(tempMusicEntry);
        SowingSinglePlayManager.getInstance().setCurrentSowingSingleList(tempList);
        SowingSinglePlayManager.getInstance().setCurrentSowingSingleIndex(0);
        SowingSinglePlayManager.getInstance().setPlaylistId(andoidnews.getId());
        SowingSinglePlayManager.getInstance().setNewTitle(andoidnews.getNewsTitle());
        SowingSinglePlayManager.getInstance().setNewSubTitle(andoidnews.getNewsSubtitle());
        SowingSinglePlayManager.getInstance().setImgPath(andoidnews.getThumbPath());
        SowingSinglePlayManager.getInstance().setAudioCount(andoidnews.getAttachCount()+"");
        // When this attachment is already the current playing id, the player is told not to change
        // its play type; otherwise it is told to change it. The id is stored as current in both
        // cases.
        if (Mp3PlayerManager.getInstance().getCurrentPlayingId() == mAndroidAttach.getId()){
            Mp3PlayerManager.getInstance().setShouldChangePlayType(false);
        }else {
            Mp3PlayerManager.getInstance().setShouldChangePlayType(true);
        }
        Mp3PlayerManager.getInstance().setCurrentPlayingId(mAndroidAttach.getId());
        // Marks playback as a song list, matching the list just installed in
        // SowingSinglePlayManager.
        Mp3PlayerManager.getInstance().setMp3VideoType(Mp3VideoType.SONGLIST);
        ARouter.getInstance().build("/fm/fmplayer").navigation();
    }
    /**
     * Matches the URI text against the WebUrlUtils share patterns in order, and the first pattern
     * found anywhere in the link decides the route, so a pattern must be tested before any shorter
     * pattern it contains. A missing or non-numeric id makes the parse throw, and the exception
     * reaches the caller.
     */
    public static  void jumpToDetil(Uri uri)throws Exception {
        String uriStr = uri.toString();
        Postcard mPostcard;
        ARouter mARouter = ARouter.getInstance();
        Logger.e("path=="+uriStr);
        if (uriStr.contains(WebUrlUtils.shareSongList())){
            long playlistId = Long.parseLong(uri.getQueryParameter("id"));
            mARouter.build("/fm/sowingsinglist").withLong("playlistId",playlistId).navigation();
        }else if (uriStr.contains(WebUrlUtils.shareCourse())){
            long playlistId = Long.parseLong(uri.getQueryParameter("id"));
            String titlec = uri.getQueryParameter("title");
            if (!TextUtils.isEmpty(titlec)){
                // The title arrives URL-encoded in UTF-8 and is decoded before it is shown as a
                // page title.
                titlec = URLDecoder.decode(titlec, "utf-8");
            }
            mARouter.build("/course/cursysdetail").withString("newsId",playlistId+"").withString("isform","banner").withString("title",titlec).navigation();
        }else if (uriStr.contains(WebUrlUtils.shareSong())){
            long id = Long.parseLong(uri.getQueryParameter("id"));
            // Only the presence of a type parameter matters: any numeric value opens the song, a
            // non-numeric one throws, and its absence opens the song's attachment view.
            Long piciture = uri.getQueryParameterNames().contains("type") ? Long.valueOf(uri.getQueryParameter("type")) : null;
            if (piciture != null){
                SchemaPresenter.toSong(id);
            }else {
                SchemaPresenter.toSongAttach(id);
            }
        }else if (uriStr.contains(WebUrlUtils.shareDetail())) {
            long id = Long.parseLong(uri.getQueryParameter("id"));
            mARouter.build("/home/newsdetail").withLong("id",id).navigation();
        }else if (uriStr.contains(WebUrlUtils.shareTuji())) {
            long id = Long.parseLong(uri.getQueryParameter("id"));
            SchemaPresenter.toTuJi(id);
        }else if (uriStr.contains(WebUrlUtils.shareCourseZhuanti())){
            int id = Integer.parseInt(uri.getQueryParameter("id"));
            mARouter.build("/course/curmain").withInt("seriesId",id).navigation();
        }else if (uriStr.contains(WebUrlUtils.shareYiGuiJiFuJian())){
            long id = Long.parseLong(uri.getQueryParameter("id"));
            mARouter.build("/home/yiguiaccessorydetail").withString("newsId",id+"").withString("isform","banner").navigation();
        }else if (uriStr.contains(WebUrlUtils.shareJiaChi())){
            // This link carries no id; ChangeTitleUtil picks which of the two blessing pages
            // opens.
            if (ChangeTitleUtil.shouldChangeView()){
                mARouter.build("/asks/bedblessingnewyear").navigation();
            }else {
                mARouter.build("/asks/bedblessing").navigation();
            }
        }else if (uriStr.contains(WebUrlUtils.shareFaYu())){
            long id = Long.parseLong(uri.getQueryParameter("id"));
            SchemaPresenter.toMasterSaying(id);
        }else if (uriStr.contains(WebUrlUtils.shareLive())){
            int id = Integer.parseInt(uri.getQueryParameter("id"));
            mARouter.build("/course/livenewsroom").withInt("currlumId",id).navigation();
        }else if (uriStr.contains(WebUrlUtils.shareLiveList())){
            mARouter.build("/course/zhibolist").navigation();
        }else if (uriStr.contains(WebUrlUtils.shareYiGuiJi())){
            int id = Integer.parseInt(uri.getQueryParameter("id"));
            SchemaPresenter.toYiGuiJi(id);
        }else if (uriStr.contains(WebUrlUtils.shareVideo())){
            int id = Integer.parseInt(uri.getQueryParameter("id"));
            String back = uri.getQueryParameter("back");
            // The back parameter names the page to return through; an empty value or one that
            // getBackInfo does not recognise navigates nowhere.
            if (!TextUtils.isEmpty(back)){
                UrlVideoBack mUrlVideoBack = UrlVideoBack.getBackInfo(back);
                if (mUrlVideoBack != null){
                    if (mUrlVideoBack == UrlVideoBack.LITTLEVIDEO){
                        SchemaPresenter.toSingleLittleVideo(id);
                    }else {
                        Logger.e("router---path===="+mUrlVideoBack.getRoutePath());
                        // The route comes from the back value, and its extras depend on the case:
                        // GONGXIUDETAIL sends backId as the news id, VIDEODETAIL and VIDEO send
                        // the video id as a long, VIDEOJI sends backId plus the video id as the
                        // attachment id, and any other value navigates without extras.
                        mPostcard = mARouter.build(mUrlVideoBack.getRoutePath());
                        if (mUrlVideoBack == UrlVideoBack.GONGXIUDETAIL){
                            // backId is parsed to int and turned back into a string, so a
                            // non-numeric backId throws instead of being passed on.
                            mPostcard.withString("newsId",Integer.parseInt(uri.getQueryParameter("backId"))+"");
                        }else if (mUrlVideoBack == UrlVideoBack.VIDEODETAIL){
                            mPostcard.withLong("id",id);
                        }else if (mUrlVideoBack == UrlVideoBack.VIDEO){
                            mPostcard.withLong("id",id);
                        }
                        else if (mUrlVideoBack == UrlVideoBack.VIDEOJI){
                            mPostcard.withString("newsId", Integer.parseInt(uri.getQueryParameter("backId"))+"" );
                            mPostcard.withString("attachId",id+"");
                        }
                        mPostcard.navigation();
                    }
                }
            }
        }else if(uriStr.contains(WebUrlUtils.shareWebViewUrl())){
            String url = uri.getQueryParameter("url");
            if (!TextUtils.isEmpty(url)){
                // The target page arrives as a URL-encoded query value and is decoded as UTF-8
                // before the host check below.
                url = URLDecoder.decode(url, "utf-8");
                Logger.e("转码之后的url=="+url);
                // a link opens only the app's own pages in its web view
                if (APPConfig.isOwnHost(url)){
                    ARouter.getInstance().build("/common/webview").withString("url",url).navigation();
                }
            }
        }
    }

    /**
     * Receives the result intent of an activity started by jumpWithResult.
     */
    public interface OnActivityResultInterface{
        void activityResult(Intent resultIntent);
    }

    /**
     * A null activity or empty path returns without doing anything. LogisticsCenter.completion
     * fills in the destination class for the route, and only that class goes into the Intent, so
     * the postcard carries no extras. The callback gets the result intent on success; errors from
     * the result stream are ignored.
     */
    public static void jumpWithResult(Activity mContext, String path, OnActivityResultInterface onActivityResultInterface){
        if (mContext == null){
            return;
        }
        if (TextUtils.isEmpty(path)){
            return;
        }
        Postcard mPostcard = ARouter.getInstance().build(path);
        LogisticsCenter.completion(mPostcard);
        Class<?> destination = mPostcard.getDestination();
        Intent mIntent = new Intent(mContext,destination);
        RxActivityResult.on(mContext).startIntent(mIntent).map(r->r.data()).subscribe(new Consumer<Intent>() {
            @Override
            public void accept(Intent intent) throws Exception {
                onActivityResultInterface.activityResult(intent);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }
    /**
     * Reacts only to entries whose name equals fileTitle, the book being opened: completion opens
     * the local file, while an error or a pause just closes the loading dialog.
     */
    static DataUpdatedWatcher watcher = new DataUpdatedWatcher() {
        @Override
        public void notifyUpdate(DownloadEntry entry) {
            Logger.e(entry.toString());
            if (entry.status == DownloadEntry.Status.COMPLETED){
                     if (entry.name.equals(fileTitle)){
                         createBook(downLoadPdfFile.toString());
                     }
            }else if (entry.status == DownloadEntry.Status.ERROR || entry.status == DownloadEntry.Status.PAUSED){
                if (entry.name.equals(fileTitle)){
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            }

        }
    };
    /**
     * fileTitle is everything after the last slash, so ".../files/abc.pdf" gives "abc.pdf". A
     * local copy that exists and is not empty opens at once; otherwise the file is downloaded, and
     * the watcher opens it when the download completes.
     */
    private static void showBook(String nUrl, String filname) {
        fileTitle = nUrl.substring(nUrl.lastIndexOf("/")+1, nUrl.length());
        Logger.e("fileName=="+nUrl+"---"+fileTitle);
        downLoadPdfFile = mQuietDownloader.getConfigs().getDownloadFile(fileTitle);

        if (downLoadPdfFile.exists() && FileUtils.getFileSize(downLoadPdfFile) > 0) {
            createBook(downLoadPdfFile.toString());
        } else {
            // The mobile-data toast shows only on a 4G connection when the preference check allows
            // it, and a value is then written under the book dialog key.
            if (NetWatchdog.is4GConnected(APPConfig.getContext()) && SharedPreferenceUtil.shouldContinueOrShow4GDialogInBook()) {
                ToastUtils.showMessageShort(APPConfig.getContext().getString(R.string.wifito4g_toast));
                SharedPreferenceUtil.putString("ACCESS_WIFIDIALOG_BOOK_SHOW", "2");
            }
            download(nUrl,fileTitle,filname);
        }
    }

    /**
     * The id argument is fileTitle and becomes both the entry id and its name, which is what lets
     * the watcher recognise this download. URLs ending in "pdf" are tagged "pdf" and all others
     * "book".
     */
    private static void download(String url,String id,String newstitle) {
            DownloadEntry mDownloadEntry = new DownloadEntry();
            mDownloadEntry.id = id;
            mDownloadEntry.newstitle = newstitle;
            if (url.endsWith("pdf")) {
                mDownloadEntry.newstype = "pdf";
            } else {
                mDownloadEntry.newstype = "book";
            }
            mDownloadEntry.url = url;
            mDownloadEntry.name = id;
            mDownloadEntry.bookId = bookId;
            // The stored thumbnail path is relative, so the resource host prefix is added before
            // it.
            mDownloadEntry.thumbPath = SharedPreferenceUtil.getString("HOST_RES")+fileThumbPath;
            mQuietDownloader.download(mDownloadEntry);
            loadingDialog = new LoadingDialog.Builder(APPConfig.getContext())
                    .setCancelOutside(true)
                    .setShowMessage(true)
                    .create();
            loadingDialog.show();
    }

    /**
     * Closes and clears the loading dialog first so it does not stay over the viewer. PDFs open in
     * the PDF viewer route with the original file path, not the local file, and their download
     * entry is then deleted by fileTitle; any other file opens in KooReader from its local path
     * along with the saved book fields.
     */
    private static void createBook(String fileName) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
            if (fileName.endsWith("pdf")) {
                ARouter.getInstance().build("/asks/pdfviewer").withString("thumbpath",bookThumb)
                        .withString("urlpath",bookFilePath).withString("title",bookName).navigation();
                mQuietDownloader.deleteById(fileTitle);
            } else {
                Intent intent = new Intent(APPConfig.getContext(), KooReader.class);
                intent.setData(Uri.parse(fileName));
                Logger.e(bookId + "--" + bookName + "--" + bookThumb + "--" + bookFilePath + "--" + bookFileName);
                intent.putExtra("bookId", bookId);
                intent.putExtra("bookName", bookName);
                intent.putExtra("bookThumb", bookThumb);
                intent.putExtra("filePath", bookFilePath);
                intent.putExtra("fileName", bookFileName);

                // Starting an activity from a context that is not an Activity needs
                // FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                APPConfig.getContext().startActivity(intent);
            }

    }
}
