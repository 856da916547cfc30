/*
 * Drives the home screen's remote calls and its QR-code signing entry. Every request runs on the
 * io scheduler, delivers on the Android main thread, and stores its Subscription in the inherited
 * subscriptions collection. Each callback checks mView for null before touching the view, so a
 * detached view is skipped. A scanned code goes from dealQrCode through an access-token check to
 * one of two entrance requests. The result sends the view to a transaction or contract screen, or
 * to logout when no token is stored.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.contract.HomeContract;
import com.calnotec.loupan.hn.modle.bean.ElecSignConfrimBean;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.ConfigsBean;
import com.calnotec.loupan.hn.modle.entity.CoverEntity;
import com.calnotec.loupan.hn.modle.entity.ZhuanTiEntity;
import com.calnotec.loupan.hn.modle.shbean.SHBean;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.calnotec.loupan.hn.util.StringUtil;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePresenter extends BasePresenterImpl<HomeContract.View> implements HomeContract.Presenter {

    @Override
    public void getConfigs() {
        // Fetches the configuration and hands its data payload to the view; failures go to
        // showError.
        Subscription subscription = apiService.getConfigs()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<ConfigsBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null)
                            mView.showError(e);
                    }

                    @Override
                    public void onNext(BaseEntity<ConfigsBean> response) {
                        if (mView != null)
                            mView.getConfigs(response.getData());
                    }
                });
        // Kept with the other subscriptions held by the base presenter.
        subscriptions.add(subscription);
    }

    @Override
    public void cover(String methodName) {
        // Passes methodName straight to the cover request; the view receives either the payload or
        // the error.
        Subscription subscription = apiService.cover(methodName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<CoverEntity>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null)
                            mView.showError(e);
                    }

                    @Override
                    public void onNext(BaseEntity<CoverEntity> response) {
                        if (mView != null)
                            mView.cover(response.getData());
                    }
                });
        subscriptions.add(subscription);
    }

    public void dealQrCode(String qrCode) {
        // The parsed key-value map is changed below and later sent as request parameters, so
        // entries added here travel to the server.
        Map<String, String> map = StringUtil.parseScanQrCode(qrCode);
        // Adds the stored user's zjhm value under licenseNumber; getUser() must return a user at
        // this point.
        map.put("licenseNumber", SharePreferHelper.getUser().getZjhm());
        // divisionId and uuid are saved before the type check, so they stay stored even when the
        // code is then rejected.
        SharePreferHelper.setDivisionId(map.get("divisionId"));
        SharePreferHelper.setUuid(map.get("uuid"));
        String type = map.get("type");
        // type is compared case-insensitively, so "ESIGN" takes the first branch and "eSign2" the
        // second. A missing type or any other value falls through to the error below.
        if (type != null) {
            if ("eSign".equalsIgnoreCase(type)) {
                checkSignEntrance(map);
                return;
            } else if ("eSign2".equalsIgnoreCase(type)) {
                checkSHSignEntrance(map);
                return;
            }
        }
        // Reached only when neither signing branch returned.
        if (mView != null)
            mView.showError(new Exception("不识别的二维码"));
    }

    private void checkSHSignEntrance(Map<String, String> map) {
        // The request is sent only when the access token is non-empty; otherwise the view is told
        // to log out and nothing is requested.
        if (!StringUtil.isNullOrEmpty(SharePreferHelper.getAccessToken())) {
            signSHEntrance(map);
        } else {
            if (mView != null)
                mView.logout();
        }
    }


    private void signSHEntrance(Map<String, String> map) {
        // Loading is shown before subscribing. onCompleted and onError both hide it, because
        // RxJava 1 calls only one of them.
        if (mView != null)
            mView.loadingShow(mView.getContext().getString(R.string.normal_remote_reqeust_note));
        // Parameters go through dealParams here, while the eSign path sends its map as it is.
        Subscription subscription = apiService.secondHouseEntrance(dealParams(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<SHBean>>() {
                    @Override
                    public void onCompleted() {
                        if (mView != null)
                            mView.loadingHide();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.loadingHide();
                            // Entrance failures show the message text in a dialog rather than
                            // through showError.
                            mView.showDialogError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<SHBean> response) {
                        if (mView != null)
                            mView.go2Transaction(response.getData());
                    }
                });
        subscriptions.add(subscription);
    }

    private void checkSignEntrance(Map<String, String> map) {
        // Same token gate as the eSign2 path.
        if (!StringUtil.isNullOrEmpty(SharePreferHelper.getAccessToken())) {
            signEntrance(map);
        } else {
            if (mView != null)
                mView.logout();
        }
    }

    private void signEntrance(Map<String, String> map) {
        // The map, including the licenseNumber added in dealQrCode, is sent without going through
        // dealParams.
        Subscription subscription = apiService.entrance(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<ElecSignConfrimBean>>() {
                    @Override
                    public void onCompleted() {
                        // Hides any loading indicator on either terminal event.
                        if (mView != null)
                            mView.loadingHide();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.loadingHide();
                            mView.showDialogError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<ElecSignConfrimBean> response) {
                        if (mView != null) {
                            ElecSignConfrimBean bean = response.getData();
                            // The callback still holds the scanned map, so values from the QR code
                            // are copied onto the response bean.
                            bean.setArea(map.get("area"));
                            // Without a uniqueId, bizId and contractId are taken from the scan;
                            // with one, the values from the server are kept.
                            if (!map.containsKey("uniqueId")) {
                                bean.setBizId(map.get("bizId"));
                                bean.setContractId(map.get("contractId"));
                            }
                            // A signStep of "0" opens the confirmation screen; any other value,
                            // including null, opens the preview.
                            if ("0".equals(bean.getSignStep())) {
                                mView.go2signContractConfrim(bean);
                            } else {//跳转到预览页
                                mView.go2signContractShow(bean);
                            }
                        }
                    }
                });
        subscriptions.add(subscription);
    }


    @Override
    public void getUrl(Map<String, String> params) {
        // params go through dealParams; the response payload or the error is forwarded to the
        // view.
        Subscription subscription = apiService.getUrl(dealParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<ZhuanTiEntity>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null)
                            mView.showError(e);
                    }

                    @Override
                    public void onNext(BaseEntity<ZhuanTiEntity> response) {
                        if (mView != null)
                            mView.getUrl(response.getData());
                    }
                });
        subscriptions.add(subscription);
    }

}
