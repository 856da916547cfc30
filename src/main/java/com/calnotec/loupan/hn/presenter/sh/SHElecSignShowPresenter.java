/*
 * Issues this screen's server requests through the inherited apiService and hands each result to
 * the attached view. Every request follows one pattern: parameters pass through dealParams, the
 * call runs on the io scheduler, callbacks run on the Android main thread, and the Subscription is
 * stored in the inherited subscriptions collection. The download request adds a map step that
 * writes the response body to a local PDF file on the io thread before the result reaches the main
 * thread. mView is null-checked in every callback, so a response that arrives with no view
 * attached is dropped.
 */
package com.calnotec.loupan.hn.presenter.sh;

import android.util.Log;

import com.calnotec.loupan.hn.contract.sh.SHElecSignContractShow;
import com.calnotec.loupan.hn.modle.db.CacheProvider;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.shbean.RevokeContractBean;
import com.calnotec.loupan.hn.modle.shbean.SHStepBean;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;
import com.calnotec.loupan.hn.util.DownloadUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Holds no state of its own; it relies on mView, apiService and subscriptions inherited from
 * BasePresenterImpl.
 */
public class SHElecSignShowPresenter extends BasePresenterImpl<SHElecSignContractShow.View> implements SHElecSignContractShow.Presenter {

    //查看当前流程节点
    @Override
    public void secondHouseStep(Map<String, String> params) {
        // Although observeOn is written before subscribeOn, the request still runs on the io
        // scheduler and the callbacks run on the main thread, because subscribeOn applies to the
        // source wherever it sits in the chain.
        Subscription subscription = apiService.secondHouseStep(dealParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<List<SHStepBean>>>() {
                    @Override
                    public void onCompleted() {
                        // The loading indicator is hidden only after a normal completion; the
                        // error path reports the Throwable through showError instead.
                        if (mView != null) {
                            mView.loadingHide();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showError(e);
                        }
                    }
                    @Override
                    public void onNext(BaseEntity<List<SHStepBean>> baseEntity) {
                        if (mView != null) {
                            // Only the unwrapped step list reaches the view, not the BaseEntity
                            // envelope.
                            mView.secondHouseStep(baseEntity.getData());
                        }
                    }



                });
        // Kept in the inherited subscriptions collection together with the presenter's other
        // requests.
        subscriptions.add(subscription);
    }

    //下载合同/确认书的pdf文档，保存到本地供预览
    @Override
    public void download(String contractFileId, String downType) {
        // The loading indicator is shown before the request starts and is hidden on each exit: in
        // onCompleted, in onError, or in onNext when the copy failed.
        if (mView!=null){
            mView.loadingShow("正在加载...");
        }
        Subscription subscription = apiService.secondHouseDownload(contractFileId,downType)
                .subscribeOn(Schedulers.io())
                .map(new Func1<ResponseBody, File>() {
                    @Override
                    public File call(ResponseBody body) {
                        // The response body is copied to a local file on the io thread, before
                        // the chain is observed on AndroidSchedulers.mainThread.
                        InputStream is = null;
                        byte[] buf = new byte[2048];
                        int len;
                        FileOutputStream fos = null;
                        try {
                            // The name is derived from contractFileId via CacheProvider.Crc64Long
                            // plus a .pdf suffix, so downloading the same id again targets the
                            // same file, and a FileOutputStream opened without append replaces its
                            // earlier contents.
                            String fileName=CacheProvider.Crc64Long(contractFileId)+".pdf";
                            String saveDir=DownloadUtil.isExistDir("/com.calnotec.loupan.hn/files/");
                            Log.w("download","存储下载目录："+saveDir);
                            is = body.byteStream();
                            body.contentLength();
                            File file = new File(saveDir, DownloadUtil.getNameFromUrl(fileName));
                            Log.w("download","最终路径："+file);
                            fos = new FileOutputStream(file);
                            // Reads in 2048-byte chunks until read returns -1 at end of stream; a
                            // 5000-byte body is written as 2048, 2048 and 904 bytes, and only len
                            // bytes of each read are written, so leftover bytes from an earlier
                            // chunk are never copied.
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                            }
                            // Flushed before the file is handed on; the streams are closed
                            // afterwards, in finally.
                            fos.flush();
                            return file;
                        } catch (Exception e) {
                            // A failed copy yields null, which the observer reports.
                            return null;
                        } finally {
                            // Each stream is closed in its own try, so a failure closing the input
                            // stream still lets the output stream close; errors from close are
                            // ignored.
                            try {
                                if (is != null) is.close();
                            } catch (IOException e) {
                            }
                            try {
                                if (fos != null) fos.close();
                            } catch (IOException e) {
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onCompleted() {

                        // On success onNext does not call loadingHide itself, so the indicator is
                        // hidden here once the stream completes.
                        if (mView != null) {
                            mView.loadingHide();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.loadingHide();
                            // getMessage may return null, in which case that null is what the
                            // dialog receives.
                            mView.showDialogError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(File file) {
                        if (mView != null) {
                            // A null file is the map step's signal that the copy failed; the
                            // stream still completes normally afterwards, so onCompleted calls
                            // loadingHide a second time.
                            if (file != null) {
                                mView.onDownloadSuccess(contractFileId,file);
                            } else {
                                mView.loadingHide();
                                mView.showDialogError("合同文件下载失败");
                            }
                        }
                    }

                });
        subscriptions.add(subscription);
    }

    //查询证件办理归档信息
    @Override
    public void queryContractArchive(Map<String, String> params) {
        Subscription subscription = apiService.queryContractArchive(dealParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onCompleted() {
                        if (mView != null) {
                            mView.loadingHide();
                        }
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
                            // The whole BaseEntity is passed on rather than getData(), since this
                            // observer is typed on the raw BaseEntity.
                            mView.queryContractArchive(baseEntity);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    //撤回申请备案
    @Override
    public void cancelSHCode(Map<String, String> params) {
        Subscription subscription = apiService.cancelSHCode(dealParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<RevokeContractBean>>() {
                    // Completion does nothing here, unlike secondHouseStep and
                    // queryContractArchive, so this request never calls loadingHide.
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
                    public void onNext(BaseEntity<RevokeContractBean> baseEntity) {
                        if (mView != null) {
                            // Only the unwrapped RevokeContractBean reaches the view.
                            mView.cancelSHCode(baseEntity.getData());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    //撤回签章
    @Override
    public void cancelESignature(Map<String, String> params) {
        Subscription subscription = apiService.cancelESignature(dealParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<String>>() {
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
                    public void onNext(BaseEntity<String> baseEntity) {
                        if (mView != null) {
                            // The full BaseEntity<String> is passed rather than its data, leaving
                            // the view to read the envelope itself.
                            mView.cancelESignature(baseEntity);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    //退回合同
    @Override
    public void returnContract(Map<String, String> params) {
        Subscription subscription = apiService.returnContract(dealParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<String>>() {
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
                    public void onNext(BaseEntity<String> baseEntity) {
                        if (mView != null) {
                            // Passes the full envelope, as cancelESignature does.
                            mView.returnContract(baseEntity);
                        }
                    }
                });
        subscriptions.add(subscription);
    }
}
