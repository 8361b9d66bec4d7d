/*
 * Wraps a list of search hits, each hit holding one AndroidNews under result.
 */
package com.ft.common.bean;

import java.io.Serializable;
import java.util.List;

public class JySearchResult implements Serializable {

    private List<JySearchInfo> data;

    public List<JySearchInfo> getData() {
        return data;
    }

    public void setData(List<JySearchInfo> data) {
        this.data = data;
    }

    /**
     * Static nested holder, so instances need no enclosing JySearchResult; a hit whose result was
     * never set holds null.
     */
    public static class JySearchInfo implements Serializable{
        private AndroidNews result;

        public AndroidNews getResult() {
            return result;
        }

        public void setResult(AndroidNews result) {
            this.result = result;
        }
    }
}
