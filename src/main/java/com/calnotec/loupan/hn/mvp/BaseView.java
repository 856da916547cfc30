/*
 * Defines what a view must offer presenters: a Context, calls to show and hide loading, empty and
 * network-error states that take a refresh listener, and a general error state.
 */
package com.calnotec.loupan.hn.mvp;

import android.content.Context;
import android.view.View;

/**
 * 基础的view
 */

public interface BaseView {
    Context getContext();

    void showLoading(String msg);

    void hideLoading();

    void loadingShow(String msg);

    void loadingHide();

    void showEmpty(String noResult, View.OnClickListener onRefresh);

    void showNetError(View.OnClickListener onRefresh);

    void showError(Throwable error);
}
