/*
 * Serializable holder of two NcCurriculum lists, trailers and livings. Each is returned as the
 * same list object that was set, and each stays null until its setter runs.
 */
package com.ft.common.bean;

import java.io.Serializable;
import java.util.List;

public class LiveData implements Serializable {

    private List<NcCurriculum> trailers;
    private List<NcCurriculum> livings;

    public List<NcCurriculum> getTrailers() {
        return trailers;
    }

    public void setTrailers(List<NcCurriculum> trailers) {
        this.trailers = trailers;
    }

    public List<NcCurriculum> getLivings() {
        return livings;
    }

    public void setLivings(List<NcCurriculum> livings) {
        this.livings = livings;
    }

}
