/*
 * Sends a fire-and-forget request that raises a news item's read count through
 * CommonApiService.addReadCount.
 */
package com.ft.common.api;

import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.net.RequestParams;
import com.ft.common.utils.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CommonRequestUtil {

    public CommonRequestUtil() {
    }

    /**
     * Posts newsId and newsType to COMMON_ADD_READCOUNT on the io scheduler. The Disposable is
     * dropped, so the request cannot be cancelled and finishes even if the caller goes away.
     */
    public static void addReadCount(String newsId, String newsType) {
        RequestParams params = new RequestParams();
        params.put("newsId", newsId);
        params.put("newsType", newsType);
        Net.getService(CommonApiService.class)
                .addReadCount(CommonUrlPath.COMMON_ADD_READCOUNT, params.getParamsMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseNetBean>() {
                    @Override
                    public void accept(BaseNetBean s) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Supplying this error consumer keeps RxJava from passing the failure to
                        // its global error handler. The failure is only logged and is not retried.
                        Logger.e("发生错误" + throwable.toString());

                    }
                });
    }
}
