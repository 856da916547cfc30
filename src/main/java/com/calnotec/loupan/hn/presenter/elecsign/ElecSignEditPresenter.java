/*
 * Handles the e-signature editing screen: it queries the contract's PDF information, downloads the
 * PDF to local storage, loads the signing tag configuration and submits the signed result, each
 * through apiService with a loading message and results delivered on the main thread to mView. The
 * download is the only call with an extra step: it copies the response body to a file on the io
 * thread before the view sees it. clearSignCache resets the cached signature colour of each tag to
 * black in SharePreferHelper.
 */
package com.calnotec.loupan.hn.presenter.elecsign;

import android.graphics.Color;
import android.util.Log;

import com.calnotec.loupan.hn.contract.elecsign.ElecSignContractEdit;
import com.calnotec.loupan.hn.modle.bean.ElecSignContractPdfBean;
import com.calnotec.loupan.hn.modle.bean.ElecSignContractTagsBean;
import com.calnotec.loupan.hn.modle.db.CacheProvider;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;
import com.calnotec.loupan.hn.util.DownloadUtil;
import com.calnotec.loupan.hn.util.PreviewUtils;
import com.calnotec.loupan.hn.util.SharePreferHelper;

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

public class ElecSignEditPresenter extends BasePresenterImpl<ElecSignContractEdit.View> implements ElecSignContractEdit.Presenter {

    @Override
    public void elecSignQuery(Map<String, String> params) {
        if (mView != null) {
            mView.loadingShow("正在查询合同信息...");
        }
        Subscription subscription = apiService.elecSignQuery(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<BaseEntity<ElecSignContractPdfBean>>() {
            @Override
            public void onCompleted() {
                if (mView != null) {
                    mView.loadingHide();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures show the exception message in a dialog, and loading is hidden here
                // because onCompleted is not called after onError.
                if (mView != null) {
                    mView.loadingHide();
                    mView.showDialogError(e.getMessage());
                }
            }

            @Override
            public void onNext(BaseEntity<ElecSignContractPdfBean> o) {
                if (mView != null) {
                    ElecSignContractPdfBean dataBean = o.getData();
                    mView.onElecSignQuery(dataBean);
                }
            }
        });
        subscriptions.add(subscription);
    }

    @Override
    public void download(String pdfUrlString) {//下载合同文件
        if (mView != null) {
            mView.loadingShow("正在加载...");
        }
        // map sits after subscribeOn(io) and before observeOn(mainThread), so the whole file copy
        // runs on the io thread and only the resulting File reaches the main thread.
        Subscription subscription = apiService.download(pdfUrlString).subscribeOn(Schedulers.io()).map(new Func1<ResponseBody, File>() {
            @Override
            public File call(ResponseBody responseBody) {
                InputStream is = null;
                // Each read fills up to 2048 bytes and only len bytes are written; a 5000-byte
                // body is copied as 2048, 2048 and 904.
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {//下载文件
                    // The file name is built from CacheProvider.Crc64Long of the URL plus .pdf,
                    // stored under the directory returned by DownloadUtil.isExistDir.
                    String pdfName = CacheProvider.Crc64Long(pdfUrlString) + ".pdf";
                    String savePath = DownloadUtil.isExistDir("/com.calnotec.loupan.hn/files/");
                    Log.w("download", "存储下载目录：" + savePath);
                    is = responseBody.byteStream();
                    responseBody.contentLength();
                    File file = new File(savePath, DownloadUtil.getNameFromUrl(pdfName));
                    Log.w("download", "最终路径：" + file);
                    // FileOutputStream replaces any existing file of that name rather than
                    // appending to it.
                    fos = new FileOutputStream(file);
                    // read returns -1 at end of stream, which ends the copy.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    return file;
                } catch (Exception e) {
                    // Any failure while naming, opening or copying ends here. It yields null, and
                    // the observer then hides loading and shows a fixed download-failed message
                    // instead of the exception text.
                    return null;
                } finally {
                    // Each stream is closed in its own try, so a failure closing the input still
                    // lets the output close.
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                    }
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<File>() {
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
                // mView is checked here because the view can detach while the copy runs.
                if (mView != null) {
                    if (file != null) {
                        // The original URL is passed back with the file so the view can match the
                        // download to its request.
                        mView.onDownloadSuccess(pdfUrlString, file);
                    } else {
                        mView.loadingHide();
                        mView.showDialogError("合同文件下载失败");
                    }
                }
            }
        });
        subscriptions.add(subscription);
    }

    @Override
    public void getElecContractConfig(Map<String, String> params) {
        if (mView != null) {
            mView.loadingShow("正在查询签名配置信息...");
        }
        // On success the tag list is handed to the view as returned; errors show the message in a
        // dialog.
        Subscription subscription = apiService.getElecContractConfig(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<BaseEntity<List<ElecSignContractTagsBean>>>() {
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
            public void onNext(BaseEntity<List<ElecSignContractTagsBean>> baseEntity) {
                if (mView != null) {
                    List<ElecSignContractTagsBean> list = baseEntity.getData();
                    mView.onElecContractConfig(list);
                }
            }
        });
        subscriptions.add(subscription);
    }

    @Override
    public void sumitElecSign(Map<String, Object> params) {
        if (mView != null) {
            mView.loadingShow("正在提交签署信息...");
        }
        Subscription subscription = apiService.sumitElecSign(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<BaseEntity>() {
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
                    // Only the response message reaches the view, not its data.
                    String msg = baseEntity.getMsg();
                    mView.onSumitElecSign(msg);
                }
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * A null list does nothing; otherwise each tag's colour key, built by
     * PreviewUtils.getSignCacheKey with the "SUFFIX_COLOR" suffix, is set to Color.BLACK.
     */
    public void clearSignCache(List<ElecSignContractTagsBean> tagsBeans) {
        if (null != tagsBeans) {
            for (ElecSignContractTagsBean tagsBean : tagsBeans) {
                String colorKey = PreviewUtils.getSignCacheKey(tagsBean, "SUFFIX_COLOR");
                SharePreferHelper.saveInt(colorKey, Color.BLACK);
            }
        }
    }
}
