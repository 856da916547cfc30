/*
 * Fetches a signed contract file through downloadSignedFile, passing the URL, contract file id,
 * division id and the fixed source value NEW_WQ, on background schedulers. saveResponse streams
 * the body into the pdf name under the PDF directory and copies it into the PDF cache directory
 * under a name built from all four request values. It then passes the cached copy to the
 * FileConsumer. Errors at any stage go to the optional DownloadCallback, if one was given.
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

public class ContractWqDownloader implements task.DownloadTask {

    public final ContractsParams params;
    public final listener.DownloadCallback callback;

    public ContractWqDownloader(ContractsParams params, listener.DownloadCallback callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void start(FileConsumer downloader) {
        // The literal NEW_WQ is also appended to the cache name in saveResponse. Both must change
        // together so the cache key keeps matching the request.
        params.getService()
                .downloadSignedFile(params.getUrl(), params.getContractFileId(), params.getDivisionId(), "NEW_WQ")
                .subscribeOn(RxSchedulers.background())
                .unsubscribeOn(RxSchedulers.background())
                .observeOn(RxSchedulers.background())
                .subscribe(new ResponseCallback<Response<ResponseBody>>() {

                    @Override
                    public void onSuccess(Response<ResponseBody> response) {
                        // Because saveResponse catches every Exception in its body, the
                        // IOException here can only come from closing its streams, and it is only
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
            StringBuilder builder = new StringBuilder(String.valueOf(params.getUrl()));
            builder.append("&");
            builder.append("contractFileId");
            builder.append("=");
            builder.append(params.getContractFileId());
            builder.append("&");
            builder.append("divisionId");
            builder.append("=");
            builder.append(params.getDivisionId());
            builder.append("&");
            builder.append("downSource");
            builder.append("=");
            builder.append("NEW_WQ");
            String fileName = FileUtils.toFileName(builder.toString());

            if (response.isSuccessful()) {
                body = response.body();
            } else {
                Logger.error("IOException Request Failed");
                if (callback != null) callback.onFailed();
                return;
            }
            if (body == null) return;
            is = new BufferedInputStream(body.byteStream());

            File file = new File(AppPaths.pdfDir, params.getPdfName());
            fos = new FileOutputStream(file);
            byte[] data = new byte[1024 * 8];
            int len;
            // read returns -1 only at end of stream, and each pass writes exactly len bytes from
            // the 8192-byte buffer and flushes them.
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
            // The finally block runs after the early returns too, closing whichever of body,
            // stream and file were opened. A close that throws IOException propagates to
            // onSuccess.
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
