/*
 * Pairs a region name with its code string, set once by the package-private constructor and only
 * read afterwards.
 */
package com.ft.user.areacode;

public class AreaCode {

    private String mArea;
    private String mCode;


    AreaCode(String area, String code) {
        mArea = area;
        mCode = code;
    }


    public String getArea() {
        return mArea;
    }


    public String getCode() {
        return mCode;
    }
}
