/*
 * Holds one column record as private fields with plain get/set pairs and no logic or validation.
 * CourseBean and CourseSubjectBean each hold one of these. Flags are stored as ints and the parent
 * link and path as strings, and no setter keeps related fields consistent with one another.
 */
package com.ft.course.bean;

public class CourseNcColumn {
//    ColName	String	栏目名称
//    ColDesc	String	栏目描述
//    ColType	Number	栏目类型
//    ParentId	String	父栏目ID，二级栏目
//    ColCode	String	精简栏目编码
//    ColLevel	Number	栏目级别（1,2,3）
//    ColPath	String	栏目路径 ，如：“1,2,3”表示该栏目：顶级栏目ID为1，二级栏目ID为2，三级栏目ID为3
//    OrderNo	Number	排序号
//    IsDir	Number	是否目录(0:否, 1：是)
//    IsLeaf	Number	是否叶子栏目(0:否, 1：是)
//    TplId	Number	栏目模板ID
//    Icon	String	栏目图标
//    Status	Number	栏目状态(0:无效，1：有效)
//    IsShortcut	Number	是否快捷栏目(0:否, 1：是)
//    ContType	Number	栏目内容类型：0: 组合型，对应应用
//    ContStru	Number	栏目结构：对应遍历子栏目
//    RltModuCode	String	关联的模块编码，当内容类型=1，用于列表显示的模板组件
//    IsShowApphome	Number	是否显示在应用首页 （0否，1是）
//    IsUserConcdef	Number	是否支持用户订阅（0不可订阅，1可订阅，默认为0）
//    KeyWords	String	栏目关键字
//    ThumbPath	String	栏目缩略图
//    SearchField	String	搜索字段
//    Speaker	String	讲述者
    private long id;
    /**
     * colCode is a String code held apart from the numeric id, and nothing here ties the two
     * together.
     */
    private String colCode;
    private String colName;
    private int colType;
    /**
     * parentId is a String while id is a long, so linking a child to its parent needs a
     * conversion: a parent with id 12 matches a child whose parentId is "12" only after
     * String.valueOf or Long.parseLong.
     */
    private String parentId;
    /**
     * colLevel and colPath are set independently, so nothing here keeps the level equal to the
     * number of ids in the path (for example, level 3 for a three-id path).
     */
    private int colLevel;
    /**
     * colPath is kept as the raw string; this class does no splitting.
     */
    private String colPath;
    private int orderNo;
    /**
     * isDir, isLeaf, isShortcut, isShowApphome and isUserConcdef are ints, not booleans. Any int
     * is accepted, so tests must compare against a number rather than treat the field as true or
     * false.
     */
    private int isDir;
    private int isLeaf;
    private int tplId;
    private String icon;
    private String thumbPath;
    private String colDesc;
    private int isShortcut;
    private int contType;
    private int contStru;
    private String rltModuCode;
    private int isShowApphome;
    private int isUserConcdef;
    private String keyWords;
    /**
     * An unset status reads 0, which the table above lists as invalid, so a record that lacks this
     * value looks inactive.
     */
    private int status;
    private String searchField;
    private String speaker;
    /**
     * readCount, content and rltNewsIds have no entry in the table above. rltNewsIds is a single
     * String and is left unparsed here.
     */
    private long readCount;
    private String content;
    private String rltNewsIds;

    public long getId() {
        return id;
    }

    public String getRltNewsIds() {
        return rltNewsIds;
    }

    public void setRltNewsIds(String rltNewsIds) {
        this.rltNewsIds = rltNewsIds;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getColCode() {
        return colCode;
    }

    public void setColCode(String colCode) {
        this.colCode = colCode;
    }

    public String getColName() {
        return colName;
    }

    public void setColName(String colName) {
        this.colName = colName;
    }

    public int getColType() {
        return colType;
    }

    public void setColType(int colType) {
        this.colType = colType;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getColLevel() {
        return colLevel;
    }

    public void setColLevel(int colLevel) {
        this.colLevel = colLevel;
    }

    public String getColPath() {
        return colPath;
    }

    public void setColPath(String colPath) {
        this.colPath = colPath;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public int getIsDir() {
        return isDir;
    }

    public void setIsDir(int isDir) {
        this.isDir = isDir;
    }

    public int getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(int isLeaf) {
        this.isLeaf = isLeaf;
    }

    public int getTplId() {
        return tplId;
    }

    public void setTplId(int tplId) {
        this.tplId = tplId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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

    public int getIsShortcut() {
        return isShortcut;
    }

    public void setIsShortcut(int isShortcut) {
        this.isShortcut = isShortcut;
    }

    public int getContType() {
        return contType;
    }

    public void setContType(int contType) {
        this.contType = contType;
    }

    public int getContStru() {
        return contStru;
    }

    public void setContStru(int contStru) {
        this.contStru = contStru;
    }

    public String getRltModuCode() {
        return rltModuCode;
    }

    public void setRltModuCode(String rltModuCode) {
        this.rltModuCode = rltModuCode;
    }

    public int getIsShowApphome() {
        return isShowApphome;
    }

    public void setIsShowApphome(int isShowApphome) {
        this.isShowApphome = isShowApphome;
    }

    public int getIsUserConcdef() {
        return isUserConcdef;
    }

    public void setIsUserConcdef(int isUserConcdef) {
        this.isUserConcdef = isUserConcdef;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSearchField() {
        return searchField;
    }

    public void setSearchField(String searchField) {
        this.searchField = searchField;
    }

    public String getSpeaker() {
        return speaker;
    }

    public void setSpeaker(String speaker) {
        this.speaker = speaker;
    }

    public long getReadCount() {
        return readCount;
    }

    public void setReadCount(long readCount) {
        this.readCount = readCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
