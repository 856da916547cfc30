/*
 * Connects the enterprise-seal chooser's image, name, layout and title views to its fields, and
 * routes taps on the seal layout and the cancel button to a single onClick method. Each lookup
 * fails with the quoted field description when the view is absent or has another type. Each
 * listener debounces, so a double tap does not select or cancel twice. unbind nulls the four
 * stored fields.
 */
package com.calnotec.loupan.hn.ui.activity.elecSignature;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

public class ElecSignEnterpriseActivity$$ViewBinder<T extends com.calnotec.loupan.hn.ui.activity.elecSignature.ElecSignEnterpriseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.elec_sign_enterprise_image, "field 'signEnterpriseIv'");
    target.signEnterpriseIv = (ImageView) finder.castView(view, R.id.elec_sign_enterprise_image, "field 'signEnterpriseIv'");
    view = finder.findRequiredView(source, R.id.elec_sign_enterprise_name_tv, "field 'signNameIv'");
    target.signNameIv = (TextView) finder.castView(view, R.id.elec_sign_enterprise_name_tv, "field 'signNameIv'");
    // The description names both field and method because this one view is stored in showLayout
    // and also receives a listener.
    view = finder.findRequiredView(source, R.id.elec_sign_enterprise_layout, "field 'showLayout' and method 'onClick'");
    target.showLayout = (LinearLayout) finder.castView(view, R.id.elec_sign_enterprise_layout, "field 'showLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.elec_sign_enterprice_titile_tv, "field 'signTileIv'");
    target.signTileIv = (TextView) finder.castView(view, R.id.elec_sign_enterprice_titile_tv, "field 'signTileIv'");
    // Cancel has a listener but no field, so unbind leaves it untouched.
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.signEnterpriseIv = null;
    target.signNameIv = null;
    target.showLayout = null;
    target.signTileIv = null;
  }
}
