/*
 * Handles a scanned QR code for second-hand-house signing, and loads contract lists and house
 * business info for the transactions screen. dealQrCode parses the code, stores its divisionId and
 * uuid, and continues only for the type eSign2. checkSHSignEntrance then requires a stored access
 * token and otherwise asks the view to log out. signSHEntrance posts the parameters and passes the
 * returned data to go2Transaction. The two list methods show no loader and report failures through
 * showError.
 */
package com.calnotec.loupan.hn.presenter.sh;

import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.contract.sh.MyTransactionContract;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.ContractShowEntity;
import com.calnotec.loupan.hn.modle.shbean.HouseResourceBean;
import com.calnotec.loupan.hn.modle.shbean.SHBean;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.calnotec.loupan.hn.util.StringUtil;

import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyTransactionPresenter extends BasePresenterImpl<MyTransactionContract.View> implements MyTransactionContract.Presenter {
    /**
     * The parsed map gains licenseNumber from the stored user's getZjhm before it is sent.
     * divisionId and uuid are saved to preferences before the type is checked, so an unrecognised
     * code still replaces the stored values.
     */
    public void dealQrCode(String qrCode) {
        Map<String, String> result = StringUtil.parseScanQrCode(qrCode);
        result.put("licenseNumber", SharePreferHelper.getUser().getZjhm());
        SharePreferHelper.setDivisionId(result.get("divisionId"));
        SharePreferHelper.setUuid(result.get("uuid"));
        String type = result.get("type");
        // The match ignores case, so "ESIGN2" and "esign2" both pass. Any other type, or a missing
        // one, is reported through showError.
        if (type != null && "eSign2".equalsIgnoreCase(type)) {
            checkSHSignEntrance(result);
        } else {
            if (mView != null) {
                mView.showError(new Exception("不识别的二维码"));
            }
        }
    }

    private void checkSHSignEntrance(Map<String, String> result) {
        // A null or empty access token sends the user to logout instead of making the request.
        if (!StringUtil.isNullOrEmpty(SharePreferHelper.getAccessToken())) {
            signSHEntrance(result);
        } else {
            if (mView != null) {
                mView.logout();
            }
        }
    }

    /**
     * 登录自动签约接口请求
     */
    private void signSHEntrance(Map<String, String> result) {
        if (mView != null) {
            // The loader text is read from a string resource through the view's context.
            mView.loadingShow(mView.getContext().getString(R.string.normal_remote_reqeust_note));
        }
        // This is the same server call that SHElecPresenter.secondHouseEntrance makes, but here a
        // success goes straight to the transaction screen through go2Transaction.
        Subscription subscription = apiService.secondHouseEntrance(dealParams(result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<SHBean>>() {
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
                            // The loader is hidden here as well, because onCompleted is not called
                            // after an error.
                            mView.showDialogError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<SHBean> signBeanBaseEntity) {
                        if (mView != null) {
                            mView.go2Transaction(signBeanBaseEntity.getData());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void getContractList() {
        // Same request and callbacks as NewHousePresenter.getContractList. No parameters are sent,
        // and the data list goes straight to showContractList.
        Subscription subscription = apiService.getContractList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<List<ContractShowEntity>>>() {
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
                    public void onNext(BaseEntity<List<ContractShowEntity>> baseEntity) {
                        if (mView != null) {
                            mView.showContractList(baseEntity.getData());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void secondHouseBizInfo(Map<String, String> params) {
        // The parameters pass through the inherited dealParams before the request, and the list of
        // HouseResourceBean is handed to the view unchanged.
        Subscription subscription = apiService.secondHouseBizInfo(dealParams(params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<List<HouseResourceBean>>>() {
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
                    public void onNext(BaseEntity<List<HouseResourceBean>> baseEntity) {
                        if (mView != null) {
                            mView.secondHouseBizInfo(baseEntity.getData());
                        }
                    }
                });
        subscriptions.add(subscription);
    }
}
