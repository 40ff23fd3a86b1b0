/*
 * Resolves a URI only to the file held in ChromeClient.cameraFile, matching the URI's last path
 * segment against that file's name; anything else throws FileNotFoundException. The mode string
 * goes through ParcelFileDescriptor.parseMode, so the same file can be opened for writing by the
 * camera and for reading by the page. The query, insert, delete and update methods change nothing.
 */
package com.vivo.web;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Serves the camera file of the page's file chooser (ChromeClient.toUri) to the camera app and back to the page; no other file.
 */
public final class CameraFileProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = ChromeClient.cameraFile;
        if (file == null || !file.getName().equals(uri.getLastPathSegment())) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        // Every URI is typed as JPEG, matching the .jpg files that createCameraFile names.
        return "image/jpeg";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
