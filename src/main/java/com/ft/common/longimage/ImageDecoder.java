/*
 * Decodes the whole image at a URI into one Bitmap, throwing on failure.
 */
package com.ft.common.longimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public interface ImageDecoder {
    Bitmap decode(Context context, Uri uri) throws Exception;
}
