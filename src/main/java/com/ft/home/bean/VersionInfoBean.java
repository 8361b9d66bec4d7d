/*
 * Serializable holder of three strings describing the newest release, each with a getter and
 * setter. UpdateDialog appends deployVersion to its title, shows deployDesc as body text, and
 * passes deployAddr to the confirm listener.
 */
package com.ft.home.bean;

import java.io.Serializable;

/**
 *      版本更新信息
 */
public class VersionInfoBean implements Serializable {

    /*
    版本更新描述
     */
    private String deployDesc;
    /*
    新app安装包地址
     */
    private String deployAddr;
    /*
    app版本号
     */
    private String deployVersion;

    public String getDeployDesc() {
        return deployDesc;
    }

    public void setDeployDesc(String deployDesc) {
        this.deployDesc = deployDesc;
    }

    public String getDeployAddr() {
        return deployAddr;
    }

    public void setDeployAddr(String deployAddr) {
        this.deployAddr = deployAddr;
    }

    public String getDeployVersion() {
        return deployVersion;
    }

    public void setDeployVersion(String deployVersion) {
        this.deployVersion = deployVersion;
    }
}
