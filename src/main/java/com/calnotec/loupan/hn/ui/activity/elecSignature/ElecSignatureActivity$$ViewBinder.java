/*
 * Connects the activity's layout views to its fields and sends three button clicks to its single
 * onClick handler. bind looks up each id in source, casts the view to the field's type and stores
 * it on target. unbind sets those same fields back to null. Confirm, re-sign and back all reach
 * target.onClick through debounced listeners, so the handler tells them apart by view id.
 */
package com.calnotec.loupan.hn.ui.activity.elecSignature;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;
import com.calnotec.loupan.hn.ui.view.ElecSignView;

/**
 * Generic in T so the binder also serves subclasses of the activity. findRequiredView fails with
 * an error naming the field when an id is absent from the layout.
 */
public class ElecSignatureActivity$$ViewBinder<T extends ElecSignatureActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.elecSignature = (ElecSignView) finder.castView(
                (View) finder.findRequiredView(source, R.id.elecSignView, "field 'elecSignature'"),
                R.id.elecSignView, "field 'elecSignature'");
        // One lookup serves both the field and the click listener, so the description string names
        // both.
        View view = (View) finder.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
        target.btn_confirm = (Button) finder.castView(view, R.id.btn_confirm, "field 'btn_confirm'");
        // DebouncingOnClickListener ignores further clicks until the main thread has processed the
        // previous one, so a fast double tap on confirm reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_resign, "field 'btn_resign' and method 'onClick'");
        target.btn_resign = (Button) finder.castView(view, R.id.btn_resign, "field 'btn_resign'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.sign_name_im = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.sign_name_im, "field 'sign_name_im'"),
                R.id.sign_name_im, "field 'sign_name_im'");
        target.tvTitle = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"),
                R.id.tv_title, "field 'tvTitle'");
        target.signature_tip = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.signature_tip, "field 'signature_tip'"),
                R.id.signature_tip, "field 'signature_tip'");
        target.sign_region = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.sign_region, "field 'sign_region'"),
                R.id.sign_region, "field 'sign_region'");
        target.sign_word_tip = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.sign_word_tip, "field 'sign_word_tip'"),
                R.id.sign_word_tip, "field 'sign_word_tip'");
        target.sign_im_region = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.sign_im_region, "field 'sign_im_region'"),
                R.id.sign_im_region, "field 'sign_im_region'");
        target.rl_confirm = (RelativeLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.rl_confirm, "field 'rl_confirm'"),
                R.id.rl_confirm, "field 'rl_confirm'");
        // The back icon has no field, only a listener, so it is looked up but never stored and
        // unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are nulled here; the listeners set in bind stay on the views.
        target.elecSignature = null;
        target.btn_confirm = null;
        target.btn_resign = null;
        target.sign_name_im = null;
        target.tvTitle = null;
        target.signature_tip = null;
        target.sign_region = null;
        target.sign_word_tip = null;
        target.sign_im_region = null;
        target.rl_confirm = null;
    }
}
