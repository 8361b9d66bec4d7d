/*
 * Lists other users' practice entries for a news item, and adds or removes a Zan on them, for a
 * SeeOtherXiuLiangFragment. Each method fills a fresh RequestParams map and passes it, with the
 * tag and the view, to the shared SeeOtherXiuLiangModel. Each returned handle is registered with
 * addDisposable.
 */
package com.ft.course.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.course.fragment.SeeOtherXiuLiangFragment;
import com.ft.course.model.SeeOtherXiuLiangModel;

public class SeeOtherXiuLiangPresenter extends BaseSLPresent<SeeOtherXiuLiangFragment> {


    private SeeOtherXiuLiangModel seeOtherXiuLiangModel;

    public SeeOtherXiuLiangPresenter(SeeOtherXiuLiangFragment mView) {
        super(mView);
        seeOtherXiuLiangModel=SeeOtherXiuLiangModel.getInstance();
    }

    /**
     * 查看他人修炼列表
     * @param tag TAG标识
     * @param newsId	show_news表id
     */
    public void seeElseList(String tag, String newsId, int pageNum, int pageSize) {
        RequestParams params = new RequestParams();
        params.put("newsId", newsId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        addDisposable(seeOtherXiuLiangModel.seeElseList(tag,params.getParamsMap(),mView));
    }


    /**
     * 增加赞
     * @param tag TAG标识
     * @param id	show_news表id
     */
    public void addZan(String tag, String id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        // sceType is fixed at the string 3 in both addZan and DeleteZan, so the two calls send
        // identical maps and differ only in which model method they use.
        params.put("sceType", "3");
        addDisposable(seeOtherXiuLiangModel.addZan(tag,params.getParamsMap(),mView));
    }

    /**
     * 删除赞
     * @param tag TAG标识
     * @param id	show_news表id
     */
    public void DeleteZan(String tag, String id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("sceType", "3");
        addDisposable(seeOtherXiuLiangModel.DeleteZan(tag,params.getParamsMap(),mView));
    }

}
