/*
 * Fetches audio for several playback sources from the server and appends the results, as
 * MusicEntry items, to the list held by that source's singleton play manager; two other methods
 * instead fetch a play auth or a play URL for a vid. Each method builds a RequestParams map, calls
 * one Mp3ApiService method through Net.getService, runs the request on the RxJava io scheduler and
 * handles the result on the Android main thread. The list methods read the manager's current list,
 * add to it and store it back before calling requesetSuccess, so the managers hold the state that
 * callers read after the callback. Results reach the caller only through the callback objects, and
 * no method returns a value or keeps its Disposable.
 */
package com.ft.funcmp3;

import android.text.TextUtils;

import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.net.RequestParams;
import com.ft.common.utils.CalendarUtil;
import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.Logger;
import com.ft.funcmp3.api.Mp3ApiService;
import com.ft.funcmp3.api.Mp3UrlPath;
import com.ft.funcmp3.bean.AudioBroadcastBeanInMp3;
import com.ft.funcmp3.bean.CurriculumSystemMainBeanInMp3;
import com.ft.funcmp3.bean.SwoingSingleBeanInMp3;
import com.ft.funcmp3.bean.VidInfo;
import com.ft.funcmp3.bean.YiGuiDetailBeanInMp3;
import com.ft.funcmp3.manager.CollectDetailPlayManager;
import com.ft.funcmp3.manager.CurriculumSystemPlayManager;
import com.ft.funcmp3.manager.MasterSayingPlayManager;
import com.ft.funcmp3.manager.RadiogramPlayManager;
import com.ft.funcmp3.manager.ReadJingZhouPlayManager;
import com.ft.funcmp3.manager.SowingSinglePlayManager;
import com.ft.funcmp3.manager.YiGuiDetailPlayManager;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and no fields, so all state it touches lives in the play manager
 * singletons.
 */
public class MusicRequestUtil {
    //获取阳光女声的单条数据
    public static void getFmNext(final ServiceRequestCallBack serviceRequestCallBack) {
        //请求的接口地址
        String url = Mp3UrlPath.QUERY_FM_AUDIOS_RANDOM;
        //获取ids的集合
        List<MusicEntry> tempList = RadiogramPlayManager.getInstance().getFmEntysList();
        // Collects the ids of every entry already in the radio list, in list order, so the server
        // receives the set of items the client already holds.
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < tempList.size(); i++) {
            ids.add(tempList.get(i).getId());
        }
        //设置请求参数
        RequestParams params = new RequestParams();
        // Gson writes the id list as a JSON array, for example ids 5 and 9 become "[5,9]" and an
        // empty list becomes "[]", and that text is sent as one parameter value.
        String senddata = new Gson().toJson(ids);
        params.put("filterNewsIds", senddata);
        // The current time, formatted by CalendarUtil, is sent with each random request alongside
        // the filter ids.
        params.put("time", CalendarUtil.getCurrentDateHHmmss());
        //请求网络
        Net.getService(Mp3ApiService.class)
                .queryFmAudiosRandom(url, params.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<AudioBroadcastBeanInMp3>>() {
                    // The Disposable is not stored, so nothing in this class can cancel the
                    // request once it starts.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<AudioBroadcastBeanInMp3> response) {
                        // A null response body is reported to the caller as a failure, the same as
                        // a server error.
                        if (response == null) {
                            serviceRequestCallBack.requestFail();
                            return;
                        }
                        // Only a response whose isSuccess is true is used; any other server status
                        // goes to requestFail in the else branch.
                        if (response.isSuccess()) {
                            //获取data
                            AudioBroadcastBeanInMp3 data = response.getData();
                            if (data == null) {
                                return;
                            }
                            // Maps the single returned item onto an entry: newsTitle becomes the
                            // name, filePath the url, playTime the length and thumbPath the
                            // background image.
                            MusicEntry musicEntry = new MusicEntry();
                            musicEntry.setName(data.getNewsTitle());
                            musicEntry.setUrl(data.getFilePath());
                            musicEntry.setLength(data.getPlayTime());
                            musicEntry.setId(data.getId());
                            musicEntry.setBgImgpath(data.getThumbPath());
                            // The list is read again here rather than reusing the one read before
                            // the request, so the append works on whatever the manager holds when
                            // the response arrives.
                            List<MusicEntry> tempList = RadiogramPlayManager.getInstance().getFmEntysList();
                            // Keeps the radio list at 100 entries: when it holds exactly 100, the
                            // oldest entry at index 0 is dropped before the append, so 100 becomes
                            // 99 and then 100 again. The check is for equality, so a list that
                            // already has more than 100 entries is not trimmed.
                            if (tempList.size() == 100) {
                                tempList.remove(0);
                            }
                            tempList.add(musicEntry);
                            // The list is stored back in the manager before the index is set, so
                            // the index always refers to the stored list.
                            RadiogramPlayManager.getInstance().setFmEntysList(tempList);
                            // Points the current index at the entry just appended, which is the
                            // last one, so with 100 entries the index becomes 99 and the new item
                            // is the one to play.
                            RadiogramPlayManager.getInstance().setCurrentFmIndex(tempList.size() - 1);
                            // The callback runs only after the manager holds the new list and
                            // index, so a caller can read them straight away.
                            serviceRequestCallBack.requesetSuccess();
                        } else {
                            serviceRequestCallBack.requestFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parse errors both end in requestFail; the Throwable is not
                        // passed on, so the caller cannot tell the two apart.
                        serviceRequestCallBack.requestFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    //获取播种聆听的单条数据
    public static void getSwoingSingleNext(int page, String sourceType, final ServiceRequestCallBack serviceRequestCallBack) {
        //请求的接口地址
        String url;
        //参数
        RequestParams params = new RequestParams();
        // pageNum is passed through unchanged and the page size is fixed at 20, so the caller
        // tracks which page to ask for next.
        params.put("pageNum", page);
        params.put("pageSize", 20);
        // A sourceType of exactly "create" selects the favorites endpoint; null, empty or any
        // other value selects the playlist endpoint.
        if (!TextUtils.isEmpty(sourceType) && sourceType.equals("create")) {
            url = Mp3UrlPath.QUERY_FM_AUDIOS_BYID_FROM_COLLECT;
            // The same id from the manager is sent in both branches; only the parameter name,
            // favoritesId here or playlistId below, and the URL differ.
            params.put("favoritesId", SowingSinglePlayManager.getInstance().getPlaylistId());
        } else {
            url = Mp3UrlPath.QUERY_FM_AUDIOS_BYID;
            params.put("playlistId", SowingSinglePlayManager.getInstance().getPlaylistId());
        }
        // The sort direction is sent for both endpoints, so pages are only consistent if the
        // manager's order is not changed between page requests.
        params.put("orderDirect", SowingSinglePlayManager.getInstance().getOrderDirect());

        // Both endpoints are called through queryFmAudiosById, with the URL chosen above deciding
        // which one is hit.
        Net.getService(Mp3ApiService.class)
                .queryFmAudiosById(url, params.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<SwoingSingleBeanInMp3>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<SwoingSingleBeanInMp3> response) {
                        // A null body counts as a failure, as in the other list methods.
                        if (response == null) {
                            serviceRequestCallBack.requestFail();
                            return;
                        }
                        if (response.isSuccess()) {
                            //获取data
                            SwoingSingleBeanInMp3 data = response.getData();
                            if (data == null) {
                                return;
                            }
                            //获取数据集合
                            List<AudioBroadcastBeanInMp3> mData = data.getData();
                            // An empty page is reported through requestFail, the same callback
                            // used for server and network errors.
                            if (CollectionsTool.isEmpty(mData)) {
                                serviceRequestCallBack.requestFail();
                                return;
                            }
                            if (mData == null || mData.size() == 0) {
                                serviceRequestCallBack.requestFail();
                                return;
                            }
                            // New items are appended to the manager's existing list, so earlier
                            // pages stay in place and this page follows them in server order.
                            List<MusicEntry> tempList = SowingSinglePlayManager.getInstance().getCurrentSowingSingleList();

                            for (int i = 0; i < mData.size(); i++) {
                                AudioBroadcastBeanInMp3 sbean = mData.get(i);
                                MusicEntry musicEntry = new MusicEntry();
                                musicEntry.setName(sbean.getNewsTitle());
                                musicEntry.setUrl(sbean.getFilePath());
                                musicEntry.setLength(sbean.getPlayTime());
                                musicEntry.setId(sbean.getId());
                                // Each item uses its own thumbnail when it has one; a null or
                                // empty thumbPath falls back to the playlist image held by the
                                // manager.
                                if (!TextUtils.isEmpty(sbean.getThumbPath())) {
                                    musicEntry.setBgImgpath(sbean.getThumbPath());
                                } else {
                                    musicEntry.setBgImgpath(SowingSinglePlayManager.getInstance().getImgPath());
                                }
                                tempList.add(musicEntry);
                            }
                            // The appended list is stored back before the success callback so the
                            // caller sees all pages loaded so far.
                            SowingSinglePlayManager.getInstance().setCurrentSowingSingleList(tempList);
                            serviceRequestCallBack.requesetSuccess();
                        } else {
                            serviceRequestCallBack.requestFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the request or from mapping the response goes to
                        // requestFail.
                        serviceRequestCallBack.requestFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    //获取系列详情的单条数据
    public static void getCollectDetailNext(int page, final ServiceRequestCallBack serviceRequestCallBack) {
        //请求的接口地址
        String url = Mp3UrlPath.QUERY_COLLECT_DETAIL_AUDIOS_BYID;
        RequestParams params = new RequestParams();
        params.put("pageNum", page);
        params.put("pageSize", 20);
        // The playlist id and sort direction come from CollectDetailPlayManager, so its state must
        // be set before this method is called.
        params.put("playlistId", CollectDetailPlayManager.getInstance().getPlaylistId());
        // The sort value is sent under the name "orders" here, while getSwoingSingleNext sends the
        // same kind of value as "orderDirect".
        params.put("orders", CollectDetailPlayManager.getInstance().getOrderDirect());
        // This endpoint returns the same SwoingSingleBeanInMp3 shape as the sowing list, so the
        // mapping below matches that method.
        Net.getService(Mp3ApiService.class)
                .queryPageAudioByPlayListId(url, params.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<SwoingSingleBeanInMp3>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<SwoingSingleBeanInMp3> response) {
                        // A null body is reported as a failure.
                        if (response == null) {
                            serviceRequestCallBack.requestFail();
                            return;
                        }
                        if (response.isSuccess()) {
                            //获取data
                            SwoingSingleBeanInMp3 data = response.getData();
                            if (data == null) {
                                return;
                            }
                            //获取数据集合
                            List<AudioBroadcastBeanInMp3> mData = data.getData();
                            // A null or empty page is reported through requestFail.
                            if (mData == null || mData.size() == 0) {
                                serviceRequestCallBack.requestFail();
                                return;
                            }
                            // Entries are appended to the series list in server order after any
                            // earlier pages.
                            List<MusicEntry> tempList = CollectDetailPlayManager.getInstance().getCurrentCollectDetailList();
                            for (int i = 0; i < mData.size(); i++) {
                                AudioBroadcastBeanInMp3 sbean = mData.get(i);
                                MusicEntry musicEntry = new MusicEntry();
                                musicEntry.setName(sbean.getNewsTitle());
                                musicEntry.setUrl(sbean.getFilePath());
                                musicEntry.setLength(sbean.getPlayTime());
                                musicEntry.setId(sbean.getId());
                                // The thumbnail is copied as given, with no fallback image when it
                                // is empty.
                                musicEntry.setBgImgpath(sbean.getThumbPath());
                                tempList.add(musicEntry);
                            }
                            CollectDetailPlayManager.getInstance().setCurrentCollectDetailList(tempList);
                            serviceRequestCallBack.requesetSuccess();
                        } else {
                            serviceRequestCallBack.requestFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are reported only as requestFail, without the Throwable.
                        serviceRequestCallBack.requestFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取课程体系或者目录的单课数据
    public static void getCourseDetailNext(int page, final ServiceRequestCallBack serviceRequestCallBack) {
        //请求的接口地址
        String url = Mp3UrlPath.QUEST_LIST_CURRICULUM_SYSTEM_MAIN;
        // Page size is fixed at 20 and pageNum comes from the caller.
        RequestParams params = new RequestParams();
        params.put("pageNum", page);
        params.put("pageSize", 20);
        // Subject id, sort value and curriculum type all come from CurriculumSystemPlayManager, so
        // it must hold them before the request.
        params.put("subjectId", CurriculumSystemPlayManager.getInstance().getSubjectId());
        params.put("orders", CurriculumSystemPlayManager.getInstance().getOrderDirect());
        params.put("curricType", CurriculumSystemPlayManager.getInstance().getCurricType());
        Net.getService(Mp3ApiService.class)
                .queryCurriculumSystemMainList(url, params.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<CurriculumSystemMainBeanInMp3>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<CurriculumSystemMainBeanInMp3> response) {
                        // A null body is logged and reported as a failure.
                        if (response == null) {
                            Logger.e("33333333333");
                            serviceRequestCallBack.requestFail();
                            return;
                        }
                        if (response.isSuccess()) {
                            //获取data
                            CurriculumSystemMainBeanInMp3 data = response.getData();
                            if (data == null) {
                                return;
                            }
                            //获取数据集合
                            List<MusicEntry> tempList = CurriculumSystemPlayManager.getInstance().getCurrentCurriculumSystemList();
                            //判断是否为空
                            List<CurriculumSystemMainBeanInMp3.CurriculumBean> mData = data.data;

                            // An empty course page is reported through requestFail and nothing in
                            // the manager changes.
                            if (CollectionsTool.isEmpty(mData)) {
                                serviceRequestCallBack.requestFail();
                            } else {

                                Logger.e("@@@@@" + CurriculumSystemPlayManager.getInstance().getWholeSize() + "---" + tempList.size());

                                // The running total starts from the manager's stored value, so it
                                // accumulates across pages.
                                int tempWholeSize = CurriculumSystemPlayManager.getInstance().getWholeSize();
                                for (int i = 0; i < mData.size(); i++) {
                                    //获取实体的nas子集
                                    List<CurriculumSystemMainBeanInMp3.CurriculumAttachmentBean> nas = mData.get(i).nas;
                                    // Courses with a null or empty nas list add nothing to the
                                    // total or to the play list.
                                    if (!CollectionsTool.isEmpty(nas)) {
                                        //记录总的个数

                                        int temp = nas.size();
                                        // The total grows by the number of lessons, not by the
                                        // number of entries added: a page with two courses holding
                                        // 3 and 4 lessons adds 7 to the total, even if some
                                        // lessons have no matching attachment.
                                        tempWholeSize += temp;
                                        // Every entry made from this lesson shares the lesson's
                                        // news title as its name.
                                        for (int j = 0; j < nas.size(); j++) {
                                            //获取当前课程的名称
                                            String currentNewTitle = nas.get(j).news.newsTitle;
                                            List<CurriculumSystemMainBeanInMp3.CurriculumAttachmentBean.AttachBean> attachList = nas.get(j).attachList;
                                            // The null check in the loop condition skips lessons
                                            // with no attachment list instead of throwing.
                                            for (int k = 0; attachList != null && k < attachList.size(); k++) {
                                                CurriculumSystemMainBeanInMp3.CurriculumAttachmentBean.AttachBean attachBean = attachList.get(k);

                                                // Only attachments whose attachSubType is 302 become
                                                // entries, so a lesson with two such attachments
                                                // gives two entries with the same name and a lesson
                                                // with none gives nothing.
                                                if (attachBean.attachSubType == 302) {
                                                    MusicEntry musicEntry = new MusicEntry();
                                                    musicEntry.setName(currentNewTitle);
                                                    musicEntry.setUrl(attachBean.oriFilePath);
                                                    musicEntry.setLength(attachBean.playTime);
                                                    musicEntry.setId(attachBean.id);
                                                    // All course entries use the single image from the
                                                    // manager rather than a per-attachment image.
                                                    musicEntry.setBgImgpath(CurriculumSystemPlayManager.getInstance().getImgTumb());
                                                    Logger.e(musicEntry.toString());
                                                    tempList.add(musicEntry);
                                                }
                                            }

                                        }
                                    }
                                }
                                // The total and the list are both stored before the success
                                // callback, so a caller reading them afterwards sees matching
                                // values.
                                CurriculumSystemPlayManager.getInstance().setWholeSize(tempWholeSize);
                                CurriculumSystemPlayManager.getInstance().setCurrentCurriculumSystemList(tempList);
                                serviceRequestCallBack.requesetSuccess();
                                // Logs the list size after the update, once requesetSuccess has
                                // returned.
                                Logger.e("4444444444---" + CurriculumSystemPlayManager.getInstance().getCurrentCurriculumSystemList().size());

                            }
                        } else {
                            Logger.e("2222222");
                            // A server status that is not success is logged and reported as a
                            // failure.
                            serviceRequestCallBack.requestFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors end in requestFail with no logging here.
                        serviceRequestCallBack.requestFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    //获取仪规诵读的单条数据
    public static void getYiGuiDetailNext(int page, final ServiceRequestCallBack serviceRequestCallBack) {
        //请求的接口地址
        String url = Mp3UrlPath.POST_GETYIGUIDETAIL;
        RequestParams params = new RequestParams();
        // The ritual id is read through the manager's getSubjectId, so the manager must be set up
        // before paging starts.
        params.put("ritualId", YiGuiDetailPlayManager.getInstance().getSubjectId());
        params.put("pageNum", page);
        params.put("pageSize", 20);
        Net.getService(Mp3ApiService.class)
                .queryYiGuiDetailList(url, params.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<YiGuiDetailBeanInMp3>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<YiGuiDetailBeanInMp3> response) {
                        // A null body is reported as a failure.
                        if (response == null) {
                            serviceRequestCallBack.requestFail();
                            return;
                        }
                        if (response.isSuccess()) {
                            //获取data
                            YiGuiDetailBeanInMp3 data = response.getData();
                            if (data == null) {
                                return;
                            }
                            //获取数据集合
                            List<MusicEntry> tempList = YiGuiDetailPlayManager.getInstance().getCurrentYiGuiList();
                            //判断是否为空
                            List<CurriculumSystemMainBeanInMp3.CurriculumAttachmentBean> mData = data.data;
                            // An empty page is reported through requestFail and the manager is
                            // left unchanged.
                            if (CollectionsTool.isEmpty(mData)) {
                                serviceRequestCallBack.requestFail();
                            } else {
                                // The total grows by the number of items on the page, for example
                                // 20 plus a full page of 20 gives 40, and is stored before the
                                // entries are built.
                                int tempWholeSize = YiGuiDetailPlayManager.getInstance().getWholeSize();
                                tempWholeSize += mData.size();
                                YiGuiDetailPlayManager.getInstance().setWholeSize(tempWholeSize);
                                for (int i = 0; i < mData.size(); i++) {
                                    //获取当前课程的名称
                                    String currentNewTitle = mData.get(i).news.newsTitle;
                                    //获取实体的附件列表
                                    List<CurriculumSystemMainBeanInMp3.CurriculumAttachmentBean.AttachBean> attachList = mData.get(i).attachList;
                                    // Items whose attachment list is null or empty add to the
                                    // total above but produce no entry.
                                    if (!CollectionsTool.isEmpty(attachList)) {
                                        for (int j = 0; j < attachList.size(); j++) {
                                            CurriculumSystemMainBeanInMp3.CurriculumAttachmentBean.AttachBean attachBean = attachList.get(j);

                                            // Only attachments whose attachSubType is 401 become
                                            // entries; other attachments of the same item are
                                            // skipped.
                                            if (attachBean.attachSubType == 401) {
                                                MusicEntry musicEntry = new MusicEntry();
                                                musicEntry.setName(currentNewTitle);
                                                musicEntry.setUrl(attachBean.oriFilePath);
                                                musicEntry.setLength(attachBean.playTime);
                                                musicEntry.setId(attachBean.id);
                                                // Unlike the course list, each entry takes its image
                                                // from its own attachment.
                                                musicEntry.setBgImgpath(attachBean.thumbPath);
                                                tempList.add(musicEntry);
                                            }
                                        }
                                    }
                                }
                                // The appended list is stored back before the success callback.
                                YiGuiDetailPlayManager.getInstance().setCurrentYiGuiList(tempList);
                                serviceRequestCallBack.requesetSuccess();
                            }
                        } else {
                            serviceRequestCallBack.requestFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are reported only as requestFail.
                        serviceRequestCallBack.requestFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取诵读精粹的单条数据
    public static void getReadJingZhouNext(int page, final ServiceRequestCallBack serviceRequestCallBack) {
        //请求的接口地址
        String url = Mp3UrlPath.S_ASKS_GETNIANSONGLIST;
        RequestParams params = new RequestParams();
        // Only paging parameters are sent; this source reads no ids or settings from its manager.
        params.put("pageNum", page);
        params.put("pageSize", 20);
        Net.getService(Mp3ApiService.class)
                .queryReadJingZhouList(url, params.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<SwoingSingleBeanInMp3>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<SwoingSingleBeanInMp3> response) {
                        // A null body is reported as a failure.
                        if (response == null) {
                            serviceRequestCallBack.requestFail();
                            return;
                        }
                        if (response.isSuccess()) {
                            //获取data
                            SwoingSingleBeanInMp3 data = response.getData();
                            if (data == null) {
                                return;
                            }
                            //获取数据集合
                            List<AudioBroadcastBeanInMp3> mData = data.getData();
                            // An empty page is reported through requestFail and the list is left
                            // unchanged.
                            if (CollectionsTool.isEmpty(mData)) {
                                serviceRequestCallBack.requestFail();
                                return;
                            }
                            if (mData == null || mData.size() == 0) {
                                serviceRequestCallBack.requestFail();
                                return;
                            }
                            // Entries are appended after earlier pages held by
                            // ReadJingZhouPlayManager.
                            List<MusicEntry> tempList = ReadJingZhouPlayManager.getInstance().getCurrentReadJingZhouList();
                            for (int i = 0; i < mData.size(); i++) {
                                AudioBroadcastBeanInMp3 sbean = mData.get(i);
                                MusicEntry musicEntry = new MusicEntry();
                                musicEntry.setName(sbean.getNewsTitle());
                                musicEntry.setUrl(sbean.getFilePath());
                                musicEntry.setLength(sbean.getPlayTime());
                                musicEntry.setId(sbean.getId());
                                // The thumbnail is copied as given, with no fallback image.
                                musicEntry.setBgImgpath(sbean.getThumbPath());
                                tempList.add(musicEntry);
                            }
                            // The list is stored back before the success callback.
                            ReadJingZhouPlayManager.getInstance().setCurrentReadJingZhouList(tempList);
                            serviceRequestCallBack.requesetSuccess();
                        } else {
                            serviceRequestCallBack.requestFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors end in requestFail without the Throwable.
                        serviceRequestCallBack.requestFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //首先获取到视频播放的Auth
    public static void getMp3Auth(String vid, final ServiceRequestGetAuthCallBack serviceRequestCallBack) {
        // Sends only the vid and passes the auth result to its own callback type rather than to
        // any play manager.
        String url = Mp3UrlPath.GET_AUTH;
        RequestParams params = new RequestParams();
        params.put("vid", vid);
        Net.getService(Mp3ApiService.class)
                .getVideoPlayAuth(url, params.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<VidInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<VidInfo> response) {
                        // A null body is reported as a failure.
                        if (response == null) {
                            serviceRequestCallBack.requestFail();
                            return;
                        }
                        // On success the vid and play auth returned by the server are both handed
                        // to the callback, so the caller receives the vid from the response, not
                        // the one it sent.
                        if (response.isSuccess()) {
                            VidInfo data = response.getData();
                            if (data != null) {
                                serviceRequestCallBack.requestSuccess(data.getVid(), data.getPlayAuth());
                            }
                        } else {
                            // A server status that is not success is reported as a failure.
                            serviceRequestCallBack.requestFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parse errors are reported as a failure.
                        serviceRequestCallBack.requestFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取视频播放的Url
    public static void getMp3Url(String vid, final ServiceRequestGetUrlCallBack serviceRequestCallBack) {
        // Sends only the vid, and the play URL comes back as the plain string data of the
        // response.
        String url = Mp3UrlPath.GET_URL;
        RequestParams params = new RequestParams();
        params.put("vid", vid);
        Net.getService(Mp3ApiService.class)
                .getVideoPlayUrl(url, params.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<String> response) {
                        // A null body is reported as a failure.
                        if (response == null) {
                            serviceRequestCallBack.requestFail();
                            return;
                        }
                        if (response.isSuccess()) {
                            // The response data is the URL itself, so it is passed to requestSuess
                            // with no further mapping.
                            String videoUrl = response.getData();
                            if (videoUrl != null) {
                                serviceRequestCallBack.requestSuess(videoUrl);
                            }
                        } else {
                            serviceRequestCallBack.requestFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are reported through requestFail.
                        serviceRequestCallBack.requestFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取大师语录的单条数据
    public static void getMasterSaying(int page, final ServiceRequestCallBack serviceRequestCallBack) {
        //请求的接口地址
        String url = Mp3UrlPath.QUERY_JRFYAUDIOS;
        //参数
        RequestParams params = new RequestParams();
        // Only paging parameters are sent, with the page size fixed at 20.
        params.put("pageNum", page);
        params.put("pageSize", 20);


        // Uses the same queryFmAudiosById call as the sowing list, with this method's URL deciding
        // which endpoint is hit.
        Net.getService(Mp3ApiService.class)
                .queryFmAudiosById(url, params.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<SwoingSingleBeanInMp3>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<SwoingSingleBeanInMp3> response) {
                        // A null body is reported as a failure.
                        if (response == null) {
                            serviceRequestCallBack.requestFail();
                            return;
                        }
                        if (response.isSuccess()) {
                            //获取data
                            SwoingSingleBeanInMp3 data = response.getData();
                            if (data == null) {
                                return;
                            }
                            //获取数据集合
                            List<AudioBroadcastBeanInMp3> mData = data.getData();
                            // An empty page is reported through requestFail and the list is left
                            // unchanged.
                            if (CollectionsTool.isEmpty(mData)) {
                                serviceRequestCallBack.requestFail();
                                return;
                            }
                            if (mData == null || mData.size() == 0) {
                                serviceRequestCallBack.requestFail();
                                return;
                            }
                            // The list comes from MasterSayingPlayManager, through a getter named
                            // like the sowing one, and new items are appended after earlier pages.
                            List<MusicEntry> tempList = MasterSayingPlayManager.getInstance().getCurrentSowingSingleList();

                            for (int i = 0; i < mData.size(); i++) {
                                AudioBroadcastBeanInMp3 sbean = mData.get(i);
                                MusicEntry musicEntry = new MusicEntry();
                                musicEntry.setName(sbean.getNewsTitle());
                                musicEntry.setUrl(sbean.getFilePath());
                                musicEntry.setLength(sbean.getPlayTime());
                                musicEntry.setId(sbean.getId());
                                // The thumbnail is copied as given, with no fallback image.
                                musicEntry.setBgImgpath(sbean.getThumbPath());
                                tempList.add(musicEntry);
                            }
                            // The list is stored back in MasterSayingPlayManager before the
                            // success callback.
                            MasterSayingPlayManager.getInstance().setCurrentSowingSingleList(tempList);
                            serviceRequestCallBack.requesetSuccess();
                        } else {
                            serviceRequestCallBack.requestFail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are reported only as requestFail.
                        serviceRequestCallBack.requestFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
