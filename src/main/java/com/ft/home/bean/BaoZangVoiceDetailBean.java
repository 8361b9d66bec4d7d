/*
 * Wraps a data list of BaoVoice2Bean groups, each of which is a column with its VoiceEassBean
 * entries.
 */
package com.ft.home.bean;

import java.io.Serializable;
import java.util.List;

public class BaoZangVoiceDetailBean implements Serializable{
    private List<BaoVoice2Bean> data;

    public List<BaoVoice2Bean> getData() {
        return data;
    }

    public void setData(List<BaoVoice2Bean> data) {
        this.data = data;
    }
}
