/*
 * Downloads a contract file with a standalone OkHttp client instead of the params' service. It
 * sends the stored token, area and division id, read from SpUtils, as headers. The asynchronous
 * response is streamed into the pdf name under the PDF directory and copied into the PDF cache
 * directory under a name derived from the URL alone. The cached copy is then passed to the
 * FileConsumer. Network failures, non-success statuses and write errors are reported through the
 * optional DownloadCallback.
 */
package contract.download;

import android.util.Log;

import androidx.annotation.NonNull;

import com.calnotec.loupan.hn.trade.bean.ContractsParams;

import app.config.AppPaths;
import consumer.FileConsumer;
import log.Logger;
import storage.SpUtils;
import ssl.SslContextFactory;
import util.FileUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ContractFileDownloader implements task.DownloadTask {

    public final ContractsParams params;
    public final listener.DownloadCallback callback;


    public ContractFileDownloader(ContractsParams params, listener.DownloadCallback callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void start(FileConsumer downloader) {

        // A new client is built on each start call, with a 10-second connect timeout. It uses the
        // socket factory and trust manager from this SslConfig, and verifyHostname for host name
        // checks.
        SslContextFactory.SslConfig sslConfig = SslContextFactory.create(null, null, null);

        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                .sslSocketFactory(sslConfig.sslSocketFactory, sslConfig.trustManager).hostnameVerifier((s, sslSession) -> verifyHostname(s, sslSession))
                .build();

        Request request = new Request.Builder()
                .url(params.getUrl())//下载地址
                .addHeader("Authorization", SpUtils.getString(AppPaths.tokenKey))
                .addHeader("area", SpUtils.getString("sp_area"))
                .addHeader("divisionId", SpUtils.getString("sp_division_id"))
                .build();

        // enqueue runs the request off the calling thread, so start returns at once and both
        // callbacks below arrive on an OkHttp worker thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Log.e("onFailure ->", String.valueOf(e.getMessage()));
                if (callback != null) callback.onFailed();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // A cancelled call returns without notifying either the callback or the consumer.
                if (call.isCanceled()) {
                    Log.e("Exception ->", "IOException Request Canceled");
                    return;
                }

                //流存储
                BufferedInputStream is = null;
                FileOutputStream fos = null;
                ResponseBody body = null;
                try {
                    //缓存文件名
                    String fileName = FileUtils.toFileName(params.getUrl());
                    if (response.isSuccessful()) {
                        body = response.body();
                    } else {
                        Log.e("Exception ->", "IOException Request Failed");
                        if (callback != null) callback.onFailed();
                        return;
                    }
                    if (body == null) return;
                    is = new BufferedInputStream(body.byteStream());

                    File file = new File(AppPaths.pdfDir, params.getPdfName());
                    fos = new FileOutputStream(file);
                    byte[] data = new byte[1024 * 8];
                    int len;
                    // Writes in 8192-byte chunks, each limited to the len bytes actually read.
                    while ((len = is.read(data)) != -1) {
                        fos.write(data, 0, len);
                        fos.flush();
                    }

                    File cache = new File(AppPaths.pdfCacheDir, fileName);
                    //从文件目录复制到缓存目录
                    FileUtils.copyFile(file, cache);

                    downloader.accept(cache);


                } catch (Exception e) {
                    if (callback != null) callback.onFailed();
                    Logger.error(e.getMessage());
                } finally {
                    // Closing in finally runs on every path, including the early returns above. An
                    // IOException from a close leaves onResponse through its throws clause.
                    if (body != null) {
                        body.close();
                    }
                    if (is != null) {
                        is.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                }
            }
        });


    }

    /**
     * 使用系统默认的域名校验
     *
     * @param hostname the hostname
     * @param session  the session
     * @return the boolean
     */
    public static boolean verifyHostname(String hostname, SSLSession session) {
        // Used as the client's hostnameVerifier, so the OkHttp client accepts a host exactly when
        // HttpsURLConnection's default verifier accepts this host name and session.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
