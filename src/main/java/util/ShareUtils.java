package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import app.util.FileProviderUtils;

/**
 * Hands a file to the system share sheet, through the app's FileProvider.
 */
public class ShareUtils {

    public static void share(Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, FileProviderUtils.getProviderAuthority(context), file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(file.getName().toLowerCase().endsWith(".pdf") ? "application/pdf" : "*/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, "分享");
        // Starting an activity from a context that is not an Activity needs a new task, or
        // startActivity throws.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
