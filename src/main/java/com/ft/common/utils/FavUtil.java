/*
 * Wraps three collection endpoints: asking whether an item is already collected, adding it, and
 * removing it. Each call builds a parameter map and posts it through a Retrofit service obtained
 * from Net. The request runs on the io scheduler and its result is delivered on the Android main
 * thread. The BaseNetBean result is then routed to the one listener given to the constructor,
 * which all three calls share. Addresses come from BaseUrlPath, whose base part is read from a
 * stored preference once, when that class is first loaded.
 */
package com.ft.common.utils;

import android.text.TextUtils;

import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.net.RequestParams;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class FavUtil {
    /**
     * Receives the outcome of every request made by this instance; it is only assigned in the
     * constructor.
     */
    FavResultListener favResultListener;

    public FavUtil(FavResultListener favResultListener) {
        this.favResultListener = favResultListener;

    }




   /**
    * checkCollect reports through favCheckFaved, favCheckNotFaved, favFail and fav401. addCollect
    * uses favSuccess, favFail and fav401. delCollect uses delFavSuccess, delFavFail and fav401.
    */
   public interface  FavResultListener{

       /**
        * Called when the check succeeds with a non-empty data string, which is passed on as the
        * collection id.
        */
       void favCheckFaved(String collectionId);
       void favCheckNotFaved();
       void delFavSuccess();
       void delFavFail();
       void favSuccess(String collectionId);
       void favFail();
       /**
        * Called by any of the three operations when the response body carries code 401, in place
        * of their other failure handling.
        */
       void fav401();

    }

    /**
     * 查询是否已经收藏
     * @param id
     */

    public void checkCollect(String id,String collectionType){
        // The full address is fixed when BaseUrlPath is first loaded, so later changes to the host
        // preference are not picked up.
        String url = BaseUrlPath.QUERY_HASCOLLECTION;
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", id);
        // A null or empty type leaves the key out of the body entirely rather than sending an
        // empty value.
        if(!TextUtils.isEmpty(collectionType)){
            requestParams.put("collectionType", collectionType);

        }
        // The @Url parameter carries the complete address, and the response is observed on the
        // main thread so listeners may update views directly.
        Net.getService(BaseApiService.class)
                .submitCommont(url,requestParams.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<String> data) {
                        Logger.e("111111111111111111111");

                        // A null body ends the call without invoking any listener method.
                        if(data!=null){
                            Logger.e("2222");

                            // On success the data decides the answer: a non-empty id means
                            // collected, while null or an empty string means not collected.
                            if(data.isSuccess()){
                               //已经收藏 返回收藏id
                                if(!TextUtils.isEmpty(data.getData())){

                                    favResultListener.favCheckFaved(data.getData());
                                }else {
                                    favResultListener.favCheckNotFaved();
                                }


                            }else {
                                // A failed body with code 401 goes to fav401; any other code, for
                                // example 500, goes to favFail.
                                if(data.getCode()== 401){
                                    favResultListener.fav401();
                                }else {
                                    favResultListener.favFail();
                                }

                            }


                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Transport or parsing errors are reported the same way as a non-401
                        // failure body.
                        favResultListener.favFail();
                    }
                    @Override
                    public void onComplete() {

                    }
                });


    }



    /**
     * 收藏
     * @param id
     */

    public void addCollect(String id,String collectionType,Long favoritesId,String thumbPath){
        String url = BaseUrlPath.QUERY_ADDCOLLECTION;
        RequestParams requestParams = new RequestParams();
        // Adding sends the item under objectId, while the check and the delete send it under id.
        requestParams.put("objectId", id);
        if(!TextUtils.isEmpty(collectionType)){
            requestParams.put("collectionType", collectionType);

        }

        // The favorites id is sent only when present and is unboxed to a primitive long before it
        // is put.
        if(favoritesId!=null){
            requestParams.put("favoritesId", favoritesId.longValue());

        }
        if(!TextUtils.isEmpty(thumbPath)){
            requestParams.put("thumbPath", thumbPath);

        }


        Net.getService(BaseApiService.class)
                .submitCommont(url,requestParams.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<String> data) {
                        Logger.e("111111111111111111111");

                        if(data!=null){
                            Logger.e("2222");

                            if(data.isSuccess()){
                                //收藏成功 返回收藏id
                                if(!TextUtils.isEmpty(data.getData())){
                                    favResultListener.favSuccess(data.getData());
                                    ToastUtils.showMessageShort("收藏成功");
                                }else {
                                    favResultListener.favFail();
                                }


                            }else {
                                if(data.getCode()== 401){
                                    favResultListener.fav401();
                                }else {
                                    // Other failures show the server's message as a toast and call
                                    // no listener method, so favFail here comes only from an empty
                                    // id or onError.
                                    ToastUtils.showMessageShort(data.getMessage());
                                }

                            }


                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors report favFail with no toast.
                        favResultListener.favFail();
                    }
                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     *       取消收藏
     * @param id
     */

    public void delCollect(String id){
        String url = BaseUrlPath.QUERY_AREMOVECOLLECTION;
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", id);
        Net.getService(BaseApiService.class)
                .submitCommont(url,requestParams.paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNetBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNetBean<String> data) {
                        Logger.e("111111111111111111111");

                        if(data!=null){
                            Logger.e("2222");

                            // Success is decided by the flag alone; the data string is not read.
                            if(data.isSuccess()){
                                favResultListener.delFavSuccess();

                            }else {
                                if(data.getCode()== 401){
                                    favResultListener.fav401();
                                }else {
                                    // A non-401 failure only shows the server message; delFavFail
                                    // is reached solely through onError.
                                    ToastUtils.showMessageShort(data.getMessage());
                                }

                            }


                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        favResultListener.delFavFail();
                    }
                    @Override
                    public void onComplete() {

                    }
                });


    }



    /**
     * A Retrofit service with no fixed path; the map is serialized as the POST body by whatever
     * converter Net configures.
     */
    interface BaseApiService {
        @POST
        Observable<BaseNetBean<String>> submitCommont(@Url String url, @Body Map<String, String> body);
    }
    static class BaseUrlPath {
        /**
         * Read once from SharedPreferenceUtil when the class is initialized and then reused by all
         * three endpoint constants.
         */
        private static final String BASEURL_HOME_SYS = SharedPreferenceUtil.getString("HOST_SYS")
                + "/do/rest2";
        //查询是否已经收藏
        public static final String QUERY_HASCOLLECTION = BASEURL_HOME_SYS + "/api/collection/queryHasCollection";
        //取消收藏
        public static final String QUERY_AREMOVECOLLECTION = BASEURL_HOME_SYS + "/api/collection/removeCollectionById";
        //收藏
        public static final String QUERY_ADDCOLLECTION = BASEURL_HOME_SYS + "/api/collection/addCollection";



    }


}
