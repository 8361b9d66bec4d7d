/*
 * Lists, pages, deletes and reorders Recitation entries for a YiGuiDoHomeworkFragment through the
 * shared YiGuiDoHomeworkModel, registering each returned handle with addDisposable.
 */
package com.ft.course.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.course.fragment.YiGuiDoHomeworkFragment;
import com.ft.course.model.YiGuiDoHomeworkModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YiGuiDoHomeworkPresenter extends BaseSLPresent<YiGuiDoHomeworkFragment> {

    private YiGuiDoHomeworkModel yiGuiDoHomeworkModel = YiGuiDoHomeworkModel.getInstance();

    public YiGuiDoHomeworkPresenter(YiGuiDoHomeworkFragment mView) {
        super(mView);
    }

    /**
     * 查询所有仪轨
     * @param tag
     */
    public void querySysRecitation(String tag) {
        // Unlike the paged query below, this call sends no parameters at all.
        addDisposable(yiGuiDoHomeworkModel.querySysRecitation(tag, mView));
    }

    /**
     * 分页查询我的仪轨
     * @param tag
     */
    public void queryMyRecitation(String tag,int pageNum, int pageSize) {
        RequestParams params = new RequestParams();
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        // Arguments arrive as pageNum then pageSize and are stored under matching keys, so the put
        // order does not matter.
        addDisposable(yiGuiDoHomeworkModel.queryMyRecitation(tag,params.getParamsMap(), mView));
    }

    /**
     * 按id删除我的仪轨
     * @param tag
     */
    public void removeRecitationById(String tag,int id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        addDisposable(yiGuiDoHomeworkModel.removeRecitationById(tag,params.getParamsMap(), mView));
    }


    /**
     * 排序我的仪轨
     * @param tag
     */
    public void sortMyRecitatio(String tag,List<Long> ids) {


        Map<String, Object> params = new HashMap<>();
        // The Long list goes in as a List object, not serialized, so the model receives the new
        // order exactly as the caller arranged it, e.g. [5, 2, 9].
        params.put("ids", ids);
        addDisposable(yiGuiDoHomeworkModel.sortMyRecitatio(tag, params, mView));
    }

}
