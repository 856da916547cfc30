/*
 * Attaches ElecSignatureTwoActivity's views and taps. bind looks up each required view id in
 * source, casts it into the matching field of target, and sends clicks on the delete area,
 * confirm, re-sign and back controls to target.onClick; unbind clears the fields again. If the
 * layout lacks any of these ids, findRequiredView fails, and the quoted text names the missing
 * field or method in the error.
 */
package com.calnotec.loupan.hn.ui.activity.elecSignature;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.ui.view.ElecSignView;

public class ElecSignatureTwoActivity$$ViewBinder<T extends com.calnotec.loupan.hn.ui.activity.elecSignature.ElecSignatureTwoActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. The description string in each call is only used
        // for the error message when a view is absent.
        View view;
        view = finder.findRequiredView(source, R.id.elecSignView, "field 'elecSignature'");
        target.elecSignature = finder.<ElecSignView>castView(view, R.id.elecSignView, "field 'elecSignature'");

        view = finder.findRequiredView(source, R.id.sign_name_im, "field 'sign_name_im'");
        target.sign_name_im = finder.<ImageView>castView(view, R.id.sign_name_im, "field 'sign_name_im'");

        view = finder.findRequiredView(source, R.id.rl_delete, "field 'rl_delete' and method 'onClick'");
        target.rl_delete = finder.<RelativeLayout>castView(view, R.id.rl_delete, "field 'rl_delete'");
        // DebouncingOnClickListener collapses taps that arrive in quick succession into a single
        // doClick, so one burst of taps on the delete area reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'tvTitle'");

        view = finder.findRequiredView(source, R.id.signature_tip, "field 'signature_tip'");
        target.signature_tip = finder.<TextView>castView(view, R.id.signature_tip, "field 'signature_tip'");

        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
        target.btn_confirm = finder.<Button>castView(view, R.id.btn_confirm, "field 'btn_confirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });

        // Re-sign and back are bound for clicks only and get no field, so unbind has nothing to
        // clear for them.
        view = finder.findRequiredView(source, R.id.btn_resign, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Nulls exactly the fields set in bind. The activity's countdown handler checks btn_confirm
     * for null, so a tick that arrives after this point does nothing.
     */
    @Override public void unbind(T target) {
        target.elecSignature = null;
        target.sign_name_im = null;
        target.rl_delete = null;
        target.tvTitle = null;
        target.signature_tip = null;
        target.btn_confirm = null;
    }
}
