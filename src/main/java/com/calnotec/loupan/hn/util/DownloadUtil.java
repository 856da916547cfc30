package com.calnotec.loupan.hn.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.calnotec.loupan.hn.common.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.network.HttpClientFactory;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file into a directory of the app's storage. The listener is called on OkHttp's
 * thread, so callers switch to the main thread themselves.
 */
public class DownloadUtil {

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        /**
         * @param progress percent, 0 to 100
         */
        void onDownloading(int progress);

        void onDownloadFailed();
    }

    public final OkHttpClient okHttpClient;

    public DownloadUtil() {
        okHttpClient = HttpClientFactory.createClientBuilder().build();
    }

    public static DownloadUtil get() {
        return InstanceHolder.instance;
    }

    public static final class InstanceHolder {
        public static final DownloadUtil instance = new DownloadUtil();
    }

    /**
     * Saves url as saveDir/fileName (saveDir under the app's external files directory).
     */
    public void download(Context context, String url, String saveDir, String fileName, OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    listener.onDownloadFailed();
                    return;
                }
                byte[] buf = new byte[2048];
                File file = new File(isExistDir(saveDir), fileName);
                try (InputStream is = body.byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
                    long total = body.contentLength();
                    long sum = 0;
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            listener.onDownloading((int) (sum * 100 / total));
                        }
                    }
                    fos.flush();
                } catch (IOException e) {
                    listener.onDownloadFailed();
                    return;
                }
                listener.onDownloadSuccess(file);
            }
        });
    }

    /**
     * The absolute path of saveDir under the app's external files directory (its internal files
     * directory when there is no external storage), created when missing.
     */
    public static String isExistDir(String saveDir) {
        Context context = BaseApplication.getInstance();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, saveDir);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * The part of url after its last "/", e.g. "a/b/c.pdf" gives "c.pdf".
     */
    @NonNull
    public static String getNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }
}
