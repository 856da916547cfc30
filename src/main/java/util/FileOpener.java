/*
 * Opens a file through a chooser of apps, passing it as a FileProvider URI that the chosen app is
 * allowed to read.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import app.util.FileProviderUtils;
import app.util.ToastUtils;

/**
 * Opens a file in an app that can show it, through the app's FileProvider.
 */
public class FileOpener {

    public static void open(Context context, File file) {
        // A null or absent file shows a toast and starts nothing.
        if (file == null || !file.exists()) {
            ToastUtils.showToast("文件不存在！");
            return;
        }
        Uri uri = FileProvider.getUriForFile(context, FileProviderUtils.getProviderAuthority(context), file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, file.getName().toLowerCase().endsWith(".pdf") ? "application/pdf" : "*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, "打开文件");
        // Starting from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
