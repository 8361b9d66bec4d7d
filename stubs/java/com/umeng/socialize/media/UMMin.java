// Stand-in for the UMeng share SDK (com.umeng.socialize.media): a WeChat mini program to share.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {

    private String url;
    private String path;
    private String userName;

    public UMMin(String url) {
        this.url = url;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
