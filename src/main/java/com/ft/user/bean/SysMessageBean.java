/*
 * Wraps a list of SysMessageDataBean in the package-private field data, so code in the same
 * package can also read it directly.
 */
package com.ft.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 系统消息 实体
 */
public class SysMessageBean implements Serializable {
    List<SysMessageDataBean> data;

    public List<SysMessageDataBean> getData() {
        return data;
    }

    public void setData(List<SysMessageDataBean> data) {
        this.data = data;
    }
}
