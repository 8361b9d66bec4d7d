/*
 * The constructor calls initialize, which fills apiService through Net.getService for the
 * subclass's service class, so Net must be built first.
 */
package com.ft.common.model;

import com.ft.common.interf.IModel;
import com.ft.common.net.Net;

public abstract class BaseSLModel<S> implements IModel {

    public S apiService;
    public BaseSLModel() {
        initialize();
    }

    @Override
    public void initialize() {
        apiService = Net.getService(setService());
    }

    protected abstract Class<S> setService();
}
