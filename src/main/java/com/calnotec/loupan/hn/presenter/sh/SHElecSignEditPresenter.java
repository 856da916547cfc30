/*
 * Drives the second-hand-house electronic signing edit screen. Most methods issue one apiService
 * request on the RxJava io scheduler and deliver the result to the attached view on the Android
 * main thread. Each request method follows the same shape. It may show a loading indicator, then
 * subscribes with an Observer that hides the indicator in onCompleted or onError and forwards data
 * in onNext. Finally it adds the Subscription to the inherited subscriptions collection. download
 * also streams the response body into a local PDF file before the view sees it, and clearSignCache
 * only touches local preferences.
 */
package com.calnotec.loupan.hn.presenter.sh;

import android.graphics.Color;
import android.util.Log;

import com.calnotec.loupan.hn.contract.sh.SHElecSignContractEdit;
import com.calnotec.loupan.hn.modle.db.CacheProvider;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.shbean.QueryContractPosBean;
import com.calnotec.loupan.hn.modle.shbean.SHSealInfoBean;
import com.calnotec.loupan.hn.modle.shbean.SHstartSignBean;
import com.calnotec.loupan.hn.modle.shbean.TagElecSignBean;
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

/**
 * mView, apiService, subscriptions and dealParams all come from BasePresenterImpl; this class
 * declares no fields of its own.
 */
public class SHElecSignEditPresenter extends BasePresenterImpl<SHElecSignContractEdit.View> implements SHElecSignContractEdit.Presenter {


    @Override
    public void secondHouseStartSign(Map<String, String> data) {
        if (mView != null) {
            mView.loadingShow("正在查询签名配置信息...");
        }
        // subscribeOn(io) runs the request off the UI thread wherever it sits in the chain, while
        // observeOn(mainThread) makes every Observer callback run on the UI thread; the same
        // pairing recurs in each request method.
        Subscription subscribe = apiService.secondHouseStartSign(dealParams(data))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<SHstartSignBean>>() {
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
                            // Failures here show the exception message in a dialog, whereas
                            // commit, cancel, seal and tag requests hand the whole Throwable to
                            // showError.
                            mView.showDialogError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<SHstartSignBean> shstartSignBean) {
                        if (mView != null) {
                            // getData() is forwarded unchecked, so a response without data reaches
                            // the view as null.
                            mView.secondHouseStartSign( shstartSignBean.getData());
                        }
                    }
                });

        // Keeps the Subscription in the inherited subscriptions collection, as every request
        // method here does.
        subscriptions.add(subscribe);
    }


    @Override
    public void secondHouseQueryContractPos(Map<String, String> data) {
        if (mView != null) {
            mView.loadingShow("正在查询签名配置信息...");
        }
        Subscription subscribe = apiService.secondHouseQueryContractPos(dealParams(data))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<List<QueryContractPosBean>>>() {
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
                    public void onNext(BaseEntity<List<QueryContractPosBean>> baseEntity) {
                        if (mView != null) {
                            // A null or empty list counts as failure: the view gets an error
                            // dialog and its secondHouseQueryContractPos is never called, so that
                            // view method always receives at least one position.
                            if (baseEntity.getData() == null || baseEntity.getData().size() <= 0) {
                                mView.showDialogError("QueryContractPos返回数据为空");
                            } else {
                                List<QueryContractPosBean> bigContractList = baseEntity.getData();
                                mView.secondHouseQueryContractPos(bigContractList);
                            }
                        }
                    }
                });
        subscriptions.add(subscribe);
    }

    @Override
    public void download(final String fileId, String fileType) {
        if (mView != null) {
            mView.loadingShow("正在加载...");
        }
        Subscription subscribe = apiService.secondHouseDownload(fileId, fileType)
                .subscribeOn(Schedulers.io())
                .map(new Func1<ResponseBody, File>() {
                    @Override
                    public File call(ResponseBody body) {
                        InputStream is = null;
                        // Each read may fill less than the 2048-byte buffer, so only the first len
                        // bytes are written each time.
                        byte[] buf = new byte[2048];
                        int len;
                        FileOutputStream fos = null;
                        try {
                            // 以文件ID的CRC64值命名，将合同PDF保存到本地目录
                            String fName = CacheProvider.Crc64Long(fileId) + ".pdf";
                            String saveDir = DownloadUtil.isExistDir("/com.calnotec.loupan.hn/files/");
                            Log.w("download", "存储下载目录：" + saveDir);
                            is = body.byteStream();
                            // The name depends only on fileId, so downloading the same id again
                            // gives the same path, and FileOutputStream truncates and overwrites
                            // the earlier file.
                            File file = new File(saveDir, DownloadUtil.getNameFromUrl(fName));
                            Log.w("download", "最终路径：" + file);
                            fos = new FileOutputStream(file);
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                            }
                            fos.flush();
                            return file;
                        } catch (Exception e) {
                            // Any failure, from resolving the directory to writing, yields null;
                            // the observer then shows a fixed message, not the exception text.
                            return null;
                        } finally {
                            // Both streams are closed on every path, success or failure; close
                            // errors are swallowed so they cannot replace the returned File or
                            // null.
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException ignored) {
                                }
                            }
                            if (fos != null) {
                                try {
                                    fos.close();
                                } catch (IOException ignored) {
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
                        // mView is checked here because the view can detach while the copy runs.
                        if (mView != null) {
                            if (file != null) {
                                // The original fileId is passed along with the file, so the view
                                // receives both the requested id and where its PDF was stored.
                                mView.onDownloadSuccess(fileId, file);
                            } else {
                                // onCompleted still runs afterwards and hides the indicator again.
                                mView.loadingHide();
                                mView.showDialogError("合同文件下载失败");
                            }
                        }
                    }
                });
        subscriptions.add(subscribe);
    }

    /**
     * 二手房-提交签名结果
     */
    @Override
    public void secondHouseCommit(Map<String, Object> data) {
        // Unlike the other requests, data is a Map<String, Object> sent as given, without going
        // through dealParams.
        if (mView != null) {
            mView.loadingShow("正在提交签署信息...");
        }
        Subscription subscribe = apiService.secondHouseCommit(data)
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
                            mView.loadingHide();
                            // The full Throwable goes to showError rather than only its message to
                            // a dialog.
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (mView != null) {
                            // Only the response message is handed on; the response data is not
                            // read.
                            mView.secondHouseCommit(baseEntity.getMsg());
                        }
                    }
                });
        subscriptions.add(subscribe);
    }

    /**
     * For each position bean, stores Color.BLACK under the key PreviewUtils.getSHSignCacheKey
     * builds from that bean and "SUFFIX_COLOR". No request is made, a null list does nothing, and
     * keys for beans not in the list are untouched.
     */
    public void clearSignCache(List<QueryContractPosBean> posBeans) {
        if (posBeans != null) {
            for (QueryContractPosBean bean : posBeans) {
                SharePreferHelper.saveInt(PreviewUtils.getSHSignCacheKey(bean, "SUFFIX_COLOR"), Color.BLACK);
            }
        }
    }

    /**
     * 二手房-取消签名
     */
    @Override
    public void secondHouseCancelSign(Map<String, String> data) {
        // No loadingShow happens here, yet onCompleted and onError still call loadingHide; the
        // seal and tag list queries below behave the same way.
        Subscription subscribe = apiService.secondHouseCancelSign(dealParams(data))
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
                            mView.loadingHide();
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (mView != null) {
                            // Success is signalled without passing any part of the response.
                            mView.secondHouseCancelSign();
                        }
                    }
                });
        subscriptions.add(subscribe);
    }

    /**
     * 二手房-机构印章列表
     */
    @Override
    public void secondHouseQuerySealsByOrgId(Map<String, String> data) {
        // The seal info in getData() is forwarded unchecked and may reach the view as null.
        Subscription subscribe = apiService.secondHouseQueryGetOrgSeat(dealParams(data))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<SHSealInfoBean>>() {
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
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<SHSealInfoBean> baseEntity) {
                        if (mView != null) {
                            mView.secondHouseQuerySealsByOrgId(baseEntity.getData());
                        }
                    }
                });
        subscriptions.add(subscribe);
    }


    @Override
    public void secondHouseTagList(Map<String, String> data) {
        // Unlike secondHouseQueryContractPos, this list is not checked, so a null or empty result
        // is passed straight to the view.
        Subscription subscribe = apiService.secondHouseTagList(dealParams(data))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<List<TagElecSignBean>>>() {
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
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<List<TagElecSignBean>> baseEntity) {
                        if (mView != null) {
                            mView.secondHouseTagList(baseEntity.getData());
                        }
                    }
                });
        subscriptions.add(subscribe);
    }

    /**
     * 二手房-取消网签申请
     */
    @Override
    public void cancelESignature(Map<String, String> params) {
        // Neither loadingShow nor loadingHide is called for this request, so onCompleted is left
        // empty.
        Subscription subscribe = apiService.cancelESignature(dealParams(params))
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
                    public void onNext(BaseEntity<String> entity) {
                        if (mView != null) {
                            // The whole BaseEntity, not just its data, goes to the view, which
                            // decides from it what the outcome means.
                            mView.cancelESignature(entity);
                        }
                    }
                });
        subscriptions.add(subscribe);
    }

    @Override
    public void returnContract(Map<String, String> params) {
        // This follows the same pattern as cancelESignature: there is no loading indicator,
        // onCompleted does nothing, and the whole entity goes to the view.
        Subscription subscribe = apiService.returnContract(dealParams(params))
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
                    public void onNext(BaseEntity<String> entity) {
                        if (mView != null) {
                            mView.returnContract(entity);
                        }
                    }
                });
        subscriptions.add(subscribe);
    }
}
