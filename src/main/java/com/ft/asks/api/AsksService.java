/*
 * Declares this module's HTTP calls as a Retrofit interface in which every method sends a POST and
 * returns an RxJava Observable of the decoded reply. No method fixes its own path: the caller
 * supplies the address through the Url parameter and the request fields through a string-to-string
 * body map. Every reply is wrapped in the shared BaseNetBean envelope. The generic argument tells
 * the converter which payload type to build inside that envelope. The methods share no state and
 * need no particular call order.
 */
package com.ft.asks.api;

import com.ft.asks.bean.AsksCiDiBean;
import com.ft.asks.bean.AsksDataNewsBean;
import com.ft.asks.bean.AsksFenLeiBean;
import com.ft.asks.bean.AsksJiShiBean;
import com.ft.asks.bean.AsksMuLuBean;
import com.ft.asks.bean.AsksNewsDataBean;
import com.ft.asks.bean.AsksZuJiBean;
import com.ft.asks.bean.BannerBean;
import com.ft.asks.bean.BedBlessBean;
import com.ft.asks.bean.BedBlessTitleBean;
import com.ft.asks.bean.BoDanDataBean;
import com.ft.asks.bean.CardDataBean;
import com.ft.asks.bean.ChouQianBean;
import com.ft.asks.bean.CiDiMuLuDataBean;
import com.ft.asks.bean.CiDiNewsBean;
import com.ft.asks.bean.ColumnBean;
import com.ft.asks.bean.DaoDuBean;
import com.ft.asks.bean.DetailBean;
import com.ft.asks.bean.DetailNewBean;
import com.ft.asks.bean.HistoryDateBean;
import com.ft.asks.bean.KanBuIntorBean;
import com.ft.asks.bean.LiaoTianBean;
import com.ft.asks.bean.NeColumnBean;
import com.ft.asks.bean.PicNewsBean;
import com.ft.asks.bean.PictureListBean;
import com.ft.asks.bean.PrayerDataBean;
import com.ft.asks.bean.ReadColumnBean;
import com.ft.asks.bean.ReadZhuZuoListBean;
import com.ft.asks.bean.WenTagBean;
import com.ft.asks.bean.XuanJiVideoBean;
import com.ft.asks.bean.ZhuanTiBean;
import com.ft.asks.bean.ZuJiDetailBean;
import com.ft.asks.bean.ZujiBean;
import com.ft.common.net.BaseNetBean;
import com.ft.funcmp3.bean.VidInfo;
import com.ft.video.bean.SimplePlayInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit creates the implementation at runtime. A request goes out only when the returned
 * Observable is subscribed, and each further subscription sends it again.
 */
public interface AsksService{
    /**
     * Because the POST annotation carries no value, Retrofit requires the Url parameter. A
     * relative value is resolved against the Retrofit instance's base URL, while an absolute one
     * replaces it. Map values are all strings, so numeric fields such as a page index must be
     * converted to text before they go into the map.
     */
    @POST
    Observable<BaseNetBean<List<BannerBean>>> getBanner(@Url String url, @Body Map<String, String> param);

    @POST
    Observable<BaseNetBean<List<ColumnBean>>> queryTabList(@Url String url, @Body Map<String, String> param);

    @POST
    Observable<BaseNetBean<CardDataBean>> getCardList(@Url String url, @Body Map<String, String> param);

    @POST
    Observable<BaseNetBean<List<BedBlessBean>>> getChouQianList(@Url String url, @Body Map<String, String> param);

    @POST
    Observable<BaseNetBean<BedBlessTitleBean>> getChouQianTitleInfo(@Url String url, @Body Map<String, String> param);

    @POST
    Observable<BaseNetBean<ChouQianBean>> getChouQianResult(@Url String url, @Body Map<String, String> param);

    @POST
    Observable<BaseNetBean<DaoDuBean>> getDaoDu(@Url String url, @Body Map<String, String> param);

    /**
     * Nothing binds a method to one endpoint, so the caller must pass a path whose reply matches
     * this method's payload type. This method and getZuJiList below expect different beans.
     */
    @POST
    Observable<BaseNetBean<ZuJiDetailBean>> queryZuJiList(@Url String url, @Body Map<String, String> param);

    @POST
    Observable<BaseNetBean<ZujiBean>> getZuJiList(@Url String url, @Body Map<String, String> param);

    @POST
    Observable<BaseNetBean<PicNewsBean>> queryNextFootprintImages(@Url String url, @Body Map<String, String> param);

    /**
     * Shares the NeColumnBean payload with getKanBuYingXiang, so both replies are parsed into the
     * same shape.
     */
    @POST
    Observable<BaseNetBean<NeColumnBean>> getKanBuFaXiang(@Url String url, @Body Map<String, String> param);

    @POST
    Observable<BaseNetBean<PictureListBean>> queryNewsImagePage(@Url String url, @Body Map<String, String> param);

    @POST
    Observable<BaseNetBean<XuanJiVideoBean>> getXuanJiList(@Url String url, @Body Map<String, String> param);

    /**
     * getPhotoList also decodes into CiDiMuLuDataBean, so the two calls share one payload model.
     */
    @POST
    Observable<BaseNetBean<CiDiMuLuDataBean>> getMuluList(@Url String url, @Body Map<String, String> param);

    @POST
    Observable<BaseNetBean<List<CiDiNewsBean>>> queryColumnNewsList(@Url String url, @Body Map<String, String> param);

    /**
     * getZhuanTiList decodes into the same AsksCiDiBean payload.
     */
    @POST
    Observable<BaseNetBean<AsksCiDiBean>> getCiDiNewList(@Url String url, @Body Map<String, String> param);

    @POST
    Observable<BaseNetBean<CiDiMuLuDataBean>> getPhotoList(@Url String url, @Body Map<String, String> param);

    @POST
    Observable<BaseNetBean<AsksNewsDataBean>> queryNewsPageByColumnId(@Url String url, @Body Map<String, String> param);

    @POST
    Observable<BaseNetBean<PrayerDataBean>> getPrayerList(@Url String url, @Body Map<String, String> param);

    @POST
    Observable<BaseNetBean<AsksZuJiBean>> getZuJiNewList(@Url String url, @Body Map<String, String> param);

    /**
     * This method and the next two expect only a plain string payload inside the envelope, with no
     * bean to map.
     */
    @POST
    Observable<BaseNetBean<String>> addCollect(@Url String url, @Body Map<String, String> param);

    @POST
    Observable<BaseNetBean<String>> jianCeIsCollect(@Url String url, @Body Map<String, String> param);

    @POST
    Observable<BaseNetBean<String>> deleteCollect(@Url String url, @Body Map<String, String> param);

    /**
     * The next method also returns a list of ZhuanTiBean.
     */
    @POST
    Observable<BaseNetBean<List<ZhuanTiBean>>> getFoXueList(@Url String url, @Body Map<String, String> param);

    @POST
    Observable<BaseNetBean<List<ZhuanTiBean>>> getFoXueZhuanTiList(@Url String url, @Body Map<String, String> param);

    @POST
    Observable<BaseNetBean<DetailBean>> queryNewsById(@Url String url, @Body Map<String, String> param);

    @POST
    Observable<BaseNetBean<List<WenTagBean>>> queryRecommendQuestions(@Url String url, @Body Map<String, String> param);

    @POST
    Observable<BaseNetBean<LiaoTianBean>> getWenDa(@Url String url, @Body Map<String, String> param);

    @POST
    Observable<BaseNetBean<String>> queryWenHouYu(@Url String url, @Body Map<String, String> param);

    @POST
    Observable<BaseNetBean<HistoryDateBean>> queryHistoryList(@Url String url, @Body Map<String, String> param);

    /**
     * The three video calls return different payload shapes: a single VidInfo here, a plain string
     * next, and a list of SimplePlayInfo after that.
     */
    @POST
    Observable<BaseNetBean<VidInfo>> getVideoPlayAuth(@Url String url, @Body Map<String, String> param);

    @POST
    Observable<BaseNetBean<String>> getVideoUrl(@Url String url, @Body Map<String, String> param);

    @POST
    Observable<BaseNetBean<List<SimplePlayInfo>>> getVideoPlayInfos(@Url String url, @Body Map<String, String> param);

    /**
     * getKanBuDaoChangInfo decodes into the same KanBuIntorBean type.
     */
    @POST
    Observable<BaseNetBean<KanBuIntorBean>> getKanBuInfo(@Url String url, @Body Map<String, String> param);

    /**
     * Same payload type as getBanner, a list of BannerBean.
     */
    @POST
    Observable<BaseNetBean<List<BannerBean>>> getKanBuBanner(@Url String url, @Body Map<String, String> param);

    @POST
    Observable<BaseNetBean<ReadZhuZuoListBean>> getMasterReadBookPageList(@Url String url, @Body Map<String, String> param);

    @POST
    Observable<BaseNetBean<KanBuIntorBean>> getKanBuDaoChangInfo(@Url String url, @Body Map<String, String> param);

    @POST
    Observable<BaseNetBean<NeColumnBean>> getKanBuYingXiang(@Url String url, @Body Map<String, String> param);

    /**
     * Unlike the neighbouring calls, this one yields only a string payload.
     */
    @POST
    Observable<BaseNetBean<String>> getKanBuNianSong(@Url String url, @Body Map<String, String> param);

    @POST
    Observable<BaseNetBean<ReadColumnBean>> getReadColumnInfo(@Url String url, @Body Map<String, String> param);

    @POST
    Observable<BaseNetBean<BoDanDataBean>> getMasterReadPageList(@Url String url, @Body Map<String, String> param);

    /**
     * This call and the next return their payload directly as a list rather than inside a paging
     * bean.
     */
    @POST
    Observable<BaseNetBean<List<AsksMuLuBean>>> getMuluNewList(@Url String url, @Body Map<String, String> param);

    @POST
    Observable<BaseNetBean<List<AsksFenLeiBean>>> querySubColumnList(@Url String url, @Body Map<String, String> param);

    @POST
    Observable<BaseNetBean<AsksCiDiBean>> getZhuanTiList(@Url String url, @Body Map<String, String> param);

    @POST
    Observable<BaseNetBean<AsksDataNewsBean>> queryTripMasterNewsPage(@Url String url, @Body Map<String, String> param);

    @POST
    Observable<BaseNetBean<AsksJiShiBean>> getJiShiNewList(@Url String url, @Body Map<String, String> param);

    @POST
    Observable<BaseNetBean<DetailNewBean>> queryAndroidDetailById(@Url String url, @Body Map<String, String> param);

}
