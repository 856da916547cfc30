/*
 * Base fragment that inflates a view binding through createBinding and keeps it in binding until
 * onDestroy. It tracks requests in a Presenter, so they are torn down together when the fragment
 * is destroyed. It also carries the fragment's hidden state across recreation. The hidden flag is
 * saved in onSaveInstanceState and re-applied in onCreate with a fragment transaction. Every
 * LoadingView method is a no-op, and isLoading always returns false.
 */
package com.calnotec.loupan.others.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import view.LoadingView;

import com.afollestad.materialdialogs.MaterialDialog;

import request.CancellableRequest;
import request.Request;

import app.network.ApiClient;

import presenter.CancelCallbacks;
import presenter.Presenter;

public abstract class BaseVBFragment<V extends ViewBinding> extends Fragment implements LoadingView {

    /**
     * Set to the ApiClient singleton in onCreate.
     */
    public ApiClient presenter;

    public abstract V createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    @Nullable
    public MaterialDialog loadingDialog;

    /**
     * Exists only between onCreate and onDestroy; addTask and removeTask dereference it, so they
     * must not run outside that window.
     */
    public Presenter taskManager;

    /**
     * Set in onCreateView and cleared in onDestroy.
     */
    public V binding;

    @Override
    public void showLoading() {
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showError(String message) {
    }

    /**
     * Always false, because this base class has no loading state.
     */
    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public void hideLoading() {
    }

    private void removeTask(Request request) {
        taskManager.remove(request);
    }

    /**
     * Returns null when clazz is null or reflective creation fails; a null args is replaced by an
     * empty Bundle. Class.newInstance needs an accessible no-argument constructor.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T newInstance(Class<T> clazz, @Nullable Bundle args) {
        if (clazz == null) return null;
        if (args == null)
            args = new Bundle();
        try {
            T fragment = clazz.newInstance();
            fragment.setArguments(args);
            return fragment;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Null requests are ignored. A cancellable request gets a cancel callback that removes it from
     * taskManager, so cancelled requests do not stay tracked.
     */
    public void addTask(Request request) {
        if (request != null) {
            if (request instanceof CancellableRequest) {
                ((CancellableRequest) request).setCancelCallbacks(CancelCallbacks.of(() -> removeTask(request)));
            }
            taskManager.add(request);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments();
        }
        presenter = ApiClient.getInstance();
        taskManager = new Presenter();
        // Restore the hidden state stored in onSaveInstanceState
        if (savedInstanceState != null) {
            boolean isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            // Re-applies the saved hidden flag on the parent manager so that a recreated fragment
            // keeps the visibility it had before.
            FragmentTransaction ft = getParentFragmentManager().beginTransaction();
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // The binding is dropped, any dialog is dismissed, and the tracked requests are destroyed
        // before taskManager is nulled.
        binding = null;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        taskManager.destroy();
        taskManager = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the flag under the key that onCreate reads back.
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }
}
