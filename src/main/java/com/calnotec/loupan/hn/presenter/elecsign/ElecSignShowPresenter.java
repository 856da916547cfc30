/*
 * Drives the electronic-signing contract screen. It queries contract data, downloads a contract
 * PDF into local storage and cancels a code, passing each result to the attached view. Each method
 * starts a request on apiService, runs it on the io scheduler, delivers callbacks on the Android
 * main thread and adds the subscription to the inherited subscriptions. The query and the download
 * show a loader before the request and hide it when it ends; cancelCode shows no loader. Every
 * callback checks mView first, so a result that arrives after the view is gone is dropped.
 */
package com.calnotec.loupan.hn.presenter.elecsign;

import android.util.Log;

import com.calnotec.loupan.hn.contract.elecsign.ElecSignContractShow;
import com.calnotec.loupan.hn.modle.bean.ElecSignContractPdfBean;
import com.calnotec.loupan.hn.modle.db.CacheProvider;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;
import com.calnotec.loupan.hn.util.DownloadUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ElecSignShowPresenter extends BasePresenterImpl<ElecSignContractShow.View> implements ElecSignContractShow.Presenter {

    /**
     * Fetches the contract PDF details. The params are sent unchanged, unlike cancelCode, which
     * passes its map through the inherited dealParams first.
     */
    @Override
    public void elecSignQuery(Map<String, String> params) {

        if (mView != null) {
            mView.loadingShow("正在查询合同信息...");
        }
        // subscribeOn applies to the request wherever it sits in the chain, so the call runs on io
        // even though observeOn comes first. observeOn moves every callback to the main thread.
        Subscription subscription = apiService.elecSignQuery(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<ElecSignContractPdfBean>>() {
                    // On success this runs after onNext, so the loader stays up until the view has
                    // received the data.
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
                            // A failure ends the stream here instead of in onCompleted, so the
                            // loader must be hidden in this branch too. The dialog text is the
                            // exception's message, which can be null.
                            mView.showDialogError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<ElecSignContractPdfBean> bean) {
                        if (mView != null) {
                            // The data payload is passed on as it is; a response whose data is
                            // null passes null to onElecSignQuery.
                            ElecSignContractPdfBean contractPdf = bean.getData();
                            mView.onElecSignQuery(contractPdf);
                        }
                    }
                });

        // Kept in the inherited subscriptions together with this presenter's other requests.
        subscriptions.add(subscription);
    }

    /**
     * Downloads the contract named by fileName, saves it as a PDF and hands the saved File and the
     * original fileName to the view.
     */
    @Override
    public void download(String fileName) {
        if (mView != null) {
            mView.loadingShow("正在加载...");
        }
        Subscription subscription = apiService.download(fileName)
                .subscribeOn(Schedulers.io())
                .map(new Func1<ResponseBody, File>() {
                    @Override
                    public File call(ResponseBody responseBody) {
                        InputStream is = null;
                        byte[] buf = new byte[2048];
                        int len = 0;
                        FileOutputStream fos = null;
                        try {
                            // The local name depends only on fileName, so downloading the same
                            // fileName again uses the same path, and the new FileOutputStream
                            // overwrites the earlier copy.
                            String pdfName = CacheProvider.Crc64Long(fileName)+".pdf";
                            // The directory comes from DownloadUtil.isExistDir, and the final name
                            // is passed through DownloadUtil.getNameFromUrl before the File is
                            // built.
                            String savePath = DownloadUtil.isExistDir("/com.calnotec.loupan.hn/files/");
                            Log.w("download", "存储下载目录：" + savePath);
                            is = responseBody.byteStream();
                            responseBody.contentLength();
                            File file = new File(savePath, DownloadUtil.getNameFromUrl(pdfName));
                            Log.w("download", "最终路径：" + file);
                            fos = new FileOutputStream(file);
                            // The body is copied in chunks of up to 2048 bytes. A 5000-byte body
                            // takes reads of 2048, 2048 and 904 bytes; the next read returns -1
                            // and the loop ends.
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                            }
                            fos.flush();
                            // The file is handed on only after the whole body has been written
                            // and flushed.
                            return file;
                        } catch (Exception e) {
                            // A failed copy yields null: the observer then hides the loader and
                            // shows a fixed message, and onDownloadSuccess is not called.
                            return null;
                        } finally {
                            // Both streams are closed whatever happened. Close failures are
                            // ignored so they cannot change the outcome.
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
                        if(mView !=null){
                            mView.loadingHide();
                        }
                    }

                    // Exceptions thrown while saving are caught in map and reach onNext as null,
                    // so this branch sees failures of the request itself.
                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.loadingHide();
                            mView.showDialogError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(File file) {
                        // The copy runs on the io thread; only the outcome reaches the view here.
                        // onCompleted still runs afterwards and calls loadingHide again.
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

    /**
     * Cancels a code on the server and passes the whole response to the view's cancelCode. No
     * loader is shown, and failures go to showError with the Throwable rather than to a dialog.
     */
    @Override
    public void cancelCode(Map<String, String> params) {
        Subscription subscription = apiService.cancelCode(dealParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    // Nothing to undo on completion, because this request shows no loader.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (mView != null) {
                            mView.cancelCode(baseEntity);
                        }
                    }
                });
        subscriptions.add(subscription);
    }
}
