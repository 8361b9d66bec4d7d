/*
 * Handles one practice record on its detail screen: setting its visibility range, loading its
 * details and removing it. Each request is keyed by a string id and sent through the fix-quantity
 * model with the view, and each return value is registered via addDisposable.
 */
package com.ft.course.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.course.activity.FixQuantityDetailActivity;
import com.ft.course.model.FixQuantityModel;

public class FixQuantityPresenter extends BaseSLPresent<FixQuantityDetailActivity> {
    private FixQuantityModel fixQuantityModel;

    public FixQuantityPresenter(FixQuantityDetailActivity v) {
        super(v);
        this.fixQuantityModel = FixQuantityModel.getInstance();
    }

    /**
     *  设置修量可见范围
     */
    public void setVisRange(String url, String id, String visRange) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        // visRange is a string forwarded as given together with the record id.
        params.put("visRange", visRange);
        addDisposable(fixQuantityModel.setVisRange(url, params.getParamsMap(), mView));
    }

    /**
     *  根据修量ID查询修量详情
     */
    public void queryMyPracticeInfoById(String url, String id) {
        RequestParams params = new RequestParams();
        params.put("id", id);

        addDisposable(fixQuantityModel.queryMyPracticeInfoById(url, params.getParamsMap(), mView));
    }

    /**
     *  移除修量
     */
    public void removeXiuLiang(String url, String id) {
        // Sends only the id, under the same key name as the detail query.
        RequestParams params = new RequestParams();
        params.put("id", id);
        addDisposable(fixQuantityModel.removeXiuLiang(url, params.getParamsMap(), mView));
    }
}
