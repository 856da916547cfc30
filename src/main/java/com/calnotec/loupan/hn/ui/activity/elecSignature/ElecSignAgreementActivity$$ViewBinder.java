/*
 * Fills ElecSignAgreementActivity's title field from its layout and sends back-button taps to its
 * onClick. unbind clears the title field.
 */
package com.calnotec.loupan.hn.ui.activity.elecSignature;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

public class ElecSignAgreementActivity$$ViewBinder<T extends com.calnotec.loupan.hn.ui.activity.elecSignature.ElecSignAgreementActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field \'tvTitle\'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field \'tvTitle\'");
        view = finder.findRequiredView(source, R.id.iv_back, "method \'onClick\'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        // The target's onClick takes no arguments, so the tapped view is not
                        // passed on.
                        target.onClick();
                    }
                }
        );
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
    }
}
