/*
 * Lazily created singleton whose setService gives BaseSLModel TestApiService.class; getInstance is
 * synchronized, so concurrent first calls still create exactly one instance.
 */
package com.ft.putizhou.model;

import com.ft.common.model.BaseSLModel;
import com.ft.putizhou.api.TestApiService;

public class TestModel extends BaseSLModel<TestApiService> {

    private static volatile TestModel sInstance;

    @Override
    protected Class<TestApiService> setService() {
        return TestApiService.class;
    }

    public static synchronized TestModel getInstance() {
        if (sInstance == null) {
            sInstance = new TestModel();
        }
        return sInstance;
    }
}
