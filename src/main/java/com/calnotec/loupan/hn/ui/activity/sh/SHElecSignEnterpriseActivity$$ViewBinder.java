/*
 * Binds the single-seal screen's image, name and title views to the activity and sends taps on the
 * seal area and the cancel button to its onClick. Both listeners forward to the same method, which
 * tells the two apart by view id. unbind clears only the three view fields, because the two
 * clickable views are not stored.
 */
package com.calnotec.loupan.hn.ui.activity.sh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

public class SHElecSignEnterpriseActivity$$ViewBinder<T extends SHElecSignEnterpriseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView fails with its description if the id is missing from
        // activity_elec_sign_enterprise.
        view = finder.findRequiredView(source, R.id.elec_sign_enterprise_image, "field 'signEnterpriseIv'");
        target.signEnterpriseIv = finder.castView(view, R.id.elec_sign_enterprise_image, "field 'signEnterpriseIv'");
        view = finder.findRequiredView(source, R.id.elec_sign_enterprise_name_tv, "field 'signNameIv'");
        target.signNameIv = finder.castView(view, R.id.elec_sign_enterprise_name_tv, "field 'signNameIv'");
        view = finder.findRequiredView(source, R.id.elec_sign_enterprice_titile_tv, "field 'signTileIv'");
        target.signTileIv = finder.castView(view, R.id.elec_sign_enterprice_titile_tv, "field 'signTileIv'");
        // The seal area is bound only for clicks. A tap there copies the seal into the position
        // bean and returns it.
        view = finder.findRequiredView(source, R.id.elec_sign_enterprise_layout, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Cancel shares the same onClick, which closes the screen without setting a result.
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
        target.signEnterpriseIv = null;
        target.signNameIv = null;
        target.signTileIv = null;
    }
}
