/*
 * Presenter for the recognition nearby screen with no methods of its own, relying wholly on
 * BasePresenterImpl.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.contract.RecognitionNearbyContract;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

public class RecognitionNearbyPresenter extends BasePresenterImpl<RecognitionNearbyContract.View> implements RecognitionNearbyContract.Presenter {
}
