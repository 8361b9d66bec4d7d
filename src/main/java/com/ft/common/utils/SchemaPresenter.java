/*
 * Turns a content id into a screen: each static method asks the server for the item, then opens an
 * ARouter route built from the reply. All of them build RequestParams, call
 * Net.getService(CommonApiService.class) with its paramsMap, run the request on the io scheduler,
 * and handle the reply on the Android main thread. A page opens only when the wrapper reports
 * success and its data is present. Otherwise nothing happens, since onError, onSubscribe and
 * onComplete are empty. The two audio methods fill the shared single-play list and player flags
 * before opening the player route.
 */
package com.ft.common.utils;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.api.CommonApiService;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.bean.AndroidNews;
import com.ft.common.bean.AudioBean;
import com.ft.common.bean.ColumnBean;
import com.ft.common.bean.MasterSayingBean;
import com.ft.common.bean.NcColumn;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.net.RequestParams;
import com.ft.funcmp3.Mp3PlayerManager;
import com.ft.funcmp3.Mp3VideoType;
import com.ft.funcmp3.MusicEntry;
import com.ft.funcmp3.manager.SinglePleyManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * There is no instance state; every method is static, and each call starts its own independent
 * request.
 */
public class SchemaPresenter {
    /**
     * 易鬼迹页面
     * @param topicId
     */
    public static void toYiGuiJi(long topicId) {
        String url = CommonUrlPath.QUEST_GETCOLUMNBYID;
        RequestParams params = new RequestParams();
        // This endpoint takes the key "columnId", while toCommonIndex sends its column id under
        // "id".
        params.put("columnId", topicId);
        Net.getService(CommonApiService.class).queryColumnById(url,params.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<ColumnBean>>() {
                    // The Disposable is not kept, so nothing in this class can stop the request
                    // once it has started; the same holds for every observer below.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<ColumnBean> columnBeanBaseNetBean) {
                        // Navigation needs a non-null wrapper, isSuccess true and non-null data;
                        // the later bean null test repeats the data check.
                        if (columnBeanBaseNetBean != null) {
                            if (columnBeanBaseNetBean.isSuccess()) {
                                if (columnBeanBaseNetBean.getData() != null) {
                                    ColumnBean bean = columnBeanBaseNetBean.getData();
                                    if (bean != null) {
                                        // The detail page receives the id taken from the server's
                                        // bean, not the topicId argument. The title goes through
                                        // withSerializable, which accepts a String.
                                        ARouter.getInstance().build("/home/yiguidetail")
                                                .withSerializable("title", bean.getColName())
                                                .withString("desc",bean.getColDesc())
                                                .withString("thumbPath",bean.getThumbPath())
                                                .withString("id",bean.getId())
                                                .navigation();
                                    }
                                }
                            }
                        }
                    }

                    // When the request fails, no page opens and nothing is shown or logged.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 打开图集 类型变为多图形式
     * @param id
     */
    public static void toTuJi(long id) {
        String url = CommonUrlPath.POST_GET_ANDROIDNEWS;
        RequestParams params = new RequestParams();
        // The request uses "newsId", and the id is sent as a long.
        params.put("newsId", id);
        Net.getService(CommonApiService.class).queryNewsById(url, params.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<AndroidNews>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<AndroidNews> androidNewsBaseNetBean) {
                        if (androidNewsBaseNetBean != null) {
                            if (androidNewsBaseNetBean.isSuccess() && androidNewsBaseNetBean.getData() != null) {
                                AndroidNews news = androidNewsBaseNetBean.getData();
                                // The route receives the requested id, not the one in the reply,
                                // turned into text by concatenation: 42 becomes "42". Only the
                                // title is read from the reply.
                                ARouter.getInstance().build("/asks/picviewer").withString("newsId", id + "")
                                        .withString("title", news.getNewsTitle())
                                        .navigation();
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
     * 打开mp3
     * @param id 文件id
     */
    public static void toSongAttach(long id) {
        String url = CommonUrlPath.POST_GET_AUDIO;
        RequestParams params = new RequestParams();
        params.put("id", id);
        Net.getService(CommonApiService.class).queryAudioById(url, params.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<AudioBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<AudioBean> data) {
                        if (data != null) {
                            if (data.isSuccess() && data.getData() != null) {
                                AudioBean bean = data.getData();
                                // The player gets a list holding this one entry, built from the
                                // audio reply.
                                List<MusicEntry> musicEntries = new ArrayList<>();
                                MusicEntry entry = new MusicEntry();
                                // bean is already non-null from the data check above, so the
                                // setters after this guard also run safely without one.
                                if (bean != null) {
                                    entry.setName(bean.getNewsTitle());
                                }
                                entry.setUrl(bean.getFilePath());
                                entry.setLength(bean.getPlayTime());
                                entry.setId(bean.getId());
                                entry.setTextUrl(bean.getCaptionPath());
                                entry.setBgImgpath(bean.getThumbPath());
                                musicEntries.add(entry);
                                // Order matters: the list is set first, so that index 0 selects
                                // its only entry. Then the player is told to switch into single
                                // mode, and only after that is the player route opened.
                                SinglePleyManager.getInstance().setCurrentSingleList(musicEntries);
                                SinglePleyManager.getInstance().setCurrentSingleIndex(0);
                                Mp3PlayerManager.getInstance().setShouldChangePlayType(true);
                                Mp3PlayerManager.getInstance().setMp3VideoType(Mp3VideoType.SINGLE);
                                ARouter.getInstance().build("/fm/fmplayer").navigation();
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
     * radio
     * @param newsId
     */
    public static void toSong(long newsId) {
        // This uses the same news endpoint as toTuJi, but the reply feeds the audio player instead
        // of a picture viewer.
        String url = CommonUrlPath.POST_GET_ANDROIDNEWS;
        RequestParams params = new RequestParams();
        params.put("newsId", newsId);
        Net.getService(CommonApiService.class).queryNewsById(url,params.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<AndroidNews>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<AndroidNews> data) {
                        if (data != null) {
                            if (data.isSuccess() && data.getData() != null) {
                                AndroidNews bean = data.getData();
                                List<MusicEntry> entries = new ArrayList<>();
                                MusicEntry entry = new MusicEntry();
                                if (bean != null) {
                                    entry.setName(bean.getNewsTitle());
                                }
                                entry.setUrl(bean.getFilePath());
                                entry.setLength(bean.getPlayTime());
                                entry.setId(bean.getId());
                                entry.setTextUrl(bean.getCaptionPath());
                                entry.setBgImgpath(bean.getThumbPath());
                                // This flag is the only field that differs from the entry built in
                                // toSongAttach; the list, index, flags and route are the same.
                                entry.setQXZXHX(true);
                                entries.add(entry);
                                SinglePleyManager.getInstance().setCurrentSingleList(entries);
                                SinglePleyManager.getInstance().setCurrentSingleIndex(0);
                                Mp3PlayerManager.getInstance().setShouldChangePlayType(true);
                                Mp3PlayerManager.getInstance().setMp3VideoType(Mp3VideoType.SINGLE);
                                ARouter.getInstance().build("/fm/fmplayer").navigation();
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
     *  打开短视频
     * @param newsId
     */
    public static void toSingleLittleVideo(long newsId) {
        String url = CommonUrlPath.POST_GET_ANDROIDNEWS;
        RequestParams params = new RequestParams();
        params.put("newsId", newsId);
        Net.getService(CommonApiService.class).queryNewsById(url,params.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<AndroidNews>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<AndroidNews> data) {
                        if (data != null) {
                            if (data.isSuccess() && data.getData() != null) {
                                AndroidNews bean = data.getData();
                                // The video page's key is lowercase "newsid". Its value is the
                                // reply's id turned into a string, not the newsId argument.
                                ARouter.getInstance().build("/home/littlevideosingle").withString("newsid", bean.getId() + "").navigation();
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
     * 大师说
     * @param id
     */
    public static void toMasterSaying(long id) {
        String url = CommonUrlPath.QUERY_MASTERSAYING;
        RequestParams params = new RequestParams();
        params.put("id", id);
        Net.getService(CommonApiService.class).queryMasterSaying(url,params.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<MasterSayingBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<MasterSayingBean> data) {
                        if (data != null) {
                            if (data.isSuccess() && data.getData() != null) {
                                MasterSayingBean bean = data.getData();
                                if (bean != null) {
                                    // The publish time passes through longString2YYMMDD. A null
                                    // result from a failed parse, or an empty string, means the
                                    // daily page is not opened, because TextUtils.isEmpty is true
                                    // for both.
                                    String time = longString2YYMMDD(bean.getPublishTime());
                                    if (!TextUtils.isEmpty(time)) {
                                        ARouter.getInstance().build("/home/daily").withString("time", time).navigation();
                                    }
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
     * Parses the leading "yyyyMMdd" part of the string and formats the result back with the same
     * pattern, which yields an eight-digit day. SimpleDateFormat.parse reads from the start and
     * ignores trailing characters, so text after the first eight digits is dropped. The default
     * lenient mode rolls an out-of-range month or day into the next valid date instead of failing.
     */
    private static String longString2YYMMDD(String string) {
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMdd");
        try {
            Date date = sdf2.parse(string);
            // A second formatter with the same pattern and the default time zone writes the parsed
            // Date back, so the calendar day read in is kept.
            return new SimpleDateFormat("yyyyMMdd").format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Only ParseException is caught; after it is printed, the method returns null.
        return null;
    }

    /**
     * 打开栏目首页
     * @param columnid
     */
    public static void toCommonIndex(long columnid) {
        String url = CommonUrlPath.ULR_QUERYCOLUMBBYID;
        RequestParams params = new RequestParams();
        // The column id is sent under the key "id".
        params.put("id", columnid);
        Net.getService(CommonApiService.class).queryCDHKColumnById(url,params.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<NcColumn>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<NcColumn> columnBeanBaseNetBean) {
                        // Success and a non-null wrapper are tested together here; the data's null
                        // test comes just after.
                        if (columnBeanBaseNetBean != null && columnBeanBaseNetBean.isSuccess()) {
                            NcColumn bean = columnBeanBaseNetBean.getData();
                            if (bean != null) {
                                // The whole NcColumn is handed over as a Serializable extra, so
                                // the column page gets every field the server returned without a
                                // second lookup.
                                ARouter.getInstance().build("/common/commonindex").withSerializable("column", bean).navigation();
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
     * 打开g网页 跳转为 包含标题的
     * @param newsId
     */
    public static void toCommonWebviewActivity(String newsId) {
        String url = CommonUrlPath.POST_GET_ANDROIDNEWS;
        RequestParams params = new RequestParams();
        // The id arrives here as a String and is put as is, while the other methods pass a long.
        params.put("newsId", newsId);
        Net.getService(CommonApiService.class).queryNewsById(url,params.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<AndroidNews>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<AndroidNews> data) {
                        if (data != null) {
                            if (data.isSuccess() && data.getData() != null) {
                                AndroidNews bean = data.getData();
                                // The web page opens the item's shortcut link from the reply, with
                                // the item's title as its heading. The id passed in is used only
                                // for the lookup.
                                ARouter.getInstance().build("/common/webview").withString("url", bean.getShortcutLink()).withString("title", bean.getNewsTitle()).navigation();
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
}
