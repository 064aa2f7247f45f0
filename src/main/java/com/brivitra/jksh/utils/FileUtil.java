package com.brivitra.jksh.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * 文件工具: the chat's own files (photos, recordings, videos) live in the folder "jksh" of the
 * external storage, which the app's file provider shares.
 */
public class FileUtil {

    private static final String AUTHORITY = "com.peltalin.app.fileprovider";

    public enum FileType {
        IMG(".jpg"), AUDIO(".amr"), VIDEO(".mp4");

        private final String suffix;

        FileType(String suffix) {
            this.suffix = suffix;
        }
    }

    private FileUtil() {
    }

    /**
     * @return a new empty file of the type, null if there is no room for one
     */
    public static File getTempFile(FileType type) {
        File dir = new File(Environment.getExternalStorageDirectory(), "jksh");
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return null;
            }
            return File.createTempFile(type.name(), type.suffix, dir);
        } catch (IOException e) {
            return null;
        }
    }

    public static File createFile(FileType type) {
        return getTempFile(type);
    }

    /**
     * The file behind a picked file:// or media content:// uri; null for any other.
     */
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    return cursor.moveToFirst() ? cursor.getString(0) : null;
                } finally {
                    cursor.close();
                }
            }
        }
        return null;
    }

    /** A uri that other apps may read the chat file through. */
    public static Uri getUri(Context context, File file) {
        return FileProvider.getUriForFile(context, AUTHORITY, file);
    }

    /**
     * Copies a file into a public folder (such as Environment.DIRECTORY_PICTURES).
     *
     * @return the copy, null if it could not be made
     */
    public static File save(String path, String folder, String name) {
        File dir = Environment.getExternalStoragePublicDirectory(folder);
        File copy = new File(dir, name);
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return null;
            }
            Files.copy(new File(path).toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return copy;
        } catch (IOException e) {
            return null;
        }
    }
}
