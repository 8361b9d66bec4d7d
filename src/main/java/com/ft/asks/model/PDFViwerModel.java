/*
 * Lazily created singleton bound to AsksService that defines no requests of its own, exposing only
 * getInstance and the setService type.
 */
package com.ft.asks.model;

import com.ft.asks.api.AsksService;
import com.ft.common.model.BaseSLModel;

public class PDFViwerModel extends BaseSLModel<AsksService> {

    private volatile static PDFViwerModel sInstance = null;

    public static synchronized PDFViwerModel getInstance() {
        if (sInstance == null) {
            sInstance = new PDFViwerModel();
        }
        return sInstance;
    }

    @Override
    protected Class<AsksService> setService() {
        return AsksService.class;
    }




}
