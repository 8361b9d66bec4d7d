package com.ft.user.utils;

/**
 * The uri-to-path helper of com.ft.common.utils.PicHelper (getPath).
 */
public class PicHelper extends com.ft.common.utils.PicHelper {
}
