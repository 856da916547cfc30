/*
 * Attaches RevokeCheckActivity's title bar, status bar spacer and code views to its fields, and
 * sends taps on the white back icon and the copy control to target.OnClick. If the layout lacks
 * any of these ids, bind fails through findRequiredView; unbind clears the fields that bind set.
 */
package com.calnotec.loupan.hn.ui.activity.elecSignature;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

public class RevokeCheckActivity$$ViewBinder<T extends com.calnotec.loupan.hn.ui.activity.elecSignature.RevokeCheckActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_property_title_name, "field 'tv_property_title_name'");
        target.tv_property_title_name = finder.<TextView>castView(view, R.id.tv_property_title_name, "field 'tv_property_title_name'");

        view = finder.findRequiredView(source, R.id.iv_property_title_back, "field 'iv_property_title_back'");
        target.iv_property_title_back = finder.<ImageView>castView(view, R.id.iv_property_title_back, "field 'iv_property_title_back'");

        view = finder.findRequiredView(source, R.id.iv_property_title_back_white, "field 'iv_property_title_back_white' and method 'OnClick'");
        target.iv_property_title_back_white = finder.<ImageView>castView(view, R.id.iv_property_title_back_white, "field 'iv_property_title_back_white'");
        // Taps are debounced, so quick repeats are collapsed into one OnClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.OnClick(view);
            }
        });

        // barView is kept as a plain View, so no cast is needed; only its height is changed later.
        view = finder.findRequiredView(source, R.id.barView, "field 'barView'");
        target.barView = view;

        view = finder.findRequiredView(source, R.id.rl_property_title, "field 'rl_property_title'");
        target.rl_property_title = finder.<RelativeLayout>castView(view, R.id.rl_property_title, "field 'rl_property_title'");

        view = finder.findRequiredView(source, R.id.tv_auth_code, "field 'tv_auth_code'");
        target.tv_auth_code = finder.<TextView>castView(view, R.id.tv_auth_code, "field 'tv_auth_code'");

        // The copy control is wired for clicks only and has no field, so unbind does not touch it.
        view = finder.findRequiredView(source, R.id.tv_create_auth_code, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.OnClick(view);
            }
        });
    }

    /**
     * Drops the activity's references to its views. tv_create_auth_code was never stored, so it is
     * not cleared here.
     */
    @Override public void unbind(T target) {
        target.tv_property_title_name = null;
        target.iv_property_title_back = null;
        target.iv_property_title_back_white = null;
        target.barView = null;
        target.rl_property_title = null;
        target.tv_auth_code = null;
    }
}
