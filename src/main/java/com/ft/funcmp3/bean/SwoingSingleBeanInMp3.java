/*
 * Wrapper exposing a list of AudioBroadcastBeanInMp3 items as its data property through one getter
 * and setter.
 */
package com.ft.funcmp3.bean;

import java.util.List;

public class SwoingSingleBeanInMp3 {
    private List<AudioBroadcastBeanInMp3> data;

    public List<AudioBroadcastBeanInMp3> getData() {
        return data;
    }

    public void setData(List<AudioBroadcastBeanInMp3> data) {
        this.data = data;
    }
}
