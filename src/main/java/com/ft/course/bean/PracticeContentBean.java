/*
 * Holds one practice item. It keeps a string id, title and description, int order, type,
 * visibility range, planned start and end dates and real count, and long practice count and plan
 * number. All of them go through plain getters and setters with no validation.
 */
package com.ft.course.bean;

import java.io.Serializable;

public class PracticeContentBean implements Serializable {

    private String id;

    private String pracTitle;

    private String pracDesc;

    private int orderNo;

    private int pracType;

    private int visRange;

    /**
     * The planned dates are ints whose encoding is not fixed here, so compare them only with
     * values from the same source.
     */
    private int planStartDate;

    private int planEndDate;

    /**
     * realNum is an int while planNum and pracCount are long. In a comparison such as realNum 3 <
     * planNum 10 the int widens to long, so no cast is needed.
     */
    private int realNum;


    /**
     * pracCount is a long here but a String in HistoryCountBean and PractiveBean, so a value moved
     * between these beans needs parsing or formatting.
     */
    private long pracCount;


    /**
     * A primitive long, so an unset plan reads as 0, the same as a plan of zero.
     */
    private long planNum;


    public long getPlanNum() {
        return planNum;
    }

    public void setPlanNum(long planNum) {
        this.planNum = planNum;
    }

    public long getPracCount() {
        return pracCount;
    }

    public void setPracCount(long pracCount) {
        this.pracCount = pracCount;
    }

    public int getRealNum() {
        return realNum;
    }

    public void setRealNum(int realNum) {
        this.realNum = realNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPracTitle() {
        return pracTitle;
    }

    public void setPracTitle(String pracTitle) {
        this.pracTitle = pracTitle;
    }

    public String getPracDesc() {
        return pracDesc;
    }

    public void setPracDesc(String pracDesc) {
        this.pracDesc = pracDesc;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public int getPracType() {
        return pracType;
    }

    public void setPracType(int pracType) {
        this.pracType = pracType;
    }

    public int getVisRange() {
        return visRange;
    }

    public void setVisRange(int visRange) {
        this.visRange = visRange;
    }

    public int getPlanStartDate() {
        return planStartDate;
    }

    public void setPlanStartDate(int planStartDate) {
        this.planStartDate = planStartDate;
    }

    public int getPlanEndDate() {
        return planEndDate;
    }

    public void setPlanEndDate(int planEndDate) {
        this.planEndDate = planEndDate;
    }


}
