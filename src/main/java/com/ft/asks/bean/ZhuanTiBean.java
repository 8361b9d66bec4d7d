/*
 * Holds one column record as text fields: id, name, thumbnail path, description, content type,
 * keywords and creation time. Every field is a String accessed through a getter and setter, with
 * no parsing or checks.
 */
package com.ft.asks.bean;

import java.io.Serializable;

/**
 * 专栏
 */
public class ZhuanTiBean implements Serializable {

    private String  id;  //专栏id
    private String  colName;  //专栏名称
    private String  thumbPath;  //封面图地址
    private String  colDesc;  //专栏介绍
    /**
     * contType is a String here, unlike the int newsType in NewsBean, so any comparison against it
     * must be a string comparison.
     */
    private String  contType;  //专栏类型
    private String  ikeyWords;  //关键字
    /**
     * createTime is stored as text; nothing in this class parses or orders it.
     */
    private String  createTime;  //创建时间

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getColName() {
        return colName;
    }

    public void setColName(String colName) {
        this.colName = colName;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getColDesc() {
        return colDesc;
    }

    public void setColDesc(String colDesc) {
        this.colDesc = colDesc;
    }

    public String getContType() {
        return contType;
    }

    public void setContType(String contType) {
        this.contType = contType;
    }

    public String getIkeyWords() {
        return ikeyWords;
    }

    public void setIkeyWords(String ikeyWords) {
        this.ikeyWords = ikeyWords;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
