/*
 * Carries an apk update from download to install. downloadApk hands a request to the system
 * DownloadManager and remembers its id in mReqId. After resume, a content observer queries that id
 * on each change of the downloads table and passes bytes so far and total to the OnUpdateListener,
 * and a broadcast receiver opens the package installer once that same id has finished
 * successfully. Every query goes through queryInt with mReqId, so only the most recent request is
 * followed.
 */
package com.calnotec.loupan.hn.modle.download;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import java.io.File;

import app.util.FileProviderUtils;

/**
 * 应用更新下载: downloads the new apk through the system DownloadManager, reports the progress to
 * the OnUpdateListener and opens the installer when the download is complete. One instance for
 * the app, so every screen sees the same download.
 */
public class AppDownloadManager {

    /**
     * One fixed file name, used by downloadApk to save the file and by installApk to find it.
     */
    private static final String APK_NAME = "update.apk";

    private static AppDownloadManager instance;

    /**
     * The application context, so the long-lived instance holds no Activity.
     */
    private final Context mContext;
    private final DownloadManager mDownloadManager;
    private final DownloadChangeObserver mDownloadChangeObserver;
    private final DownloadReceiver mDownloadReceiver;
    private OnUpdateListener mUpdateListener;
    /**
     * -1 means nothing has been enqueued yet; isDownLoading and updateView return early on it.
     */
    private long mReqId = -1;
    /**
     * Keeps resume from registering the observer and the receiver a second time.
     */
    private boolean registered;

    public interface OnUpdateListener {
        void update(int progress, int max);
    }

    public interface AndroidOInstallPermissionListener {
        void permissionSuccess();

        void permissionFail();
    }

    private AppDownloadManager(Context context) {
        mContext = context.getApplicationContext();
        mDownloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        // A main-looper handler makes onChange, and so the progress listener, run on the UI
        // thread.
        mDownloadChangeObserver = new DownloadChangeObserver(new Handler(Looper.getMainLooper()));
        mDownloadReceiver = new DownloadReceiver();
    }

    /**
     * synchronized so two first calls cannot make two instances; only the first call's activity is
     * used, and only for its application context.
     */
    public static synchronized AppDownloadManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new AppDownloadManager(activity);
        }
        return instance;
    }

    public void setUpdateListener(OnUpdateListener updateListener) {
        this.mUpdateListener = updateListener;
    }

    /**
     * 开始下载 the apk at apkUrl into the app's download directory, replacing an earlier one.
     */
    public void downloadApk(String apkUrl, String title, String desc) {
        File apkFile = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), APK_NAME);
        // An older update.apk is removed so the new download can take the fixed name that
        // installApk looks for.
        if (apkFile.exists()) {
            apkFile.delete();
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
        request.setTitle(title);
        request.setDescription(desc);
        // The notification shows while the download runs and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, APK_NAME);
        request.setMimeType("application/vnd.android.package-archive");
        // The id from enqueue replaces the old one, so an earlier download is no longer tracked.
        mReqId = mDownloadManager.enqueue(request);
    }

    /**
     * Whether the last download is still pending, running or paused.
     */
    public boolean isDownLoading() {
        if (mReqId == -1) {
            return false;
        }
        // queryInt returns -1 when the row is gone, which matches none of the three statuses, so
        // the answer is false.
        int status = queryInt(DownloadManager.COLUMN_STATUS);
        return status == DownloadManager.STATUS_PENDING
                || status == DownloadManager.STATUS_RUNNING
                || status == DownloadManager.STATUS_PAUSED;
    }

    /**
     * 开始监听下载进度和下载完成 (once; the listeners stay for the app's lifetime).
     */
    public void resume() {
        if (registered) {
            return;
        }
        registered = true;
        // Watches the download provider's rows for this app, descendants included, so onChange
        // fires again and again while bytes arrive.
        mContext.getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), true,
                mDownloadChangeObserver);
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // From Android 13 a receiver registered at runtime must say whether it is exported; it is
        // exported here because the completion broadcast comes from the system download provider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mDownloadReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            mContext.registerReceiver(mDownloadReceiver, filter);
        }
    }

    private int queryInt(String column) {
        // Filtering by the one id gives at most one row, and try-with-resources closes the cursor
        // on every path.
        try (Cursor cursor = mDownloadManager.query(new DownloadManager.Query().setFilterById(mReqId))) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndexOrThrow(column));
            }
        }
        // -1 when there is no row to read.
        return -1;
    }

    private void updateView() {
        if (mReqId == -1 || mUpdateListener == null) {
            return;
        }
        int downloaded = queryInt(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
        int total = queryInt(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
        // The total is unknown, and read as -1, until the server reports the size, so no progress
        // is sent before that. Example: 5242880 of 10485760 bytes calls update(5242880, 10485760).
        if (downloaded >= 0 && total > 0) {
            mUpdateListener.update(downloaded, total);
        }
    }

    private void installApk(Context context) {
        File apkFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), APK_NAME);
        if (!apkFile.exists()) {
            return;
        }
        Uri uri = FileProvider.getUriForFile(context, FileProviderUtils.getProviderAuthority(context), apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK because the context is the one the receiver was given, not an Activity; the
        // read grant lets the installer open the file behind the URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    private class DownloadChangeObserver extends ContentObserver {

        DownloadChangeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            // selfChange is ignored; every change leads to a fresh query of the current download.
            updateView();
        }
    }

    private class DownloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            long completeId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // The broadcast can come for any download of the app, so only the tracked id with a
            // successful status leads to install; a failed download installs nothing.
            if (completeId == mReqId && queryInt(DownloadManager.COLUMN_STATUS) == DownloadManager.STATUS_SUCCESSFUL) {
                updateView();
                installApk(context);
            }
        }
    }
}
