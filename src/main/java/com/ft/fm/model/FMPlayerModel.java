/*
 * Supplies one lazily created model bound to the FM API service, with no request methods beyond
 * those of BaseSLModel.
 */
package com.ft.fm.model;

import com.ft.common.model.BaseSLModel;
import com.ft.fm.api.FMApiService;

public class FMPlayerModel extends BaseSLModel<FMApiService> {

    private static volatile FMPlayerModel instance;

    @Override
    protected Class<FMApiService> setService() {
        return FMApiService.class;
    }

    public static synchronized FMPlayerModel getInstance() {
        if (instance == null) {
            instance = new FMPlayerModel();
        }
        return instance;
    }
}
