package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.contract.ChangeCityContract;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

/**
 * 修改城市
 *
 */

public class ChangeCityPresenter extends BasePresenterImpl<ChangeCityContract.View> implements ChangeCityContract.Presenter {
}
