/*
 * Holds three strings that describe a deployment: a description, an address and a version. The
 * version is a String, so comparing two versions needs parsing outside this class; plain string
 * ordering would place "1.10" before "1.9".
 */
package com.ft.user.bean;

import java.io.Serializable;

public class VersionInfoBean implements Serializable {
    private String deployDesc;
    private String deployAddr;
    //版本号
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
