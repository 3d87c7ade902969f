package app.base;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File names, extensions and local paths for the files a screen picks. A content:// file is copied
 * into the cache directory under its own name, so the caller gets a path it can open and upload.
 */
public class UriPathUtils {

    /**
     * A local path for the picked file: the path itself for a file:// uri, otherwise the path of a
     * copy in the cache directory (null if it cannot be read).
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = queryName(context, uri);
        if (name != null) {
            name = new File(name).getName();
            if (name.isEmpty() || name.equals(".") || name.equals("..")) {
                name = null;
            }
        }
        if (name == null) {
            name = "picked_" + System.currentTimeMillis();
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
            if (extension != null) {
                name = name + "." + extension;
            }
        }
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * Same as getPathFromUri; used for the image picker's result.
     */
    public static String getFilePath(Context context, Uri uri) {
        return getPathFromUri(context, uri);
    }

    /**
     * The file's name without its extension, e.g. "passport" for ".../passport.pdf".
     */
    public static String getDisplayName(Context context, Uri uri) {
        String name = ContentResolver.SCHEME_FILE.equals(uri.getScheme()) ? uri.getLastPathSegment() : queryName(context, uri);
        if (name == null) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * The file's extension with its dot, e.g. ".pdf"; empty when the name has none.
     */
    public static String getFileExtension(Uri uri) {
        String extension = getExtensionFromName(uri.getLastPathSegment());
        return extension == null ? "" : "." + extension;
    }

    /**
     * The extension of a file name or URL without the dot, lower case, e.g. "pdf"; null when
     * there is none.
     */
    public static String getExtensionFromName(String name) {
        if (name == null) {
            return null;
        }
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot < name.lastIndexOf('/') || dot == name.length() - 1) {
            return null;
        }
        return name.substring(dot + 1).toLowerCase();
    }

    private static String queryName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return null;
    }
}
