// Stand-in for the UMeng share SDK (com.umeng.socialize.bean): the share/sign-in platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA, SMS, EMAIL, EVERNOTE, FLICKR, FOURSQUARE, GOOGLEPLUS,
    INSTAGRAM, MORE, PINTEREST, POCKET, TUMBLR, YNOTE
}
