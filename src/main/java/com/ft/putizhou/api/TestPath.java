/*
 * Builds a base address at class load from a stored host value.
 */
package com.ft.putizhou.api;

import com.ft.common.utils.SharedPreferenceUtil;

public class TestPath {
    private static final String BASEURL_CONT = SharedPreferenceUtil.getString("HOST_CONT") + "/do/rest2";
}
