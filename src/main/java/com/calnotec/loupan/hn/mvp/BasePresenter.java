/*
 * Contract for presenters: bind a view with attachView, release it with detachView.
 */
package com.calnotec.loupan.hn.mvp;

/**
 * 基础的presenter
 */

public interface BasePresenter<V extends BaseView> {
    void attachView(V view);

    void detachView();
}
