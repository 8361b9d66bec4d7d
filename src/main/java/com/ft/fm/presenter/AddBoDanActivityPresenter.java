/*
 * Sends a request to save a favorite for the AddBoDanActivity screen. saveFavs puts the title into
 * a parameter map and passes it, with the id and the view, to the model singleton. The returned
 * Disposable is kept by the base presenter.
 */
package com.ft.fm.presenter;

import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;
import com.ft.fm.activity.AddBoDanActivity;
import com.ft.fm.model.AddBoDanActivityModel;

import io.reactivex.disposables.Disposable;

public class AddBoDanActivityPresenter extends BaseSLPresent<AddBoDanActivity> {
    private AddBoDanActivityModel fmIndexFragmentModel;
    public AddBoDanActivityPresenter(AddBoDanActivity mView) {
        super(mView);
        fmIndexFragmentModel = AddBoDanActivityModel.getInstance();
    }

    public void saveFavs(String id,String  title) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("title", title);
        // The Disposable is registered so that the base presenter can track the request along with
        // its other requests.
        Disposable disposable = fmIndexFragmentModel.saveFavs(id, requestParams.getParamsMap(), mView);
        addDisposable(disposable);
    }

}
