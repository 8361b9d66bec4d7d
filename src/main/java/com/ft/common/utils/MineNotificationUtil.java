/*
 * Asks the server for the user's notification list through Net and the shared transformer. The
 * result is compared against the local set of message ids stored for the ACCESS_USERID user, and
 * the answer is reported once through the listener. A message counts as unread only when its id is
 * absent from that local set.
 */
package com.ft.common.utils;

import com.ft.common.api.CommonApiService;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.bean.NotificationInfoBean;
import com.ft.common.net.BaseNetBean;
import com.ft.common.net.Net;
import com.ft.common.net.RequestParams;
import com.ft.common.notification.NotificationManager;

import java.util.List;
import java.util.Set;

import io.reactivex.functions.Consumer;

/**
 * Whether the user has a notification that is neither read nor deleted here.
 */
public class MineNotificationUtil {

    /**
     * Receives true when at least one listed message is not handled locally.
     */
    public interface GetNotReadNotificationListener {
        void excuteResult(boolean hasNoReadNotification);
    }

    public static void getNotReadNotificationNums(final GetNotReadNotificationListener listener) {
        Net.getService(CommonApiService.class)
                .getNotificationList(CommonUrlPath.S_USER_NOTIFICATIONLIST, new RequestParams().getParamsMap())
                .compose(RxUtil.<BaseNetBean<List<NotificationInfoBean>>>getTransformer())
                .subscribe(new Consumer<BaseNetBean<List<NotificationInfoBean>>>() {
                    @Override
                    public void accept(BaseNetBean<List<NotificationInfoBean>> bean) {
                        boolean hasNotRead = false;
                        // A failed response, a null body or an empty list all report false.
                        if (bean != null && bean.isSuccess() && !CollectionsTool.isEmpty(bean.getData())) {
                            // Local records are read or deleted ones.
                            Set<String> handled = NotificationManager.getInstance()
                                    .queryNotificationIdSetByUserid(SharedPreferenceUtil.getString("ACCESS_USERID"));
                            for (NotificationInfoBean info : bean.getData()) {
                                // Entries without a message are skipped. A null local set makes
                                // every remaining message unread. Server ids {1,2} with local {1}
                                // stop at 2 with true.
                                if (info.getMessage() != null && (handled == null || !handled.contains(info.getMessage().getId()))) {
                                    hasNotRead = true;
                                    break;
                                }
                            }
                        }
                        // Called once per delivered response, on the thread the transformer
                        // delivers on.
                        listener.excuteResult(hasNotRead);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On error the listener is not called at all; only the message is logged.
                        Logger.e(throwable.getMessage());
                    }
                });
    }
}
