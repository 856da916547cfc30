/*
 * Presenter for the recognition more-details screen that adds nothing of its own and relies
 * entirely on BasePresenterImpl.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.contract.RecognitionMoreDetailsContract;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

public class RecognitionMoreDetailsPresenter extends BasePresenterImpl<RecognitionMoreDetailsContract.View>
        implements RecognitionMoreDetailsContract.Presenter {
}
