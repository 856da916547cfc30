/*
 * Downloads a file by its path, saves it as a PDF in local storage and hands the saved File to the
 * view. The request runs on io, where map copies the response body to disk, and the outcome is
 * then delivered on the main thread. A loader is shown before the request and hidden on completion
 * or failure. The copy step matches ElecSignShowPresenter.download, but the request goes through
 * apiService.downloadFileByPath.
 */
package com.calnotec.loupan.hn.presenter.sh;

import android.util.Log;

import com.calnotec.loupan.hn.contract.sh.PDFShow;
import com.calnotec.loupan.hn.modle.db.CacheProvider;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;
import com.calnotec.loupan.hn.util.DownloadUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PDFShowPresenter extends BasePresenterImpl<PDFShow.View> implements PDFShow.Presenter {
    @Override
    public void download(String fileName) {
        if (mView != null) {
            mView.loadingShow("正在加载...");
        }
        // fileName is both the request path and the source of the local name. It is also passed
        // back to onDownloadSuccess together with the File.
        Subscription subscription = apiService.downloadFileByPath(fileName)
                .subscribeOn(Schedulers.io())
                .map(new Func1<ResponseBody, File>() {
                    @Override
                    public File call(ResponseBody responseBody) {
                        InputStream is = null;
                        byte[] buf = new byte[2048];
                        int len = 0;
                        FileOutputStream fos = null;
                        try {
                            // The local name depends only on fileName, so a second download of the
                            // same path writes to the same file and the new FileOutputStream
                            // overwrites the earlier content.
                            String pdfName = CacheProvider.Crc64Long(fileName)+".pdf";
                            String savePath = DownloadUtil.isExistDir("/com.calnotec.loupan.hn/files/");
                            Log.w("download", "存储下载目录：" + savePath);
                            is = responseBody.byteStream();
                            responseBody.contentLength();
                            File file = new File(savePath, DownloadUtil.getNameFromUrl(pdfName));
                            Log.w("download", "最终路径：" + file);
                            fos = new FileOutputStream(file);
                            // Up to 2048 bytes are read per pass. A 3000-byte body gives reads of
                            // 2048 and 952 bytes, then -1 stops the loop. A zero-length body
                            // leaves an empty file, which is still returned.
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                            }
                            fos.flush();
                            // Handed on only after all bytes have been written and flushed.
                            return file;
                        } catch (Exception e) {
                            // On failure null is handed on; the observer then hides the loader
                            // and shows a fixed message.
                            return null;
                        } finally {
                            // Close errors are ignored so they cannot change the result.
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException e) {
                                }
                            }
                            if (fos != null) {
                                try {
                                    fos.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            mView.loadingHide();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.loadingHide();
                            mView.showDialogError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(File file) {
                        // The body is read and saved on the io thread; only the outcome reaches
                        // the view here. onCompleted still runs afterwards and hides the loader
                        // again.
                        if (mView != null) {
                            if (file != null) {
                                mView.onDownloadSuccess(fileName,file);
                            } else {
                                mView.loadingHide();
                                mView.showDialogError("合同文件下载失败");
                            }
                        }
                    }
                });

        subscriptions.add(subscription);
    }
}
