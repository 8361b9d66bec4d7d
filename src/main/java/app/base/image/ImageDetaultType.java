package app.base.image;

/**
 * Theme and size variant of the default image. ImageRequest starts at IMGTYPE_LIGHT_NORMAL.
 */
public enum ImageDetaultType {
    //亮色主体下的main
    IMGTYPE_LIGHT_NORMAL,

    //亮色主体下的small
    IMGTYPE_LIGHT_SMALL,

    //亮色主体下的big
    IMGTYPE_LIGHT_BIG,

    //暗色主体下的main
    IMGTYPE_DARK_NORMAL,

    //暗色主体下的small
    IMGTYPE_DARK_SMALL;
}
