/*
 * Loads a purchase contract's details and queries its electronic contract state for the view.
 * getContractDetail goes through the service from HttpMethods.createApiServiceCommon. The
 * electronic-contract query uses the inherited apiService and is reached only through
 * checkQueryElecContract, which first requires a stored access token. Both requests run on the io
 * scheduler, deliver on the Android main thread, and register their subscription in the inherited
 * subscriptions.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.contract.PurchaseDetailsContract;
import com.calnotec.loupan.hn.modle.bean.ElecSignConfrimBean;
import com.calnotec.loupan.hn.modle.entity.BaseEntity;
import com.calnotec.loupan.hn.modle.entity.ContractDetailEntity;
import com.calnotec.loupan.hn.modle.http.HttpMethods;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;
import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.calnotec.loupan.hn.util.StringUtil;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PurchaseDetailsPresenter extends BasePresenterImpl<PurchaseDetailsContract.View> implements PurchaseDetailsContract.Presenter {
    @Override
    public void getContractDetail(Map<String, String> paramMap) {
        // The caller's map is passed through dealParams before the request, and the view later
        // receives only the response's data field.
        Subscription subscription = HttpMethods.createApiServiceCommon().getContractDetail(dealParams(paramMap)).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<BaseEntity<ContractDetailEntity>>() {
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
                    public void onNext(BaseEntity<ContractDetailEntity> contractDetailEntityBaseEntity) {
                        if (mView != null) {
                            mView.showContractDetail(contractDetailEntityBaseEntity.getData());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * paramMap is final because the anonymous observer reads it later in onNext, after the request
     * returns.
     */
    private void queryElecContract(final Map<String, String> paramMap) {
        Subscription subscription = apiService.queryElecContract(dealParams(paramMap)).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<BaseEntity<ElecSignConfrimBean>>() {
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
                    public void onNext(BaseEntity<ElecSignConfrimBean> entity) {
                        if (mView != null) {
                            ElecSignConfrimBean data = entity.getData();
                            // area, bizId and contractId are copied from the caller's original
                            // map, not from the dealParams result, so the view gets them next to
                            // the server data; a missing key sets null.
                            data.setArea(paramMap.get("area"));
                            data.setBizId(paramMap.get("bizId"));
                            data.setContractId(paramMap.get("contractId"));
                            mView.onQueryElecContract(data);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * A null or empty access token, as judged by StringUtil.isNullOrEmpty, sends no request and
     * asks the view to log out instead; a non-empty token starts queryElecContract.
     */
    public void checkQueryElecContract(Map<String, String> paramMap) {
        if (!StringUtil.isNullOrEmpty(SharePreferHelper.getAccessToken())) {
            queryElecContract(paramMap);
        } else {
            if (mView != null)
                mView.logout();
        }
    }
}
