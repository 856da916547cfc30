/*
 * Binds the seal-list screen's container to elec_sign_enterprise_content and sends cancel-button
 * taps to the activity's onClick. The seal rows are created at runtime by the activity, so nothing
 * here binds them. unbind clears only the container field.
 */
package com.calnotec.loupan.hn.ui.activity.sh;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

public class SHElecSignEnterpriseAllActivity$$ViewBinder<T extends SHElecSignEnterpriseAllActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.elec_sign_enterprise_content, "field 'elec_sign_enterprise_content'");
        target.elec_sign_enterprise_content = finder.castView(view, R.id.elec_sign_enterprise_content, "field 'elec_sign_enterprise_content'");
        // Cancel is stored in no field; it only gets the listener.
        view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.elec_sign_enterprise_content = null;
    }
}
