/*
 * Builds the intent that picks one image from the device's external media store. Callers launch
 * the intent themselves.
 */
package com.ft.common.utils;

import android.content.Intent;
import android.provider.MediaStore;

public class CropImage {

    /**
     * Picks one picture from the album.
     */
    public static Intent getImageIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        return intent;
    }
}
