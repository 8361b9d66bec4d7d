// Stand-in for the UMeng share SDK (com.umeng.socialize.media): a web link to share.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    private String url;

    public UMWeb(String url) {
        this.url = url;
    }
}
