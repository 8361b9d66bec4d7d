/*
 * Loads pages of the list shown by GongXiu_BaoMingFragment. It sends a page number and a page size
 * through GongXiuBaoMingModel, together with the token and the fragment as mView, and gives the
 * result to addDisposable.
 */
package com.ft.user.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.user.fragment.GongXiu_BaoMingFragment;
import com.ft.user.model.GongXiuBaoMingModel;

public class GongXiuBaoMingPresent extends BaseSLPresent<GongXiu_BaoMingFragment> {

    private GongXiuBaoMingModel myCollectModel = GongXiuBaoMingModel.getInstance();

    public GongXiuBaoMingPresent(GongXiu_BaoMingFragment baseSLFragment) {
        super(baseSLFragment);
    }

    /**
     * 我参加的团修列表（报名）
     *
     * @param token
     * @param pageNum  当前页
     * @param pageSize 一页显示的个数
     */
    public void queryMyTogetReportPage(String token, int pageNum, int pageSize) {
        RequestParams params = new RequestParams();
        // Both paging values go in as ints, unchanged. With pageNum 2 and pageSize 10, the map
        // holds pageNum=2 and pageSize=10.
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        addDisposable(myCollectModel.queryMyTogetReportPage(token, params.getParamsMap(), mView));
    }

}
