package com.calnotec.loupan.hn.util;

import java.io.File;

import app.config.AppPaths;

/**
 * The app's on-disk image cache (AppPaths.imagesCacheDir).
 */
public class ImageFileCache {

    /**
     * Deletes every file in the image cache directory; the directory itself stays.
     */
    public static void ClearCache() {
        deleteChildren(new File(AppPaths.imagesCacheDir));
    }

    public static void deleteChildren(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteChildren(child);
            }
            child.delete();
        }
    }
}
