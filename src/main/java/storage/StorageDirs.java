package storage;

import android.content.Context;

import java.io.File;

import toolkit.ToolkitManager;

/**
 * The app's own storage folders: the external cache and files folders when the device has them,
 * otherwise the internal ones. Each folder is created when first asked for; paths end with a
 * separator.
 */
public class StorageDirs {

    public static String getCacheRoot() {
        Context context = ToolkitManager.getApplication();
        File dir = context.getExternalCacheDir();
        if (dir == null) dir = context.getCacheDir();
        return dir.getAbsolutePath() + File.separator;
    }

    public static String getFilesRoot() {
        Context context = ToolkitManager.getApplication();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) dir = context.getFilesDir();
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Folder under the files root.
     */
    public static String getDir(String name) {
        return makeDir(getFilesRoot() + name);
    }

    /**
     * Folder under the cache root.
     */
    public static String getCacheDir(String name) {
        return makeDir(getCacheRoot() + name);
    }

    private static String makeDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
