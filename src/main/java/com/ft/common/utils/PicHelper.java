/*
 * Turns a picked image uri into a file path. File uris return their own path. Media-document uris
 * are rewritten into a query on the images table by row id, and any other content uri is queried
 * directly for its DATA column.
 */
package com.ft.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class PicHelper {

    /**
     * The file path behind a picked picture's uri (file, media or document uri).
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file uri already holds the path, so no query is needed.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String selection = null;
        String[] args = null;
        // A document id such as "image:42" splits into type and row id. The second part becomes
        // the _ID filter on the external images table, and the type part is not checked.
        if (DocumentsContract.isDocumentUri(context, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            selection = MediaStore.Images.Media._ID + "=?";
            args = new String[]{split[1]};
        }
        // Only the DATA column is requested, so the path is column 0.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, selection, args, null);
        // The resolver can return null, e.g. when no provider answers; that yields null.
        if (cursor == null) {
            return null;
        }
        try {
            // An empty result yields null; otherwise the first row's path is returned.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
