/*
 * Plain data holder with three public string fields: id, name and year.
 */
package com.ft.putizhou.bean;

public class TestBean {
    public String id;
    public String name;
    public String year;
}
