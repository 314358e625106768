/*
 * Finds a file-system path for a picture uri, reading file: uris directly and asking the content
 * resolver for the rest.
 */
package com.allefen.friendship.Setting;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class ImageFilePath {

    /**
     * The file path behind a file: uri, or the DATA column of a content: uri; null when there is
     * none.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme()))
            return uri.getPath();
        // try-with-resources skips closing a null cursor; a query with no row gives null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
