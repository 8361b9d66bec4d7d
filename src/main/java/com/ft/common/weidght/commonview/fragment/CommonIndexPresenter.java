/*
 * Turns the fragment's paging, column, exclusion and sort values into a request map for
 * CommonIndexModel. The resulting Disposable is registered through addDisposable, and the response
 * reaches the fragment by tag.
 */
package com.ft.common.weidght.commonview.fragment;

import com.ft.common.persenter.BaseSLPresent;
import com.ft.common.utils.CollectionsTool;

import java.util.HashMap;
import java.util.List;

public class CommonIndexPresenter extends BaseSLPresent<CommonIndexFragment> {
    private CommonIndexModel homeIndexModel;

    public CommonIndexPresenter(CommonIndexFragment baseView) {
        super(baseView);
        homeIndexModel = CommonIndexModel.getInstance();
    }

    /**
     * cascade is true only for isDir 1; notIds appears only for a non-empty idList, so first-page
     * calls that pass null send no exclusions.
     */
    public void getCommonNews(String tag, int page, int pageSize, String columnId,int isDir, List<Long> idList,int orderType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", pageSize);
        map.put("columnId", columnId);
        if (!CollectionsTool.isEmpty(idList)) {
            map.put("notIds", idList); //加载全部id去重
        }
        map.put("cascade", isDir == 1);
        map.put("orderType", orderType); //0 默认按照发布时间，1 热门
        addDisposable(homeIndexModel.getNewsById(tag, map, mView));
    }
}
