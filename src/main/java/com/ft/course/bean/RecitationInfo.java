/*
 * Pairs a Recitation with a list of AndroidNews items named suts; both start null and are set only
 * through the setters. Java serialization of this object also needs both held values to be
 * serializable.
 */
package com.ft.course.bean;

import com.ft.common.bean.AndroidNews;

import java.io.Serializable;
import java.util.List;

public class RecitationInfo implements Serializable {


    private Recitation recitation;
    private List<AndroidNews> suts;

    public List<AndroidNews> getSuts() {
        return suts;
    }

    public void setSuts(List<AndroidNews> suts) {
        this.suts = suts;
    }


    public Recitation getRecitation() {
        return recitation;
    }

    public void setRecitation(Recitation recitation) {
        this.recitation = recitation;
    }


}
