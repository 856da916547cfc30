/*
 * Binds the recognition album view to the shared presenter base; it declares no requests of its
 * own.
 */
package com.calnotec.loupan.hn.presenter;

import com.calnotec.loupan.hn.contract.RecognitionAlbumContract;
import com.calnotec.loupan.hn.mvp.BasePresenterImpl;

public class RecognitionAlbumPresenter extends BasePresenterImpl<RecognitionAlbumContract.View> implements RecognitionAlbumContract.Presenter {
}
