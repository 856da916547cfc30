/*
 * Base activity for screens built on a view binding. onCreate builds the binding through
 * createBinding, sets it as content, creates a Presenter to hold requests added with addRequest,
 * and points the ApiClient fields at the shared client. The LoadingView methods show and hide a
 * loading dialog. A show is routed through a DeferredAction along with the saved-state flag, and
 * onResume calls runPending on it. onDestroy hides the dialog, destroys the presenter and clears
 * the binding, so the presenter is usable only between onCreate and onDestroy.
 */
package com.calnotec.loupan.hn.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import loading.LoadingView;

import com.calnotec.loupan.hn.common.R;
import com.calnotec.loupan.hn.common.views.CommonToolbar;
import com.calnotec.loupan.hn.common.views.LoadingDialogFragment;

import request.CancellableRequest;
import request.Request;

import app.util.DeferredAction;
import app.util.StatusBarUtils;

import app.network.ApiClient;

import presenter.CancelCallbacks;
import presenter.Presenter;

import permission.PermissionHelper;

import log.Logger;

public abstract class BaseActivity<V extends ViewBinding> extends AppCompatActivity implements LoadingView {

    /**
     * Refers to this activity itself; it is set in onCreate.
     */
    public Context context;
    public Presenter presenter;

    /**
     * Created lazily by showLoading or initLoading, and set back to null by clearLoading and
     * onDestroy.
     */
    public LoadingDialogFragment loadingDialog;
    public DeferredAction loadingHelper;
    /**
     * Set by showLoading and cleared by hideLoading. showLoadingDialog checks it, so a show still
     * pending when hideLoading runs is dropped instead of opening the dialog later.
     */
    private boolean loadingWanted;

    /**
     * binding and mBinding hold the same object. Both are set in onCreate, but onDestroy clears
     * only binding.
     */
    public V binding;
    public V mBinding;

    /**
     * Serves as the cancel callback that addRequest gives to cancellable requests.
     */
    private void cancelRequest(Request request) {
        presenter.remove(request);
    }

    private void showLoadingDialog() {
        if (!loadingWanted || null == loadingDialog) return;
        loadingDialog.show(this.getSupportFragmentManager(), this.getClass().getName());
    }

    @Override
    public void showLoading() {
        if (null == loadingDialog) loadingDialog = new LoadingDialogFragment();
        // An already-added dialog is dismissed and removed first, so the same fragment is never
        // added twice.
        if (loadingDialog.isAdded()) {
            loadingDialog.dismissAllowingStateLoss();
            this.getSupportFragmentManager().beginTransaction().remove(loadingDialog).commitAllowingStateLoss();
        }
        if (null == loadingHelper) loadingHelper = new DeferredAction();
        loadingWanted = true;
        // Showing a DialogFragment after state is saved throws, so the saved-state flag goes to
        // the helper together with the show action.
        loadingHelper.runOrDefer(this.getSupportFragmentManager().isStateSaved(), this::showLoadingDialog);
    }

    @Override
    public void hideLoading() {
        loadingWanted = false;
        // getFragmentManager is null while the dialog is not attached, and in that case dismissal
        // is skipped.
        if (null != loadingDialog && null != loadingDialog.getFragmentManager()) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    public void showLoading(String message) {
        showLoading();
        // The message is set after showLoading, so it reaches the dialog instance that showLoading
        // just ensured exists.
        setLoadingMessage(message);
    }

    public void setLoadingMessage(String message) {
        if (null != loadingDialog) loadingDialog.setMessage(message);
    }

    public void initLoading() {
        if (null == loadingDialog) loadingDialog = new LoadingDialogFragment();
    }

    /**
     * Hides the loading dialog and drops it, so the next showLoading builds a new one.
     */
    public void clearLoading() {
        hideLoading();
        loadingDialog = null;
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public boolean isLoadingShowing() {
        return false;
    }

    public abstract V createBinding();

    /**
     * Null requests are ignored. Call this only between onCreate and onDestroy, because presenter
     * is null outside that span.
     */
    public void addRequest(final Request request) {
        if (request != null) {
            // When a CancellableRequest is cancelled, it calls back into cancelRequest, which
            // removes it from the presenter.
            if (request instanceof CancellableRequest) {
                ((CancellableRequest) request).setCancelCallbacks(CancelCallbacks.of(() -> BaseActivity.this.cancelRequest(request)));
            }
            presenter.add(request);
        }
    }

    public void initToolbar(CommonToolbar toolbar) {
        if (toolbar != null) {
            // The toolbar's left image button finishes the activity.
            toolbar.setLeftImageButtonClick(this::onBackClick);
        }
    }
    private void onBackClick(View view) {
        this.finish();
    }

    /**
     * 设置swipeRefresh的颜色
     */
    public void setRefreshColors(SwipeRefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light,
                    android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
        }
    }


    /*权限申请*/
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.handleResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 666: returning from the phone's permission settings screen
        if (requestCode == 666) {
            Logger.log("permission request from phone setting");
            // Request code 666 calls onPermissionGranted whatever the resultCode or data.
            onPermissionGranted();
        }
    }

    /**
     * Empty hook for subclasses to override.
     */
    public void onPermissionGranted() {
    }

    /**
     * Set the first time showEmptyView inflates the stub; later calls only make it visible again.
     */
    public View emptyView;

    /**
     * Tips are applied only on the call that inflates the stub and are ignored on later calls.
     * Nothing happens when binding is null or the layout has no emptyView id.
     */
    public void showEmptyView(@Nullable String tips) {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        } else if (binding != null) {
            ViewStub emptyViewStub = binding.getRoot().findViewById(R.id.emptyView);
            if (emptyViewStub != null) {
                emptyView = emptyViewStub.inflate();
                if (!TextUtils.isEmpty(tips)) {
                    TextView noContentText = emptyView.findViewById(R.id.noContentText);
                    noContentText.setText(tips);
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createBinding runs before presenter and the ApiClient fields are set, so an
        // implementation must not rely on them. A null binding skips setContentView.
        binding = createBinding();
        mBinding = binding;
        context = this;
        serviceLocator = ApiClient.getInstance();
        // All five ApiClient fields refer to the single instance returned by
        // ApiClient.getInstance.
        apiFactory = serviceFactory = serviceCreator = apiClient = serviceLocator;
        presenter = new Presenter();
        if (null != binding) setContentView(binding.getRoot());
        StatusBarUtils.setStatusBarColor(this, R.color.white);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs any dialog show that was held back while state was saved.
        if (null != loadingHelper) loadingHelper.runPending();
    }

    @Override
    public void onDestroy() {
        binding = null;
        // hideLoading runs before the dialog reference is dropped, so a visible dialog is still
        // dismissed.
        hideLoading();
        loadingDialog = null;
        presenter.destroy();
        presenter = null;
        super.onDestroy();
    }

    public ApiClient serviceLocator;
    public ApiClient apiFactory;
    public ApiClient serviceFactory;
    public ApiClient serviceCreator;
    public ApiClient apiClient;
}
