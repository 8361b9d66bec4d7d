/*
 * Pairs one column with a list of VoiceEassBean entries. BaoZangVoiceDetailBean holds a list of
 * these, and both fields stay null until set.
 */
package com.ft.home.bean;

import java.io.Serializable;
import java.util.List;

public class BaoVoice2Bean implements Serializable{
    private ColumnBean column;
    private List<VoiceEassBean> eass;

    public ColumnBean getColumn() {
        return column;
    }

    public void setColumn(ColumnBean column) {
        this.column = column;
    }

    public List<VoiceEassBean> getEass() {
        return eass;
    }

    public void setEass(List<VoiceEassBean> eass) {
        this.eass = eass;
    }
}
