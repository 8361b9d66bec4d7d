/*
 * Holds two independent boolean flags and a nested VersionInfoBean. The flags default to false and
 * are not linked, so forcedUpdate can be true while needUpdate is false unless whoever supplies
 * the data keeps them consistent.
 */
package com.ft.user.bean;

import java.io.Serializable;

public class UpdateVesionBean implements Serializable {
    private boolean forcedUpdate;

    private boolean needUpdate;

    private VersionInfoBean lastestVersion;

    public boolean isForcedUpdate() {
        return forcedUpdate;
    }

    public void setForcedUpdate(boolean forcedUpdate) {
        this.forcedUpdate = forcedUpdate;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public VersionInfoBean getLastestVersion() {
        return lastestVersion;
    }

    public void setLastestVersion(VersionInfoBean lastestVersion) {
        this.lastestVersion = lastestVersion;
    }
}
