/*
 * Activity that inflates the shared button panel through BaseActivity and, in onCreate, obtains an
 * HttpViewModel from the inherited serviceLocator; it attaches no button handlers.
 */
package com.calnotec.loupan.hn.demo;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.calnotec.loupan.hn.common.base.BaseActivity;

import app.binding.ButtonPanelBinding;
import viewmodel.HttpViewModel;

public class HttpDemo extends BaseActivity<ButtonPanelBinding> {

    /**
     * Public and null until onCreate assigns it from serviceLocator.
     */
    public HttpViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = serviceLocator.create(HttpViewModel.class);
    }

    @Override
    public ButtonPanelBinding createBinding() {
        return ButtonPanelBinding.inflate(getLayoutInflater());
    }
}
