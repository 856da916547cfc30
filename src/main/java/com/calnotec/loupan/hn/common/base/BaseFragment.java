/*
 * Base fragment built on a view binding. onCreate creates the Presenter and takes the shared
 * ApiClient, onCreateView builds the binding through createBinding and returns its root, and
 * onDestroy hides the loading dialog and destroys the presenter. The loading dialog lives in the
 * child fragment manager. A show is handed to a DeferredAction with that manager's saved-state
 * flag, and onResume runs whatever is pending. The presenter holds requests added through
 * addRequest or addDisposable until they cancel or the fragment is destroyed. createFragment
 * builds instances by reflection and always gives them an arguments bundle.
 */
package com.calnotec.loupan.hn.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import loading.LoadingView;

import com.calnotec.loupan.hn.common.views.LoadingDialogFragment;

import request.CancellableRequest;
import request.Request;

import app.util.DeferredAction;

import app.network.ApiClient;

import presenter.CancelCallbacks;
import presenter.Presenter;

public abstract class BaseFragment<V extends ViewBinding> extends Fragment implements LoadingView {
    public LoadingDialogFragment loadingDialog;
    public DeferredAction loadingHelper;
    public Presenter presenter;
    public V binding;
    public ApiClient serviceLocator;
    public ApiClient serviceFactory;

    private void cancelRequest(Request request) {
        presenter.remove(request);
    }

    /**
     * Relies on showLoading having already set loadingDialog; no wanted-flag is checked before the
     * dialog is shown.
     */
    private void showLoadingDialog() {
        loadingDialog.show(getChildFragmentManager(), this.getClass().getName());
    }

    public static <T extends Fragment> T newFragment(Class<T> fragment) {
        return createFragment(fragment, null);
    }

    public static <T extends Fragment> T createFragment(Class<T> fragment, Bundle args) {
        // A null class yields null. Null args become an empty Bundle, so a fragment made here
        // always has arguments.
        if (fragment == null) return null;
        if (args == null) args = new Bundle();
        try {
            // Reflection needs a public no-argument constructor. Any failure is printed and null
            // is returned, so callers must check the result.
            T result = fragment.newInstance();
            result.setArguments(args);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void showLoading() {
        if (null == loadingDialog) loadingDialog = new LoadingDialogFragment();
        // The old instance is removed only while this fragment is attached to an activity.
        if (loadingDialog.isAdded() && getActivity() != null) {
            loadingDialog.dismissAllowingStateLoss();
            getChildFragmentManager().beginTransaction().remove(loadingDialog).commitAllowingStateLoss();
        }
        if (null == loadingHelper) loadingHelper = new DeferredAction();
        // Uses the child manager's saved-state flag, the same manager the dialog is shown on.
        loadingHelper.runOrDefer(this.getChildFragmentManager().isStateSaved(), this::showLoadingDialog);
    }

    @Override
    public void hideLoading() {
        if (null != loadingDialog) {
            // Dismissal is attempted whenever a dialog object exists, whether or not it is
            // attached.
            loadingDialog.dismissAllowingStateLoss();
        }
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

    public abstract V createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    /**
     * Null requests are ignored. presenter exists only from onCreate until onDestroy.
     */
    public void addRequest(final Request request) {
        if (request != null) {
            if (request instanceof CancellableRequest) {
                ((CancellableRequest) request).setCancelCallbacks(CancelCallbacks.of(() -> BaseFragment.this.cancelRequest(request)));
            }
            presenter.add(request);
        }
    }

    /**
     * Behaves exactly like addRequest.
     */
    public void addDisposable(Request request) {
        addRequest(request);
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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != this.getArguments()) {
            this.getArguments();
        }
        // serviceLocator and serviceFactory hold the same shared client.
        serviceLocator = ApiClient.getInstance();
        serviceFactory = serviceLocator;
        presenter = new Presenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // createBinding must return non-null, because its root is returned directly.
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != loadingHelper) loadingHelper.runPending();
    }

    @Override
    public void onDestroy() {
        // The binding is kept until onDestroy; onDestroyView does not clear it.
        binding = null;
        hideLoading();
        loadingDialog = null;
        presenter.destroy();
        presenter = null;
        super.onDestroy();
    }

}
