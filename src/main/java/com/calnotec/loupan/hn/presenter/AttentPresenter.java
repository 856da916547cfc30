package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.contract.AttentContract;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

/**
 * 我的关注
 *
 */

public class AttentPresenter extends BasePresenterImpl<AttentContract.View> implements AttentContract.Presenter {
}
