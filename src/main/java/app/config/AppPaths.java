/*
 * Resolves, once at class load, the app's name, version, storage roots, named directories, APK
 * file names and a token key as static strings. ToolkitManager supplies the application and names,
 * and StorageDirs supplies the directory paths. Java runs static blocks and field initializers in
 * the order written, so the initialization check runs first and each value can use those above it.
 * Values are read only once, so later device or settings changes are not seen.
 */
package app.config;

import android.os.Environment;

import java.io.File;

import storage.StorageDirs;
import dateutil.DateUtil;
import version.VersionUtil;
import toolkit.ToolkitManager;

public class AppPaths {

    static {
        // Runs before every initializer below, since nearly all of them read the application or a
        // name from ToolkitManager.
        ToolkitManager.checkInitialized();
    }

    /**
     * Not final, so code elsewhere can reassign it.
     */
    public static String appName = ToolkitManager.getLogPrefix();

    /* App Version */
    public static String appVersion = VersionUtil.getVersionName(ToolkitManager.getApplication());

    /* External storage root */
    public static final String externalRoot = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;

    /* Application data directory */
    public static final String appDataDir = externalRoot + "Android/data/" + ToolkitManager.getApplication().getPackageName() + File.separator;

    // Makes Android create the app's external cache and files directories
    static {
        ToolkitManager.getApplication().getExternalCacheDir();
        ToolkitManager.getApplication().getExternalFilesDir(null);
    }

    /* System cache root directory */
    public static final String cacheRoot = StorageDirs.getCacheRoot();

    /* System files root directory */
    public static final String filesRoot = StorageDirs.getFilesRoot();

    /***************************************
     * Production Directory
     **************************************/

    static {
        StorageDirs.getDir("download");
        StorageDirs.getDir("database");
    }

    /**
     * Holds whatever StorageDirs.getDir returns for this name; the calls in the static blocks
     * around it make the same kind of request but keep no result.
     */
    public static String updateApkDir = StorageDirs.getDir("update_apk");
    public static String pdfDir = StorageDirs.getDir("pdf");

    static {
        StorageDirs.getDir("crash_logs");
        StorageDirs.getDir("hotfix");
    }

    /***************************************
     * Cache Directories
     **************************************/

    public static String imagesCacheDir = StorageDirs.getCacheDir("images_cache");
    /**
     * Cache paths come from StorageDirs.getCacheDir, unlike the production paths above, which come
     * from getDir.
     */
    public static String cameraCacheDir = StorageDirs.getCacheDir("camera_cache");

    static {
        StorageDirs.getCacheDir("crop_cache");
        StorageDirs.getCacheDir("down_cache");
        StorageDirs.getCacheDir("compress_cache");
        StorageDirs.getCacheDir("bitmaps_cache");
    }

    public static String pdfCacheDir = StorageDirs.getCacheDir("pdf_cache");


    /***************************************
     * File Name
     **************************************/
    public static String debugApkName = ToolkitManager.getAppName() + "_debug_" + DateUtil.formatNow() + "_v" + appVersion + ".apk";
    /**
     * DateUtil.formatNow is evaluated once at class load, so both names keep that moment for the
     * life of the process; appVersion must already be set above.
     */
    public static String releaseApkName = ToolkitManager.getAppName() + "_release_" + DateUtil.formatNow() + "_v" + appVersion + ".apk";


    /***************************************
     * Database
     **************************************/
    static {
        new StringBuilder().append(ToolkitManager.getAppName()).append("_first_uuid");
        new StringBuilder().append(ToolkitManager.getAppName()).append("_app_unique_id");
        new StringBuilder().append(ToolkitManager.getAppName()).append("_app_version_name");
        new StringBuilder().append(ToolkitManager.getAppName()).append("_app_version_code");
        new StringBuilder().append(ToolkitManager.getAppName()).append("_db_name");
        new StringBuilder().append(ToolkitManager.getAppName()).append("_db_code");
    }

    /**
     * For an app name of Demo this is Demo_token.
     */
    public static final String tokenKey = ToolkitManager.getAppName() + "_token";

}
