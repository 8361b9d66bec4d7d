/*
 * Holds one quality option with its numeric id, display name and definition string. toString
 * prints all three fields.
 */
package com.ft.video.bean;

public class QualityBean {
    public int quId;
    public String quName;
    public String vodDefention;
    /**
     * A new bean starts with quId set to -1 rather than 0.
     */
    public QualityBean(){
        quId = -1;
    }

    @Override
    public String toString() {
        return "QualityBean{" +
                "quId=" + quId +
                ", quName='" + quName + '\'' +
                ", vodDefention='" + vodDefention + '\'' +
                '}';
    }
}
