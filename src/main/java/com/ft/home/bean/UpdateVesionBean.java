/*
 * Serializable result of an update check, holding a forced flag, a needed flag and the latest
 * VersionInfoBean. UpdateDialog reads it: forcedUpdate hides the cancel button, and lastestVersion
 * supplies the title, the description and the download address.
 */
package com.ft.home.bean;

import java.io.Serializable;

public class UpdateVesionBean implements Serializable {
    /*
    强制更新标识
     */
    private boolean forcedUpdate;
    /*
   是否需要更新
     */
    private boolean needUpdate;

    /**
     * May be null. In that case UpdateDialog leaves its texts as they are and keeps its download
     * address null.
     */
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
