/*
 * Describes one catalog node in a tree: its id, name, type code, parent id and change flag, with
 * its children held as a nested list of the same type.
 */
package com.ft.course.bean;

import java.io.Serializable;
import java.util.List;

public class NcCatalog implements Serializable {
    private long id;//目录id

    private String cataName;//目录名称
    /**
     * Being a primitive int, an unset type reads as 0, which lands in the same branch as the null
     * case listed beside it.
     */
    private int cataType;// 目录类型：1=>课程目录,2=>直播预约目录,null or 0=>其他目录

    private long parentId;// 父目录ID
    private int hasChange;// 是否有变化
    /**
     * May be null when never set, so a leaf can have either an empty or a null list, and code
     * walking the tree should check for both.
     */
    private List<NcCatalog> childs;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCataName() {
        return cataName;
    }

    public void setCataName(String cataName) {
        this.cataName = cataName;
    }

    public int getCataType() {
        return cataType;
    }

    public void setCataType(int cataType) {
        this.cataType = cataType;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public int getHasChange() {
        return hasChange;
    }

    public void setHasChange(int hasChange) {
        this.hasChange = hasChange;
    }

    public List<NcCatalog> getChilds() {
        return childs;
    }

    public void setChilds(List<NcCatalog> childs) {
        this.childs = childs;
    }
}
