/*
 * Fetches the contract PDF through the params' service on background schedulers and hands a
 * successful response to saveResponse, which streams it to disk. The cache copy's name is derived
 * from the pdf path rather than the request URL. Failure at the request, status or write stage
 * goes to the optional DownloadCallback, while success is signalled only by handing the cached
 * file to the consumer.
 */
package contract.download;

import com.calnotec.loupan.hn.trade.bean.ContractsParams;

import app.config.AppPaths;
import consumer.FileConsumer;
import log.Logger;
import retrofit2.Response;
import x0.ResponseCallback;
import scheduler.RxSchedulers;
import util.FileUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Downloads a contract PDF via downloadFile and writes it to PDF_DIR under the pdf name. It then
 * copies it to PDF_CACHE_DIR and passes the cache copy to the consumer.
 */
public class ContractPdfDownloader implements task.DownloadTask {

    public final ContractsParams params;
    public final listener.DownloadCallback callback;

    public ContractPdfDownloader(ContractsParams params, listener.DownloadCallback callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void start(FileConsumer downloader) {
        // Subscribing, unsubscribing and observing on the background scheduler keeps both the
        // network call and the file writing in saveResponse off the caller's thread.
        params.getService()
                .downloadFile(params.getUrl())
                .subscribeOn(RxSchedulers.background())
                .unsubscribeOn(RxSchedulers.background())
                .observeOn(RxSchedulers.background())
                .subscribe(new ResponseCallback<Response<ResponseBody>>() {

                    @Override
                    public void onSuccess(Response<ResponseBody> response) {
                        // saveResponse handles every other Exception itself, so only an
                        // IOException from closing its streams arrives here, and it is only
                        // printed.
                        try {
                            saveResponse(downloader, response);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (callback != null) callback.onFailed();
                    }

                });
    }

    public final void saveResponse(FileConsumer downloader, Response<ResponseBody> response) throws IOException {

        //流存储
        BufferedInputStream is = null;
        FileOutputStream fos = null;
        ResponseBody body = null;
        try {
            //缓存文件名
            String fileName = FileUtils.toFileName(params.getPdfPath());
            if (response.isSuccessful()) {
                body = response.body();
            } else {
                if (callback != null) callback.onFailed();
                Logger.error("IOException Request Failed");
                return;
            }
            if (body == null) return;
            is = new BufferedInputStream(body.byteStream());

            // The PDF-directory file is written first and is the source of the cache copy.
            // FileOutputStream overwrites any existing file with the same pdf name.
            File file = new File(AppPaths.pdfDir, params.getPdfName());
            fos = new FileOutputStream(file);
            byte[] data = new byte[1024 * 8];
            int len;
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

}
