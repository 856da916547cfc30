/*
 * Connects LoginActivity's layout to its fields. bind looks up each view id in source, casts the
 * view to the field's type, stores it in target, and wires seven of those views to target.onClick.
 * unbind clears the same thirteen fields, and the activity's null checks on tvCode keep late
 * callbacks away from a released view. The description string passed with each lookup only labels
 * the field or method in the error raised when a required view is absent or has the wrong type.
 */
package com.calnotec.loupan.hn.ui.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnotec.loupan.hn.R;

/**
 * The type parameter lets the same binder fill a LoginActivity or any subclass, since it only
 * writes fields and calls the onClick declared on LoginActivity.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each click listener captures target, not view.
        // Reassigning view therefore never changes what an earlier listener calls.
        View view;
        // findRequiredView fails instead of returning null, so every bound field is non-null after
        // bind returns. A layout that drops one of these ids fails here, when the screen is bound.
        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
        target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
        view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
        target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
        // DebouncingOnClickListener suppresses a click that follows another too closely, then
        // hands the view to target.onClick, which dispatches on the view id. The same pattern
        // repeats for each clickable view below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_agree, "field 'ivAgree' and method 'onClick'");
        target.ivAgree = finder.castView(view, R.id.iv_agree, "field 'ivAgree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_agree gets a listener too, but onClick has no case for its id, so a tap on it only
        // reaches the JMMIAgent.onClick call at the top of onClick. Its links work through the
        // spans set in initAgree.
        view = finder.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
        target.tvAgree = finder.castView(view, R.id.tv_agree, "field 'tvAgree'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_pwd, "field 'rl_pwd'");
        target.rl_pwd = finder.castView(view, R.id.rl_pwd, "field 'rl_pwd'");
        view = finder.findRequiredView(source, R.id.rl_code, "field 'rl_code'");
        target.rl_code = finder.castView(view, R.id.rl_code, "field 'rl_code'");
        view = finder.findRequiredView(source, R.id.tv_pwd, "field 'tv_pwd' and method 'onClick'");
        target.tv_pwd = finder.castView(view, R.id.tv_pwd, "field 'tv_pwd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onClick'");
        target.tv_left = finder.castView(view, R.id.tv_left, "field 'tv_left'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_hint, "field 'tv_hint'");
        target.tv_hint = finder.castView(view, R.id.tv_hint, "field 'tv_hint'");
        view = finder.findRequiredView(source, R.id.et_pwd, "field 'et_pwd'");
        target.et_pwd = finder.castView(view, R.id.et_pwd, "field 'et_pwd'");
    }

    @Override
    public void unbind(T target) {
        // Once these fields are cleared, any activity method that still runs must tolerate null,
        // as onTick and onFinish do for tvCode.
        target.etPhone = null;
        target.etCode = null;
        target.tvCode = null;
        target.ivAgree = null;
        target.tvAgree = null;
        target.rl_pwd = null;
        target.rl_code = null;
        target.tv_pwd = null;
        target.tv_left = null;
        target.tv_right = null;
        target.tv_submit = null;
        target.tv_hint = null;
        target.et_pwd = null;
    }
}
