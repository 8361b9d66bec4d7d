/*
 * Bundles one catalog with a list of child catalogs, a list of AndroidNews items and a list of
 * NcColumn entries, each exposed through a plain getter and setter.
 */
package com.ft.course.bean;

import com.ft.common.bean.AndroidNews;
import com.ft.common.bean.NcColumn;

import java.io.Serializable;
import java.util.List;

public class NcCatalogInfo implements Serializable {

    /**
     * Kept apart from catalog.getChilds(); nothing here keeps the two lists in step, so they can
     * differ or one can be null while the other is set.
     */
    private List<NcCatalog> childs;
    private NcCatalog catalog;
    private List<AndroidNews> newsList;
    private List<NcColumn> columns;

    public List<NcCatalog> getChilds() {
        return childs;
    }

    public void setChilds(List<NcCatalog> childs) {
        this.childs = childs;
    }

    public NcCatalog getCatalog() {
        return catalog;
    }

    public void setCatalog(NcCatalog catalog) {
        this.catalog = catalog;
    }

    public List<AndroidNews> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<AndroidNews> newsList) {
        this.newsList = newsList;
    }

    public List<NcColumn> getColumns() {
        return columns;
    }

    public void setColumns(List<NcColumn> columns) {
        this.columns = columns;
    }
}
