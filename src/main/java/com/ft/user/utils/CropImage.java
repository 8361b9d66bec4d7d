package com.ft.user.utils;

/**
 * The album picker of com.ft.common.utils.CropImage (getImageIntent).
 */
public class CropImage extends com.ft.common.utils.CropImage {
}
