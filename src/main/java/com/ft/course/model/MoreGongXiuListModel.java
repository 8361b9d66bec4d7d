/*
 * Provides the column-list request behind one shared instance created on first use. Parameters and
 * a callback come from the caller, and a Disposable is returned for cancellation.
 */
package com.ft.course.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.course.api.CourseApiService;
import com.ft.course.api.CourseUrlPath;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MoreGongXiuListModel extends BaseSLModel<CourseApiService> {

    private static MoreGongXiuListModel instance;

    @Override
    protected Class<CourseApiService> setService() {
        return CourseApiService.class;
    }

    /**
     * Synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized MoreGongXiuListModel getInstance() {
        if (instance == null) {
            instance = new MoreGongXiuListModel();
        }
        return instance;
    }

    /**
     * Posts params to QUEST_GONGXIUCOLUMNLIST via queryMediColumnList. The reply reaches callBack.
     */
    public Disposable queryMediColumnList(String tag, Map<String, String> params, SLNetCallBack callBack) {
        return Net.doRequest(tag,
                apiService.queryMediColumnList(CourseUrlPath.QUEST_GONGXIUCOLUMNLIST, params),
                callBack);
    }
}
